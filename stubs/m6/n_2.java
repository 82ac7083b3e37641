/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a value of the rule engine.
 */
package m6;

public interface n_2 {
    Object f();
}
