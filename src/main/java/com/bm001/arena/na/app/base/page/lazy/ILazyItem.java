package com.bm001.arena.na.app.base.page.lazy;

/**
 * A part of a page that defers some work until the page is shown.
 */
public interface ILazyItem {
    /**
     * When the deferred work runs; null means there is none.
     */
    LazyConfig isNeedLazy();

    void lazy();
}
