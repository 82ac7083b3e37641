/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: splits at each character that a matcher takes, trimming each piece with the trimmer
 * that the splitter holds as its primary.
 */
package h6;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ads.TaggedHolder;

public final class vb1 implements xb1 {
    private final pb1 separator;

    public vb1(pb1 separator) {
        this.separator = separator;
    }

    @Override
    public Iterator<String> b(TaggedHolder splitter, CharSequence sequence) {
        pb1 trimmer = (pb1) splitter.primary;
        List<String> pieces = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= sequence.length(); i++) {
            if (i == sequence.length() || separator.a(sequence.charAt(i))) {
                int from = start;
                int to = i;
                while (from < to && trimmer.a(sequence.charAt(from))) {
                    from++;
                }
                while (to > from && trimmer.a(sequence.charAt(to - 1))) {
                    to--;
                }
                pieces.add(sequence.subSequence(from, to).toString());
                start = i + 1;
            }
        }
        return pieces.iterator();
    }
}
