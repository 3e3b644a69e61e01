/*
 * Installs a touch listener on the view that follows one gesture at a time. Down records the
 * starting touch and the view's position, moves beyond the touch slop drag the view, and up counts
 * as a tap only if no drag happened.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Makes a view draggable inside its parent, kept at least a margin from the parent's edges; a tap
 * without a drag is reported to the click listener.
 */
public class FloatingView {

    public interface OnFloatClickListener {
        void onClick();
    }

    private float downX;
    private float downY;
    private float startX;
    private float startY;
    private boolean dragged;

    @SuppressLint("ClickableViewAccessibility")
    public FloatingView(View view, ViewGroup parent, int marginPx, OnFloatClickListener listener) {
        if (view == null || parent == null) {
            return;
        }
        // Touch slop is the system distance a finger may wander before a move counts as a drag.
        int touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = v.getX();
                    startY = v.getY();
                    dragged = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    float dy = event.getRawY() - downY;
                    // Once dragged is set, the slop check is skipped, so small later moves still
                    // follow the finger.
                    if (!dragged && Math.hypot(dx, dy) < touchSlop) {
                        return true;
                    }
                    dragged = true;
                    // Clamp example: a parent 1000 wide, a view 200 wide and a margin of 20 give
                    // maxX 780. A startX of 700 plus a dx of 150 is 850, so the view stops at 780.
                    float maxX = parent.getWidth() - v.getWidth() - marginPx;
                    float maxY = parent.getHeight() - v.getHeight() - marginPx;
                    v.setX(Math.max(marginPx, Math.min(maxX, startX + dx)));
                    v.setY(Math.max(marginPx, Math.min(maxY, startY + dy)));
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragged && listener != null) {
                        listener.onClick();
                    }
                    return true;
                // Other actions, cancel among them, return false and leave dragged as it is until
                // the next down.
                default:
                    return false;
            }
        });
    }
}
