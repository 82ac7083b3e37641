/*
 * Views of the browser home page, every one handed in by the constructor and fixed after it; the
 * class inflates and finds nothing by itself. The screen reads them as public final fields, and
 * getRoot supplies the layout that BaseActivity.onCreate shows with setContentView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the browser home (activity_discover).
 */
public final class ActivityDiscoverBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView album;
    public final ImageView back;
    public final ConstraintLayout bottom;
    public final ImageView cancel;
    public final TextView count;
    public final AppCompatTextView facebook;
    public final AppCompatImageView goBack;
    public final AppCompatImageView goForward;
    public final AppCompatImageView home;
    public final AppCompatTextView instagram;
    public final LinearLayoutCompat recommend;
    /**
     * An editable text field; every other field here is display-only or a button-like view.
     */
    public final AppCompatEditText search;
    public final LinearLayoutCompat searchLayout;
    public final AppCompatImageView set;
    public final AppCompatTextView tiktok;
    public final ImageView title;
    public final View topBg;
    public final AppCompatImageView vpnLogo;
    public final AppCompatTextView youtube;

    /**
     * Takes twenty views in field order and stores each as given, without null checks. Several
     * arguments share a type, such as the AppCompatImageViews and the AppCompatTextViews, so a
     * swapped pair compiles but wires the wrong view.
     */
    public ActivityDiscoverBinding(ConstraintLayout root, AppCompatImageView album, ImageView back, ConstraintLayout bottom, ImageView cancel, TextView count, AppCompatTextView facebook, AppCompatImageView goBack, AppCompatImageView goForward, AppCompatImageView home, AppCompatTextView instagram, LinearLayoutCompat recommend, AppCompatEditText search, LinearLayoutCompat searchLayout, AppCompatImageView set, AppCompatTextView tiktok, ImageView title, View topBg, AppCompatImageView vpnLogo, AppCompatTextView youtube) {
        this.root = root;
        this.album = album;
        this.back = back;
        this.bottom = bottom;
        this.cancel = cancel;
        this.count = count;
        this.facebook = facebook;
        this.goBack = goBack;
        this.goForward = goForward;
        this.home = home;
        this.instagram = instagram;
        this.recommend = recommend;
        this.search = search;
        this.searchLayout = searchLayout;
        this.set = set;
        this.tiktok = tiktok;
        this.title = title;
        this.topBg = topBg;
        this.vpnLogo = vpnLogo;
        this.youtube = youtube;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
