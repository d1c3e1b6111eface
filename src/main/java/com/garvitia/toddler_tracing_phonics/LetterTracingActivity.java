/*
 * Runs one tracing figure at a time. onCreate picks the white-picture set for the book, and
 * TracingView.layoutFigure reads figure index from MyConstant.allFigures. It scales the points
 * into a centred square and resets progress. The activity holds the shared progress, scaledPoints
 * and nextPoint, which layoutFigure resets, onTouchEvent advances and onDraw colours. Next and
 * previous go through showFigure, which stores the index back in
 * MyConstant.selectedImageFromBitmap and lays the figure out again.
 */
package com.garvitia.toddler_tracing_phonics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracing one letter or number of books 20 (capitals), 21 (small letters) or 22 (numbers). The
 * figure's white picture shows with its points from MyConstant.allFigures, numbered; the child
 * drags from point to point in order, and at the last one the coloured picture shows and the
 * figure's sound plays. Next and previous move through the book and stop at its ends.
 */
public class LetterTracingActivity extends Activity implements View.OnClickListener {

    MyMediaPlayer myMediaPlayer;
    TracingView tracingView;
    int index;
    Integer[] whiteBitmapIds;
    final List<ScaledPoints> scaledPoints = new ArrayList<>();
    int nextPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_tracing);
        myMediaPlayer = new MyMediaPlayer(this);
        // Book 21 uses the small-letter set and 22 the numbers; any other id, 20 included, gets
        // the capitals.
        if (MainActivity.colingBookID == 21) {
            whiteBitmapIds = MyConstant.whiteBitmapIds26;
        } else if (MainActivity.colingBookID == 22) {
            whiteBitmapIds = MyConstant.whiteBitmapIds35;
        } else {
            whiteBitmapIds = MyConstant.whiteBitmapIds25;
        }
        // A negative stored choice starts at the first figure.
        index = Math.max(0, MyConstant.selectedImageFromBitmap);
        tracingView = new TracingView(this);
        ((FrameLayout) findViewById(R.id.traceContainer)).addView(tracingView);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.imgPrev).setOnClickListener(this);
        findViewById(R.id.imgNext).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                myMediaPlayer.playSound(R.raw.click);
                finish();
                break;
            case R.id.imgPrev:
                if (index > 0) {
                    showFigure(index - 1);
                }
                break;
            case R.id.imgNext:
                // The last reachable figure is limited by whichever is shorter, the picture set or
                // the figure data.
                if (index < Math.min(whiteBitmapIds.length, MyConstant.allFigures.length()) - 1) {
                    showFigure(index + 1);
                }
                break;
        }
    }

    void showFigure(int figure) {
        index = figure;
        // Stored so that the chosen figure is kept outside this activity.
        MyConstant.selectedImageFromBitmap = figure;
        tracingView.layoutFigure();
    }

    boolean isComplete() {
        // nextPoint counts the points reached so far, so the figure is done when it equals the
        // point count; an empty figure is never complete.
        return !scaledPoints.isEmpty() && nextPoint == scaledPoints.size();
    }

    /** Draws the figure and follows the finger. */
    class TracingView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path traced = new Path();
        private Bitmap picture;
        private final Rect area = new Rect();
        private float radius;

        TracingView(Context context) {
            super(context);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            layoutFigure();
        }

        /** Scales the figure's points from their 100 by 100 grid onto a square in the middle of the view. */
        void layoutFigure() {
            // The square is the view's shorter side: a 1080 by 1600 view gives a 1080 square from
            // y = 260 to 1340, and a dot radius of about 77 px.
            int side = Math.min(getWidth(), getHeight());
            area.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
            radius = side / 14f;
            // Any earlier progress and the traced line are dropped with the old points.
            scaledPoints.clear();
            nextPoint = 0;
            traced.reset();
            try {
                JSONArray points = MyConstant.allFigures.getJSONArray(index);
                for (int i = 0; i < points.length(); i++) {
                    JSONArray point = points.getJSONArray(i);
                    // Grid units map onto the square: point [50, 25] in the 1080 square above
                    // lands at (540, 530). Sequence numbers count from 1.
                    scaledPoints.add(new ScaledPoints(area.left + (float) point.getDouble(0) * side / 100f,
                            area.top + (float) point.getDouble(1) * side / 100f, i + 1));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The white outline shows until the figure is done.
            picture = BitmapFactory.decodeResource(getResources(), whiteBitmapIds[index]);
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (picture != null) {
                canvas.drawBitmap(picture, null, area, null);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(radius / 2);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(Color.rgb(255, 112, 67));
            canvas.drawPath(traced, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(radius * 0.8f);
            paint.setTextAlign(Paint.Align.CENTER);
            for (ScaledPoints point : scaledPoints) {
                // Points up to nextPoint are green, which marks them reached; the rest are blue.
                paint.setColor(point.getSequenceNo() <= nextPoint ? Color.rgb(67, 160, 71) : Color.rgb(30, 136, 229));
                canvas.drawCircle(point.getX(), point.getY(), radius / 2, paint);
                paint.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(point.getSequenceNo()), point.getX(), point.getY() + radius / 4, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A finished figure takes no more touches until layoutFigure resets it.
            if (isComplete()) {
                return false;
            }
            float x = event.getX(), y = event.getY();
            // Each press starts a new piece of the drawn line, so lifting and pressing again does
            // not join them.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                traced.moveTo(x, y);
            } else {
                traced.lineTo(x, y);
            }
            ScaledPoints next = scaledPoints.get(nextPoint);
            // Only the next point in order counts, and the finger must come within the radius of
            // it; passing other points does nothing.
            if (Math.hypot(next.getX() - x, next.getY() - y) <= radius) {
                nextPoint++;
                if (isComplete()) {
                    // On the last point the coloured picture takes the white one's place and the
                    // figure's sound plays, both picked by the same index.
                    picture = BitmapFactory.decodeResource(getResources(), MyConstant.selectedBitmapids[index]);
                    myMediaPlayer.playSound(MyConstant.selected_soundIds[index]);
                }
            }
            invalidate();
            return true;
        }
    }
}
