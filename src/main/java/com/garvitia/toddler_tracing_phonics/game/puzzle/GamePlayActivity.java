/*
 * Builds a 16-piece picture puzzle from a drawable or an image file and lets the player drag the
 * pieces onto a board. onCreate sizes a square board to fit the screen with room for a tray below
 * it, loads the source image, and cuts it into pieces by one of five styles. For the masked styles
 * each slice is multiplied with a scaled shape bitmap. Each piece view is added to
 * contenedor_piezas at its home position in corXY. A delayed handler then attaches touch listeners
 * that pass drag events to imageSliceAdjust, except for pieces listed in placedPieces. The static
 * arrays and lists keep their values across instances until onCreate reassigns them or
 * clearStaticFields nulls them. The lifecycle callbacks stop and restart gameTimer.
 */
package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.util.Constant;
import com.garvitia.toddler_tracing_phonics.util.DialogInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GamePlayActivity extends Activity {

    /**
     * estilo_pieza picks the cutting branch in onCreate, where 1 is the plain square cut and 0, 2,
     * 3 and 4 use mask bitmaps. num_piezas is fixed at 16 in onCreate.
     */
    static int estilo_pieza, estilo, num_piezas;
    int screenWidth, screenHeight, porcentaje_aumento;
    /**
     * valor_porcentaje is screen width as a percent of height, e.g. 1080x1920 gives 56.
     * num_ordenar 1 selects drag-and-drop with a laid-out tray; any other value uses the plain
     * drag listener and placeInTray.
     */
    static int para_cargar, num_ajuste, valor_porcentaje, num_ordenar;
    /**
     * anchura2 and altura2 hold each piece's bitmap size by piece index. anchura and its instance
     * partner altura hold the scaled mask sizes by mask index.
     */
    static int[] anchura2=null, altura2=null, anchura=null;
    int[] altura;
    /**
     * Home position of each piece, first relative to the board while cutting, then shifted by
     * boardLeft and boardTop before the views are added.
     */
    static Point[] corXY;
    /**
     * placedPieces lists view ids of pieces that no longer react to touch. trayOrder is a shuffled
     * list of piece indices.
     */
    static ArrayList<Integer> placedPieces, trayOrder;
    static boolean terminado;
    static String nombre_imagen;
    static String nombre_imagen_corto;
    /**
     * One view per piece, whose id is set to its index once it is added to the layout.
     */
    static ImageView[] mThumbIds=null;

    Point point;
    HorizontalScrollView scroll;
    static int boardTop, boardLeft;
    Resources resources;
    CreateImageSlices createImageSlices;

    Bitmap result, croppedBitmap;
    Canvas canvas;
    Paint paint;
    Bitmap original = null, scaledBitmap = null;
    Bitmap[] mascaras;
    Vibrator vibrator;
    ImageSliceAdjust imageSliceAdjust;
    ImageView imageView, imageView1;

    String nombre_id_pieza, leftMarginsText, topMarginsText, groupsText;
    /**
     * margen is how far neighbouring masked pieces overlap. It is 0 for square pieces and is
     * passed on to ImageSliceAdjust.
     */
    int index, height, width, margen=0, column, demora,num_grupos, piecesPerRow;
    int division, sliceIndex;
    RelativeLayout contenedor_piezas, layout_contenedor, layout_puzzle;

    /**
     * Value returned by gameTimer.gameStop, handed back to gameRestart on resume.
     */
    long timeWhenStopped=0;
    /**
     * Set by restoreSavedPieces when a corner piece is found at its home position, then passed to
     * imageSliceAdjust.setEsquina.
     */
    boolean  esquina_0=false, esquina_1=false, esquina_2=false;
    boolean esquina_3 = false;

    GameTimer gameTimer;
    private Intent destinationIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_play_setting);

        // Screen size in pixels drives all board and piece geometry below.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        SharedPreferences myPrefs = getSharedPreferences("MisPreferencias",MODE_PRIVATE);
        num_ajuste = myPrefs.getInt("num_ajuste", 0);
        estilo_pieza = myPrefs.getInt("estilo_pieza",0);

        num_piezas = 16;

        int num_ayuda=myPrefs.getInt("num_ayuda",0);

        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, and nombre_imagen must be non-null because it is
        // split further down.
        para_cargar = extras.getInt("para_cargar");
        nombre_imagen = extras.getString("nombre_imagen");
        num_ordenar = myPrefs.getInt("num_ordenar",1);

        // With no "estilo" extra the image is treated as a drawable resource name.
        estilo = extras.getInt("estilo",-1);
        corXY=new Point[num_piezas];
        terminado=false;

        // With 16 pieces this gives 4 pieces per row and per column.
        piecesPerRow = (int) Math.sqrt(num_piezas); //number of rows and columns

        valor_porcentaje = (screenWidth * 100) / screenHeight;

        ImageView banner = findViewById(R.id.banerAlternativo);
        banner.setVisibility(View.GONE);

        if(num_piezas>16) {
            banner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0));
            int num_color_fondo=myPrefs.getInt("num_color_fondo", -2);
            MainImagePageSetting.applyBackgroundColor(this, num_color_fondo);
            imageView1 = banner;
        }

        String[] ruta = nombre_imagen.split("/");
        // Keeps only the text after the last "/". orientAndCropImage builds the temp file path
        // from it later, so this must run before that call.
        nombre_imagen_corto=ruta[ruta.length-1];

        // Top margin of 1% of screen width, e.g. 10 px on a 1080 px wide screen.
        boardTop = (screenWidth * 1) / 100;

        resources = getResources();

        // Board width as a percent of screen width. It drops to 94 for square pieces on wider
        // screens (ratio above 65).
        int anchoEdit = 98;
        if(valor_porcentaje > 65 && estilo_pieza==1)
            anchoEdit = 94;

        // E.g. 1080 * 98 / 100 = 1058 px.
        width = (screenWidth * anchoEdit) / 100;

        // One piece's width before rounding, e.g. 1058 / 4 = 264.
        int num_aumentar_pix = (width / piecesPerRow) * 1;

        // Extra height a piece of this style can take beyond its cell, e.g. style 0 on a 264 px
        // cell gives 264 * 60 / 100 = 158.
        switch (estilo_pieza) {
            case 0:
                porcentaje_aumento=((width / piecesPerRow) * 60) / 100; //Jigsaw Round
                break;
            case 2:
                porcentaje_aumento=((width / piecesPerRow) * 33) / 100; //Cirular
                break;
            case 3:
                porcentaje_aumento=((width / piecesPerRow) * 50) / 100; //Tanagrum
                break;
            case 4:
                porcentaje_aumento=((width / piecesPerRow) * 50) / 100; //Triangle
                break;
            default: //Square case 1:
                porcentaje_aumento=0;
                break;
        }

        // shrink the board until one row of pieces fits below it
        while ((num_aumentar_pix + porcentaje_aumento + boardTop) >= ((screenHeight - width - 0) - boardTop)) {
            // Each pass narrows the board by one percent of screen width. On 1080x1920 the check
            // is 264 + 158 + 10 = 432 against 1920 - 1058 - 10 = 852, so the loop does not run.
            anchoEdit = anchoEdit - 1;
            width = (screenWidth * anchoEdit) / 100;
        }

        // Rounds the width down to a multiple of piecesPerRow, e.g. 1058 becomes 1056, so every
        // cell has the same whole width.
        width = ((width / piecesPerRow) * piecesPerRow);
        height =  width;

        mThumbIds = new ImageView[num_piezas]; //create imageView num_piezas

        // For a resumed game with estilo -2 this is the only place original is loaded, because the
        // branches below skip that case.
        if(para_cargar==1)
            loadSavedImage();

        anchura2 = new int[num_piezas]; //carga col1 ------> col for cut img
        altura2 = new int[num_piezas]; //carga col2

        // One entry per mask shape. The tangram style fills only the first 8.
        anchura= new int[14]; //carga col3
        altura= new int[14]; //carga col4

        // -1 loads a drawable resource by name, and -2 loads an already prepared file. Any other
        // value is decoded and cropped or rotated by orientAndCropImage, which then switches
        // estilo to -2.
        if(estilo==-1)
            original = BitmapFactory.decodeResource(resources, getResources().getIdentifier(nombre_imagen, "drawable", getPackageName()));
        else if(estilo==-2 && para_cargar==0) {
            // A prepared file is scaled straight to a square the size of the board.
            original = BitmapFactory.decodeFile(nombre_imagen);
            original = Bitmap.createScaledBitmap(original, width, width, true);
        } else if(estilo!=-2) {
            // Any other estilo value is an unprepared photo. orientAndCropImage rotates and crops
            // it and rewrites nombre_imagen and estilo.
            original = CreateBitmap.decodeFile(nombre_imagen, screenWidth);
            orientAndCropImage();
        }

        // Each case fills mThumbIds in row-major order and records each piece's top-left in corXY
        // and its size in anchura2 and altura2.
        switch (estilo_pieza) {

            case 0: //estilo cuadrado redondo jigsaw

                mascaras = new Bitmap[14];

                scaledBitmap=null;

                createImageSlices = new CreateImageSlices();

                int slice_medium = (width / piecesPerRow);
                // Tab size is 37% of a cell, e.g. round(264 * 0.37) = 98.
                double slice_division = Math.round((double) (slice_medium * 37.0f / 100.0f));
                int slice_offset=(int)slice_division;

                // With 4 pieces per row the "pieza_0_" mask set is used.
                if(piecesPerRow>8)
                    nombre_id_pieza="pieza_0_p_";
                else
                    nombre_id_pieza="pieza_0_";
                for(index = 0; index < 14; index++)
                    mascaras[index] = CreateBitmap.maskDrawable(GamePlayActivity.this, index, nombre_id_pieza);

                // Height of a mask scaled to width slice_medium + slice_offset, keeping the mask's
                // aspect ratio. alto is the part beyond one cell, e.g. a square mask gives 362 -
                // 264 = 98.
                double d_an = Math.round((double) ((float)(slice_medium + slice_offset) * mascaras[0].getHeight() / mascaras[0].getWidth()));
                final int alto = (int) (d_an - slice_medium);

                for (index = 0; index < 14; index++) {
                    point = new Point();
                    point = SliceDivision.jigsawMaskSize(index, slice_medium, slice_offset, piecesPerRow, alto);
                    scaledBitmap = Bitmap.createScaledBitmap(mascaras[index], point.x, point.y, true);
                    mascaras[index] = scaledBitmap;

                    anchura[index]=point.x;
                    altura[index]=point.y;
                }

                // Neighbouring pieces overlap by margen. The board is resized to the total from
                // rowWidth minus one overlap per gap between pieces, and the image is
                // rescaled to that.
                margen = (int) (alto + slice_division);
                // The board shrinks to the row width from rowWidth minus one overlap per gap
                // between pieces, and the image is rescaled to that size below.
                int primera = SliceDivision.rowWidth(piecesPerRow) - (margen * (piecesPerRow - 1));

                width = primera;
                height = primera;

                original = Bitmap.createScaledBitmap(original, width, height, true);

                column = 0;
                for (index = 0; index < num_piezas; index++) {

                    // maskIndex chooses which of the 14 shapes fits this position. The tag keeps
                    // that shape index on the view.
                    sliceIndex = createImageSlices.maskIndex(0, num_piezas, index);
                    int ancho_1 = anchura[sliceIndex];
                    int altura_1 = altura[sliceIndex];

                    result = Bitmap.createBitmap(ancho_1, altura_1, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(result);

                    corXY[index] = new Point(0, 0);
                    int x1 = 0, y1 = 0;
                    // column runs 1..piecesPerRow. When it passes the row end (or at the first
                    // piece) x restarts at 0, e.g. index 4 with column 4 starts row two.
                    if(column > (piecesPerRow - 1) || column == 0) {
                        x1 = 0;
                        column = 1;
                    } else {
                        // x follows from the previous piece's width and x, pulled back by the
                        // overlap.
                        x1 = createImageSlices.marginX(margen, anchura2[index - 1], corXY[index - 1].x);
                        column = column + 1;
                    }

                    corXY[index].x = x1;
                    // The first row sits at y 0. Later rows take their y from the piece directly
                    // above (index - piecesPerRow).
                    if(index < piecesPerRow)
                        y1 = 0;
                    else
                        y1 = createImageSlices.marginY(margen, column, altura2[index - piecesPerRow], corXY[index - piecesPerRow].y);

                    corXY[index].y = y1;
                    // The crop must lie inside original, or Bitmap.createBitmap throws
                    // IllegalArgumentException.
                    croppedBitmap = Bitmap.createBitmap(original, corXY[index].x, corXY[index].y, anchura[sliceIndex], altura[sliceIndex]);
                    altura2[index] = altura[sliceIndex];
                    anchura2[index] = anchura[sliceIndex];
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    // MULTIPLY multiplies both alpha and colour. Transparent parts of the mask
                    // make the piece transparent there, and opaque white parts keep the photo's
                    // colour.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

                    canvas.drawBitmap(croppedBitmap, 0, 0, null);
                    canvas.drawBitmap(mascaras[sliceIndex], 0, 0, paint);

                    // The finished masked bitmap is wrapped in a new ImageView for this piece.
                    mThumbIds[index] = new ImageView(this);
                    mThumbIds[index].setImageBitmap(result);
                    mThumbIds[index].setTag(sliceIndex);
                }
                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }
                break;
            case 1: //estilo cuadrado jigsaw
                // Square pieces do not overlap, so margen is 0.
                margen = 0;

                original = Bitmap.createScaledBitmap(original, width, height, true);

                // width temporarily holds one cell's side, e.g. 1056 / 4 = 264, and is multiplied
                // back at the end of this case.
                width = width / piecesPerRow;

                column = 0;
                int z = 0;
                CreateBitmap createBitmap = new CreateBitmap(this);
                for (int i = 0; i < num_piezas; i++) {
                    // At each row end the column resets and z, the row's top, moves down by one
                    // cell.
                    if (column > (piecesPerRow - 1)) {
                        column = 0;
                        z = z + width;
                    }

                    int x = (column * width);
                    mThumbIds[i] = new ImageView(this);

                    Bitmap bitp=createBitmap.squarePiece(original, x, z, width, i, num_piezas);
                    mThumbIds[i].setImageBitmap(bitp);

                    // Square pieces are cut at their grid positions, so corXY is simply column *
                    // cell and row * cell.
                    corXY[i] = new Point(x, z);
                    column = column + 1;

                    altura2[i] = width;
                    anchura2[i] = width;
                }
                width = width * piecesPerRow;

                break;
            case 2: //estilo circular

                mascaras = new Bitmap[14];

                column = 0;
                scaledBitmap=null;

                // division is one cell's side, e.g. 264.
                int width_interno = width / piecesPerRow;

                division = width_interno;
                // For 264 the border is round(13.2) = 13 and dis_slice is round(343.2) - 264 = 79,
                // so margen below becomes 92.
                int dis_external_border = (int) Math.round((double) (division * 5.0f / 100.0f));
                int dis_slice = (int) Math.round((double) (division * 130.0f / 100.0f)) - division;

                if(piecesPerRow>8)
                    nombre_id_pieza="pieza_2_50_";
                else
                    nombre_id_pieza="pieza_2_100_";

                for (index = 0; index < 14; index++) {
                    mascaras[index] = CreateBitmap.circularMask(GamePlayActivity.this, index, nombre_id_pieza);

                    point = new Point();
                    point = SliceDivision.circularMaskSize(index, dis_external_border, division, dis_slice);
                    scaledBitmap = Bitmap.createScaledBitmap(mascaras[index], point.x, point.y, true);
                    mascaras[index] = scaledBitmap;

                    anchura[index]=point.x;
                    altura[index]=point.y;
                }

                createImageSlices = new CreateImageSlices();

                margen = dis_external_border + dis_slice;

                // As in the jigsaw case, the board is the row width from rowWidth minus one
                // overlap per gap.
                width = SliceDivision.rowWidth(piecesPerRow) - (margen * (piecesPerRow - 1));
                height = SliceDivision.rowWidth(piecesPerRow) - (margen * (piecesPerRow - 1));

                original = Bitmap.createScaledBitmap(original, width, height, true);

                for (index = 0; index < num_piezas; index++) {

                    corXY[index] = new Point(0, 0);

                    sliceIndex = createImageSlices.maskIndex(2, num_piezas, index);

                    int ancho_1 = anchura[sliceIndex];
                    int altura_1 = altura[sliceIndex];

                    result = Bitmap.createBitmap(ancho_1, altura_1, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(result);

                    int x1 = 0, y1 = 0;
                    if (column > (piecesPerRow - 1) || column == 0) {
                        x1 = 0;
                        column = 1;
                    } else {
                        x1 = createImageSlices.marginX(margen, anchura2[index - 1], corXY[index - 1].x);
                        column = column + 1;
                    }
                    corXY[index].x = x1;

                    if (index < piecesPerRow)
                        y1 = 0;
                    else
                        y1 = createImageSlices.marginY(margen, column, altura2[index - piecesPerRow], corXY[index - piecesPerRow].y);

                    corXY[index].y = y1;

                    croppedBitmap = Bitmap.createBitmap(original, corXY[index].x, corXY[index].y, anchura[sliceIndex], altura[sliceIndex]);
                    altura2[index] = altura[sliceIndex];
                    anchura2[index] = anchura[sliceIndex];
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                    canvas.drawBitmap(croppedBitmap, 0, 0, null);
                    canvas.drawBitmap(mascaras[sliceIndex], 0, 0, paint);

                    mThumbIds[index] = new ImageView(this);
                    mThumbIds[index].setImageBitmap(result);
                    mThumbIds[index].setTag(sliceIndex);
                }
                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }
                break;
            case 3: //estilo puzzle tangram

                mascaras = new Bitmap[8];

                column = 0;
                scaledBitmap=null;

                // Rounds the width down to a multiple of twice the pieces per row, e.g. 1056 / 8 *
                // 8 = 1056. division is then half a cell, 132.
                width = width / (piecesPerRow * 2);
                width = width * (piecesPerRow * 2);

                division = (width / (piecesPerRow * 2));

                height = width;

                // The tangram style uses 8 mask shapes instead of 14.
                for (index = 0; index < 8; index++) {
                    mascaras[index] = CreateBitmap.tangramMask(GamePlayActivity.this, index);

                    point = new Point();
                    point = SliceDivision.tangramMaskSize(index, division);
                    scaledBitmap = Bitmap.createScaledBitmap(mascaras[index], point.x, point.y, true);
                    mascaras[index] = scaledBitmap;

                    anchura[index]=point.x;
                    altura[index]=point.y;
                }

                createImageSlices = new CreateImageSlices();
                margen = division;

                original = Bitmap.createScaledBitmap(original, width, height, true);

                for (index = 0; index < num_piezas; index++) {

                    corXY[index] = new Point(0, 0);

                    sliceIndex = createImageSlices.maskIndex(3, num_piezas, index);

                    int ancho_1 = anchura[sliceIndex];
                    int altura_1 = altura[sliceIndex];

                    result = Bitmap.createBitmap(ancho_1, altura_1, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(result);

                    int x_c = 0, y_c = 0;
                    if (column > (piecesPerRow - 1) || column == 0) {
                        x_c = 0;
                        column = 1;
                    } else {
                        // Tangram positions also depend on the shape index, because the shapes
                        // differ in extent.
                        x_c = createImageSlices.marginDivision(division, anchura2[index - 1], corXY[index - 1].x, sliceIndex);
                        column = column + 1;
                    }
                    corXY[index].x = x_c;
                    if (index < piecesPerRow)
                        y_c = 0;
                    else
                        y_c= createImageSlices.coordenadas_y_3(division, altura2[index - piecesPerRow], corXY[index - piecesPerRow].y, sliceIndex);
                    corXY[index].y = y_c;

                    croppedBitmap = Bitmap.createBitmap(original, corXY[index].x, corXY[index].y, anchura[sliceIndex], altura[sliceIndex]);
                    altura2[index] = altura[sliceIndex];
                    anchura2[index] = anchura[sliceIndex];
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                    canvas.drawBitmap(croppedBitmap, 0, 0, null);
                    canvas.drawBitmap(mascaras[sliceIndex], 0, 0, paint);

                    mThumbIds[index] = new ImageView(this);
                    mThumbIds[index].setImageBitmap(result);
                    mThumbIds[index].setTag(sliceIndex);
                }
                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }
                break;
            case 4: //estilo triangulo

                mascaras = new Bitmap[14];

                scaledBitmap=null;

                createImageSlices = new CreateImageSlices();

                for(index = 0; index < 14; index++)
                    mascaras[index] = CreateBitmap.triangleMask(GamePlayActivity.this, index, piecesPerRow);

                // For 4 pieces per row: longitud = 1 * 6 + 7 = 13, longitud_linea_recta = 4,
                // longitud_final = 13 + 4 - 3 = 14.
                final int longitud = ((piecesPerRow - 2) / 2) * 6 + 7;
                final int longitud_linea_recta = ((piecesPerRow - 2) / 2) * 4;
                final int longitud_final = longitud + longitud_linea_recta - (piecesPerRow - 1);

                // The width is cut into longitud_final equal units, e.g. 1056 / 14 = 75, so the
                // board becomes 1050 px and margen is 75.
                final int ta_ima=width / longitud_final;
                final int ancho_final=ta_ima * longitud_final;

                margen = ancho_final / longitud_final;

                width = ancho_final;
                height =  width;

                for (index = 0; index < 14; index++) {
                    point = new Point();
                    point = SliceDivision.triangleMaskSize(index, margen, piecesPerRow);
                    scaledBitmap = Bitmap.createScaledBitmap(mascaras[index], point.x, point.y, true);
                    mascaras[index] = scaledBitmap;

                    anchura[index]=point.x;
                    altura[index]=point.y;
                }

                original = Bitmap.createScaledBitmap(original, width, height, true);

                column=0;
                for (index = 0; index < num_piezas; index++) {

                    sliceIndex = createImageSlices.maskIndex(4, num_piezas, index);

                    int ancho_1 = anchura[sliceIndex];
                    int altura_1 = altura[sliceIndex];

                    result = Bitmap.createBitmap(ancho_1, altura_1, Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(result);

                    corXY[index] = new Point(0, 0);
                    int x1 = 0, y1 = 0;
                    if(column > (piecesPerRow - 1) || column == 0) {
                        x1 = 0;
                        column = 1;
                    } else {
                        x1 = createImageSlices.marginX(margen, anchura2[index - 1], corXY[index - 1].x);
                        column = column + 1;
                    }

                    corXY[index].x = x1;
                    if(index < piecesPerRow)
                        y1 = 0;
                    else
                        y1 = createImageSlices.marginY(margen, column, altura2[index - piecesPerRow], corXY[index - piecesPerRow].y);

                    corXY[index].y = y1;
                    croppedBitmap = Bitmap.createBitmap(original, corXY[index].x, corXY[index].y, anchura[sliceIndex], altura[sliceIndex]);
                    altura2[index] = altura[sliceIndex];
                    anchura2[index] = anchura[sliceIndex];
                    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

                    canvas.drawBitmap(croppedBitmap, 0, 0, null);
                    canvas.drawBitmap(mascaras[sliceIndex], 0, 0, paint);

                    mThumbIds[index] = new ImageView(this);
                    mThumbIds[index].setImageBitmap(result);
                    mThumbIds[index].setTag(sliceIndex);
                }
                if (scaledBitmap != null) {
                    scaledBitmap.recycle();
                }
                break;
        }

        // The masked styles have drawn every piece into its own bitmap by this point, so the
        // source image is released.
        if(original!=null) {
            original.recycle();
        }

        // Only the masked styles allocate mascaras. The square style skips this loop.
        if((estilo_pieza!=1)) {
            for (int i = 0; i < mascaras.length; i++) {
                if ((mascaras[i] != null)) {
                    mascaras[i].recycle();
                }
            }
        }

        // Centres the board horizontally, e.g. (1080 - 1056) / 2 = 12.
        boardLeft = (screenWidth - width)/ 2;

        // On screens narrower than 65% of their height, the top margin matches the left margin.
        if(valor_porcentaje < 65) {
            boardTop = boardLeft;
        }

        scroll = findViewById(R.id.scrollPiezas);

        if(num_ordenar==1) {
            // es_touch is decided on ACTION_DOWN and kept for the rest of that gesture.
            scroll.setOnTouchListener(new View.OnTouchListener() {
                boolean es_touch = false;
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A touch that starts on the board is consumed so the scroll view stays
                        // put. A touch below the board lets the piece tray scroll.
                        int coord_Y = (int) event.getY();
                        if (coord_Y >= (height))
                            es_touch = false;
                        else
                            es_touch = true;
                    }
                    if (es_touch)
                        return true;
                    return false;
                }
            });
        }

        scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        contenedor_piezas = findViewById(R.id.contenedorPiezas);
        layout_contenedor = findViewById(R.id.layoutContenedor);

        // The board container gets exactly the final board size and position.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.topMargin = boardTop;
        params.leftMargin = boardLeft;
        layout_contenedor.setLayoutParams(params);

        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(screenWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout_puzzle = findViewById(R.id.layoutPuzzle);
        layout_puzzle.setLayoutParams(params3);

        for(index = 0; index < num_piezas; index++) {

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Converts board-relative positions to positions in contenedor_piezas.
            // restoreSavedPieces compares saved margins against these shifted values.
            corXY[index].x = corXY[index].x + boardLeft;
            corXY[index].y = corXY[index].y + boardTop;

            params2.leftMargin = corXY[index].x ;
            params2.topMargin = corXY[index ].y ;

            contenedor_piezas.addView(mThumbIds[index], params2);
            // Each view id equals its piece index. The touch listeners, placedPieces and trayOrder
            // all rely on this.
            mThumbIds[index].setId(index);
        }

        // Fresh lists for each game. The static fields from an earlier instance are replaced.
        placedPieces = new ArrayList<>();
        trayOrder = new ArrayList<>();

        // Height left below the board for the tray, e.g. 1920 - 1056 - 12 = 852.
        int trayHeight = (screenHeight - height - 0) - boardTop;

        if(para_cargar==1) {
            // A resumed game builds no groups here. restoreSavedPieces fills them through getGrupo
            // and setGrupo.
            imageSliceAdjust = new ImageSliceAdjust(GamePlayActivity.this, 0, width, height, margen);
            // Shuffling after each add still ends as a random order of 0..n-1. trayOrder holds the
            // order of pieces in the tray.
            for (index = 0; index < corXY.length; index++) {
                trayOrder.add(index);
                Collections.shuffle(trayOrder);
            }
            if(num_ordenar==1)
                GameAnimationAndSetSlice.layOutTray(GamePlayActivity.this, piecesPerRow, trayHeight, height, screenWidth);

        } else {
            imageSliceAdjust = new ImageSliceAdjust(GamePlayActivity.this, 0, width, height, margen);
            for (index = 0; index < num_piezas; index++)
                imageSliceAdjust.createSliceGroup(index);

            for (index = 0; index < corXY.length; index++) {
                trayOrder.add(index);
                Collections.shuffle(trayOrder);
            }

            if(num_ordenar==1)
                GameAnimationAndSetSlice.layOutTray(GamePlayActivity.this, piecesPerRow, trayHeight, height, screenWidth);
            else {
                // Each tray slot gets its height from the piece that trayOrder puts in that slot.
                for (index = 0; index < num_piezas; index++)
                    GameAnimationAndSetSlice.placeInTray(index, height + boardTop, trayHeight, altura2[trayOrder.get(index)], piecesPerRow);

                RelativeLayout.LayoutParams params12 = new RelativeLayout.LayoutParams(40, 100);
                // The spacer view sits well past the last board column, e.g. corXY[3].x + 1200
                // with 4 pieces per row, just below the board.
                params12.leftMargin = (corXY[piecesPerRow-1].x + (piecesPerRow*100*3));
                params12.topMargin = (height + boardTop);
                ImageView imageView = findViewById(R.id.relleno);
                imageView.setLayoutParams(params12);
            }
        }

        MainImagePageSetting.setBoardBackground(GamePlayActivity.this,num_ayuda, width, height);

        gameTimer = new GameTimer();

        int num_color_fondo=myPrefs.getInt("num_color_fondo", -2);

        // Square buttons 8% of screen width across, e.g. 86 px on 1080, placed 2% of width below
        // the board. The second one sits 100 px to the right of the first.
        final RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((screenWidth*8)/100, (screenWidth*8)/100);
        params2.topMargin = ((screenWidth*2)/100) + height + boardTop;
        params2.leftMargin = (screenWidth*2)/100;

        final ImageView imageView = findViewById(R.id.botonConfig);

        final RelativeLayout.LayoutParams params3sz = new RelativeLayout.LayoutParams((screenWidth*8)/100, (screenWidth*8)/100);
        params3sz.topMargin = ((screenWidth*2)/100) + height + boardTop;
        params3sz.leftMargin = ((screenWidth*2)/100) + 100;

        final ImageView imageView2 = findViewById(R.id.botonConfig2);

        imageView.setLayoutParams(params2);
        imageView2.setLayoutParams(params3sz);

        // Tapping either button shakes the first button 22 px to the right over 150 ms.
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateAnimation animation0 = new TranslateAnimation(0, 22, 0, 0);
                animation0.setDuration(150);
                animation0.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(animation0);
            }
        });

        imageView.setBackgroundColor(MainImagePageSetting.backgroundColor(GamePlayActivity.this, num_color_fondo));
        imageView.setSoundEffectsEnabled(false);

        // imageView1 and imageView both end up holding the config button.
        this.imageView1=imageView;
        this.imageView=imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TranslateAnimation animation0 = new TranslateAnimation(0, 22, 0, 0);
                animation0.setDuration(150);
                animation0.setInterpolator(new LinearInterpolator());
                imageView.startAnimation(animation0);
            }
        });

        // Pieces cannot be dragged until this delay has passed. The check below skips attaching
        // listeners if clearStaticFields has already cleared the array.
        if(num_ordenar==1)
            demora = 500;
        else
            demora = 2000;

        Handler myHandler = new Handler();
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mThumbIds!=null)
                    thumbOnTouch();
            }
        }, demora);
    }

    //Added Touch Listener for ThumbIds- Creates an OnTouchListener on the ImageViews in an Array.
    public void thumbOnTouch() {

        // Needs mThumbIds filled for all num_piezas entries. num_ordenar picks the listener kind,
        // as in onCreate.
        for (int idx = 0; idx < num_piezas; idx++) {
            if(num_ordenar==1)
                setDragDropListener(mThumbIds[idx], idx);
            else
                setDragListener(mThumbIds[idx], idx);
        }
    }

    /**
     * Returns true for movable pieces, so the whole gesture stays with this view and
     * imageSliceAdjust.
     */
    private void setDragDropListener(final View view, final int num) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pieces listed in placedPieces are already in place. Returning false lets the
                // touch pass through them.
                if (placedPieces.contains(view.getId()))
                    return false;
                else {
                    imageSliceAdjust.dragDropImageSlice(event, view);
                }
                return true;
            }
        });
    }

    /**
     * Same as setDragDropListener but routes events to dragImageSlice.
     */
    private void setDragListener(final View view, final int num) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (placedPieces.contains(view.getId()))
                    return false;
                else {
                    imageSliceAdjust.dragImageSlice(event, view);
                }
                return true;
            }
        });
    }

    /**
     * Only acts for estilo -2. It depends on width already being set, because it scales the image
     * to a width x width square.
     */
    public void loadSavedImage() {
        if(estilo==-2) {
            original = BitmapFactory.decodeFile(nombre_imagen);
            original = Bitmap.createScaledBitmap(original, width, width, true);
        }
    }

    /**
     * Only the marker key is written, e.g. image "cat" with 16 pieces stores cat_16 = 1 in the
     * named preferences. Group ids are zero-padded to three digits and each group ends with a
     * comma, matching what restoreSavedPieces parses.
     */
    public void saveGameState(String nombre_imagen, String nombre_preferencia) {

        ArrayList<Integer> intArray = new ArrayList<>();

        List<List<Integer>> grupo=imageSliceAdjust.getGrupo();
        StringBuilder texto1 = new StringBuilder();
        StringBuilder texto2 = new StringBuilder();

        for(int idx=0 ;idx < num_piezas; idx++)
            texto1.append(mThumbIds[idx].getLeft()).append(",");

        texto1.toString();
        texto1.delete(0, num_piezas-1);

        for(int idx=0 ;idx < num_piezas; idx++)
            mThumbIds[idx].getTop();

        for(int idx = 0; idx < grupo.size(); idx++) {
            Integer[] names = grupo.get(idx).toArray(new Integer[grupo.get(idx).size()]);

            for(int i = 0; i <  names.length; i++) {

                // E.g. piece 7 becomes "007" and 12 becomes "012", so a group [7, 12] is written
                // as "007012,".
                if(names[i] < 10)
                    texto2.append("00"+String.valueOf(names[i]));
                else if(names[i] > 9 && names[i] < 100)
                    texto2.append("0"+String.valueOf(names[i]));
                else
                    texto2.append(String.valueOf(names[i]));
            }
            texto2.append(",");
        }

        texto2.toString();

        SharedPreferences myPrefs = getSharedPreferences(nombre_preferencia, MODE_PRIVATE);
        SharedPreferences.Editor editor = myPrefs.edit();
        editor.putInt(nombre_imagen + "_" +num_piezas, 1);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public void restoreSavedPieces() {

        ArrayList<Integer> intArray = new ArrayList<>();

        // Parsed groups are appended to the list that imageSliceAdjust already holds.
        List<List<Integer>> grupo=imageSliceAdjust.getGrupo();
        // groupsText must be non-null with numeric tokens, and these parses are outside the try
        // below. A token longer than 3 characters is read as consecutive 3-digit ids, e.g.
        // "003012" gives [3, 12]. Any shorter token is a single id. Ids must stay below 1000 for
        // this format.
        String[] tokens = groupsText.replaceAll("\\[", "").replaceAll("\\]","").split(",");

        for(int idx = 0; idx < tokens.length; idx++) {

            if (tokens[idx].length() > 3) {
                ArrayList<Integer> list1 = new ArrayList<>();
                // count drops any trailing characters beyond a multiple of 3, e.g. "0030121"
                // yields only [3, 12].
                int count=tokens[idx].length()/3;
                for(int i = 0; i < count; i++) {
                    String number1a = String.valueOf(tokens[idx].charAt((i+i+i)));
                    String number2a = String.valueOf(tokens[idx].charAt((i+i+i)+1));
                    String number3a = String.valueOf(tokens[idx].charAt((i+i+i)+2));
                    int suma=Integer.parseInt(number1a+number2a+number3a);
                    list1.add(suma);
                }

                grupo.add(list1);
            } else {
                ArrayList<Integer> list2 = new ArrayList<>();
                list2.add(Integer.parseInt(tokens[idx]));
                grupo.add(list2);
            }
        }

        // leftMarginsText holds left margins and topMarginsText top margins, one per piece index.
        // topTokens needs at least as many entries as leftTokens. A non-numeric entry is logged
        // and that piece is skipped.
        String[] leftTokens = leftMarginsText.replaceAll("\\[", "").replaceAll("\\]","").split(",");
        String[] topTokens = topMarginsText.replaceAll("\\[", "").replaceAll("\\]","").split(",");

        // Piece positions are applied to views by index, so mThumbIds must already be built.
        for(int idx = 0; idx < leftTokens.length; idx++) {
            try {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.leftMargin = Integer.parseInt(leftTokens[idx]);
                params.topMargin = Integer.parseInt(topTokens[idx]);
                mThumbIds[idx].setLayoutParams(params);

                // A top margin inside the board height moves the view from contenedor_piezas to
                // layout_puzzle and removes that piece from trayOrder.
                if (params.topMargin < height) {
                    contenedor_piezas.removeView(mThumbIds[idx]);
                    layout_puzzle.addView(mThumbIds[idx]);
                    trayOrder.remove(Integer.valueOf(idx));
                }

                // A piece back at its shifted home position is marked as placed. With 4 per row
                // the corner indices are 0, 3, 12 and 15.
                if ((params.leftMargin == corXY[idx].x) && (params.topMargin == corXY[idx].y)) {
                    placedPieces.add(idx);
                    if(idx==0)
                        esquina_0=true;
                    if(idx==(piecesPerRow-1))
                        esquina_1=true;
                    if(idx==(piecesPerRow-1)*piecesPerRow)
                        esquina_2=true;
                    if(idx==((piecesPerRow*piecesPerRow) - 1))
                        esquina_3=true;
                }
            } catch(NumberFormatException e) {
                Log.e("NumberFormat--??", e.toString());
            }
        }

        // The merged groups and the corner flags are handed back to imageSliceAdjust.
        imageSliceAdjust.setGrupo(grupo);
        imageSliceAdjust.setEsquina(esquina_0,esquina_1, esquina_2, esquina_3);
    }

    public void orientAndCropImage() {

        if(estilo!=-2) {

            ExifInterface ei=null;
            try {
                // The Exif tags are read from the file path, while original was decoded separately
                // in onCreate.
                ei=new ExifInterface(nombre_imagen);
            }catch(IOException e) {
                Log.e("IOException--??", e.toString());
                e.printStackTrace();
            }

            // Rotates the image upright before cropping, so the crop coordinates from the extras
            // apply to the rotated image.
            // Unreadable metadata leaves the image as it is.
            int orientation = ei == null ? ExifInterface.ORIENTATION_NORMAL
                    : ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch(orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    // Each rotation returns a new bitmap. 90 and 270 swap the width and height.
                    original = rotateBitmap(original, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    original = rotateBitmap(original, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    original = rotateBitmap(original,270);
                    break;
            }


            Bundle extras = getIntent().getExtras();
            // The crop origin and size are given in the coordinates of a view of size ancho x
            // alto. For estilo -4 both must be nonzero, or the integer division throws.
            int p_x = extras.getInt("p_x", 0);
            int p_y = extras.getInt("p_y", 0);
            int alt = extras.getInt("alto", 0);
            int ancho = extras.getInt("ancho", 0);
            int ancho_recuadro = extras.getInt("ancho_recuadro", 0);

            // estilo -3 scales the whole image to the board without cropping. Values other than -3
            // and -4 leave original at its decoded size.
            if(estilo==-3) {
                original = Bitmap.createScaledBitmap(original, width, width, true);
            } else if(estilo==-4) {

                // Scales the view coordinates to image pixels, e.g. an image 2000 px wide shown
                // 1000 px wide maps p_x 100 to 200 and ancho_recuadro 500 to 1000.
                int x_0 = (original.getWidth() * p_x) / ancho;
                int y_0 = (original.getHeight() * p_y) / alt;

                int medida = (original.getWidth() * ancho_recuadro) / ancho;

                // The square side shrinks so the crop stays inside the image on both axes, e.g.
                // x_0 1200 + 1000 on a 2000 px width shrinks the side to 800.
                if((x_0+medida) > original.getWidth()) {
                    int cont = (x_0+medida) - original.getWidth();
                    medida = medida - cont;
                }
                if((y_0+medida) > original.getHeight()) {
                    int cont = (y_0+medida) - original.getHeight();
                    medida = medida - cont;
                }
                original = Bitmap.createBitmap(original, x_0, y_0, medida, medida);
                original = Bitmap.createScaledBitmap(original, width, width, true);
            }

            // From here on the image is treated as a prepared file at this path, and estilo -2
            // stops this method from running again.
            nombre_imagen=(Environment.getExternalStorageDirectory().getAbsolutePath()+"/ajpk-tmp/"+nombre_imagen_corto);
            estilo=-2;
        }
    }

    public void finalButton() {

        // Both dialog answers finish this activity. Yes first starts a new game with the same
        // image.
        Constant.showPlayAgainDialogWithNext(this, new DialogInterface() {
            @Override
            public void dialogBtnYes() {
                // The new instance gets "nombre_imagen" and "estilo", so para_cargar reads 0: a
                // built-in puzzle (estilo -1) loads its drawable again, a photo (-2) its file.
                startActivity(new Intent(GamePlayActivity.this, GamePlayActivity.class)
                        .putExtra("nombre_imagen", getIntent().getStringExtra("nombre_imagen"))
                        .putExtra("estilo", getIntent().getIntExtra("estilo", -1)));
                finish();
            }

            @Override
            public void dialogBtnNo() {
                finish();
            }
        });
    }

    public Bitmap rotateBitmap(Bitmap bitmap, float degree) {

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter true smooths the rotated pixels. The rotation is about the origin, and
        // createBitmap builds the new bitmap to fit the rotated image.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // layout1 must exist in game_play_setting, because unbindDrawables reads it without a null
        // check.
        View contentView = findViewById(R.id.layout1);
        unbindDrawables(contentView);
        System.gc();
    }

    /**
     * Depth first: each child's background callback is cleared before its parent removes all of
     * its views. A failure in removeAllViews is logged and not rethrown.
     */
    private void unbindDrawables(View contentView) {

        if (contentView.getBackground() != null) {
            contentView.getBackground().setCallback(null);
        }
        if (contentView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) contentView).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) contentView).getChildAt(i));
            }
            try {
                ((ViewGroup) contentView).removeAllViews();
            } catch (Exception e) {
                Log.e("error--??",e.toString());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both onPause and onStop call gameStop. When both run, timeWhenStopped holds the value
        // from the later call.
        timeWhenStopped=gameTimer.gameStop(GamePlayActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        timeWhenStopped=gameTimer.gameStop(GamePlayActivity.this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // gameTimer is created in onCreate, which always runs before onResume.
        gameTimer.gameRestart(GamePlayActivity.this, timeWhenStopped);
    }

    /**
     * After this the delayed handler in onCreate skips attaching listeners, because mThumbIds is
     * null.
     */
    public void clearStaticFields() {
        mThumbIds=null;
        anchura2=null;
        altura2=null;
        corXY=null;
        anchura=null;
        placedPieces=null;
        trayOrder=null;
    }
}
