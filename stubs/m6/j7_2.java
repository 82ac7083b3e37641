/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a chain handed to rules as their argument.
 */
package m6;

public final class j7_2 implements n_2 {
    private final t2.c_2 chain;

    public j7_2(t2.c_2 chain) {
        this.chain = chain;
    }

    @Override
    public Object f() {
        return chain;
    }
}
