/*
 * Holds app-wide configuration in two layers. The static layer has the environment state
 * (production flag, server URLs, env id), which switchEnv rewrites as a group, plus constant
 * groups for storage keys, events, request codes and share types. The per-instance layer has
 * settings such as theme colour, project ids and network state. Network changes flow in two steps:
 * setNetType records the type without notifying anyone, then setNet notifies registered callbacks
 * only when the online flag actually flips, dropping single-use callbacks afterwards. Project-type
 * checks compare a prefix against the fixed code "brand_main", and
 * configBusinessAllianceRequestUrl moves selected OkHttp requests from the API host to the gateway
 * host.
 */
package com.bm001.arena.android.config;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.bm001.arena.android.config.net.NetType;
import com.bm001.arena.android.config.net.NetworkStatusCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * BasisConfigConstant
 */
public abstract class BasisConfigConstant {

    /**
     * 是否生产环境  （切换环境会重置这个参数）
     */
    public static boolean isProductionEnv = true;


    // 环境管理
    public static String SERVER_URL = "https://cloudapi.vendor.example"; //服务请求
    /**
     * Built when the class loads, from the SERVER_URL value above, and again by switchEnv from the
     * new SERVER_URL. Static initializers run in declaration order, so SERVER_URL must stay above
     * this line.
     */
    public static String SERVER_FW_URL = SERVER_URL + "/fw"; //fw服务请求

    /**
     * These are the ids switchEnv understands. "14" (release) and "18" (gray) both set
     * isProductionEnv to true. Any other non-empty id selects a test host, and an id ending in
     * "-0", such as "16-0", selects the dev gateway instead.
     */
    public static final String ENV_ID_RELEASE = "14";
    public static final String ENV_ID_DEBUG = "16";
    public static final String ENV_ID_DEVELOP = "16-0";
    public static final String ENV_ID_GRAY = "18";

    /**
     * 当前env id
     */
    public static String ENV_ID_VALUE = isProductionEnv ? ENV_ID_RELEASE : ENV_ID_DEBUG;
    public static final String ENV_ID_SAVE_FILE = "envid.txt";

    public static final String DEFAULT_COMPANY_ID = "G00001";

    public static final String BM001_LOG_TAG = "BM001_LOG";

    public static final String HTTP_LOG_TAG = "okhttp";

    public static final int PAGE_LIMIT_QUERY_SIZE = 10; // 最大分页数

    public static final String ACTION_PAY_RESULT = "com.bm001.arena.wxpayResult";

    /**
     * 是否测试环境
     */
    public static boolean isTestEnv() {
        // Returns a fixed false. It reads neither isProductionEnv nor ENV_ID_VALUE, so switchEnv
        // does not change its answer.
        return false;
    }

    /**
     * Fixed false, even after switchEnv("18") has set isProductionEnv to true.
     */
    public static boolean isGrayEnv() {
        return false;
    }


    /**
     * Fixed false, independent of the env id passed to switchEnv.
     */
    public static boolean isReleaseEnv() {
        return false;
    }
    // 环境管理 end


    /**
     * 服务协议
     */
    public String mUserServerProtocol = "https://oss.vendor.example/aunt/aunt-manage-service.html";
    /**
     * 隐私协议
     */
    public String mPrivacyPolicy = "http://oss.vendor.example/ejz/jzj-static/agreement/privacy-manage-text.html";

    /**
     * The app flag "brand_main" is formatted into each URL once, at class load. For example, the
     * grey logo resolves to ".../jzjShell/logo/brand_main_grey.png".
     */
    public static final String JZJ_SHELL_APK_DOWNLOAD_URL = String.format("https://oss.vendor.example/static/association/download/appaly-zhengzhou/index.html?appFlag=%s", "brand_main");
    public static final String JZJ_SHELL_APK_LOGO = String.format("https://oss.vendor.example/ehomeresource/jzjShell/logo/%s.png", "brand_main");
    public static final String JZJ_SHELL_APK_LOGO_GREY = String.format("https://oss.vendor.example/ehomeresource/jzjShell/logo/%s_grey.png", "brand_main");

