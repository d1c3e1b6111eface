/*
 * Sets up the colouring screen. onCreate sizes the pen and eraser from the screen width, builds
 * the palette swatches and hands the page choice to a DrawingView. The tool, colour and widths
 * live in MyConstant statics: selectTool and the swatches write them, and DrawingView reads them
 * on each touch, so a change applies to the next stroke. DrawingView keeps two bitmaps the size of
 * the view. The page is drawn once per size, and the child paints on a transparent layer over it,
 * so erasing clears only the child's paint.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayDeque;

/**
 * Colouring screen. The page is the tile chosen in a grid (a bundled picture or a downloaded file),
 * or a blank or lined sheet when GridActivityColoringBook.blank or .line is set. The child paints
 * on a layer over the page with the pen, takes strokes back off with the eraser, floods an area
 * with the fill and clears the layer.
 */
public class DrawActivity extends Activity implements View.OnClickListener {

    /**
     * Values stored in MyConstant.selectedTool, where 0 means no tool has been chosen yet.
     */
    static final int TOOL_PEN = 1, TOOL_ERASER = 2, TOOL_FILL = 3;

    MyMediaPlayer myMediaPlayer;
    DrawingView drawingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);
        myMediaPlayer = new MyMediaPlayer(this);

        int width = getResources().getDisplayMetrics().widthPixels;
        // Integer division sets the width: 1080 px wide gives 1080 / 80 = 13 px, and under 640 px
        // the floor of 8 applies.
        MyConstant.penWidth = Math.max(8, width / 80);
        MyConstant.eraseWidth = MyConstant.penWidth * 3;
        // A drawColor of 0, which is transparent ARGB, counts as unset, so the first visit starts
        // with black.
        if (MyConstant.drawColor == 0) {
            MyConstant.drawColor = paletteColor(0);
        }
        // MyConstant outlives this activity, so a later visit keeps the tool left last time; the
        // first visit gets the pen.
        selectTool(MyConstant.selectedTool == 0 ? TOOL_PEN : MyConstant.selectedTool);

        // The flags must be read before they are reset on the next two lines.
        drawingView = new DrawingView(this, GridActivityColoringBook.blank, GridActivityColoringBook.line);
        // The two flags say what to open this once; nothing else clears them.
        GridActivityColoringBook.blank = false;
        GridActivityColoringBook.line = false;
        ((FrameLayout) findViewById(R.id.drawContainer)).addView(drawingView);

        LinearLayout palette = findViewById(R.id.palette);
        // A 1080 px wide screen gives 45 px swatches; narrow screens keep at least 24 px.
        int swatchSize = Math.max(24, width / 24);
        for (int i = 0; i < MyConstant.colorCount; i++) {
            final int color = paletteColor(i);
            View swatch = new View(this);
            swatch.setBackgroundColor(color);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            params.setMargins(4, 4, 4, 4);
            palette.addView(swatch, params);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyConstant.drawColor = color;
                    // A colour picked while erasing switches back to the pen so the new colour
                    // draws; fill stays fill.
                    if (MyConstant.selectedTool == TOOL_ERASER) {
                        selectTool(TOOL_PEN);
                    }
                    myMediaPlayer.playColorRandomSound();
                }
            });
        }
        // All five buttons go through this activity's onClick.
        for (int id : new int[]{R.id.back, R.id.pen, R.id.erase, R.id.fill, R.id.clear}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /** Black, then hues round the colour wheel. */
    static int paletteColor(int index) {
        // Index 0 is black. The other indexes share the hue circle evenly: with a colorCount of
        // 13, index 4 gets hue 360 * 3 / 12 = 90.
        if (index == 0) {
            return Color.BLACK;
        }
        return Color.HSVToColor(new float[]{360f * (index - 1) / (MyConstant.colorCount - 1), 0.9f, 0.95f});
    }

    /**
     * Sets the flags DrawingView reads (erase, typeFill, strokeWidth) together, so they always
     * match the chosen tool.
     */
    void selectTool(int tool) {
        MyConstant.selectedTool = tool;
        MyConstant.erase = tool == TOOL_ERASER;
        MyConstant.typeFill = tool == TOOL_FILL ? 1 : 0;
        MyConstant.strokeWidth = MyConstant.erase ? MyConstant.eraseWidth : MyConstant.penWidth;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                myMediaPlayer.playSound(R.raw.click);
                finish();
                break;
            case R.id.pen:
                selectTool(TOOL_PEN);
                break;
            case R.id.erase:
                selectTool(TOOL_ERASER);
                break;
            case R.id.fill:
                selectTool(TOOL_FILL);
                break;
            case R.id.clear:
                drawingView.clear();
                break;
        }
    }

    /** The page with the child's layer over it. */
    static class DrawingView extends View {
        /**
         * page holds the background and layer the child's paint; both are rebuilt together in
         * onSizeChanged.
         */
        private final boolean blank, lined;
        private Bitmap page, layer;
        private Canvas layerCanvas;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * End of the previous touch point, so each move draws a segment joined to the last one.
         */
        private float lastX, lastY;

        DrawingView(Context context, boolean blank, boolean lined) {
            super(context);
            this.blank = blank;
            this.lined = lined;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        /**
         * Each size change makes new bitmaps, so anything painted before it is dropped.
         */
        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            if (w == 0 || h == 0) {
                return;
            }
            page = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(page);
            canvas.drawColor(Color.WHITE);
            if (lined) {
                Paint line = new Paint();
                line.setColor(Color.rgb(144, 202, 249));
                line.setStrokeWidth(Math.max(2, h / 200f));
                // Lines fall every eighth of the height: h = 800 puts seven lines at y = 100, 200
                // … 700.
                for (int y = h / 8; y < h; y += h / 8) {
                    canvas.drawLine(0, y, w, y, line);
                }
            } else if (!blank) {
                Bitmap picture = loadPicture();
                if (picture != null) {
                    // The smaller ratio fits the whole picture. A 400 by 200 picture in a 1000 by
                    // 800 view gets scale min(2.5, 4) = 2.5, becomes 1000 by 500 and is centred at
                    // y = 150.
                    float scale = Math.min((float) w / picture.getWidth(), (float) h / picture.getHeight());
                    int pw = Math.round(picture.getWidth() * scale), ph = Math.round(picture.getHeight() * scale);
                    canvas.drawBitmap(Bitmap.createScaledBitmap(picture, pw, ph, true), (w - pw) / 2f, (h - ph) / 2f, null);
                }
            }
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            layerCanvas = new Canvas(layer);
        }

        /** Bundled pages are resource ids; GridActivityColoringBook2's later entries are file paths. */
        private Bitmap loadPicture() {
            // A negative position leaves a white page. Positions below the bundled count are
            // resources, and higher ones index the downloaded file list.
            int position = MyConstant.selectedImageFromBitmap;
            if (position < 0) {
                return null;
            }
            if (position < MyConstant.selectedBitmapids.length) {
                return BitmapFactory.decodeResource(getResources(), MyConstant.selectedBitmapids[position]);
            }
            return BitmapFactory.decodeFile(GridActivityColoringBook2.imageList.get(position));
        }

        void clear() {
            layer.eraseColor(Color.TRANSPARENT);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Both bitmaps exist only after the first onSizeChanged; until then nothing is drawn.
            if (page != null) {
                canvas.drawBitmap(page, 0, 0, null);
                canvas.drawBitmap(layer, 0, 0, null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Touches before the view has a size are not taken.
            if (layer == null) {
                return false;
            }
            float x = event.getX(), y = event.getY();
            // Fill works once per press; moves and lifts are taken but ignored.
            if (MyConstant.typeFill == 1) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    fill((int) x, (int) y);
                }
                return true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    // A single tap leaves a dot; moves and the lift then join segments from it.
                    layerCanvas.drawPoint(x, y, strokePaint());
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    layerCanvas.drawLine(lastX, lastY, x, y, strokePaint());
                    lastX = x;
                    lastY = y;
                    break;
            }
            invalidate();
            return true;
        }

        private Paint strokePaint() {
            paint.setStrokeWidth(MyConstant.strokeWidth);
            paint.setColor(MyConstant.drawColor);
            // CLEAR makes eraser strokes zero the layer's pixels, so the page shows again. Null
            // restores normal painting on the one shared Paint.
            paint.setXfermode(MyConstant.erase ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            return paint;
        }

        /** Floods the area around (x, y) whose colour is close to the touched one, up to its outline. */
        void fill(int x, int y) {
            int w = page.getWidth(), h = page.getHeight();
            if (x < 0 || y < 0 || x >= w || y >= h) {
                return;
            }
            // The fill tests colours against what is seen, the page with the layer over it, so
            // both the picture's outlines and earlier strokes bound the area.
            Bitmap shown = page.copy(Bitmap.Config.ARGB_8888, true);
            new Canvas(shown).drawBitmap(layer, 0, 0, null);
            // MyConstant.pixels is replaced with that composite on each fill.
            MyConstant.pixels = new int[w * h];
            shown.getPixels(MyConstant.pixels, 0, w, 0, 0, w, h);
            int[] layerPixels = new int[w * h];
            layer.getPixels(layerPixels, 0, w, 0, 0, w, h);
            int target = MyConstant.pixels[y * w + x];
            boolean[] seen = new boolean[w * h];
            // An explicit stack rather than recursion, so large areas cannot overflow the call
            // stack; seen keeps a pixel pushed several times from being handled twice.
            ArrayDeque<Integer> todo = new ArrayDeque<>();
            todo.push(y * w + x);
            while (!todo.isEmpty()) {
                int p = todo.pop();
                if (seen[p] || !similar(MyConstant.pixels[p], target)) {
                    continue;
                }
                seen[p] = true;
                layerPixels[p] = MyConstant.drawColor;
                // Column of p; the checks keep neighbours in the same row, since p - 1 at column 0
                // would be the last pixel of the row above.
                int px = p % w;
                if (px > 0) todo.push(p - 1);
                if (px < w - 1) todo.push(p + 1);
                if (p >= w) todo.push(p - w);
                // True for every row but the last, so p + w stays inside the bitmap.
                if (p < w * (h - 1)) todo.push(p + w);
            }
            // Only flooded pixels changed; the rest of the layer is written back as it was.
            layer.setPixels(layerPixels, 0, w, 0, 0, w, h);
            invalidate();
        }

        /**
         * Every channel, alpha included, must differ by under 48. White against (220, 220, 220)
         * differs by 35 and floods, but against (200, 200, 200) it differs by 55 and stops.
         */
        private static boolean similar(int a, int b) {
            return Math.abs(Color.red(a) - Color.red(b)) < 48 && Math.abs(Color.green(a) - Color.green(b)) < 48
                    && Math.abs(Color.blue(a) - Color.blue(b)) < 48 && Math.abs(Color.alpha(a) - Color.alpha(b)) < 48;
        }
    }
}
