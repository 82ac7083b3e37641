/*
 * Checks copyToArray. An empty collection gives the shared EMPTY array, and a collection that
 * yields more elements than its size reports still has every element copied.
 */
package hb

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionArraysTest {
    /** Reports one element but yields three, as a collection changing under its caller would. */
    private val growing = object : AbstractCollection<Any?>() {
        override val size = 1
        override fun iterator() = listOf<Any?>(1, 2, 3).iterator()
    }

    @Test
    fun copiesIntoNewOrGivenArrays() {
        assertSame(EMPTY, emptyList<Any>().copyToArray())
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), growing.copyToArray())
        // A larger given array is filled in place, with null right after the last element; here
        // [1, 2, null, 9].
        assertArrayEquals(arrayOf<Any?>(1, 2, null, 9), listOf(1, 2).copyToArray(arrayOf(9, 9, 9, 9)))
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), growing.copyToArray(arrayOfNulls(1)))
    }
}
