/*
 * Runs a block under a time limit and turns only its own timeout into a null result.
 * withTimeoutOrNull wraps the caller's continuation in a TimeoutCoroutine and passes it to
 * runWithTimeoutCoroutine. That function arms the timer, starts the block without dispatching it,
 * and settles the result. A non-positive limit returns null without running the block.
 */
package app.coroutines

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import runtime.getDelay

fun <U, T : U> runWithTimeoutCoroutine(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    val time = coroutine.time
    // The timer comes from the context's delay support and is disposed if the coroutine is
    // cancelled.
    coroutine.initCancellability(false, true, DisposeOnCancel(getDelay(coroutine.delegate.context).invokeOnTimeout(time, coroutine, coroutine.context)))
    val block2: Any? = try { block.startCoroutineUninterceptedOrReturn(coroutine, coroutine) } catch (e : Throwable) { CompletedExceptionally(e) }
    // A block that suspends finishes later through the coroutine itself.
    if (block2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(block2)
    if (state === CompletionState.COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val it = state.cause
        // Only a timeout raised by this very coroutine is swallowed
        if (!((it is TimeoutException) && (it.coroutine === coroutine))) throw it
        // When the timeout belongs to this coroutine, a block that returned normally keeps its
        // value, and a block that threw rethrows its own cause.
        if (!(block2 is CompletedExceptionally)) return block2
        throw block2.cause
    }
    return CompletionState.unbox(state)
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val coroutine2 = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = coroutine2
            runWithTimeoutCoroutine(coroutine2, block)
        }
    } catch (e: TimeoutException) {
        // Timeouts raised by outer or other coroutines propagate unchanged.
        if (!((e.coroutine === coroutine))) throw e
        return null
    }
}
