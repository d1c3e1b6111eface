// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever there, so every load answers through its failure callback.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
