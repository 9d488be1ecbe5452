package com.bm001.arena.service.floatview;

import android.content.Context;
import android.widget.ImageView;

/**
 * A small floating image; a tap goes to its FloatViewListener.
 */
public class FloatView extends ImageView {

    public FloatView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setFloatListener(FloatViewListener floatListener) {
        setOnClickListener(v -> floatListener.onClick());
    }
}
