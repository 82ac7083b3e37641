/*
 * Tests CompactOneDimensionalWriter through a four-module subclass: how encode sizes, scales and
 * centres the modules within the margin, and that it refuses empty contents.
 */
package barcode

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OneDimensionalWriterTest {
    /** The short example of this library code: bar, gap of two, bar. */
    private class BarGapBar : CompactOneDimensionalWriter() {
        override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int) = encode(contents, format, width, height, null)

        override fun encodeBits(contents: String): BooleanArray {
            val code = BooleanArray(4)
            // Widths 1, 2, 1 starting with a bar give modules bar, gap, gap, bar.
            appendPattern(code, 0, intArrayOf(1, 2, 1), true)
            return code
        }
    }

    @Test
    fun encodeScalesAndCentresTheBarsInsideTheMargin() {
        // 4 modules + 9 margin = 13; width 26 doubles each module and leaves (26 - 8) / 2 = 9 on the left.
        val matrix = BarGapBar().encode("x", BarcodeFormat.CODE_128, 26, 0, null)
        assertEquals(26, matrix.width)
        // Height 0 still yields one row.
        assertEquals(1, matrix.height)
        val row = (0 until 26).map { matrix[it, 0] }
        // Module 0 covers columns 9 and 10, the two gap modules cover 11 to 14, and module 3
        // covers 15 and 16.
        assertEquals((0 until 26).map { it in 9..10 || it in 15..16 }, row)

        val wide = BarGapBar().encode("x", BarcodeFormat.CODE_128, 0, 3, mapOf(EncodeHintType.MARGIN to "2"))
        // Width 0 falls back to 4 modules plus margin 2, so at scale 1 the first bar sits at
        // column 1 and column 2 is gap.
        assertEquals(6, wide.width)
        assertTrue(wide[1, 2])
        assertFalse(wide[2, 2])
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyContentsAreRefused() {
        BarGapBar().encode("", BarcodeFormat.CODE_128, 10, 10, null)
    }
}
