package com.bm001.arena.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows icon glyphs by code point. No icon font is shipped, so it keeps the
 * default typeface.
 */
public class IconFontTextView extends TextView {

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the glyph of a hex code point given without prefix, e.g. "e986".
     */
    public void setTextImg2(String hexCode) {
        setText(String.valueOf((char) Integer.parseInt(hexCode, 16)));
    }
}
