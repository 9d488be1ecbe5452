/*
 * Builds the home workspace page: a LinerListHolder of HomeApp menu groups, headed by a
 * WorkspaceHeadHolder, whose view is added to the container only when lazy() runs at the
 * PAGE_RESUME stage. Loading a page posts synchronously for the menu tree and keeps the groups
 * under each "工作台" node that have children. While doing so, it redirects disabled RN routes to an
 * empty app and appends custom menu items read from the DB cache. When that yields nothing it
 * falls back to the DB cache, which is skipped after the app version changes. The fragment drives
 * updates through refreshAllData and refreshPage.
 */
package com.bm001.arena.na.app.jzj.page.home.workspace;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.basis.holder.BaseHolder;
import com.bm001.arena.basis.pullrefresh.BaseViewHolder;
import com.bm001.arena.basis.pullrefresh.DataCacheConfig;
import com.bm001.arena.basis.pullrefresh.LinerListHolder;
import com.bm001.arena.basis.pullrefresh.OtherViewItem;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.bean.WorkspaceCustomMenuConfig;
import com.bm001.arena.na.app.base.bean.home.HomeApp;
import com.bm001.arena.na.app.base.bean.home.HomeAppItem;
import com.bm001.arena.na.app.base.page.common.bean.WorkspaceStatisticsInfo;
import com.bm001.arena.na.app.base.page.lazy.ILazyItem;
import com.bm001.arena.na.app.base.page.lazy.LazyConfig;
import com.bm001.arena.na.app.base.page.lazy.LazyStage;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.service.UserInfoServiceProxyImpl;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.rn.cache.RnVersionFunctionConfig;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNDataTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.util.AppUtils;
import com.bm001.arena.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 工作台模块
 */
public class WorkspaceHolder extends BaseHolder implements View.OnClickListener, ILazyItem {
    private List<WorkspaceCustomMenuConfig> mWorkspaceCustomMenuConfigs;
    private List<HomeApp> mWorkspaceCustomMenus;
    private LinearLayout mLlListContainer;
    private List<RnVersionFunctionConfig> mRnVersionFunctionConfigs;
    private ImageView mIvSigninIcon;
    public LinerListHolder<HomeApp> mListHolder;
    private WorkspaceHeadHolder mWorkspaceHeadHolder;
    public WorkspaceStatisticsInfo mWorkspaceStatisticsInfo;
    private View mRlInviteEnterContainer;
    /**
     * Its mNeedReadCache flag is set to false by loadCacheConfig on a version change, and nothing
     * here sets it back for this instance.
     */
    private DataCacheConfig mWorkspaceDBCacheKey = new DataCacheConfig("workspace", true, true, HomeApp.class);
    private Runnable mAdvCallback;
    private boolean mQueryFlag;


    @Override
    protected int getViewLayout() {
        return R.layout.holder_workspace;
    }

