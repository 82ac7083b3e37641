/*
 * Hosts web pages in a preconfigured WebView and reports page events to an optional
 * BrowserController. The constructor enables JavaScript, zoom, multiple windows, DOM storage and
 * cookies, including third-party ones. It then installs the two inner clients and a download
 * handler. Every page and chrome callback reads the controller field and skips the call while it
 * is null, so the view works without one. URL loads pass through handleUrl: addresses starting
 * with "http" stay in the view, and other schemes become VIEW intents limited by
 * restrictToBrowsable. release destroys the view, so the instance must not be used after it.
 */
package com.meltalia.toolapp.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.AppState;

import browser.BrowserController;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Objects;

import webview.BaseWebView;
import webview.DownloadHandler;

public final class SafeWebView extends BaseWebView {
    public static final int NO_FLAGS = 0;
    public BrowserController browserController;
    /**
     * Starts true from the constructor; only the accessors below change it.
     */
    public boolean showHome;
    /**
     * Set to true by PageClient each time a page starts loading, and never reset here.
     */
    public boolean showWeb;
    /**
     * Bitmap owned by this view: release recycles it and clears the field.
     */
    public Bitmap album;

    public final PageClient pageClient = new PageClient();
    public final ChromeClient chromeClient = new ChromeClient();

    public SafeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.showHome = true;
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(true);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        final WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Cached copies are used even when expired, and the network is used only when nothing is
        // cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setGeolocationEnabled(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        final String defaultUserAgent = settings.getUserAgentString();
        // Removes every case-sensitive "wv" substring from the default agent, such as the marker
        // an embedded WebView adds.
        settings.setUserAgentString(StringsKt.replace(defaultUserAgent, "wv", "", false));

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled for this view only, while accepting cookies is a
        // process-wide CookieManager setting.
        cookieManager.setAcceptThirdPartyCookies(this, true);

