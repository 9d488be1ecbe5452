/*
 * Draws one menu group of the home page. refreshView picks the group background from the position
 * flags set by the parent and shows an image title and a text title when they are present. It then
 * refills the body with one FirstPageMenuGroupMenuHolder per entry in itemList. When itemList is
 * empty, it builds one holder from a synthetic item that carries the group's own routeList and
 * displayMode.
 */
package com.bm001.arena.na.app.jzj.page.home.first;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerViewAdapter;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuGroup;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuItem;
import com.bm001.arena.util.UIUtils;
import com.bumptech.glide.Glide;

public class FirstPageMenuGroupHolder extends BaseHolder<HomeFirstPageMenuGroup> {

    private View mLlGroupRoot;
    private LinearLayout mLlGroupContainer;
    private ImageView mIvTitle;
    private TextView mTvTitle;

    private RecyclerViewAdapter mAdapter;

    @Override
    protected int getViewLayout() {
        return R.layout.holder_home_first_page_group;
    }

    @Override
    protected void initViewConfig() {
        mIvTitle = $(R.id.iv_title);
        mTvTitle = $(R.id.tv_title);
        mLlGroupRoot = findViewById(R.id.ll_group_root);
        mLlGroupContainer = findViewById(R.id.ll_group_container);
    }

    @Override
    public void refreshView() {
        // Flags are checked in the order first, top, bottom, so a group with several flags gets
        // only the first match. First and bottom groups also drop the root padding, while an
        // unflagged group keeps the layout's defaults.
        if (data.isFirst) {
            mHolderRootView.setPadding(0, 0, 0, 0);
            mLlGroupRoot.setBackgroundResource(R.drawable.home_first_page_group_bg);
        } else if (data.isBgTop) {
            mLlGroupRoot.setBackgroundResource(R.drawable.home_first_page_group_bg_2_top);
        } else if (data.isBgBottom) {
            mHolderRootView.setPadding(0, 0, 0, 0);
            mLlGroupRoot.setBackgroundResource(R.drawable.home_first_page_group_bg_2_bottom);
        }


        if (!TextUtils.isEmpty(data.picTitle)) {
            mIvTitle.setVisibility(View.VISIBLE);
            Glide.with(UIUtils.getContext()).load(data.picTitle).into(mIvTitle);
        }

        if (!TextUtils.isEmpty(data.title)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(data.title);

            if (TextUtils.isEmpty(data.picTitle)) {
                // The extra vertical padding applies only to a text title with no picture title. A
                // getDip10() of 30 would give (int)(30*2.4) = 72 pixels above and below.
                int dip = (int) (UIUtils.getDip10() * 2.4);
                mTvTitle.setPadding(0, dip, 0, dip);
            }
        }

        // The body is cleared first so that rebinding this holder does not keep the old menus.
        mLlGroupContainer.removeAllViews();

        if (data.itemList != null && !data.itemList.isEmpty()) {
            for (HomeFirstPageMenuItem itemInfo : data.itemList) {
                FirstPageMenuGroupMenuHolder groupMenuHolder = new FirstPageMenuGroupMenuHolder(mLlGroupContainer);
                mLlGroupContainer.addView(groupMenuHolder.getRootView());
                groupMenuHolder.setData(itemInfo);
            }
        } else if (data.routeList != null && !data.routeList.isEmpty()) {
            FirstPageMenuGroupMenuHolder groupMenuHolder = new FirstPageMenuGroupMenuHolder(mLlGroupContainer);
            mLlGroupContainer.addView(groupMenuHolder.getRootView());
            // needBg false makes the menu holder clear its own background, so the routes sit
            // directly on the group background.
            HomeFirstPageMenuItem itemInfo = new HomeFirstPageMenuItem();
            itemInfo.displayMode = data.displayMode;
            itemInfo.routeList = data.routeList;
            itemInfo.needBg = false;
            groupMenuHolder.setData(itemInfo);
        }
    }
}
