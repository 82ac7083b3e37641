/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the plain ad service. A load answers on the main looper: a blank unit id fails with a
 * LoadAdError, any other unit id gets a plain ad.
 */
package h6;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public class pl {
    public void answer(String unitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.trim().isEmpty()) {
                onFailed.accept(new LoadAdError(1, "Invalid request: blank ad unit id"));
            } else {
                onLoaded.run();
            }
        });
    }
}
