/*
 * Intent initializer passed to launchActivity that puts a true browser extra on the outgoing
 * Intent. invoke casts its argument to Intent and throws when it is null. INSTANCE is the shared
 * one.
 */
package app.callbacks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrowserIntentInit extends Lambda implements Function1 {
    public static final BrowserIntentInit INSTANCE = new BrowserIntentInit();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$jumpTarget");
        intent.putExtra("browser", true);
        return Unit.INSTANCE;
    }

    public BrowserIntentInit() {
        super(1);
    }
}
