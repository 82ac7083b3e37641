package serverlist;

import com.meltalia.toolapp.ui.server.ServerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the "pb" ad on back: closes the server screen.
 */
public final class ServerBackListener extends Lambda<Unit> implements Function0<Unit> {
    public final ServerActivity activity;

    public ServerBackListener(ServerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.finish();
        return Unit.INSTANCE;
    }
}
