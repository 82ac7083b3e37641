/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the bridge to the script of a page (b sends a message).
 */
package h6;

import java.util.Map;

public final class vm0 {
    public interface Sender {
        void b(String name, Map message);
    }

    public Sender b;
}
