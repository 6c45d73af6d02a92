/* Stand-in for the Google Mobile Ads SDK: no ad service is reached and nothing is fetched; see README. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Shows a plain banner where the ad would be. */
public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only sets the text "Ad"; the ads SDK's loadAd fetches an ad instead.
     */
    public void loadAd(AdRequest request) {
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFEEEEEE);
        setTextColor(0xFF212121);
        setText("Ad");
    }
}
