package com.bm001.arena.basis.pullrefresh;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.thread.ThreadManager;
import com.bm001.arena.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical list: data rows from {@link #getListItemHolder(ViewGroup)}, non-data rows from
 * {@link #getOtherItemList()}. The data comes from {@link #doLoadMoreTask(int)}, run off the main
 * thread; the first load starts when the list is first attached to a window.
 */
public abstract class LinerListHolder<T> {
    /**
     * Load type of a refresh (and of the first load).
     */
    private static final int LOAD_TYPE_REFRESH = 1;
    private final RecyclerView mRecyclerView;
    private final RecyclerViewAdapter<T> mAdapter;

    public LinerListHolder() {
        Context context = UIUtils.getContext();
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
        mRecyclerView.setBackgroundColor(getListBGColor());
        mAdapter = new RecyclerViewAdapter<T>(new ArrayList<>(), false, getOtherItemList(), getSpacing(), this) {
            @Override
            protected RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
                return getListItemHolder(parent).getViewHolder();
            }

            @Override
            protected RecyclerView.ViewHolder getCustomItemViewHolder(ViewGroup parent, BaseViewHolder holder) {
                return null;
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        if (isEnableDownPull()) {
            mRecyclerView.addOnItemTouchListener(new PullDownListener());
        }
        // Not loaded from here: the owner's constructor has not finished yet.
        mRecyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mRecyclerView.removeOnAttachStateChangeListener(this);
                autoRefreshList(true, false);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    protected abstract BaseViewHolder<T> getListItemHolder(ViewGroup viewGroup);

    /**
     * Gap in px below each data row.
     */
    protected int getSpacing() {
        return 0;
    }

    /**
     * Background colour of the list; 0 is transparent.
     */
    protected int getListBGColor() {
        return 0;
    }

    /**
     * Non-data rows (headers); read once, when the list is built.
     */
    protected List<OtherViewItem> getOtherItemList() {
        return null;
    }

    /**
     * Whether pulling the list down at its top refreshes it.
     */
    protected boolean isEnableDownPull() {
        return false;
    }

    /**
     * DB cache of the list, read before each load; null for none.
     */
    protected DataCacheConfig loadCacheConfig() {
        return null;
    }

    /**
     * Loads the list; runs on a background thread. Type 1 is a refresh.
     */
    protected abstract List<T> doLoadMoreTask(int type);

    public View getRootView() {
        return mRecyclerView;
    }

    /**
     * Reloads the list in the background and shows it on the main thread.
     *
     * @param readCache   show the cached list first, when the cache config asks for it
     * @param scrollToTop scroll back to the first row once the loaded list shows
     */
    public void autoRefreshList(boolean readCache, boolean scrollToTop) {
        ThreadManager.getLongPool().execute(() -> {
            DataCacheConfig cacheConfig = loadCacheConfig();
            if (readCache && cacheConfig != null && cacheConfig.mNeedReadCache) {
                List<T> cacheList = CacheApplication.getInstance().loadDBCache(cacheConfig.key, cacheConfig.clazz);
                if (cacheList != null && !cacheList.isEmpty()) {
                    UIUtils.runInMainThread(() -> mAdapter.updateData(cacheList));
                }
            }
            List<T> list = doLoadMoreTask(LOAD_TYPE_REFRESH);
            if (cacheConfig != null && cacheConfig.mNeedSaveCache && !list.isEmpty()) {
                CacheApplication.getInstance().refreshDBCache(cacheConfig.key, list);
            }
            UIUtils.runInMainThread(() -> {
                mAdapter.updateData(list);
                if (scrollToTop) {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        });
    }

    /**
     * Refreshes when a drag that started with the list at its top ends well below where it began.
     */
    private class PullDownListener extends RecyclerView.SimpleOnItemTouchListener {
        private float mDownY;
        private boolean mAtTop;

        @Override
        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownY = e.getY();
                mAtTop = !rv.canScrollVertically(-1);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP && mAtTop && e.getY() - mDownY > UIUtils.getDip10() * 6) {
                autoRefreshList(false, false);
            }
            return false;
        }
    }
}
