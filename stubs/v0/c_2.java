/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here: a type that app.ads.TaggedHolder names.
 */
package v0;

public class c_2 {
}
