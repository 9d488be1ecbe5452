/*
 * Renders one home-page route in one of three forms, chosen by its data. A non-empty routeList
 * gives a grid of sub-routes. An empty list with type 1 gives a
 * FirstPageMenuGroupMenuItemCustomHolder card, and any other route gives a plain clickable
 * picture. The grid binds each sub-route with this same class, so nested routeLists render as
 * nested grids. mCustomHolder keeps the card added to the root so that a later bind can remove it.
 */
package com.bm001.arena.na.app.jzj.page.home.first;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm001.arena.basis.pullrefresh.BaseViewHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerBaseViewHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerViewAdapter;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuRoute;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.util.UIUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class FirstPageMenuGroupMenuItemHolder extends RecyclerBaseViewHolder<HomeFirstPageMenuRoute> {

    private ImageView mIvMenu;
    private TextView mTvTitle;
    private RecyclerView mRvAppList;
    private FirstPageMenuGroupMenuItemCustomHolder mCustomHolder;

    public FirstPageMenuGroupMenuItemHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.holder_home_first_page_group_menu_item;
    }

    @Override
    protected void initViewConfig() {
        mIvMenu = $(R.id.iv_menu);
        mTvTitle = $(R.id.tv_menu_title);
        mRvAppList = findViewById(R.id.rl_menu_list);
    }

    @Override
    protected boolean preventRefreshView() {
        return false;
    }

    @Override
    protected void showView() {
        // A card from an earlier bind of this holder is taken out before the new data is shown.
        if (mCustomHolder != null) {
            ((RelativeLayout) mHolderRootView).removeView(mCustomHolder.getRootView());
            mCustomHolder = null;
        }
        if (!TextUtils.isEmpty(data.title)) {
            mTvTitle.setText(data.title);
        }

        if (data.routeList != null && !data.routeList.isEmpty()) {
            // There is one column per sub-route, so all sub-routes sit on a single row; cells fill
            // their column width and wrap their height.
            GridLayoutManager layoutManager = new GridLayoutManager(UIUtils.getContext(), data.routeList.size()) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
                }
            };
            mRvAppList.setLayoutManager(layoutManager);
            mRvAppList.setNestedScrollingEnabled(false);

            RecyclerViewAdapter adapter = new RecyclerViewAdapter(data.routeList, false, null, 0, null) {
                @Override
                protected RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
                    return new FirstPageMenuGroupMenuItemHolder(parent).getViewHolder();
                }

                @Override
                protected RecyclerView.ViewHolder getCustomItemViewHolder(ViewGroup parent, BaseViewHolder holder) {
                    return null;
                }
            };
            mRvAppList.setAdapter(adapter);

            // The spacing from an earlier bind of this holder is removed before the new one.
            while (mRvAppList.getItemDecorationCount() > 0) {
                mRvAppList.removeItemDecorationAt(0);
            }
            // 添加分割线
            mRvAppList.addItemDecoration(new GridSpacingItemDecoration(data.routeList.size(), (int) (UIUtils.getDip10() * 0.8), false));

            // The spacing added above is getDip10()*0.8, which is 24 pixels for a getDip10() of
            // 30. bgPic is then loaded into the menu image.
            Glide.with(UIUtils.getContext()).load(data.bgPic).into(mIvMenu);
        } else {
            if (data.type == 1) {
                // 自定义的类型
                mCustomHolder = new FirstPageMenuGroupMenuItemCustomHolder((ViewGroup) mHolderRootView);
                ((RelativeLayout) mHolderRootView).addView(mCustomHolder.getRootView());
                mCustomHolder.setData(data);
                return;
            }
            Glide.with(UIUtils.getContext()).load(data.routePic).into(mIvMenu);
            mIvMenu.setOnClickListener(view -> RNService.open(data.routePath, ""));

            // Routes laid out in a row by FirstPageMenuGroupMenuHolder get bottom padding of
            // getDip10()*0.8.
            if (data.isRow) {
                mHolderRootView.setPadding(0, 0, 0, (int) (UIUtils.getDip10() * 0.8));
            }
        }

    }
}
