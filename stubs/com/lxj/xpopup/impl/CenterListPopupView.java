/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;

import bold.client.app.R;

/** A list (with an optional title) in the middle of the window. */
public class CenterListPopupView extends CenterPopupView {

    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    public CenterListPopupView(@NonNull Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    /**
     * The checked row is only marked selected on its plain text row, with the usual text colour,
     * whereas XPopup also shows a check mark and tints that row's text.
     */
    public CenterListPopupView setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        centerPopupContainer.addView(ListContent.create(this, title, data, iconIds, checkedPosition, selectListener),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The title and the list, on the theme's background. */
    static final class ListContent {

        private ListContent() {
        }

        static LinearLayout create(com.lxj.xpopup.core.BasePopupView popup, CharSequence title, String[] data,
                int[] iconIds, int checkedPosition, OnSelectListener selectListener) {
            Context context = popup.getContext();
            boolean dark = popup.popupInfo.isDarkTheme;
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackground(XPopupUtils.createDrawable(context.getResources().getColor(
                    dark ? R.color._xpopup_dark_color : R.color._xpopup_light_color), popup.popupInfo.borderRadius));
            if (title != null && title.length() > 0) {
                TextView titleView = new TextView(context);
                int padding = XPopupUtils.dp2px(context, 15);
                titleView.setPadding(padding, padding, padding, padding);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextSize(16);
                titleView.setTextColor(dark ? 0xFFFFFFFF : 0xFF222222);
                titleView.setText(title);
                layout.addView(titleView);
            }
            VerticalRecyclerView list = new VerticalRecyclerView(context);
            list.setupDivider(dark);
            list.setAdapter(new TextListAdapter(data, iconIds, 0, checkedPosition, dark, (position, text) -> {
                TextListAdapter.select(selectListener, position, text);
                if (popup.popupInfo.autoDismiss) {
                    popup.dismiss();
                }
            }));
            layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return layout;
        }
    }
}
