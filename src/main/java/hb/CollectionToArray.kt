/*
 * Copies a collection into a new or caller-supplied array. The reported size is only a hint, so
 * the array grows when the iterator yields more elements and is trimmed when it yields fewer.
 */
@file:JvmName("CollectionToArray")

package hb

@JvmField
val EMPTY: Array<Any?> = arrayOfNulls<Any>(size = 0)

// Copies the collection into a new array, growing it if the iterator yields more elements than size and trimming it if fewer.
fun Collection<*>.copyToArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY
    val iterator = iterator()
    // The iterator is checked too, since it may yield nothing even when size is nonzero.
    if (!iterator.hasNext()) return EMPTY
    var result = arrayOfNulls<Any>(size = size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // Grows by about half, as index 4 gives 13 ushr 1 = 6, and an overflowed product that
            // lands at or below index is capped at Int.MAX_VALUE - 2.
            var newSize = index * 3 + 1 ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize = newSize)
        } else {
            if (!iterator.hasNext()) {
                return result.copyOf(newSize = index)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Collection<*>.copyToArray(array: Array<Any?>): Array<Any?> {
    val size = size
    when {
        size == 0 -> {
            // A null after the last element marks the end in a reused array.
            if (array.isNotEmpty()) array[0] = null
            return array
        }
        else -> {
            val iterator = iterator()
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) array[0] = null
                return array
            }
            @Suppress("UNCHECKED_CAST")
            var result = if (size <= array.size)
                array
            else
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var index = 0
            while (true) {
                result[index++] = iterator.next()
                if (index >= result.size) {
                    if (!iterator.hasNext()) return result
                    var newSize = index * 3 + 1 ushr 1
                    if (newSize <= index) {
                        if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize = newSize)
                } else {
                    if (!iterator.hasNext()) {
                        // The supplied array gets a null terminator, and a newly made one is
                        // trimmed to the element count.
                        return if (result === array) {
                            array[index] = null
                            array
                        } else {
                            result.copyOf(newSize = index)
                        }
                    }
                }
            }
        }
    }
}
