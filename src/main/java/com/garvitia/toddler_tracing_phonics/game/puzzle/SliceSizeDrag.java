package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.content.Context;

public class SliceSizeDrag {

    /** A stroke width given in dp, in pixels. */
    public static int dpToPx(Context context, int dp) {
        return Math.max(1, Math.round(dp * context.getResources().getDisplayMetrics().density));
    }
}
