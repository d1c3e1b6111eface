// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever there, so every load answers through its failure callback.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
