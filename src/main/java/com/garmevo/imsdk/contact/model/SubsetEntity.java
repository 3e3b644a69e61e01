/*
 * Holds one subscription group: its ugUuid, name, update time and order, online and total counts,
 * and its member contacts. The counts are plain fields set from outside and are not computed from
 * contactList here. isDefaultSubset marks the group with ugType -1, and equality and hashing
 * depend on ugUuid alone.
 */
package com.garmevo.imsdk.contact.model;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Objects;

@Keep
public class SubsetEntity {
    private String ugUuid;
    private String ugName;
    private String ugUpdateDateTime;//订阅最后修改时间
    private long ugOrder;
    /**
     * Set separately from contactList; nothing here keeps it in step with the members' online
     * status.
     */
    private long onlineCount;
    /**
     * Total count, also set from outside rather than taken from contactList.size().
     */
    private int size;
    private int ugType;
    /**
     * Null after either constructor until setContactList is called.
     */
    private List<ContactEntity> contactList;
    private int delFlag;

    /**
     * Counts stay 0 and contactList stays null after this constructor.
     */
    public SubsetEntity(String ugUuid, String ugName, String ugUpdateDateTime, long ugOrder, int ugType, int delFlag) {
        this.ugUuid = ugUuid;
        this.ugName = ugName;
        this.ugUpdateDateTime = ugUpdateDateTime;
        this.ugOrder = ugOrder;
        this.ugType = ugType;
        this.delFlag = delFlag;
    }

    public SubsetEntity(){

    }

    public String getUgUuid() {
        return ugUuid;
    }

    public void setUgUuid(String ugUuid) {
        this.ugUuid = ugUuid;
    }

    public String getUgName() {
        return ugName;
    }

    public void setUgName(String ugName) {
        this.ugName = ugName;
    }

    public String getUgUpdateDateTime() {
        return ugUpdateDateTime;
    }

    public void setUgUpdateDateTime(String ugUpdateDateTime) {
        this.ugUpdateDateTime = ugUpdateDateTime;
    }

    public long getUgOrder() {
        return ugOrder;
    }

    public void setUgOrder(long ugOrder) {
        this.ugOrder = ugOrder;
    }

    /**在线的数量**/
    public long getOnlineCount() {
        return onlineCount;
    }

    public void setOnlineCount(long onlineCount) {
        this.onlineCount = onlineCount;
    }
    /**总共的数量**/
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getUgType() {
        return ugType;
    }

    public void setUgType(int ugType) {
        this.ugType = ugType;
    }

    public List<ContactEntity> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactEntity> contactList) {
        this.contactList = contactList;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    /**是否是默认订阅：类型-1 是默认订阅*/
    public boolean isDefaultSubset(){
        // Only -1 marks the default group; every other type, including 0 from the no-argument
        // constructor, does not.
        return ugType == -1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SubsetEntity subset = (SubsetEntity) o;
        // Identity is the ugUuid alone, so two groups with the same id but different names or
        // members are equal.
        return Objects.equals(ugUuid, subset.ugUuid);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the single value in an array, so a null ugUuid hashes to 31 rather
        // than 0.
        return Objects.hash(ugUuid);
    }
}
