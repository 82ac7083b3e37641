/*
 * Home and search screen for the in-app browser. It lazily inflates and checks its view binding,
 * configures the status bar and keyboard listener, starts the search fade when launched with the
 * "search" extra, and wires its buttons to DiscoverClickListener instances. Back presses go
 * through handleBackPress, which moves the last web view in AlbumStore back through its history.
 * The outcome goes to CloseTabsAction, which may close a tab, reopen BrowserActivity or, once no
 * tabs remain, reach notifyShowHome, whose ad callback sets showHomeEvent. onResume refreshes the
 * tab count and captures a snapshot of the screen once.
 */
package com.meltalia.toolapp.ui;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.meltalia.toolapp.widget.SafeWebView;

import databinding.ActivityDiscoverBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.callbacks.DiscoverClickListener;
import app.callbacks.NoOpClickListener;
import app.callbacks.DiscoverEditorActionListener;
import app.callbacks.DiscoverObserver;
import app.callbacks.DiscoverImmediateSearchTask;
import app.callbacks.DiscoverAnimationListener;
import app.callbacks.FadeInListener;
import app.callbacks.FadeOutListener;

import app.store.AlbumStore;

import ads.AdUtils;
import ads.AlbumResultContract;
import ads.ViewUtilsKt;

public final class DiscoverActivity extends BaseActivity {

    /**
     * Holds the BindingInflater; the binding is built on the first getBinding call and the same
     * instance is returned afterwards.
     */
    public final Lazy bindingLazy;

    /**
     * Static, so one captured bitmap is shared by all DiscoverActivity instances; onResume
     * captures only while it is null.
     */
    public static Bitmap snapshot;

    /**
     * Observed in initViews; notifyShowHome sets it to TRUE after the full-screen ad closes.
     */
    public MutableLiveData<Boolean> showHomeEvent = new MutableLiveData<>();

    /**
     * Copied from the "search" intent extra in initViews; false when the extra is missing.
     */
    public boolean searchMode;

    public long lastTime;

    /**
     * The most recent animator from animateSearchMode; each call replaces it with a new one.
     */
    public ValueAnimator searchAnimator;

    /**
     * Registered in initViews with AlbumResultContract; its results go to a DiscoverObserver.
     */
    public ActivityResultLauncher<Void> albumManage;

