package com.garmevo.imsdk.contact.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.bean.SearchDataBean;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.SearchMsgModel;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The global search results in sections: contacts, groups and messages, each under its title and
 * followed by a "more" row when it was cut short.
 */
public class SearchDataAdapter extends BaseMultiItemQuickAdapter<SearchDataBean, BaseViewHolder> {

    public String keyword = "";

    public SearchDataAdapter(List<SearchDataBean> data) {
        super(data);
        addItemType(SearchDataBean.TYPE_CONTACT_TITLE, R.layout.item_search_data_title);
        addItemType(SearchDataBean.TYPE_GROUP_TITLE, R.layout.item_search_data_title);
        addItemType(SearchDataBean.TYPE_SEARCH_TITLE, R.layout.item_search_data_title);
        addItemType(SearchDataBean.TYPE_CONTACT, R.layout.item_search_contact);
        addItemType(SearchDataBean.TYPE_GROUP, R.layout.item_search_contact);
        addItemType(SearchDataBean.TYPE_SEARCH, R.layout.item_search);
        addItemType(SearchDataBean.TYPE_CONTACT_EXPAND, R.layout.item_search_footer);
        addItemType(SearchDataBean.TYPE_GROUP_EXPAND, R.layout.item_search_footer);
        addItemType(SearchDataBean.TYPE_SEARCH_EXPAND, R.layout.item_search_footer);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchDataBean item) {
        switch (item.getItemType()) {
            case SearchDataBean.TYPE_CONTACT_TITLE:
                holder.setText(R.id.tv_title, R.string.contact_search_section_contact);
                break;
            case SearchDataBean.TYPE_GROUP_TITLE:
                holder.setText(R.id.tv_title, R.string.contact_search_section_group);
                break;
            case SearchDataBean.TYPE_SEARCH_TITLE:
                holder.setText(R.id.tv_title, R.string.contact_search_section_message);
                break;
            case SearchDataBean.TYPE_CONTACT: {
                ContactEntity contact = item.getContactEntity();
                holder.setText(R.id.tv_search_name, contact.getNickNameOrRemark());
                holder.setText(R.id.tv_search_account, contact.getUserName());
                holder.setGone(R.id.tv_role_name, true);
                loadAvatar(holder, contact.getAvatar());
                break;
            }
            case SearchDataBean.TYPE_GROUP: {
                GroupEntity group = item.getGroupListEntity();
                holder.setText(R.id.tv_search_name, group.getGroupName());
                holder.setText(R.id.tv_search_account, "");
                holder.setGone(R.id.tv_role_name, true);
                loadAvatar(holder, group.getGroupAvatar());
                break;
            }
            case SearchDataBean.TYPE_SEARCH: {
                SearchMsgModel model = item.getSearchMessageBean();
                MsgBean msg = model.getMsgBean();
                holder.setText(R.id.tv_search_name, model.getGroupName());
                holder.setText(R.id.tv_search_name1, msg != null && msg.getTextMsgContent() != null
                        ? msg.getTextMsgContent().getRealShowContent() : "");
                holder.setText(R.id.tv_search_name2, keyword);
                loadAvatar(holder, model.getGroupAvatar());
                break;
            }
            default:
                holder.setText(R.id.search_more, R.string.contact_search_more);
                break;
        }
    }

    private void loadAvatar(BaseViewHolder holder, String url) {
        ImageLoader.getInstance().loadUrl(url)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(holder.getView(R.id.im_search_head));
    }
}
