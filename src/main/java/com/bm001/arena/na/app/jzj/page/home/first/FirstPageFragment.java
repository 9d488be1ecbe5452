/*
 * Shows the home first page in a LazyFragment. onCreateView builds a FirstPageHolder and returns
 * its root view, and captureLazyTask wraps that same holder as its only lazy task. captureLazyTask
 * reads the field set in onCreateView, so if it ran first the task would wrap null.
 */
package com.bm001.arena.na.app.jzj.page.home.first;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.page.lazy.LazyFragment;
import com.bm001.arena.na.app.base.page.lazy.LazyTask;
import com.githang.statusbar.StatusBarCompat;

public class FirstPageFragment extends LazyFragment {

    private FirstPageHolder mFirstPageHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFirstPageHolder = new FirstPageHolder();
        return mFirstPageHolder.getRootView();
    }

    @Override
    protected LazyTask[] captureLazyTask() {
        return new LazyTask[]{
                new LazyTask(mFirstPageHolder)
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        //切换到当前页面修改状态栏样式
        try {
            // Styles whichever activity is in front: white, with the light status-bar flag. Any
            // Throwable is printed and swallowed, so a styling failure cannot break onResume.
            StatusBarCompat.setStatusBarColor(ArenaBaseActivity.getForegroundActivity(), Color.WHITE, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
