/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a number value of the rule engine.
 */
package m6;

public final class g_2 implements n_2 {
    private final Double value;

    public g_2(Double value) {
        this.value = value;
    }

    @Override
    public Double f() {
        return value;
    }
}
