/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a mediation listener.
 */
package h6;

import android.os.RemoteException;

public interface py {
    void t(Object error) throws RemoteException;
}
