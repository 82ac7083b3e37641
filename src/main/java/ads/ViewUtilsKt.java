/*
 * View and activity helpers: elapsed-time text, an activity launch with no transition animation,
 * rounded-corner clipping, and capturing a view into a bitmap. captureView allocates its bitmap
 * through createBitmapWithRetry, which retries once after requesting a garbage collection.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtilsKt {

    /**
     * Shows the time elapsed since the given start time as HH:MM:SS.
     *
     * @param textView         The TextView to display the elapsed time.
     * @param startTimeMillis  The start time in milliseconds.
     */
    public static final void setElapsedTime(TextView textView, long startTimeMillis) {
        // Integer division drops partial seconds. For example, 3,725,400 ms gives 3725 s and 62
        // min, which prints as 01:02:05. Hours never wrap, so 100 hours prints as 100:00:00.
        long elapsedSeconds = (System.currentTimeMillis() - startTimeMillis) / 1000;
        long sixty = 60;
        long totalMinutes = elapsedSeconds / sixty;
        long hours = totalMinutes / sixty;
        long minutes = totalMinutes % sixty;
        long seconds = elapsedSeconds % sixty;

        String formattedTime = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        Intrinsics.checkNotNullExpressionValue(formattedTime, "format(format, *args)");
        textView.setText(formattedTime);
    }

    public static final <A extends Activity> void launchActivity(Activity activity, Class<A> target, boolean finish, Function1<? super Intent, Unit> block) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(block, "block");
        Intent intent = new Intent(activity, target);
        // block runs before startActivity, so any extras it adds reach the new activity.
        block.invoke(intent);
        activity.startActivity(intent);
        // Passing 0 and 0 disables the enter and exit animations for this switch.
        activity.overridePendingTransition(0, 0);
        if (finish) {
            // finish() runs after the new activity is started, which removes the caller from the
            // back stack.
            activity.finish();
        }
    }

    public static void launchActivity$default(Activity activity, Class cls, boolean finish, Function1 block, int mask) {
        // Bit 2 of mask means finish was omitted, so it defaults to false. Bit 4 means block was
        // omitted, so it defaults to NoOpIntentBlock. For example, mask 6 launches without
        // finishing and without touching the intent.
        launchActivity(activity, cls, (mask & 2) != 0 ? false : finish, (mask & 4) != 0 ? NoOpIntentBlock.INSTANCE : block);
    }

    public static final void setRoundCorners(View view, int radiusDp) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // For example, 8 dp on a screen with density 2.0 gives a 16 px radius.
        float radius = radiusDp * context.getResources().getDisplayMetrics().density;  // dpToPx
        view.setClipToOutline(true);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View outlineView, Outline outline) {
                if (outline != null) {
                    // Width and height are read each time the outline is requested, so the corners
                    // follow later size changes.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            }
        });
    }

    public static final Bitmap captureView(View view) {
        // The bitmap matches the view's current size, with one retry allowed. A null result skips
        // drawing and is returned as is.
        Bitmap bitmap = createBitmapWithRetry(view, 1);
        if (bitmap != null) {
            Canvas canvas = new Canvas();
            canvas.setBitmap(bitmap);
            view.draw(canvas);
            // Detaching the bitmap means the canvas no longer holds a reference to it after
            // drawing.
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    public static final Bitmap createBitmapWithRetry(View view, int retries) {
        try {
            return Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception | OutOfMemoryError ex) {
            if (retries > 0) {
                // A collection is requested before retrying, in case the failure was an
                // OutOfMemoryError. retries counts down to 0, so retries=1 allows at most two
                // attempts.
                System.gc();
                return createBitmapWithRetry(view, retries - 1);
            } else {
                return null;
            }
        }
    }
}
