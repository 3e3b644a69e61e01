/*
 * Draws a voice message as a row of bars with heights taken from a list of levels, colouring the
 * bars up to the played fraction differently from the rest. createBars builds such a list from the
 * duration alone. initBars or setBars install a list with its duration, and setProgress moves the
 * played point. startAnimation and stopAnimation decide whether onDraw keeps scheduling a redraw
 * every 100 ms.
 */
package com.garmevo.im.chat.view.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The waveform of a voice message: one bar per slice of its length, the part already played in
 * another colour; moves while the voice plays.
 */
public class AudioPlayingView extends View {

    private static final int MIN_BARS = 8;
    private static final int MAX_BARS = 30;

    public static class Bar {
        /**
         * The fraction of the view's height this bar fills; createBars keeps it from 0.2 up to,
         * but not including, 1.
         */
        public final float level;

        public Bar(float level) {
            this.level = level;
        }
    }

    private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint restPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Bar> bars = new ArrayList<>();
    private int durationMillis;
    private int progress;
    private boolean animating;

    public AudioPlayingView(Context context) {
        this(context, null);
    }

    public AudioPlayingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playedPaint.setColor(0xFF4791FF);
        restPaint.setColor(0xFFB0B8C8);
    }

    /** bars for a voice of that length: one a second, between 8 and 30 */
    public List<Bar> createBars(int durationMillis) {
        // For example, 4500 ms gives 4, raised to 8, and 65000 ms gives 65, capped at 30.
        int count = Math.max(MIN_BARS, Math.min(MAX_BARS, durationMillis / 1000));
        // Seeding with the duration makes the same length always give the same bar heights.
        Random random = new Random(durationMillis);
        List<Bar> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new Bar(0.2f + 0.8f * random.nextFloat()));
        }
        return list;
    }

    public void initBars(int durationMillis, List<Bar> list) {
        setBars(durationMillis, list);
        // setBars keeps the current progress; initBars also puts it back to zero.
        progress = 0;
    }

    public void setBars(int durationMillis, List<Bar> list) {
        this.durationMillis = durationMillis;
        // A null list becomes an empty one, and onDraw then draws nothing.
        this.bars = list == null ? new ArrayList<>() : list;
        invalidate();
    }

    /** the milliseconds played */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void startAnimation() {
        animating = true;
        invalidate();
    }

    public void stopAnimation() {
        animating = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bars.isEmpty()) {
            return;
        }
        float slot = getWidth() / (float) bars.size();
        // Counts played bars. For example, with 10 bars and 3000 of 12000 ms played the count is
        // 2.5, so bars 0 to 2 take the played colour. A zero duration marks none, and progress
        // past the duration marks all.
        float played = durationMillis <= 0 ? 0 : bars.size() * Math.min(1f, progress / (float) durationMillis);
        for (int i = 0; i < bars.size(); i++) {
            float h = getHeight() * bars.get(i).level;
            // Each bar is half its slot wide and centred, with a quarter slot of space on each
            // side.
            float left = i * slot + slot / 4;
            canvas.drawRect(left, (getHeight() - h) / 2, left + slot / 2, (getHeight() + h) / 2, i < played ? playedPaint : restPaint);
        }
        if (animating) {
            // While animating, another draw follows in 100 ms; stopAnimation ends the loop at the
            // next draw.
            postInvalidateDelayed(100);
        }
    }
}
