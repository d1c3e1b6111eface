/*
 * Keeps joined pieces in grupo, a list of lists of piece indices, and moves a group by shifting
 * the RelativeLayout margins of every member alike. A touch looks up the group by the view's id,
 * raises it on down, follows the finger on move and settles it on up or cancel. Settling tries
 * every member's home in GamePlayActivity.corXY first, then each member's grid neighbours outside
 * the group, and takes the first fit. Piece indices serve as view ids and as indexes into
 * mThumbIds, corXY and placedPieces, so each view's id must equal its index.
 */
package com.garvitia.toddler_tracing_phonics.game.puzzle;

import android.app.Activity;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Dragging pieces. A piece moves with its whole group; dropped near its home it snaps there and
 * counts in GamePlayActivity.placedPieces, and dropped where it fits a neighbour it joins that
 * neighbour's group. When every piece is home, the game's final dialog shows.
 */
public class ImageSliceAdjust {

    private final GamePlayActivity activity;
    /**
     * Snap distance in pixels on each axis: a fifth of a cell, where a cell is width /
     * piecesPerRow, and at least 8; width 600 with 4 per row gives 600 / 20 = 30, and width 100
     * gives 5, raised to 8.
     */
    private final int tolerance;
    /**
     * Each inner list is one set of pieces that move together; groupOf returns the first list that
     * holds a piece.
     */
    private List<List<Integer>> grupo = new ArrayList<>();
    private final boolean[] esquina = new boolean[4];
    /**
     * Raw screen position of the drag's previous event, so each move shifts the group by the step
     * since that event.
     */
    private float lastX, lastY;

    public ImageSliceAdjust(Activity activity, int estilo, int width, int height, int margen) {
        this.activity = (GamePlayActivity) activity;
        this.tolerance = Math.max(8, width / (this.activity.piecesPerRow * 5));
    }

    public void createSliceGroup(int index) {
        List<Integer> group = new ArrayList<>();
        group.add(index);
        grupo.add(group);
    }

    /**
     * Returns the live list, so changes made through it take effect on the next drag.
     */
    public List<List<Integer>> getGrupo() {
        return grupo;
    }

    public void setGrupo(List<List<Integer>> grupo) {
        this.grupo = grupo;
    }

    public void setEsquina(boolean e0, boolean e1, boolean e2, boolean e3) {
        esquina[0] = e0;
        esquina[1] = e1;
        esquina[2] = e2;
        esquina[3] = e3;
    }

    /**
     * A piece in no group gets a new one-piece group, so a drag always has a group to move.
     */
    private List<Integer> groupOf(int piece) {
        for (List<Integer> group : grupo) {
            if (group.contains(piece)) {
                return group;
            }
        }
        List<Integer> group = new ArrayList<>();
        group.add(piece);
        grupo.add(group);
        return group;
    }

    private static RelativeLayout.LayoutParams params(int piece) {
        return (RelativeLayout.LayoutParams) GamePlayActivity.mThumbIds[piece].getLayoutParams();
    }

    /**
     * Every member moves by the same step, so pieces already fitted together keep their offsets.
     */
    private static void move(List<Integer> group, int dx, int dy) {
        for (int piece : group) {
            RelativeLayout.LayoutParams params = params(piece);
            params.leftMargin += dx;
            params.topMargin += dy;
            GamePlayActivity.mThumbIds[piece].setLayoutParams(params);
        }
    }

    public void dragDropImageSlice(MotionEvent event, View view) {
        List<Integer> group = groupOf(view.getId());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The piece keeps the drag: the scroller around the board must not take it.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Raised in list order, so the last member ends up on top.
                for (int piece : group) {
                    GamePlayActivity.mThumbIds[piece].bringToFront();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Each step is rounded on its own; a 2.4 pixel step moves the group 2 pixels.
                move(group, Math.round(event.getRawX() - lastX), Math.round(event.getRawY() - lastY));
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The last step is applied before settling, so the snap test sees where the finger
                // let go.
                move(group, Math.round(event.getRawX() - lastX), Math.round(event.getRawY() - lastY));
                settle(group);
                break;
        }
    }

    public void dragImageSlice(MotionEvent event, View view) {
        dragDropImageSlice(event, view);
    }

    /**
     * A square test, not a circle: with tolerance 30, (25, -30) is near and (31, 0) is not.
     */
    private boolean near(int dx, int dy) {
        return Math.abs(dx) <= tolerance && Math.abs(dy) <= tolerance;
    }

    /** Snaps a dropped group home, or onto a neighbour it fits, joining that neighbour's group. */
    private void settle(List<Integer> group) {
        int perRow = activity.piecesPerRow;
        for (int piece : group) {
            Point home = GamePlayActivity.corXY[piece];
            // If near, the whole group moves by this step, so this member lands exactly home and
            // the rest keep their places around it.
            int dx = home.x - params(piece).leftMargin, dy = home.y - params(piece).topMargin;
            if (near(dx, dy)) {
                move(group, dx, dy);
                placed(group);
                return;
            }
        }
        for (int piece : group) {
            // Pieces are numbered row by row: with 4 per row, piece 5 is row 1, column 1, and its
            // neighbours are 1, 9, 4 and 6.
            int row = piece / perRow, column = piece % perRow;
            int[][] around = {{row - 1, column}, {row + 1, column}, {row, column - 1}, {row, column + 1}};
            for (int[] cell : around) {
                int neighbour = cell[0] * perRow + cell[1];
                // The range test matters because the index alone wraps: piece 4's left cell (1,
                // -1) would give 3, the end of the row above.
                if (cell[0] < 0 || cell[1] < 0 || cell[0] >= perRow || cell[1] >= perRow || group.contains(neighbour)) {
                    continue;
                }
                Point home = GamePlayActivity.corXY[piece], neighbourHome = GamePlayActivity.corXY[neighbour];
                // The target puts this piece at the same offset from the neighbour as their homes
                // have, so the two fit wherever the neighbour lies.
                int dx = (params(neighbour).leftMargin + home.x - neighbourHome.x) - params(piece).leftMargin;
                int dy = (params(neighbour).topMargin + home.y - neighbourHome.y) - params(piece).topMargin;
                if (near(dx, dy)) {
                    move(group, dx, dy);
                    // The neighbour is outside the group, so other is a different list, and the
                    // dropped group's members move into it as one.
                    List<Integer> other = groupOf(neighbour);
                    grupo.remove(group);
                    other.addAll(group);
                    // A neighbour already home means the joined pieces are home as well, so they
                    // count as placed.
                    if (GamePlayActivity.placedPieces.contains(neighbour)) {
                        placed(group);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Adds members only once; terminado is set before finalButton so the final dialog shows a
     * single time.
     */
    private void placed(List<Integer> group) {
        for (int piece : group) {
            if (!GamePlayActivity.placedPieces.contains(piece)) {
                GamePlayActivity.placedPieces.add(piece);
            }
        }
        if (GamePlayActivity.placedPieces.size() == GamePlayActivity.num_piezas && !GamePlayActivity.terminado) {
            GamePlayActivity.terminado = true;
            activity.finalButton();
        }
    }
}
