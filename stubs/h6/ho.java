/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a built loader; T3 loads a request through its target.
 */
package h6;

import android.os.RemoteException;

public final class ho {
    private final io target;

    public ho(io target) {
        this.target = target;
    }

    public void T3(Object request) throws RemoteException {
        target.load(request);
    }
}
