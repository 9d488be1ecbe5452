package com.bm001.arena.na.app.base.page.lazy;

public class LazyTask {
    private final ILazyItem mItem;

    public LazyTask(ILazyItem item) {
        mItem = item;
    }

    /**
     * Runs the item's deferred work when its config names this stage.
     */
    void run(LazyStage stage) {
        LazyConfig config = mItem.isNeedLazy();
        if (config != null && config.stage == stage) {
            mItem.lazy();
        }
    }
}
