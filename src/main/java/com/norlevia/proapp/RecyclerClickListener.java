/*
 * A touch listener for a RecyclerView. onInterceptTouchEvent passes each event over a row to a
 * GestureDetector and reports a single tap. The detector's onLongPress reports a long press. Both
 * pass the adapter position of the row under the finger. onInterceptTouchEvent always returns
 * false, so the list still scrolls and its rows still get their own touches.
 */
package com.norlevia.proapp;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Turns a tap or a long press on a list row into the callback, with the row's position.
public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

    public interface ClickCallback {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final ClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerClickListener(Context context, RecyclerView recyclerView, ClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true here makes the detector return true on the finger-up of a tap,
                // which is when onInterceptTouchEvent fires the click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    // getChildAdapterPosition can be RecyclerView.NO_POSITION (-1) for a row being
                    // removed; that value is passed on unchanged.
                    callback.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // Events that fall outside every row never reach the detector, so a tap between rows calls
        // nothing.
        if (child != null && gestureDetector.onTouchEvent(event)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
