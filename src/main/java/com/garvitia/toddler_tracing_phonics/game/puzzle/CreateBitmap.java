package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * The puzzle's bitmaps: the picture itself and the mask shapes that cut it into pieces.
 */
public class CreateBitmap {

    public CreateBitmap(Context context) {
    }

    /** Decodes a picture file, halving it while it is more than twice the given size. */
    public static Bitmap decodeFile(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The mask drawable named by name and the shape's index, e.g. pieza_0_5. */
    public static Bitmap maskDrawable(Context context, int index, String name) {
        return BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier(name + index, "drawable", context.getPackageName()));
    }

    public static Bitmap circularMask(Context context, int index, String name) {
        return maskDrawable(context, index, name);
    }

    public static Bitmap tangramMask(Context context, int index) {
        return maskDrawable(context, index, "pieza_0_");
    }

    /** A triangle mask, pointing up for even shapes and down for odd ones. */
    public static Bitmap triangleMask(Context context, int index, int piecesPerRow) {
        Bitmap mask = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Path path = new Path();
        if (index % 2 == 0) {
            path.moveTo(50, 0);
            path.lineTo(100, 100);
            path.lineTo(0, 100);
        } else {
            path.moveTo(0, 0);
            path.lineTo(100, 0);
            path.lineTo(50, 100);
        }
        path.close();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        new Canvas(mask).drawPath(path, paint);
        return mask;
    }

    /** A square piece of the picture. */
    public Bitmap squarePiece(Bitmap original, int x, int y, int size, int index, int numPiezas) {
        return Bitmap.createBitmap(original, x, y, size, size);
    }
}
