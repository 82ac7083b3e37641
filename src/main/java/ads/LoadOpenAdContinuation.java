/*
 * Coroutine body that loads an app-open ad for a config's unit id. It builds a request, checks
 * that the context and unit id are non-null, and obtains a loader object. If that loader exists,
 * it passes in options, a wrapper around the load callback, and the request. On success the
 * callback records region and profile name under the position, attaches a FullScreenCallback, then
 * notifies the slot's loadCallback and onResult(true). On failure it sends a "failed, " message
 * with a null ad and onResult(false).
 */
package ads;

import android.os.RemoteException;

import app.AppState;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.common.internal.Preconditions;
import com.meltalia.toolapp.base.SafeApp;

import h6.ao;
import h6.el;
import h6.gx;
import h6.jl;
import h6.lg;
import h6.lm;
import h6.pl;
import h6.rl;
import h6.yk;
import h6.zk;
import h6.zn;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.ads.AdLogger;

import listeners.FullScreenCallback;

import app.nativeads.AdConfig;
import app.nativeads.NativeAdSlot;

@DebugMetadata(c = "com.meltalia.toolapp.util.AdUtils$loadOpen$1", f = "AdUtils.kt", l = {}, m = "invokeSuspend")
public final class LoadOpenAdContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdConfig $config;
    public final NativeAdSlot $adHolder;
    public final String $position;
    public final Function1<Boolean, Unit> $onResult;

    public LoadOpenAdContinuation(AdConfig adConfig, String position, NativeAdSlot adHolder, Function1<? super Boolean, Unit> onResult, Continuation<? super LoadOpenAdContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$config = adConfig;
        this.$position = position;
        this.$adHolder = adHolder;
        this.$onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadOpenAdContinuation(this.$config, this.$position, this.$adHolder, this.$onResult, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance for this call and runs invokeSuspend on it directly, with Unit
        // as the resume value.
        return new LoadOpenAdContinuation(this.$config, this.$position, this.$adHolder, this.$onResult, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure. The body has no suspension
        // points, so this runs only at start.
        ResultKt.throwOnFailure(obj);
        SafeApp context = AppState.getApp();
        String unitId = this.$config.unitId;
        zn builder = new zn();
        // register the test device
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ao adRequest = new ao(builder);

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // An SDK message "x" becomes "failed, x", and the ad passed is null.
                $adHolder.loadCallback.invoke(Intrinsics.stringPlus("failed, ", error.getMessage()), null);
                $onResult.invoke(Boolean.FALSE);
            }

            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // The maps are filled and the full-screen callback attached before loadCallback
                // and onResult run, so listeners find this position's entries.
                AdUtils.adTypeNames.put($position, AdUtils.INSTANCE.getCurrentRegion());
                AdUtils.adTypeLabels.put($position, AdUtils.INSTANCE.getCurrentProfileName());
                ad.setFullScreenContentCallback(new FullScreenCallback(ad, $config, $position));
                $adHolder.loadCallback.invoke("succeeded", ad);
                $onResult.invoke(Boolean.TRUE);
            }
        };

        // These null checks sit outside the try and throw NullPointerException with the given
        // messages. When they throw, onResult is never called.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(unitId, "adUnitId cannot be null.");
        gx extras = new gx();
        yk factory = yk.a;

        // Any RemoteException in this chain is logged and onResult gets false; the coroutine
        // still returns normally.
        try {
            zk ads = zk.r();
            pl service = rl.f.b;
            Objects.requireNonNull(service);
            lm loader = (lm) new jl(service, context, ads, unitId, extras, 1).d(context, false);
            el options = new el(1);

            // When the loader is null nothing loads and onResult gets false. The load callback is
            // registered before the load is requested.
            if (loader != null) {
                loader.D0(options);
                // The wrapper also receives unitId alongside the callback.
                loader.j2(new lg(loadCallback, unitId));
                loader.G0(factory.a(context, adRequest));
            } else {
                $onResult.invoke(Boolean.FALSE);
            }
        } catch (RemoteException e) {
            AdLogger.logThrowable("#007 Could not call remote method.", e);
            $onResult.invoke(Boolean.FALSE);
        }

        // Returns right after the load is requested. The ad arrives later through loadCallback.
        return Unit.INSTANCE;
    }
}
