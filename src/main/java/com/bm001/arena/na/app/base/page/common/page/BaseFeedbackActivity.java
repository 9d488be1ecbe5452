/*
 * Collects feedback text, typed or dictated by holding a record button, and submits it with a
 * device report. The first press runs a microphone and storage permission check. Once granted,
 * presses start a speech recognizer whose results are appended to the text field, capped at 200
 * characters, and releasing the button stops it. On save, non-empty text starts a background task
 * that writes account, app and device details to a text file in the external cache and uploads it.
 * It then posts the typed text plus the first uploaded URL to the feedback endpoint. A progress
 * dialog stays open until success closes the page or a failure shows a retry toast.
 */
package com.bm001.arena.na.app.base.page.common.page;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.base.page.common.utils.CustomOSUtils;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.network.v1.IUploadFileCallback;
import com.bm001.arena.service.iflytek.XfRecognizer;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.thread.ThreadManager;
import com.bm001.arena.util.AppUtils;
import com.bm001.arena.util.FileUtil;
import com.bm001.arena.util.PermissionTool;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.util.time.DateUtil;
import com.bm001.arena.widget.IconFontTextView;
import com.bm001.arena.widget.message.MessageManager;
import com.bm001.arena.widget.text.SuperTextView;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 意见反馈
 */
