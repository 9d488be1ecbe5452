/*
 * Central page switcher: callers pass the current activity, a page type and a life stage, and only
 * the PAGE_LIFE_OPEN stage causes navigation. The main page opens by explicit class when
 * mMainActivityClass is set, and through an ARouter path otherwise. Login opens as a fresh task.
 * The guide page class is looked up lazily from the app data service and then cached. In each
 * handled case the calling activity is finished after the next page is started, and String-valued
 * PageParam entries become Intent or route extras.
 */
package com.bm001.arena.na.app.base.page;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.na.app.base.bean.PageParam;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.data.AppDataService;
import com.bm001.arena.service.layer.data.PageClassTypeEnum;
import com.bm001.arena.service.layer.rn.RNActionTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 跳转页面的控制单例，
 * 界面切换与跳转页面的逻辑都写在这里，不完成具体的加载逻辑。
 */
public class PageSwtichControl {
    public static final int PAGE_LIFE_OPEN = 1;
    public static final int PAGE_LIFE_ONCREATE = 2;

    public static final int PAGE_TYPE_SPLASH = 1;
    public static final int PAGE_TYPE_MAIN = 2;
    public static final int PAGE_TYPE_LOGIN = 3;
    public static final int PAGE_TYPE_GUIDE = 4;

    /**
     * Eagerly created, so getInstance never returns null and needs no locking.
     */
    private static final PageSwtichControl mPageSwtichControl = new PageSwtichControl();

    private PageSwtichControl() {
    }

    public static PageSwtichControl getInstance() {
        return mPageSwtichControl;
    }


    /**
     * Supplies one default PageParam so that the varargs overload always receives a non-empty
     * array.
     */
    public void switchPage(Activity activity, int pageType, int lifeStage) {
        PageParam[] param = new PageParam[]{
                new PageParam()
        };
        switchPage(activity, pageType, lifeStage, param);
    }

    public void switchPage(Activity activity, int pageType, int lifeStage, PageParam... params) {
        // The splash type and any unknown type fall through without action.
        switch (pageType) {
            case PAGE_TYPE_SPLASH://启动页面
                break;
            case PAGE_TYPE_MAIN://主页
                if (lifeStage == PAGE_LIFE_OPEN) {
                    if (mMainActivityClass != null) {
                        Intent intent = new Intent(activity, mMainActivityClass);
                        if (null != params) {
                            if (params.length != 0) {
                                for (PageParam pageParam : params) {
                                    try {
                                        // A null value casts without error and is stored as a null
                                        // extra. A value such as an Integer throws
                                        // ClassCastException, which is reported to Bugly, and only
                                        // that key is dropped.
                                        intent.putExtra(pageParam.key, (String) pageParam.value);
                                    } catch (Exception e) {
                                        CrashReport.postCatchedException(e);
                                    }
                                }
                            }
                        }
                        activity.startActivity(intent);

                    } else {
                        Postcard postcard = ARouter.getInstance().build("/brand/MainPage");
                        if (null != params) {
                            if (params.length != 0) {
                                for (PageParam pageParam : params) {
                                    // As in the intent branch, a non-String value is reported and
                                    // that param is skipped.
                                    try {
                                        postcard.withString(pageParam.key, (String) pageParam.value);
                                    } catch (Exception e) {
                                        CrashReport.postCatchedException(e);
                                    }
                                }
                            }
                        }
                        // Uses the activity as the context for the route navigation.
                        postcard.navigation(activity);
                    }
                    // The caller is finished after navigation starts, so it leaves the back stack.
                    activity.finish();
                }
                break;
            case PAGE_TYPE_LOGIN://登陆页面
                if (lifeStage == PAGE_LIFE_OPEN) {
                    // NEW_TASK together with CLEAR_TASK drops all existing activities in the task,
                    // so pressing back on the login page does not return to earlier pages.
                    ARouter.getInstance().build("/brand/Login")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .navigation();
                    activity.finish();
                }
                break;
            case PAGE_TYPE_GUIDE://引导下载页
                if (lifeStage == PAGE_LIFE_OPEN) {
                    // Resolved once; if the service is unavailable the field stays null and the
                    // next call tries again.
                    if (mGuideClass == null) {
                        AppDataService appDataService = (AppDataService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.APP_DATA);
                        if (appDataService != null) {
                            mGuideClass = appDataService.getPageClass(PageClassTypeEnum.GUIDE);
                        }
                    }
                    Intent intent = new Intent(activity, mGuideClass);
                    settingPara(intent, params);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
        }
    }


    private void pureRnRuntime(Activity activity) {
        // Asks the RN service, if one is registered, to run the PURE_RN_RUNTIME action with this
        // activity; without the service nothing happens.
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.doAction(RNActionTypeEnum.PURE_RN_RUNTIME, activity, null, null);
        }
    }

    /**
     * Static and public, so it can be set before any switch call; when it is null, the main page
     * goes through the ARouter path.
     */
    public static Class mMainActivityClass;
    public Class mGuideClass;

    private void settingPara(Intent intent, PageParam[] params) {
        if (null != params) {
            if (params.length != 0) {
                for (PageParam pageParam : params) {
                    // Unlike the main-page branch, null entries, empty keys and non-String values
                    // are skipped silently rather than reported.
                    if (null != pageParam && !TextUtils.isEmpty(pageParam.key) && pageParam.value instanceof String) {
                        intent.putExtra(pageParam.key, (String) pageParam.value);
                    }
                }
            }
        }
    }
}
