/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a type that app.ads.TaggedHolder names.
 */
package m6;

public class w0_2 {
}
