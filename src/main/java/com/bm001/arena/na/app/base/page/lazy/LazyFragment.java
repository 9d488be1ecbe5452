package com.bm001.arena.na.app.base.page.lazy;

import androidx.fragment.app.Fragment;

/**
 * A tab page whose items do their deferred work once, at the page's first resume. In a ViewPager2
 * only the current page is resumed, so that is the first time the tab is shown.
 */
public abstract class LazyFragment extends Fragment {
    private boolean mLazyDone;

    /**
     * Called at the first resume, so after onCreateView has built the items.
     */
    protected abstract LazyTask[] captureLazyTask();

    @Override
    public void onResume() {
        super.onResume();
        if (!mLazyDone) {
            mLazyDone = true;
            LazyTask[] tasks = captureLazyTask();
            if (tasks != null) {
                for (LazyTask task : tasks) {
                    task.run(LazyStage.PAGE_RESUME);
                }
            }
        }
    }
}
