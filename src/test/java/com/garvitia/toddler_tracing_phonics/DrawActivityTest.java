/*
 * Robolectric tests of the drawing screen, run with native graphics so drawn pixels can be read
 * back. Each test opens DrawActivity through Host on the page picked in the setup, draws with
 * made-up touch events and checks pixels, mostly at the page's centre.
 */
package com.garvitia.toddler_tracing_phonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    /**
     * The picked page lives in statics that other tests change, so it is set again before each
     * test.
     */
    @Before
    public void dotsPageChosen() {
        MyConstant.selectedBitmapids = MyConstant.bitmapIds11;
        MyConstant.selectedImageFromBitmap = 0;
    }

    /**
     * Renders the view into a bitmap of its size; the view must already be laid out, since a zero
     * size makes createBitmap throw.
     */
    private static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * A level stroke from a quarter to three quarters of the width at y, so it passes through the
     * centre.
     */
    private static void stroke(View view, float y) {
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 4f, y);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() / 2f, y);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * 3 / 4f, y);
    }

    /**
     * Samples every second pixel each way; a red value under 80 counts as dark, and white has 255.
     */
    private static boolean hasDark(Bitmap bitmap) {
        for (int x = 0; x < bitmap.getWidth(); x += 2)
            for (int y = 0; y < bitmap.getHeight(); y += 2)
                if (Color.red(bitmap.getPixel(x, y)) < 80) return true;
        return false;
    }

    @Test
    public void penPaintsInThePickedColourAndTheEraserTakesItOff() {
        // Opens an empty sheet, so the centre shows only the stroke.
        GridActivityColoringBook.blank = true;
        DrawActivity draw = Host.open(DrawActivity.class);
        ((ViewGroup) draw.findViewById(R.id.palette)).getChildAt(5).performClick();
        View page = draw.drawingView;
        int cx = page.getWidth() / 2, cy = page.getHeight() / 2;
        stroke(page, cy);
        // The stroke's centre must be exactly palette colour 5, with no blending.
        assertEquals(DrawActivity.paletteColor(5), shot(page).getPixel(cx, cy));
        draw.findViewById(R.id.erase).performClick();
        stroke(page, cy);
        assertEquals(Color.WHITE, shot(page).getPixel(cx, cy));
        draw.findViewById(R.id.pen).performClick();
        stroke(page, cy);
        // One more stroke and then clear, so the white centre shows that clear took off the
        // writing.
        draw.findViewById(R.id.clear).performClick();
        assertEquals(Color.WHITE, shot(page).getPixel(cx, cy));
    }

    @Test
    public void fillFloodsTheShapeAndStopsAtItsOutline() {
        DrawActivity draw = Host.open(DrawActivity.class);
        View page = draw.drawingView;
        int cx = page.getWidth() / 2, cy = page.getHeight() / 2;
        Bitmap before = shot(page);
        // Walks right from the centre until red drops to 80 or below, the outline, then on until
        // it reaches 250, white outside.
        int outline = cx;
        while (Color.red(before.getPixel(outline, cy)) > 80) outline++;
        int outside = outline;
        while (Color.red(before.getPixel(outside, cy)) < 250) outside++;

        draw.findViewById(R.id.fill).performClick();
        touch(page, MotionEvent.ACTION_DOWN, cx, cy);
        Bitmap after = shot(page);
        assertEquals(MyConstant.drawColor, after.getPixel(cx, cy));
        assertEquals(before.getPixel(outline, cy), after.getPixel(outline, cy));
        // Two pixels past the first white, clear of the outline's edge, must stay white: the fill
        // stopped at the outline.
        assertEquals(Color.WHITE, after.getPixel(outside + 2, cy));
        // The corner staying white shows the fill did not leak around the shape.
        assertEquals(Color.WHITE, after.getPixel(1, 1));
    }

    @Test
    public void blankSheetOpensOnceThenThePageAgain() {
        MainActivity.colingBookID = 12;
        GridActivityColoringBook grid = Host.open(GridActivityColoringBook.class);
        grid.findViewById(R.id.newsheet).performClick();
        DrawActivity draw = (DrawActivity) Host.follow(grid);
        // Opening the blank sheet clears the flag, so it takes effect once.
        assertFalse(GridActivityColoringBook.blank);
        assertFalse(hasDark(shot(draw.drawingView)));
        // With the same page picked again, a new screen shows its dark outlines.
        MyConstant.selectedImageFromBitmap = 0;
        assertTrue(hasDark(shot(Host.open(DrawActivity.class).drawingView)));
    }
}
