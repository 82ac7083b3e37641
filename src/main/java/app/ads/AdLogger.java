package app.ads;

import android.util.Log;

/**
 * The one logger of the ad code, under the tag "Ads".
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logThrowable(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
