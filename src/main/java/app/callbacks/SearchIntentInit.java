/*
 * Intent initializer that puts a true search extra on the intent; BrowserActivity's search button
 * passes it when launching DiscoverActivity. A null intent makes invoke throw before anything is
 * added.
 */
package app.callbacks;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchIntentInit extends Lambda implements Function1 {
    public static final SearchIntentInit INSTANCE = new SearchIntentInit();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        Intrinsics.checkNotNullParameter(intent, "$this$jumpTarget");
        intent.putExtra("search", true);
        return Unit.INSTANCE;
    }

    public SearchIntentInit() {
        super(1);
    }
}
