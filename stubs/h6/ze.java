/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a bit reader over a byte array.
 */
package h6;

public final class ze {
    public final byte[] data;
    public int bitPosition;

    public ze(byte[] data, int length, int unused) {
        this.data = data;
    }

    public int h(int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition / 8] >> (7 - bitPosition % 8)) & 1);
        }
        return value;
    }

    public void z(int bits) {
        bitPosition += bits;
    }
}
