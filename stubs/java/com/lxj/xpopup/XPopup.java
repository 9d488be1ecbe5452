/*
 * Stand-in for XPopup (com.lxj.xpopup.XPopup of com.lxj:xpopup). The real library is not served by
 * any repository reachable here; this keeps only the members the app calls.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    /**
     * Builds the options of a popup. Only the outside-touch option has an effect here: the popup
     * is shown in a plain Dialog, which has no drag, no keyboard handling and no focus handling,
     * and a popup keeps nothing after it is dismissed.
     */
    public static class Builder {
        private boolean mDismissOnTouchOutside = true;

        /**
         * The popup carries its own context, so the builder does not keep this one.
         */
        public Builder(Context context) {
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocusEditText) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            mDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder enableDrag(boolean enableDrag) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setDismissOnTouchOutside(mDismissOnTouchOutside);
            return popupView;
        }
    }
}
