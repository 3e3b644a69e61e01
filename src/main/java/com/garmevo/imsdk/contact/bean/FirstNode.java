/*
 * A top-level, expandable row for a BaseNode-based tree adapter that holds a title, a type code, a
 * selection flag and its child nodes. Both constructors start the node collapsed and unselected.
 * The adapter reads the children through getChildNode and the open or closed state through
 * BaseExpandNode.
 */
package com.garmevo.imsdk.contact.bean;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

@Keep
public class FirstNode extends BaseExpandNode {
    /**
     * Codes 0, 1 and 2 are named for invite-list sections. setType accepts any int without
     * checking it against them.
     */
    public static final int INVITE_LIST_GROUP = 2;
    public static final int INVITE_LIST_NEARLY = 0;
    public static final int INVITE_LIST_SUBSET = 1;
    private List<BaseNode> childNode;
    private boolean isSelected;
    private boolean showChiled;
    private String title;
    private int type;

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reads the expanded state kept by BaseExpandNode, so it reflects setExpanded calls made by
     * the adapter as well as calls to setShowChiled.
     */
    public boolean isShowChiled() {
        return isExpanded();
    }

    public void setShowChiled(boolean expanded) {
        setExpanded(expanded);
    }

    /**
     * May be null because the no-argument constructor leaves childNode unset until setChildNode is
     * called.
     */
    @Nullable
    public List<BaseNode> getChildNode() {
        return this.childNode;
    }

    public String getTitle() {
        return this.title;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public FirstNode() {
        this.showChiled = false;
        this.isSelected = false;
        setExpanded(false);
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public FirstNode(List<BaseNode> childNode, String title) {
        this.showChiled = false;
        this.isSelected = false;
        this.childNode = childNode;
        this.title = title;
        setExpanded(false);
    }
}
