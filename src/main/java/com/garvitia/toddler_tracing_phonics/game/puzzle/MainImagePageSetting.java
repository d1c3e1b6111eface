package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.garvitia.toddler_tracing_phonics.R;

/**
 * The puzzle screens' colours and the board's help picture.
 */
public class MainImagePageSetting {

    static final int DEFAULT_COLOR = Color.parseColor("#2e557c");

    /** The stored background colour, -2 for none, which gives the default. */
    public static int backgroundColor(Context context, int numColor) {
        return numColor == -2 ? DEFAULT_COLOR : numColor;
    }

    public static void applyBackgroundColor(Activity activity, int numColor) {
        activity.findViewById(R.id.layout1).setBackgroundColor(backgroundColor(activity, numColor));
    }

    public static int defaultColor(Context context) {
        return DEFAULT_COLOR;
    }

    public static int storedBackgroundColor(Context context) {
        return backgroundColor(context, context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE)
                .getInt("num_color_fondo", -2));
    }

    /** The board: a light square, or with help on, the picture itself shown faintly. */
    public static void setBoardBackground(Activity activity, int numAyuda, int width, int height) {
        GamePlayActivity game = (GamePlayActivity) activity;
        if (numAyuda != 0) {
            BitmapDrawable help = new BitmapDrawable(activity.getResources(), game.original);
            help.setAlpha(70);
            game.layout_contenedor.setBackground(help);
        } else {
            game.layout_contenedor.setBackgroundColor(Color.argb(60, 255, 255, 255));
        }
    }
}