    public static Request configBusinessAllianceRequestUrl(Request request) {
        synchronized (request) {
            String tempUrl = request.url().toString();
            if (tempUrl.contains(Api.league_bussiness) || tempUrl.contains(Api.brand_bff_owner)) {
                // Only the production API host literal is replaced. A matching path on a test or
                // dev host keeps its host, though the request is still rebuilt.
                String newUrl = tempUrl.replace("https://cloudapi.vendor.example", "https://cloudgateway.vendor.example");
                return request.newBuilder().url(newUrl).build();
            }
            // Non-matching requests come back as the same instance, so callers can compare by
            // identity to tell whether a rewrite happened.
            return request;
        }
    }

    /**
     * Although Api is a non-static inner class, its members are compile-time constants, so
     * BasisConfigConstant.Api.league_bussiness can be read without any instance.
     */
    public class Api {
        public static final String test_url = "https://cloudgateway-test1.devp.vendor.example/";
        public static final String league_bussiness = "/league-business";
        public static final String brand_bff_owner = "/brand-bff-owner";
    }

    /**
     * 通过网络图片拼装的本地图片名称设置特殊规则需要拼装的字符串
     */
    public static String joinImageUrlByProjectName(String oldUrl, String projectName) {
        return String.format("%s%s_%s.png", oldUrl, projectName, "brand_main");
    }

    /**
     * 通过网络图片拼装的本地图片名称设置特殊规则需要拼装的字符串
     */
    public static String joinImageUrlByProjectNameByWebp(String oldUrl, String projectName) {
        return String.format("%s%s_%s.webp", oldUrl, projectName, "brand_main");
    }

    /**
     * checkProjectTag tests the prefix against "brand_main", so "jzhomeland_" never matches and
     * this returns false.
     */
    public static boolean isJZHomelandApp() {
        return checkProjectTag("jzhomeland_");
    }

    /**
     * 判断是否自定义壳包
     */
    public static boolean isJZHomelandCustomShell() {
        // Fixed false, not derived from the project tag.
        return false;
    }

    /**
     * 判断是否自定义壳包
     */
    public static boolean isJZJCustomShell() {
        return false;
    }

    /**
     * Returns true, because "brand_main" starts with "brand_".
     */
    public static boolean isBrandApp() {
        return checkProjectTag("brand_");
    }

    /**
     * 判断是否为福利家政的app
     */
    public static boolean isBm001JZJApp() {
        // Fixed false. This is also what makes the mDefaultPackageName initializer choose
        // "com.bm001.ehome".
        return false;
    }

    /**
     * Returns false, because "brand_main" does not start with "partner_".
     */
    public static boolean isPartnerApp() {
        return checkProjectTag("partner_");
    }

    public static boolean isEhomeApp() {
        return false;
    }

    /**
     * 是否后台关怀的项目app
     */
    public static boolean isG00001App() {
        // Fixed true, whatever the project tag.
        return true;
    }

    /**
     * Passing ProjectTag.ehome to checkProjectTag yields false, which agrees with the fixed false
     * from isEhomeApp.
     */
    public static class ProjectTag {
        public static final String ehome = "ehome_";
    }

    /**
     * Poster request locations: 0 is the default and 1 is the find-aunt screen. A caller passes
     * one of these to choose which poster set is requested.
     */
    public static class BizConfig {
        /**
         * 获取海报报表位置默认值
         */
        public static final int POSTER_REQUEST_LOCATION_DEFAULT = 0;
        /**
         * 当前位置找阿姨值
         */
        public static final int POSTER_REQUEST_LOCATION_FIND_AUNT = 1;
    }

    public static class DataType {
        /**
         * 国籍type值
         */
        public static final int contry = 1;
        /**
         * 民族type值
         */
        public static final int nation = 2;
    }

