/*
 * Refreshes the elapsed-time view from startedAt once a second until the coroutine is cancelled.
 */
package app.callbacks

import ads.ViewUtilsKt
import com.meltalia.toolapp.ui.ResultActivity
import kotlinx.coroutines.delay

object ResultTimerJob {
  suspend fun run(activity: ResultActivity, startedAt: Long) {
    while (true) {
      ViewUtilsKt.setElapsedTime(activity.binding.time, startedAt)
      delay(1000L)
    }
  }
}
