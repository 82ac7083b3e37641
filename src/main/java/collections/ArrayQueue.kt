package collections

/**
 * Growable ring buffer of tasks. The array size stays a power of two, so head and tail wrap with a
 * mask.
 */
class ArrayQueue<T : Any> {
    var array: Array<Any?> = arrayOfNulls(16)
    var head = 0
    var tail = 0

    fun addLast(element: T) {
        array[tail] = element
        tail = (tail + 1) and (array.size - 1)
        if (tail == head) {
            // Full: unroll the ring into an array twice the size.
            val grown = arrayOfNulls<Any>(array.size shl 1)
            array.copyInto(grown, 0, head)
            array.copyInto(grown, array.size - head, 0, head)
            tail = array.size
            head = 0
            array = grown
        }
    }
}
