/*
 * Wraps a letter index strip and a large hint label into one layout. Styling read from XML
 * attributes is pushed onto both child views. Touches on the strip come back through
 * onIndexChanged, which shows the touched letter in the hint and passes it on to an
 * OnLetterSelectedListener, and releasing the touch hides the hint again. Only the two
 * constructors that take an AttributeSet build the children. They call initAttributes before
 * initView because initView reads the fields that initAttributes fills.
 */
package com.garmevo.imsdk.contact.view.sidebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garmevo.imsdk.contact.R;

public class SideBarLayout extends RelativeLayout implements SideBarSortView.OnIndexChangedListener {

    public Context context;
    public View rootView;
    public TextView tipsView;
    public SideBarSortView sortView;
    public int unSelectTextColor;
    public int selectTextColor;
    public int selectBackground;
    public float selectTextSize;
    public float unSelectTextSize;
    public float wordTextSize;
    public int wordTextColor;
    public Drawable wordBackground;

    public SideBarLayout(Context context) {
        super(context);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        initView();
    }

    public SideBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        initView();
    }

    /**
     * Reads the SideBarView attributes into the fields, falling back to fixed colors and to 14, 12
     * and 45 dp sizes converted to pixels. With null attrs nothing is read, so the colors and
     * sizes stay 0 and wordBackground stays null. The TypedArray is recycled only after every
     * value has been copied out.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray sideBarAttrs = context.obtainStyledAttributes(attrs, R.styleable.SideBarView);
            unSelectTextColor = sideBarAttrs.getColor(R.styleable.SideBarView_sidebarUnSelectTextColor, Color.parseColor("#1ABDE6"));
            selectTextColor = sideBarAttrs.getColor(R.styleable.SideBarView_sidebarSelectTextColor, Color.parseColor("#2E56D7"));
            selectBackground = sideBarAttrs.getColor(R.styleable.SideBarView_sidebarSelectBackground, Color.parseColor("#45c405"));
            selectTextSize = sideBarAttrs.getDimension(R.styleable.SideBarView_sidebarSelectTextSize, dpToPx(this.context, 14));
            unSelectTextSize = sideBarAttrs.getDimension(R.styleable.SideBarView_sidebarUnSelectTextSize, dpToPx(this.context, 12));
            wordTextSize = sideBarAttrs.getDimension(R.styleable.SideBarView_sidebarWordTextSize, dpToPx(this.context, 45));
            wordTextColor = sideBarAttrs.getColor(R.styleable.SideBarView_sidebarWordTextColor, Color.parseColor("#FFFFFF"));
            wordBackground = sideBarAttrs.getDrawable(R.styleable.SideBarView_sidebarWordBackground);
            // When no drawable is given in XML, the bundled hint background is used instead.
            if (null == wordBackground) {
                wordBackground = context.getResources().getDrawable(R.drawable.sort_text_view_hint_bg);
            }
            sideBarAttrs.recycle();
        }
    }

    /**
     * Inflates the child layout and registers this view as the strip's listener. It then copies
     * the styling into both children and adds the inflated tree to this layout.
     */
    public final void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_sidebar_layout, null, true);
        tipsView = rootView.findViewById(R.id.tvTips);
        sortView = rootView.findViewById(R.id.sortView);
        sortView.setIndexChangedListener(this);

        sortView.setTextColor(unSelectTextColor);
        sortView.setTextSize(unSelectTextSize);
        sortView.setSelectBackground(selectBackground);
        sortView.setTextColorChoose(selectTextColor);
        sortView.setTextSizeChoose(selectTextSize);
        sortView.invalidate();

        tipsView.setTextColor(wordTextColor);
        // wordTextSize is in pixels, but TextView.setTextSize(float) takes sp, so it is converted
        // back: at a scaledDensity of 3, 135 px becomes 135 / 3 + 0.5 = 45.5, truncated to 45 sp.
        tipsView.setTextSize(pxToSp(context, wordTextSize));
        tipsView.setBackground(wordBackground);
        addView(rootView);
    }

    @Override
    public void onIndexChanged(String letter) {
        tipsView.setVisibility(VISIBLE);
        tipsView.setText(letter);
        if (null != listener) {
            listener.onLetterSelected(letter);
        }
    }

    @Override
    public void onTouchReleased() {
        tipsView.setVisibility(GONE);
    }

    public OnLetterSelectedListener listener;

    /**
     * Stores the listener that receives letters picked on the strip; having one set is also what
     * enables selectLetter.
     */
    public void setSideBarLayout(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the strip's highlight to the given letter without showing the hint or calling the
     * listener. It does nothing while no listener has been set.
     */
    public void selectLetter(String letter) {
        if (listener != null) {
            sortView.selectLetter(letter);
        }
    }

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    /**
     * Replaces the strip's entries; the strip centers them within its 27 row slots.
     */
    public void setSidebarList(String[] list) {
        sortView.setList(list);
    }

    public String[] getSidebarList() {
        return sortView.getList();
    }

    /**
     * Rounds to the nearest pixel: 14 dp at density 2 gives 28 + 0.5 = 28.5, truncated to 28.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5F);
    }

    /**
     * The inverse of dpToPx, but it uses scaledDensity, so the user's font scale is included.
     */
    public static int pxToSp(final Context context, final float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
