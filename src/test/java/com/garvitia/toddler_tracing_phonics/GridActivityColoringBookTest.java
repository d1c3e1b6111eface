/*
 * Robolectric tests of the two coloring-book grids: tapping a tile opens the right screen with the
 * right statics, the mute setting lasts across screens, and the second grid adds pages from a
 * local HTTP content server through one Volley queue that ends with the screen.
 */
package com.garvitia.toddler_tracing_phonics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.android.volley.NetworkDispatcher;
import com.sun.net.httpserver.HttpServer;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GridActivityColoringBookTest {

    /**
     * Sets the book, opens the grid, builds the tile from the grid's adapter and clicks it; the
     * grid must be finishing, and the screen it started is returned.
     */
    private Activity tapTile(int book, int position) {
        MainActivity.colingBookID = book;
        GridActivityColoringBook grid = Host.open(GridActivityColoringBook.class);
        GridView tiles = GridActivityColoringBook.mHlvCustomList;
        View tile = tiles.getAdapter().getView(position, null, tiles);
        tiles.performItemClick(tile, position, 0);
        assertTrue(grid.isFinishing());
        return Host.follow(grid);
    }

    @Test
    public void letterTileOpensTracingWithTheBooksFigures() {
        // Cleared first, so the count of 26 proves the tap loaded the figures.
        MyConstant.allFigures = null;
        assertEquals(LetterTracingActivity.class, tapTile(20, 2).getClass());
        assertEquals(26, MyConstant.allFigures.length());
        assertEquals(2, MyConstant.selectedImageFromBitmap);
        // An identity check: it must be the very array, not an equal copy.
        assertTrue(MyConstant.selectedBitmapids == MyConstant.bitmapIds25);
    }

    @Test
    public void dotsTileOpensDrawing() {
        assertEquals(DrawActivity.class, tapTile(12, 4).getClass());
        assertEquals(4, MyConstant.selectedImageFromBitmap);
        assertTrue(MyConstant.selectedBitmapids == MyConstant.bitmapIds11);
    }

    @Test
    public void muteSettingSurvivesANewScreen() {
        MainActivity.colingBookID = 12;
        GridActivityColoringBook grid = Host.open(GridActivityColoringBook.class);
        // A long press on mute sets musicSetting; opening a new grid after clearing the field
        // brings it back, so the setting is stored.
        grid.findViewById(R.id.mute).performLongClick();
        assertTrue(MyConstant.musicSetting);
        MyConstant.musicSetting = false;
        Host.open(GridActivityColoringBook.class);
        assertTrue(MyConstant.musicSetting);
        // A long press on the second grid's mute turns it off for the first grid too, so both
        // grids share the stored setting.
        MainActivity.colingBookID = 17;
        Host.open(GridActivityColoringBook2.class).findViewById(R.id.mute).performLongClick();
        Host.open(GridActivityColoringBook.class);
        assertFalse(MyConstant.musicSetting);
    }

    /**
     * Polls up to 100 times, 50 ms apart, about 5 seconds, until imageList reaches expected,
     * idling the main looper each time so replies are handled; it returns without failing if the
     * count never comes.
     */
    private ActivityController<GridActivityColoringBook2> coloringBook(int expected) throws InterruptedException {
        MainActivity.colingBookID = 17;
        Host.start();
        ActivityController<GridActivityColoringBook2> grid = Robolectric.buildActivity(GridActivityColoringBook2.class).setup();
        for (int i = 0; i < 100 && GridActivityColoringBook2.imageList.size() < expected; i++) {
            Thread.sleep(50);
            Host.idle();
        }
        return grid;
    }

    /**
     * Counts live Volley dispatcher threads, to check how many the screen starts and that they
     * end.
     */
    private static long downloadThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void serverPagesJoinTheBundledOnesThroughOneQueueThatEndsWithTheScreen() throws Exception {
        // Port 0 takes any free port, and the contentServer property points the app at it.
        HttpServer server = ContentServer.start(0, new File("stubs/contentserver/pages"));
        System.setProperty("contentServer", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        try {
            long before = downloadThreads();
            // Two pages from the server on top of the bundled ones.
            ActivityController<GridActivityColoringBook2> screen = coloringBook(MyConstant.bitmapIds51.length + 2);
            GridActivityColoringBook2 grid = screen.get();
            assertEquals(MyConstant.bitmapIds51.length + 2, GridActivityColoringBook2.imageList.size());
            assertEquals(MyConstant.bitmapIds51.length + 2, grid.recyclerView.getAdapter().getItemCount());
            assertTrue(grid.checkifImageExists("2.png") != null);
            // Volley's one queue runs four download threads, whatever the number of pages.
            assertEquals(before + 4, downloadThreads());
            // Destroying the screen must end the queue; its threads get up to 2 seconds to stop.
            screen.pause().stop().destroy();
            for (int i = 0; i < 40 && downloadThreads() > before; i++) Thread.sleep(50);
            assertEquals(before, downloadThreads());
        } finally {
            server.stop(0);
            // Puts back the default address for the other tests.
            System.setProperty("contentServer", "http://127.0.0.1:8089/");
        }
    }

    @Test
    public void withoutTheServerTheBundledPagesStay() throws Exception {
        // An address where no server is expected to answer.
        System.setProperty("contentServer", "http://127.0.0.1:9/");
        try {
            // Waits for one page more than the bundled ones, which never comes, so the full wait
            // passes before the check that only bundled pages stay.
            coloringBook(MyConstant.bitmapIds51.length + 1);
            assertEquals(MyConstant.bitmapIds51.length, GridActivityColoringBook2.imageList.size());
        } finally {
            System.setProperty("contentServer", "http://127.0.0.1:8089/");
        }
    }
}