    @Override
    protected void initViewConfig() {

        mLlListContainer = $(R.id.ll_list_container);
        // The list holder is created here but not shown until lazy() adds its root view.
        mListHolder = new LinerListHolder<HomeApp>() {
            @Override
            protected BaseViewHolder getListItemHolder(ViewGroup viewGroup) {
                // Each item holder gets a back-reference to this page holder.
                WorkspaceAppHolder workspaceAppHolder = new WorkspaceAppHolder(viewGroup);
                workspaceAppHolder.mWorkspaceHolder = WorkspaceHolder.this;
                return workspaceAppHolder;
            }

            @Override
            protected int getSpacing() {
                return 0;
            }

            @Override
            protected int getListBGColor() {
                return 0;
            }

            @Override
            protected List<OtherViewItem> getOtherItemList() {
                // The head holder is created only when the list asks for its extra items, so
                // mWorkspaceHeadHolder stays null until then and every caller null-checks it.
                List<OtherViewItem> list = new ArrayList<>(2);

                //列表的头部holder0
                mWorkspaceHeadHolder = new WorkspaceHeadHolder();
                list.add(new OtherViewItem(0, 1, mWorkspaceHeadHolder));

                return list;
            }

            @Override
            protected boolean isEnableDownPull() {
                // Pull-down refresh is disabled; reloads come from refreshAllData instead.
                return false;
            }

            @Override
            protected DataCacheConfig loadCacheConfig() {
                // A stored version of 0 (nothing saved yet) or any mismatch disables cache reading
                // and saves the current version. For example, stored 41 with app 42 skips the
                // cache and stores 42.
                int versionCode = AppUtils.getVersionCode(UIUtils.getContext());
                int cacheVersionCode = CacheApplication.getInstance().readSpCache("workspace_data_version", int.class, 0);
                if (cacheVersionCode == 0 || versionCode != cacheVersionCode) {
                    //版本变化时不读缓存
                    mWorkspaceDBCacheKey.mNeedReadCache = false;
                    CacheApplication.getInstance().refreshSpCache("workspace_data_version", int.class, versionCode, true);
                }
                return mWorkspaceDBCacheKey;
            }

            @Override
            protected List doLoadMoreTask(int type) {
                List dataList = new ArrayList<>(1);

                //先从网络加载，如果获取不到，读取本地
                SimpleResponseData<HomeApp> res = null;
                try {
                    // A failed request is swallowed and leaves res null, which sends the load to
                    // the cache fallback.
                    res = BizNetworkHelp.getInstance().postHttp(BasisConfigConstant.SERVER_URL + "/brand-bff-owner/app/brandpower/queryTreeData", new JSONObject(), HomeApp.class, true);
                } catch (Exception e) {
                }
                if (res != null && res.dataList != null && !res.dataList.isEmpty()) {
                    // Every top-level node named "工作台" contributes its groups, so two such nodes
                    // would add groups twice.
                    for (HomeApp homeAppParent : res.dataList) {
                        if ("工作台".equals(homeAppParent.tree.name)) {
                            configMenuData(dataList, homeAppParent.children);
                        }
                    }
                }

                // The fallback also runs when the response had groups but none with children. Each
                // loadCacheConfig call here repeats the version check.
                if (dataList.size() == 0) {
                    dataList = CacheApplication.getInstance().loadDBCache(loadCacheConfig().key, loadCacheConfig().clazz);
                }
                // A missing cache becomes an empty list so the list holder never receives null.
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                // Only load type 1 schedules a header refresh, 500 ms later; other types leave the
                // header alone.
                if(type == 1)UIUtils.postDelayed(() -> {
                    //延迟刷新头部
                    if(mWorkspaceHeadHolder != null)mWorkspaceHeadHolder.refreshView();
                }, 500);
                return dataList;
            }

        };

        //更新加载本地缓存后的静态数据
        loadShopInfo();

        // The "newInstall" flag defaults to true and is cleared the first time this holder is
        // initialised.
        if (CacheApplication.getInstance().readFastKVCache("newInstall",boolean.class,true)){
            CacheApplication.getInstance().refreshFastKVCache("newInstall", boolean.class,false);
        }
    }

