/*
 * One row of a multi-type search results list; getItemType returns type, which the adapter uses to
 * pick a row layout. The type codes form three sections, each with a title, an item and an expand
 * row: contacts 0, 3, 6; groups 1, 4, 7; search 2, 5, 8. Nothing ties the payload to the type, so
 * any of the three entity fields may be set on any row. The chained setters let a row be built in
 * one expression.
 */
package com.garmevo.imsdk.contact.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.netty.model.SearchMsgModel;

public class SearchDataBean implements MultiItemEntity {
    public static final int TYPE_CONTACT = 3;
    public static final int TYPE_CONTACT_EXPAND = 6;
    public static final int TYPE_CONTACT_TITLE = 0;
    public static final int TYPE_GROUP = 4;
    public static final int TYPE_GROUP_EXPAND = 7;
    public static final int TYPE_GROUP_TITLE = 1;
    public static final int TYPE_SEARCH = 5;
    public static final int TYPE_SEARCH_EXPAND = 8;
    public static final int TYPE_SEARCH_TITLE = 2;
    private ContactEntity contactEntity;
    private GroupEntity groupListEntity;
    private SearchMsgModel searchMessageBean;
    private int type;

    public SearchDataBean(int type) {
        this.type = type;
    }

    public int getItemType() {
        return this.type;
    }

    public SearchDataBean setSearchMessageBean(SearchMsgModel searchMessageBean) {
        this.searchMessageBean = searchMessageBean;
        return this;
    }

    public SearchDataBean setGroupListEntity(GroupEntity groupListEntity) {
        this.groupListEntity = groupListEntity;
        return this;
    }

    public ContactEntity getContactEntity() {
        return this.contactEntity;
    }

    public int getType() {
        return this.type;
    }

    public SearchMsgModel getSearchMessageBean() {
        return this.searchMessageBean;
    }

    /**
     * Changing type after construction also changes what getItemType returns, because both read
     * the same field.
     */
    public SearchDataBean setType(int type) {
        this.type = type;
        return this;
    }

    public SearchDataBean setContactEntity(ContactEntity contactEntity) {
        this.contactEntity = contactEntity;
        return this;
    }

    public GroupEntity getGroupListEntity() {
        return this.groupListEntity;
    }
}
