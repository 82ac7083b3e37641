package ads;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SharedPrefsGetString extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsGetString INSTANCE = new SharedPrefsGetString();

    public SharedPrefsGetString() {
        // Adapts SharedPreferences.getString. The arguments are preferences, key and default.
        super(3, SharedPreferences.class, "getString", "getString(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", 0);
    }

@Override
    public Object invoke(Object prefs, Object key, Object defaultValue) {
        // Returns the default when the key is absent, and that default may be null.
        return ((SharedPreferences) prefs).getString((String) key, (String) defaultValue);
    }
}
