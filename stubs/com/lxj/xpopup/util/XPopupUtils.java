/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/** Sizes, drawables and layout direction for popups. */
public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * After the content is laid out: a fixed popup width/height where given (kept within the
     * maximum), else the measured size cut to the maximum; then afterApplySize runs.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight,
            final int popupWidth, final int popupHeight, final Runnable afterApplySize) {
        content.post(() -> {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            View implView = content.getChildAt(0);
            ViewGroup.LayoutParams implParams = implView != null ? implView.getLayoutParams() : null;
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            if (popupWidth > 0) {
                params.width = maxWidth > 0 ? Math.min(popupWidth, maxWidth) : popupWidth;
                if (implParams != null) {
                    implParams.width = params.width;
                }
            } else if (maxWidth > 0 && width > maxWidth) {
                params.width = maxWidth;
                if (implParams != null) {
                    implParams.width = Math.min(width, maxWidth);
                }
            }
            if (popupHeight > 0) {
                params.height = maxHeight > 0 ? Math.min(popupHeight, maxHeight) : popupHeight;
                if (implParams != null) {
                    implParams.height = params.height;
                }
            } else if (maxHeight > 0 && height > maxHeight) {
                params.height = maxHeight;
                if (implParams != null) {
                    implParams.height = maxHeight;
                }
            }
            if (implView != null && implParams != null) {
                implView.setLayoutParams(implParams);
            }
            content.setLayoutParams(params);
            if (afterApplySize != null) {
                content.post(afterApplySize);
            }
        });
    }

    /** A solid shape of the colour with rounded corners. */
    public static GradientDrawable createDrawable(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static boolean isLayoutRtl(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
