/*
 * Popup attached to an anchor view that shows the given actions in a vertical list. onCreate
 * builds the adapter from the actions passed to the constructor and reports each tap to the
 * ActionClickListener with its position and item, then closes the popup if auto-dismiss is on.
 * applyTheme picks the dark or light styling and gives the container a background in the matching
 * color with the configured corner radius.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lxj.xpopup.widget.VerticalRecyclerView;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.MsgLongActionPopRvAdapter;

import java.util.List;

public class MsgLongActionPop extends AttachPopupView {
    public MsgLongActionPopRvAdapter adapter;
    public ActionClickListener listener;
    public List<MsgLongActionPopRvAdapter.ActionItem> actions;
    public RecyclerView recyclerView;

    public MsgLongActionPop setOnActionListener(ActionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public MsgLongActionPop(@NonNull Context context,
                               List<MsgLongActionPopRvAdapter.ActionItem> actions) {
        super(context);
        // addInnerContent runs before the actions are stored; the actions are read only later, in
        // onCreate, when the popup is built.
        addInnerContent();
        this.actions = actions;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout._xpopup_attach_impl_list;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        recyclerView = findViewById(R.id.recyclerView);
        adapter = new MsgLongActionPopRvAdapter(actions);
        adapter.setOnItemClickListener((quickAdapter, view, position)->{
            // The click position indexes the same list the adapter was built from.
            if (listener != null && actions != null) {
               listener.onActionClick(position, actions.get(position));
            }

            // Dismiss after a click when the popup is set to auto-dismiss
            if (popupInfo.autoDismiss) {
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        applyTheme();
    }

    /**
     * The dark theme passes true to the list's divider setup and the light theme passes false.
     */
    @Override
    public void applyDarkTheme() {
        super.applyDarkTheme();
        ((VerticalRecyclerView) recyclerView).setupDivider(Boolean.TRUE);
    }

    @Override
    public void applyLightTheme() {
        super.applyLightTheme();
        ((VerticalRecyclerView) recyclerView).setupDivider(Boolean.FALSE);
    }

    public void applyTheme() {
        if (popupInfo.isDarkTheme) applyDarkTheme();
        else applyLightTheme();

        // The background color follows popupInfo.isDarkTheme, and popupInfo.borderRadius sets its
        // corners.
        attachPopupContainer.setBackground(XPopupUtils.createDrawable(
                getResources().getColor(popupInfo.isDarkTheme ? R.color._xpopup_dark_color :  R.color._xpopup_light_color), popupInfo.borderRadius
        ));
    }

    public interface ActionClickListener{
        void onActionClick(int position, MsgLongActionPopRvAdapter.ActionItem action);
    }
}
