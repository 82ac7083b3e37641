/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a type that app.ads.TaggedHolder names.
 */
package x1;

public class g_2 {
}
