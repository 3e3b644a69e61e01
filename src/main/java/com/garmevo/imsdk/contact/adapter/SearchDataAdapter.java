/*
 * Binds a flat list of search rows whose item type decides the layout and what is written into it:
 * three section titles, contact and group rows that share one layout, message rows and the "more"
 * footers. Each bind attaches a view binding to the row's view and fills it from the bean field
 * for that type, so a bean's type and its filled field must match. The keyword set on the adapter
 * is shown in every message row.
 */
package com.garmevo.imsdk.contact.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.bean.SearchDataBean;
import com.garmevo.imsdk.contact.databinding.ItemSearchBinding;
import com.garmevo.imsdk.contact.databinding.ItemSearchContactBinding;
import com.garmevo.imsdk.contact.databinding.ItemSearchDataTitleBinding;
import com.garmevo.imsdk.contact.databinding.ItemSearchFooterBinding;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.imsdk.netty.model.SearchMsgModel;

import java.util.List;

import unnamed.ImageLoader;

/**
 * The global search results in sections: contacts, groups and messages, each under its title and
 * followed by a "more" row when it was cut short.
 */
public class SearchDataAdapter extends BaseMultiItemQuickAdapter<SearchDataBean, BaseViewHolder> {

    /**
     * Never null, because the setter turns null into empty.
     */
    public String keyword = "";

    public SearchDataAdapter(List<SearchDataBean> data) {
        super(data);
        // Nine item types map onto four layouts: the three titles share one, contacts and groups
        // share one, and the three footers share one. A type not registered here has no layout.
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
        // Does not redraw; rows already drawn keep the old keyword until refreshed.
        this.keyword = keyword == null ? "" : keyword;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchDataBean item) {
        switch (item.getItemType()) {
            case SearchDataBean.TYPE_CONTACT_TITLE:
                // The title text comes from the type rather than the bean, so a title bean needs
                // no data.
                ItemSearchDataTitleBinding.bind(holder.itemView).tvTitle.setText(R.string.contact_search_section_contact);
                break;
            case SearchDataBean.TYPE_GROUP_TITLE:
                ItemSearchDataTitleBinding.bind(holder.itemView).tvTitle.setText(R.string.contact_search_section_group);
                break;
            case SearchDataBean.TYPE_SEARCH_TITLE:
                ItemSearchDataTitleBinding.bind(holder.itemView).tvTitle.setText(R.string.contact_search_section_message);
                break;
            case SearchDataBean.TYPE_CONTACT: {
                // A null contact on a contact row fails here, and the same holds for groups and
                // messages below.
                ContactEntity contact = item.getContactEntity();
                ItemSearchContactBinding b = ItemSearchContactBinding.bind(holder.itemView);
                b.tvSearchName.setText(contact.getNickNameOrRemark());
                b.tvSearchAccount.setText(contact.getUserName());
                // The role label in the shared layout is always hidden for search results.
                b.tvRoleName.setVisibility(View.GONE);
                loadAvatar(b.imSearchHead, contact.getAvatar());
                break;
            }
            case SearchDataBean.TYPE_GROUP: {
                GroupEntity group = item.getGroupListEntity();
                ItemSearchContactBinding b = ItemSearchContactBinding.bind(holder.itemView);
                b.tvSearchName.setText(group.getGroupName());
                // Groups have no account line, so the field is emptied.
                b.tvSearchAccount.setText("");
                b.tvRoleName.setVisibility(View.GONE);
                loadAvatar(b.imSearchHead, group.getGroupAvatar());
                break;
            }
            case SearchDataBean.TYPE_SEARCH: {
                SearchMsgModel model = item.getSearchMessageBean();
                // A model without a MsgBean shows an empty text line.
                MsgBean msg = model.getMsgBean();
                ItemSearchBinding b = ItemSearchBinding.bind(holder.itemView);
                // Message rows show the chat's group name and avatar above the matched text.
                b.tvSearchName.setText(model.getGroupName());
                // a message read back from the database holds its text as JSON content
                b.tvSearchName1.setText(msg == null ? "" : TextMsgContent.from(msg.getContent()).getContent());
                b.tvSearchName2.setText(keyword);
                loadAvatar(b.imSearchHead, model.getGroupAvatar());
                break;
            }
            default:
                // Reached for the three expand types and for any other type; every footer reads
                // the same text.
                ItemSearchFooterBinding.bind(holder.itemView).searchMore.setText(R.string.contact_search_more);
                break;
        }
    }

    /**
     * Shared avatar load that uses the default image as both placeholder and error image.
     */
    private void loadAvatar(ImageView view, String url) {
        ImageLoader.getInstance().loadUrl(url)
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(view);
    }
}
