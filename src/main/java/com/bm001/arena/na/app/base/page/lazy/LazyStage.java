package com.bm001.arena.na.app.base.page.lazy;

public enum LazyStage {
    /**
     * The first resume of the page, i.e. the first time its tab is shown.
     */
    PAGE_RESUME
}
