package com.garvitia.toddler_tracing_phonics;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The tracing figures: assets/figures.json holds the arrays "CapsLetter", "SmallLetter" and
 * "Numbers", in the order of MyConstant's picture arrays. Each figure is its points in tracing
 * order, each point [x, y] on a 100 by 100 grid.
 */
public class DataFile {

    /** The whole JSON text, or null when the asset can't be read. */
    public static String readJSONFromAsset(Context context) {
        try (InputStream is = context.getAssets().open("figures.json")) {
            byte[] buffer = new byte[is.available()];
            int read = is.read(buffer);
            return new String(buffer, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