    /**
     * The data-source values (0, 1) and the search-mode values (2 to 4) do not overlap, so a
     * single int cannot be read as both a source and a mode.
     */
    public static class DataChooseConfig {
        /**
         * 查询方式
         */
        public static final int data_source_to_query = 0;
        public static final int data_source_to_param = 1;
        /**
         * 搜索模式
         */
        public static final int search_mode_single = 2; //单选
        public static final int search_mode_multiple = 3; //多选
        public static final int search_mode_pre_choose = 4; //选中项目
    }

    public static class ActivityRequest {
        /**
         * 请求类型key
         */
        public static final String REQUEST_CODE_KEY = "reqeustCode";
        /**
         * 请求原生开启一个container页面需要回传数据，例如选择数据等
         */
        public static final int REQUEST_CODE_OPEN_RN_NEED_RETURN_PARAM = 101;
        /**
         * 原生container页面返回数据封装key值
         */
        public static final String RESPONSE_DATA_OPEN_RN_NEED_RETURN_PARAM = "rnReturnParam";
    }

    /**
     * 友盟 分享类型
     */
    public class ShareType {
        /**
         * Integer codes for the kind of content being shared, from 1 (image) to 4 (web).
         */
        public static final int IMAGE = 1;
        public static final int TEXT = 2;
        public static final int SP = 3;
        public static final int WEB = 4;
    }

    /**
     * 友盟 分享平台参数
     */
    public class SharePlatform {
        /**
         * Each platform constant's value equals its own name, so these strings can be compared
         * directly against platform names received as text.
         */
        public static final String HTML = "HTML";
        public static final String NONE = "NONE";
        public static final String QRCODE = "QRCODE";
        public static final String SAVE = "SAVE";
        public static final String MSM = "MSM";
        public static final String WEIXIN = "WEIXIN";
        public static final String WEIXIN_CIRCLE = "WEIXIN_CIRCLE";
    }

    /**
     * 服务器响应状态
     */
    public static class ResponseStatus {
        /**
         * Server status is matched as a string: "ok" means success and "fail" means failure.
         */
        public static final String SUCCESS = "ok";
        public static final String FAIL = "fail";
    }

    /**
     * app图片
     */
    public class Image {
        public static final String DEFAULT_SHOP_ICON = "http://oss.vendor.example/arena/arenaimg/prod/defaultIcon/defaultShop.png";
    }

    /**
     * 事件订阅消息url
     */
    public class EventConstant {

        /**
         * Private prefix for event names. Being final and a constant expression, it is folded into
         * SHARE_TEXT_TO_WXWORK, which becomes "basis_event_share_text_to_wxwork".
         */
        private final static String BASIS_TAG = "basis_event_";

        /**
         * 通过接口分享到企业微信事件消息
         */
        public final static String SHARE_TEXT_TO_WXWORK = BASIS_TAG + "share_text_to_wxwork";
    }

    /**
     * 网络状态变化接口
     */
    private List<NetworkStatusCallback> mNetworkStatusCallbackList = new ArrayList<>(2);

    //app内容图片drawable ic_launcher_round资源ID
    public int appLogoResId;
    /**
     * 框架sharePerferce Key
     */
    public class SPKey {
        /**
         * share data 设置文件保存名
         */
        public static final String FILE_NAME = "share_data";
        /**
         * 用户信息
         */
        public static final String USER_INFO = "USER_INFO";

        public static final String GUIDE_ONE = "GUIDE_ONE";
        /**
         * 上一次登录的账号
         */
        public final static String EXIST_LOGIN_ACCOUNT = "exist_login_account";
        /**
         * 存储隐私协议是否阅读
         */
        public final static String PRIVACY_READ = "privacy_read_flag";

        /**
         * 小程序扫码跳入app
         */
        public final static String SCHEME_INFO = "schemeInfo";

        /**
         * 选中的门店信息
         */
        public final static String MAIN_SHOP = "mainShop";

        /**
         * 用户友盟推送token
         */
        public static final String USER_UM_DEVICE_TOKEN = "USER_UM_DEVICE_TOKEN";