    public DiscoverActivity() {
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Inflated without a parent; the root is later cast to ConstraintLayout as the
                // binding root.
                View view = DiscoverActivity.this.getLayoutInflater()
                        .inflate(com.meltalia.toolapp.R.layout.activity_discover, null, false);
                // id is updated before each lookup so that, when a required view is missing, the
                // exception after the nested checks names that view. For example, if count is
                // absent the message names count, and the views after it are never looked up.
                int id = com.meltalia.toolapp.R.id.album;
                AppCompatImageView album = (AppCompatImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.album);
                if (album != null) {
                    id = com.meltalia.toolapp.R.id.back;
                    ImageView back = (ImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.back);
                    if (back != null) {
                        id = com.meltalia.toolapp.R.id.bottom;
                        ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.bottom);
                        if (bottom != null) {
                            id = com.meltalia.toolapp.R.id.cancel;
                            ImageView cancel = (ImageView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.cancel);
                            if (cancel != null) {
                                id = com.meltalia.toolapp.R.id.count;
                                TextView count = (TextView) ViewBindings.findChildViewById(view, com.meltalia.toolapp.R.id.count);
                                if (count != null) {
                                    id = com.meltalia.toolapp.R.id.facebook;
                                    AppCompatTextView facebook = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            com.meltalia.toolapp.R.id.facebook);
                                    if (facebook != null) {
                                        id = com.meltalia.toolapp.R.id.go_back;
                                        AppCompatImageView goBack = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                com.meltalia.toolapp.R.id.go_back);
                                        if (goBack != null) {
                                            id = com.meltalia.toolapp.R.id.go_forward;
                                            AppCompatImageView goForward = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    com.meltalia.toolapp.R.id.go_forward);
                                            if (goForward != null) {
                                                id = com.meltalia.toolapp.R.id.home;
                                                AppCompatImageView home = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                        com.meltalia.toolapp.R.id.home);
                                                if (home != null) {
                                                    id = com.meltalia.toolapp.R.id.instagram;
                                                    AppCompatTextView instagram = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            com.meltalia.toolapp.R.id.instagram);
                                                    if (instagram != null) {
                                                        id = com.meltalia.toolapp.R.id.recommend;
                                                        LinearLayoutCompat recommend = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                                com.meltalia.toolapp.R.id.recommend);
                                                        if (recommend != null) {
                                                            id = com.meltalia.toolapp.R.id.search;
                                                            AppCompatEditText search = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                                                    com.meltalia.toolapp.R.id.search);
                                                            if (search != null) {
                                                                id = com.meltalia.toolapp.R.id.searchLayout;
                                                                LinearLayoutCompat searchLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(view,
                                                                        com.meltalia.toolapp.R.id.searchLayout);
                                                                if (searchLayout != null) {
                                                                    id = com.meltalia.toolapp.R.id.set;
                                                                    AppCompatImageView set = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                            com.meltalia.toolapp.R.id.set);
                                                                    if (set != null) {
                                                                        id = com.meltalia.toolapp.R.id.tiktok;
                                                                        AppCompatTextView tiktok = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                com.meltalia.toolapp.R.id.tiktok);
                                                                        if (tiktok != null) {
                                                                            id = com.meltalia.toolapp.R.id.title;
                                                                            ImageView title = (ImageView) ViewBindings.findChildViewById(view,
                                                                                    com.meltalia.toolapp.R.id.title);
                                                                            if (title != null) {
                                                                                id = com.meltalia.toolapp.R.id.top_bg;
                                                                                View topBg = ViewBindings.findChildViewById(view,
                                                                                        com.meltalia.toolapp.R.id.top_bg);
                                                                                if (topBg != null) {
                                                                                    id = com.meltalia.toolapp.R.id.vpnLogo;
                                                                                    AppCompatImageView vpnLogo = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                                                            com.meltalia.toolapp.R.id.vpnLogo);
                                                                                    if (vpnLogo != null) {
                                                                                        id = com.meltalia.toolapp.R.id.youtube;
                                                                                        AppCompatTextView youtube = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                                com.meltalia.toolapp.R.id.youtube);
                                                                                        if (youtube != null) {
                                                                                            // All nineteen child views were found. They are
                                                                                            // passed in constructor order, and since several
                                                                                            // share a type, a swapped argument would still
                                                                                            // compile but bind the wrong view.
                                                                                            return new ActivityDiscoverBinding((ConstraintLayout) view,
                                                                                                    album, back, bottom, cancel, count,
                                                                                                    facebook, goBack, goForward, home, instagram,
                                                                                                    recommend, search, searchLayout, set, tiktok,
                                                                                                    title, topBg, vpnLogo, youtube);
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
                }
                // Reached only through a failed lookup; getResourceName turns the numeric id into
                // its full resource name for the message.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        // Inflation is deferred because getLayoutInflater needs an attached activity, which is not
        // yet the case while the constructor runs.
        bindingLazy = LazyKt.lazy(new BindingInflater());
    }

    @Override
    public ActivityDiscoverBinding getBinding() {
        // Lazy.getValue returns Object, hence the cast to the binding type that BindingInflater
        // produces.
        return (ActivityDiscoverBinding) this.bindingLazy.getValue();
    }

    @Override
    public void setupImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Color.parseColor throws IllegalArgumentException for a malformed string, so this literal
        // must stay a valid hex color.
        int color = Color.parseColor("#242632");
        // fitsSystemWindows keeps content clear of the status bar, and keyboardEnable turns on
        // ImmersionBar's soft-keyboard handling, alongside the keyboard listener registered next.
        immersionBar.statusBarColorInt(color).fitsSystemWindows(true).keyboardEnable(true);
        DiscoverObserver listener = new DiscoverObserver(this, 1);
        immersionBar.setOnKeyboardListener(listener);
        // init applies the whole configuration, so it must come after every setting and after the
        // listener.
        immersionBar.init();
    }

    @Override
    public void initViews() {

        this.searchMode = getIntent().getBooleanExtra("search", false);

        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this call must stay in setup rather than move into a click handler; later launches use
        // albumManage.
        albumManage = registerForActivityResult(new AlbumResultContract(), new DiscoverObserver(this, 0));

        if (this.searchMode) {
            // Starts the fade from the home layout to the search layout at once, without waiting
            // for a tap.
            animateSearchMode(true);
            // The task runs in the lifecycle scope, so it is cancelled when the activity is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DiscoverImmediateSearchTask(this).invokeSuspend(continuation));
        }

        // Asks AdUtils for the "pt" native ad; the returned value is not used here.
        AdUtils.INSTANCE.getOrLoadNativeAd("pt");

        // LiveData delivers values only while this activity is at least STARTED, and it removes
        // the observer on destroy.
        showHomeEvent.observe(this, new DiscoverObserver(this, 2));
    }

    /**
     * Fades the search layout in over the home layout (show) or back out, sliding the home views
     * down by 40 dp as they fade.
     */
    public final void animateSearchMode(boolean show) {
        // Both directions use the same listeners; only the value range differs, 0 to 1 to show and
        // 1 to 0 to hide.
        searchAnimator = show ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        searchAnimator.setDuration(300);
        // The slide distance is converted from 40 dp to pixels: at density 2.0 this is 80 px, and
        // at 3.0 it is 120 px.
        searchAnimator.addUpdateListener(new DiscoverAnimationListener(this, 40 * getResources().getDisplayMetrics().density));
        // Both listeners are added on every call and receive the direction flag.
        searchAnimator.addListener(new FadeInListener(show, this));
        searchAnimator.addListener(new FadeOutListener(show, this));
        searchAnimator.start();
    }

    public final void handleBackPress(boolean exitIfEmpty) {
        // exitIfEmpty becomes CloseTabsAction.closeAll, which decides whether a single remaining
        // tab may be closed.
        Function1<Boolean, Unit> callback = new CloseTabsAction(exitIfEmpty, this);
        // CollectionsKt.last throws NoSuchElementException when the list is empty, so at least one
        // tab must exist before a back press reaches here.
        SafeWebView view = CollectionsKt.last(AlbumStore.webViews);
        Boolean handled;
        // There are three cases. A view showing home that has history just leaves home without
        // navigating, and a view with no history reports FALSE so a tab may be closed. Otherwise
        // it goes back once and switches to home if that reaches the start of history; for
        // example, on the second of two pages one press goes back and shows home, and the next
        // press finds no history and reports FALSE.
        if (view.getShowHome() && view.canGoBack()) {
            view.setShowHome(false);
            handled = Boolean.TRUE;
        } else if (!view.canGoBack()) {
            handled = Boolean.FALSE;
        } else {
            view.goBack();
            if (!view.canGoBack()) {
                view.setShowHome(true);
            }
            handled = Boolean.TRUE;
        }
        // The result feeds CloseTabsAction, which closes a tab on FALSE and may open
        // BrowserActivity on TRUE.
        callback.invoke(handled);
    }

    /**
     * Shows the "pt" full-screen ad and sets showHomeEvent to TRUE when it closes; reached when the
     * last tab has been closed.
     */
    public final void notifyShowHome() {
        // Does nothing unless the state compared here is RESUMED, so this path never sets
        // showHomeEvent otherwise.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            final class AdClosedAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    // LiveData.setValue must run on the main thread, so AdUtils must invoke this
                    // callback there; the observer registered in initViews receives TRUE.
                    DiscoverActivity.this.showHomeEvent.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }

                public AdClosedAction() {
                    super(0);
                }
            }
            AdUtils.INSTANCE.showFullScreenAd(this, "pt", new AdClosedAction());
        }
    }

    @Override
    public void setListeners() {
        // Each DiscoverClickListener is told apart by its index; the indices used here run from 0
        // to 10, each exactly once.
        getBinding().back.setOnClickListener(new DiscoverClickListener(this, 0));
        getBinding().cancel.setOnClickListener(new DiscoverClickListener(this, 4));
        // The search field's IME action goes to DiscoverEditorActionListener rather than to a
        // click listener.
        getBinding().search.setOnEditorActionListener(new DiscoverEditorActionListener(this));
        getBinding().instagram.setOnClickListener(new DiscoverClickListener(this, 5));
        getBinding().youtube.setOnClickListener(new DiscoverClickListener(this, 6));
        getBinding().tiktok.setOnClickListener(new DiscoverClickListener(this, 7));
        getBinding().facebook.setOnClickListener(new DiscoverClickListener(this, 8));
        getBinding().goBack.setOnClickListener(new DiscoverClickListener(this, 9));
        getBinding().goForward.setOnClickListener(new DiscoverClickListener(this, 10));
        // home gets the shared NoOpClickListener instance instead of a listener bound to this
        // activity.
        getBinding().home.setOnClickListener(NoOpClickListener.INSTANCE);
        getBinding().album.setOnClickListener(new DiscoverClickListener(this, 1));
        getBinding().vpnLogo.setOnClickListener(new DiscoverClickListener(this, 2));
        getBinding().set.setOnClickListener(new DiscoverClickListener(this, 3));
    }
    /**
     * Opens BrowserActivity only when a current web view exists and is not on home; with no
     * current view nothing happens.
     */
    public final void openBrowserIfNeeded() {
        SafeWebView current = AlbumStore.INSTANCE.getWebView();
        if (current != null && !current.getShowHome()) {
            ViewUtilsKt.launchActivity$default(this, BrowserActivity.class, true, null, 4);
        }
    }

    /**
     * Takes the current web view off home first, if there is one, then starts BrowserActivity with
     * url under the "content" extra through ContentExtraSetter; with no current view the browser
     * is still launched.
     */
    public final void openBrowserWithUrl(String url) {
        SafeWebView current = AlbumStore.INSTANCE.getWebView();
        if (current != null) {
            current.setShowHome(false);
        }
        ViewUtilsKt.launchActivity(this, BrowserActivity.class, true, new ContentExtraSetter(url));
    }

    @Override
    public void onResume() {
        super.onResume();

        int size = AlbumStore.webViews.size();
        // Counts above 99 are capped: 5 tabs show "5", and 120 tabs show "+99".
        getBinding().count.setText(size > 99 ? "+99" : String.valueOf(size));

        // Captured only while the shared snapshot is null, so later resumes reuse the bitmap
        // rather than capturing again.
        if (snapshot == null) {
            ConstraintLayout root = getBinding().root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            snapshot = ViewUtilsKt.captureView(root);
        }
    }

    @Override
    public void onBackPressed() {
        // Passes true so that a lone remaining tab is also closed, which, once no tabs are left,
        // leads to notifyShowHome.
        this.handleBackPress(true);
    }

}
