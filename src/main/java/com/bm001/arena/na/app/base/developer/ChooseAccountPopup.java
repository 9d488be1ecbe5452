/*
 * Keeps a cache of debug login accounts and shows them in a centered popup so one can be picked.
 * refreshAccountData adds an account or updates its password under CACHE_KEY on a background pool.
 * When the popup is created, it loads that cache off the main thread, puts built-in accounts in
 * front and hands the list to the adapter on the main thread. Rows get this popup as their
 * IChooseAccountCallback. A choice closes the popup and goes to the caller's callback, and
 * deleteAccount rewrites the cache without the built-ins.
 */
package com.bm001.arena.na.app.base.developer;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.basis.pullrefresh.BaseViewHolder;
import com.bm001.arena.basis.pullrefresh.RecyclerViewAdapter;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.R;
import com.bm001.arena.thread.ThreadManager;
import com.bm001.arena.util.UIUtils;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class ChooseAccountPopup extends CenterPopupView implements IChooseAccountCallback {

    /**
     * Database cache key shared by refreshAccountData, the load in onCreate and deleteAccount.
     */
    public static final String CACHE_KEY = "debug_account";
    private RecyclerViewAdapter mRecyclerViewAdapter;
    private List<DebugAccountData> mAccountDataList;
    private final IChooseAccountCallback mChooseAccountCallback;

    /**
     * Returns at once. The cache is read, changed and written back as a whole list inside one pool
     * task.
     */
    public static void refreshAccountData(String account, String password) {
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                List<DebugAccountData> accountDataList = CacheApplication.getInstance().loadDBCache(CACHE_KEY, DebugAccountData.class);
                // A missing or empty cache starts a new list holding just this account.
                if (accountDataList == null || accountDataList.size() == 0) {
                    accountDataList = new ArrayList<>(1);
                    DebugAccountData debugAccountData = new DebugAccountData();
                    debugAccountData.account = account;
                    debugAccountData.password = password;
                    accountDataList.add(debugAccountData);
                } else {
                    boolean contain = false;
                    for (DebugAccountData accountData : accountDataList) {
                        // Accounts match by exact, case-sensitive equals, and a match only
                        // replaces the password. For example, saving account "a" twice with
                        // different passwords leaves one entry with the latest password.
                        if (accountData.account.equals(account)) {
                            contain = true;
                            accountData.password = password;
                            break;
                        }
                    }
                    if (!contain) {
                        DebugAccountData debugAccountData = new DebugAccountData();
                        debugAccountData.account = account;
                        debugAccountData.password = password;
                        accountDataList.add(debugAccountData);
                    }
                }
                // The whole list is written back, replacing the previous cached value.
                CacheApplication.getInstance().refreshDBCache(CACHE_KEY, accountDataList);
            }
        });
    }

    /**
     * The built-in accounts put ahead of the cached ones at load; deleteAccount saves none of them.
     */
    private final List<DebugAccountData> mBuiltInAccountList = new ArrayList<>(2);

    public ChooseAccountPopup(Context context, IChooseAccountCallback chooseAccountCallback) {
        super(context);
        mChooseAccountCallback = chooseAccountCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_choose_account;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.rv_account_list);
        // The layout manager uses the foreground activity as its context, not the popup's own
        // context.
        recyclerView.setLayoutManager(new LinearLayoutManager(ArenaBaseActivity.getForegroundActivity()));
        List<DebugAccountData> debugAccountDataList = new ArrayList<>(5);
        // The adapter starts with an empty list and gets real data only when the background load
        // posts updateData.
        mRecyclerViewAdapter = new RecyclerViewAdapter(debugAccountDataList, false, null, 0, null) {
            @Override
            protected RecyclerView.ViewHolder getItemViewHolder(ViewGroup parent) {
                // Each row holder is given this popup, which implements IChooseAccountCallback.
                BaseViewHolder<DebugAccountData> baseViewHolder = new DebugAccountListImageHolder(parent, ChooseAccountPopup.this);
                baseViewHolder.setListViewHolder(null);
                return baseViewHolder.getViewHolder();
            }

            @Override
            protected RecyclerView.ViewHolder getCustomItemViewHolder(ViewGroup parent, BaseViewHolder baseViewHolder) {
                return null;
            }
        };
        recyclerView.setAdapter(mRecyclerViewAdapter);
        ThreadManager.getShortPool().execute(new Runnable() {
            @Override
            public void run() {
                mAccountDataList = CacheApplication.getInstance().loadDBCache(CACHE_KEY, DebugAccountData.class);
                if (mAccountDataList == null) {
                    mAccountDataList = new ArrayList<>(2);
                }
                // cachedCount is taken before the built-ins are inserted, so the prefix added next
                // can be sliced off exactly.
                int cachedCount = mAccountDataList.size();
                // 内置的调试账号放在列表最前面
                if (ConfigConstant.isJZHomelandApp()) {
                    mAccountDataList.add(0, new DebugAccountData("10000000000", "PASSWORD_PLACEHOLDER_1"));
                } else {
                    // Each add(0, …) pushes earlier items right, so the account added on the
                    // following line ends up first.
                    mAccountDataList.add(0, new DebugAccountData("testuser", "PASSWORD_PLACEHOLDER_2"));
                    mAccountDataList.add(0, new DebugAccountData("testuser", "PASSWORD_PLACEHOLDER_3"));
                }
                // The prefix length is size minus cachedCount. With 3 cached accounts and 2
                // built-ins the size is 5, so subList(0, 2) copies the two built-ins.
                mBuiltInAccountList.addAll(mAccountDataList.subList(0, mAccountDataList.size() - cachedCount));
                if (mAccountDataList != null && mAccountDataList.size() != 0) {
                    // The adapter is touched only on the main thread.
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            mRecyclerViewAdapter.updateData(mAccountDataList);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void chooseAccount(DebugAccountData accountData) {
        // The popup is dismissed before the outer callback runs. With a null callback it just
        // closes.
        dismiss();
        if (mChooseAccountCallback != null) {
            mChooseAccountCallback.chooseAccount(accountData);
        }
    }

    /**
     * Does nothing until the background load has set mAccountDataList. remove() matches by
     * DebugAccountData.equals. The remaining list, less the built-in accounts, is then persisted
     * off the main thread.
     */
    public void deleteAccount(DebugAccountData accountData) {
        if (mAccountDataList != null) {
            mAccountDataList.remove(accountData);
            mRecyclerViewAdapter.notifyDataSetChanged();
            ThreadManager.getShortPool().execute(new Runnable() {
                @Override
                public void run() {
                    // A copy is filtered so the shown list keeps its built-in rows while only the
                    // cached accounts are stored.
                    List<DebugAccountData> cacheList = new ArrayList<>(mAccountDataList);
                    cacheList.removeAll(mBuiltInAccountList);
                    CacheApplication.getInstance().refreshDBCache(CACHE_KEY, cacheList);
                }
            });
        }
    }

}