    private void configMenuData(List<HomeApp> dataList, List<HomeApp> childList) {
        // The RN function config is fetched again on every call and replaces the previous list;
        // with no RN service the old list is kept.
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (null != rnService)mRnVersionFunctionConfigs = (List<RnVersionFunctionConfig>) rnService.getData(RNDataTypeEnum.RN_VERSION_FUNCTION_CONFIG);

        // Loads the custom menu config before the groups are assembled, since it is read further
        // down.
        workspaceCustomMenuConfig();
        //重新组装到组里
        if (childList.size() != 0) {
            for (HomeApp child : childList) {
                // Groups with no children are dropped from the result.
                if ((child.children != null && child.children.size() != 0)) {
                    dataList.add(child);

                    //兼容老版本的功能适配
                    if (mRnVersionFunctionConfigs != null) {
                        //把要屏蔽的转化为空
                        for (HomeApp itemChild : child.children) {
                            for (RnVersionFunctionConfig setting : mRnVersionFunctionConfigs) {
                                if (!setting.useFlag) {
                                    for (String router : setting.router) {
                                        if (router.equals(itemChild.tree.path) || ("rn://" + router).equals(itemChild.tree.path)) {
                                            itemChild.tree.path = "rn://EmptyApp";
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    try {
                        //自定义的菜单配置文件
                        if (mWorkspaceCustomMenuConfigs != null && mWorkspaceCustomMenuConfigs.size() != 0) {
                            for (WorkspaceCustomMenuConfig customMenuConfig : mWorkspaceCustomMenuConfigs) {
                                // A config applies to groups of the main app (empty appConfigName
                                // or "brand_main") whose name matches groupName. Its items are
                                // appended to that group wrapped as new HomeApp objects. An
                                // exception stops the remaining configs for this group but not the
                                // other groups.
                                if (TextUtils.isEmpty(customMenuConfig.appConfigName) || "brand_main".equals(customMenuConfig.appConfigName)) {
                                    if (child.tree.name.equals(customMenuConfig.groupName)) {
                                        for (HomeAppItem menuItem : customMenuConfig.menuItems) {
                                            HomeApp homeApp = new HomeApp();
                                            homeApp.tree = menuItem;
                                            child.children.add(homeApp);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {

                    }


                }
            }
        }
    }



    /**
     * 更新动态账号信息和服务
     */
    private void loadShopInfo() {
        UserInfoServiceProxyImpl userInfoService = UserInfoServiceProxyImpl.getInstance();
        // Requests the user's main shop with a callback that does nothing, so the result is not
        // used here.
        if (userInfoService != null) userInfoService.getUserMainShop(true, new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void refreshView() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    /**
     * A full reload: shop info, a programmatic list refresh and a header refresh. Each step is
     * skipped if its holder does not exist yet.
     */
    public void refreshAllData() {
        loadShopInfo();
        if(mListHolder != null)mListHolder.autoRefreshList(false, false);
        if(mWorkspaceHeadHolder != null)mWorkspaceHeadHolder.refreshView();
    }

    public void refreshPage() {
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        // Runs only when the user service holds a non-empty token. The pending callback runs once
        // and is then cleared.
        if(userInfoService != null && !TextUtils.isEmpty(userInfoService.getToken())){
            if(mWorkspaceHeadHolder != null)mWorkspaceHeadHolder.refreshView();
            if(mAdvCallback != null){
                mAdvCallback.run();
                mAdvCallback = null;
            }
        }
    }

    @Override
    public LazyConfig isNeedLazy() {
        return new LazyConfig(LazyStage.PAGE_RESUME);
    }

    @Override
    public void lazy() {
        // Must run only once, because Android refuses to add a view that already has a parent.
        mLlListContainer.addView(mListHolder.getRootView());
    }

    private void workspaceCustomMenuConfig() {
        // The config is parsed once per holder; a failed or empty read leaves it null, so the next
        // call tries again.
        if (mWorkspaceCustomMenuConfigs == null) {
            try {
                String customMenuConfig = CacheApplication.getInstance().loadSingleDBCache("workspaceCustomMenuConfig", String.class);
                if (!TextUtils.isEmpty(customMenuConfig)) {
                    mWorkspaceCustomMenuConfigs = JSON.parseArray(customMenuConfig, WorkspaceCustomMenuConfig.class);
                }
            } catch (Throwable t) {

            }
        }
    }

    private void workspaceCustomMenu(List<HomeApp> dataList) {
        // Parses the cached custom menu once and appends its groups to dataList; a parse failure
        // leaves the field null and adds nothing.
        if (mWorkspaceCustomMenus == null) {
            try {
                String customMenuString = CacheApplication.getInstance().loadSingleDBCache("workspaceCustomMenu", String.class);
                if (!TextUtils.isEmpty(customMenuString)) {
                    mWorkspaceCustomMenus = JSON.parseArray(customMenuString, HomeApp.class);
                    dataList.addAll(mWorkspaceCustomMenus);
                }
            } catch (Throwable t) {

            }
        }
    }
}
