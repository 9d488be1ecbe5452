/*
 * Drives the feedback page from login to result. Each test types text, taps submit, back or the
 * record button, and checks toasts, the progress dialog, the length counter and the server's
 * request log. serverLog() has two uses: sentFeedback searches it for the stored entry, and a
 * count taken before a tap shows whether that tap sent a request. Speech input goes through
 * Robolectric's ShadowSpeechRecognizer. touch() dispatches raw motion events and then idles, so
 * the page's handlers have run before any assertion.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.SpeechRecognizer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.jzj.page.FeedbackActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.service.layer.rn.RNService;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J10: the feedback page (issue 11). */
public class FeedbackTest extends AppTest {

    @Test
    public void submittedTextReachesServerAndPageCloses() throws Exception {
        MainActivity main = loginAs("13800000001");
        tapText(main, "我的");
        tapText(main, "意见反馈");
        FeedbackActivity page = open(FeedbackActivity.class);
        assertEquals("意见反馈", ((TextView) page.findViewById(com.bm001.arena.basis.R.id.tv_page_title)).getText().toString());
        // System.nanoTime() makes the text unique on every run, so sentFeedback finds this test's
        // entry and not one an earlier test left in the log.
        String text = "反馈" + System.nanoTime();
        ((EditText) page.findViewById(R.id.et_content)).setText(text);
        page.findViewById(R.id.stv_save).performClick();
        // Submitting is asynchronous and the page finishes only after the server answers, so the
        // toast and dialog checks must follow this wait.
        waitUntil("page closed", page::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(latestDialog().isShowing());

        JSONObject feedback = sentFeedback(text);
        assertNotNull("feedback on the server", feedback);
        assertEquals("c3001", feedback.getString("companyId"));
        assertEquals(1, feedback.getIntValue("source"));
        assertEquals(4, feedback.getIntValue("type"));
        String content = feedback.getString("content");
        // The stored content is the typed text, a newline, a label and then a URL under the
        // server's /files/ path; the server address comes from the arena.server.url system
        // property.
        assertTrue(content, content.startsWith(text + "\n设备账号信息：" + System.getProperty("arena.server.url") + "/files/"));
        String report;
        // indexOf("http") cuts the content down to the appended URL, which is then fetched to read
        // the uploaded account report.
        try (InputStream in = new URL(content.substring(content.indexOf("http"))).openStream()) {
            report = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(report, report.startsWith("loginAccout：13800000001\nuserId：u4001\ncurrentProjectName：brand_main"));
    }

    @Test
    public void emptyTextIsRefusedAndAFailureSaysSo() throws Exception {
        FeedbackActivity page = openFeedback();
        // The log size taken here lets the later check prove that an empty submit sent no request
        // at all.
        int requests = serverLog().size();
        page.findViewById(R.id.stv_save).performClick();
        assertEquals("请填写反馈信息", ShadowToast.getTextOfLatestToast());
        assertFalse("no progress dialog", latestDialog().isShowing());
        // The sleep and idle give any request started by mistake time to reach the server log
        // before the count is compared.
        Thread.sleep(500);
        idle();
        assertEquals("nothing sent", requests, serverLog().size());

        // The login has ended on the server: the upload is refused.
        BizNetworkHelp.TOKEN = "ended";
        ((EditText) page.findViewById(R.id.et_content)).setText("反馈");
        // With a token the server rejects, the page must show the failure toast, hide its progress
        // dialog and stay open so the text can be sent again.
        page.findViewById(R.id.stv_save).performClick();
        waitUntil("failure toast", () -> "提交失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(latestDialog().isShowing());
        assertFalse(page.isFinishing());
    }

    @Test
    public void textIsCutTo200WithCounterAndBackCloses() {
        FeedbackActivity page = openFeedback();
        EditText content = page.findViewById(R.id.et_content);
        TextView counter = page.findViewById(R.id.tv_length_hint);
        content.setText("abc");
        assertEquals("3/200", counter.getText().toString());
        // Appending 230 characters to the 3 already there makes 233; the field keeps the first
        // 200, so "abc" survives followed by 197 appended characters, and the counter reads
        // 200/200.
        char[] chars = new char[230];
        Arrays.fill(chars, '字');
        content.append(new String(chars));
        assertEquals(200, content.getText().length());
        assertTrue(content.getText().toString().startsWith("abc字"));
        assertEquals("200/200", counter.getText().toString());
        page.findViewById(com.bm001.arena.basis.R.id.iv_page_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void recognisedSpeechIsAppendedOnce() {
        FeedbackActivity page = openFeedback();
        // Both permissions are granted before the touch, so pressing the record button starts
        // recognition at once instead of asking for them.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditText content = page.findViewById(R.id.et_content);
        content.setText("已有");
        View record = page.findViewById(R.id.stv_record_audio);
        touch(record, MotionEvent.ACTION_DOWN);
        View hint = page.findViewById(R.id.ll_audio_hint_loading);
        TextView hintText = page.findViewById(R.id.rv_audio_hint_text);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("请开始说话...", hintText.getText().toString());

        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        // Any RMS change moves the hint from waiting to recording and swaps the icon text with it.
        recognizer.triggerOnRmsChanged(5f);
        assertEquals("录音中...", hintText.getText().toString());
        assertEquals("\ue9ab", ((TextView) page.findViewById(R.id.iftv_audio_hint_icon)).getText().toString());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of("你好")));
        recognizer.triggerOnResults(results);
        // The same results are delivered twice, yet the text gains the word only once: 2 existing
        // characters plus 2 recognised ones give 4/200.
        recognizer.triggerOnResults(results);
        assertEquals("已有你好", content.getText().toString());
        assertEquals("4/200", ((TextView) page.findViewById(R.id.tv_length_hint)).getText().toString());

        touch(record, MotionEvent.ACTION_UP);
        // The assertion expects INVISIBLE specifically; GONE would fail it.
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }

    private static FeedbackActivity openFeedback() {
        loginAs("13800000001");
        RNService.open("rn://Feedback", "意见反馈");
        return open(FeedbackActivity.class);
    }

    /** The feedback the stand-in server stored with this text, as it logged it. */
    private static JSONObject sentFeedback(String text) throws Exception {
        // Returns the first log line that is a JSON object keyed "feedback" and contains the text,
        // or null if there is none, which the caller's assertNotNull turns into a failure.
        for (String line : serverLog()) {
            if (line.startsWith("{\"feedback\"") && line.contains(text)) {
                return JSON.parseObject(line).getJSONObject("feedback");
            }
        }
        return null;
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point (1,1) with no meta state; idle() then
        // runs whatever the touch posted to the main looper.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
        idle();
    }
}
