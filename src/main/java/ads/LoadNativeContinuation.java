/*
 * Coroutine body that configures and starts a native ad load for a config's unit id. It builds a
 * request, then makes a loader object for the application context. That loader gets a
 * NativeAdCallback for the position, an AdListener and an options object; an AdLoader is then
 * built from it and the load is requested. The AdListener turns a failure into onResult(false) and
 * turns impressions and clicks into slot events. Each setup step catches RemoteException on its
 * own and only logs it, so a failed step does not stop the later ones.
 */
package ads;

import android.os.RemoteException;

import app.AppState;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.LoadAdError;
import com.meltalia.toolapp.base.SafeApp;

import h6.ao;
import h6.fr;
import h6.gx;
import h6.hm;
import h6.ho;
import h6.io;
import h6.ml;
import h6.pl;
import h6.qk;
import h6.qz;
import h6.rl;
import h6.yk;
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

import app.nativeads.AdConfig;
import app.nativeads.NativeAdSlot;

import nativelisteners.NativeAdCallback;

@DebugMetadata(c = "com.meltalia.toolapp.util.AdUtils$loadNative$1", f = "AdUtils.kt", l = {}, m = "invokeSuspend")
public final class LoadNativeContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AdConfig $config;
    public final NativeAdSlot $adHolder;
    public final String $position;
    public final Function1<Boolean, Unit> $onResult;

    public LoadNativeContinuation(AdConfig adConfig, String position, NativeAdSlot adHolder, Function1<? super Boolean, Unit> onResult, Continuation<? super LoadNativeContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$config = adConfig;
        this.$position = position;
        this.$adHolder = adHolder;
        this.$onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadNativeContinuation(this.$config, this.$position, this.$adHolder, this.$onResult, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance for this call and runs invokeSuspend on it directly, with Unit
        // as the resume value.
        return new LoadNativeContinuation(this.$config, this.$position, this.$adHolder, this.$onResult, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the coroutine was resumed with a failure. The body has no suspension
        // points, so this runs only at start.
        ResultKt.throwOnFailure(obj);
        zn builder = new zn();
        // register the test device
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        ao build = new ao(builder);
        final SafeApp amcApplication = AppState.getApp();

        String unitId = this.$config.unitId;
        pl adService = rl.f.b;

        gx extras = new gx();
        // If the static field is null, this throws NullPointerException before any loader is made,
        // and onResult is not called.
        Objects.requireNonNull(adService);
        // Loader bound to the config's unit id, not to $position.
        hm adLoader = (hm) new ml(adService, amcApplication, unitId, extras).d(amcApplication, false);

        try {
            // The AdListener below never passes true, so inside this method only this callback,
            // which also gets onResult, can report success.
            qz adListenerStub = new qz(new NativeAdCallback(this.$position, this.$adHolder, this.$onResult, this.$config));
            adLoader.f3(adListenerStub);
        } catch (RemoteException e) {
            AdLogger.logThrowable("Failed to add google native ad listener", e);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Intrinsics.checkNotNullParameter(error, "error");
                // An SDK message "x" becomes "failed, x", and the ad passed is null.
                $adHolder.loadCallback.invoke(Intrinsics.stringPlus("failed, ", error.getMessage()), null);
                $onResult.invoke(Boolean.FALSE);
            }

            @Override
            public void onAdImpression() {
                // Events are forwarded to the holder as codes 0 (shown) and 1 (clicked).
                $adHolder.eventCallback.invoke(0);
            }

            @Override
            public void onAdClicked() {
                $adHolder.eventCallback.invoke(1);
            }
        };
        try {
            adLoader.e2(new qk(adListener));
        } catch (RemoteException e) {
            AdLogger.logThrowable("Failed to set AdListener.", e);
        }

        fr options = new fr(4, false, -1, false, 3, null, false, 0);

        try {
            adLoader.y0(options);
        } catch (RemoteException e) {
            AdLogger.logThrowable("Failed to specify native ad options", e);
        }

        AdLoader loader;
        try {
            // If building from adLoader fails, a loader over a fresh fallback object is used
            // instead, so the load step below still has a non-null loader.
            loader = new AdLoader(amcApplication, adLoader.b(), yk.a);
        } catch (RemoteException e) {
            AdLogger.logThrowable("Failed to build AdLoader.", e);
            io fallback = new io();
            loader = new AdLoader(amcApplication, new ho(fallback), yk.a);
        }

        try {
            // Issues the load with the request built at the start. Of the RemoteException
            // handlers, only this one calls onResult; the earlier ones only log.
            loader.c.T3(loader.a.a(loader.b, build));
        } catch (RemoteException e) {
            // The load was not requested, so onResult gets false from this path.
            AdLogger.logThrowable("Failed to load ad.", e);
            $onResult.invoke(Boolean.FALSE);
        }
        // Returns once the request is issued. Results arrive later through the registered
        // callbacks.
        return Unit.INSTANCE;
    }
}
