package com.bm001.arena.basis.pullrefresh;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter over a list kept by reference (changes to that list show after a notify), with optional
 * non-data rows at fixed positions. Data rows come from {@link #getItemViewHolder(ViewGroup)} and
 * are bound with {@link BaseViewHolder#setData(Object)}.
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DATA = 0;
    private List<T> mData;
    /**
     * The other rows, ordered by position.
     */
    private final List<OtherViewItem> mOtherViewItems = new ArrayList<>();
    private final int mSpacing;
    private final LinerListHolder mListHolder;

    /**
     * @param data           the list shown, kept by reference
     * @param enableLoadMore paging at the end of the list; no list pages (every caller passes
     *                       false), so it is accepted and not used
     * @param otherViewItems non-data rows, or null
     * @param spacing        gap in px below each data row
     * @param listHolder     the list that owns the rows, given to each row holder; null for none
     */
    public RecyclerViewAdapter(List<T> data, boolean enableLoadMore, List<OtherViewItem> otherViewItems, int spacing, LinerListHolder listHolder) {
        mData = data;
        if (otherViewItems != null) {
            mOtherViewItems.addAll(otherViewItems);
            Collections.sort(mOtherViewItems, (a, b) -> Integer.compare(a.position, b.position));
        }
        mSpacing = spacing;
        mListHolder = listHolder;
    }

    protected abstract RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent);

    /**
     * Lets a subclass wrap the holder of a non-data row; null uses the holder's own view holder.
     */
    protected abstract RecyclerView.ViewHolder getCustomItemViewHolder(ViewGroup parent, BaseViewHolder holder);

    /**
     * Shows another list, kept by reference like the first.
     */
    public void updateData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size() + mOtherViewItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        OtherViewItem item = getOtherViewItem(position);
        return item != null ? item.viewType : TYPE_DATA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_DATA) {
            viewHolder = getItemViewHolder(parent);
        } else {
            BaseViewHolder holder = null;
            for (OtherViewItem item : mOtherViewItems) {
                if (item.viewType == viewType) {
                    holder = item.holder;
                    break;
                }
            }
            viewHolder = getCustomItemViewHolder(parent, holder);
            if (viewHolder == null) {
                viewHolder = holder.getViewHolder();
            }
        }
        if (viewHolder instanceof BaseViewHolder.HolderViewHolder) {
            ((BaseViewHolder.HolderViewHolder) viewHolder).holder.setListViewHolder(mListHolder);
        }
        return viewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Non-data rows show themselves; their holders refresh on their own.
        if (viewHolder.getItemViewType() == TYPE_DATA && viewHolder instanceof BaseViewHolder.HolderViewHolder) {
            ((BaseViewHolder.HolderViewHolder) viewHolder).holder.setData(mData.get(getDataIndex(position)));
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (mSpacing > 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    if (position != RecyclerView.NO_POSITION && getOtherViewItem(position) == null) {
                        outRect.bottom = mSpacing;
                    }
                }
            });
        }
    }

    /**
     * Adapter positions of the other rows: each at its own position, after the row before it, and
     * no further than right after the data.
     */
    private int[] shownPositions() {
        int[] shown = new int[mOtherViewItems.size()];
        int previous = -1;
        for (int k = 0; k < shown.length; k++) {
            previous = Math.min(Math.max(mOtherViewItems.get(k).position, previous + 1), mData.size() + k);
            shown[k] = previous;
        }
        return shown;
    }

    private OtherViewItem getOtherViewItem(int position) {
        int[] shown = shownPositions();
        for (int k = 0; k < shown.length; k++) {
            if (shown[k] == position) {
                return mOtherViewItems.get(k);
            }
        }
        return null;
    }

    private int getDataIndex(int position) {
        int index = position;
        for (int shown : shownPositions()) {
            if (shown < position) {
                index--;
            }
        }
        return index;
    }
}