        /**
         * rn缓存keys
         */
        public static final String RN_CACHE_KEYS = "rnCacheKeys";
        /**
         * 用户手动输入公司ID
         */
        public static final String DEBUG_COMPANY_ID = "debugCompanyId";

        /**
         * rn的版本
         */
        public static final String DOWNLOAD_RN_VERSION = "downloadRNVersion";

        /**
         * 打开rn调试模式
         */
        public static final String OPEN_RN_DEBUG_MODE = "openRnDebugMode";

        /**
         * RN不同子包的版本
         */
        public static final String DOWNLOAD_RN_SUBPACKAGE_VERSION = "downloadRNSubpackageVersion";

        public static final String TEST_RN_KIT = "testRnKit";

        /**
         * 蒲公英是否检测到新版本
         */
        public final static String PGY_BUILD_UPDATED = "pgyBuildUpdated";

        /**
         * crash标志key
         */
        public static final String CRASH_KEY = "crash_key";

        /**
         * 当前收到的推送列表
         */
        public static final String OFF_LINE_PUSH_MESSAGE = "offLinePushMessage";

        /**
         * 乐播是否开启投屏能力
         */
        public static final String LELINK_ENABLE = "lelinkEnable";

        //乐播上一次投屏的设备列表
        public static final String LELINK_LAST_DEVICES = "lelinkLastDevices";

        /**
         * 是否开启应用内息屏通知能力
         */
        public static final String APP_INNER_NOTIFI_ENABLE = "appInnerNotifiEnable";

        /**
         * RN配置中心 是否使用js资源缓存
         */
        public static final String CB_USE_ASSET_JS_BUNDLE = "useAssetJsBundle";

        /**
         * RN配置中心 是否使用分包runtime
         */
        public static final String CB_USE_SUBPACKAGE_RUNTIME = "useSubpackageRuntime";
        /**
         * RN支持function组件的版本配置
         */
        public static final String RN_VERSION_FUNCTION = "rnVersionFunction";

        public static final String REQUEST_OPEN_LOGINPAGE = "requestOpenLoginPage";
        /**
         * 第一次启动app
         */
        public static final String NEW_INSTALL = "newInstall";

        /**
         * 标记是否是快送
         */
        public static final String QUICK_APP = "quickApp";

        /**
         * RN升级后的版本号
         */
        public static final String RN_UPDATE_LAST_VERSION = "rnUpdateLastVersion";

        /**
         * 保存从登录页切后台时间
         */
        public static final String MIAN_PAGE_ON_BACK_TIME = "mianPageOnBackTime";

        public static final String MESSAGE_GOTO_ROUTE_CONFIG_DATA = "messageGotoRouteConfig";

        /**
         * 离线模块化配置
         */
        public static final String SUBPACKAGE_MOUDULE_ROUTER_CONFIG = "subpackageMouduleRouterConfig";

        /**
         * 阿姨自定义主题色json
         */
        public static final String AUNT_RESUME_THEME = "aunt_resume_theme";

        /**
         * 保存登出的202动态页面标记
         */
        public static final String LOGOUT_202_PAGE_FLAG = "logout202Code";
    }

    /**
     * SUBPACKAGE_MOUDULE_ROUTER_CONFIG below has the same string value as
     * SPKey.SUBPACKAGE_MOUDULE_ROUTER_CONFIG, so keeping the two in step keeps both lookups on one
     * name.
     */
    public class DBKey {
        /**
         * 缓存国籍数据
         * 清关闭app重开不会丢失
         */
        public static final String CONTRY = "contry";
        /**
         * 缓存民族数据
         * 退关闭app重开不会丢失
         */
        public static final String NATION = "nation";

        /**
         * app启动广告页图片数据
         */
        public static final String APP_LAUNCH_ADVERTISING = "appLaunchAdvertising";

        /**
         * rn 地址库数据录入
         */
        public static final String RN_ADDRESS_DATA_KEY = "AddressChooser";

