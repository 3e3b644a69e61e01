package com.garmevo.im.mine.adapter;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.http.api.CollectGetListApi;
import com.garmevo.im.mine.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import unnamed.ImageLoader;

/**
 * The favourites: who sent each, when it was saved, and its text (a picture or another kind of
 * message by its label).
 */
public class CollectListAdapter extends BaseQuickAdapter<CollectGetListApi.Response.ItemsDTO, BaseViewHolder> {

    /** the message types of the IM SDK that the list tells apart */
    public static final int MTYPE_TEXT = 0;
    public static final int MTYPE_IMAGE = 1;

    public CollectListAdapter() {
        super(R.layout.item_collect);
        addChildClickViewIds(R.id.item_collect_delete_tv);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectGetListApi.Response.ItemsDTO item) {
        ImageLoader.getInstance().loadUrl(item.getIcon())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.item_collect_avatar_iv));
        holder.setText(R.id.item_collect_nick_tv, item.getNickNameOrRemark());
        holder.setText(R.id.item_collect_time_tv, time(item.getCreateTime()));
        holder.setText(R.id.item_collect_content_tv, content(item));
    }

    /** a text favourite's text, else the label of its kind */
    public String content(CollectGetListApi.Response.ItemsDTO item) {
        if (item.getMtype() == MTYPE_TEXT) {
            return text(item.getBody());
        }
        return getContext().getString(item.getMtype() == MTYPE_IMAGE ? R.string.mine_collect_image : R.string.mine_collect_other);
    }

    /** the "content" of a text body, "" when it has none */
    public static String text(String body) {
        try {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            JsonElement content = o.get("content");
            return content == null || content.isJsonNull() ? "" : content.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String time(String createTime) {
        try {
            return TimeUtils.millis2String(Long.parseLong(createTime), "yyyy-MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return createTime == null ? "" : createTime;
        }
    }
}
