/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a rule: applied to a state and arguments, it gives a value.
 */
package m6;

import java.util.List;

public interface m_2 {
    n_2 a(x1.g_2 state, List<n_2> arguments);
}
