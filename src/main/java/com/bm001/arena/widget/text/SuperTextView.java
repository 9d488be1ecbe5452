package com.bm001.arena.widget.text;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that draws its own rounded background (half its height as corner radius) from a
 * solid colour and a stroke. The layout's background shows until the first setter.
 */
public class SuperTextView extends TextView {
    private int mSolid;
    private int mStrokeColor;
    private int mStrokeWidth;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param color fill colour; 0 is transparent
     */
    public void setSolid(int color) {
        mSolid = color;
        refreshBackground();
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        refreshBackground();
    }

    /**
     * @param width stroke width in px; 0 draws no stroke
     */
    public void setStrokeWidth(int width) {
        mStrokeWidth = width;
        refreshBackground();
    }

    private void refreshBackground() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(getHeight() / 2f);
        background.setColor(mSolid);
        background.setStroke(mStrokeWidth, mStrokeColor);
        setBackground(background);
    }
}
