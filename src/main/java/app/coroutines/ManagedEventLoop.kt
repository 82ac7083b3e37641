/*
 * A dispatcher base that counts its users and runs queued tasks one at a time on demand. enqueue
 * creates the ring-buffer queue lazily and appends to it, and processNextEvent removes the head
 * and runs it, returning false when nothing is queued. incrementUseCount and decrementUseCount
 * adjust a shared counter, and shutdown runs once the count drops to zero or below after a bounded
 * use has been recorded.
 */
package app.coroutines

import collections.ArrayQueue
import kotlinx.coroutines.CoroutineDispatcher

public abstract class ManagedEventLoop : CoroutineDispatcher() {

    private var useCount = 0L
    private var isShutdownRequested = false
    private var queue : ArrayQueue<DelayedTask<*>>? = null

    val isActive: Boolean
        get() = (useCount >= useCountDelta(true))

    open val nextEventTime: Long
        get() = if (queue.let { it == null || it.head == it.tail }) Long.MAX_VALUE else 0L

    public fun processNextEvent(): Boolean {
        val q = queue ?: return false
        val arr = q.array
        val task : DelayedTask<*>? = if (q.head == q.tail) null else {
            val index = q.head
            val taskLocal = arr[index]
            arr[index] = null
            // The slot is cleared before the head moves, and the mask wrap assumes the array
            // length is a power of two.
            q.head = (index + 1) and (arr.size - 1)
            taskLocal as DelayedTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun enqueue(delayedTask: DelayedTask<*>) {
        val arrQueue : ArrayQueue<DelayedTask<*>>
        if (queue !== null) arrQueue = queue!! else {
            arrQueue = ArrayQueue<DelayedTask<*>>()
            queue = arrQueue
        }
        arrQueue.addLast(delayedTask)
    }

    public fun incrementUseCount(unbounded: Boolean = false) {
        this.useCount += useCountDelta(unbounded)
        if (!unbounded)isShutdownRequested = true
    }

    public fun decrementUseCount(unbounded: Boolean = false) {
        useCount -= useCountDelta(unbounded)
        if (useCount > 0) return
        if (isShutdownRequested) {
            shutdown()
        }
    }

    // Unbounded uses are counted in the upper 32 bits
    fun useCountDelta(unbounded: Boolean): Long = if (unbounded) 0x1_0000_0000L else 1L

    open fun shutdown() { }

    companion object {
        @JvmField
        internal val DEFAULT_USE_COUNT = 0
    }
}
