package com.bm001.arena.basis.pullrefresh;

/**
 * An item of a pull-refresh list with a stable identity.
 */
public interface IPullRefreshDataItem {
    String getDataKey();
}
