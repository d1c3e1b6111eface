package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ImageSliceAdjust {
    public ImageSliceAdjust(Activity activity, int estilo, int width, int height, int margen) { }
    public void createSliceGroup(int index) { }
    public void dragDropImageSlice(MotionEvent event, View view) { }
    public void dragImageSlice(MotionEvent event, View view) { }
    public List<List<Integer>> getGrupo() { return new ArrayList<>(); }
    public void setGrupo(List<List<Integer>> grupo) { }
    public void setEsquina(boolean e0, boolean e1, boolean e2, boolean e3) { }
}
