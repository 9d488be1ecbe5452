package com.bm001.arena.basis.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bm001.arena.util.UIUtils;

/**
 * A piece of UI built from one layout: the constructor inflates {@link #getViewLayout()} and then
 * calls {@link #initViewConfig()}; {@link #setData(Object)} binds data and calls {@link #refreshView()}.
 */
public abstract class BaseHolder<T> extends ViewFinderHolder {
    protected T data;

    public BaseHolder() {
        this(null);
    }

    /**
     * Inflates with the given parent for its layout params, without attaching to it.
     * A null parent inflates a stand-alone root.
     */
    protected BaseHolder(ViewGroup parent) {
        mHolderRootView = LayoutInflater.from(UIUtils.getContext()).inflate(getViewLayout(), parent, false);
        initViewConfig();
    }

    protected abstract int getViewLayout();

    /**
     * Binds views and starts the holder's own work. Runs inside the constructor, so fields of the
     * subclass that have initializers are not set yet.
     */
    protected abstract void initViewConfig();

    /**
     * Shows {@link #data}; called by {@link #setData(Object)}, never before data is set.
     */
    public abstract void refreshView();

    public void setData(T data) {
        this.data = data;
        refreshView();
    }
}
