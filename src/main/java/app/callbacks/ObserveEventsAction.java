/*
 * Coroutine body that shows a full-screen ad on AppLaunchActivity and records when the ad flow
 * finishes. create builds a fresh copy bound to the same activity, invoke runs create and then
 * invokeSuspend, and invokeSuspend rethrows any failure passed in before calling
 * AdUtils.showFullScreenAd with SetFlagAction as its callback. The body never suspends, so it
 * completes as soon as showFullScreenAd returns. adFinishedState changes only when the ad code
 * calls SetFlagAction.
 */
package app.callbacks;

import com.meltalia.toolapp.ui.AppLaunchActivity;
import ads.AdUtils;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meltalia.toolapp.ui.AppLaunchActivity$observeEvents$1$1", f = "AppLaunchActivity.kt", l = {}, m = "invokeSuspend")
public final class ObserveEventsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AppLaunchActivity $this_run;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets its own instance holding the same activity, so no state is shared
        // between runs.
        return (Continuation<Unit>) (Continuation) new ObserveEventsAction(this.$this_run, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object $result) {
        // A failed resume result is thrown here instead of the ad being shown.
        ResultKt.throwOnFailure($result);
        AdUtils.INSTANCE.showFullScreenAd(this.$this_run, "po", new SetFlagAction(this.$this_run));
        return Unit.INSTANCE;
    }

    public ObserveEventsAction(AppLaunchActivity appLaunchActivity, Continuation<? super ObserveEventsAction> continuation) {
        super(2, (Continuation) continuation);
        this.$this_run = appLaunchActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(CoroutineScope $this$launch, Continuation<? super Unit> $completion) {
        return ((ObserveEventsAction) (Continuation) create($this$launch, $completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Callback handed to showFullScreenAd. Each invocation sets adFinishedState to true.
    public static final class SetFlagAction extends Lambda implements Function0 {
        public final AppLaunchActivity $this_run;

        public SetFlagAction(AppLaunchActivity appLaunchActivity) {
            super(0);
            this.$this_run = appLaunchActivity;
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            this.$this_run.adFinishedState.setValue(true);
            return Unit.INSTANCE;
        }
    }
}
