package ads;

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
        // Mode 0 is MODE_PRIVATE. This opens the preferences file sb_config.
        return AppState.getContext().getSharedPreferences("sb_config", 0);
    }
}