        setWebViewClient(pageClient);
        setWebChromeClient(chromeClient);
        setDownloadListener(new DownloadHandler(this));
    }

    public SafeWebView() {
        // Uses the context held by AppState, so the view can be built without an Activity.
        this(AppState.getContext(), null);
    }

    /**
     * Stops loading and pauses before destroy, and hides the view and drops its children so
     * nothing is drawn or laid out from it afterwards.
     */
    public final void release() {
        stopLoading();
        clearFocus();
        stopLoading();
        super.onPause();
        clearHistory();
        setVisibility(View.GONE);
        removeAllViews();
        destroy();
        // Recycling frees the pixel memory at once, and nulling the field makes getAlbum return
        // null after release.
        if (album != null) { album.recycle(); }
        album = null;
    }

    @Override
    public void onPause() {
        stopLoading();
        super.onPause();
    }

    /**
     * Returns true when the load is handled here and the WebView must not load it, or false to let
     * the WebView load it itself. Any scheme beginning with "http", which includes https, is
     * reloaded in the view. A URL such as "tel:..." first tries a browsable VIEW intent. An
     * "intent:" URL is parsed and launched, or its browser_fallback_url is used instead. Every
     * startActivity failure is caught and turned into a discarded Result failure, so launch errors
     * never escape.
     */
    public static final boolean handleUrl(SafeWebView safeWebView, WebView view, Uri uri) {
        String urlString = uri.toString();
        if (StringsKt.startsWith(urlString, "http", false)) {
            view.loadUrl(urlString);
        } else {
            PackageManager packageManager = safeWebView.getContext().getPackageManager();
            Intent marketIntent = restrictToBrowsable(new Intent(Intent.ACTION_VIEW).setData(uri));
            // resolveActivity returns null when no installed activity accepts the intent, so the
            // intent is started only when something can receive it.
            if (marketIntent.resolveActivity(packageManager) != null){
                try { safeWebView.getContext().startActivity(marketIntent); return true;} catch (Throwable e) {ResultKt.createFailure(e);}
            }
            if (StringsKt.startsWith(urlString, "intent:", false)) {
                try {
                    Intent intent = restrictToBrowsable(Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME));
                    if (intent.resolveActivity(safeWebView.getContext().getPackageManager()) != null ||
                            Objects.equals(intent.getData() != null ? intent.getData().getScheme() : null, "market")) {
                        try { safeWebView.getContext().startActivity(intent);} catch (Throwable e) { ResultKt.createFailure(e);}
                        return true;
                    } else {
                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                        Boolean handled = null;
                        if (fallbackUrl != null) {
                            if (StringsKt.startsWith(fallbackUrl, "market://", false)) {
                                Intent fallbackIntent = restrictToBrowsable(Intent.parseUri(fallbackUrl, Intent.URI_INTENT_SCHEME));
                                try {
                                    safeWebView.getContext().startActivity(fallbackIntent);
                                } catch (Throwable e) {ResultKt.createFailure(e);}
                            } else {
                                view.loadUrl(fallbackUrl);
                            }
                            handled = true;
                        }
                        if (handled != null) {
                            return true;
                        } else {
                            // With no fallback, the unresolved intent is started anyway, and the
                            // resulting failure is swallowed by the catch.
                            try { safeWebView.getContext().startActivity(intent);} catch (Throwable e) { ResultKt.createFailure(e);}
                            return true;
                        }
                    }
                } catch (Exception e) {
                    return false;
                }
            }
            // A non-intent scheme that nothing resolved is still started. Any failure is caught,
            // and the method returns true.
            try { safeWebView.getContext().startActivity(marketIntent); } catch (Throwable e) { ResultKt.createFailure(e);}
        }
        return true;
    }

    /**
     * Adds the BROWSABLE category and clears the explicit component and selector, so a
     * page-supplied intent can reach only activities that opt into links from browsers.
     */
    private static Intent restrictToBrowsable(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        // A page's context is usually the application, which starts activities only in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Turns WebView navigation and load errors into calls on browserController.
     */
    public final class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            setShowWeb(true);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Reports completion as 100, because onProgressChanged may not deliver a final value
            // once the page has finished.
            BrowserController controller = browserController;
            if (controller != null)
                controller.onProgressChanged(100);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request form and the legacy string form below both route through handleUrl, so
            // the behaviour is the same on every API level.
            return SafeWebView.handleUrl(SafeWebView.this, view, request.getUrl());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return SafeWebView.handleUrl(SafeWebView.this, view, Uri.parse(url));
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Legacy callback, which reports errors without any frame check.
            String errorMessage = "Load Page error\nMessage: " + description + "\nCode: " + errorCode;
            BrowserController controller = browserController;
            if (controller != null)
                controller.onLoadError(errorMessage);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of subresources such as images or iframes are ignored, and only the main
            // document is reported.
            if (!request.isForMainFrame()) return;
            String errorMessage = error != null
                    ? "Load Page error\nMessage: " + error.getDescription() + "\nCode: " + error.getErrorCode()
                    : "Load page error";
            BrowserController controller = browserController;
            if (controller != null)
                controller.onLoadError(errorMessage);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The message carries only the numeric primary SSL error code.
            String errorMessage = error != null
                    ? "Load Page error\nMessage: SslError code " + error.getPrimaryError()
                    : "Load page error";
            BrowserController controller = browserController;
            if (controller != null)
                controller.onLoadError(errorMessage);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            if (!request.isForMainFrame()) return;
            String errorMessage;
            if (errorResponse == null) {
                errorMessage = "Load page error";
            } else {
                // The error body is read in full as UTF-8 text and placed in the message above the
                // status code.
                InputStream inputStream = errorResponse.getData();
                if (inputStream != null) {
                    String errMsg;
                    try {
                        Charset charset = Charsets.UTF_8;
                        errMsg = TextStreamsKt.readText(new BufferedReader(new InputStreamReader(inputStream, charset), 8192));
                    } catch (Throwable e) {
                        // On a read failure the stream is closed with the exception attached, and
                        // the failure is then rethrown out of the callback.
                        try { throw e; } finally { CloseableKt.closeFinally(inputStream, e);}
                    }
                    // Closes the stream after a successful read.
                    CloseableKt.closeFinally(inputStream, null);
                    errorMessage = "Load Page error\nMessage: " + errMsg +
                            "\nCode: " + errorResponse.getStatusCode();
                } else {
                    errorMessage = "Load Page error\nCode: " + errorResponse.getStatusCode();
                }
            }
            BrowserController controller = browserController;
            if (controller != null)
                controller.onLoadError(errorMessage);
        }
    }

    /**
     * Forwards progress, title and file-chooser requests to browserController.
     */
    public final class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            BrowserController controller = browserController;
            if (controller != null)
                controller.onProgressChanged(SafeWebView.this.getProgress());
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            BrowserController controller = browserController;
            if (controller != null)
                controller.onTitleChanged(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            BrowserController controller = browserController;
            // The controller receives the callback and delivers the chosen Uris through it.
            if (controller != null)
                controller.onShowFileChooser(filePathCallback);
            // Returning true claims the request, including when no controller is set.
            return true;
        }
    }


    public final BrowserController getBrowserController() {
        return browserController;
    }

    public final void setBrowserController(BrowserController browserController) {
        this.browserController = browserController;
    }

    public final boolean getShowHome() {
        return showHome;
    }

    public final void setShowHome(boolean showHome) {
        this.showHome = showHome;
    }

    public final boolean getShowWeb() {
        return showWeb;
    }

    public final void setShowWeb(boolean showWeb) {
        this.showWeb = showWeb;
    }

    public final Bitmap getAlbum() {
        return album;
    }

    public final void setAlbum(Bitmap album) {
        this.album = album;
    }
}
