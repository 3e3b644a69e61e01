/*
 * Represents one picked target on a contact selection screen. The type field tags it as a contact,
 * a group or a conversation, and only the matching entity field is set. Selections convert between
 * three shapes: the invite picker's JSON list or a list of these objects reduces to
 * SimpleSelectedVO (type, id) pairs that can be written to a Parcel. Those pairs turn back into
 * full objects by looking up each id through ContactDaoManager for the current user. Equality and
 * hashing use only the id of the entity that type points to.
 */
package com.garmevo.im.chat.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.GsonProvider;

public class ContactSelectVO {


    /**
     * These codes decide which of group, contact or conversation holds the data. Each constructor
     * sets exactly one of those fields together with its matching type.
     */
    public static final int TYPE_GROUP = 305;
    public static final int TYPE_CONTACT = 306;
    public static final int TYPE_CONVERSATION = 307;
    public int type;
    public GroupEntity group;
    public ContactEntity contact;
    public ConversationEntity conversation;
    /**
     * No constructor sets isDisabled, so it starts false until a caller sets it.
     */
    public boolean isDisabled;

    public ContactSelectVO(ContactEntity contact) {
        this.contact = contact;
        this.type = TYPE_CONTACT;
    }

    /**
     * 将选中的群组和用户从 多选界面数据结构转换为简单数据结构.
     * @param string 多选界面中用户选中的people List (JSON)
     */
    public static ArrayList<SimpleSelectedVO> fullListConvert2SimpleList(String string) {

        // The parse runs outside the per-item try, so malformed JSON is thrown to the caller. A
        // null result, as Gson returns for empty input, yields an empty list.
        List<ContactInviteBean.InviteChildBean> list = GsonProvider.get().fromJson(string, new TypeToken<List<ContactInviteBean.InviteChildBean>>() {
        }.getType());
        ArrayList<SimpleSelectedVO> simpleSelectedVOS = new ArrayList<>();
        if (null == list) return simpleSelectedVOS;

        for (ContactInviteBean.InviteChildBean bean : list) {
            // 最近好友和好友列表
            try {
                // Entries from the recent and friend lists take their id from getPeerUid, whose
                // fallback also reaches groupId. Example: type 1, dialogType 0 and peerUid "u1"
                // give (TYPE_CONTACT, "u1"); with dialogType 2 the same entry gives (TYPE_GROUP,
                // "u1").
                if (bean.getType() == ContactInviteBean.INVITE_LIST_NEARLY || bean.getType() == ContactInviteBean.INVITE_LIST_SUBSET) {
                    // dialogType 0 = 单聊
                    if (bean.getDialogType() == 0) {
                        simpleSelectedVOS.add(new SimpleSelectedVO(ContactSelectVO.TYPE_CONTACT, bean.getPeerUid()));
                    } else {
                        simpleSelectedVOS.add(new SimpleSelectedVO(ContactSelectVO.TYPE_GROUP, bean.getPeerUid()));

                    }
                } else if (bean.getType() == ContactInviteBean.INVITE_LIST_GROUP) {
                    simpleSelectedVOS.add(new SimpleSelectedVO(ContactSelectVO.TYPE_GROUP, bean.getGroupId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return simpleSelectedVOS;
    }

    /**
     * Keeps only TYPE_CONTACT and TYPE_GROUP entries, reading friendUserUID or groupId.
     * Conversation entries are dropped. An entry whose entity field is null is also dropped,
     * because the exception it throws is caught.
     */
    public static ArrayList<? extends Parcelable> fullListConvert2SimpleList(List<ContactSelectVO> select) {
        ArrayList<SimpleSelectedVO> simpleSelectedVOS = new ArrayList<>();
        if (null == select) return simpleSelectedVOS;

        for (ContactSelectVO contactSelectVO : select) {
            try {
                if (contactSelectVO.type == TYPE_CONTACT) {
                    simpleSelectedVOS.add(new SimpleSelectedVO(contactSelectVO.type, contactSelectVO.contact.getFriendUserUID()));

                    continue;
                }
                if (contactSelectVO.type == TYPE_GROUP) {
                    simpleSelectedVOS.add(new SimpleSelectedVO(contactSelectVO.type, contactSelectVO.group.getGroupId()));
                    continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return simpleSelectedVOS;
    }

    /**
     * Rebuilds full entries for user myId; an empty myId or a null list returns an empty list.
     * Each id is looked up through ContactDaoManager, and ids that are not found are dropped
     * without error. Input order is kept, and TYPE_CONVERSATION pairs are skipped.
     */
    public static List<ContactSelectVO> simpleListConvert2FullList(String myId, List<SimpleSelectedVO> simpleSelectedVOS) {
        List<ContactSelectVO> contactSelectVOS = new ArrayList<>();
        if (TextUtils.isEmpty(myId) || null == simpleSelectedVOS) return contactSelectVOS;


        for (SimpleSelectedVO simpleSelectedVO : simpleSelectedVOS) {
            try {
                if (simpleSelectedVO.type == TYPE_CONTACT) {
                    ContactEntity contact = ContactDaoManager.getInstance().getFriend(myId, simpleSelectedVO.id);
                    if (null != contact) {
                        contactSelectVOS.add(new ContactSelectVO(contact));
                    }
                    continue;
                }

                if (simpleSelectedVO.type == TYPE_GROUP) {
                    GroupEntity group = ContactDaoManager.getInstance().getGroup(myId, simpleSelectedVO.id);
                    if (null != group) {
                        contactSelectVOS.add(new ContactSelectVO(group));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        return contactSelectVOS;
    }

    public ContactSelectVO(GroupEntity group) {
        this.group = group;
        this.type = TYPE_GROUP;
    }

    @SuppressWarnings("EqualsAndHashcode")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if (null == obj || getClass() != obj.getClass()) return false;

        ContactSelectVO that = (ContactSelectVO) obj;
        // The id is groupId for groups, friendUserUID for contacts and the conversation's peer uid
        // for every other type. type itself is not compared, so a contact and a group with the
        // same id string are equal. The entity field that matches type must be non-null, or this
        // throws.
        String thisId = this.type == TYPE_GROUP ? this.group.getGroupId() : (this.type == TYPE_CONTACT? this.contact.getFriendUserUID() : this.conversation.getPeerUid());
        String thatId = that.type == TYPE_GROUP ? that.group.getGroupId() : (that.type == TYPE_CONTACT? that.contact.getFriendUserUID() : that.conversation.getPeerUid());
        return Objects.equals(thisId, thatId);


    }

    @Override
    public int hashCode() {
        // Uses the same id choice as equals, so equal objects hash alike. It throws in the same
        // way when the matching entity field is null.
        String id = this.type == TYPE_GROUP ? this.group.getGroupId() : (this.type == TYPE_CONTACT? this.contact.getFriendUserUID() : this.conversation.getPeerUid());
        return Objects.hashCode(id);
    }

    public ContactSelectVO(ConversationEntity conversation) {
        this.type = TYPE_CONVERSATION;
        this.conversation = conversation;
    }

    /**
     * Minimal (type, id) form of a selection that can be written to and read from a Parcel.
     */
    public static class SimpleSelectedVO implements Parcelable {
        public int type;
        public String id;


        public SimpleSelectedVO(int type, String id) {
            this.type = type;
            this.id = id;
        }

        /**
         * Leaves type 0 and id null until the setters run.
         */
        public SimpleSelectedVO() {
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public int describeContents() {
            return 0;

        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes type first, then id. The Parcel constructor and readFromParcel read in this
            // same order, so a new field must go in the same position in all three.
            parcel.writeInt(this.type);
            parcel.writeString(this.id);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, id);
        }

        public int getType() {
            return type;
        }

        @Override
        public boolean equals(Object obj) {

            if (this == obj) return true;

            if (null == obj || getClass() != obj.getClass()) return false;

            SimpleSelectedVO that = (SimpleSelectedVO) obj;

            // Unlike the outer class, equality here compares both type and id, so (TYPE_CONTACT,
            // "x") and (TYPE_GROUP, "x") are not equal.
            return this.type == that.type && Objects.equals(this.id, that.id);
        }

        public String getId() {
            return id;
        }

        public void readFromParcel(Parcel source) {
            this.type = source.readInt();
            this.id = source.readString();
        }

        public static final Creator<SimpleSelectedVO> CREATOR = new Creator<SimpleSelectedVO>() {
            @Override
            public SimpleSelectedVO createFromParcel(Parcel source) {
                return new SimpleSelectedVO(source);
            }

            @Override
            public SimpleSelectedVO[] newArray(int size) {
                return new SimpleSelectedVO[size];
            }


        };

        public SimpleSelectedVO(Parcel source) {
            this.type = source.readInt();
            this.id = source.readString();
        }
    }


    /*
     * return first:Contact, second:Group.
     */
    public static Pair<ArrayList<String>, ArrayList<String>> fullListCovert2SplitList(List<ContactSelectVO> select) {

        // Contacts contribute friendUserUID and groups contribute groupId. Conversation entries
        // are ignored, and a null input returns two empty lists.
        ArrayList<String> contactIds = new ArrayList<>();
        ArrayList<String> groupIds = new ArrayList<>();
        if (null == select) return new Pair<>(contactIds, groupIds);

        for (ContactSelectVO contactSelectVO : select) {
            try {
                if (contactSelectVO.type == TYPE_CONTACT) {
                    contactIds.add(contactSelectVO.contact.getFriendUserUID());
                    continue;
                }
                if (contactSelectVO.type == TYPE_GROUP) {
                    groupIds.add(contactSelectVO.group.getGroupId());
                }

            } catch (Exception e) {
                // An entry whose entity field is null throws inside the try and is only logged, so
                // it is missing from both lists.
                e.printStackTrace();
            }
        }
        return new Pair<>(contactIds, groupIds);

    }

}
