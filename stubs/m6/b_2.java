/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the state of the rule engine; clone() takes a snapshot.
 */
package m6;

import java.util.HashMap;
import java.util.Map;

public final class b_2 implements Cloneable {
    public final Map<String, Object> values = new HashMap<>();

    @Override
    public b_2 clone() {
        b_2 copy = new b_2();
        copy.values.putAll(values);
        return copy;
    }
}
