/*
 * Eagerly created singleton that supplies developer-mode menu entries and runs the action strings
 * those entries carry. configMenu appends three entries whose path values match cases in
 * handlerTestAction. handlerTestAction also accepts other action strings that the menu does not
 * add: checking for updates, opening a test H5 page, opening React Native dev settings and logging
 * out. Most cases act on the current foreground activity and reach other features through
 * ServiceLayerManager lookups. An action that matches no case does nothing.
 */
package com.bm001.arena.na.app.jzj.developer;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.bean.home.HomeApp;
import com.bm001.arena.na.app.base.bean.home.HomeAppItem;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNActionTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.service.layer.web.WebService;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;
import com.bm001.arena.widget.message.MyRunnable;
import com.facebook.react.devsupport.DevSettingsActivity;

import java.util.List;

/**
 * 开发者模式下，提供相关功能菜单等
 */
public class DeveloperManager {
    /**
     * Built when the class loads. The private constructor below keeps this the only instance.
     */
    private static final DeveloperManager mDeveloperManager = new DeveloperManager();

    private DeveloperManager() {
    }

    public static DeveloperManager getInstance() {
        return mDeveloperManager;
    }

    /**
     * 配置开发者模式下的菜单
     */
    public void configMenu(List<HomeApp> menuList) {
        // Each entry is a HomeApp whose tree holds the label, colour, icon code and path. The path
        // is the action string later passed to handlerTestAction.
        HomeApp updateLocalWeFuns = new HomeApp();
        updateLocalWeFuns.tree = new HomeAppItem();
        updateLocalWeFuns.tree.name = "更新测试版APK";
        updateLocalWeFuns.tree.color = "#3FC89A";
        updateLocalWeFuns.tree.icon = "0xe92c";
        updateLocalWeFuns.tree.path = "test_na://updateApk";
        // Entries are appended to the caller's list. It must be mutable and non-null, and calling
        // this twice adds duplicates.
        menuList.add(updateLocalWeFuns);

        HomeApp switchEnv = new HomeApp();
        switchEnv.tree = new HomeAppItem();
        switchEnv.tree.name = "切换环境";
        switchEnv.tree.color = "#3FC89A";
        switchEnv.tree.icon = "0xe913";
        switchEnv.tree.path = "test_na://switchEnv";
        menuList.add(switchEnv);

        HomeApp hotUpdate = new HomeApp();
        hotUpdate.tree = new HomeAppItem();
        hotUpdate.tree.name = "热更新RN";
        hotUpdate.tree.color = "#3FC89A";
        hotUpdate.tree.icon = "0xe900";
        hotUpdate.tree.path = "test_na://hotUpdate";
        menuList.add(hotUpdate);
    }

    /**
     * 处理开发模式下的Action
     */
    public void handlerTestAction(String action, String route) {
        // A switch on a String throws NullPointerException when action is null.
        switch (action) {
            case "test_na://updateApk":
                AppManager.getInstance().updateDebugAPK(ArenaBaseActivity.getForegroundActivity(),true);
                break;
            case "test_na://checkUpdate":
                // The progress dialog opens before the check starts, and each callback below
                // closes it.
                MessageManager.showProgressDialog("检查中...");
                //查询更新
                ConfigConstant.getInstance();
                // The app type check chooses which update check runs; both branches are given the
                // same pair of callbacks.
                if (BasisConfigConstant.isBm001JZJApp()) {
                    AppManager.getInstance().update(ArenaBaseActivity.getForegroundActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    //跳转应用市场中
                                    MessageManager.closeProgressDialog();
                                }
                            },
                            new Runnable() {
                                // Second callback: closes the dialog and shows a toast saying the
                                // version is already the latest.
                                @Override
                                public void run() {
                                    MessageManager.closeProgressDialog();
                                    UIUtils.showToastShort("当前版本已经是最新");
                                }
                            });
                } else {
                    AppManager.getInstance().updateEhome(ArenaBaseActivity.getForegroundActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    //跳转应用市场中
                                    MessageManager.closeProgressDialog();
                                }
                            },
                            new Runnable() {
                                @Override
                                public void run() {
                                    MessageManager.closeProgressDialog();
                                    UIUtils.showToastShort("当前版本已经是最新");
                                }
                            });
                }
                break;
            case "test_na://hotUpdate":
                MessageManager.showProgressDialog("更新微应用中...");
                // The bundle update runs only when an RN service is registered.
                RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
                if (rnService != null) {
                    // When the update finishes, the progress dialog closes and a prompt appears
                    // whose confirm action calls quickApp.
                    rnService.doAction(RNActionTypeEnum.UPDATE_BUNDLE_AND_TTF, ArenaBaseActivity.getForegroundActivity(), null, result -> {
                        MessageManager.closeProgressDialog();
                        MessageManager.showDialog(0, "提示", "更新微应用成功，请重新打开APP！", new MyRunnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance().quickApp();
                            }
                        });
                    });
                }
                break;
            case "test_na://switchEnv":
                // Opens the environment switch page by its ARouter path.
                ARouter.getInstance()
                        .build("/baseApp/debugEnvSwitch")
                        .navigation();
                break;
            // Opens a fixed test address in the in-app web page through the WEB service.
            case "test_h5://testH5Api":
                ((WebService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.WEB))
                        .requestOpenPage("http://203.0.113.17:8888/", "测试H5API", null,
                                ArenaBaseActivity.getForegroundActivity());
                break;
            case "test_na://rnSetting":
                // Starts React Native's developer settings screen from the foreground activity.
                ArenaBaseActivity.getForegroundActivity().startActivity(
                        new Intent(ArenaBaseActivity.getForegroundActivity(), DevSettingsActivity.class));
                break;
            case "test_na://ReturnLogin":
                // Logout runs only when "退出" is pressed in the dialog and a USER service is
                // registered.
                MessageManager.showDialog(0, "提示", "确定要退出登录吗？", new MyRunnable() {
                    @Override
                    public void run() {
                        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                        if (userInfoService != null) {
                            userInfoService.logout();
                        }
                    }
                }, "退出", true, null, "取消");
                break;
        }
    }
}
