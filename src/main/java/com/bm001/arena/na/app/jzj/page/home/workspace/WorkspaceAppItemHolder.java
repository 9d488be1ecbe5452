/*
 * Binds one workspace app entry, a HomeApp whose tree field carries the display data, to the
 * holder_workspace_app_item layout. initViewConfig finds the three views once and sets the root's
 * tap to open data.tree's path and name through RNService. On every bind, showView sets the name,
 * shows exactly one of the two icon views and hides the other, so a recycled holder never shows
 * both.
 */
package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.pullrefresh.RecyclerBaseViewHolder;
import com.bm001.arena.na.app.base.bean.home.HomeApp;
import com.bm001.arena.na.app.base.bean.home.HomeAppItem;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.IconFontTextView;
import com.bumptech.glide.Glide;

/**
 * One app tile of a workspace group: its icon (an image URL, else an icon-font code in the app's
 * colour) and name. A tap opens the app's path.
 */
public class WorkspaceAppItemHolder extends RecyclerBaseViewHolder<HomeApp> {
    private ImageView mIvIcon;
    private IconFontTextView mIftvIcon;
    private TextView mTvName;

    public WorkspaceAppItemHolder(ViewGroup parentView) {
        super(parentView);
    }

    @Override
    protected int getViewLayout() {
        return R.layout.holder_workspace_app_item;
    }

    @Override
    protected boolean preventRefreshView() {
        return false;
    }

    @Override
    protected void initViewConfig() {
        mIvIcon = findViewById(R.id.iv_app_item_icon);
        mIftvIcon = findViewById(R.id.iftv_app_item_icon);
        mTvName = findViewById(R.id.tv_app_item_name);
        // The listener reads data when it is tapped, not when it is set, so after a rebind it
        // opens the item currently bound.
        mHolderRootView.setOnClickListener(v -> RNService.open(data.tree.path, data.tree.name));
    }

    @Override
    protected void showView() {
        HomeAppItem tree = data.tree;
        mTvName.setText(tree.name);
        // Server apps may carry their image URL in icon instead of iconImage.
        String image = !TextUtils.isEmpty(tree.iconImage) ? tree.iconImage
                : (tree.icon != null && tree.icon.startsWith("http") ? tree.icon : null);
        if (image != null) {
            mIftvIcon.setVisibility(View.GONE);
            mIvIcon.setVisibility(View.VISIBLE);
            Glide.with(UIUtils.getContext()).load(image).into(mIvIcon);
        } else {
            mIvIcon.setVisibility(View.GONE);
            mIftvIcon.setVisibility(View.VISIBLE);
            // The glyph is cleared first so that a recycled holder whose item has no icon code
            // shows no leftover glyph.
            mIftvIcon.setText("");
            if (!TextUtils.isEmpty(tree.icon)) {
                // "0xe92c" is shown as the glyph e92c.
                mIftvIcon.setTextImg2(tree.icon.replaceFirst("^0[xX]", ""));
            }
            // With no colour given, the theme's main colour is used; otherwise a string such as
            // "#FF8800" is parsed into the glyph's colour.
            mIftvIcon.setTextColor(TextUtils.isEmpty(tree.color)
                    ? ConfigConstant.getInstance().mMainThemeColorValue : Color.parseColor(tree.color));
        }
    }
}
