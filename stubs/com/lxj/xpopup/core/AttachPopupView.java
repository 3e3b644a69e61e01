/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * A popup next to its target view (PopupInfo.atView): below it, or above when asked
 * (isShowUpToTarget, PopupPosition.Top) or when there is no room below; shifted by offsetX/offsetY.
 */
public abstract class AttachPopupView extends BasePopupView {

    protected int defaultOffsetY = 0;
    protected int defaultOffsetX = 0;
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Inflates the impl layout into the container (done in the constructor by list popups). */
    protected void addInnerContent() {
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
        attachPopupContainer.addView(contentView);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (attachPopupContainer.getChildCount() == 0) {
            addInnerContent();
        }
        XPopupUtils.applyPopupSize(attachPopupContainer, getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(),
                this::doAttach);
    }

    @Override
    protected void onShow() {
        super.onShow();
        post(this::doAttach);
    }

    @Override
    protected void doMeasure() {
        XPopupUtils.applyPopupSize(attachPopupContainer, getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(),
                this::doAttach);
    }

    /** Places the content by the target view. */
    protected void doAttach() {
        if (popupInfo == null || popupInfo.atView == null) {
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationInWindow(location);
        int[] own = new int[2];
        getLocationInWindow(own);
        Rect target = new Rect(location[0] - own[0], location[1] - own[1],
                location[0] - own[0] + popupInfo.atView.getWidth(), location[1] - own[1] + popupInfo.atView.getHeight());
        int width = attachPopupContainer.getMeasuredWidth();
        int height = attachPopupContainer.getMeasuredHeight();
        int windowWidth = getWidth() > 0 ? getWidth() : XPopupUtils.getAppWidth(getContext());
        int windowHeight = getHeight() > 0 ? getHeight() : XPopupUtils.getAppHeight(getContext());

        boolean up = isShowUpToTarget() || target.bottom + height > windowHeight && target.top - height >= 0;
        float y = up ? target.top - height - defaultOffsetY - popupInfo.offsetY
                : target.bottom + defaultOffsetY + popupInfo.offsetY;
        boolean rtl = XPopupUtils.isLayoutRtl(getContext());
        float x = rtl || target.left + width > windowWidth
                ? target.right - width - defaultOffsetX - popupInfo.offsetX
                : target.left + defaultOffsetX + popupInfo.offsetX;
        attachPopupContainer.setTranslationX(Math.max(0, x));
        attachPopupContainer.setTranslationY(Math.max(0, y));
    }

    /** True to place the popup above its target view. */
    protected boolean isShowUpToTarget() {
        return popupInfo != null && popupInfo.popupPosition == PopupPosition.Top;
    }
}
