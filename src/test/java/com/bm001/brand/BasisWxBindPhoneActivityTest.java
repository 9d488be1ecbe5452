/*
 * Builds a subclass of BasisWxBindPhoneActivity with openId and accessToken extras and checks what
 * the base class does for it. It asks for the user info with those values and hands the parsed
 * nickname to setWxUserInfo. It passes the typed phone to sendCode, passes the phone plus the code
 * to doBinding, and runs the 60-second countdown that sendCode starts. The shared NetworkHelp
 * client is swapped for one with an interceptor during page setup and put back afterward.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm001.arena.na.app.base.R;
import com.bm001.arena.na.app.base.page.BasisWxBindPhoneActivity;
import com.bm001.arena.network.v1.NetworkHelp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BasisWxBindPhoneActivityTest extends AppTest {

    @Test
    public void subclassGetsItsViewsCountdownAndTheWeChatUser() throws Exception {
        List<HttpUrl> asked = new ArrayList<>();
        Field client = NetworkHelp.class.getDeclaredField("mClient");
        client.setAccessible(true);
        OkHttpClient real = (OkHttpClient) client.get(NetworkHelp.getInstance());
        // WeChat can't be had: its answer is given here, before the request could leave the machine.
        client.set(NetworkHelp.getInstance(), real.newBuilder().addInterceptor(chain -> {
            asked.add(chain.request().url());
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{\"openid\":\"o1\",\"nickname\":\"小王\"}"))
                    .build();
        }).build());
        BindPage page;
        try {
            Intent intent = new Intent(app(), BindPage.class).putExtra("openId", "o1").putExtra("accessToken", "at1");
            page = Robolectric.buildActivity(BindPage.class, intent).setup().get();
            waitUntil("the WeChat user", () -> page.calls.contains("user 小王"));
        } finally {
            // Restored in finally because NetworkHelp is a singleton: a timeout in waitUntil would
            // otherwise leave later tests with the canned answer.
            client.set(NetworkHelp.getInstance(), real);
        }
        HttpUrl url = asked.get(0);
        // The query is dropped so the endpoint is compared apart from its parameters, which are
        // checked next.
        assertEquals("https://api.weixin.qq.com/sns/userinfo", url.newBuilder().query(null).build().toString());
        assertEquals(Arrays.asList("at1", "o1"), Arrays.asList(url.queryParameter("access_token"), url.queryParameter("openid")));

        ((EditText) page.findViewById(R.id.login_phone_et)).setText("13800000009");
        page.findViewById(R.id.get_sms_code).performClick();
        TextView code = page.findViewById(R.id.get_sms_code);
        TextView wait = page.findViewById(R.id.get_sms_code_wait);
        idle();
        assertEquals("60s", wait.getText().toString());
        // The timer ticks once a second on the main looper, so one second of looper time gives
        // 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", wait.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // After the full 60 seconds the code button shows again and the wait text is hidden as
        // INVISIBLE.
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(View.INVISIBLE, wait.getVisibility());

        ((EditText) page.findViewById(R.id.login_sms_tv)).setText("1234");
        page.findViewById(R.id.login_bind_btn).performClick();
        page.findViewById(R.id.title_bar_back).performClick();
        assertEquals(Arrays.asList("user 小王", "code 13800000009", "bind 13800000009 1234"), page.calls);
        assertTrue(page.isFinishing());
    }

    /** A bind page as an app with WeChat sign-in would write it. */
    public static class BindPage extends BasisWxBindPhoneActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected void sendCode(String phone) {
            calls.add("code " + phone);
            // This override switches the views and starts myCountDownTimer; the countdown checked
            // above runs from this start.
            mTvSmsCode.setVisibility(View.GONE);
            mTvSmsCodeWait.setVisibility(View.VISIBLE);
            myCountDownTimer.start();
        }

        @Override
        protected void doBinding(String phone, String smsCode) {
            calls.add("bind " + phone + " " + smsCode);
        }

        @Override
        protected void setWxUserInfo() {
            calls.add("user " + wxUserInfo.nickname);
        }
    }
}
