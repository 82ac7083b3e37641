/*
 * Shows the outcome of a VPN connect or disconnect. It displays the time elapsed since the stored
 * connect time, then either a running timer or a disconnected message depending on
 * VpnController.state. It also shows the flag of the stored server when that server still matches
 * one of the fast servers. A native ad is loaded in onResume through a coroutine job kept in
 * adJob, and the ad held in nativeAd is destroyed with the activity.
 */
package com.meltalia.toolapp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import databinding.ActivityResultBinding;

import com.github.shadowsocks.bg.BaseService;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

import app.callbacks.ResultNativeAdTask;
import app.callbacks.ResultTimerJob;
import app.callbacks.BackClickListener;

import model.ServerItem;

import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import vpn.VpnController;

import ads.ServerSettings;
import ads.ServerUtils;
import ads.ViewUtilsKt;

public final class ResultActivity extends BaseActivity {
    public final Lazy bindingLazy;

    /**
     * While non-null, onResume starts no new ad load, and onDestroy destroys it.
     */
    public NativeAd nativeAd;

    /**
     * Last ad-loading job; onResume checks it so that a load still active is not started a second
     * time.
     */
    public Job adJob;

    public ResultActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = ResultActivity.this.getLayoutInflater()
                        .inflate(com.meltalia.toolapp.R.layout.activity_result, null, false);
                // id follows each lookup so the exception below names the first missing view; for
                // example, it names server when ad, back and icon were found.
                int id = com.meltalia.toolapp.R.id.ad;
                FrameLayout ad = (FrameLayout) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.ad);
                if (ad != null) {
                    id = com.meltalia.toolapp.R.id.back;
                    ImageView back = (ImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.back);
                    if (back != null) {
                        id = com.meltalia.toolapp.R.id.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.icon);
                        if (icon != null) {
                            id = com.meltalia.toolapp.R.id.server;
                            ImageView server = (ImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.server);
                            if (server != null) {
                                id = com.meltalia.toolapp.R.id.state;
                                TextView state = (TextView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.state);
                                if (state != null) {
                                    id = com.meltalia.toolapp.R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.time);
                                    if (time != null) {
                                        return new ActivityResultBinding((ConstraintLayout) view, ad, back, icon, server, state,
                                                time);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        // Inflation is deferred to the first getBinding call, because getLayoutInflater needs an
        // attached activity and the constructor runs before that.
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public ActivityResultBinding getBinding() {
        return (ActivityResultBinding) this.bindingLazy.getValue();
    }

    @Override
    public void setListeners() {
        getBinding().back.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initViews() {
        try {
            ServerSettings settings = ServerSettings.instance;
            // The same connect time feeds both the static elapsed text and the timer job, so both
            // count from one starting point.
            long connectTime = settings.getConnectTime();

            TextView time = getBinding().time;
            Intrinsics.checkNotNullExpressionValue(time, "binding.time");
            ViewUtilsKt.setElapsedTime(time, connectTime);

            // While connected, a timer job starts from the same connect time; otherwise the
            // state text is set once.
            if (VpnController.state == BaseService.State.Connected) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResultTimerJob.INSTANCE.run(this, connectTime, continuation));
            } else {
                getBinding().state.setText("Disconnected succeeded");
            }

            ImageView server = getBinding().server;
            ServerUtils serverUtils = ServerUtils.instance;
            ServerItem instance;
            String value = settings.getConnectServer();
            // blank starts true so that a null stored value takes the same path as a blank one and
            // is never passed to JSONObject.
            boolean blank = true;
            if (value != null) {
                blank = StringsKt.isBlank(value);
            }
            if (blank) {
                // A missing or blank stored server yields an empty ServerItem, and the flag below
                // is then looked up for that item's code.
                instance = new ServerItem(null, null, null, 0, null, null, false, 127);
            } else  {
                // A malformed stored string throws JSONException here, which the catch below
                // rethrows out of initViews.
                JSONObject jsonObject = new JSONObject(value);
                // optString and optInt return defaults instead of throwing when a key is absent,
                // so a partial record still builds an item.
                String city = jsonObject.optString("nn");
                String code = jsonObject.optString("cc");
                String http = jsonObject.optString("hh");
                int port = jsonObject.optInt("pp");
                String pType = jsonObject.optString("mm");
                String pwd = jsonObject.optString("dd");
                Intrinsics.checkNotNullExpressionValue(city, "city");
                Intrinsics.checkNotNullExpressionValue(code, "code");
                Intrinsics.checkNotNullExpressionValue(http, "http");
                Intrinsics.checkNotNullExpressionValue(pType, "pType");
                Intrinsics.checkNotNullExpressionValue(pwd, "pwd");
                instance = new ServerItem(city, code, http, port, pType, pwd, false, 64);

                // The stored server is only shown while it is still one of the fast servers
                Stack<ServerItem> stack = ServerUtils.fastServers;

                // Copies the shared stack so the count runs over a snapshot rather than the live
                // collection.
                ArrayList<ServerItem> iterable = new ArrayList<>(stack);
                int i = 0;
                if (!iterable.isEmpty()) {
                    Iterator<ServerItem> iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        ServerItem item = iterator.next();
                        boolean sameHost = Intrinsics.areEqual(item.http, instance.http);
                        // Counts entries whose http equals the stored one; the overflow branch
                        // fires only if the count wraps past Integer.MAX_VALUE.
                        if (sameHost && ++i < 0) {
                            CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Any match shows the stored server's flag and returns; for example, two fast
                // servers sharing the stored http give i = 2. With i = 0, the item is replaced by
                // an empty one before the shared flag call below.
                if (i != 0) {
                    server.setImageResource(serverUtils.getFlagResId(instance.code));
                    return;
                }
                instance = new ServerItem(null, null, null, 0, null, null, false, 127);
            }
            server.setImageResource(serverUtils.getFlagResId(instance.code));
        } catch (Throwable thrown) {
            // Every failure, checked or not, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The field is read once into a local, so the null check and the isActive check see the
        // same job.
        Job job = adJob;
        // A new ad job starts only when none exists or the last one's check returns false, and
        // only while nativeAd is still null.
        if (!(job != null && job.isActive()) && nativeAd == null) {
            // Runs on the main dispatcher inside the lifecycle scope, so the load is cancelled
            // when the activity is destroyed; the new job replaces adJob.
            adJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> new ResultNativeAdTask(this).invokeSuspend(continuation));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a held ad is destroyed; a null field means there is nothing to release.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave without a throws clause at the
        // caller. The declared RuntimeException is never actually returned; the return type only
        // lets callers write throw.
        throw (T) thrown;
    }
}
