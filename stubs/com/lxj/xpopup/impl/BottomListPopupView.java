/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import bold.client.app.R;

/** A list (with an optional title) along the bottom of the window. */
public class BottomListPopupView extends BottomPopupView {

    private CharSequence title;
    private String[] data;
    private int[] iconIds;
    private int checkedPosition = -1;
    private OnSelectListener selectListener;

    private final int bindLayoutId;
    private final int bindItemLayoutId;

    public BottomListPopupView(@NonNull Context context) {
        this(context, 0, 0);
    }

    /** With a layout of one's own (holding a list with the id recyclerView, and optionally a tv_title) and item layout. */
    public BottomListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        // This returns the given id even when it is 0, and onCreate then builds the title and list
        // in code, whereas XPopup's BottomListPopupView falls back to its own bottom list layout.
        return bindLayoutId;
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (bindLayoutId != 0) {
            TextView titleView = findViewById(getResources().getIdentifier("tv_title", "id", getContext().getPackageName()));
            if (titleView != null) {
                titleView.setText(title);
                titleView.setVisibility(title == null || title.length() == 0 ? GONE : VISIBLE);
            }
            RecyclerView list = findViewById(R.id.recyclerView);
            if (list.getLayoutManager() == null) {
                list.setLayoutManager(new LinearLayoutManager(getContext()));
            }
            list.setAdapter(new TextListAdapter(data, iconIds, bindItemLayoutId, checkedPosition, popupInfo.isDarkTheme,
                    (position, text) -> {
                        TextListAdapter.select(selectListener, position, text);
                        if (popupInfo.autoDismiss) {
                            dismiss();
                        }
                    }));
            return;
        }
        bottomPopupContainer.addView(CenterListPopupView.ListContent.create(this, title, data, iconIds,
                checkedPosition, selectListener),
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
