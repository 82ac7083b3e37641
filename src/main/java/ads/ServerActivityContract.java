/*
 * Launches ServerActivity through the activity result API and turns the returned result code into
 * a Boolean. The launch takes no input, and the intent it builds carries no extras.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.meltalia.toolapp.ui.server.ServerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ServerActivityContract extends ActivityResultContract<Void, Boolean> {
    @Override
    public Intent createIntent(Context context, Void obj) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, ServerActivity.class);
    }

@Override
    public Boolean parseResult(int resultCode, Intent intent) {
        // A cancel or any other code yields false.
        return resultCode == Activity.RESULT_OK;
    }
}
