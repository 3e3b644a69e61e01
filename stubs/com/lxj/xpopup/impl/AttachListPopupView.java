/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import bold.client.app.R;

/** A list attached to a view: its layout (or the default) holds a list with the id recyclerView. */
public class AttachListPopupView extends AttachPopupView {

    protected RecyclerView recyclerView;
    protected int bindLayoutId;
    protected int bindItemLayoutId;
    private String[] data;
    private int[] iconIds;
    private OnSelectListener selectListener;

    public AttachListPopupView(@NonNull Context context, int bindLayoutId, int bindItemLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.bindItemLayoutId = bindItemLayoutId;
        addInnerContent();
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId == 0 ? R.layout._xpopup_attach_impl_list : bindLayoutId;
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // With bindItemLayoutId 0 each row is a plain centred TextView built in code, so iconIds
        // are never shown, whereas XPopup inflates its own item layout and shows the icons in it.
        recyclerView.setAdapter(new TextListAdapter(data, iconIds, bindItemLayoutId, -1, popupInfo.isDarkTheme,
                (position, text) -> {
                    TextListAdapter.select(selectListener, position, text);
                    if (popupInfo.autoDismiss) {
                        dismiss();
                    }
                }));
        if (bindLayoutId == 0) {
            attachPopupContainer.setBackground(XPopupUtils.createDrawable(getResources().getColor(
                    popupInfo.isDarkTheme ? R.color._xpopup_dark_color : R.color._xpopup_light_color),
                    popupInfo.borderRadius));
        }
    }
}
