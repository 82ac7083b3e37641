package listeners;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.AdLogger;
import app.nativeads.AdConfig;

/**
 * Set on a full-screen ad when it loads; logs what happens to it until a show replaces it.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object ad;
    public final AdConfig config;
    public final String position;

    public FullScreenCallback(Object ad, AdConfig config, String position) {
        this.ad = ad;
        this.config = config;
        this.position = position;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdLogger.logMessage("Showed " + position + " ad " + config.unitId);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdLogger.logMessage("Dismissed " + position + " ad " + config.unitId);
    }
}