public class BaseFeedbackActivity extends ArenaBaseActivity implements View.OnClickListener {
    private EditText mEtContent;
    private SuperTextView mStvRecordAudio;
    private IconFontTextView mIftvAudioHintIcon;
    private LinearLayout mLlAudioHintLoading;
    private TextView mTvAudioHintText;
    private TextView mTvLengthHint;
    private XfRecognizer mXfRecognizer;
    /**
     * Set when the permission check's granted callback runs; later presses then skip the check and
     * record directly. Nothing in this class clears it.
     */
    private boolean mPermissonFlag;
    // True from the record button's press until its release.
    private boolean mAudioPressed;
    public String outFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
    }

    private void initView() {
        configTitleAndBackBtn("意见反馈");
        mEtContent = findViewById(R.id.et_content);
        mTvLengthHint = findViewById(R.id.tv_length_hint);

        mStvRecordAudio = findViewById(R.id.stv_record_audio);
        IconFontTextView iftvAudioIcon = findViewById(R.id.iftv_audio_icon);
        // Read once here and reused on release to restore the outlined idle look.
        int mainThemeColor = UIUtils.getColor(com.bm001.arena.android.config.basis.R.color.app_main_theme_color);
        // Press paints the button filled and starts recording; release or cancel restores the
        // outline, stops the recognizer and hides the hint. Returning true consumes the whole
        // gesture, so this listener also receives the up and cancel events.
        mStvRecordAudio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mStvRecordAudio.setTextColor(Color.WHITE);
                        iftvAudioIcon.setTextColor(Color.WHITE);
                        mStvRecordAudio.setSolid(mainThemeColor);
                        mStvRecordAudio.setStrokeWidth(0);

                        mAudioPressed = true;
                        recordAudio();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mAudioPressed = false;
                        mStvRecordAudio.setTextColor(mainThemeColor);
                        iftvAudioIcon.setTextColor(mainThemeColor);
                        mStvRecordAudio.setSolid(Color.TRANSPARENT);
                        mStvRecordAudio.setStrokeColor(mainThemeColor);
                        // Integer division: if getDip10() returned 30, this gives 30/10 = 3, then
                        // 3/2 = 1 pixel.
                        mStvRecordAudio.setStrokeWidth(UIUtils.getDip10() / 10 / 2);
                        // Stays null until the first doAudio, so a release before recording ever
                        // started skips stop.
                        if (mXfRecognizer != null) {
                            mXfRecognizer.stop();
                        }
                        mLlAudioHintLoading.setVisibility(View.INVISIBLE);
                        break;
                }
                return true;
            }
        });
        findViewById(R.id.stv_save).setOnClickListener(this);
        findViewById(com.bm001.arena.basis.R.id.iv_page_back).setOnClickListener(this);

        // Assigned after the touch listener is attached, but the listener reads the field only
        // when an event arrives, which is after onCreate finishes.
        mLlAudioHintLoading = findViewById(R.id.ll_audio_hint_loading);
        mIftvAudioHintIcon = findViewById(R.id.iftv_audio_hint_icon);
        mTvAudioHintText = findViewById(R.id.rv_audio_hint_text);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pasting 250 characters keeps the first 200 and moves the cursor to the end. That
                // setText fires this watcher again with length 200, which takes the else branch
                // and shows "200/200".
                if (s.length() > 200) {
                    mTvLengthHint.setText("200/200");
                    mEtContent.setText(s.toString().substring(0, 200));
                    mEtContent.setSelection(200);
                } else {
                    mTvLengthHint.setText(s.length() + "/200");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Save submits the feedback; the page back icon closes the screen without submitting.
        if (id == R.id.stv_save) {//保存
            save();
        } else if (id == com.bm001.arena.basis.R.id.iv_page_back) {//返回
            finish();
        }
    }

    /**录音*/
    private void recordAudio() {
        if (mPermissonFlag) {
            doAudio();
        } else {
            // The denial runnable does nothing, so the flag stays false and the next press asks
            // again.
            PermissionTool.checkPermission((FragmentActivity) getForegroundActivity(), "即将申请的权限是语音识别需要的", "本功能需要读写存储卡和录音权限",
                    new Runnable() {//有权限就执行
                        @Override
                        public void run() {
                            mPermissonFlag = true;
                            // An earlier grant runs this during the press. A grant from the
                            // dialog comes after the release, so the next press records.
                            if (mAudioPressed) {
                                doAudio();
                            }
                        }
                    }, new Runnable() {//没有权限就执行
                        @Override
                        public void run() {
                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void doAudio() {
        // Each recording creates a fresh recognizer and replaces the field, so release stops only
        // the latest instance.
        mXfRecognizer = new XfRecognizer(getForegroundActivity());
        mXfRecognizer.setRecognizerListener(new XfRecognizer.XfRecognizerListener() {
            // Kept per listener, so the duplicate filter starts empty for every new recording.
            private String mLastText;
            @Override
            public void onResult(ArrayMap<String, Object> currentResult) {
                if (currentResult == null || !currentResult.containsKey("resultText"))
                    return;

                String result = currentResult.get("resultText").toString();

                // Drops a result equal to the previous one or ending with it. With previous "你好",
                // both "你好" and "说你好" are dropped, while "好的" is kept.
                if (!TextUtils.isEmpty(mLastText)
                        && (mLastText.equals(result) || result.endsWith(mLastText)))
                    return;

                mLastText = result;

                Log.i("recordAudio", result);
                String s = mEtContent.getText().toString();
                // Appends only when the field does not already end with this result. The setText
                // then fires the length watcher, so dictated text is also cut at 200.
                if (!s.endsWith(result)) {
                    s = s + result;
                }
                mEtContent.setText(s);
            }

            @Override
            public void onVolumeChanged(int volume) {
                // 按音量选择图标字体
                String iconText;
                // Volume up to 10 selects "e9aa", 11 to 20 selects "e9ab", and 21 or more selects
                // "e9ac"; for example, 15 gives "e9ab".
                if (volume > 10) {
                    if (volume >= 11 && volume <= 20) {
                        iconText = "e9ab";
                    } else if (volume >= 21) {
                        iconText = "e9ac";
                    } else {
                        iconText = "e9aa";
                    }
                } else {
                    iconText = "e9aa";
                }

                mIftvAudioHintIcon.setTextImg2(iconText);
                // The prompt switches to the recording text at the first non-zero volume and is
                // rewritten only while it differs.
                if (!"录音中...".equals(mTvAudioHintText.getText().toString()) && volume != 0) {
                    mTvAudioHintText.setText("录音中...");
                }
            }
        });
        mXfRecognizer.start();
        // The hint opens with a prompt to start speaking, which onVolumeChanged later replaces.
        mLlAudioHintLoading.setVisibility(View.VISIBLE);
        mTvAudioHintText.setText("请开始说话...");
    }

    /**保存*/
    private void save() {
        // Hides the keyboard before validating the text.
        UIUtils.hideIME(mEtContent);

        String finalContent = mEtContent.getText().toString();
        // Only zero-length text is rejected; whitespace-only text still submits.
        if (TextUtils.isEmpty(finalContent)) {
            UIUtils.showToastShort("请填写反馈信息");
            return;
        }

        // Closed either by submitError or by the success branch in feedback.
        MessageManager.showProgressDialog("提交中...");

        // 生成文本
        StringBuffer sb = new StringBuffer();
        // Receives companyId when the user service exists, plus source and type here; content is
        // added later in feedback.
        Map<String, Object> param = new HashMap<>(2);

        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        // Stays empty when there is no user service or user info. The report then has no account
        // lines and the file is named "feedback__<time>.txt".
        String userId = "";
        if (userInfoService != null) {
            IUserInfoStandard userInfo = userInfoService.getUserInfo();
            if (userInfo != null) {
                String loginAccout = userInfo.getLoginAccout();
                userId = userInfo.getUserId();
                sb.append("loginAccout：").append(loginAccout)
                        .append("\nuserId：").append(userId)
                        .append("\n");
            }
            
            param.put("companyId", (String) userInfoService.getUserInfoValue("companyId"));
        }
        
        param.put("source", 1);
        param.put("type", getFeedbackType());

        // Each report line is key：value, with blank lines separating the app group from the device
        // group.
        sb.append("currentProjectName：").append("brand_main")
                .append("\npackageName：").append(UIUtils.getContext().getPackageName())
                .append("\nappName：").append(AppUtils.getAppName(this))
                .append("\nappVersionBuildTime：").append("2023-06-26 21:25:33")
                .append("\nappVersionCode：").append(AppUtils.getVersionCode(this))
                .append("\nappVersionName：").append(AppUtils.getVersionName(this))
                .append("\n\nphoneBrand：").append(Build.BRAND)
                .append("\nphoneModel：").append(Build.MODEL)
                .append("\nphoneCustomOS：").append(CustomOSUtils.getCustomOS(Build.BRAND))
                .append("\nphoneCustomOSVersion：").append(CustomOSUtils.getCustomOSVersion(Build.BRAND))
                .append("\nAndroidVersion：").append(android.os.Build.VERSION.RELEASE)
                .append("\nAndroidSDK：").append(android.os.Build.VERSION.SDK_INT)
                .append("\nnetworkType：").append(ConfigConstant.getInstance().mNetType.name())
                .append("\n\n");

        // Effectively final copy so the lambda below can capture it.
        final String userIdForFile = userId;
        // Writing the file and starting the upload run on the long pool, off the main thread.
        ThreadManager.getLongPool().execute(()->{
            // 生成文本文件
            String textPath = UIUtils.getContext().getExternalCacheDir().getAbsolutePath() + File.separator +
                    "feedback_" + userIdForFile + "_" + DateUtil.DATE_FORMATER_FULL.format(new Date()) + ".txt";
            FileUtil.save(textPath, sb.toString());

            // 上传文件
            BizNetworkHelp.getInstance().uploadAsync(textPath, false, false,
                    new IUploadFileCallback() {
                        @Override
                        public void success(List<String> urls) {
                            // A null or empty URL list is treated as a failed upload.
                            if (urls == null || urls.size() == 0) {
                                submitError();
                                return;
                            }

                            // Only the first returned URL is passed on to the feedback post.
                            feedback(urls.get(0) , param, finalContent);
                        }

                        @Override
                        public void error(String msg) {
                            submitError();
                        }
                    });
        });
    }

    /**
     * Shared failure path for upload errors, an empty URL list and an unsuccessful post: it closes
     * the dialog and asks the user to retry.
     */
    private void submitError() {
        MessageManager.closeProgressDialog();
        UIUtils.showToastShort("提交失败，请重试！");
    }

    /**
     * Sent as the "type" parameter; subclasses override this to file feedback under another code.
     */
    protected int getFeedbackType() {
        return 5;
    }

    private void feedback(String data, Map<String, Object> param, String finalContent) {
        // Content is the typed text followed by a label and the uploaded report URL, so the server
        // gets both in one field.
        param.put("content", finalContent + "\n设备账号信息：" + data);

        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                // The blocking post runs on the pool, and its result is handled on the main
                // thread. A null response counts as a failure.
                SimpleResponseData simpleResponseData = BizNetworkHelp.getInstance().postHttp("/b/feedback/add", param);
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (simpleResponseData != null && simpleResponseData.isSuccess()) {
                            MessageManager.closeProgressDialog();
                            UIUtils.showToastShort("提交成功！");

                            // The page closes only on success; on failure it stays open with the
                            // text kept for another try.
                            finish();
                        } else {
                            submitError();
                        }
                    }
                });
            }
        });
    }
}
