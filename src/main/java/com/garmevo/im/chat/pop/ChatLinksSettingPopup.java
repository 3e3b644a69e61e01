/*
 * Part-shadow drop-down listing link items, each row with edit and delete buttons. onCreate wraps
 * the caller's items in a ChatLinksSettingPopRvAdapter, and refresh only notifies that adapter, so
 * it redraws whatever list the adapter holds. A child click on bt_edit or bt_delete looks up the
 * item by position and forwards it to operateListener, skipping items whose data is null.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garmevo.base.view.custom.xdivider.builder.XLinearBuilder;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.ChatLinkRvAdapter;
import com.garmevo.im.chat.adapter.ChatLinksSettingPopRvAdapter;

import java.util.List;

/**
 * 聊聊设置
 */
public class ChatLinksSettingPopup extends PartShadowPopupView {

    public interface OperateListener {
        void onEdit(ChatLinkRvAdapter.LinkItem data);
        void onDelete(ChatLinkRvAdapter.LinkItem data);
    }

    public RecyclerView recyclerView;
    public ChatLinksSettingPopRvAdapter adapter;
    public List<ChatLinkRvAdapter.LinkItem> items;

    public ChatLinksSettingPopup.OperateListener operateListener;

    public ChatLinksSettingPopup(@NonNull Context context, List<ChatLinkRvAdapter.LinkItem> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_chat_links_setting;
    }

    //只在第一次时测量
    public boolean needsMeasure = true;

    @Override
    public void doMeasure() {
        if (needsMeasure) {
            super.doMeasure();
            needsMeasure = false;
        }
    }

    //刷新
    public void refresh(){
        // Before onCreate there is no adapter, so a refresh then does nothing.
        if(adapter==null){
            return;
        }
        adapter.notifyDataSetChanged();
    }



    //内部按钮的点击事件
    private void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
        // Lookups use the adapter field, which is the same adapter passed in as adapter1.
        if (view.getId() == R.id.bt_edit) {
            ChatLinkRvAdapter.LinkItem data = adapter.getItem(position);
            // Rows without data are ignored, for delete as well as edit.
            if(data==null||data.getData()==null){
                return;
            }
            if(operateListener!=null){
                operateListener.onEdit(data);
            }
            return;
        }
        if (view.getId() == R.id.bt_delete) {
            ChatLinkRvAdapter.LinkItem data = adapter.getItem(position);
            if(data==null||data.getData()==null){
                return;
            }
            if(operateListener!=null){
                operateListener.onDelete(data);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView=findViewById(R.id.rv);

        adapter=new ChatLinksSettingPopRvAdapter(items);
        // Only these two child ids are routed to onItemChildClick.
        adapter.addChildClickViewIds(R.id.bt_edit, R.id.bt_delete);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> onItemChildClick(baseQuickAdapter, view, i));

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 1-unit divider between rows, inset by 6 on each side, in units as XLinearBuilder
        // interprets them.
        recyclerView.addItemDecoration(new XLinearBuilder(getContext())
                .setSpacing(1)
                .setColor(ColorUtils.getColor(R.color.color_f6f6f6_333333))
                .setLeftPadding(6)
                .setRightPadding(6)
                .build());

    }

    //设置编辑、删除的监听器
    public void setOnOperateListener(OperateListener callback) {
        this.operateListener = callback;
    }
}
