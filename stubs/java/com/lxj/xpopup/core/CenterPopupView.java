/*
 * Stand-in for XPopup's CenterPopupView (com.lxj:xpopup). The real library is not served by any
 * repository reachable here; this keeps only the members the app calls. The Dialog that shows a
 * popup already centres it.
 */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }
}
