package com.bm001.arena.na.app.base.developer;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bm001.arena.basis.pullrefresh.RecyclerBaseViewHolder;
import com.bm001.arena.na.app.base.R;

/**
 * One row of the debug account chooser: a tap picks the account, the delete text removes it.
 */
public class DebugAccountListImageHolder extends RecyclerBaseViewHolder<DebugAccountData> {
    private final ChooseAccountPopup mPopup;
    private TextView mTvAccount;

    public DebugAccountListImageHolder(ViewGroup parentView, ChooseAccountPopup popup) {
        super(parentView);
        mPopup = popup;
    }

    @Override
    protected int getViewLayout() {
        return R.layout.holder_debug_account_item;
    }

    @Override
    protected boolean preventRefreshView() {
        return false;
    }

    @Override
    protected void initViewConfig() {
        mTvAccount = findViewById(R.id.tv_debug_account);
        // Both listeners read the popup and the row's data at tap time, after the constructor.
        mHolderRootView.setOnClickListener(v -> mPopup.chooseAccount(data));
        findViewById(R.id.tv_debug_account_delete).setOnClickListener(v -> mPopup.deleteAccount(data));
    }

    @Override
    protected void showView() {
        mTvAccount.setText(data.account);
    }
}
