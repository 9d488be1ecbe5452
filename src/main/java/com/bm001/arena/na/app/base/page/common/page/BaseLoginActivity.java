/*
 * Drives the login screen for two families of app builds: a JZJ-style password form and an
 * Ehome-style form. The form is set up in onCreate and initLoginView. It sends verification codes,
 * and it runs phone-code or password logins against the server. Both login paths end in
 * afterLoginSuccess, which reads the server's loginResult code. On a clean result it hands a
 * JZJUserInfo built in doLoginSuccess to the user service, then moves on with gotoNext.
 * mServicePhone is fetched once at creation and read later by the "contact support" dialog.
 * Subclasses choose the JZJ layout through isJZJMode and can change the password endpoint through
 * getLoginServerUrl.
 */
package com.bm001.arena.na.app.base.page.common.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.bean.user.IMLoginUser;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.na.app.base.bean.user.LoginData;
import com.bm001.arena.na.app.base.bean.user.LoginDataUser;
import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.base.page.BasisLoginActivity;
import com.bm001.arena.na.app.base.page.common.manage.MuiltLoginAccountManager;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.sdk.umeng.analytics.UMUtil;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.data.AppDataService;
import com.bm001.arena.service.layer.monitor.AppLifeMonitorService;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.thread.ThreadManager;
import com.bm001.arena.util.AppUtils;
import com.bm001.arena.util.StrUtils;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;
import com.bm001.arena.widget.message.MyRunnable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseLoginActivity extends BasisLoginActivity {

    /**
     * Support hotline from the server. It stays null until queryServicePhone's response arrives,
     * and it keeps its old value if the response is empty or the request fails.
     */
    private String mServicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        queryServicePhone();

        // When a further account is being added, the page is marked to close after login. The back
        // arrow is shown so the user can leave without logging in, except when the page was opened
        // for logout.
        mNeedFinishPage = MuiltLoginAccountManager.getInstance().mLoginNewAccount;
        if (MuiltLoginAccountManager.getInstance().mLoginNewAccount) {
            if (!logout) {
                View backView = findViewById(R.id.iv_back);
                backView.setVisibility(View.VISIBLE);
                backView.setOnClickListener(v -> finish());
            }
        }
    }

    /**
     * Fires one asynchronous request and stores the returned number. Nothing waits for it, so a
     * login error shown before it returns finds mServicePhone empty.
     */
    private void queryServicePhone() {
        BizNetworkHelp.getInstance().getAsyncHttp("/core/systemconfig/getServicePhone", null, String.class, new BizNetworkHelp.HttpCallBack<String>() {
            @Override
            public void onSuccess(SimpleResponseData<String> responseData) {
                if (responseData != null && responseData.data != null) {
                    mServicePhone = responseData.data;
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void initLoginView() {
        super.initLoginView();

        // The JZJ layout replaces the code-login area with the password form. It relabels the type
        // switch as a forgot-password link and reveals the header and company-registration link.
        // All other builds show the Ehome header and hide WeChat login.
        if (ConfigConstant.getInstance().isBm001JZJApp() || isJZJMode()) {
            if (mTvLoginTypeSwitch != null) {
                mTvLoginTypeSwitch.setText("忘记密码？");
            }

            // getIdentifier returns 0 when the app package has no drawable with this name, so the
            // default logo is kept in that case.
            int iconId = UIUtils.getContext().getResources().getIdentifier("jzj_login_head", "drawable", UIUtils.getContext().getPackageName());
            if (iconId != 0) {
                ImageView ivLogo = findViewById(R.id.iv_login_app_logo);
                if (ivLogo != null) {
                    ivLogo.setImageResource(iconId);
                }
            }

            View rlJzjHeader = findViewById(R.id.rl_jzj_header);
            if (rlJzjHeader != null) {
                rlJzjHeader.setVisibility(View.VISIBLE);
            }

            View rlCodeContainer = findViewById(R.id.rl_code_container);
            if (rlCodeContainer != null) {
                rlCodeContainer.setVisibility(View.GONE);
            }
            findViewById(R.id.rl_password_container).setVisibility(View.VISIBLE);

            View tvCompanyRegister = findViewById(R.id.tv_company_register);
            if (tvCompanyRegister != null) {
                tvCompanyRegister.setVisibility(View.VISIBLE);
                tvCompanyRegister.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
                        if (rnService != null) {
                            rnService.requestOpenPage("Register", "家政公司注册");
                        }
                    }
                });
            }
        } else {
            findViewById(R.id.ll_ehome_header).setVisibility(View.VISIBLE);
            findViewById(R.id.wechat_login_container).setVisibility(View.GONE);
        }
    }

    /**
     * Lets a subclass turn on the JZJ layout and result handling even when the build config alone
     * would not.
     */
    protected abstract boolean isJZJMode();

    @Override
    protected boolean needWXLoginMod() {
        return false;
    }

    @Override
    protected void forgetPwd() {
        RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
        if (rnService != null) {
            rnService.requestOpenPage("ForgetPassword", "忘记密码");
        }
    }

    /**
     * Builds the signed token the code-sending endpoint expects and encrypts it with the
     * configured public key. For phone P at epoch-millis T the plaintext is
     * "phone&P@behaviour&5@timestamp&T". The timestamp is taken at call time, so each call yields
     * a different secret.
     */
    public static String getSecret(String phone) {
        String timeStamp = String.valueOf(new Date().getTime());
        String tmpStr = String.format("phone&%s@behaviour&5@timestamp&%s", phone, timeStamp);
        try {
            tmpStr = encrypt(tmpStr, ConfigConstant.getInstance().mPublicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpStr;
    }

    /**
     * Checks the phone format, builds keyId and secret on the calling thread, then posts
     * synchronously on the long-running pool. The UI is switched back to the main thread
     * afterwards. Only a result of "ok" switches to the code view and starts the resend countdown.
     * A null response shows nothing at all.
     */
    @Override
    public void sendCode(final String phone) {
        if (StrUtils.isNull(phone) || !StrUtils.checkPhone(phone)) {
            UIUtils.showToastShort("请输入正确的手机号");
        } else {
            UMUtil.onEvent(this, "sendAuthenticationCode");
            final Map<String, Object> params = new HashMap<>(2);
            params.put("keyId", ConfigConstant.getInstance().mKeyId);
            params.put("secret", getSecret(phone));
            ThreadManager.getLongPool().execute(new Runnable() {
                @Override
                public void run() {
                    final SimpleResponseData res = BizNetworkHelp.getInstance().postHttp(BasisConfigConstant.SERVER_URL + "/core/verify/appSend", params);
                    UIUtils.runInMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (res != null) {
                                if ("ok".equals(res.result)) {
                                    changeSmsCodeView(true);
                                    myCountDownTimer.start();
                                    UIUtils.showToastShort("验证码已发送");
                                } else {
                                    UIUtils.showToastShort(res.msg);
                                }
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * Shared end of both login paths. In JZJ modes, loginResult is parsed as an integer, and a
     * missing or non-numeric value counts as 0. Code 1 offers registration, code 2 offers to dial
     * support, and any other non-zero code shows the server message. Each non-zero code closes the
     * progress dialog and returns without logging in.
     */
    private void afterLoginSuccess(final SimpleResponseData<LoginData> res) {
        if (res != null && res.isSuccess() && res.data != null) {
            LoginData data = res.data;
            if (ConfigConstant.getInstance().isBm001JZJApp() || ConfigConstant.isJZJCustomShell() || isJZJMode()) {
                int errorCode = 0;
                try {
                    if (!TextUtils.isEmpty(data.loginResult)) {
                        errorCode = Integer.parseInt(data.loginResult);
                    }
                } catch (NumberFormatException e) {

                }
                if (errorCode != 0) {
                    MessageManager.closeProgressDialog();
                    if (errorCode == 1) {
                        //注册
                        MessageManager.showDialog(0, "提示", data.loginResultMsg, new MyRunnable() {
                            @Override
                            public void run() {
                                //跳转注册
                                RNService rnService = (RNService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.RN);
                                if (rnService != null) {
                                    rnService.requestOpenPage("Register", "家政公司注册");
                                }
                            }
                        }, "去注册", true, null, "取消");
                    } else if (errorCode == 2) {
                        MessageManager.showDialog(0, "提示", data.loginResultMsg, new MyRunnable() {
                            @Override
                            public void run() {
                                //呼叫客服
                                if (!TextUtils.isEmpty(mServicePhone)) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + mServicePhone));
                                    ArenaBaseActivity.getForegroundActivity().startActivity(intent);
                                }
                            }
                        }, "联系客服", true, null, "取消");
                    } else {
                        UIUtils.showToastShort(data.loginResultMsg);
                    }
                    return;
                } else {
                    // On a zero result, the token and company id go to the user service before
                    // doLoginSuccess. doLoginSuccess sets the token again along with the full user
                    // record.
                    UserInfoService userService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                    if (userService != null) {
                        userService.setToken(data.token);
                        if (data.user != null) {
                            userService.refreshCompanyId(data.user.companyId);
                        }
                    }
                }
            }

            // A successful response with no user object is still treated as a failed login.
            if (data.user != null) {
                doLoginSuccess(data);
            } else {
                MessageManager.closeProgressDialog();
                UIUtils.showToastShort("登录失败请重试");
            }

        } else {
            // A failed or missing response is handled on the UI thread. A null response only
            // closes the dialog, with no message.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MessageManager.closeProgressDialog();
                    if (res != null) {
                        UIUtils.showToastShort(res.msg);
                    }
                }
            });
        }
    }

    /**
     * Copies the server user, token and optional IM credentials into one JZJUserInfo record.
     * loginName is taken from the phone field as typed, for code login as well as password login.
     * When a further account is being added, the previous user cache is cleared before the new
     * user is stored, and only then does gotoNext run.
     */
    private void doLoginSuccess(LoginData data) {
        UMUtil.onEvent(BaseLoginActivity.this, "loginSuccess");

        LoginDataUser loginUser = data.user;

        JZJUserInfo userInfo = new JZJUserInfo();
        userInfo.token = data.token;
        userInfo.name = loginUser.name;
        userInfo.phone = loginUser.phone;
        userInfo.id = loginUser.id;
        userInfo.shopId = loginUser.shopId;
        userInfo.headImgUrl = loginUser.headImgUrl;
        userInfo.companyId = loginUser.companyId;

        IMLoginUser imLoginUser = data.yxUser;

        if (imLoginUser != null) {
            userInfo.imToken = imLoginUser.token;
            userInfo.imAccid = imLoginUser.accid;
        }

        userInfo.loginName = mEtPhone.getText().toString();

        UserInfoService userService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userService != null) {
            if (MuiltLoginAccountManager.getInstance().mLoginNewAccount) {
                userService.clearLoginUserCache();
            }
            userService.setToken(data.token);
            userService.loginSuccess(userInfo);
        }

        gotoNext();
    }

    /**
     * Checks phone and code before anything else. A true result from checkAgreeProtocol stops the
     * login before any dialog or request.
     */
    @Override
    protected void phoneAndCodeLogin(String phone, String verifyCode) {
        if (StrUtils.isNull(phone) || !StrUtils.checkPhone(phone)) {
            UIUtils.showToastShort("请输入正确的手机号");
        } else if (StrUtils.isNull(verifyCode)) {
            UIUtils.showToastShort("请输入验证码");
        } else {

            if (checkAgreeProtocol()) {
                return;
            }

            MessageManager.showProgressDialog("登录中...", true);
            UMUtil.onEvent(this, "login");

            String url = BasisConfigConstant.SERVER_URL + "/core/oauth/phoneLogin";

            Map<String, Object> params = new HashMap<>();

            params.put("loginDevice", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
            // phone, verification code, company and userType are added only for the Ehome app.
            // Other builds send just the device description and channel.
            if (ConfigConstant.isEhomeApp()) {
                params.put("phone", phone);
                params.put("verifychkcode", verifyCode);
                params.put("companyId", ConfigConstant.getInstance().mCompanyId);
                params.put("userType", "3");
            }

            // If the channel lookup throws, the login still goes ahead without channelName.
            try {
                String umengChannel = AppUtils.getUmengChannel();
                params.put("channelName", umengChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // App data is initialised after every success callback, even when afterLoginSuccess
            // rejected the login.
            BizNetworkHelp.getInstance().postAsyncHttp(url, params, LoginData.class, new BizNetworkHelp.HttpCallBack<LoginData>() {
                @Override
                public void onSuccess(SimpleResponseData<LoginData> res) {

                    afterLoginSuccess(res);

                    AppDataService appDataService = (AppDataService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.APP_DATA);
                    if (appDataService != null) {
                        appDataService.initData();
                    }

                }

                @Override
                public void onFailure() {
                    MessageManager.closeProgressDialog();
                }
            });


        }
    }

    /**
     * Sends the phone field as loginName with the password encrypted by the configured public key.
     * The endpoint comes from getLoginServerUrl.
     */
    @Override
    protected void passwordLogin() {

        String phone = mEtPhone.getText().toString();
        String password = mEtPassword.getText().toString();

        if (StrUtils.isNull(phone)) {
            UIUtils.showToastBySystem(mEtPhone.getHint().toString());
        } else if (StrUtils.isNull(password)) {
            UIUtils.showToastBySystem("请输入密码");
        } else {

            if (checkAgreeProtocol()) {
                return;
            }

            MessageManager.showProgressDialog("登录中...", true);
            UMUtil.onEvent(this, "login");

            String url = BasisConfigConstant.SERVER_URL + getLoginServerUrl();

            Map<String, Object> params = new HashMap<>();
            // companyId is omitted only for the Bm001 JZJ app, where the server resolves the
            // company from the account.
            if (!ConfigConstant.getInstance().isBm001JZJApp()) {
                params.put("companyId", ConfigConstant.getInstance().mCompanyId);
            }
            params.put("keyId", ConfigConstant.getInstance().mKeyId);
            params.put("userType", 3);
            params.put("loginName", phone);
            params.put("loginDevice", Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE);
            // If encryption throws, an error dialog is shown and nothing is sent.
            try {
                String encPassword = encrypt(password, ConfigConstant.getInstance().mPublicKey);
                params.put("loginPassword", encPassword);
            } catch (Exception e) {
                e.printStackTrace();
                MessageManager.showDialogMessage("系统出现错误请重试");
                return;
            }

            BizNetworkHelp.getInstance().postAsyncHttp(url, params, LoginData.class, new BizNetworkHelp.HttpCallBack<LoginData>() {
                @Override
                public void onSuccess(SimpleResponseData<LoginData> res) {

                    afterLoginSuccess(res);

                    AppDataService appDataService = (AppDataService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.APP_DATA);
                    if (appDataService != null) {
                        appDataService.initData();
                    }

                }

                @Override
                public void onFailure() {
                    MessageManager.closeProgressDialog();
                }
            });

        }
    }

    /**
     * After the default back handling, the app life monitor is asked to quit the app. Leaving the
     * login screen by back therefore exits instead of returning to an earlier page.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppLifeMonitorService appLifeMonitorService = (AppLifeMonitorService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.APP_LIFE_MONITOR);
        if (appLifeMonitorService != null) {
            appLifeMonitorService.quickApp();
        }
    }

    /**
     * Default password-login path. Subclasses override it to use another endpoint.
     */
    protected String getLoginServerUrl() {
        return "/core/oauth/nameLogin";
    }
}