        /**
         * 地址信息缓存key
         */
        public static final String ADDRESS_DATA_KEY = "addressData";

        /**
         * 阿姨表单合同rn缓存key
         */
        public static final String RN_AUNT_FORM_CONTRACT = "AuntCommonOption";

        /**
         * 阿姨表单合同缓存key
         */
        public static final String AUNT_FORM_CONTRACT = "auntFormContract";

        /**
         * 阿姨列表搜索key
         */
        public static final String AUNT_SEARCH_HISTORY = "auntSearchHistory";

        /**
         * 线索列表搜索key
         */
        public static final String CLUE_SEARCH_HISTORY = "clueSearchHistory";

        /**
         * 邀约位置基础信息
         */
        public static final String INVITE_ACTIVE = "inviteActive";

        /**
         * 上次登录的账号
         */
        public final static String LOGIN_ACCOUNT = "LoginAccount";

        /**
         * RN判断权限权限rolePermission
         */
        public final static String ROLE_PERMISSION = "RolePermission";

        /**
         * 工作台自定义菜单配置缓存
         */
        public final static String WORKSPACE_CUSTOM_MENU_CONFIG = "workspaceCustomMenuConfig";

        /**
         * 离线模块化配置
         * 清关闭app重开不会丢失
         */
        public static final String SUBPACKAGE_MOUDULE_ROUTER_CONFIG = "subpackageMouduleRouterConfig";

        /**
         * 工作台自定义菜单缓存
         */
        public final static String WORKSPACE_CUSTOM_MENU = "workspaceCustomMenu";

        /**
         * rn缓存的自定义配置key
         */
        public static final String CACHE_KEY_RN_CUSTOM_CONFIG = "rn_custom_config";
    }

    /**
     * Broadcast action and extra keys for RN callbacks. A receiver reads "message" and "success"
     * from the intent carrying ACTION_RN_CALLBACK.
     */
    public class ReceiverAction {
        /**
         * RN 回调事件Action
         */
        public static final String ACTION_RN_CALLBACK = "com.bm001.arena.rn.pg.bm.module.callbackReceiver";
        /**
         * RN回调信息内容
         */
        public static final String ACTION_RN_CALLBACK_DATA_MESSAGE = "message";
        /**
         * RN回调是否成功
         */
        public static final String ACTION_RN_CALLBACK_DATA_SUCCESS = "success";
    }

    /**
     * Cache type and entry names used as string keys.
     */
    public static class Cache {
        public static final String CACHE_TYPE_SESSION = "cache_type_session";
        public static final String CLUE_DEMAND_DATA = "clue_demand_data";
    }

    public static class HttpHeaderKey {
        /**
         * "Authorization" is the standard HTTP header name, so the token is sent in that header.
         */
        public final static String TOKEN = "Authorization";
    }

    /**
     * 异常类型
     */
    public static class ExceptionType {
        /**
         * Labels used to classify reported exceptions by source: update, crash, network, native
         * Android, RN, and media upload.
         */
        public static final String UPDATE = "UpdateException";
        public static final String CRASH = "CrashException";
        public static final String NETWORK = "NetworkException";
        public static final String ANDROID = "NativeException";
        public static final String RN = "RNException";
        //上传媒体文件出现异常，例如上传图片ossKey未获取成功
        public static final String MEDIA = "MediaException";
    }

    /**
     * 通知消息通道
     */
    public static class Notification {
        /**
         * 声网通知渠道id
         */
        public static final String CHANNEL_ID_APP_RUNTIME = "appRuntimeNotification";
        /**
         * 声网通知通道名
         */
        public static final String CHANNEL_NAME_APP_RUNTIME = "常驻通知栏";
        /**
         * 声网通知id
         */
        public static final int NOTIFICATION_ID_APP_RUNTIME = 2;
        /**
         * 友盟推送渠道id
         */
        public static final String CHANNEL_ID_UM_PUSH = "umeng_msg";
        /**
         * 友盟推送通道名
         */
        public static final String CHANNEL_NAME_UM_PUSH = "推送消息";
        /**
         * 友盟推送通知id
         */
        public static final int NOTIFICATION_ID_UM_PUSH = 3;
    }

