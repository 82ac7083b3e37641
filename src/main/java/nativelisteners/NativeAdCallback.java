package nativelisteners;

import com.google.android.gms.ads.nativead.NativeAd;

import ads.AdUtils;
import app.nativeads.AdConfig;
import app.nativeads.NativeAdSlot;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hears of a loaded native ad: records region and profile, hands the ad to the slot, then reports
 * success to the fallback chain.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener {
    public final String position;
    public final NativeAdSlot slot;
    public final Function1<Boolean, Unit> onResult;
    public final AdConfig config;

    public NativeAdCallback(String position, NativeAdSlot slot, Function1<Boolean, Unit> onResult, AdConfig config) {
        this.position = position;
        this.slot = slot;
        this.onResult = onResult;
        this.config = config;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        AdUtils.adTypeNames.put(position, AdUtils.INSTANCE.getCurrentRegion());
        AdUtils.adTypeLabels.put(position, AdUtils.INSTANCE.getCurrentProfileName());
        slot.loadCallback.invoke("succeeded", ad);
        onResult.invoke(Boolean.TRUE);
    }
}
