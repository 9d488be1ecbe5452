/*
 * Hosts the home workspace page as a lazily loaded fragment: onCreateView builds a WorkspaceHolder
 * whose root view becomes the fragment view, and that same holder is handed to the lazy machinery
 * as its only LazyTask. On each resume it does either a full reload or a lighter page refresh,
 * then recolors the status bar.
 */
package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.page.lazy.LazyFragment;
import com.bm001.arena.na.app.base.page.lazy.LazyTask;
import com.bm001.arena.util.UIUtils;
import com.githang.statusbar.StatusBarCompat;
import com.luck.picture.lib.R;

public class WorkspaceFragment extends LazyFragment {
    /**
     * Static so other code can request a full reload on the next resume; it is cleared before
     * reloading so the request fires once.
     */
    public static boolean mRefrshAllData = false;
    private WorkspaceHolder mWorkspaceHolder;

    private boolean mFirstOnResumeFlag = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWorkspaceHolder = new WorkspaceHolder();
        return mWorkspaceHolder.getRootView();
    }

    @Override
    protected LazyTask[] captureLazyTask() {
        // Relies on onCreateView having run first, otherwise the task wraps a null holder.
        return new LazyTask[]{new LazyTask(mWorkspaceHolder)};
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mRefrshAllData){
            mRefrshAllData = false;
            if(mWorkspaceHolder != null)mWorkspaceHolder.refreshAllData();
        }else{
            // The light refresh is skipped on the first resume because the holder was just built
            // and loads on its own.
            if(mWorkspaceHolder != null && !mFirstOnResumeFlag)mWorkspaceHolder.refreshPage();
        }
        // A status bar failure, such as having no foreground activity, is caught so it cannot
        // break resume.
        try {
            StatusBarCompat.setStatusBarColor(ArenaBaseActivity.getForegroundActivity(), UIUtils.getColor(R.color.color_fa), true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        if(mFirstOnResumeFlag)mFirstOnResumeFlag = false;
    }
}
