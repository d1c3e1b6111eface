/*
 * Checks free-hand writing reached from the home page: the button opens the tracing screen on
 * letter A, a drag leaves ink on the page, Clear removes it, and Next moves to letter B. Native
 * graphics mode makes drawing produce real pixels, which the test samples at the view's centre.
 */
package com.garvitia.toddler_tracing_phonics.signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garvitia.toddler_tracing_phonics.Host;
import com.garvitia.toddler_tracing_phonics.MainActivity;
import com.garvitia.toddler_tracing_phonics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintActivityTest {

    /**
     * Draws the view into a new ARGB_8888 bitmap of its own size and returns the centre pixel. For
     * a 400×600 view, that is pixel (200, 300).
     */
    private static int middle(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }

    private static void touch(View view, int action, float x) {
        // Sends one touch event at height/2 with down and event times 0 and no meta state, so only
        // the action and x change between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0));
    }

    @Test
    public void writingOverTheLettersFromTheHomePage() {
        MainActivity main = Host.open(MainActivity.class);
        View button = main.findViewById(R.id.imgFreeHandDraw);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        PaintActivity paint = (PaintActivity) Host.follow(main);
        TextView letter = paint.findViewById(R.id.tvLetter);
        assertEquals("A", letter.getText().toString());

        View page = paint.paintView;
        assertEquals(Color.TRANSPARENT, middle(page));
        // The stroke runs from 1/4 to 3/4 of the width along the middle row, so it crosses the
        // centre pixel. For a width of 400 it runs from 100 to 300, passing 200.
        touch(page, MotionEvent.ACTION_DOWN, page.getWidth() / 4f);
        touch(page, MotionEvent.ACTION_MOVE, page.getWidth() * 3 / 4f);
        touch(page, MotionEvent.ACTION_UP, page.getWidth() * 3 / 4f);
        assertNotEquals(Color.TRANSPARENT, middle(page));
        paint.findViewById(R.id.clear).performClick();
        assertEquals(Color.TRANSPARENT, middle(page));

        paint.findViewById(R.id.imgNext).performClick();
        assertEquals("B", letter.getText().toString());
    }
}
