package com.meltalia.toolapp.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.meltalia.toolapp.R;

import app.callbacks.AdLoadJob;
import app.callbacks.EmptyAnimatorListener;
import app.callbacks.LaunchObserver;
import app.callbacks.ProgressAnimListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import ads.AdUtils;
import ads.ServerSettings;
import ads.StartLogCoroutine;
import ads.UpLogUtils;

import base.BaseActivity;

import databinding.ActivityLaunchBinding;

public final class AppLaunchActivity extends BaseActivity {

    public final boolean statusBarEnabled = true;
    public static final int DEFAULT_VALUE = 0;

    public final Lazy bindingLazy;

    public AppLaunchActivity() {
        final class LaunchBindingFactory extends Lambda implements Function0 {
            public LaunchBindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                View view = AppLaunchActivity.this.getLayoutInflater().inflate(R.layout.activity_launch, null, false);
                // id always holds the id being looked up, so the exception names the first
                // missing view; icon is checked before progress.
                int id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (icon != null) {
                    id = R.id.progress;
                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                    if (progress != null) {
                        return new ActivityLaunchBinding((ConstraintLayout) view, icon, progress);
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                // The message carries the full resource name of the missing view.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        bindingLazy = LazyKt.lazy(new LaunchBindingFactory());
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
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> AdLoadJob.INSTANCE.run(ofInt, this, continuation));
        AdUtils.INSTANCE.getOrLoadNativeAd("pr");
        AdUtils.INSTANCE.getOrLoadNativeAd("pm");
        AdUtils.INSTANCE.getOrLoadNativeAd("pc");

        // Both observers share one class; index 0 is used for readyState and index 1 for
        // adFinishedState.
        readyState.observe(this, new LaunchObserver(this, 0));
        adFinishedState.observe(this, new LaunchObserver(this, 1));

        // Starts the background job unless one is already active, filling in the user agent first.
        Job uploadJob = UpLogUtils.uploadJob;
        if (uploadJob == null || !uploadJob.isActive()) {
            String userAgent = ServerSettings.instance.getUserAgent();
            // A null stored user agent, or one that is blank, is replaced by the
            // default string of a new WebView and stored before the job is launched. A WebView has
            // to be built on the UI thread, which is why this happens here rather than inside the
            // job.
            if (userAgent == null || StringsKt.isBlank(userAgent)) {
                WebView webView = new WebView(this);
                userAgent = webView.getSettings().getUserAgentString();
                ServerSettings.instance.setUserAgent(userAgent);
            }
            UpLogUtils.uploadJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartLogCoroutine(null));
        }
    }

    public final MutableLiveData<Boolean> readyState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> adFinishedState = new MutableLiveData<>();

    @Override
    public boolean isStatusBarEnabled() {
        return statusBarEnabled;
    }

    @Override
    public ActivityLaunchBinding getBinding() {
        return (ActivityLaunchBinding) bindingLazy.getValue();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored on the launch screen.
    }
}
