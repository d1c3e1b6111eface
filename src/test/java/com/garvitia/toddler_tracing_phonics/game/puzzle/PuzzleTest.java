/*
 * Plays the picture puzzle with real touches on an upright 400dp by 800dp xhdpi screen, with
 * native graphics. The selection screen is reached from the start and main screens, a tile opens
 * GamePlayActivity, and pieces are moved with Host.drag. The board's state is read from
 * GamePlayActivity's static fields. mThumbIds holds the piece views, whose margins are their
 * places. corXY holds each piece's home margins, and placedPieces holds the pieces that have
 * snapped home.
 */
package com.garvitia.toddler_tracing_phonics.game.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garvitia.toddler_tracing_phonics.Host;
import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** A finger's touches go to the window, as on a phone held upright. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class PuzzleTest {

    /**
     * Each child of the container is a frame: child 1 is the picture tile, and child 2, where
     * present, is the corner button.
     */
    private static View tile(Activity screen, int container, int index) {
        ViewGroup frame = (ViewGroup) ((ViewGroup) screen.findViewById(container)).getChildAt(index);
        return frame.getChildAt(1);
    }

    /**
     * Taps through the window rather than clicking, so each screen is reached as a finger would
     * reach it.
     */
    private static ImageSelectionActivity selection() {
        StartActivity start = Host.open(StartActivity.class);
        Host.tap(start, start.findViewById(R.id.imgStart));
        Activity main = Host.follow(start);
        Host.tap(main, main.findViewById(R.id.imgPuzzle));
        return (ImageSelectionActivity) Host.follow(main);
    }

    /** The board, once its pieces take touches, with every piece on the screen below it. */
    private static GamePlayActivity board(ImageSelectionActivity selection, View tile) {
        // The extra second after the board opens lets the pieces take touches. Every piece must
        // start at or below boardTop plus the board's height, in the tray under the board.
        Host.tap(selection, tile);
        GamePlayActivity game = (GamePlayActivity) Host.follow(selection);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(16, ((ViewGroup) game.findViewById(R.id.contenedorPiezas)).getChildCount());
        for (int piece = 0; piece < 16; piece++) {
            assertTrue(params(piece).topMargin >= GamePlayActivity.boardTop + game.height);
        }
        return game;
    }

    private static RelativeLayout.LayoutParams params(int piece) {
        return (RelativeLayout.LayoutParams) GamePlayActivity.mThumbIds[piece].getLayoutParams();
    }

    /** Takes the piece by its top left corner, which no other piece covers, and lets it go at (left, top). */
    private static void drop(GamePlayActivity game, int piece, int left, int top) {
        // Grabs 6 px inside the piece's top-left corner and drags by the gap between the target
        // and the current margins. A piece that is not snapped then ends with margins (left, top),
        // as the far drops below confirm.
        int[] at = new int[2];
        GamePlayActivity.mThumbIds[piece].getLocationInWindow(at);
        Host.drag(game, at[0] + 6, at[1] + 6, left - params(piece).leftMargin, top - params(piece).topMargin);
    }

    private static void solve(GamePlayActivity game) {
        ShadowDialog.reset();
        for (int piece = 0; piece < 16; piece++) {
            // Each piece is let go 3 px right of and 2 px above its home and must snap to its home
            // x. Only the 16th drop brings up the done dialog.
            drop(game, piece, GamePlayActivity.corXY[piece].x + 3, GamePlayActivity.corXY[piece].y - 2);
            assertEquals(GamePlayActivity.corXY[piece].x, params(piece).leftMargin);
            assertEquals(piece == 15, ShadowDialog.getLatestDialog() != null);
        }
        assertEquals(16, GamePlayActivity.placedPieces.size());
    }

    @Test
    public void lastPictureMakesABoardThatIsDoneWhenEveryPieceIsHome() {
        ImageSelectionActivity selection = selection();
        // The first container holds 10 tiles and the second holds 12; index 11 is the last.
        assertEquals(10, ((ViewGroup) selection.findViewById(R.id.contenedor_selec1)).getChildCount());
        assertEquals(12, ((ViewGroup) selection.findViewById(R.id.contenedor_selec2)).getChildCount());
        View last = tile(selection, R.id.contenedor_selec2, 11);
        int[] at = new int[2];
        // Swipes up 800 px from (600, 1200), up to 12 times, until the last tile's bottom edge is
        // within the window.
        for (int swipe = 0; swipe < 12; swipe++) {
            last.getLocationInWindow(at);
            if (at[1] + last.getHeight() <= selection.getWindow().getDecorView().getHeight()) break;
            Host.drag(selection, 600, 1200, 0, -800);
        }
        GamePlayActivity game = board(selection, last);
        // The last tile loads the image named "puzzle_12".
        assertEquals("puzzle_12", GamePlayActivity.nombre_imagen);
        solve(game);
    }

    @Test
    public void onlyAPieceDroppedNearHomeSnapsAndCounts() {
        ImageSelectionActivity selection = selection();
        GamePlayActivity game = board(selection, tile(selection, R.id.contenedor_selec2, 0));
        // far is half of piece 6's width. Dropped that far off on both axes, the piece does not
        // snap and stays where it was let go. Piece 5, 4 px off, snaps to its home top.
        int far = GamePlayActivity.anchura2[6] / 2;
        drop(game, 6, GamePlayActivity.corXY[6].x + far, GamePlayActivity.corXY[6].y + far);
        assertFalse(GamePlayActivity.placedPieces.contains(6));
        assertEquals(GamePlayActivity.corXY[6].x + far, params(6).leftMargin);
        drop(game, 5, GamePlayActivity.corXY[5].x - 4, GamePlayActivity.corXY[5].y + 4);
        assertTrue(GamePlayActivity.placedPieces.contains(5));
        assertEquals(GamePlayActivity.corXY[5].y, params(5).topMargin);
        // No dialog, since only one piece is home.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void twoPiecesThatFitJoinOneGroup() {
        ImageSelectionActivity selection = selection();
        GamePlayActivity game = board(selection, tile(selection, R.id.contenedor_selec2, 0));
        // Piece 0 is first put on the empty board, away from the tray, so that piece 1 fits no other piece.
        int far = GamePlayActivity.anchura2[0] / 2;
        int left = GamePlayActivity.corXY[0].x + far, top = GamePlayActivity.corXY[0].y + far;
        drop(game, 0, left, top);
        // Piece 1 goes where it would sit beside piece 0's new place: piece 0's left plus the gap
        // between their home x values, plus 2 px right and 1 px down. Moving piece 0 home
        // afterwards must carry piece 1 home with it.
        drop(game, 1, left + GamePlayActivity.corXY[1].x - GamePlayActivity.corXY[0].x + 2, top + 1);
        assertTrue(game.imageSliceAdjust.getGrupo().stream().anyMatch(g -> g.contains(0) && g.contains(1)));
        drop(game, 0, GamePlayActivity.corXY[0].x, GamePlayActivity.corXY[0].y);
        assertTrue(GamePlayActivity.placedPieces.contains(1));
        assertEquals(GamePlayActivity.corXY[1].x, params(1).leftMargin);
    }

    @Test
    public void pickedPhotoOpensItsBoardAndItsCornerButtonAsksToDeleteIt() throws Exception {
        // A file that is no picture, in the photo folder, is left out of the list.
        File folder = new File(Environment.getExternalStorageDirectory(), "ajpk-tmp");
        // The folder holds a text file that is no picture, so the photo list has no tile for it.
        folder.mkdirs();
        Files.write(new File(folder, "notes.txt").toPath(), "no picture".getBytes());
        ImageSelectionActivity selection = selection();
        // The first tile of the first container switches the second container to the photo list.
        // Its one child opens the picker with ACTION_GET_CONTENT.
        Host.tap(selection, tile(selection, R.id.contenedor_selec1, 0));
        ViewGroup photos = selection.findViewById(R.id.contenedor_selec2);
        int before = photos.getChildCount();
        Host.tap(selection, tile(selection, R.id.contenedor_selec2, 0));
        Intent pick = shadowOf(selection).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri photo = Uri.parse("content://media/picked/1");
        // The picked URI yields the puzzle_7 drawable's bytes, as the photo's content.
        shadowOf(selection.getContentResolver()).registerInputStream(photo,
                selection.getResources().openRawResource(R.drawable.puzzle_7));
        // Delivers the picker's result as Android would. After idling, the photo has its own tile
        // and the progress bar is gone.
        shadowOf(selection).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Host.idle();
        assertEquals(1, before);
        assertEquals(before + 1, photos.getChildCount());
        assertEquals(View.GONE, selection.findViewById(R.id.layProgressBar).getVisibility());

        ShadowDialog.reset();
        // Child 2 of the new photo's frame is its corner button. The dialog it shows is dismissed
        // so the board can be opened next.
        Host.tap(selection, ((ViewGroup) photos.getChildAt(before)).getChildAt(2));
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();

        GamePlayActivity game = board(selection, tile(selection, R.id.contenedor_selec2, before));
        // Both a photo's board and the board set up again for the same photo have estilo -2.
        assertEquals(-2, GamePlayActivity.estilo);
        solve(game);

        // Play again sets up the same photo's board once more.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Yes in the done dialog closes this board and starts a new one.
        Host.tap(dialog.getWindow(), dialog.findViewById(R.id.btnYes));
        assertTrue(game.isFinishing());
        GamePlayActivity again = (GamePlayActivity) Host.follow(game);
        assertEquals(16, ((ViewGroup) again.findViewById(R.id.contenedorPiezas)).getChildCount());
        assertEquals(-2, GamePlayActivity.estilo);
    }
}
