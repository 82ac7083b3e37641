/*
 * Function0 given to LazyKt.lazy in PrefsDelegatesKt, so the preferences file is opened on first
 * use, with the context that AppState returns, instead of at class load.
 */
package ads;

import android.content.Context;
import app.AppState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPrefsProvider extends Lambda implements Function0 {
    public static final SharedPrefsProvider INSTANCE = new SharedPrefsProvider();

    public SharedPrefsProvider() {
        super(0);
    }

@Override
    public Object invoke() {
        // Opens the preferences file sb_config.
        return AppState.getContext().getSharedPreferences("sb_config", Context.MODE_PRIVATE);
    }
}
