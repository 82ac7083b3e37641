package com.meltalia.toolapp.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.s_2;

import com.meltalia.toolapp.R;

import app.callbacks.AdLoadJob;
import app.callbacks.EmptyAnimatorListener;
import app.callbacks.LaunchObserver;
import app.callbacks.ProgressAnimListener;

import app.coroutines.e1_2;
import app.coroutines.n0_2;
import app.coroutines.z0_2;

import ads.AdUtils;
import ads.ServerSettings;
import ads.StartLogCoroutine;
import ads.UpLogUtils;

import base.BaseActivity;

import databinding.ActivityLaunchBinding;

public final class AppLaunchActivity extends BaseActivity {

    public final boolean statusBarEnabled = true;
    public static final int DEFAULT_VALUE = 0;

    public final ua.d_2 binding;

    public AppLaunchActivity() {
        final class LaunchBindingFactory extends hb.j_2 implements gb.a_2 {
            public LaunchBindingFactory() {
                super(0);
            }

            @Override
            public Object b() {
                View view = AppLaunchActivity.this.getLayoutInflater().inflate(R.layout.activity_launch, null, false);
                // ENTITY_ID always holds the id being looked up, so the exception names the first
                // missing view; icon is checked before progress.
                int ENTITY_ID = R.id.icon;
                ImageView icon = (ImageView) r.a_2.c(view, R.id.icon);
                if (icon != null) {
                    ENTITY_ID = R.id.progress;
                    ProgressBar progress = (ProgressBar) r.a_2.c(view, R.id.progress);
                    if (progress != null) {
                        return new ActivityLaunchBinding((ConstraintLayout) view, icon, progress);
                    }
                }
                String resourceName = view.getResources().getResourceName(ENTITY_ID);
                // The message carries the full resource name of the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding = e.a_2.c(new LaunchBindingFactory());
    }

    @Override
    public void initViews() {
        // The progress value climbs linearly from 2 to 100 over 10000 ms, so 98 steps take about
        // 102 ms each.
        ValueAnimator ofInt = ValueAnimator.ofInt(2, 100);
        ofInt.setDuration(10000);
        ofInt.setInterpolator(new LinearInterpolator());
        ProgressAnimListener animatorUpdateListener = new ProgressAnimListener(this);
        ofInt.addUpdateListener(animatorUpdateListener);
        EmptyAnimatorListener animatorListener = new EmptyAnimatorListener();
        ofInt.addListener(animatorListener);
        ofInt.start();
        // The job is handed the running animator so it can act on the same progress animation.
        AdLoadJob launchTask = new AdLoadJob(ofInt, this, null);
        r.d_2.b(e.a_2.a(this), n0_2.c, DEFAULT_VALUE, launchTask, 2, null);
        AdUtils.INSTANCE.getOrLoadNativeAd("pr");
        AdUtils.INSTANCE.getOrLoadNativeAd("pm");
        AdUtils.INSTANCE.getOrLoadNativeAd("pc");

        // Both observers share one class; index 0 is used for readyState and index 1 for
        // failedState.
        readyState.d(this, new LaunchObserver(this, 0));
        failedState.d(this, new LaunchObserver(this, 1));

        // Starts the background job unless one is already active, filling in the user agent first.
        e1_2 uploadJob = UpLogUtils.uploadJob;
        if (uploadJob == null || !uploadJob.a()) {
            String userAgent = ServerSettings.INSTANCE.getUserAgent();
            // A null stored user agent, or one that passes the ob.j_2.i check, is replaced by the
            // default string of a new WebView and stored before the job is launched. A WebView has
            // to be built on the UI thread, which is why this happens here rather than inside the
            // job.
            if (userAgent == null || ob.j_2.i(userAgent)) {
                WebView webView = new WebView(this);
                userAgent = webView.getSettings().getUserAgentString();
                ServerSettings.INSTANCE.setUserAgent(userAgent);
            }
            UpLogUtils.uploadJob = r.d_2.b(z0_2.r, null, DEFAULT_VALUE, new StartLogCoroutine(null), 3, null);
        }
    }

    public final s_2<Boolean> readyState = new s_2<>();
    public final s_2<Boolean> failedState = new s_2<>();

    @Override
    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    @Override
    public ActivityLaunchBinding getBinding() {
        return (ActivityLaunchBinding) binding.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the launch screen.
    }
}
