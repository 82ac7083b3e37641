/*
 * Receives the Boolean outcome of one ad load for a position. On success it caches the ad holder
 * in AdUtils.loadedAds and runs onComplete. On failure it hands the position, the config list and
 * onComplete back to AdUtils.loadAdFromQueue.
 */
package ads;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.nativeads.AdConfig;
import app.nativeads.NativeAdSlot;

public final class InterstitialCacheCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final ArrayList<AdConfig> $configs;
    public final Function0<Unit> $onComplete;
    public final NativeAdSlot $adHolder;
    public final String $position;

    public InterstitialCacheCallback(String position, NativeAdSlot adHolder, Function0<Unit> onComplete, ArrayList<AdConfig> configs) {
        super(1);
        this.$position = position;
        this.$adHolder = adHolder;
        this.$onComplete = onComplete;
        this.$configs = configs;
    }

    @Override
    public Unit invoke(Object obj) {
        // The argument must be a Boolean. Any other type throws ClassCastException, and null
        // throws NullPointerException when it is unboxed.
        if (((Boolean) obj).booleanValue()) {
            // Cache before completing, so onComplete already finds the holder under this
            // position.
            AdUtils.loadedAds.put(this.$position, this.$adHolder);
            this.$onComplete.invoke();
        } else {
            // On failure onComplete is not run here. It is passed on, so loadAdFromQueue decides
            // if and when it runs.
            AdUtils.INSTANCE.loadAdFromQueue(this.$position, this.$configs, this.$onComplete);
        }
        return Unit.INSTANCE;
    }
}
