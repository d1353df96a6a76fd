/*
 * A view split into a 20 by 20 grid of cover cells. onTouchEvent erases the cells under every
 * batched and current touch point through scratch. If the erased count grew, it redraws and
 * reports the count divided by 400. onDraw paints only the cells still covered.
 */
package com.norlevia.proapp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// The cover over the scratch code: the finger erases it cell by cell, and the listener hears the
// share revealed so far (0 to 1) each time it grows.
public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visibility);
    }

    private static final int CELLS = 20;
    /**
     * Row-major order: cell (row, column) is at index row * 20 + column, so cell (2, 3) is at 43.
     */
    private final boolean[] scratched = new boolean[CELLS * CELLS];
    private final Paint cover = new Paint();
    /**
     * Equals the number of true entries in scratched. scratch raises it only when a cell flips, so
     * it never passes 400 and the reported share never passes 1.
     */
    private int scratchedCount;
    private OnScratchListener listener;

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        cover.setColor(0xFF9E9E9E);
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int before = scratchedCount;
        // Historical points are the moves batched into this event; skipping them would leave gaps
        // along a fast swipe.
        for (int i = 0; i < event.getHistorySize(); i++) {
            scratch(event.getHistoricalX(i), event.getHistoricalY(i));
        }
        scratch(event.getX(), event.getY());
        if (scratchedCount > before) {
            invalidate();
            if (listener != null) {
                listener.onScratch(this, scratchedCount / (float) scratched.length);
            }
        }
        return true;
    }

    // Erases the cells under a fingertip: the touched cell and its neighbours.
    private void scratch(float x, float y) {
        // Example: on a 400 px wide view, x = 130 gives column 130 * 20 / 400 = 6.5, cast to 6. A
        // touch outside the view yields a column outside 0..19.
        int column = (int) (x * CELLS / getWidth());
        int row = (int) (y * CELLS / getHeight());
        for (int r = row - 1; r <= row + 1; r++) {
            for (int c = column - 1; c <= column + 1; c++) {
                // The block is 3 by 3 and clipped at the edges, so a corner touch erases at most 4
                // cells and an inner one at most 9.
                if (r >= 0 && r < CELLS && c >= 0 && c < CELLS && !scratched[r * CELLS + c]) {
                    scratched[r * CELLS + c] = true;
                    scratchedCount++;
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) CELLS;
        float cellHeight = getHeight() / (float) CELLS;
        for (int i = 0; i < scratched.length; i++) {
            if (!scratched[i]) {
                float left = (i % CELLS) * cellWidth;
                float top = (i / CELLS) * cellHeight;
                canvas.drawRect(left, top, left + cellWidth, top + cellHeight, cover);
            }
        }
    }
}
