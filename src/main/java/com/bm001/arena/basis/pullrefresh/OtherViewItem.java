package com.bm001.arena.basis.pullrefresh;

/**
 * A non-data row (a header, for example) that a list shows at a fixed position.
 */
public class OtherViewItem {
    /**
     * Adapter position of the row; past the end of the data it is shown after the data.
     */
    public final int position;
    /**
     * RecyclerView view type of the row; must not be 0, which data rows use.
     */
    public final int viewType;
    public final BaseViewHolder holder;

    public OtherViewItem(int position, int viewType, BaseViewHolder holder) {
        this.position = position;
        this.viewType = viewType;
        this.holder = holder;
    }
}
