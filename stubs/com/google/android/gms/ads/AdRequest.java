/* Stand-in for the Google Mobile Ads SDK: no ad service is reached and nothing is fetched; see README. */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
