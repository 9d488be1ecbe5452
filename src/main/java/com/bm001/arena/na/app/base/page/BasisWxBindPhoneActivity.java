/*
 * Base screen for binding a phone number after a WeChat sign-in. It binds the phone, SMS code and
 * button views, fetches the WeChat profile with the openId and accessToken passed in the launching
 * Intent, and routes clicks by view id. Sending the code and performing the bind are left to
 * subclasses through sendCode and doBinding, which receive the raw text of the input fields. A
 * shared 60-second countdown timer is built when the views are wired and cancelled on destroy; its
 * ticks write to mTvSmsCodeWait, and when it finishes that view is swapped back for mTvSmsCode.
 */
package com.bm001.arena.na.app.base.page;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.R;
import com.bm001.arena.na.app.base.bean.WxUserBean;
import com.bm001.arena.network.v1.NetworkHelp;
import com.bm001.arena.util.AppUtils;
import com.bm001.arena.util.GsonHelper;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.IconFontTextView;

import java.util.HashMap;

/**
 * 微信登录后绑定手机号页面
 */
public abstract class BasisWxBindPhoneActivity extends ArenaBaseActivity implements View.OnClickListener {

    protected EditText phone;
    protected TextView mTvSmsCodeWait;
    protected TextView mTvSmsCode;
    protected TextView loginBtn;
    protected EditText smsCode;
    protected View loginProtocol;
    protected View loginProtocolPri;
    protected IconFontTextView back;

    //倒计时
    protected MyCountDownTimer myCountDownTimer;

    //登录状态
    protected String openId;
    protected String accessToken;

    //微信用户信息
    protected WxUserBean wxUserInfo;

    /**
     * Subclasses may return another layout, but it must still contain every view id looked up in
     * onCreate, or the listener setup that follows fails on a null view.
     */
    protected int getLayout() {
        return R.layout.activity_wx_bind_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());

        phone = findViewById(R.id.login_phone_et);

        smsCode = findViewById(R.id.login_sms_tv);
        mTvSmsCode = findViewById(R.id.get_sms_code);
        mTvSmsCodeWait = findViewById(R.id.get_sms_code_wait);

        loginBtn = findViewById(R.id.login_bind_btn);
        loginProtocol = findViewById(R.id.login_protocol);
        loginProtocolPri = findViewById(R.id.login_protocol_privacy);
        back = findViewById(R.id.title_bar_back);

        // Runs after all findViewById calls because it attaches listeners to those fields.
        initLoginView();

        // The two extras are read before getWXUserInfo, which sends them as request parameters; a
        // missing extra leaves the field null.
        Intent intent = getIntent();
        openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");

        getWXUserInfo();
    }

    private void initLoginView() {
        mTvSmsCode.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        loginProtocol.setOnClickListener(this);
        back.setOnClickListener(this);
        loginProtocolPri.setOnClickListener(this);
        // 60000 ms in total with a tick every 1000 ms; the timer is created here but not started
        // in this class.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        // The phone text is read on every click, even for views that do not use it.
        final String phoneNumber = phone.getText().toString();
        int id = v.getId();
        if (id == R.id.get_sms_code) {
            sendCode(phoneNumber);
        } else if (id == R.id.login_bind_btn) {
            doBinding(phoneNumber, smsCode.getText().toString());
        } else if (id == R.id.login_protocol) {
            // Both protocol links open the same web view route and differ only in their title and
            // their URL from ConfigConstant.
            ARouter.getInstance().build("/baseApp/normalWebView")
                    .withString("title", AppUtils.getAppName(UIUtils.getContext()) + "用户服务协议")
                    .withString("url", ConfigConstant.getInstance().mUserServerProtocol)
                    .navigation();
        } else if (id == R.id.login_protocol_privacy) {
            ARouter.getInstance().build("/baseApp/normalWebView")
                    .withString("title", "隐私政策")
                    .withString("url", ConfigConstant.getInstance().mPrivacyPolicy)
                    .navigation();
        } else if (id == R.id.title_bar_back) {
            finish();
        }
    }


    protected abstract void sendCode(String phone);

    protected abstract void doBinding(String phone, String smsCode);

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        myCountDownTimer.cancel();

    }

    protected class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        //剩余时间
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 59400 ms left shows "59s".
            mTvSmsCodeWait.setText(millisUntilFinished / 1000 + "s");
        }

        //结束
        @Override
        public void onFinish() {
            myCountDownTimer.cancel();
            // Restores the send-code view and hides the countdown text so that a new code can be
            // requested.
            mTvSmsCode.setVisibility(View.VISIBLE);
            mTvSmsCodeWait.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取微信用户信息
     */
    private void getWXUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        // access_token and openid are the WeChat API parameter names; the values come from the
        // launching Intent.
        params.put("access_token", accessToken);
        params.put("openid", openId);
        NetworkHelp.getInstance().getAsyncHttp("https://api.weixin.qq.com/sns/userinfo", params, new NetworkHelp.NetworkCallBack() {
            @Override
            public void onSuccess(Object data) {
                // The response text is parsed into wxUserInfo before the UI is touched, so
                // setWxUserInfo sees the filled bean.
                wxUserInfo = GsonHelper.getInstance().fromJson(data.toString(), WxUserBean.class);

                // Posting to the UI thread lets setWxUserInfo update views whichever thread
                // delivers the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setWxUserInfo();
                    }
                });
            }

            @Override
            public void onFailure(Object data) {

            }
        });
    }

    /**
     * Empty hook for subclasses, called on the UI thread after wxUserInfo is assigned.
     */
    protected void setWxUserInfo(){

    }
}
