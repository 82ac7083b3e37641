/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a splitting strategy.
 */
package h6;

import java.util.Iterator;

import app.ads.TaggedHolder;

public interface xb1 {
    Iterator<String> b(TaggedHolder splitter, CharSequence sequence);
}
