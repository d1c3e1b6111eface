package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.graphics.Point;

public class SliceDivision {
    public static Point getSliceDivision_1(int index, int medium, int offset, int piecesPerRow, int alto) { return new Point(); }
    public static Point getSliceDivision_2(int index, int border, int division, int slice) { return new Point(); }
    public static Point getSliceDivision_3(int index, int division) { return new Point(); }
    public static Point getSliceDivision_4(int index, int margen, int piecesPerRow) { return new Point(); }
    public static int getTotalSlice(int piecesPerRow) { return 0; }
}
