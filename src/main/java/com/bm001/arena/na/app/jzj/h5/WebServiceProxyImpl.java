/*
 * ARouter-registered web service proxy that opens H5 pages in the "/h5/webView" screen and handles
 * that page's share action. initConfig sets up H5RouteHelper, and both requestOpenPage and the
 * share path look routes up through it. requestOpenPage maps the URL and, for help-center URLs,
 * attaches a right menu button whose actionType "helpCenterShare" comes back through pageAction.
 * pageAction then builds WeChat share buttons and shows a share popup on the main thread.
 */
package com.bm001.arena.na.app.jzj.h5;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.bean.user.MainShop;
import com.bm001.arena.na.app.base.page.common.h5.H5RouteHelper;
import com.bm001.arena.na.app.jzj.service.UserInfoServiceProxyImpl;
import com.bm001.arena.service.layer.web.MenuBtnItem;
import com.bm001.arena.service.layer.web.WebServiceProxy;
import com.bm001.arena.support.choose.share.ShareBtnData;
import com.bm001.arena.support.choose.share.ShareContentData;
import com.bm001.arena.support.choose.share.SharePopup;
import com.bm001.arena.util.UIUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This annotation lets ARouter locate this implementation by its path.
 */
@Route(path = RoutePathConfig.JZJ.web_service_proxy)
public class WebServiceProxyImpl implements WebServiceProxy {

    @Override
    public void initConfig() {
        H5RouteHelper.getInstance().init();
    }

    @Override
    public void init(Context context) {
    }


    @Override
    public boolean requestOpenPage(String requestUrl, String name, Map<String, Object> param, Activity activity) {
        // 判断是否为帮助中心单独出字段的地址
        boolean isHelperCenter = requestUrl.contains("helpCenter");
        boolean exist = ConfigConstant.isJZJCustomShell() && isHelperCenter;

        // 拼接ur地址
        String routePath = H5RouteHelper.getInstance().getH5Route(requestUrl);
        // A non-empty mapped route replaces the URL. Otherwise the URL passed in is kept.
        if (!TextUtils.isEmpty(routePath)) {
            requestUrl = routePath;
        }

        // The flag is added without inserting '?' or '&', so it joins onto whatever the URL ends
        // with.
        if (exist) {
            requestUrl += "appFlag=brand_main";
        }


        // 设置路由及参数
        MenuBtnItem rightMenuBtn = null;
        // Only help-center pages get the right menu button. Its actionType is routed back to
        // pageAction.
        if (isHelperCenter) {
            rightMenuBtn = new MenuBtnItem();
            rightMenuBtn.iconCode = "e8fe";
            rightMenuBtn.actionType = "helpCenterShare";
        }

        Postcard postcard = ARouter.getInstance().build("/h5/webView");
        boolean success = false;
        // The scheme decides which extras are set: remote URLs go under "intentUri", and local
        // files go under "loadFileUrl".
        if (requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) {
            postcard = postcard.withBoolean("isRemoteUrl", true)
                    .withString("intentUri", requestUrl);
            success = true;
        } else if (requestUrl.startsWith("file://")) {
            postcard = postcard.withBoolean("isRemoteUrl", false)
                    .withString("loadFileUrl", requestUrl);
            success = true;
        }

        // 打开页面
        if (success) {
            // These extras are shared by both remote and local pages, and param is passed through
            // unchanged.
            postcard = postcard.withString("intentName", name).withBoolean("mOpenExistBtn", false)
                    .withBoolean("iswholewebview", true)
                    .withObject("param", param);
            if (rightMenuBtn != null) {
                postcard.withSerializable("rightMenuBtn", rightMenuBtn);
            }
            // Navigation starts from the caller's activity.
            postcard.navigation(activity);
        }

        return success;
    }

