/*
 * Wraps one selectable item, a contact, a group or a conversation, with a type code that says
 * which of the three entity fields is set. It also converts lists of these between full and
 * compact forms. The compact SimpleSelectedVO keeps only the type and an id and is Parcelable, so
 * a selection can pass through an Intent. simpleListConvert2FullList then reloads the entities
 * from ContactDaoManager for a given user. Only contacts and groups survive these conversions, and
 * each converter skips an item that throws rather than failing the whole list.
 */
package com.garmevo.imsdk.contact.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.GroupEntity;
import com.garmevo.imsdk.db.greendao.ConversationEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ContactSelectVO {
    /**
     * Type codes for the wrapped entity. SimpleSelectedVO reuses the same numbers.
     */
    public static final int TYPE_CONTACT = 306;
    public static final int TYPE_CONVERSATION = 307;
    public static final int TYPE_GROUP = 305;
    public ContactEntity contact;
    public ConversationEntity conversation;
    public GroupEntity group;
    public boolean isDisabled;
    /**
     * type decides which entity field equals and the converters read. Each constructor sets it
     * together with one entity and leaves the other two null.
     */
    public int type;

    public int hashCode() {
        return Objects.hash(this.group, this.contact, this.conversation);
    }

    public ContactSelectVO(ConversationEntity conversation) {
        this.conversation = conversation;
        this.type = TYPE_CONVERSATION;
    }

    public ContactSelectVO(GroupEntity group) {
        this.group = group;
        this.type = TYPE_GROUP;
    }

    /**
     * Rebuilds full items from compact ones by loading each contact or group for userUid through
     * ContactDaoManager. An empty userUid or a null list gives an empty result. Some entries are
     * left out: those of any other type, those whose id has no stored entity, and those whose
     * lookup throws. The result can therefore be shorter than the input. Example: [contact A,
     * conversation C, group G that is not stored] gives [contact A].
     */
    public static List<ContactSelectVO> simpleListConvert2FullList(String userUid, List<SimpleSelectedVO> list) {
        ArrayList<ContactSelectVO> result = new ArrayList<>();
        if (!TextUtils.isEmpty(userUid) && list != null) {
            for (SimpleSelectedVO vo : list) {
                try {
                    int type = vo.type;
                    if (type == TYPE_CONTACT) {
                        ContactEntity friend = ContactDaoManager.getInstance().getFriend(userUid, vo.getId());
                        if (friend != null) {
                            result.add(new ContactSelectVO(friend));
                        }
                    } else if (type == TYPE_GROUP) {
                        GroupEntity group = ContactDaoManager.getInstance().getGroup(userUid, vo.getId());
                        if (group != null) {
                            result.add(new ContactSelectVO(group));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Splits items into friend uids (first) and group ids (second), keeping input order and
     * duplicates. Conversations are skipped, and a null list gives two empty lists.
     */
    public static Pair<ArrayList<String>, ArrayList<String>> fullListCovert2SplitList(List<ContactSelectVO> list) {
        ArrayList<String> friendUids = new ArrayList<>();
        ArrayList<String> groupIds = new ArrayList<>();
        if (list == null) {
            return new Pair<>(friendUids, groupIds);
        }
        for (ContactSelectVO vo : list) {
            try {
                int type = vo.type;
                if (type == TYPE_CONTACT) {
                    friendUids.add(vo.contact.getFriendUserUID());
                } else if (type == TYPE_GROUP) {
                    groupIds.add(vo.group.getGroupId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(friendUids, groupIds);
    }

    /**
     * Compares the id of each side's entity, chosen by that side's type. Groups use the group id,
     * contacts use the friend uid, and any other type uses the conversation's peer uid. The type
     * codes themselves are not compared, only the resulting ids.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContactSelectVO other = (ContactSelectVO) obj;
        int type = this.type;
        String id = type == TYPE_GROUP ? this.group.getGroupId() : type == TYPE_CONTACT ? this.contact.getFriendUserUID() : this.conversation.getPeerUid();
        int otherType = other.type;
        return Objects.equals(id, otherType == TYPE_GROUP ? other.group.getGroupId() : otherType == TYPE_CONTACT ? other.contact.getFriendUserUID() : other.conversation.getPeerUid());
    }

    /**
     * Produces the compact list that can be sent between screens: one SimpleSelectedVO holding the
     * type code and the uid or group id for each contact or group, in order. Conversations are
     * dropped, so a round trip through simpleListConvert2FullList restores only contacts and
     * groups. The declared type ArrayList<? extends Parcelable> matches what
     * Bundle.putParcelableArrayList accepts.
     */
    public static ArrayList<? extends Parcelable> fullListConvert2SimpleList(List<ContactSelectVO> list) {
        ArrayList<SimpleSelectedVO> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (ContactSelectVO vo : list) {
            try {
                int type = vo.type;
                if (type == TYPE_CONTACT) {
                    result.add(new SimpleSelectedVO(vo.type, vo.contact.getFriendUserUID()));
                } else if (type == TYPE_GROUP) {
                    result.add(new SimpleSelectedVO(vo.type, vo.group.getGroupId()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public ContactSelectVO(ContactEntity contactEntity) {
        this.contact = contactEntity;
        this.type = TYPE_CONTACT;
    }

    /**
     * Compact Parcelable form of a selection: a type code and one id string. Two instances are
     * equal only when both type and id match, and hashCode uses the same two fields.
     */
    public static class SimpleSelectedVO implements Parcelable {
        /**
         * Required by the Parcelable contract to rebuild instances from a Parcel; it delegates to
         * the Parcel constructor.
         */
        public static final Parcelable.Creator<SimpleSelectedVO> CREATOR = new Parcelable.Creator<SimpleSelectedVO>() {
            public SimpleSelectedVO createFromParcel(Parcel parcel) {
                return new SimpleSelectedVO(parcel);
            }

            public SimpleSelectedVO[] newArray(int size) {
                return new SimpleSelectedVO[size];
            }
        };
        public String id;
        public int type;

        public int describeContents() {
            return 0;
        }

        /**
         * Refills an existing instance from a parcel, reading fields in the same order as the
         * Parcel constructor.
         */
        public void readFromParcel(Parcel parcel) {
            this.type = parcel.readInt();
            this.id = parcel.readString();
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return this.type;
        }

        /**
         * Leaves type at 0 and id null, which matches none of the outer type codes until setType
         * and setId are called.
         */
        public SimpleSelectedVO() {
        }

        public int hashCode() {
            return Objects.hash(new Object[]{Integer.valueOf(this.type), this.id});
        }

        public String getId() {
            return this.id;
        }

        public SimpleSelectedVO(Parcel parcel) {
            this.type = parcel.readInt();
            this.id = parcel.readString();
        }

        public SimpleSelectedVO(int type, String id) {
            this.type = type;
            this.id = id;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            SimpleSelectedVO other = (SimpleSelectedVO) obj;
            return this.type == other.type && Objects.equals(this.id, other.id);
        }

        /**
         * Writes type before id. readFromParcel and the Parcel constructor read in this same
         * order, and changing the order on one side only would misread the parcel.
         */
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(this.type);
            parcel.writeString(this.id);
        }
    }
}
