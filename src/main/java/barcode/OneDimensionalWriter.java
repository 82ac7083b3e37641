package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * 一维码编码写入类（条形码）
 */
public abstract class OneDimensionalWriter implements Writer {

    /**
     * Produces a matrix at least as wide as the code plus margin. Each module is scaled by the
     * same whole-number factor and centred. contents must be non-null. A width or height of 0 is
     * allowed and means "as small as possible".
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Negative size is not allowed. Input: " + width + 'x' + height);
        }

        // A MARGIN hint replaces the default. It is parsed from toString(), so an Integer or a
        // numeric String both work, and anything else throws NumberFormatException.
        int sidesMargin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            sidesMargin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }

        boolean[] code = encodeBits(contents);
        int inputWidth = code.length;
        // The margin is added once, so it is the total quiet zone for both sides, not a per-side
        // value.
        int fullWidth = sidesMargin + inputWidth;
        int outputWidth = Math.max(width, fullWidth);
        // A height of 0 still gives one row.
        int outputHeight = Math.max(1, height);

        // each input column is stretched to this many output columns
        int multiple = outputWidth / fullWidth;
        // Example: 67 modules, margin 10, width 200. fullWidth is 77, multiple is 2, the bars span
        // 134 columns, and leftPadding is (200 - 134) / 2 = 33, leaving 33 on the right.
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }

    /**
     * @return an array of horizontal pixels (false = white, true = black)
     */
    public abstract boolean[] encodeBits(String contents);

    /**
     * Appends pattern to array of booleans at current position. This is a convenience method
     * to make building the array of booleans easier.
     *
     * @param target      The output array of booleans
     * @param pos         The position in the output
     * @param pattern     The pattern to append
     * @param startColour If true, the first pattern element is black, if false it is white. After every
     *                    pattern element, the colour alternates
     * @return The number of elements appended to target
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColour) {
        // Writes sum(pattern) cells from pos on, so target must have that much room past pos. A
        // zero-length element writes nothing but still flips the colour.
        boolean color = startColour;
        int numAdded = 0;
        for (int len : pattern) {
            for (int j = 0; j < len; j++) {
                target[pos] = color;
                pos += 1;
            }
            numAdded += len;
            color = !color;
        }
        // The caller adds this to pos to continue after the pattern.
        return numAdded;
    }

    /**
     * Total quiet-zone width in modules, used when no MARGIN hint is given.
     */
    public int getDefaultMargin() {
        return 10;
    }
}
