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
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Returns the third argument when the key is absent, and that default may be null.
        return ((SharedPreferences) obj).getString((String) obj2, (String) obj3);
    }
}
