/*
 * A text view that keeps marquee scrolling going by reporting itself focused while mFocused is
 * true, which it is by default. It passes only focus gains and window-focus gains to the base
 * TextView and drops every loss event, so the base never sees the view lose focus.
 */
package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollingTextView extends AppCompatTextView {
    /**
     * Public so callers can set it false, which makes isFocused report false.
     */
    public boolean mFocused = true;

    public ScrollingTextView(Context context) {
        super(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 只有选中才会跑成跑马灯
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    /**
     * 失去窗口焦点时不处理，保持跑马灯滚动
     */
    @Override
    public void onWindowFocusChanged(boolean focused) {
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    /**
     * 默认始终视为选中状态，使跑马灯持续滚动
     */
    @Override
    public boolean isFocused() {
        return mFocused;
    }

}
