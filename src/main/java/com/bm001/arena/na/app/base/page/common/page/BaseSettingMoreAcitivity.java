/*
 * Builds the "more" settings page. It has a version row with an update action, an optional header
 * showing a download QR code, and a list of menu rows. The rows are built in code, filtered by
 * name and extended by subclasses. onCreate must run initView before showPermissionItem, because
 * the row container is looked up there. The QR source depends on the build: custom-shell builds
 * render a fixed URL as a QR bitmap locally. JZJ builds fetch an image URL from the server on a
 * background thread and load it with Glide.
 */
package com.bm001.arena.na.app.base.page.common.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.bean.SettingItemData;
import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.base.holder.setting.SettingItemHolder;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.web.WebService;
import com.bm001.arena.thread.ThreadManager;
import com.bm001.arena.util.AppUtils;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.util.qrcode.QRCodeUtil;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSettingMoreAcitivity extends ArenaBaseActivity {

    private LinearLayout mLlItemContainer;
    private ImageView mIvDownloadQrcode;

    private String mDownloadQrcodeUrl;

    /**
     * True for the JZJ and custom-shell builds; only these show the download header.
     */
    private boolean mShow;

    private int mEmployeeTotal;

    public static boolean mRefreshPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_more);

        initView();
        showPermissionItem();

        // Custom shells use a configured URL at once, while JZJ builds must fetch theirs first.
        // Other builds leave the QR image empty.
        if (ConfigConstant.isJZJCustomShell()) {
            mDownloadQrcodeUrl = BasisConfigConstant.JZJ_SHELL_APK_DOWNLOAD_URL;
            showData();
        } else if (ConfigConstant.isBm001JZJApp() || isJZJMode()) {
            loadData();
        }
    }

    private void initView(){
        findViewById(com.bm001.arena.basis.R.id.iv_page_back).setOnClickListener(view -> finish());
        ((TextView) findViewById(com.bm001.arena.basis.R.id.tv_page_title)).setText("更多");

        mIvDownloadQrcode = findViewById(R.id.iv_download_qrcode);
        ((TextView) findViewById(R.id.tv_download_hint)).setText(String.format("扫码下载%sAPP", AppUtils.getAppName(this)));

        mShow = ConfigConstant.isBm001JZJApp() || ConfigConstant.isJZJCustomShell() || isJZJMode();

        findViewById(R.id.ll_head_container).setVisibility(mShow ? View.VISIBLE : View.GONE);

        ((TextView) findViewById(R.id.tv_app_version)).setText("V" + AppUtils.getVersionName(this));
        // A tap runs the normal update check. A long press opens the popup for choosing the update
        // mode.
        View updateBtn = findViewById(R.id.ll_update_btn);
        updateBtn.setOnClickListener(v -> AppManager.getInstance().checkAppUpdate());
        // Returning true consumes the long press, so the release delivers no click and only the
        // chooser opens.
        updateBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showUpdateChoose();
                return true;
            }
        });

        mLlItemContainer = findViewById(R.id.ll_container);
    }

    /**
     * Fetches the QR image URL on the long pool and returns to the UI thread. If the fetch fails,
     * the previous URL, null by default, is kept and showData draws nothing. The isFinishing check
     * skips drawing onto a page that is being closed.
     */
    private void loadData() {
        ThreadManager.getLongPool().execute(() -> {
            final SimpleResponseData<String> data = BizNetworkHelp.getInstance().postHttp("/core/appversion/downloadUrl", String.class);
            if (data != null && data.data != null) {
                mDownloadQrcodeUrl = data.data;
            }

            runOnUiThread(() -> {
                if (!isFinishing()) {
                    showData();
                }
            });
        });
    }

    /**
     * Rebuilds the menu rows from scratch. Help appears only in JZJ modes and feedback always.
     * Push settings, privacy policy and restart appear for JZJ, G00001 or JZJ-mode builds.
     */
    private void showPermissionItem() {
        mLlItemContainer.removeAllViews();

        List<String> filterMenus = getFilterMenus();

        List<SettingItemData> data = new ArrayList<>(7);

        if (ConfigConstant.isBm001JZJApp() || isJZJMode()) {
            SettingItemData helpCenterItem = new SettingItemData(false, "帮助", "", "", true);
            helpCenterItem.click = () -> {
                WebService webService = (WebService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.WEB);
                if (webService != null) {
                    webService.requestOpenPage("helpCenter", "帮助中心", null, null);
                }
            };
            data.add(helpCenterItem);
        }

        SettingItemData opinionItem = new SettingItemData(false, "意见反馈", "", "", true);
        opinionItem.click = () -> ARouter.getInstance().build("/jzj/Feedback").navigation();
        data.add(opinionItem);

        if (ConfigConstant.isBm001JZJApp() || ConfigConstant.isG00001App() || isJZJMode()) {
            SettingItemData messageSettingItem = new SettingItemData(false, "推送消息设置", "", "", false);
            messageSettingItem.click = () -> ARouter.getInstance().build("/baseApp/NotificationSetting").navigation();
            data.add(messageSettingItem);

            final SettingItemData privacyPolicyItem = new SettingItemData(false, "隐私政策", "", "", true);
            privacyPolicyItem.click = () -> ARouter.getInstance().build("/baseApp/normalWebView")
                    .withString("title", "隐私政策")
                    .withString("url", ConfigConstant.getInstance().mPrivacyPolicy).navigation();
            data.add(privacyPolicyItem);

            final SettingItemData restartItem = new SettingItemData(false, "重启APP", "", "", true);
            // Restarting here means updating the mini-app bundle and then quitting the app.
            restartItem.click = () -> UpdateModeChoosePopup.updateBundle();
            data.add(restartItem);
        }

        // Drops every built-in row whose left text equals a name from getFilterMenus. For example,
        // returning ["意见反馈"] removes the feedback row.
        List<SettingItemData> filterData = new ArrayList<>();
        for (SettingItemData d : data) {
            boolean find = false;
            for (String name : filterMenus) {
                if (name.equals(d.leftText)) {
                    find = true;
                }
            }
            if (!find) {
                filterData.add(d);
            }
        }

        // Rows from getOtherConfig are appended after filtering, so the filter never removes them.
        List<SettingItemData> otherData = getOtherConfig();
        if (otherData != null) {
            filterData.addAll(otherData);
        }

        for (SettingItemData d : filterData) {
            SettingItemHolder settingItemHolder = new SettingItemHolder();
            mLlItemContainer.addView(settingItemHolder.getRootView());
            settingItemHolder.setData(d);
        }
    }

    /**
     * Default is an empty list, which keeps every built-in row.
     */
    protected List<String> getFilterMenus() {
        return new ArrayList<String>(0);
    }


    private void showUpdateChoose() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asCustom(new UpdateModeChoosePopup(this))
                .show();
    }

    /**
     * Does nothing while the URL is empty. Custom shells draw a 300×300 QR bitmap of the URL, and
     * JZJ builds treat the URL as an image to load.
     */
    private void showData() {
        if (!TextUtils.isEmpty(mDownloadQrcodeUrl)) {
            if (ConfigConstant.isJZJCustomShell()) {
                mIvDownloadQrcode.setImageBitmap(QRCodeUtil.createQRImage(mDownloadQrcodeUrl, 300, 300, 2));
            } else if (ConfigConstant.isBm001JZJApp() || isJZJMode()) {
                Glide.with(UIUtils.getContext()).load(mDownloadQrcodeUrl).into(mIvDownloadQrcode);
            }
        }
    }

    protected abstract boolean isJZJMode();

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Null default means no extra rows are added.
     */
    protected List<SettingItemData> getOtherConfig() {
        return null;
    }
}
