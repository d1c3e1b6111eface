/*
 * Opens the tracing screen the way a child reaches it: it clicks a tile on the coloring-book grid
 * and follows the activity that click started. It then feeds touch events, built from the figure's
 * own scaled points, straight to the tracing view. Each test replaces the screen's media player
 * with one that only records sound ids in played, so a test can check which sound the screen asked
 * for. The book is chosen by setting the static MainActivity.colingBookID before the grid opens.
 */
package com.garvitia.toddler_tracing_phonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LetterTracingActivityTest {

    private final List<Integer> played = new ArrayList<>();

    /**
     * GridActivityColoringBook.mHlvCustomList is static, so it points at the grid that was just
     * opened. The player is swapped only after the tracing screen has opened, so sounds asked for
     * while it starts are not recorded.
     */
    private LetterTracingActivity tapTile(int book, int figure) {
        MainActivity.colingBookID = book;
        GridActivityColoringBook grid = Host.open(GridActivityColoringBook.class);
        GridView tiles = GridActivityColoringBook.mHlvCustomList;
        tiles.performItemClick(tiles.getAdapter().getView(figure, null, tiles), figure, 0);
        LetterTracingActivity tracing = (LetterTracingActivity) Host.follow(grid);
        tracing.myMediaPlayer = new MyMediaPlayer(tracing) {
            @Override
            public void playSound(int id) {
                played.add(id);
            }
        };
        return tracing;
    }

    private static void touch(View view, int action, ScaledPoints point) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.getX(), point.getY(), 0));
    }

    /**
     * Uses a copy of scaledPoints, so the walk follows the points the figure had before the first
     * touch. The walk is a DOWN on the first point, a MOVE on every point (the first included) and
     * an UP on the last.
     */
    private static void trace(LetterTracingActivity tracing) {
        List<ScaledPoints> points = new ArrayList<>(tracing.scaledPoints);
        touch(tracing.tracingView, MotionEvent.ACTION_DOWN, points.get(0));
        for (ScaledPoints point : points) {
            touch(tracing.tracingView, MotionEvent.ACTION_MOVE, point);
        }
        touch(tracing.tracingView, MotionEvent.ACTION_UP, points.get(points.size() - 1));
    }

    @Test
    public void tracingEveryPointInOrderCompletesTheLetterAndPlaysIt() {
        LetterTracingActivity tracing = tapTile(20, 2);
        // The figure has one scaled point for each entry of its array in allFigures; for figure 2
        // that is allFigures.optJSONArray(2).length().
        assertEquals(MyConstant.allFigures.optJSONArray(2).length(), tracing.scaledPoints.size());
        trace(tracing);
        assertTrue(tracing.isComplete());
        assertEquals(List.of(R.raw.c), played);
    }

    @Test
    public void pointsOutOfOrderDoNotCount() {
        // A DOWN on the third point leaves nextPoint at 0. The MOVE on point 0 moves it to 1, and
        // the third point, touched again, still does not count.
        LetterTracingActivity tracing = tapTile(22, 3);
        ScaledPoints third = tracing.scaledPoints.get(2);
        touch(tracing.tracingView, MotionEvent.ACTION_DOWN, third);
        assertEquals(0, tracing.nextPoint);
        touch(tracing.tracingView, MotionEvent.ACTION_MOVE, tracing.scaledPoints.get(0));
        touch(tracing.tracingView, MotionEvent.ACTION_MOVE, third);
        assertEquals(1, tracing.nextPoint);
        assertFalse(tracing.isComplete());
        assertTrue(played.isEmpty());
    }

    @Test
    public void nextShowsTheNextFigureAndStopsAtTheEnd() {
        // Book 21, figure 24. The first click on next goes to 25 and resets nextPoint. The second
        // click leaves the index at 25, so that is the end, and prev goes back to 24.
        LetterTracingActivity tracing = tapTile(21, 24);
        trace(tracing);
        tracing.findViewById(R.id.imgNext).performClick();
        assertEquals(25, tracing.index);
        assertEquals(MyConstant.allFigures.optJSONArray(25).length(), tracing.scaledPoints.size());
        assertEquals(0, tracing.nextPoint);
        tracing.findViewById(R.id.imgNext).performClick();
        assertEquals(25, tracing.index);
        tracing.findViewById(R.id.imgPrev).performClick();
        assertEquals(24, tracing.index);
    }
}
