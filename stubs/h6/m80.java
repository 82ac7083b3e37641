/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a receiver of measurement events.
 */
package h6;

import android.os.Bundle;

public interface m80 {
    void W1(String origin, String name, Bundle params);
}
