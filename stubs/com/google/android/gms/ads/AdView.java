// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever there, so every load answers through its failure callback.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: loadAd never fills it, so it takes no room. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
