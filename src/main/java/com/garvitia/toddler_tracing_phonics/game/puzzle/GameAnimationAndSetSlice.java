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

    /**
     * piecesPerRow pieces a row across the screen and the rows spread down the tray, so that every
     * piece shows and can be dragged home from where it lies, overlapping where it is larger than
     * its share of the tray.
     */
    public static void imageSliceSet(Activity activity, int piecesPerRow, int trayHeight, int height, int pix) {
        int gap = GamePlayActivity.dimension_1;
        int top = GamePlayActivity.dimension_1 + height + gap;
        int pieceWidth = 0, pieceHeight = 0;
        for (int piece : GamePlayActivity.number2) {
            pieceWidth = Math.max(pieceWidth, GamePlayActivity.anchura2[piece]);
            pieceHeight = Math.max(pieceHeight, GamePlayActivity.altura2[piece]);
        }
        int rows = (GamePlayActivity.number2.size() + piecesPerRow - 1) / piecesPerRow;
        int stepX = (pix - 2 * gap - pieceWidth) / Math.max(1, piecesPerRow - 1);
        int stepY = (trayHeight - 2 * gap - pieceHeight) / Math.max(1, rows - 1);
        for (int index = 0; index < GamePlayActivity.number2.size(); index++) {
            int piece = GamePlayActivity.number2.get(index);
            place(piece, gap + index % piecesPerRow * stepX, top + index / piecesPerRow * stepY);
            // Each piece lies over the ones before it, so the top left of every piece stays free.
            GamePlayActivity.mThumbIds[piece].bringToFront();
        }
    }

    /** The tray slot of the index-th shuffled piece, a cell apart. */
    public static void gameCountDown(int index, int top, int trayHeight, int pieceHeight, int piecesPerRow) {
        int piece = GamePlayActivity.number2.get(index);
        int cell = GamePlayActivity.anchura2[piece];
        place(piece, GamePlayActivity.dimension_2 + index * cell, top + Math.max(0, (trayHeight - pieceHeight) / 2));
    }
}
