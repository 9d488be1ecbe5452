package com.bm001.arena.basis.holder;

import android.view.View;

/**
 * The root view of a holder and typed view lookup in it. Kept out of the generic {@link BaseHolder}
 * so that holders extending the raw BaseHolder still get the generic lookups (a raw type erases
 * the generic methods it declares itself, not those it inherits).
 */
public abstract class ViewFinderHolder {
    protected View mHolderRootView;

    @SuppressWarnings("unchecked")
    protected <V extends View> V $(int id) {
        return (V) mHolderRootView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(int id) {
        return (V) mHolderRootView.findViewById(id);
    }

    public View getRootView() {
        return mHolderRootView;
    }
}
