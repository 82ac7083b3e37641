package app.callbacks

import ads.setElapsedTime
import com.meltalia.toolapp.ui.ResultActivity
import kotlinx.coroutines.delay

object ResultTimerJob {
  /**
   * This never returns. It stops only when the caller's coroutine is cancelled, and refreshes once
   * per second.
   */
  suspend fun run(activity: ResultActivity, startedAt: Long) {
    while (true) {
      setElapsedTime(activity.binding.time, startedAt)
      delay(1000L)
    }
  }
}
