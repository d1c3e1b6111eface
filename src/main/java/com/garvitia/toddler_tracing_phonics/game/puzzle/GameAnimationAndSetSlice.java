package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Lays the pieces out in the tray below the board, in the shuffled order of GamePlayActivity.number2.
 */
public class GameAnimationAndSetSlice {

    private static void place(int piece, int left, int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) GamePlayActivity.mThumbIds[piece].getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        GamePlayActivity.mThumbIds[piece].setLayoutParams(params);
    }

    /** One row along the tray, which scrolls sideways when it is wider than the screen. */
    public static void imageSliceSet(Activity activity, int piecesPerRow, int trayHeight, int height, int pix) {
        int gap = GamePlayActivity.dimension_1;
        int top = GamePlayActivity.dimension_1 + height + gap;
        int left = GamePlayActivity.dimension_2;
        for (int piece : GamePlayActivity.number2) {
            place(piece, left, top);
            left += GamePlayActivity.anchura2[piece] + gap;
        }
        GamePlayActivity game = (GamePlayActivity) activity;
        game.layout_puzzle.getLayoutParams().width = Math.max(pix, left);
        game.layout_puzzle.requestLayout();
    }

    /** The tray slot of the index-th shuffled piece, a cell apart. */
    public static void gameCountDown(int index, int top, int trayHeight, int pieceHeight, int piecesPerRow) {
        int piece = GamePlayActivity.number2.get(index);
        int cell = GamePlayActivity.anchura2[piece];
        place(piece, GamePlayActivity.dimension_2 + index * cell, top + Math.max(0, (trayHeight - pieceHeight) / 2));
    }
}
