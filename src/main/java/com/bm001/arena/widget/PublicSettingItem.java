package com.bm001.arena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A settings row; its content is the children given in the layout. A tap toggles its selected
 * state and tells the listener.
 */
public class PublicSettingItem extends LinearLayout {
    private OnLSettingItemClick mOnLSettingItemClick;

    public PublicSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setSelected(!isSelected());
            if (mOnLSettingItemClick != null) {
                mOnLSettingItemClick.onRightClick(v, isSelected());
            }
        });
    }

    public void setOnLSettingItemClick(OnLSettingItemClick onLSettingItemClick) {
        mOnLSettingItemClick = onLSettingItemClick;
    }

    public interface OnLSettingItemClick {
        void onRightClick(View view, boolean selected);
    }
}
