/*
 * Coroutine body that requests one interstitial ad for a config's unit id. It reports the outcome
 * twice: to the slot's loadCallback as a status text plus the ad or null, and to onResult as true
 * or false. On success it first records the current region and profile name under the position in
 * AdUtils maps and attaches a FullScreenCallback, then notifies. The coroutine returns as soon as
 * the load starts, and the outcome arrives later through the SDK callback.
 */
package ads;

import app.AppState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.meltalia.toolapp.base.SafeApp;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import listeners.FullScreenCallback;

import app.nativeads.AdConfig;
import app.nativeads.NativeAdSlot;

@DebugMetadata(c = "com.meltalia.toolapp.util.AdUtils$loadInterstitial$1", f = "AdUtils.kt", l = {}, m = "invokeSuspend")
public final class LoadInterstitialContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdConfig $config;
    public final NativeAdSlot $adHolder;
    public final String $position;
    public final Function1<Boolean, Unit> $onResult;

    public LoadInterstitialContinuation(AdConfig adConfig, String position, NativeAdSlot adHolder, Function1<? super Boolean, Unit> onResult, Continuation<? super LoadInterstitialContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$config = adConfig;
        this.$position = position;
        this.$adHolder = adHolder;
        this.$onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured values into a new instance bound to the given continuation. The obj
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new LoadInterstitialContinuation(this.$config, this.$position, this.$adHolder, this.$onResult, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance for this call and runs invokeSuspend on it directly, with Unit
        // as the resume value.
        return new LoadInterstitialContinuation(this.$config, this.$position, this.$adHolder, this.$onResult, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure. The body has no suspension
        // points, so this runs only at start.
        ResultKt.throwOnFailure(obj);
        final SafeApp amcApplication = AppState.getApp();
        // The SDK unit id comes from the config. $position is only the key for the app's maps and
        // callbacks.
        String unitId = this.$config.unitId;
        AdRequest.Builder builder = new AdRequest.Builder();

        InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // An SDK message "x" becomes "failed, x", and the ad passed is null.
                $adHolder.loadCallback.invoke(Intrinsics.stringPlus("failed, ", error.getMessage()), null);
                $onResult.invoke(Boolean.FALSE);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // Both maps are written before either callback fires, so listeners notified below
                // can read the entries for this position.
                AdUtils.adTypeNames.put($position, AdUtils.INSTANCE.getCurrentRegion());
                AdUtils.adTypeLabels.put($position, AdUtils.INSTANCE.getCurrentProfileName());
                // The full-screen callback receives the ad, the config and the position.
                ad.setFullScreenContentCallback(new FullScreenCallback(ad, $config, $position));
                $adHolder.loadCallback.invoke("succeeded", ad);
                $onResult.invoke(Boolean.TRUE);
            }
        };
        AdRequest build = builder.build();

        // load returns at once, so invokeSuspend returns Unit before either callback has run.
        InterstitialAd.load(amcApplication, unitId, build, callback);
        return Unit.INSTANCE;
    }
}
