package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;

public class GameAnimationAndSetSlice {
    public static void imageSliceSet(Activity activity, int piecesPerRow, int trayHeight, int height, int pix) { }
    public static void gameCountDown(int index, int top, int trayHeight, int pieceHeight, int piecesPerRow) { }
}
