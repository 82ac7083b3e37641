/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: the pieces of a sequence, split anew on each walk.
 */
package h6;

import java.util.Iterator;

import app.ads.TaggedHolder;

public final class wb1 implements Iterable<String> {
    private final TaggedHolder splitter;
    private final CharSequence sequence;

    public wb1(TaggedHolder splitter, CharSequence sequence) {
        this.splitter = splitter;
        this.sequence = sequence;
    }

    @Override
    public Iterator<String> iterator() {
        return splitter.tokenIterator(sequence);
    }
}
