/*
 * Builds a centred XPopup from the constructor arguments: a title, one tappable row per
 * ShareBtnData, and a cancel view. onCreate inflates popup_share and fills it in. Tapping a row
 * dismisses the popup and then sends that option's content to a system chooser. Tapping cancel
 * dismisses the popup and then runs the optional cancel callback.
 */
package com.bm001.arena.support.choose.share;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm001.arena.basis.R;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

/**
 * The share options popup. The WeChat share SDK is not served: choosing an option hands its title,
 * text and URL to the system share sheet (ACTION_SEND).
 */
public class SharePopup extends CenterPopupView {
    private final List<ShareBtnData> mBtnList;
    private final String mCancelText;
    private final String mTitle;
    private final Runnable mOnCancel;

    /**
     * spanCount is the column count of the original grid; here each option is one row.
     */
    public SharePopup(Activity activity, List<ShareBtnData> btnList, String cancelText, int spanCount, String title, Runnable onCancel) {
        super(activity);
        mBtnList = btnList;
        mCancelText = cancelText;
        mTitle = title;
        mOnCancel = onCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_share;
    }

    @Override
    protected void onCreate() {
        TextView tvTitle = findViewById(R.id.tv_share_title);
        tvTitle.setText(mTitle);
        // Only a null title hides the title view; an empty string still leaves it visible.
        tvTitle.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);

        LinearLayout container = findViewById(R.id.ll_share_btn_container);
        // 12dp in pixels, truncated. It sets the row padding and the gap before the name, and
        // three times it gives the icon size. At density 2.0 that is 24px of padding and 72px
        // icons.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (ShareBtnData btn : mBtnList) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            ImageView ivIcon = new ImageView(getContext());
            // When the icon URL fails to load, Glide shows the application's own icon resource
            // instead.
            Glide.with(getContext()).load(btn.icon).error(getContext().getApplicationInfo().icon).into(ivIcon);
            row.addView(ivIcon, new LinearLayout.LayoutParams(padding * 3, padding * 3));
            TextView tvName = new TextView(getContext());
            tvName.setText(btn.name);
            tvName.setPadding(padding, 0, 0, 0);
            row.addView(tvName);
            row.setOnClickListener(v -> {
                dismiss();
                share(btn);
            });
            container.addView(row);
        }

        TextView tvCancel = findViewById(R.id.tv_share_cancel);
        tvCancel.setText(mCancelText);
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (mOnCancel != null) {
                mOnCancel.run();
            }
        });
    }

    private void share(ShareBtnData btn) {
        ShareContentData content = btn.shareContentData;
        // The subject is the title, and the body joins title, text and URL on separate lines. A
        // null field appears as the text "null", and shareContentData must not be null. The
        // chooser is titled with the option's name.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, content.title)
                .putExtra(Intent.EXTRA_TEXT, content.title + "\n" + content.content + "\n" + content.url);
        getContext().startActivity(Intent.createChooser(intent, btn.name));
    }
}
