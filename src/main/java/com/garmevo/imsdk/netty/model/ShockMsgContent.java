/*
 * Carries the text and group details of a group shock notice as five strings. Every getter turns
 * null into an empty string, but setters store values as given and toString prints the raw fields,
 * so toString can show null where a getter returns empty.
 */
package com.garmevo.imsdk.netty.model;

public class ShockMsgContent {
    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name == null ? "" : group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    /**
     * These fields are package-private, so code in the same package can read them directly and
     * bypass the null-to-empty getters.
     */
    String bubble_message;
    String top_message;
    String group_name;
    String owner_name;
    String group_id;

    public String getBubble_message() {
        return bubble_message == null ? "" : bubble_message;
    }

    public void setTop_message(String top_message) {
        this.top_message = top_message;
    }

    public String getGroup_id() {
        return group_id == null ? "" : group_id;
    }

    public void setOwner_name(String owner_name) {
        this.owner_name = owner_name;
    }

    public void setBubble_message(String bubble_message) {
        this.bubble_message = bubble_message;
    }

    public String getTop_message() {
        return top_message == null ? "" : top_message;
    }

    public String getOwner_name() {
        return owner_name == null ? "" : owner_name;
    }

    @Override
    public String toString() {
        return "ShockMsgContent{" +
                "bubble_message='" + bubble_message + '\'' +
                ", top_message='" + top_message + '\'' +
                ", group_name='" + group_name + '\'' +
                ", owner_name='" + owner_name + '\'' +
                ", group_id='" + group_id + '\'' +
                '}';
    }
}
