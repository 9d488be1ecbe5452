/*
 * Renders one menu row from a HomeAppItem. refreshView writes the name into the text view and
 * loads iconImage into the icon view with Glide. It also makes a tap anywhere on the row open
 * data.path through RNService, passing the name along.
 */
package com.bm001.arena.na.app.jzj.page.home.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.na.app.base.bean.home.HomeAppItem;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.util.UIUtils;
import com.bumptech.glide.Glide;

public class MineMenuItemHolder extends BaseHolder<HomeAppItem> {
    private ImageView mIvIcon;
    private TextView mTvName;

    @Override
    protected int getViewLayout() {
        return R.layout.holder_mine_menu_item;
    }

    @Override
    protected void initViewConfig() {
        mIvIcon = findViewById(R.id.iv_icon);
        mTvName = findViewById(R.id.tv_name);
    }

    @Override
    public void refreshView() {
        mTvName.setText(data.name);

        Glide.with(UIUtils.getContext()).load(data.iconImage).into(mIvIcon);
        // The listener is set again on each refresh and reads data when tapped, so it opens the
        // item currently bound.
        mHolderRootView.setOnClickListener(v -> {
            RNService.open(data.path, data.name);
        });
    }
}
