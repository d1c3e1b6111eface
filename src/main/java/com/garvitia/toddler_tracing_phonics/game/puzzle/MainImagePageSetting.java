package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.content.Context;

public class MainImagePageSetting {
    public static void colorAdd(Activity activity, int numColor) { }
    public static void setImagePage(Activity activity, int numAyuda, int width, int height) { }
    public static int colorSize(Context context, int numColor) { return 0; }
    public static int layoutColor1(Context context) { return 0; }
    public static int selectLayoutColor(Context context) { return 0; }
}
