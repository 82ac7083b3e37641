package prefs;

import android.content.SharedPreferences;

import ads.PrefsDelegatesKt;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

/**
 * A property stored in the sb_config preferences under the property's name. getter reads
 * (preferences, key, default); setter stages (editor, key, value), which is then applied.
 */
public final class PrefDelegate<T> {
    private final Function3 getter;
    private final Function3 setter;
    private final T defaultValue;

    public PrefDelegate(Function3 getter, Function3 setter, T defaultValue) {
        this.getter = getter;
        this.setter = setter;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue(Object thisRef, KProperty<?> property) {
        return (T) getter.invoke(prefs(), property.getName(), defaultValue);
    }

    @SuppressWarnings("unchecked")
    public void setValue(Object thisRef, KProperty<?> property, T value) {
        ((SharedPreferences.Editor) setter.invoke(prefs().edit(), property.getName(), value)).apply();
    }

    private static SharedPreferences prefs() {
        return (SharedPreferences) PrefsDelegatesKt.sharedPrefs$delegate.getValue();
    }
}
