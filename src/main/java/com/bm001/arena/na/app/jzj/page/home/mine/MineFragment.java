/*
 * Hosts the 我的 home page. onCreateView creates a MineHolder and returns its root view.
 * captureLazyTask wraps that same holder in a LazyTask so the LazyFragment base can start its
 * deferred loading. Each onResume paints the status bar white.
 */
package com.bm001.arena.na.app.jzj.page.home.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.page.lazy.LazyFragment;
import com.bm001.arena.na.app.base.page.lazy.LazyTask;
import com.githang.statusbar.StatusBarCompat;

/**
 * 首页-我的
 */
public class MineFragment extends LazyFragment {

    private MineHolder mMineHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mMineHolder = new MineHolder();
        return mMineHolder.getRootView();
    }

    /**
     * Relies on onCreateView having run first; before that mMineHolder is still null and a null
     * holder would be wrapped.
     */
    @Override
    protected LazyTask[] captureLazyTask() {
        return new LazyTask[]{
                new LazyTask(mMineHolder)
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        try{
            // Any Throwable from the status bar call is printed and swallowed, so the resume still
            // completes.
            StatusBarCompat.setStatusBarColor(ArenaBaseActivity.getForegroundActivity(), Color.WHITE,true);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

}
