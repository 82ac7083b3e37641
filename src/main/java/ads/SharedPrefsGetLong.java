/*
 * Function reference to SharedPreferences.getLong, used as the reader for the long-valued
 * preference delegates. invoke unboxes the default through Number, so any boxed numeric default is
 * accepted.
 */
package ads;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SharedPrefsGetLong extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsGetLong INSTANCE = new SharedPrefsGetLong();

    public SharedPrefsGetLong() {
        super(3, SharedPreferences.class, "getLong", "getLong(Ljava/lang/String;J)J", 0);
    }

@Override
    public Object invoke(Object prefs, Object key, Object defaultValue) {
        return ((SharedPreferences) prefs).getLong((String) key, ((Number) defaultValue).longValue());
    }
}
