package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Scope and completion of a block run under a time limit. Its job parents the block's children;
 * the timer (run) cancels that job with a [TimeoutException], and the caller ([delegate]) is
 * resumed once the block and all its children are done.
 */
class TimeoutCoroutine<U, in T : U>(
    @JvmField val time: Long,
    @JvmField val delegate: Continuation<U>,
) : Continuation<T>, CoroutineScope, Runnable {
    private val job = Job(delegate.context[Job])
    override val context: CoroutineContext = delegate.context + job
    override val coroutineContext: CoroutineContext get() = context

    fun initCancellability(onCancelling: Boolean, invokeImmediately: Boolean, handler: DisposeOnCancel) {
        job.invokeOnCompletion(onCancelling, invokeImmediately, handler)
    }

    override fun run() {
        job.cancel(TimeoutException(time, this))
    }

    fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        if (proposedUpdate is CompletedExceptionally) job.completeExceptionally(proposedUpdate.cause) else job.complete()
        if (!job.isCompleted) {
            job.invokeOnCompletion { resumeDelegate(finalState(proposedUpdate)) }
            return CompletionState.COMPLETING_WAITING_CHILDREN
        }
        return finalState(proposedUpdate)
    }

    override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.fold({ it }, { CompletedExceptionally(it) }))
        if (state !== CompletionState.COMPLETING_WAITING_CHILDREN) resumeDelegate(state)
    }

    private fun finalState(proposedUpdate: Any?): Any? {
        if (!job.isCancelled) return proposedUpdate
        val cancellation = job.getCancellationException()
        // A failure that is not a cancellation comes wrapped; its own exception is the cause.
        return CompletedExceptionally(if (cancellation is TimeoutException) cancellation else cancellation.cause ?: cancellation)
    }

    @Suppress("UNCHECKED_CAST")
    private fun resumeDelegate(state: Any?) {
        delegate.intercepted().resumeWith(
            if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state as U)
        )
    }
}
