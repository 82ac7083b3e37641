/*
 * Function reference to SharedPreferences.Editor.putLong, the writer for the long-valued
 * delegates. invoke takes any boxed Number, narrows it with longValue, and returns the editor that
 * putLong returns.
 */
package ads;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SharedPrefsPutLong extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsPutLong INSTANCE = new SharedPrefsPutLong();

    public SharedPrefsPutLong() {
        super(3, SharedPreferences.Editor.class, "putLong", "putLong(Ljava/lang/String;J)Landroid/content/SharedPreferences$Editor;", 0);
    }

@Override
    public Object invoke(Object editor, Object key, Object value) {
        return ((SharedPreferences.Editor) editor).putLong((String) key, ((Number) value).longValue());
    }
}
