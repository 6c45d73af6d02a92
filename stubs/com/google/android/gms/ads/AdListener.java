/* Stand-in for the Google Mobile Ads SDK: no ad service is reached and nothing is fetched; see README. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
}
