/*
 * Stores the app's install referrer once the Install Referrer service reports that setup
 * succeeded. It writes through the ServerSettings delegates at indices 0 and 1 directly, and it
 * records the current time only when the stored referrer is not blank.
 */
package ads;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class InstallReferrerListener implements InstallReferrerStateListener {

    public final InstallReferrerClient client;

    public InstallReferrerListener(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Any other code leaves both stored values untouched.
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            ServerSettings serverSettings = ServerSettings.instance;
            // Any throwable from reading the referrer or from storing it is caught below and
            // dropped, so a failed read leaves both values as they were.
            ServerSettings.referrerPref$delegate.setValue(serverSettings, ServerSettings.delegatedProperties[0], client.getInstallReferrer().getInstallReferrer());
            String referrer = serverSettings.getReferrer();
            // A blank referrer is still stored, but the time is not written for it, so
            // referrerTime keeps its earlier value, which is 0 by default.
            if (referrer == null || StringsKt.isBlank(referrer)) {
            } else {
                ServerSettings.referrerTimePref$delegate.setValue(serverSettings, ServerSettings.delegatedProperties[1], System.currentTimeMillis());
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }
}
