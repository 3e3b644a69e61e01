/*
 * Draws a vertical strip of index entries, A to Z and # by default, and turns vertical touches
 * into the touched entry. The height is split into 27 equal slots, and a shorter list is centered
 * in them. onDraw stores its canvas in a field and paints a circle behind each entry, transparent
 * except for the selected one, then draws the text on top in the choose color and size for the
 * selection. Touch down and move select the entry under the finger, report it to
 * OnIndexChangedListener and redraw; up or cancel report onTouchReleased, and while a touch runs
 * the parent is asked not to intercept it.
 */
package com.garmevo.imsdk.contact.view.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class SideBarSortView extends View {
    public Paint paint;
    /**
     * Set only inside onDraw; the draw helpers use it, so they must run only from there.
     */
    public Canvas canvas;
    /**
     * Index into letters of the highlighted entry. It is not reset when the list changes, so after
     * a shorter list it can point past the end, and then no entry is highlighted.
     */
    public int selectedIndex = 0;

    public OnIndexChangedListener listener;

    public int textColor;
    public float textSize;
    public int selectBackground;

    public int textColorChoose;
    public float textSizeChoose;

    public String[] letters = {
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
    };

    /**
     * Fixed number of row slots: each row is getHeight() / 27 tall whatever the list length, so a
     * height of 810 px gives 30 px rows.
     */
    public final int indexCount = 27;

    public SideBarSortView(Context context) {
        super(context);
        paint = new Paint();

    }

    public SideBarSortView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();

    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String s);

        void onTouchReleased();
    }

    public void setIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    public void setList(String[] list) {
        this.letters = list;
        invalidate();
    }

    public String[] getList() {
        return letters;
    }

    /**
     * Highlights the last entry equal to letter and redraws only if the index actually moves. A
     * letter not in the list changes nothing, and the listener is never called from here.
     */
    public void selectLetter(String letter) {
        for (int i = 0; i < letters.length; i++) {
            if (letters[i].equals(letter)) {
                if (selectedIndex != i) {
                    selectedIndex = i;
                    invalidate();
                }
            }
        }

    }

    public final void drawLetters() {
        // With 10 entries at a height of 810 px, singleHeight is 30 and topMargin is 30 * 17 / 2 =
        // 255, so entry i has its baseline at 255 + (i + 1) * 30. With all 27 entries, topMargin
        // is 0.
        int singleHeight = getHeight() / indexCount;
        int topMargin = singleHeight * (indexCount - letters.length) / 2;
        for (int i = 0; i < letters.length; i++) {
            if (i == selectedIndex) {
                paint.setColor(textColorChoose);
                paint.setTextSize(textSizeChoose);
            } else {
                paint.setColor(textColor);
                paint.setTextSize(textSize);
            }
            paint.setAntiAlias(true);
            //设置字体为粗体
            paint.setTypeface(Typeface.DEFAULT_BOLD);

            float xsize = paint.measureText(letters[i]);
            // Centers the text horizontally by its measured width.
            float xPoint = getWidth() / 2.0f - xsize / 2.0f;
            canvas.drawText(letters[i], xPoint, topMargin + (i + 1) * singleHeight, paint);

            // reset clears color, size, anti-aliasing and typeface, which is why each pass sets
            // all of them again.
            paint.reset();
        }

    }

    public final void drawBackgrounds() {
        int singleHeight = getHeight() / indexCount;
        int topMargin = singleHeight * (indexCount - letters.length);
        int width = getWidth();
        // The radius is three quarters of half the smaller of the row height and the view width:
        // 30 px rows in a 40 px wide view give 15, then 15 * 3 / 4 = 11 in integer math.
        width = singleHeight > width ? width : singleHeight;
        width = width / 2;
        for (int i = 0; i < letters.length; i++) {
            if (i == selectedIndex) {
                paint.setColor(selectBackground);
            } else {
                // Unselected rows draw a fully transparent circle, so only the selected one shows.
                String color = "#00000000";
                paint.setColor(Color.parseColor(color));
            }
            paint.setAntiAlias(true);
            //设置字体为粗体
            paint.setTypeface(Typeface.DEFAULT_BOLD);

            float centerX = getWidth() / 2.0f;
            int minHeight = topMargin + singleHeight * (i + 1);
            int maxHeight = singleHeight * (i + 1);
            // With the full 27-entry list topMargin is 0, so centerY is (i + 1) * singleHeight -
            // singleHeight / 5, a fifth of a row above the text baseline: 30 * (i + 1) - 6 for 30
            // px rows.
            int centerY = (minHeight + maxHeight) / 2 - singleHeight / 5;

            canvas.drawCircle(centerX, centerY, width * 3 / 4, paint);
            paint.reset();
        }

    }

    public void setTextSizeChoose(float textSizeChoose) {
        this.textSizeChoose = textSizeChoose;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectBackground(int selectBackground) {
        this.selectBackground = selectBackground;
    }

    public void setTextColorChoose(int textColorChoose) {
        this.textColorChoose = textColorChoose;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        // Backgrounds are painted first so the letters land on top of the circles.
        drawBackgrounds();
        drawLetters();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Runs for every event before onTouchEvent, so a scrolling parent cannot take over the
        // drag.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);

                int singleHeight = getHeight() / indexCount;
                int topMargin = singleHeight * (indexCount - letters.length) / 2;//计算顶部空白

                float touchY = event.getY();//计算当前点击的y位置
                // This is roughly (touchY - topMargin) / singleHeight. The int cast truncates
                // toward zero, so results between -1 and 0 become 0. At a height of 810 px, y = 1
                // gives index 0 and y = 75 gives 2.5, which becomes 2.
                int index = (int) ((touchY - topMargin) / getHeight() * indexCount);
                // Points outside the list, such as the empty margin around a short list, are
                // ignored. With 10 entries at 810 px, y = 300 gives (300 - 255) / 810 * 27 = 1.5,
                // which is index 1, while y = 200 gives -1.83, truncated to -1 and rejected. The
                // listener fires on every accepted event, even when the index is unchanged, and
                // before selectedIndex is updated.
                if (index >= 0 && index < letters.length) {
                    if (listener != null) {
                        listener.onIndexChanged(letters[index]);
                    }
                    selectedIndex = index;
                    invalidate();
                }

                // Returning true for the down event keeps the rest of the gesture coming to this
                // view.
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (null != listener) {
                    listener.onTouchReleased();
                }
                // Lets the parent intercept again; the case then falls through to default and
                // returns true.
                getParent().requestDisallowInterceptTouchEvent(false);
            default:
                return true;
        }
    }
}
