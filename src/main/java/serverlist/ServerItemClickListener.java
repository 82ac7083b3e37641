/*
 * Turns a tap on a server row into the saved selection plus a true status value, which
 * ServerStatusObserver answers by closing the screen.
 */
package serverlist;

import android.view.View;

import com.meltalia.toolapp.ui.server.ServerActivity;

import org.json.JSONException;
import org.json.JSONObject;

import ads.ServerSettings;
import kotlin.text.StringsKt;
import model.ServerItem;

/**
 * Saves the tapped server as the selection, in the JSON that ServerUtils.getSelectedServer
 * parses ("" for the fast-server placeholder), then reports the choice through statusData.
 */
public final class ServerItemClickListener implements View.OnClickListener {
    public final ServerItem item;
    public final ServerActivity activity;

    public ServerItemClickListener(ServerItem item, ServerActivity activity) {
        this.item = item;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String selection = "";
        // Only an entry with a non-blank host is written as JSON.
        if (item.http != null && !StringsKt.isBlank(item.http)) {
            try {
                selection = new JSONObject().put("nn", item.city).put("cc", item.code).put("hh", item.http)
                        .put("pp", item.port).put("mm", item.pType).put("dd", item.pwd).toString();
            } catch (JSONException e) {
                // JSONObject.put declares the checked JSONException, so it is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        // Stored before the status changes, so the selection is already saved when true is
        // emitted.
        ServerSettings.instance.setSelectServer(selection);
        activity.statusData.setValue(true);
    }
}
