package ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import prefs.PrefDelegate;

public final class PrefsDelegatesKt {
    /**
     * Opened once, on first access, behind a synchronized lazy. AppState's context must be ready
     * by then.
     */
    public static final Lazy sharedPrefs$delegate = LazyKt.lazy(SharedPrefsProvider.INSTANCE);

    // String preference; defaults to "" when bit 1 of the mask is set, otherwise to null.
    public static PrefDelegate createPref$default(String str, int mask) {
        Object obj = null;
        if ((mask & 1) != 0) {
            obj = "";
        }
        return new PrefDelegate<>(SharedPrefsGetString.INSTANCE, SharedPrefsPutString.INSTANCE, obj);
    }
}
