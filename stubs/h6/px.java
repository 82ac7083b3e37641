/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a mediation callback.
 */
package h6;

import android.os.RemoteException;

public interface px {
    void g1(Object error) throws RemoteException;

    void v1(int code, String message) throws RemoteException;

    void B(int code) throws RemoteException;
}
