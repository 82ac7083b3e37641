/*
 * Views of the browser page, all handed in through the one constructor and fixed from then on; the
 * class does no inflating or view lookup itself. The screen that uses it reaches each view as a
 * public final field. getRoot returns the ConstraintLayout that BaseActivity.onCreate passes to
 * setContentView.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the browser page (activity_browser).
 */
public final class ActivityBrowserBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView album;
    public final ConstraintLayout bottom;
    public final FrameLayout container;
    public final TextView count;
    public final TextView errorUi;
    public final AppCompatImageView goBack;
    public final AppCompatImageView goForward;
    public final AppCompatImageView home;
    public final AppCompatImageView ivJiantou;
    public final AppCompatImageView ivLogo2;
    public final ConstraintLayout layoutWebError;
    /**
     * A plain View, unlike the typed widgets around it.
     */
    public final View popupView;
    public final ProgressBar progress;
    public final ImageView refresh;
    public final AppCompatImageView set;
    public final LinearLayoutCompat titleLayout;
    public final AppCompatImageView toVpnHome;
    public final TextView url;

    /**
     * Takes all nineteen views in field order and stores each one as given, with no null checks. A
     * caller that swaps two arguments of the same type, such as two AppCompatImageViews, compiles
     * but binds the wrong view.
     */
    public ActivityBrowserBinding(ConstraintLayout root, AppCompatImageView album, ConstraintLayout bottom, FrameLayout container, TextView count, TextView errorUi, AppCompatImageView goBack, AppCompatImageView goForward, AppCompatImageView home, AppCompatImageView ivJiantou, AppCompatImageView ivLogo2, ConstraintLayout layoutWebError, View popupView, ProgressBar progress, ImageView refresh, AppCompatImageView set, LinearLayoutCompat titleLayout, AppCompatImageView toVpnHome, TextView url) {
        this.root = root;
        this.album = album;
        this.bottom = bottom;
        this.container = container;
        this.count = count;
        this.errorUi = errorUi;
        this.goBack = goBack;
        this.goForward = goForward;
        this.home = home;
        this.ivJiantou = ivJiantou;
        this.ivLogo2 = ivLogo2;
        this.layoutWebError = layoutWebError;
        this.popupView = popupView;
        this.progress = progress;
        this.refresh = refresh;
        this.set = set;
        this.titleLayout = titleLayout;
        this.toVpnHome = toVpnHome;
        this.url = url;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
