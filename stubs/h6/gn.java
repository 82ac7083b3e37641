/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a type that app.ads.TaggedHolder names.
 */
package h6;

import android.os.RemoteException;

public interface gn {
    String b() throws RemoteException;
}
