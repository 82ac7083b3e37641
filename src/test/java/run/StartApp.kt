/*
 * Walks the app's start-up screen by screen under Robolectric and prints what each visible screen
 * shows. start opens the launcher activity, then for up to 24 steps advances the main looper half
 * a second, follows any activity the top one started, and prints the new one. print adds the
 * latest dialog when it belongs to that activity.
 */
package run

import android.app.Activity
import android.content.ContextWrapper
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.meltalia.toolapp.ui.AppLaunchActivity
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of a start, not a test (the build leaves it out of `mvn test`): creates the app
 * from its manifest, opens the launcher activity, runs the main looper through the splash and
 * prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        var top: Activity = Robolectric.buildActivity(AppLaunchActivity::class.java).setup().get()
        print(top)
        repeat(24) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // Reading nextStartedActivity consumes the intent; with none, this step ends, so the
            // walk covers at most about 12 seconds of looper time.
            val next = shadowOf(top).nextStartedActivity ?: return@repeat
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            top = Robolectric.buildActivity(cls, next).setup().get()
            // Runs the new activity's posted work before its screen is read.
            shadowOf(Looper.getMainLooper()).idle()
            print(top)
        }
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName} is on top ==")
        texts(activity.window.decorView).forEach { println("  $it") }
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's context chain must reach this activity, so a dialog from an earlier screen
        // is not printed again.
        if (dialog != null && dialog.isShowing && generateSequence(dialog.context) { (it as? ContextWrapper)?.baseContext }.contains(activity)) {
            println("  -- dialog --")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
    }

    /**
     * Depth first; a hidden view drops its whole subtree, and an image is printed only for a
     * mipmap drawable, so "pkg:mipmap/icon" prints "[image icon]".
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ProgressBar && !view.isIndeterminate -> listOf("[progress ${view.progress}]")
        view is ImageView && view.drawable != null && shadowOf(view.drawable).createdFromResId != 0 ->
            listOf(view.resources.getResourceName(shadowOf(view.drawable).createdFromResId))
                .filter { it.contains(":mipmap/") }.map { "[image ${it.substringAfter('/')}]" }
        else -> emptyList()
    }
}
