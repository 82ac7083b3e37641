/*
 * Hosts a web view held in AlbumStore inside the binding's container and acts as its
 * BrowserController, so page title, progress, load errors and file-chooser requests from the view
 * update this screen. initViews registers two result launchers, shows the store's current view and
 * then handles the launching intent; onNewIntent repeats the last two steps in the same order.
 * handleIntent turns plain text into a search URL, loads it and starts a GlobalScope job that
 * onStop cancels. showWebView either attaches a view or opens DiscoverActivity when the view is
 * null or flagged showHome, and goBackOrExit sets that flag once no back step is left.
 */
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

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meltalia.toolapp.R;
import com.meltalia.toolapp.widget.SafeWebView;

import app.callbacks.BrowserClickListener;
import app.callbacks.BrowserPopupTask;
import app.callbacks.BrowserResetClickListener;
import app.callbacks.BrowserResultCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import ads.AlbumResultContract;
import ads.GetContentContract;
import ads.ViewUtilsKt;

import base.BaseActivity;

import app.store.AlbumStore;
import browser.BrowserController;

import databinding.ActivityBrowserBinding;

import vpn.VpnController;

import java.util.Locale;

/**
 * Implementing BrowserController lets the attached SafeWebView call back into this activity;
 * showWebView sets that link and clears it in its home branch, and onDestroy clears it as well.
 */
public final class BrowserActivity extends BaseActivity implements BrowserController {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The view currently shown in container and receiving this controller; it is null until
     * showWebView runs, and showWebView may set it to null.
     */
    public SafeWebView webView;
    /**
     * Filled by BrowserBindingFactory on the first getValue call, so the layout is inflated once
     * and every later getBinding call returns that same binding.
     */
    public final Lazy bindingLazy;

