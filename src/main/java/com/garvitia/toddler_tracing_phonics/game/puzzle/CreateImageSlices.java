package com.garvitia.toddler_tracing_phonics.game.puzzle;

public class CreateImageSlices {
    public int getImageSliceInPoration(int estilo, int numPiezas, int index) { return 0; }
    public int marginX(int margen, int anchoAnterior, int xAnterior) { return 0; }
    public int marginY(int margen, int column, int altoArriba, int yArriba) { return 0; }
    public int marginDivision(int division, int anchoAnterior, int xAnterior, int sliceIndex) { return 0; }
    public int coordenadas_y_3(int division, int altoArriba, int yArriba, int sliceIndex) { return 0; }
}
