/*
 * Shows a custom card for a route of type 1, which FirstPageMenuGroupMenuItemHolder creates when
 * the route has no sub-routes. showView loads routePic and bgImg with Glide and shows message as
 * the name. It also makes the whole card open routePath through RNService, with an empty second
 * argument.
 */
package com.bm001.arena.na.app.jzj.page.home.first;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm001.arena.basis.pullrefresh.RecyclerBaseViewHolder;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuRoute;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.util.UIUtils;
import com.bumptech.glide.Glide;

public class FirstPageMenuGroupMenuItemCustomHolder extends RecyclerBaseViewHolder<HomeFirstPageMenuRoute> {

    private ImageView mIvPic;
    private ImageView mIvBg;
    private TextView mTvName;

    public FirstPageMenuGroupMenuItemCustomHolder(ViewGroup viewGroup) {
        super(viewGroup);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.holder_home_first_page_group_menu_type_1;
    }

    @Override
    protected void initViewConfig() {
        mIvPic = $(R.id.iv_image);
        mIvBg = $(R.id.iv_bg);
        mTvName = $(R.id.tv_name);
    }

    @Override
    protected void showView() {
        Glide.with(UIUtils.getContext()).load(data.routePic).into(mIvPic);
        Glide.with(UIUtils.getContext()).load(data.bgImg).into(mIvBg);
        mTvName.setText(data.message);

        // The listener sits on the card's root, so a tap anywhere on the card opens the route.
        mHolderRootView.setOnClickListener(view -> RNService.open(data.routePath, ""));
    }

    @Override
    protected boolean preventRefreshView() {
        return false;
    }
}
