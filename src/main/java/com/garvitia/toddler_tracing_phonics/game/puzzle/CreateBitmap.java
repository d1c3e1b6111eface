package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.content.Context;
import android.graphics.Bitmap;

public class CreateBitmap {
    public CreateBitmap(Context context) { }
    public static Bitmap decodeFile(String path, int size) { return null; }
    public static Bitmap numberOfImageSlice(Context context, int index, String name) { return null; }
    public static Bitmap bitmapImageSliceDrawable(Context context, int index, String name) { return null; }
    public static Bitmap imageDemoSlice(Context context, int index) { return null; }
    public static Bitmap sliceTriangle(Context context, int index, int piecesPerRow) { return null; }
    public Bitmap getImageBitmap(Bitmap original, int x, int y, int size, int index, int numPiezas) { return null; }
}
