/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a readable byte buffer.
 */
package h6;

public final class af {
    public final byte[] data;
    public int position;

    public af(byte[] data) {
        this.data = data;
    }

    public int C() {
        return data[position++] & 0xFF;
    }

    public void q(int count) {
        position += count;
    }

    public int s() {
        return data.length - position;
    }

    public void k(ze target, int count) {
        System.arraycopy(data, position, target.data, 0, count);
        position += count;
        target.bitPosition = 0;
    }
}
