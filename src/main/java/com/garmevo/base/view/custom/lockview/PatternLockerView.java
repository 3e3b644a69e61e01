/*
 * Lays out nine dots in a square grid and records, in hitList, the order in which a finger passes
 * over them. A touch-down clears the list and the error state and reports onClear, then onStart.
 * Each move calls hit, which appends newly reached cells and reports onChange. Lifting or
 * cancelling reports onComplete with a copy of the list, unless no cell was reached. onDraw links
 * the cells in order and trails a line to the finger while drawing. Reached dots take the line
 * colour, which is the error colour while the error flag is set.
 */
package com.garmevo.base.view.custom.lockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 pattern lock: the finger links cells (0-8, row by row) and the drawn pattern goes to the
 * listener; updateStatus(true) shows the last drawing as wrong until the next touch.
 */
public class PatternLockerView extends View {

    private static final int NORMAL = 0xFFCCCCCC;
    private static final int HIT = 0xFF4791FF;
    private static final int ERROR = 0xFFF93A2F;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> hitList = new ArrayList<>();
    /**
     * Centre of cell i, filled in by onSizeChanged; before the first layout every entry is zero.
     */
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;
    private float touchX;
    private float touchY;
    private boolean drawing;
    private boolean error;
    private OnPatternChangeListener listener;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public void updateStatus(boolean isError) {
        error = isError;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is square on the smaller spec size; when the parent leaves the height
        // unspecified, as a scroll view does, the width alone decides.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = MeasureSpec.getSize(widthMeasureSpec);
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cell = Math.min(w, h) / 3f;
        // Example: a 300 px view gives 100 px cells, a dot radius of about 16.7 px, and centres at
        // 50, 150 and 250 on each axis.
        radius = cell / 6f;
        for (int i = 0; i < 9; i++) {
            centerX[i] = cell * (i % 3) + cell / 2;
            centerY[i] = cell * (i / 3) + cell / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                hitList.clear();
                error = false;
                drawing = true;
                if (listener != null) {
                    listener.onClear(this);
                    listener.onStart(this);
                }
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                if (listener != null && !hitList.isEmpty()) {
                    // A copy is passed so the listener can keep it after the next touch clears
                    // hitList.
                    listener.onComplete(this, new ArrayList<>(hitList));
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void hit() {
        for (int i = 0; i < 9; i++) {
            float dx = touchX - centerX[i];
            float dy = touchY - centerY[i];
            // The reach is twice the dot radius, since the squared distance is compared against
            // 4r², which is about 33 px in the 300 px example. A cell already in the list is never
            // added again, so a pattern has at most nine entries.
            if (!hitList.contains(i) && dx * dx + dy * dy <= radius * radius * 4) {
                hitList.add(i);
                if (listener != null) {
                    listener.onChange(this, new ArrayList<>(hitList));
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int lineColor = error ? ERROR : HIT;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        for (int i = 1; i < hitList.size(); i++) {
            int a = hitList.get(i - 1);
            int b = hitList.get(i);
            canvas.drawLine(centerX[a], centerY[a], centerX[b], centerY[b], paint);
        }
        // The trailing segment from the last cell to the finger is drawn only while the finger is
        // down.
        if (drawing && !hitList.isEmpty()) {
            int last = hitList.get(hitList.size() - 1);
            canvas.drawLine(centerX[last], centerY[last], touchX, touchY, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 9; i++) {
            paint.setColor(hitList.contains(i) ? lineColor : NORMAL);
            canvas.drawCircle(centerX[i], centerY[i], radius, paint);
        }
    }
}
