/*
 * Shared intent block that leaves the given Intent unchanged. It is the default block used by
 * launchActivity$default.
 */
package ads;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntentBlock extends Lambda implements Function1 {
    public static final NoOpIntentBlock INSTANCE = new NoOpIntentBlock();

    public NoOpIntentBlock() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A non-Intent argument throws ClassCastException, and null fails the not-null check.
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$null");
        return Unit.INSTANCE;
    }
}
