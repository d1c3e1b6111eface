package com.garvitia.toddler_tracing_phonics.game.puzzle;

/**
 * Which mask shape a board position takes, and where each piece's crop starts. Pieces overlap
 * their left and upper neighbours by margen, the room their tabs take.
 */
public class CreateImageSlices {

    /**
     * Masks 0-3 are the corners (top left, top right, bottom left, bottom right), then pairs for the
     * top, bottom, left and right edges and the inner pieces; of each pair the first has its tabs out,
     * the second its sockets in, alternating over the board like a chessboard.
     */
    public int maskIndex(int estilo, int numPiezas, int index) {
        int perRow = (int) Math.sqrt(numPiezas);
        int row = index / perRow, column = index % perRow, last = perRow - 1;
        int parity = (row + column) % 2;
        int slice;
        if ((row == 0 || row == last) && (column == 0 || column == last)) {
            slice = (row == 0 ? 0 : 2) + (column == 0 ? 0 : 1);
        } else if (row == 0) {
            slice = 4 + parity;
        } else if (row == last) {
            slice = 6 + parity;
        } else if (column == 0) {
            slice = 8 + parity;
        } else if (column == last) {
            slice = 10 + parity;
        } else {
            slice = 12 + parity;
        }
        // The tangram style has only eight shapes.
        return estilo == 3 ? slice % 8 : slice;
    }

    public int marginX(int margen, int anchoAnterior, int xAnterior) {
        return xAnterior + anchoAnterior - margen;
    }

    public int marginY(int margen, int column, int altoArriba, int yArriba) {
        return yArriba + altoArriba - margen;
    }

    public int marginDivision(int division, int anchoAnterior, int xAnterior, int sliceIndex) {
        return xAnterior + anchoAnterior - division;
    }

    public int coordenadas_y_3(int division, int altoArriba, int yArriba, int sliceIndex) {
        return yArriba + altoArriba - division;
    }
}
