/*
 * Builds an expandable item from a header view and a content view named by XML attributes, and
 * opens or closes the content with height animations. init inflates both views into the containers
 * from view_expandable and reads the duration. show and hide run expand and collapse, and they
 * block further calls for duration milliseconds through isAnimationRunning. showNow and hideNow
 * change the state at once with no animation. isOpened flips when an animation starts, not when it
 * ends, and closeByUser records whether the last close came from a header tap.
 */
package com.garmevo.base.view.custom.expandablelayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garmevo.base.R;

public class ExpandableLayoutItem extends RelativeLayout {

    /**
     * Containers from view_expandable that hold the inflated header and content.
     */
    private FrameLayout headerLayout;
    private FrameLayout contentLayout;

    private Boolean isOpened = false;
    private Boolean isAnimationRunning = false;
    /**
     * Animation length in milliseconds, taken from el_duration or else the system short animation
     * time. It also times the lock, and it stays unset in edit mode.
     */
    private Integer duration;

    /**
     * True after a header-tap close, false after hide is called directly.
     */
    private Boolean closeByUser = true;


    /**
     * Collapses instantly to zero height and GONE, ignoring the animation lock.
     */
    public void hideNow() {
        contentLayout.getLayoutParams().height = 0;
        contentLayout.invalidate();
        contentLayout.setVisibility(View.GONE);
        isOpened = false;
    }

    public Boolean getCloseByUser() {
        return closeByUser;
    }

    public FrameLayout getContentLayout() {
        return contentLayout;
    }

    public FrameLayout getHeaderLayout() {
        return headerLayout;
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Boolean isOpened() {
        return isOpened;
    }

    /**
     * The lock is released by a Handler after duration milliseconds rather than by the animation
     * itself; both show and hide share the same flag.
     */
    public void hide() {
        if (!isAnimationRunning) {
            collapse(contentLayout);
            isAnimationRunning = true;
            Handler lHandler = new Handler();
            lHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    isAnimationRunning = false;
                }
            }, duration);
        }
        // Cleared even when the call was ignored; the header touch handler sets it back to true
        // right after hide returns.
        closeByUser = false;
    }

    public void showNow() {
        if (!isOpened()) {
            contentLayout.setVisibility(View.VISIBLE);
            isOpened = true;
            // WRAP_CONTENT rather than a measured value, so the content keeps resizing later.
            contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            contentLayout.invalidate();
        }
    }

    private void expand(final View v) {
        isOpened = true;

        // Measures at the parent's current width exactly and with unlimited height, which gives
        // the content's full natural height at that width.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();
        // Starting from zero height makes the growth visible.
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public boolean willChangeBounds() {
                return true;
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Height grows linearly, so a target of 200 at time 0.5 gives 100. At the end the
                // height switches to WRAP_CONTENT so later content changes still resize it.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }
        };
        a.setDuration(duration);
        v.startAnimation(a);
    }

    private void init(Context context, AttributeSet attrs) {
        View.inflate(context, R.layout.view_expandable, this);

        headerLayout = findViewById(R.id.view_expandable_headerlayout);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);

        // A missing attribute yields -1, which makes init throw after recycling the array.
        int headerRes = a.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, -1);
        int contentRes = a.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);
        contentLayout = findViewById(R.id.view_expandable_contentLayout);

        if (headerRes == -1 || contentRes == -1) {
            a.recycle();
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");
        }

        //Designer mode
        if (isInEditMode()) {
            // In the layout editor init stops after validation, so nothing is inflated and
            // duration stays unset.
            a.recycle();
            return;
        }

        duration = a.getInt(R.styleable.ExpandableLayout_el_duration,
                getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
        a.recycle();

        // Add header
        View header = View.inflate(context, headerRes, null);
        header.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerLayout.addView(header);
        setTag(ExpandableLayoutItem.class.getName());

        // Add content
        View content = View.inflate(context, contentRes, null);
        content.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentLayout.addView(content);
        // Content starts hidden, matching isOpened being false.
        contentLayout.setVisibility(View.GONE);

        headerLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acts only while open: ACTION_UP collapses the content, then marks the close as
                // made by the user.
                if (isOpened()) if (event.getAction() == MotionEvent.ACTION_UP) {
                    hide();
                    closeByUser = true;
                }
                // Claiming ACTION_DOWN while open makes the matching ACTION_UP reach this
                // listener; when closed, returning false leaves the touch to other handlers.
                return isOpened() && event.getAction() == MotionEvent.ACTION_DOWN;
            }
        });
    }

    public void show() {
        if (!isAnimationRunning) {
            expand(contentLayout);
            isAnimationRunning = true;
            Handler lHandler = new Handler();
            lHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isAnimationRunning = false;
                }
            }, duration);
        }
    }

    private void collapse(final View v) {
        isOpened = false;

        // Uses the last measured height, and expand resets the height to 0 before any reopening.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view is hidden rather than set to 0; its height stays at the
                    // last interpolated value.
                    v.setVisibility(View.GONE);
                    isOpened = false;
                } else {
                    // For an initial height of 200 at time 0.25, the height becomes 200 - 50 =
                    // 150.
                    v.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(duration);
        v.startAnimation(a);
    }

    public ExpandableLayoutItem(Context context) {
        super(context);
    }
}
