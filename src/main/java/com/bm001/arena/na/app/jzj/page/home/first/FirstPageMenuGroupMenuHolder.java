/*
 * Renders one menu block inside a group. showView fills an optional title row, then lays out
 * data.routeList in one of three ways. With displayMode 2 it builds a RecyclerView grid of
 * FirstPageMenuGroupMenuItemHolder cells. Otherwise, a single route with no title becomes one
 * tappable image, and any other list becomes one FirstPageMenuGroupMenuItemHolder per route in a
 * LinearLayout. All three paths read routeList without a null check, so callers must supply one.
 */
package com.bm001.arena.na.app.jzj.page.home.first;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm001.arena.basis.pullrefresh.BaseViewHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerBaseViewHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerViewAdapter;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuItem;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuRoute;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.util.UIUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class FirstPageMenuGroupMenuHolder extends RecyclerBaseViewHolder<HomeFirstPageMenuItem> {

    private View mLlMenuRoot;
    private LinearLayout mLlMenuContainer;
    private ImageView mIvTitle;
    private TextView mTvTitle;
    private ImageView mIvTip;
    private ImageView mIvSingleImage;

    private RecyclerView mRvAppList;
    private RecyclerViewAdapter mAdapter;
    private TextView mTvOrder;

    public FirstPageMenuGroupMenuHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.holder_home_first_page_group_menu;
    }

    @Override
    protected void initViewConfig() {
        mRvAppList = findViewById(R.id.rl_menu_list);
        mLlMenuContainer = $(R.id.ll_menu_container);

        mTvTitle = $(R.id.tv_title);
        mIvTitle = $(R.id.iv_title);
        mIvTip = $(R.id.iv_tip);
        mIvSingleImage = $(R.id.iv_single_image);
        mLlMenuRoot = $(R.id.ll_menu_root);


    }

    @Override
    protected boolean preventRefreshView() {
        return false;
    }

    @Override
    protected void showView() {
        if (!TextUtils.isEmpty(data.title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(data.title + " ");
        }

        if (!TextUtils.isEmpty(data.subRightTitle)) {
            Glide.with(UIUtils.getContext()).load(data.subRightTitle).into(mIvTip);
        }

        // The title row is removed only when both the title text and the tip image are absent.
        if ((TextUtils.isEmpty(data.title)) && TextUtils.isEmpty(data.subRightTitle)) {
            $(R.id.rl_title_container).setVisibility(View.GONE);
        }

        // Background resource 0 clears the background. The group holder sets needBg false for its
        // synthetic item.
        if (!data.needBg) {
            mLlMenuRoot.setBackgroundResource(0);
        }

        if (data.displayMode == 2) {
            // The span count equals the number of routes, so all routes share one row: four routes
            // give four equal columns. routeList must be non-empty here, because GridLayoutManager
            // rejects a span count below one. The override makes cells fill their column width and
            // wrap their height.
            GridLayoutManager layoutManager = new GridLayoutManager(UIUtils.getContext(), data.routeList.size()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            mRvAppList.setLayoutManager(layoutManager);
            mRvAppList.setNestedScrollingEnabled(false);
            // 添加分割线
            mRvAppList.addItemDecoration(new GridSpacingItemDecoration(data.routeList.size(), (int) (UIUtils.getDip10() * 0.65), false));

            // The spacing added just above is getDip10()*0.65 with includeEdge false, so there is
            // no outer margin. Each cell is bound by a new FirstPageMenuGroupMenuItemHolder, and
            // the custom-holder hook returns null.
            mAdapter = new RecyclerViewAdapter(data.routeList, false, null, 0, null) {
                @Override
                protected RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
                    return new FirstPageMenuGroupMenuItemHolder(parent).getViewHolder();
                }

                @Override
                protected RecyclerView.ViewHolder getCustomItemViewHolder(ViewGroup parent, BaseViewHolder holder) {
                    return null;
                }
            };
            mRvAppList.setAdapter(mAdapter);

            // The linear container is not used in grid mode, so it is hidden.
            mLlMenuContainer.setVisibility(View.GONE);
        } else {
            // For a single untitled route, the whole menu box is hidden and only the route's
            // picture is shown; tapping it opens routePath.
            if (data.routeList.size() == 1 && TextUtils.isEmpty(data.title)) {
                mLlMenuRoot.setVisibility(View.GONE);
                Glide.with(UIUtils.getContext()).load(data.routeList.get(0).routePic).into(mIvSingleImage);
                mIvSingleImage.setOnClickListener(view -> {
                    RNService.open(data.routeList.get(0).routePath, "");
                });
            } else {

                for (HomeFirstPageMenuRoute routeInfo : data.routeList) {
                    FirstPageMenuGroupMenuItemHolder groupMenuItemHolder = new FirstPageMenuGroupMenuItemHolder(mLlMenuContainer);
                    mLlMenuContainer.addView(groupMenuItemHolder.getRootView());
                    // isRow is set before setData so that the item holder adds its bottom padding
                    // when it shows.
                    routeInfo.isRow = true;
                    groupMenuItemHolder.setData(routeInfo);
                }
            }
        }
    }
}
