/*
 * Provides a debug screen, opened by route, for changing the backend environment, a company id, a
 * test web host and several runtime switches. Fields are prefilled from config and caches. The
 * four checkboxes write their cache entry as soon as they change, while the company id and
 * environment are applied only by save. The radio group's listener keeps mSelectEnvId in step with
 * the checked button, and save compares it with the running environment to choose between
 * switching company, doing nothing or confirming an environment switch. An environment switch
 * clears the logged-in user, stores the env id and asks the RN service to refresh its files before
 * the page closes.
 */
package com.bm001.arena.na.app.base.developer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.basis.application.ApplicationActivityLifecycle;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.R;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNActionTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;

/**
 * 调试页面
 */
@Route(path = RoutePathConfig.BaseApp.debug_env_switch)
public class DebugEnvSwitchActivity extends ArenaBaseActivity implements RadioGroup.OnCheckedChangeListener {

    private EditText mEtCompanyId;
    private EditText mEtIp;
    /**
     * Environment chosen on screen. It starts as the running environment and changes only through
     * onCheckedChanged.
     */
    private String mSelectEnvId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_env_switch);

        mEtIp = findViewById(R.id.et_ip);
        mEtCompanyId = findViewById(R.id.et_company_id);
        // Shows the company id currently in config, so save can tell whether it was edited.
        mEtCompanyId.setText(ConfigConstant.getInstance().mCompanyId);

        // Last host used for the web test page, or empty when none was stored.
        String oldIp = CacheApplication.getInstance().readSpCache("debug_http_host", String.class, "");
        mEtIp.setText(oldIp);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.tv_h5_test_page_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input does nothing: no page opens and nothing is stored.
                String ip = mEtIp.getText().toString().trim();
                if (TextUtils.isEmpty(ip)) {
                    return;
                }
                ARouter.getInstance().build("/h5/webView")
                        .withBoolean("isRemoteUrl", true)
                        .withString("intentUri", ip)
                        .navigation();
                // Stored after navigating, so the field is prefilled with this host the next time
                // the screen opens.
                CacheApplication.getInstance().refreshSpCache("debug_http_host", String.class, ip, true);
            }
        });
        RadioGroup radioGroup = findViewById(R.id.rg_env_switch);
        // The listener is set before check(...) below, so the initial check also runs
        // onCheckedChanged and sets mSelectEnvId to the same current value.
        radioGroup.setOnCheckedChangeListener(this);
        mSelectEnvId = BasisConfigConstant.ENV_ID_VALUE;
        // An env id that matches none of the four cases leaves no button checked, and mSelectEnvId
        // then keeps the current value.
        switch (BasisConfigConstant.ENV_ID_VALUE) {
            case BasisConfigConstant.ENV_ID_DEBUG:
                radioGroup.check(R.id.rb_env_test);
                break;
            case BasisConfigConstant.ENV_ID_RELEASE:
                radioGroup.check(R.id.rb_env_online);
                break;
            case BasisConfigConstant.ENV_ID_DEVELOP:
                radioGroup.check(R.id.rb_env_develop);
                break;
            case BasisConfigConstant.ENV_ID_GRAY:
                radioGroup.check(R.id.rb_env_gray);
                break;
        }

        // RN debug mode defaults to on when nothing is stored.
        Boolean openRnDebugMode = CacheApplication.getInstance().readSpCache("openRnDebugMode", boolean.class, true);
        CheckBox cbOpenRnDebugMode = findViewById(R.id.cb_open_rn_debug_mode);
        cbOpenRnDebugMode.setChecked(openRnDebugMode);
        cbOpenRnDebugMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheApplication.getInstance().refreshSpCache("openRnDebugMode", boolean.class, isChecked, true);
            }
        });

        Boolean useAssetJsBundle = CacheApplication.getInstance().readSpCache("useAssetJsBundle", boolean.class, false);
        CheckBox cbUseAssetJsBundle = findViewById(R.id.cb_use_asset_js_bundle);
        cbUseAssetJsBundle.setChecked(useAssetJsBundle);
        cbUseAssetJsBundle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheApplication.getInstance().refreshSpCache("useAssetJsBundle", boolean.class, isChecked, true);
            }
        });

        // useSubpackageRuntime also defaults to on, while useAssetJsBundle above defaults to off.
        Boolean useSubpackageRuntime = CacheApplication.getInstance().readSpCache("useSubpackageRuntime", boolean.class, true);
        CheckBox cbUseRuntimePackage = findViewById(R.id.cb_use_subpackage_runtime);
        cbUseRuntimePackage.setChecked(useSubpackageRuntime);
        cbUseRuntimePackage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheApplication.getInstance().refreshSpCache("useSubpackageRuntime", boolean.class, isChecked, true);
            }
        });

        // testRnKit lives in the FastKV store rather than the SP cache, so it is read and written
        // there.
        Boolean testRnKit = CacheApplication.getInstance().readFastKVCache("testRnKit", boolean.class, false);
        CheckBox cbTestRnKit = findViewById(R.id.cb_test_rn_kit);
        cbTestRnKit.setChecked(testRnKit);
        cbTestRnKit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CacheApplication.getInstance().refreshFastKVCache("testRnKit", boolean.class, isChecked);
            }
        });
    }

    private void save() {
        String companyId = mEtCompanyId.getText().toString();
        // A non-empty company id that differs from config is stored in both the SP cache and
        // FastKV, whether or not the environment also changes.
        if (!TextUtils.isEmpty(companyId) && !companyId.equals(ConfigConstant.getInstance().mCompanyId)) {
            CacheApplication.getInstance().refreshSpCache("debugCompanyId", String.class, companyId, false);
            CacheApplication.getInstance().refreshFastKVCache("debugCompanyId", String.class, companyId);
        }
        // Handles an unchanged environment. If the id changed from config's value to another, the
        // company switch runs; if the id is empty or unchanged, only a toast shows. The return
        // keeps the confirm dialog from appearing.
        if (BasisConfigConstant.ENV_ID_VALUE.equals(mSelectEnvId)) {
            if (!TextUtils.isEmpty(companyId) && !companyId.equals(ConfigConstant.getInstance().mCompanyId)) {
                UIUtils.showToastShort("开始切换公司编号");
                switchCompanyId();
            } else {
                UIUtils.showToastShort("当前环境已经是");
            }
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);// 实例化一个对话框
        builder.setIcon(ConfigConstant.getInstance().appLogoResId);
        builder.setTitle("配置环境");
        builder.setMessage("当前环境已经配置完成，请重新登录，如果没有切换成功，请清除APP后台并重新打开APP！");
        // 设置“确定”按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // Only the positive button applies the switch: config is switched in memory first,
            // then seveEnv persists it and resets the RN files.
            public void onClick(DialogInterface dialog, int which) {
                // 重新修改对应环境
                ConfigConstant.getInstance().switchEnv(mSelectEnvId);
                seveEnv(mSelectEnvId);
            }
        });
        // 设置“取消”按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancel leaves config and caches as they were, and the on-screen selection is kept.
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * Clears the logged-in user's cache when the USER service is registered, then calls
     * AppManager's quickApp.
     */
    private void switchCompanyId() {
        UIUtils.showToastShort("清除当前用户信息");
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService != null) {
            userInfoService.clearLoginUserCache();
        }
        UIUtils.showToastShort("强制退出");
        AppManager.getInstance().quickApp();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids outside the four env buttons leave mSelectEnvId unchanged.
        if (checkedId == R.id.rb_env_test) {
            mSelectEnvId = BasisConfigConstant.ENV_ID_DEBUG;
        } else if (checkedId == R.id.rb_env_online) {
            mSelectEnvId = BasisConfigConstant.ENV_ID_RELEASE;
        } else if (checkedId == R.id.rb_env_gray) {
            mSelectEnvId = BasisConfigConstant.ENV_ID_GRAY;
        } else if (checkedId == R.id.rb_env_develop) {
            mSelectEnvId = BasisConfigConstant.ENV_ID_DEVELOP;
        }
    }

    public void seveEnv(String envid) {
        // Does nothing for a null or empty id.
        if (TextUtils.isEmpty(envid)) {
            return;
        }
        UIUtils.showToastShort("保存中");
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService != null) {
            // The login cache is cleared before the env id is written under the FastKV key
            // envid.txt.
            userInfoService.clearLoginUserCache();
        }
        CacheApplication.getInstance().refreshFastKVCache("envid.txt", String.class, envid);
        UIUtils.showToastShort("清除当前用户信息");

        MessageManager.showProgressDialog("开始重置微应用文件", true);
        // The RN service runs UPDATE_BUNDLE_AND_TTF with this activity. When its result arrives,
        // the progress dialog closes and a notice asks the user to reopen.
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.doAction(RNActionTypeEnum.UPDATE_BUNDLE_AND_TTF, DebugEnvSwitchActivity.this, null, result -> {
                MessageManager.closeProgressDialog();
                MessageManager.showDialog(0, "提示", "重置微应用文件成功，请重新打开！", () -> {
                    ApplicationActivityLifecycle.callFullRegisterPageLifecycleListener((eventType, baseActivity) -> {
                    });
                    // The page finishes only after the user confirms that notice.
                    finish();
                });
            });
        }
    }

}
