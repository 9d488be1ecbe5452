/*
 * Base activity that keeps static track of the current and the previous foreground activity, pins
 * the font scale to 1 through getResources, and sets slide transitions, route injection and the
 * status bar colour during creation. It also reports resume and pause to analytics, passes
 * activity results to an optional handler, and hands permission results to every attached
 * fragment. setForegroundActivity runs in both onCreate and onResume, so whichever activity last
 * came to the front is held as foreground.
 */
package com.bm001.arena.basis;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.debug.DebugConsolePopup;
import com.bm001.arena.sdk.umeng.analytics.UMUtil;
import com.bm001.arena.service.FloatingManager;
import com.bm001.arena.service.floatview.FloatViewListener;
import com.bm001.arena.util.screenshot.RxScreenshotDetector;
import com.githang.statusbar.StatusBarCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;
import java.util.List;

public class ArenaBaseActivity extends FragmentActivity {
    protected TextView mTvTitle;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public static final int PERMISSION_REQ_CODE = 10;

    /**
     * Held softly so this reference alone does not keep the previous activity from being
     * reclaimed; it may be null or already cleared when read.
     */
    public static SoftReference<Activity> mLastForegroundActivity;
    public static Class mLastForegroundActivityClass;
    protected static Activity mForegroundActivity;

    public static Activity getForegroundActivity() {
        return mForegroundActivity;
    }

    /**
     * The outgoing activity is recorded as the last one only when a different activity takes over.
     * For example, with A in front, B's onCreate sets last to A and foreground to B; B's onResume
     * then passes B again and changes nothing.
     */
    public static void setForegroundActivity(Activity activity) {
        if (mForegroundActivity != null) {
            if (mForegroundActivity != activity) {
                mLastForegroundActivityClass = mForegroundActivity.getClass();
                mLastForegroundActivity = new SoftReference<>(mForegroundActivity);
            }
        }
        mForegroundActivity = activity;
        BasisConfigConstant.setForegroundActivity(activity);
    }

    private CustomActivityResult mCustomActivityResult;

    public void setCustomActivityResult(CustomActivityResult customActivityResult) {
        mCustomActivityResult = customActivityResult;
    }

    private FloatingManager mFloatingManager;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font-scale change triggers getResources, whose override resets the scale to 1 before
        // super handles the new configuration.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Forces fontScale to 1 on every access, so the system font-size setting never enlarges text.
     * For example, at a system scale of 1.3 the configuration is set to 1 and written back into
     * the same Resources, and later calls see 1 and skip the update.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            if (resources.getConfiguration().fontScale != 1) {
                Configuration configuration = resources.getConfiguration();
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    /**
     * One slide transition serves enter, exit and reenter, so opening and returning animate the
     * same way.
     */
    private void init_Slide() {
        Transition transition = TransitionInflater.from(this).inflateTransition(R.transition.slide);
        getWindow().setEnterTransition(transition);
        getWindow().setExitTransition(transition);
        getWindow().setReenterTransition(transition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marked as foreground before anything else in creation runs.
        setForegroundActivity(this);

        //进入页面动画
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        init_Slide();
        super.onCreate(savedInstanceState);
        // 路由参数注入
        try {
            ARouter.getInstance().inject(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            StatusBarCompat.setStatusBarColor(this, getStateBarColor(), true);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        DebugConsolePopup.createQuickBtn(this);
    }


    /**
     * Subclasses override this to change the status bar colour; the default is white.
     */
    protected int getStateBarColor() {
        return Color.WHITE;
    }

    /**
     * 配置标题和返回按钮
     * @param titleStr
     */
    protected void configTitleAndBackBtn(String titleStr) {
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
        mTvTitle = findViewById(R.id.tv_page_title);
        mTvTitle.setText(titleStr);
    }
    protected boolean needScreenshotObserve() {
        return true;
    }

    @Override
    protected void onResume() {
        // Returning to this activity from another one makes it the foreground again; the analytics
        // call runs after super and only logs its failures.
        setForegroundActivity(this);
        super.onResume();
        try {
            UMUtil.onResume(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void screenshotObserve() {
        try {
            if (mFloatingManager != null) {
                mFloatingManager.dismissFloatWindow();
            }
            mFloatingManager = new FloatingManager();
            mCompositeDisposable.add(RxScreenshotDetector.start(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(final String path) throws Exception {
                            mFloatingManager.dismissFloatWindow();
                            mFloatingManager.showFloatWindow(ArenaBaseActivity.this, path);
                            mFloatingManager.getFloatView().setFloatListener(new FloatViewListener() {
                                @Override
                                public void onClick() {
                                    try {
                                        ARouter.getInstance().build("/jzj/Feedback")
                                                .withString("outFile", path)
                                                .navigation();
                                    } catch (Exception e) {

                                    }
                                }
                            });

                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    }));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a CustomActivityResult is set, it receives every result too; super still
        // dispatches results to the fragments that asked for them.
        if (mCustomActivityResult != null) {
            mCustomActivityResult.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause call mirrors the one in onResume, and its failures are likewise only
        // logged.
        try {
            UMUtil.onPause(this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After super, every fragment in this activity's fragment manager gets the result
        // directly, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() != 0) {
            for (Fragment fragment : fragments) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void finish() {
        // The transition is overridden after finishing: this page slides out to the right and the
        // page beneath does not move; any error from the animation is ignored.
        super.finish();
        // 退出页面动画
        try {
            overridePendingTransition(R.anim.no_slide, R.anim.slide_out_right);
        } catch (Exception e) {
        }
    }
}
