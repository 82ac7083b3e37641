/*
 * Intent initializer that BrowserActivity passes when it opens MainActivity. Like
 * BrowserIntentInit, it puts a true browser extra on the intent, and it rejects a null intent with
 * an exception.
 */
package app.callbacks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenBrowserIntentInit extends Lambda implements Function1 {
    public static final OpenBrowserIntentInit INSTANCE = new OpenBrowserIntentInit();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$jumpTarget");
        intent.putExtra("browser", true);
        return Unit.INSTANCE;
    }

    public OpenBrowserIntentInit() {
        super(1);
    }
}
