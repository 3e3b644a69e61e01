/*
 * Handles touches on clickable spans in a TextView, firing a span only when the finger goes down
 * and up on it within CLICK_DELAY. One shared instance from getInstance keeps the press time in
 * lastClickTime, which ACTION_DOWN sets and ACTION_UP reads.
 */
package com.garmevo.base.view.custom;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkMovementCustomMethod extends LinkMovementMethod {
    private static LinkMovementCustomMethod sInstance;

    public static LinkMovementCustomMethod getInstance() {
        if (sInstance == null) {
            sInstance = new LinkMovementCustomMethod();
        }
        return sInstance;
    }

    // 按下后在此时间内抬起才算点击
    private final static long CLICK_DELAY = 500;
    private long lastClickTime;


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates. A touch at x=120 with 20 px of left
            // padding and scrollX 0 maps to x=100 in the text layout.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            // A press or release on a link is consumed even when the release comes too late to
            // count as a click. Touches off a link clear the selection and fall through to the
            // default handling.
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    if (System.currentTimeMillis() - lastClickTime < CLICK_DELAY) {
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                Selection.removeSelection(buffer);
            }


        }
        return super.onTouchEvent(widget, buffer, event);
    }

}
