/*
 * Renders each BootErrorInfo as one row of the item_boot_connect_error layout through
 * BaseQuickAdapter's convert callback, filling a numbered address line and a detail line.
 */
package com.garmevo.login.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.login.R;

/**
 * One row per endpoint tried while booting: its address, and the error or time it took.
 */
public class BootConnectErrorAdapter extends BaseQuickAdapter<BootErrorInfo, BaseViewHolder> {

    public BootConnectErrorAdapter() {
        super(R.layout.item_boot_connect_error);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BootErrorInfo item) {
        // Prefers the resolved url and falls back to the origin url when it is null; if both are
        // null the address part is empty.
        String url = item.getUrl() != null ? item.getUrl() : item.getOriginUrl();
        // The index is shown one-based, so index 0 reads "1. " followed by the address.
        holder.setText(R.id.item_boot_error_url_tv, (item.getIndex() + 1) + ". " + (url == null ? "" : url));
        // On success the detail is the elapsed time, so 120 reads "120 ms". On failure it joins
        // the server message and the code in parentheses, leaving out whichever is null, so
        // message "timeout" with code 504 reads "timeout (504)".
        String detail = item.isSuccess()
                ? item.getElapsedTime() + " ms"
                : (item.getServerMsg() == null ? "" : item.getServerMsg()) + (item.getCode() == null ? "" : " (" + item.getCode() + ")");
        holder.setText(R.id.item_boot_error_msg_tv, detail);
    }
}
