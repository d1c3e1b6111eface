package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.graphics.Point;

/**
 * The size of each mask shape on the board. A piece reaches into each neighbour's cell by the
 * room its tabs take, so it is a cell wide plus that room on every side that has a neighbour.
 * The sizes are kept so that rowWidth can add up a row.
 */
public class SliceDivision {

    /** Sides with a neighbour for each mask shape: left, top, right, bottom. */
    static final int[][] SIDES = {{0, 0, 1, 1}, {1, 0, 0, 1}, {0, 1, 1, 0}, {1, 1, 0, 0},
            {1, 0, 1, 1}, {1, 0, 1, 1}, {1, 1, 1, 0}, {1, 1, 1, 0},
            {0, 1, 1, 1}, {0, 1, 1, 1}, {1, 1, 0, 1}, {1, 1, 0, 1}, {1, 1, 1, 1}, {1, 1, 1, 1}};

    static final int[] widths = new int[SIDES.length];

    private static Point sized(int index, int width, int height) {
        widths[index] = width;
        return new Point(width, height);
    }

    public static Point jigsawMaskSize(int index, int medium, int offset, int piecesPerRow, int alto) {
        int[] sides = SIDES[index];
        return sized(index, medium + offset * (sides[0] + sides[2]), medium + alto * (sides[1] + sides[3]));
    }

    public static Point circularMaskSize(int index, int border, int division, int slice) {
        int[] sides = SIDES[index];
        return sized(index, division + slice * (sides[0] + sides[2]), division + slice * (sides[1] + sides[3]));
    }

    public static Point tangramMaskSize(int index, int division) {
        return sized(index, division, division);
    }

    public static Point triangleMaskSize(int index, int margen, int piecesPerRow) {
        int[] sides = SIDES[index];
        return sized(index, margen * (2 + sides[0] + sides[2]), margen * (2 + sides[1] + sides[3]));
    }

    /** A top row: its two corners and the top edges between them. */
    public static int rowWidth(int piecesPerRow) {
        return widths[0] + widths[1] + (piecesPerRow - 2) * widths[4];
    }
}