    public BrowserActivity() {
        final class BrowserBindingFactory extends Lambda implements Function0 {
            public BrowserBindingFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Inflated with no parent and attachToRoot false; the root is later cast to
                // ConstraintLayout, so the layout's root must be one.
                View view = BrowserActivity.this.getLayoutInflater().inflate(R.layout.activity_browser, null, false);

                // id is updated before every lookup, so the exception names the first
                // missing view in the order album through url. All seventeen views must be present
                // or inflation fails.
                int id = R.id.album;
                AppCompatImageView album = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.album);
                if (album != null) {
                    id = R.id.bottom;
                    ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom);
                    if (bottom != null) {
                        id = R.id.container;
                        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(view, R.id.container);
                        if (container != null) {
                            id = R.id.count;
                            TextView count = (TextView) ViewBindings.findChildViewById(view, R.id.count);
                            if (count != null) {
                                id = R.id.error_ui;
                                TextView errorUi = (TextView) ViewBindings.findChildViewById(view, R.id.error_ui);
                                if (errorUi != null) {
                                    id = R.id.go_back;
                                    AppCompatImageView goBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.go_back);
                                    if (goBack != null) {
                                        id = R.id.go_forward;
                                        AppCompatImageView goForward = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.go_forward);
                                        if (goForward != null) {
                                            id = R.id.home;
                                            AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.home);
                                            if (home != null) {
                                                id = R.id.iv_jiantou;
                                                AppCompatImageView ivJiantou = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_jiantou);
                                                if (ivJiantou != null) {
                                                    id = R.id.iv_logo2;
                                                    AppCompatImageView ivLogo2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_logo2);
                                                    if (ivLogo2 != null) {
                                                        id = R.id.layoutWebError;
                                                        ConstraintLayout layoutWebError = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layoutWebError);
                                                        if (layoutWebError != null) {
                                                            id = R.id.popupView;
                                                            View popupView = ViewBindings.findChildViewById(view, R.id.popupView);
                                                            if (popupView != null) {
                                                                id = R.id.progress;
                                                                ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress);
                                                                if (progress != null) {
                                                                    id = R.id.refresh;
                                                                    ImageView refresh = (ImageView) ViewBindings.findChildViewById(view, R.id.refresh);
                                                                    if (refresh != null) {
                                                                        id = R.id.set;
                                                                        AppCompatImageView set = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.set);
                                                                        if (set != null) {
                                                                            id = R.id.titleLayout;
                                                                            LinearLayoutCompat titleLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.titleLayout);
                                                                            if (titleLayout != null) {
                                                                                id = R.id.toVpnHome;
                                                                                AppCompatImageView toVpnHome = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.toVpnHome);
                                                                                if (toVpnHome != null) {
                                                                                    id = R.id.url;
                                                                                    TextView url = (TextView) ViewBindings.findChildViewById(view, R.id.url);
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
                // id still holds the last id assigned, so if titleLayout is absent the message
                // names R.id.titleLayout even though every earlier view was found.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // LazyKt.lazy without a mode is synchronized, so concurrent first calls to getBinding
        // still inflate only once.
        bindingLazy = LazyKt.lazy(new BrowserBindingFactory());
    }

    @Override
    public void initViews() {
        // BrowserResultCallback index 0 handles the GetContent result and index 1 the album
        // result.
        fileChooser = registerForActivityResult(new GetContentContract(), new BrowserResultCallback(this, 0));
        albumManage = registerForActivityResult(new AlbumResultContract(), new BrowserResultCallback(this, 1));
        // Must run before handleIntent, which loads the intent's URL into this.webView; reversing
        // the order would load into the previous view or into none.
        showWebView(AlbumStore.INSTANCE.getWebView());
        this.handleIntent(this.getIntent());
    }

    @Override
    public ActivityBrowserBinding getBinding() {
        return (ActivityBrowserBinding) bindingLazy.getValue();
    }

    @Override
    public void setListeners() {
        // BrowserClickListener gets an index from 0 to 7 that picks its action per view; goForward
        // alone uses a shared singleton listener.
        getBinding().goBack.setOnClickListener(new BrowserClickListener(this, 0));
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
        // With no web view the title is set to null, which a TextView shows as empty text.
        getBinding().url.setText(view == null ? null : view.getTitle());
    }

    public final void updateProgress(int progress) {
        getBinding().progress.setProgress(progress);
        // Only values 1 to 99 count as loading: they show the bar and hide both error views. 0 or
        // 100 hide the bar but leave the error views as they were, so an error shown by
        // onLoadError stays visible after loading ends.
        if (1 <= progress && progress <= 99) {
            getBinding().progress.setVisibility(View.VISIBLE);
            getBinding().errorUi.setVisibility(View.GONE);
            getBinding().layoutWebError.setVisibility(View.GONE);
        } else {
            getBinding().progress.setVisibility(View.GONE);
        }
        updateTitle();
    }

    /**
     * Pending callback of the current file chooser request; onShowFileChooser answers an older one
     * before replacing it.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Job started by the latest handleIntent call; each call replaces it, and onStop cancels only
     * the one held here.
     */
    public Job loadJob;

    public final void showWebView(SafeWebView webView) {
        // The container is emptied first so the new view can be added; adding a view that still
        // has a parent throws IllegalStateException.
        getBinding().container.removeAllViews();
        if (null != this.webView) {
            this.webView.clearFocus();
        }
        this.webView = webView;
        // Only a non-null view that is not flagged showHome is attached; a null view, or one
        // flagged by goBackOrExit, sends the user to DiscoverActivity instead.
        if (null != webView && !webView.getShowHome()) {
            updateTitle();
            // updateProgress calls updateTitle too, and it also sets the progress bar and error
            // views to match the new view's progress.
            updateProgress(webView.getProgress());
            getBinding().container.addView(webView);
            webView.setBrowserController(this);
            webView.requestFocus();
        } else {
            // Unlinking the controller keeps a view that is not shown from pushing updates into
            // this screen.
            if (webView != null) webView.setBrowserController(null);
            ViewUtilsKt.launchActivity$default(this, DiscoverActivity.class, true, null, 4);
        }
    }

    public final void handleIntent(Intent intent) {
        // Reads the "content" extra, which comes from the launching intent or from onNewIntent.
        String content = intent.getStringExtra("content");
        // Null or blank content returns early: nothing loads and no popup job starts.
        if (content == null || StringsKt.isBlank(content)) {
            return;
        }
        if (!URLUtil.isHttpsUrl(content) && !URLUtil.isHttpUrl(content)) {
            content = "https://www.google.com/search?q=" + Uri.encode(content) + "&lr=lang_" + Locale.getDefault().getLanguage();
        }
        // With no web view nothing loads, yet the popup job below still starts.
        if (webView != null) webView.loadUrl(content);
        // GlobalScope keeps the job alive beyond this activity's lifecycle, so onStop is what
        // stops it.
        loadJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BrowserPopupTask(this).invokeSuspend(continuation));
    }

    @Override
    public void onTitleChanged(String title) {
        updateTitle();
    }

    @Override
    public void onLoadError(String error) {
        // The error text is ignored; the message shown depends only on whether the VPN state is
        // Connected, which picks the inline errorUi text, or on any other state, which picks the
        // layoutWebError panel.
        getBinding().url.setText("Error occurred");
        getBinding().progress.setVisibility(View.GONE);
        if (VpnController.state == com.github.shadowsocks.bg.BaseService.State.Connected) {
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
        // The earlier request is answered with null, which the web view reads as a cancelled
        // chooser, so each callback receives exactly one value.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = valueCallback;
        // The launcher takes a Void input, so null is the only argument; the chosen result reaches
        // BrowserResultCallback index 0.
        fileChooser.launch(null);
    }

    public ActivityResultLauncher<Void> albumManage;
    public ActivityResultLauncher<Void> fileChooser;

    @Override
    public void onBackPressed() {
        goBackOrExit();
    }

    /**
     * Goes back in the newest page if it can, then either keeps the page or leaves it.
     */
    public final void goBackOrExit() {
        final class GoBackCallback extends Lambda implements Function1 {
            public GoBackCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // True when lastPage had history and went back one step.
                boolean wentBack = (Boolean) obj;
                SafeWebView current = BrowserActivity.this.webView;
                if (current != null && !wentBack) {
                    // With no back step left, the current view is flagged showHome.
                    current.setShowHome(true);
                }
                // When no step was taken, showWebView gets the view that was just flagged
                // showHome, so it takes its home branch and opens DiscoverActivity; a null view
                // also leads there.
                if (!wentBack) {
                    BrowserActivity.this.showWebView(BrowserActivity.this.webView);
                }
                return Unit.INSTANCE;
            }
        }
        Function1<Boolean, Unit> block = new GoBackCallback();
        // The back step is taken on the page from AlbumStore.webViews, which can be a different view
        // from this.webView, the one flagged in the callback.
        WebView lastPage = CollectionsKt.last(AlbumStore.webViews);
        Boolean wentBack;
        if (lastPage.canGoBack()) {
            lastPage.goBack();
            wentBack = Boolean.TRUE;
        } else {
            wentBack = Boolean.FALSE;
        }
        block.invoke(wentBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the shared view from this container lets another screen add it later without
        // the parent conflict.
        getBinding().container.removeAllViews();
        // The controller is cleared only if it still points here, so a newer activity that took
        // over the same view keeps its link.
        if (webView != null && webView.getBrowserController() == this) webView.setBrowserController(null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same order as initViews: the store's current view is attached before the new intent
        // loads into it.
        showWebView(AlbumStore.INSTANCE.getWebView());
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        int size = AlbumStore.webViews.size();
        // Counts above 99 show "+99", others the plain number: 120 gives "+99", 5 gives "5". The
        // count is refreshed on each resume.
        getBinding().count.setText(String.valueOf(size > 99 ? "+99" : size));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadJob != null) {
            // Cancelled with no cause; setting the field to null afterwards means a later onStop
            // with no new intent does nothing.
            loadJob.cancel(null);
        }
        loadJob = null;
    }
}
