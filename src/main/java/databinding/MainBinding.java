/*
 * Wraps the main screen's views. inflate builds the layout once, looks up each child by id and
 * passes the results to the constructor, so callers then read the final fields without further
 * lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.meltalia.toolapp.R;

/**
 * Views of the main screen (activity_main).
 */
public final class MainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView settings;
    public final LinearLayoutCompat server;
    public final ImageView serverIcon;
    public final TextView serverName;
    public final TextView browser;
    public final LottieAnimationView anim;
    public final TextView time;
    public final FrameLayout ad;

    public MainBinding(ConstraintLayout root, ImageView settings, LinearLayoutCompat server, ImageView serverIcon, TextView serverName, TextView browser, LottieAnimationView anim, TextView time, FrameLayout ad) {
        this.root = root;
        this.settings = settings;
        this.server = server;
        this.serverIcon = serverIcon;
        this.serverName = serverName;
        this.browser = browser;
        this.anim = anim;
        this.time = time;
        this.ad = ad;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates activity_main. */
    public static MainBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the inflated tree comes back detached, ready to
        // be set as content or added elsewhere.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // The root must be a ConstraintLayout or the cast throws. Each findViewById takes its type
        // from the matching constructor parameter, so these arguments must keep the constructor's
        // order, and an id absent from the layout leaves its field null.
        return new MainBinding((ConstraintLayout) view, view.findViewById(R.id.settings), view.findViewById(R.id.server),
                view.findViewById(R.id.serverIcon), view.findViewById(R.id.serverName), view.findViewById(R.id.browser),
                view.findViewById(R.id.anim), view.findViewById(R.id.time), view.findViewById(R.id.ad));
    }
}
