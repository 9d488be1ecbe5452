/*
 * Stand-in for XPopup's BasePopupView (com.lxj:xpopup). The real library is not served by any
 * repository reachable here; this keeps only the members the app calls. The popup is shown as
 * the content of a plain android.app.Dialog on its context, which must be an Activity.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    private Dialog mDialog;
    private boolean mDismissOnTouchOutside = true;

    public BasePopupView(Context context) {
        super(context);
    }

    /**
     * The layout inflated into the popup.
     */
    protected abstract int getImplLayoutId();

    /**
     * Called once, after the layout is inflated into the popup.
     */
    protected void onCreate() {
    }

    /**
     * Set by {@code XPopup.Builder}.
     */
    public void setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
        mDismissOnTouchOutside = dismissOnTouchOutside;
    }

    /**
     * Shows the popup on the main thread; the layout is inflated and onCreate runs on the first show.
     */
    public BasePopupView show() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialog();
        } else {
            new Handler(Looper.getMainLooper()).post(this::showDialog);
        }
        return this;
    }

    private void showDialog() {
        if (mDialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            mDialog = new Dialog(getContext());
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(this);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.setCanceledOnTouchOutside(mDismissOnTouchOutside);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
