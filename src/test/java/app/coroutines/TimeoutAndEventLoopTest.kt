/*
 * Checks this package's withTimeoutOrNull (value or null, nested timeouts, awaited children) and
 * ManagedEventLoop's FIFO order, idle time and shutdown at a zero use count.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TimeoutAndEventLoopTest {
    @Test
    fun withTimeoutOrNullReturnsTheValueOrNull() = runBlocking {
        assertEquals(5, withTimeoutOrNull(1000) { delay(10); 5 })
        assertNull(withTimeoutOrNull(50) { delay(10_000); 1 })
        // A zero timeout gives null even for a block that never suspends.
        assertNull(withTimeoutOrNull(0) { 1 })
    }

    @Test
    fun aNestedTimeoutIsRethrownToItsOwner() = runBlocking {
        var reached = false
        val result = withTimeoutOrNull(50) {
            // The longer inner limit does not swallow the outer 50 ms timeout, so the line after
            // it never runs.
            withTimeoutOrNull(10_000) { delay(5_000) }
            reached = true
        }
        assertNull(result)
        assertFalse(reached)
    }

    @Test
    fun theBlocksChildrenAreAwaited() = runBlocking {
        var childDone = false
        val result = withTimeoutOrNull(5_000) {
            launch { delay(200); childDone = true }
            7
        }
        assertEquals(7, result)
        // The result returns only after the child's 200 ms delay completes.
        assertTrue(childDone)
    }

    private class Loop : ManagedEventLoop() {
        var shutDown = false
        override fun dispatch(context: CoroutineContext, block: Runnable) = enqueue(DelayedTask { block.run() })
        override fun shutdown() { shutDown = true }
    }

    @Test
    fun eventLoopRunsTasksInOrderAndShutsDownAtZero() {
        val loop = Loop()
        val ran = ArrayList<Int>()
        for (i in 1..20) loop.enqueue(DelayedTask { ran.add(i) })
        // 0 means a queued task is due at once.
        assertEquals(0L, loop.nextEventTime)
        assertTrue(ran.isEmpty())
        while (loop.processNextEvent()) { }
        assertEquals((1..20).toList(), ran)
        // With the queue drained, there is no next event, reported as Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, loop.nextEventTime)

        loop.incrementUseCount()
        loop.incrementUseCount()
        loop.decrementUseCount()
        assertFalse(loop.shutDown)
        // Two increments and one decrement leave a count of one, so only this decrement to zero
        // calls shutdown.
        loop.decrementUseCount()
        assertTrue(loop.shutDown)
    }
}
