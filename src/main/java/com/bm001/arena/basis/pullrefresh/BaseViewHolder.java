package com.bm001.arena.basis.pullrefresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bm001.arena.basis.holder.BaseHolder;

/**
 * A holder that can also be a RecyclerView row: {@link #getViewHolder()} wraps its root view and
 * points back to it, so an adapter can bind data through {@link #setData(Object)}.
 */
public abstract class BaseViewHolder<T> extends BaseHolder<T> {
    private RecyclerView.ViewHolder mViewHolder;
    /**
     * The list this row belongs to; null when the holder stands alone.
     */
    protected LinerListHolder mListViewHolder;

    public BaseViewHolder() {
        super();
    }

    public BaseViewHolder(ViewGroup parent) {
        super(parent);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        if (mViewHolder == null) {
            mViewHolder = new HolderViewHolder(mHolderRootView, this);
        }
        return mViewHolder;
    }

    public void setListViewHolder(LinerListHolder listViewHolder) {
        mListViewHolder = listViewHolder;
    }

    /**
     * The RecyclerView side of a holder.
     */
    static class HolderViewHolder extends RecyclerView.ViewHolder {
        final BaseViewHolder holder;

        HolderViewHolder(@NonNull View itemView, BaseViewHolder holder) {
            super(itemView);
            this.holder = holder;
        }
    }
}
