package com.bm001.arena.na.app.base.holder.setting;

import android.widget.TextView;

import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.na.app.base.R;
import com.bm001.arena.na.app.base.bean.SettingItemData;
import com.bm001.arena.service.layer.rn.RNService;

/**
 * One row of a settings list. A tap runs the row's click, or opens its RN route when it has none.
 */
public class SettingItemHolder extends BaseHolder<SettingItemData> {
    private TextView mTvLeft;
    private TextView mTvRight;

    @Override
    protected int getViewLayout() {
        return R.layout.holder_setting_item;
    }

    @Override
    protected void initViewConfig() {
        mTvLeft = findViewById(R.id.tv_setting_left);
        mTvRight = findViewById(R.id.tv_setting_right);
        mHolderRootView.setOnClickListener(v -> {
            if (data.click != null) {
                data.click.run();
            } else {
                RNService.open(data.rnRouter, data.leftText);
            }
        });
    }

    @Override
    public void refreshView() {
        mTvLeft.setText(data.leftText);
        mTvRight.setText(data.rightText);
        // 0 keeps the layout's colour.
        if (data.rightTextColor != 0) {
            mTvRight.setTextColor(data.rightTextColor);
        }
    }
}
