package com.meltalia.toolapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltalia.toolapp.R;
import com.meltalia.toolapp.widget.SafeWebView;

import app.callbacks.BrowserClickListener;
import app.callbacks.BrowserPopupTask;
import app.callbacks.BrowserResetClickListener;
import app.callbacks.BrowserResultCallback;

import app.coroutines.e1_2;
import app.coroutines.z0_2;

import ads.AlbumResultContract;
import ads.GetContentContract;
import ads.ViewUtilsKt;

import base.BaseActivity;

import browser.AlbumStore;
import browser.BrowserController;

import databinding.ActivityBrowserBinding;

import va.k_2;

import vpn.VpnController;

import java.util.Locale;

public final class BrowserActivity extends BaseActivity implements BrowserController {
    public static final int DEFAULT_VALUE = 0;
    public SafeWebView webView;
    public final ua.d_2 binding;

    public BrowserActivity() {
        final class BrowserBindingFactory extends hb.j_2 implements gb.a_2 {
            public BrowserBindingFactory() {
                super(0);
            }

            @Override
            public Object b() {
                View view = BrowserActivity.this.getLayoutInflater().inflate(R.layout.activity_browser, null, false);

                // ENTITY_ID is updated before every lookup, so the exception names the first
                // missing view in the order album through url. All seventeen views must be present
                // or inflation fails.
                int ENTITY_ID = R.id.album;
                AppCompatImageView album = (AppCompatImageView) r.a_2.c(view, R.id.album);
                if (album != null) {
                    ENTITY_ID = R.id.bottom;
                    ConstraintLayout bottom = (ConstraintLayout) r.a_2.c(view, R.id.bottom);
                    if (bottom != null) {
                        ENTITY_ID = R.id.container;
                        FrameLayout container = (FrameLayout) r.a_2.c(view, R.id.container);
                        if (container != null) {
                            ENTITY_ID = R.id.count;
                            TextView count = (TextView) r.a_2.c(view, R.id.count);
                            if (count != null) {
                                ENTITY_ID = R.id.error_ui;
                                TextView errorUi = (TextView) r.a_2.c(view, R.id.error_ui);
                                if (errorUi != null) {
                                    ENTITY_ID = R.id.go_back;
                                    AppCompatImageView goBack = (AppCompatImageView) r.a_2.c(view, R.id.go_back);
                                    if (goBack != null) {
                                        ENTITY_ID = R.id.go_forward;
                                        AppCompatImageView goForward = (AppCompatImageView) r.a_2.c(view, R.id.go_forward);
                                        if (goForward != null) {
                                            ENTITY_ID = R.id.home;
                                            AppCompatImageView home = (AppCompatImageView) r.a_2.c(view, R.id.home);
                                            if (home != null) {
                                                ENTITY_ID = R.id.iv_jiantou;
                                                AppCompatImageView ivJiantou = (AppCompatImageView) r.a_2.c(view, R.id.iv_jiantou);
                                                if (ivJiantou != null) {
                                                    ENTITY_ID = R.id.iv_logo2;
                                                    AppCompatImageView ivLogo2 = (AppCompatImageView) r.a_2.c(view, R.id.iv_logo2);
                                                    if (ivLogo2 != null) {
                                                        ENTITY_ID = R.id.layoutWebError;
                                                        ConstraintLayout layoutWebError = (ConstraintLayout) r.a_2.c(view, R.id.layoutWebError);
                                                        if (layoutWebError != null) {
                                                            ENTITY_ID = R.id.popupView;
                                                            View popupView = r.a_2.c(view, R.id.popupView);
                                                            if (popupView != null) {
                                                                ENTITY_ID = R.id.progress;
                                                                ProgressBar progress = (ProgressBar) r.a_2.c(view, R.id.progress);
                                                                if (progress != null) {
                                                                    ENTITY_ID = R.id.refresh;
                                                                    ImageView refresh = (ImageView) r.a_2.c(view, R.id.refresh);
                                                                    if (refresh != null) {
                                                                        ENTITY_ID = R.id.set;
                                                                        AppCompatImageView set = (AppCompatImageView) r.a_2.c(view, R.id.set);
                                                                        if (set != null) {
                                                                            ENTITY_ID = R.id.titleLayout;
                                                                            LinearLayoutCompat titleLayout = (LinearLayoutCompat) r.a_2.c(view, R.id.titleLayout);
                                                                            if (titleLayout != null) {
                                                                                ENTITY_ID = R.id.toVpnHome;
                                                                                AppCompatImageView toVpnHome = (AppCompatImageView) r.a_2.c(view, R.id.toVpnHome);
                                                                                if (toVpnHome != null) {
                                                                                    ENTITY_ID = R.id.url;
                                                                                    TextView url = (TextView) r.a_2.c(view, R.id.url);
                                                                                    if (url != null) {
                                                                                        return new ActivityBrowserBinding((ConstraintLayout) view,
                                                                                                album, bottom, container, count, errorUi,
                                                                                                goBack, goForward, home, ivJiantou, ivLogo2,
                                                                                                layoutWebError, popupView, progress, refresh, set,
                                                                                                titleLayout, toVpnHome, url);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = view.getResources().getResourceName(ENTITY_ID);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        binding = e.a_2.c(new BrowserBindingFactory());
    }

    @Override
    public void initViews() {
        // BrowserResultCallback index 0 handles the GetContent result and index 1 the album
        // result; only the album launcher is stored.
        w(new GetContentContract(), new BrowserResultCallback(this, 0));
        requestLauncher = w(new AlbumResultContract(), new BrowserResultCallback(this, 1));
        // The current page is shown before the intent is handled, so an incoming URL loads into
        // the view that was just attached.
        showWebView(AlbumStore.INSTANCE.currentWebView());
        Intent intent = this.getIntent();
        this.handleIntent(intent);
    }

    @Override
    public ActivityBrowserBinding getBinding() {
        return (ActivityBrowserBinding) binding.getValue();
    }

    @Override
    public void setListeners() {
        getBinding().goBack.setOnClickListener(new BrowserClickListener(this, 0));
        // goForward shares one singleton listener that holds no reference to this activity.
        getBinding().goForward.setOnClickListener(BrowserResetClickListener.INSTANCE);
        getBinding().album.setOnClickListener(new BrowserClickListener(this, 1));
        getBinding().home.setOnClickListener(new BrowserClickListener(this, 2));
        getBinding().refresh.setOnClickListener(new BrowserClickListener(this, 3));
        getBinding().url.setOnClickListener(new BrowserClickListener(this, 4));
        getBinding().layoutWebError.setOnClickListener(new BrowserClickListener(this, 5));
        getBinding().toVpnHome.setOnClickListener(new BrowserClickListener(this, 6));
        getBinding().set.setOnClickListener(new BrowserClickListener(this, 7));
    }

    public final void updateTitle() {
        WebView view = this.webView;
        // With no WebView the title text is set to null, which clears it.
        getBinding().url.setText(view == null ? null : view.getTitle());
    }

    public final void updateProgress(int progress) {
        getBinding().progress.setProgress(progress);
        // Only 1..99 counts as loading, and it also hides both error views. Values of 0, 100 or
        // anything out of range hide the bar, e.g. 100 after a finished load.
        if (1 <= progress && progress <= 99) {
            getBinding().progress.setVisibility(View.VISIBLE);
            getBinding().errorUi.setVisibility(View.GONE);
            getBinding().layoutWebError.setVisibility(View.GONE);
        } else {
            getBinding().progress.setVisibility(View.GONE);
        }
        updateTitle();
    }

    public ValueCallback<Uri[]> filePathCallback;
    public e1_2 loadJob;

    public final void showWebView(SafeWebView webView) {
        // The container is emptied first so at most one WebView is attached; the outgoing view
        // loses focus.
        getBinding().container.removeAllViews();
        if (null != this.webView) {
            this.webView.clearFocus();
        }
        this.webView = webView;
        // A null view, or one flagged showHome, is never attached. Its controller is detached and
        // the discover screen opens instead.
        if (null != webView && !webView.getShowHome()) {
            updateTitle();
            updateProgress(webView.getProgress());
            getBinding().container.addView(webView);
            webView.setBrowserController(this);
            webView.requestFocus();
        } else {
            if (webView != null) webView.setBrowserController(null);
            ViewUtilsKt.openActivity(this, DiscoverActivity.class, true, null, 4);
        }
    }

    public final void handleIntent(Intent intent) {
        String content = intent.getStringExtra("content");
        // Null content, or content matching the ob.j_2.i check, returns early: nothing loads and
        // no popup job starts.
        if (content == null || ob.j_2.i(content)) {
            return;
        }
        if (!URLUtil.isHttpsUrl(content) && !URLUtil.isHttpUrl(content)) {
            Locale locale = Locale.getDefault();
            String language = locale.getLanguage();
            content = "https://www.google.com/search?q=" + Uri.encode(content) + "&lr=lang_" + language;
        }
        // When webView is null the URL is dropped, but the popup job still starts.
        if (webView != null) webView.loadUrl(content);
        // This replaces any earlier loadJob reference; onStop only handles the one stored here.
        loadJob = r.d_2.b(z0_2.r, null, DEFAULT_VALUE, new BrowserPopupTask(this, null), 3, null);
    }

    @Override
    public void onTitleChanged(String s) {
        updateTitle();
    }

    @Override
    public void onLoadError(String error) {
        // With no arguments, format returns the text unchanged.
        getBinding().url.setText(String.format("Error occurred", new Object[]{}));
        getBinding().progress.setVisibility(View.GONE);
        // With the VPN connected, the text message appears in errorUi; otherwise the
        // layoutWebError panel is shown. The next load in the 1..99 range hides both again.
        if (VpnController.state == com.github.shadowsocks.bg.a_2.Connected) {
            getBinding().errorUi.setVisibility(View.VISIBLE);
            getBinding().errorUi.setText("Unable to find the URL,please make sure the URL is entered correctly");
        } else {
            getBinding().layoutWebError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        updateProgress(progress);
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> valueCallback) {
        // The pending callback is completed with null first, because WebView will not open another
        // chooser while an earlier request is unanswered.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = valueCallback;
    }

    public androidx.activity.result.c_2<Void> requestLauncher;

    @Override
    public void onBackPressed() {
        goBackOrExit();
    }

    /**
     * Goes back in the newest page if it can, then either keeps the page or leaves it.
     */
    public final void goBackOrExit() {
        final class GoBackCallback extends hb.j_2 implements gb.l_2 {
            public GoBackCallback() {
                super(1);
            }

            @Override
            public Object j(Object obj) {
                boolean booleanValue = (Boolean) obj;
                SafeWebView current = BrowserActivity.this.webView;
                if (current != null) {
                    // The current view is flagged showHome whether or not a back step happened.
                    current.setShowHome(true);
                }
                if (!booleanValue) {
                    // The flag set above makes showWebView open the discover screen instead of
                    // re-attaching this view.
                    BrowserActivity.this.showWebView(BrowserActivity.this.webView);
                }
                return ua.l_2.a;
            }
        }
        gb.l_2<Boolean, ua.l_2> block = new GoBackCallback();
        // The back step is taken on the page from AlbumStore.pages, which can be a different view
        // from this.webView, the one flagged in the callback.
        WebView lastPage = (SafeWebView) k_2.r(AlbumStore.pages);
        Boolean wentBack;
        if (lastPage.canGoBack()) {
            lastPage.goBack();
            wentBack = Boolean.TRUE;
        } else {
            wentBack = Boolean.FALSE;
        }
        // The callback runs synchronously, exactly once per back press.
        block.j(wentBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pages are held in the static AlbumStore and can outlive this activity. Removing them
        // here unlinks them from the destroyed layout.
        getBinding().container.removeAllViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The current page is shown again before the new intent's content is handled, the same
        // order used in initViews.
        showWebView(AlbumStore.INSTANCE.currentWebView());
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        int size = AlbumStore.pages.size();
        // Counts above 99 show "+99", e.g. 120 gives "+99" and 5 gives "5".
        getBinding().count.setText(String.valueOf(size > 99 ? "+99" : size));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadJob != null) {
            e1_2.a_2.a(loadJob, null, 1, null);
        }
        // The reference is cleared even when it was already null, so the next handleIntent stores
        // a new job.
        loadJob = null;
    }
}
