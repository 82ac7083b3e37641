package observe;

import android.app.Activity;
import androidx.lifecycle.Observer;

import com.meltalia.toolapp.ui.server.ServerActivity;

/**
 * When a server has been chosen, the server screen returns RESULT_OK and closes.
 */
public final class ServerStatusObserver implements Observer<Boolean> {
    public final ServerActivity activity;

    public ServerStatusObserver(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean chosen) {
        if (Boolean.TRUE.equals(chosen)) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
