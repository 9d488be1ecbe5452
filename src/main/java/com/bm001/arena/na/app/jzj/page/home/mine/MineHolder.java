/*
 * Shows the brand header, the menu rows and a logout button of the 我的 page. When the lazy
 * framework calls lazy(), two independent Retrofit requests run on the io scheduler and deliver
 * their results on the main thread. One fills the logo, name and validity period. The other
 * appends menu rows to mLlMenuContainer. Both callbacks write into the view fields set in
 * initViewConfig. The logout button asks for confirmation, then looks up the user service and
 * calls its logout.
 */
package com.bm001.arena.na.app.jzj.page.home.mine;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.na.app.base.bean.home.HomeApp;
import com.bm001.arena.na.app.base.bean.home.HomeAppItem;
import com.bm001.arena.na.app.base.page.lazy.ILazyItem;
import com.bm001.arena.na.app.base.page.lazy.LazyConfig;
import com.bm001.arena.na.app.base.page.lazy.LazyStage;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.BrandManageData;
import com.bm001.arena.na.app.jzj.http.api.IBizApiService;
import com.bm001.arena.na.app.jzj.http.api.IHomeWorkspaceApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetBaseResponseData;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.util.time.DateUtil;
import com.bm001.arena.widget.message.MessageManager;
import com.bm001.arena.widget.message.MyRunnable;
import com.bumptech.glide.Glide;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineHolder extends BaseHolder implements ILazyItem {
    private ImageView mIvShopLogo;
    private TextView mTvName;
    private TextView mTvTime;
    private LinearLayout mLlMenuContainer;

    @Override
    protected int getViewLayout() {
        return R.layout.holder_mine;
    }

    @Override
    protected void initViewConfig() {
        mIvShopLogo = findViewById(R.id.iv_logo);
        mTvName = findViewById(R.id.tv_brand_name);
        mTvTime = findViewById(R.id.tv_time);
        mLlMenuContainer = findViewById(R.id.ll_menu_container);

        // Shows a 提示 dialog asking to confirm logout, with 退出 and 取消 labels; the runnable below
        // carries the logout work.
        findViewById(R.id.tv_logout)
                .setOnClickListener(v ->
                        MessageManager.showDialog(0, "提示", "确定要退出登录吗？",
                                new MyRunnable() {
                                    @Override
                                    public void run() {
                                        // The user service is looked up at click time; if none is
                                        // registered, confirming does nothing.
                                        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                                        if (userInfoService != null) {
                                            userInfoService.logout();
                                        }
                                    }
                                }, "退出", true, null, "取消"));
    }

    @Override
    public LazyConfig isNeedLazy() {
        // Loading is deferred to the page-resume stage, so neither request runs when the holder is
        // created.
        return new LazyConfig(LazyStage.PAGE_RESUME);
    }

    @Override
    public void lazy() {
        // The two requests do not depend on each other, and their responses may arrive in either
        // order.
        queryBrandInfo();
        queryMenu();
    }

    @Override
    public void refreshView() {

    }

    /**
     * Fetches the home menu tree and appends one MineMenuItemHolder row per child of each node
     * named 我的, in server order. Rows are added, not replaced, so any views already in
     * mLlMenuContainer remain.
     */
    private void queryMenu() {
        try {
            RetrofitServiceManager.getInstance().create(IHomeWorkspaceApiService.class).queryHomeMenu()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<NetBaseResponseData<HomeApp>>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<NetBaseResponseData<HomeApp>> response) {
                            // A null or empty response adds no rows and leaves the container as it
                            // is.
                            if (response != null && response.data != null && !response.data.isEmpty()) {
                                List<HomeApp> homeApps = new ArrayList<>(5);
                                for (HomeApp item : response.data.dataList) {
                                    // Only top-level nodes titled 我的 count, and children of
                                    // several matches are concatenated. For example, top nodes 工作台
                                    // with child X and 我的 with children A and B give rows A then
                                    // B.
                                    if ("我的".equals(item.tree.name)) {
                                        for (HomeApp child : item.children) {
                                            // Copies icon into iconImage because
                                            // MineMenuItemHolder loads its picture from iconImage,
                                            // not from icon.
                                            child.tree.iconImage = child.tree.icon;
                                            homeApps.add(child);
                                        }
                                    }
                                }
                                for (HomeApp homeApp : homeApps) {
                                    MineMenuItemHolder holder = new MineMenuItemHolder();
                                    mLlMenuContainer.addView(holder.getRootView());
                                    // The row then shows tree.name and the icon, and opens
                                    // tree.path on tap.
                                    holder.setData(homeApp.tree);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When the request fails, two fixed rows, 系统设置 and 意见反馈, are added
                            // instead, each with its own icon and rn path. The work is posted to
                            // the main thread before it touches the container.
                            UIUtils.runInMainThread(() -> {
                                MineMenuItemHolder settingHolder = new MineMenuItemHolder();
                                HomeAppItem settingItem = new HomeAppItem();
                                settingItem.iconImage = "https://assets.example/appimage/brand/mine/system_setting_icon.png";
                                settingItem.name = "系统设置";
                                settingItem.path = "rn://Setting";
                                mLlMenuContainer.addView(settingHolder.getRootView());
                                settingHolder.setData(settingItem);

                                MineMenuItemHolder feedbackHolder = new MineMenuItemHolder();
                                HomeAppItem feedbackItem = new HomeAppItem();
                                feedbackItem.iconImage = "https://assets.example/appimage/brand/mine/feeback_icon.png";
                                feedbackItem.name = "意见反馈";
                                feedbackItem.path = "rn://Feedback";
                                mLlMenuContainer.addView(feedbackHolder.getRootView());
                                feedbackHolder.setData(feedbackItem);
                            });
                        }
                    });
        } catch (Exception e) {
        }
    }


    /**
     * Fetches the brand data and fills the header. Only onSuccess is overridden here, so this code
     * leaves the header unchanged on failure. A null response or null data also changes nothing.
     */
    private void queryBrandInfo() {
        try {
            RetrofitServiceManager.getInstance().create(IBizApiService.class).queryBrandInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<BrandManageData>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<BrandManageData> response) {
                            if (response != null && response.data != null) {
                                if (!TextUtils.isEmpty(response.data.logo)) {
                                    Glide.with(UIUtils.getContext()).load(response.data.logo).into(mIvShopLogo);
                                } else {
                                    // With an empty logo, the default drawable is set as the
                                    // view's background rather than its image source.
                                    mIvShopLogo.setBackgroundResource(R.drawable.brand_shop_logo_default);
                                }
                                // An empty name keeps the text already in the view.
                                if (!TextUtils.isEmpty(response.data.name)) {
                                    mTvName.setText(response.data.name);
                                }
                                // effectDate and expireDate are numeric strings of epoch
                                // milliseconds. Both are formatted with DateUtil.DATE_FORMATER_DAY
                                // into 有效期：start至end; when either is empty the view keeps its
                                // text.
                                if (!TextUtils.isEmpty(response.data.effectDate) && !TextUtils.isEmpty(response.data.expireDate)) {
                                    mTvTime.setText(String.format("有效期：%s至%s",
                                            DateUtil.DATE_FORMATER_DAY.format(new Date(Long.parseLong(response.data.effectDate))),
                                            DateUtil.DATE_FORMATER_DAY.format(new Date(Long.parseLong(response.data.expireDate)))));
                                }
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }
}
