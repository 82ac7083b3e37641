/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a section reader (TaggedHolder kind 1).
 */
package h6;

public interface c2_2 {
    void b(h81 timestampAdjuster, b12 output, v0.c_2 idGenerator);

    void e(af buffer);
}
