/*
 * Base for view holders that look up their own views and release them in freed, with a shared
 * press effect that shrinks a button while it is touched.
 */
package com.solvevex.baseLibrary.app;

import android.view.MotionEvent;
import android.view.View;

/**
 * describe：findViewById 要根据具体情况更改
 * freed：要写上view.setOnClickListener(null); view = null;
 */
public abstract class BaseAppViewHolder {


    private final float scale = 0.8f;
    private final long duration = 150L;

    protected abstract <V extends View> V findViewById(int id);   //根据情况更改

    public abstract void freed(); //根据情况更改

    /**
     * Replaces any touch listener already on the view: it shrinks the view to 80% over 150 ms on
     * press and restores full size on release or cancel. Passing the event on to view.onTouchEvent
     * keeps normal click and pressed-state handling, and its return value decides whether the rest
     * of the gesture is delivered.
     */
    protected void scaleBtnView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(final View view, final MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
                        break;

                    default:
                        break;
                }

                return view.onTouchEvent(event);
            }
        });
    }
}