    @Override
    public boolean pageAction(String actionType) {

        boolean handled = false;
        // Only "helpCenterShare" is handled, and anything else returns false. A null actionType
        // throws NullPointerException.
        if (actionType.equals("helpCenterShare")) {
            helperCenterShare();
            handled = true;
        }
        return handled;
    }

    /**
     * Builds the help-center share buttons and shows the share popup. Any exception thrown along
     * the way is swallowed, and then no popup appears.
     */
    private void helperCenterShare() {
        try {
            MainShop mainShop = UserInfoServiceProxyImpl.getShopInfo();
            // Without shop info, the method returns before building any popup.
            if (mainShop == null) {
                return;
            }
            String accordingLogoUrl;
            // The shop logo is used as the share image, with a fixed default when the logo is
            // empty.
            if (!TextUtils.isEmpty(mainShop.getLogoUrl())) {
                accordingLogoUrl = mainShop.getLogoUrl();
            } else {
                accordingLogoUrl = "https://static.example/ehomeresource/appimage/default_app_logo.png";
            }
            // The share link is the mapped helpCenter route, plus the same flag requestOpenPage
            // adds for the custom shell.
            String url = H5RouteHelper.getInstance().getH5Route("helpCenter");
            if (ConfigConstant.isJZJCustomShell()) {
                url = url + "appFlag=brand_main";
            }
            List<ShareBtnData> shareBtnList = new ArrayList<>(8);

            // Both buttons share the same title, text, image and link, and differ only in name,
            // icon and platform.
            ShareBtnData wechatFriendBtn = new ShareBtnData();
            wechatFriendBtn.name = "微信好友";
            wechatFriendBtn.icon = "https://static.example/ehomeresource/appimage/weixin.png";
            wechatFriendBtn.shareContentData = new ShareContentData();
            wechatFriendBtn.shareContentData.platform = "WEIXIN";
            wechatFriendBtn.shareContentData.shareType = 4;
            wechatFriendBtn.shareContentData.title = "帮助中心";
            wechatFriendBtn.shareContentData.content = "手把手教你学员APP系统的亮点功能，经营赚钱更轻松，工作管理更高效！";
            wechatFriendBtn.shareContentData.image = accordingLogoUrl;
            wechatFriendBtn.shareContentData.url = url;
            shareBtnList.add(wechatFriendBtn);

            ShareBtnData wechatMomentsBtn = new ShareBtnData();
            wechatMomentsBtn.name = "微信朋友圈";
            wechatMomentsBtn.icon = "https://static.example/ehomeresource/appimage/pengyouquan.png";
            wechatMomentsBtn.shareContentData = new ShareContentData();
            wechatMomentsBtn.shareContentData.platform = "WEIXIN_CIRCLE";
            wechatMomentsBtn.shareContentData.shareType = 4;
            wechatMomentsBtn.shareContentData.title = "帮助中心";
            wechatMomentsBtn.shareContentData.content = "手把手教你学员APP系统的亮点功能，经营赚钱更轻松，工作管理更高效！";
            wechatMomentsBtn.shareContentData.image = accordingLogoUrl;
            wechatMomentsBtn.shareContentData.url = url;
            shareBtnList.add(wechatMomentsBtn);

            if (shareBtnList.size() == 0) {
                return;
            }

            // 主线程中弹起分享浮层
            UIUtils.runInMainThread(() -> {
                // 打开分享选择
                Activity currActivity = ArenaBaseActivity.getForegroundActivity();
                // The foreground activity is read when the main-thread task runs. The popup is
                // freed on dismiss, cannot be dragged and does not close on an outside touch.
                new XPopup.Builder(currActivity).isDestroyOnDismiss(true)
                        .moveUpToKeyboard(false)
                        .autoFocusEditText(false)
                        .dismissOnTouchOutside(false)
                        .enableDrag(false)
                        .asCustom(new SharePopup(currActivity, shareBtnList, "取消", 2, null, null)).show();
            });
        } catch (Exception ignore) {

        }

    }
}
