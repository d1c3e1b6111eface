/*
 * Reads the letter list from the database once and closes it, then shows letters by their index in
 * that list. A PaintView in paintContainer holds every stroke in one Path, wiped whenever the
 * letter changes, so writing never carries over to the next letter.
 */
package com.garvitia.toddler_tracing_phonics.signature;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garvitia.toddler_tracing_phonics.R;
import com.garvitia.toddler_tracing_phonics.dbhelper.Database;
import com.garvitia.toddler_tracing_phonics.signature.config.WordList;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Free-hand writing: one letter of Database.getRecent() at a time, large and faint, for the child
 * to write over with the finger. Clear wipes the writing; next and previous change the letter.
 */
public class PaintActivity extends Activity implements View.OnClickListener {

    ArrayList<WordList> letters;
    int index;
    TextView tvLetter;
    PaintView paintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paint);
        Database database = new Database(this);
        try {
            database.openDataBase();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        letters = database.getRecent();
        database.close();
        tvLetter = findViewById(R.id.tvLetter);
        paintView = new PaintView(this);
        ((FrameLayout) findViewById(R.id.paintContainer)).addView(paintView);
        for (int id : new int[]{R.id.back, R.id.imgPrev, R.id.imgNext, R.id.clear}) {
            findViewById(id).setOnClickListener(this);
        }
        // Starts at the first letter, so the list must hold at least one; an empty list throws
        // here.
        showLetter(0);
    }

    void showLetter(int letter) {
        index = letter;
        tvLetter.setText(letters.get(letter).getCapLetter());
        paintView.clear();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.imgPrev:
                // Adding size before subtracting keeps the value from going negative: with 26
                // letters, previous from 0 gives 25, and next from 25 gives 0.
                showLetter((index + letters.size() - 1) % letters.size());
                break;
            case R.id.imgNext:
                showLetter((index + 1) % letters.size());
                break;
            case R.id.clear:
                paintView.clear();
                break;
        }
    }

    /** The child's writing, as finger paths. */
    static class PaintView extends View {
        /**
         * One Path for every stroke, so earlier strokes stay until clear resets it.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        PaintView(Context context) {
            super(context);
            paint.setColor(Color.rgb(21, 101, 192));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // Twelve dp in pixels: on a density 2 screen the stroke is 24 pixels wide.
            paint.setStrokeWidth(context.getResources().getDisplayMetrics().density * 12);
        }

        void clear() {
            path.reset();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only down starts a new stroke at the finger; move, up and cancel all extend it to
            // the touch point.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            // Returning true keeps the rest of the gesture coming to this view.
            return true;
        }
    }
}
