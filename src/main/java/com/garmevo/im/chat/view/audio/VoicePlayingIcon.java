/*
 * Draws four equal bars that, once started, rise and fall through a ten-frame cycle, redrawing
 * every 100 ms. stop sets them back to a flat 30% height.
 */
package com.garmevo.im.chat.view.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A few bars that rise and fall while a voice is being recorded.
 */
public class VoicePlayingIcon extends View {

    private static final int BARS = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;
    private int frame;

    public VoicePlayingIcon(Context context) {
        this(context, null);
    }

    public VoicePlayingIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF4791FF);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        // Resets the cycle so the next start begins at frame 0.
        frame = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The width is cut into eight equal parts: each bar takes one part, centred in a pair,
        // with half a part of space on each side.
        float barWidth = getWidth() / (BARS * 2f);
        for (int i = 0; i < BARS; i++) {
            // A triangle wave: |(frame + 3i) % 10 - 5| / 5 runs from 1 down to 0 and back, giving
            // heights from 30% to 100%, and the 3-frame offset staggers the bars. For example, at
            // frame 0 bar 0 is at 100% and bar 1 at 58%.
            float level = running ? 0.3f + 0.7f * Math.abs((frame + i * 3) % 10 - 5) / 5f : 0.3f;
            float barHeight = getHeight() * level;
            float left = i * barWidth * 2 + barWidth / 2;
            canvas.drawRect(left, (getHeight() - barHeight) / 2, left + barWidth, (getHeight() + barHeight) / 2, paint);
        }
        if (running) {
            frame++;
            postInvalidateDelayed(100);
        }
    }
}
