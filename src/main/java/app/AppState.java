package app;

import android.content.Context;

import com.meltalia.toolapp.base.SafeApp;

/**
 * Holds the application, set once by SafeApp.onCreate, and the app-wide flags.
 */
public final class AppState {
    private static SafeApp app;
    private static final AppState instance = new AppState();

    /** Cleared when the user leaves for a system screen (VPN permission, mail app). */
    public boolean resumeFlag = true;
    /** Cleared when a native ad is clicked. */
    public boolean isCanExitAd = true;

    public static SafeApp getApp() {
        return app;
    }

    public static void setApp(SafeApp value) {
        app = value;
    }

    public static Context getContext() {
        return app;
    }

    public static AppState getInstance() {
        return instance;
    }
}
