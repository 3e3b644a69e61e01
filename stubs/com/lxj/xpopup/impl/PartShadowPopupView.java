/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * A popup across the window's width just below its target view (above it with
 * PopupPosition.Top); only that part of the window is shaded and covered.
 */
public class PartShadowPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        inflateImplInto(attachPopupContainer, null);
    }

    @Override
    public BasePopupView show() {
        super.show();
        placeByTarget();
        return this;
    }

    private void placeByTarget() {
        if (popupInfo == null || popupInfo.atView == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationInWindow(location);
        int[] parent = new int[2];
        ((ViewGroup) getParent()).getLocationInWindow(parent);
        int top = location[1] - parent[1];
        int bottom = top + popupInfo.atView.getHeight();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutParams content = (LayoutParams) attachPopupContainer.getLayoutParams();
        if (popupInfo.popupPosition == PopupPosition.Top) {
            params.height = Math.max(0, top);
            content.gravity = Gravity.BOTTOM;
        } else {
            params.topMargin = bottom + popupInfo.offsetY;
            content.gravity = Gravity.TOP;
        }
        attachPopupContainer.setLayoutParams(content);
        setLayoutParams(params);
    }
}
