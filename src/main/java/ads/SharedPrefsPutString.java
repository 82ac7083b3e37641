/*
 * Function reference to SharedPreferences.Editor.putString, the writer for the string delegates
 * built by createPref$default. A null value is passed straight to putString, which treats a null
 * value as removing the key.
 */
package ads;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SharedPrefsPutString extends FunctionReferenceImpl implements Function3 {
    public static final SharedPrefsPutString INSTANCE = new SharedPrefsPutString();

    public SharedPrefsPutString() {
        super(3, SharedPreferences.Editor.class, "putString", "putString(Ljava/lang/String;Ljava/lang/String;)Landroid/content/SharedPreferences$Editor;", 0);
    }

@Override
    public Object invoke(Object editor, Object key, Object value) {
        return ((SharedPreferences.Editor) editor).putString((String) key, (String) value);
    }
}
