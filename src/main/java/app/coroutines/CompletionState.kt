package app.coroutines

import kotlinx.coroutines.CancellationException

/** Final state of a block that failed with [cause]. */
class CompletedExceptionally(@JvmField val cause: Throwable)

/** Raised by the timer of [coroutine] when its time runs out. */
class TimeoutException(time: Long, @JvmField val coroutine: TimeoutCoroutine<*, *>?) :
    CancellationException("Timed out waiting for $time ms")

object CompletionState {
    /** Returned by [TimeoutCoroutine.makeCompletingOnce] while the block's children still run. */
    @JvmField
    val COMPLETING_WAITING_CHILDREN = Any()

    fun unbox(state: Any?): Any? = state
}