    /**
     * Field names read from the stored user-info data: company, shop, and IM account and token.
     */
    public static class JZJUserInfoKey {
        /**
         * 阿姨别名
         */
        public final static String AUNT_CALL_NAME = "auntCallName";

        /**
         * 公司编号
         */
        public final static String COMPANY_ID = "companyId";

        /**
         * im账号
         */
        public final static String IM_ACCID = "imAccid";

        /**
         * im token
         */
        public final static String IM_TOKEN = "imToken";

        /**
         * 门店信息
         */
        public final static String SHOP_INFO = "shopInfo";

        /**
         * 门店编号
         */
        public final static String SHOP_CODE = "shopCode";
    }

    /**
     * 主题色
     */
    public String mMainThemeColor = "";

    /**
     * Color.parseColor throws IllegalArgumentException for formats it does not know, and the catch
     * leaves mMainThemeColorValue at its previous value. The mMainThemeColor string is not
     * touched, so the two fields can disagree after this call.
     */
    public void setMainThemeColorValue(String colorValue) {
        try {
            mMainThemeColorValue = Color.parseColor(colorValue);
        } catch (Exception e) {
            // 颜色格式无效时保留原值
        }
    }

    /**
     * Parsed once for each new instance, giving a default colour until setMainThemeColorValue
     * succeeds with a valid value.
     */
    public int mMainThemeColorValue = Color.parseColor("#3271F6");

    public String mCompanyId = "";

    /**
     * 平台主键值
     */
    public int mKeyId = 0;

    /**
     * RN main bundle模块名
     */
    public String mRNMainModuleName = "RN_Main";

    /**
     * 是否需要自动更新  默认需要
     */
    public boolean mNeedAutoUpdate = true;

    public int mProjectId = 36; //固定一个id值

    /**
     * app图标
     */
    public int mLogicIconId = 0;

    /**
     * 是否需要IM
     */
    public boolean mNeedIm = false; //默认是没有IM的

    /**
     * Starts as true, so a first setNet(false) counts as a change and notifies callbacks, while a
     * first setNet(true) notifies no one.
     */
    public boolean mIsNet = true; //默认有网
    public NetType mNetType = NetType.NONE; //默认是没有网络类型

    /**
     * Callbacks are told only when the flag flips and at least one is registered. mIsNet is still
     * the old value while they run, and the new value is passed as the argument. mNetType is
     * passed as it stands, so call setNetType first if callbacks need the matching type.
     */
    public void setNet(boolean isNet) {
        if (mIsNet != isNet && mNetworkStatusCallbackList.size() != 0) {
            List<NetworkStatusCallback> networkStatusCallbackList = new ArrayList<>(mNetworkStatusCallbackList.size());
            // A disabled callback is not called but stays registered, unless it is single-use.
            // Example: A is enabled and reusable, B is enabled and single-use, C is disabled and
            // single-use. A flip calls A and B, and the list then holds only A.
            for (NetworkStatusCallback callback : mNetworkStatusCallbackList) {
                if (callback.isEnable()) {
                    callback.networkChange(isNet, mNetType);
                }
                if (!callback.isSingleUse()) {
                    networkStatusCallbackList.add(callback);
                }
            }
            // The list is rebuilt from the survivors after the loop rather than edited during
            // iteration, and it keeps the original registration order.
            mNetworkStatusCallbackList.clear();
            mNetworkStatusCallbackList.addAll(networkStatusCallbackList);
        }
        // Assigned even when nothing changed, and this happens after notification.
        mIsNet = isNet;
    }

    /**
     * Only stores the type and notifies no one. A type change without an online/offline flip never
     * reaches callbacks.
     */
    public void setNetType(NetType netType) {
        mNetType = netType;
    }

