package com.bm001.arena.basis.pullrefresh;

import android.view.ViewGroup;

/**
 * A row holder inflated against its parent (layout params kept, not attached); it shows its data in
 * {@link #showView()}.
 */
public abstract class RecyclerBaseViewHolder<T> extends BaseViewHolder<T> {
    private T mShownData;

    public RecyclerBaseViewHolder(ViewGroup parent) {
        super(parent);
    }

    /**
     * True skips {@link #showView()} when the data object already shown is bound again.
     */
    protected abstract boolean preventRefreshView();

    protected abstract void showView();

    @Override
    public void refreshView() {
        if (preventRefreshView() && data == mShownData) {
            return;
        }
        mShownData = data;
        showView();
    }
}
