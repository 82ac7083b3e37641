/*
 * Keeps one Firebase Analytics instance for the app and logs named events through it, each with an
 * empty parameter bundle.
 */
package ads;

import android.os.Bundle;

import app.AppState;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsHelper {
    public static final AnalyticsHelper INSTANCE = null;
    public static String currentPoint = "0";
    public static int eventCount;
    public static final FirebaseAnalytics firebaseAnalytics;

    static {
        // This runs once, the first time the class is used, so AppState.getApp() must already
        // return the application by then.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(AppState.getApp());
        Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(app)");
        firebaseAnalytics = analytics;
    }

    public static final void setPoint(String eventName) {
        Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("==set point event===", eventName), "msg");
        FirebaseAnalytics analytics = firebaseAnalytics;
        Bundle bundle = new Bundle();
        // The event name is passed as given, and no parameters are attached.
        analytics.logEvent(eventName, bundle);
    }
}
