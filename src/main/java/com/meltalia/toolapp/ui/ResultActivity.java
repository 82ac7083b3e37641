package com.meltalia.toolapp.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.q_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import databinding.ActivityResultBinding;

import h6.ob_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

import app.callbacks.ResultNativeAdTask;
import app.callbacks.ResultTimerJob;
import app.callbacks.BackClickListener;

import model.ServerItem;

import org.json.JSONObject;

import app.coroutines.e1_2;
import app.coroutines.n0_2;

import q5.b_2;

import ads.ServerSettings;
import ads.ServerUtils;
import ads.ViewUtilsKt;

/**
 * Shows the elapsed connection time, a state message and the stored server's flag, and loads a
 * native ad on resume.
 */
public final class ResultActivity extends BaseActivity {
    public final ua.d_2 binding;

    /**
     * Once set, it stops onResume from starting another ad job and is released in onDestroy.
     */
    public b_2 exitInfo;

    public e1_2 adJob;

    public ResultActivity() {
        // id tracks each lookup so the exception names the first missing view.
        final class BindingInflater extends hb.j_2 implements gb.a_2 {
            @Override
            public Object b() {
                View view = ResultActivity.this.getLayoutInflater()
                        .inflate(com.meltalia.toolapp.R.layout.activity_result, null, false);
                int id = com.meltalia.toolapp.R.id.ad;
                FrameLayout ad = (FrameLayout) r.a_2.c(view, com.meltalia.toolapp.R.id.ad);
                if (ad != null) {
                    id = com.meltalia.toolapp.R.id.back;
                    ImageView back = (ImageView) r.a_2.c(view, com.meltalia.toolapp.R.id.back);
                    if (back != null) {
                        id = com.meltalia.toolapp.R.id.icon;
                        ImageView icon = (ImageView) r.a_2.c(view, com.meltalia.toolapp.R.id.icon);
                        if (icon != null) {
                            id = com.meltalia.toolapp.R.id.server;
                            ImageView server = (ImageView) r.a_2.c(view, com.meltalia.toolapp.R.id.server);
                            if (server != null) {
                                id = com.meltalia.toolapp.R.id.state;
                                TextView state = (TextView) r.a_2.c(view, com.meltalia.toolapp.R.id.state);
                                if (state != null) {
                                    id = com.meltalia.toolapp.R.id.time;
                                    TextView time = (TextView) r.a_2.c(view, com.meltalia.toolapp.R.id.time);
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
        binding = e.a_2.c(new BindingInflater());
    }

    @Override
    public ActivityResultBinding getBinding() {
        return (ActivityResultBinding) this.binding.getValue();
    }

    @Override
    public void setListeners() {
        getBinding().back.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void initViews() {
        try {
            ServerSettings settings = ServerSettings.INSTANCE;
            long connectTime = ((Number) ServerSettings.connectTimePref.h(settings, ServerSettings.properties[2])).longValue();

            TextView time = getBinding().time;
            ob_2.e(time, "binding.time");
            // Filled once from the stored connect time before any timer job runs.
            ViewUtilsKt.setElapsedTime(time, connectTime);

            // When this flag is set, a timer job starts from the same connect time; otherwise the
            // state text is set once.
            if (z3.c_2.l.r) {
                r.d_2.b(e.a_2.a(this), null, 0, new ResultTimerJob(this, connectTime, null), 3, null);
            } else {
                TextView state = getBinding().state;
                // Formatting with no arguments leaves the text unchanged; a '%' added to it would
                // make format throw.
                String format = String.format("Disconnected succeeded", Arrays.copyOf(new Object[0], 0));
                ob_2.e(format, "format(format, *args)");
                state.setText(format);
            }

            ImageView server = getBinding().server;
            ServerUtils serverUtils = ServerUtils.INSTANCE;
            ServerItem instance;
            String value = (String) ServerSettings.connectServerPref.h(settings, ServerSettings.properties[3]);
            boolean blank = true;
            // Null and blank stored values both fall back to the default server item.
            if (value != null) {
                blank = ob.j_2.i(value);
            }
            if (blank) {
                instance = new ServerItem(null, null, null, 0, null, null, false, 127);
            } else  {
                JSONObject jsonObject = new JSONObject(value);
                // optString yields "" and optInt yields 0 for missing keys, so a partial record
                // still builds an item.
                String city = jsonObject.optString("nn");
                String code = jsonObject.optString("cc");
                String http = jsonObject.optString("hh");
                int port = jsonObject.optInt("pp");
                String pType = jsonObject.optString("mm");
                String pwd = jsonObject.optString("dd");
                ob_2.e(city, "city");
                ob_2.e(code, "code");
                ob_2.e(http, "http");
                ob_2.e(pType, "pType");
                ob_2.e(pwd, "pwd");
                instance = new ServerItem(city, code, http, port, pType, pwd, false, 64);

                // The stored server is only shown while it is still one of the fast servers
                Stack stack = ServerUtils.fastServers;

                // Iterates a copy, so the Stack is read as it stood at this point.
                Iterable iterable = new ArrayList(stack);
                int i = 0;
                if (!((Collection) iterable).isEmpty()) {
                    Iterator iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        boolean sameHost = ob_2.b(((ServerItem) item).http, instance.http);
                        // The count only goes negative on int overflow.
                        if (sameHost && ++i < 0) {
                            q_2.h();
                            throw null;
                        }
                    }
                }
                // Match found: show the stored code's flag and stop.
                if (i != 0) {
                    server.setImageResource(serverUtils.getFlagResId(instance.code));
                    return;
                }
                // Stored server no longer listed: fall back to the default item's flag.
                instance = new ServerItem(null, null, null, 0, null, null, false, 127);
            }
            server.setImageResource(serverUtils.getFlagResId(instance.code));
        } catch (Throwable thrown) {
            // Rethrows JSONException and other checked exceptions unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        e1_2 job = adJob;
        // A new ad job starts only when none exists or the last one's check returns false, and
        // only while exitInfo is still null.
        if (!(job != null && job.a()) && exitInfo == null) {
            adJob = r.d_2.b(e.a_2.a(this), n0_2.c, 0, new ResultNativeAdTask(this, null), 2, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        b_2 connectionHandle = exitInfo;
        if (connectionHandle != null) {
            connectionHandle.a();
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
