/*
 * Gives this RecyclerView priority over its parents for drags that are mostly vertical. On each
 * move it compares the distance from the touch-down point on both axes, and when the vertical span
 * is at least the horizontal one it asks ancestors not to intercept the gesture. Every event is
 * still passed to RecyclerView's own handling.
 */
package com.solvevex.commonLibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class OnTouchRecyclerView extends RecyclerView {

    /**
     * Touch-down coordinates, which are not updated on move, so the spans measure total
     * displacement since the finger went down. For example, down at (10,10) and a move to (14,30)
     * give spanX 4 and spanY 20, so interception is disallowed.
     */
    private float lastX, lastY;

    public OnTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public OnTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OnTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currX = e.getX();
                float currY = e.getY();
                float spanX = Math.abs(currX - lastX);
                float spanY = Math.abs(currY - lastY);
                // Mostly vertical drags keep parents from intercepting the gesture
                if ((spanX > 0 || spanY > 0) && spanY >= spanX) {
                    requestDisallowInterceptTouchEvent(true);
                    return super.onTouchEvent(e);
                }
                break;
        }
        return super.onTouchEvent(e);
    }
}
