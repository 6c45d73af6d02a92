/* Stand-in for the Google Mobile Ads SDK: no ad service is reached and nothing is fetched; see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Loads at once and shows nothing; it logs each request with its ad unit. */
public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "Interstitial loaded for " + adUnitId);
        // Calls onAdLoaded at once; the ads SDK calls it later, after an ad arrives.
        if (listener != null) listener.onAdLoaded();
    }

    public void show() {}
}
