/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

/** A popup at the offsetX/offsetY its PopupInfo gives (centred horizontally when asked). */
public class PositionPopupView extends BasePopupView {

    protected FrameLayout positionPopupContainer;

    public PositionPopupView(@NonNull Context context) {
        super(context);
        positionPopupContainer = new FrameLayout(context);
        addView(positionPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        inflateImplInto(positionPopupContainer, null);
        XPopupUtils.applyPopupSize(positionPopupContainer, getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(),
                () -> {
                    float x = popupInfo.isCenterHorizontal
                            ? (XPopupUtils.getAppWidth(getContext()) - positionPopupContainer.getMeasuredWidth()) / 2f
                            : popupInfo.offsetX;
                    positionPopupContainer.setTranslationX(x);
                    positionPopupContainer.setTranslationY(popupInfo.offsetY);
                });
    }
}
