/*
 * Renders one workspace app group as a title above a four-column grid of the group's apps.
 * initViewConfig connects the grid to mHomeAppItems through a RecyclerViewAdapter whose rows are
 * WorkspaceAppItemHolder instances. showView rebuilds that list from data.children, keeping only
 * apps whose tree reports showHome(), and then notifies the adapter. The list object is shared
 * with the adapter, so it is cleared and refilled in place.
 */
package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.pullrefresh.BaseViewHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerBaseViewHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerViewAdapter;
import com.bm001.arena.na.app.base.bean.home.HomeApp;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台应用分组Holder
 */
public class WorkspaceAppHolder extends RecyclerBaseViewHolder<HomeApp> {

    private RecyclerViewAdapter mAdapter;
    private List<HomeApp> mHomeAppItems;
    private View mLlAppItemRoot;
    private TextView mTvGroupName;
    private LinearLayout mLlHelpBtn;
    private LinearLayout mLlGroupStatistcs;
    private View mGotoActionBtn;
    private View mBottomSplit;

    public WorkspaceAppHolder(ViewGroup parentView) {
        super(parentView);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.holder_workspace_app_v2;
    }

    @Override
    protected boolean preventRefreshView() {
        return true;
    }

    public WorkspaceHolder mWorkspaceHolder;

    @Override
    protected void initViewConfig() {
        mLlAppItemRoot = findViewById(R.id.ll_app_container_root);
        mBottomSplit = findViewById(R.id.v_bottom_split);
        mTvGroupName = findViewById(R.id.tv_group_name);
        mLlHelpBtn = $(R.id.ll_help_btn);
        mLlGroupStatistcs = $(R.id.ll_group_statistcs);
        RecyclerView recyclerView = findViewById(R.id.rv_app_list);
        // Four columns per row; default item params are match_parent width and wrap_content height.
        recyclerView.setLayoutManager(new GridLayoutManager(UIUtils.getContext(), 4) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // This same list instance is handed to the adapter below; assigning a new list later would
        // leave the grid showing the old one.
        mHomeAppItems = new ArrayList<>(5);
        mAdapter = new RecyclerViewAdapter(mHomeAppItems, false, null, 0, null) {
            @Override
            protected RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
                // Each grid cell is a WorkspaceAppItemHolder, and the adapter receives its
                // RecyclerView.ViewHolder.
                BaseViewHolder<HomeApp> holder = new WorkspaceAppItemHolder(parent);
                holder.setListViewHolder(null);
                return holder.getViewHolder();
            }

            @Override
            protected RecyclerView.ViewHolder getCustomItemViewHolder(ViewGroup parent, BaseViewHolder holder) {
                return null;
            }
        };

        recyclerView.setAdapter(mAdapter);
        mGotoActionBtn = $(R.id.ll_goto_action);
    }

    @Override
    protected void showView() {
        // Removes any statistics views before the group is rebound.
        mLlGroupStatistcs.removeAllViews();
        // A group with no color gets the main theme color written back into data.tree, so the
        // model object itself is changed.
        if (TextUtils.isEmpty(data.tree.color)) {
            data.tree.color = ConfigConstant.getInstance().mMainThemeColor;
        }
        mTvGroupName.setText(data.tree.name);

        // The adapter's list is emptied before refilling, so apps from a previous group never
        // remain.
        mHomeAppItems.clear();
        List<HomeApp> homeApps = new ArrayList<>();
        List<HomeApp> nextHomeApps = new ArrayList<>();
        // Splits children by showHome(), and only the home apps reach the grid, in their original
        // order. For example, children A (home), B (not home) and C (home) show A then C.
        for (HomeApp app : data.children) {
            if (app.tree.showHome()) {
                homeApps.add(app);
            } else {
                nextHomeApps.add(app);
            }
        }
        mHomeAppItems.addAll(homeApps);
        mAdapter.notifyDataSetChanged();
    }
}
