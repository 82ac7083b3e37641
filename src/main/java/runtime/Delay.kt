/*
 * Picks the Delay that times suspensions and timeouts: the context's dispatcher when it implements
 * Delay, otherwise one shared scheduler thread.
 */
package runtime

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle

/** The context's dispatcher when it can schedule timers, else a shared timer thread. */
fun getDelay(context: CoroutineContext): Delay = context[ContinuationInterceptor] as? Delay ?: TimerDelay

private object TimerDelay : Delay {
    /**
     * A daemon thread, so pending timers never keep the JVM alive.
     */
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "timeout-timer").apply { isDaemon = true } }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val future = timer.schedule({ continuation.resumeWith(Result.success(Unit)) }, timeMillis, TimeUnit.MILLISECONDS)
        // Cancelling the continuation cancels its pending timer, without interrupting it if it is
        // already running.
        continuation.invokeOnCancellation { future.cancel(false) }
    }

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        // The block runs on the timer thread itself, and disposing the handle cancels it if it has
        // not fired.
        val future = timer.schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        return DisposableHandle { future.cancel(false) }
    }
}
