package com.garmevo.im.chat.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * A plain stand-in for a map, since a vendor's map SDK can't be had here: a plane of latitude and
 * longitude around its centre (lines every 0.01 degree, DEGREES_PER_PX degrees a pixel), the
 * centre's coordinates written at the bottom. A tap moves the centre to the point tapped, which is
 * how a point is picked.
 */
public class PlainMapView extends View {

    public static final double DEGREES_PER_PX = 0.0001;

    public interface OnCenterChangedListener {
        void onCenterChanged(double lat, double lng);
    }

    public double centerLat;
    public double centerLng;
    public OnCenterChangedListener listener;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PlainMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setColor(Color.rgb(0xB8, 0xC9, 0xA8));
        line.setStrokeWidth(2);
        text.setColor(Color.rgb(0x33, 0x33, 0x33));
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCenter(double lat, double lng) {
        centerLat = Math.max(-90, Math.min(90, lat));
        centerLng = ((lng + 540) % 360) - 180;
        invalidate();
        if (listener != null) {
            listener.onCenterChanged(centerLat, centerLng);
        }
    }

    /** where a point lies on the view, in pixels from its centre: {x, y} */
    public float[] offsetOf(double lat, double lng) {
        return new float[]{(float) ((lng - centerLng) / DEGREES_PER_PX), (float) ((centerLat - lat) / DEGREES_PER_PX)};
    }

    public String label() {
        return String.format(Locale.US, "%.5f, %.5f", centerLat, centerLng);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setCenter(centerLat - (event.getY() - getHeight() / 2f) * DEGREES_PER_PX,
                    centerLng + (event.getX() - getWidth() / 2f) * DEGREES_PER_PX);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xF0, 0xE0));
        double step = 0.01;
        double left = centerLng - getWidth() / 2.0 * DEGREES_PER_PX;
        double top = centerLat + getHeight() / 2.0 * DEGREES_PER_PX;
        for (double lng = Math.ceil(left / step) * step; lng < left + getWidth() * DEGREES_PER_PX; lng += step) {
            float x = (float) ((lng - left) / DEGREES_PER_PX);
            canvas.drawLine(x, 0, x, getHeight(), line);
        }
        for (double lat = Math.floor(top / step) * step; lat > top - getHeight() * DEGREES_PER_PX; lat -= step) {
            float y = (float) ((top - lat) / DEGREES_PER_PX);
            canvas.drawLine(0, y, getWidth(), y, line);
        }
        canvas.drawText(label(), 16, getHeight() - 16, text);
    }

    /** the view as a picture (the location message's image) */
    public Bitmap snapshot() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
