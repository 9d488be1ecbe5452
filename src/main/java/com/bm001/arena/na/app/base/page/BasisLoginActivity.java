package com.bm001.arena.na.app.base.page;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The login page: phone and password, or phone and SMS code, with the agreement check. The
 * subclass does the requests; this class builds the page from getLogicPageLayout() and joins its
 * views.
 */
public abstract class BasisLoginActivity extends ArenaBaseActivity {

    /**
     * True when the page was opened by a logout (route extra "logout").
     */
    protected boolean logout;
    /**
     * True when the login adds another account: a successful login only closes this page.
     */
    protected boolean mNeedFinishPage;

    protected EditText mEtPhone;
    protected EditText mEtPassword;
    protected TextView mTvLoginTypeSwitch;
    //倒计时
    protected MyCountDownTimer myCountDownTimer;

    private TextView mTvGetSmsCode;
    private TextView mTvAgreeFlagIcon;
    private boolean mAgreeProtocol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logout = getIntent().getBooleanExtra(RoutePathConfig.JZJ.home_login_key_logout, false);
        // The content view is set before this returns: subclasses look up views right after.
        setContentView(getLogicPageLayout());

        mEtPhone = findViewById(R.id.login_phone_et);
        mEtPassword = findViewById(R.id.login_password);
        mTvLoginTypeSwitch = findViewById(R.id.tv_login_type_switch);
        mTvGetSmsCode = findViewById(R.id.get_sms_code);
        mTvAgreeFlagIcon = findViewById(R.id.tv_agree_flag_icon);
        // 60000 ms with a 1000 ms tick: the code button counts whole seconds down.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);

        initLoginView();
    }

    /**
     * Joins the page's views. Subclasses that override it call super first.
     */
    protected void initLoginView() {
        findViewById(R.id.login_bind_btn).setOnClickListener(v -> {
            // The visible container tells the login mode.
            if (findViewById(R.id.rl_password_container).getVisibility() == View.VISIBLE) {
                passwordLogin();
            } else {
                phoneAndCodeLogin(mEtPhone.getText().toString(), ((TextView) findViewById(R.id.login_sms_tv)).getText().toString());
            }
        });
        mTvGetSmsCode.setOnClickListener(v -> sendCode(mEtPhone.getText().toString()));
        mTvLoginTypeSwitch.setOnClickListener(v -> forgetPwd());

        View forgetPwd = findViewById(R.id.tv_forget_pwd);
        forgetPwd.setVisibility(needForgetPwdAction() ? View.VISIBLE : View.GONE);
        forgetPwd.setOnClickListener(v -> forgetPwd());

        findViewById(R.id.wechat_login_container).setVisibility(needWXLoginMod() ? View.VISIBLE : View.GONE);

        findViewById(R.id.ll_agree_btn).setOnClickListener(v -> {
            mAgreeProtocol = !mAgreeProtocol;
            showAgreeFlag();
        });
        showAgreeFlag();
    }

    private void showAgreeFlag() {
        mTvAgreeFlagIcon.setSelected(mAgreeProtocol);
        mTvAgreeFlagIcon.setText(mAgreeProtocol ? "●" : "○");
    }

    /**
     * True when the agreement is not ticked: the user is asked to tick it and the login stops.
     */
    protected boolean checkAgreeProtocol() {
        if (!mAgreeProtocol) {
            UIUtils.showToastShort("请先阅读并同意用户服务协议和隐私政策");
            return true;
        }
        return false;
    }

    /**
     * True while a code was sent and the countdown runs: the code button is disabled.
     */
    protected void changeSmsCodeView(boolean sent) {
        mTvGetSmsCode.setEnabled(!sent);
        if (!sent) {
            mTvGetSmsCode.setText("获取验证码");
        }
    }

    /**
     * After a successful login: closes the page when an account was added, else opens the main
     * page (which closes this one). Safe to call from any thread.
     */
    protected void gotoNext() {
        runOnUiThread(() -> {
            MessageManager.closeProgressDialog();
            if (mNeedFinishPage) {
                finish();
            } else {
                PageSwtichControl.getInstance().switchPage(this, PageSwtichControl.PAGE_TYPE_MAIN, PageSwtichControl.PAGE_LIFE_OPEN);
            }
        });
    }

    /**
     * A page opened by a logout is only closed by Back when logoutNeedFinishPage() allows it.
     */
    @Override
    public void onBackPressed() {
        if (logout && !logoutNeedFinishPage()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myCountDownTimer.cancel();
    }

    /**
     * RSA-encrypts data with a base64 X.509 public key; the result is base64 without line breaks.
     */
    protected static String encrypt(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * The layout of the page; it holds the views of com.bm001.arena.na.app.base.common.R used here.
     */
    protected abstract int getLogicPageLayout();

    protected abstract boolean needWXLoginMod();

    protected abstract boolean needForgetPwdAction();

    /**
     * Whether Back closes a page opened by a logout.
     */
    protected abstract boolean logoutNeedFinishPage();

    protected abstract void forgetPwd();

    protected abstract void sendCode(String phone);

    protected abstract void phoneAndCodeLogin(String phone, String verifyCode);

    protected abstract void passwordLogin();

    protected class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTvGetSmsCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            changeSmsCodeView(false);
        }
    }
}
