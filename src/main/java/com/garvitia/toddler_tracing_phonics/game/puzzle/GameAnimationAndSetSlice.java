package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Lays the pieces out in the tray below the board, in the shuffled order of
 * GamePlayActivity.trayOrder.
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
    public static void layOutTray(Activity activity, int piecesPerRow, int trayHeight, int height, int screenWidth) {
        int gap = GamePlayActivity.boardTop;
        int top = GamePlayActivity.boardTop + height + gap;
        int pieceWidth = 0, pieceHeight = 0;
        for (int piece : GamePlayActivity.trayOrder) {
            pieceWidth = Math.max(pieceWidth, GamePlayActivity.anchura2[piece]);
            pieceHeight = Math.max(pieceHeight, GamePlayActivity.altura2[piece]);
        }
        int rows = (GamePlayActivity.trayOrder.size() + piecesPerRow - 1) / piecesPerRow;
        int stepX = (screenWidth - 2 * gap - pieceWidth) / Math.max(1, piecesPerRow - 1);
        int stepY = (trayHeight - 2 * gap - pieceHeight) / Math.max(1, rows - 1);
        for (int index = 0; index < GamePlayActivity.trayOrder.size(); index++) {
            int piece = GamePlayActivity.trayOrder.get(index);
            place(piece, gap + index % piecesPerRow * stepX, top + index / piecesPerRow * stepY);
            // Each piece lies over the ones before it, so the top left of every piece stays free.
            GamePlayActivity.mThumbIds[piece].bringToFront();
        }
    }

    /** The tray slot of the index-th shuffled piece, a cell apart. */
    public static void placeInTray(int index, int top, int trayHeight, int pieceHeight, int piecesPerRow) {
        int piece = GamePlayActivity.trayOrder.get(index);
        int cell = GamePlayActivity.anchura2[piece];
        place(piece, GamePlayActivity.boardLeft + index * cell, top + Math.max(0, (trayHeight - pieceHeight) / 2));
    }
}
