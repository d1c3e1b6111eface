package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.content.Context;

public class SliceSizeDrag {
    public static int sliceSizeStroke(Context context, int dp) { return dp; }
}
