/*
 * Hosts the rights tab the same way the 我的 page is hosted. onCreateView creates a RightHolder and
 * returns its root view, and captureLazyTask hands that holder to the lazy framework as its single
 * task. onResume sets a white status bar and only prints any failure.
 */
package com.bm001.arena.na.app.jzj.page.home.rights;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.page.lazy.LazyFragment;
import com.bm001.arena.na.app.base.page.lazy.LazyTask;
import com.githang.statusbar.StatusBarCompat;

public class RightsFragment extends LazyFragment {

    private RightHolder mRightHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRightHolder = new RightHolder();
        return mRightHolder.getRootView();
    }

    @Override
    protected LazyTask[] captureLazyTask() {
        // mRightHolder must already exist, which holds once onCreateView has run.
        return new LazyTask[]{
                new LazyTask(mRightHolder)
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            StatusBarCompat.setStatusBarColor(ArenaBaseActivity.getForegroundActivity(), Color.WHITE,true);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}
