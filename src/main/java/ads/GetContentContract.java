/*
 * Activity-result contract that asks the system for openable content of any MIME type. A
 * successful pick becomes a one-element Uri array.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.Intrinsics;

public final class GetContentContract extends ActivityResultContract<Void, Uri[]> {

    @Override
    public Intent createIntent(Context context, Void input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent contentIntent = new Intent("android.intent.action.GET_CONTENT");
        contentIntent.addCategory("android.intent.category.OPENABLE");
        contentIntent.setType("*/*");
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.INTENT", contentIntent);
        return contentIntent;
    }

    @Override
    public Uri[] parseResult(int resultCode, Intent intent) {
        Uri[] uriArr = null;
        // A cancelled result, or one without data, returns null rather than an empty array.
        if (resultCode == Activity.RESULT_OK) {
            // Only getDataString() is read, so the array never holds more than one Uri. For
            // example, a single picked file gives an array holding just that file's Uri.
            String data = intent != null ? intent.getDataString() : null;
            if (data != null) {
                Uri[] uris = new Uri[1];
                Uri parse = Uri.parse(data);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(it)");
                uris[0] = parse;
                uriArr = uris;
            }
        }
        return uriArr;
    }
}
