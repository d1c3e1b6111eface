package com.garvitia.toddler_tracing_phonics.game.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garvitia.toddler_tracing_phonics.Host;
import com.garvitia.toddler_tracing_phonics.MainActivity;
import com.garvitia.toddler_tracing_phonics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PuzzleTest {

    private static View tile(Activity screen, int container, int index) {
        ViewGroup frame = (ViewGroup) ((ViewGroup) screen.findViewById(container)).getChildAt(index);
        return frame.getChildAt(1);
    }

    private static ImageSelectionActivity selection() {
        MainActivity main = Host.open(MainActivity.class);
        main.findViewById(R.id.imgPuzzle).performClick();
        return (ImageSelectionActivity) Host.follow(main);
    }

    /** The board, once its pieces take touches. */
    private static GamePlayActivity board(ImageSelectionActivity selection, View tile) {
        tile.performClick();
        GamePlayActivity game = (GamePlayActivity) Host.follow(selection);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(16, ((ViewGroup) game.findViewById(R.id.contenedorPiezas)).getChildCount());
        for (int piece = 0; piece < 16; piece++) {
            assertTrue(params(piece).topMargin >= GamePlayActivity.dimension_1 + game.height);
        }
        return game;
    }

    private static RelativeLayout.LayoutParams params(int piece) {
        return (RelativeLayout.LayoutParams) GamePlayActivity.mThumbIds[piece].getLayoutParams();
    }

    private static void drop(int piece, int left, int top) {
        View view = GamePlayActivity.mThumbIds[piece];
        int dx = left - params(piece).leftMargin, dy = top - params(piece).topMargin;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40, 40, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40 + dx / 2, 40 + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40 + dx, 40 + dy, 0));
    }

    @Test
    public void builtInPictureMakesABoardThatIsDoneWhenEveryPieceIsHome() {
        ImageSelectionActivity selection = selection();
        assertEquals(10, ((ViewGroup) selection.findViewById(R.id.contenedor_selec1)).getChildCount());
        assertEquals(12, ((ViewGroup) selection.findViewById(R.id.contenedor_selec2)).getChildCount());
        board(selection, tile(selection, R.id.contenedor_selec2, 2));
        assertEquals("puzzle_3", GamePlayActivity.nombre_imagen);

        ShadowDialog.reset();
        for (int piece = 0; piece < 16; piece++) {
            drop(piece, GamePlayActivity.corXY[piece].x + 3, GamePlayActivity.corXY[piece].y - 2);
            assertEquals(GamePlayActivity.corXY[piece].x, params(piece).leftMargin);
            assertEquals(piece == 15, ShadowDialog.getLatestDialog() != null);
        }
        assertEquals(16, GamePlayActivity.number.size());
    }

    @Test
    public void onlyAPieceDroppedNearHomeSnapsAndCounts() {
        ImageSelectionActivity selection = selection();
        board(selection, tile(selection, R.id.contenedor_selec2, 0));
        int far = GamePlayActivity.anchura2[6] / 2;
        drop(6, GamePlayActivity.corXY[6].x + far, GamePlayActivity.corXY[6].y + far);
        assertFalse(GamePlayActivity.number.contains(6));
        assertEquals(GamePlayActivity.corXY[6].x + far, params(6).leftMargin);
        drop(5, GamePlayActivity.corXY[5].x - 4, GamePlayActivity.corXY[5].y + 4);
        assertTrue(GamePlayActivity.number.contains(5));
        assertEquals(GamePlayActivity.corXY[5].y, params(5).topMargin);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void twoPiecesThatFitJoinOneGroup() {
        ImageSelectionActivity selection = selection();
        GamePlayActivity game = board(selection, tile(selection, R.id.contenedor_selec2, 0));
        int left = params(0).leftMargin, top = params(0).topMargin;
        drop(1, left + GamePlayActivity.corXY[1].x - GamePlayActivity.corXY[0].x + 2, top + 1);
        assertTrue(game.imageSliceAdjust.getGrupo().stream().anyMatch(g -> g.contains(0) && g.contains(1)));
        drop(0, GamePlayActivity.corXY[0].x, GamePlayActivity.corXY[0].y);
        assertTrue(GamePlayActivity.number.contains(1));
        assertEquals(GamePlayActivity.corXY[1].x, params(1).leftMargin);
    }

    @Test
    public void pickedPhotoJoinsThePhotoListAndMakesABoard() throws Exception {
        ImageSelectionActivity selection = selection();
        tile(selection, R.id.contenedor_selec1, 0).performClick();
        ViewGroup photos = selection.findViewById(R.id.contenedor_selec2);
        int before = photos.getChildCount();
        tile(selection, R.id.contenedor_selec2, 0).performClick();
        Intent pick = shadowOf(selection).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri photo = Uri.parse("content://media/picked/1");
        shadowOf(selection.getContentResolver()).registerInputStream(photo,
                selection.getResources().openRawResource(R.drawable.puzzle_7));
        shadowOf(selection).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(before + 1, photos.getChildCount());
        assertEquals(View.GONE, selection.findViewById(R.id.layProgressBar).getVisibility());

        board(selection, tile(selection, R.id.contenedor_selec2, before));
        assertEquals(-2, GamePlayActivity.estilo);
    }
}
