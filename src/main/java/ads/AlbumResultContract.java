/*
 * Activity-result contract that opens AlbumActivity with no input and reads back the integer
 * "type" extra. It yields -1 when the result intent is missing or lacks that extra.
 */
package ads;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.meltalia.toolapp.ui.album.AlbumActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumResultContract extends ActivityResultContract<Void, Integer> {
    @Override
    public Intent createIntent(Context context, Void input) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new Intent(context, AlbumActivity.class);
    }

    @Override
    public Integer parseResult(int resultCode, Intent intent) {
        // resultCode is never checked, so a cancelled result that still carries a "type" extra
        // returns that value.
        Integer type = intent != null ? intent.getIntExtra("type", -1) : null;
        return type != null ? type : -1;
    }
}