    /**
     * 注册网络状态改编回调
     *
     * @param networkStatusCallback
     */
    public void registerNetworkStatusCallback(NetworkStatusCallback networkStatusCallback) {
        // There is no duplicate check, so the same callback registered twice is notified twice on
        // each flip.
        mNetworkStatusCallbackList.add(networkStatusCallback);
    }


    /**
     * Shared by all instances. switchEnv clears it to null.
     */
    public static String RouteUrl;

    /**
     * 切换环境组件
     *
     * @param envId
     */
    public void switchEnv(String envId) {
        // TextUtils.isEmpty covers both null and "", and either leaves all environment fields
        // unchanged.
        if (TextUtils.isEmpty(envId)) {
            return;
        }

        // Gray counts as production here, so it uses the production host.
        isProductionEnv = ENV_ID_RELEASE.equals(envId) || ENV_ID_GRAY.equals(envId);
        // Example traces: "14" or "18" gives the production API host; "16-0" is non-production and
        // ends with "-0", so it gives the dev gateway; "16" or any other unknown id gives the test
        // API host.
        SERVER_URL = isProductionEnv
                ? "https://cloudapi.vendor.example"
                : (envId.endsWith("-0")
                ? "https://cloudgateway-dev1.devp.vendor.example/ehome-cloud"
                : "https://cloudapitest.vendor.example"); //服务请求
        // This must be recomputed here, because the static initializer built the earlier value
        // from the old SERVER_URL only once.
        SERVER_FW_URL = SERVER_URL + "/fw"; //fw服务请求
        // Stores the raw id, including ids the URL logic does not know, such as "20".
        ENV_ID_VALUE = envId;
        // Although switchEnv is an instance method, every field it writes is static, so a switch
        // on any instance changes the environment for all of them.
        RouteUrl = null;
    }

    // 三方sdk配置信息

    /**
     * 三方 微信appid
     */
    public static String mWxAppId = "";

    /**
     * 三方 微信Secret
     */
    public static String mWxAppSecret = "";

    //账号公钥
    public String mPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCTOkOuxtD9f9SBsFellDJr8JTIRgDbihOpNeSx51T90L6Uy9iRDt25Vfr3pDb7bvceOqBxRLVwRF3JB6ho53rhrtFlU5kyyjDOLNvkemffogmYu8mRJ/J74cPeI6PmX/ab6TtV5z5MLR+OxxT2Cl+XEMq4dT4vY2VXpF5o0JIYEQIDAQAB";

    /**
     * app包名
     */
    public String mDefaultPackageName = isBm001JZJApp() ? "com.bm001.arena" : "com.bm001.ehome";

    /**
     * Holds whatever the last setForegroundActivity call passed, and stays null until that first
     * call.
     */
    protected static Activity mForegroundActivity = null;

    public static Activity getForegroundActivity() {
        return mForegroundActivity;
    }

    public static void setForegroundActivity(Activity foregroundActivity) {
        mForegroundActivity = foregroundActivity;
    }

    /**
     * 是否需要数据上传到应用市场
     */
    public boolean mNeedUploadAppStore = true;

    /**
     * 判断项目标识是否以指定前缀开头
     */
    public static boolean checkProjectTag(String tagPrefix) {
        // Tests whether the fixed code "brand_main" starts with the given prefix, so "brand_"
        // matches while "jzhomeland_" and "partner_" do not.
        return "brand_main".startsWith(tagPrefix);
    }

    /**
     * 企业微信讨论组分享-工作id
     */
    public static String weworkShareWorkId = "";

    /**
     * 企业微信讨论组分享-应用密钥
     */
    public static String weworkShareAppSecret = "";

    /**
     * 企业微信讨论组分享-agentId
     */
    public static String weworkShareAppAgentId = "";

    /**
     * Static and mutable like the other WeCom share fields, so one value is shared by every
     * instance. It stays "" until assigned.
     */
    public static String weworkShareAppSchema = "";

}
