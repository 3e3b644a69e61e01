/*
 * Builds a two-level folding list of section rows (FirstNode) and entry rows (SecondNode), with
 * one provider per type and getItemType picking by class. Taps are only forwarded: a section body
 * folds open, while its check mark and any entry go to the listener. The listener changes the
 * nodes through setNodeSelected and then calls notifySelectionChanged to redraw and report the new
 * selection. Locked entries are ticked when set, cannot be unticked and are left out of the
 * reported selection.
 */
package com.garmevo.imsdk.contact.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.bean.FirstNode;
import com.garmevo.imsdk.contact.bean.SecondNode;
import com.garmevo.imsdk.contact.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImageLoader;

/**
 * The contact picker: sections (recent chats, groups, friend lists) that fold open to their
 * entries, each with a check mark. The host decides what a tap selects; the adapter keeps the
 * marks and reports the selection.
 */
public class NodeAdapter extends BaseNodeAdapter {

    /**
     * View types matched by the two providers.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;

    public interface OnNodeSelectListener {
        void onSelectedChanged(List<SecondNode> selected);

        void onFirstNodeClick(FirstNode firstNode);

        void onSecondNodeClick(BaseNode baseNode);
    }

    /** true when members are added to an existing group: the sections cannot be ticked as a whole. */
    public final boolean groupAddMode;
    /**
     * Must be set for taps on check marks and entries to have any effect.
     */
    public OnNodeSelectListener onNodeSelectListener;
    /**
     * Entries that stay ticked; compared by SecondNode equals.
     */
    public final List<SecondNode> lockedNodes = new ArrayList<>();

    public NodeAdapter(boolean groupAddMode) {
        super();
        this.groupAddMode = groupAddMode;
        addNodeProvider(new BaseNodeProvider() {
            {
                // Registering the section's check mark makes its taps arrive in onChildClick
                // rather than onClick.
                addChildClickViewIds(R.id.item_contact_invite_first_check_iv);
            }

            @Override
            public int getItemViewType() {
                return TYPE_FIRST;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_contact_invite_first;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, BaseNode item) {
                FirstNode node = (FirstNode) item;
                holder.setText(R.id.item_contact_invite_first_title_tv, node.getTitle());
                // In group-add mode the section mark is hidden, so only the section body, which
                // folds, can be tapped.
                holder.setGone(R.id.item_contact_invite_first_check_iv, groupAddMode);
                holder.getView(R.id.item_contact_invite_first_check_iv).setSelected(node.isSelected());
            }

            @Override
            public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
                expandOrCollapse(position);
            }

            @Override
            public void onChildClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
                if (onNodeSelectListener != null) {
                    onNodeSelectListener.onFirstNodeClick((FirstNode) data);
                }
            }
        });
        addNodeProvider(new BaseNodeProvider() {
            @Override
            public int getItemViewType() {
                return TYPE_SECOND;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_contact_invite;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, BaseNode item) {
                SecondNode node = (SecondNode) item;
                holder.setText(R.id.item_contact_invite_name_tv, node.getNickNameOrRemark());
                holder.getView(R.id.item_contact_invite_check_iv).setSelected(node.isSelected());
                // A disabled mark only changes how it is drawn; tapping the row still reaches the
                // listener.
                holder.getView(R.id.item_contact_invite_check_iv).setEnabled(node.isEnabled());
                ImageLoader.getInstance().loadUrl(node.getAvatar())
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar)
                        .into(holder.getView(R.id.item_contact_invite_avatar_iv));
            }

            @Override
            public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
                if (onNodeSelectListener != null) {
                    onNodeSelectListener.onSecondNodeClick(data);
                }
            }
        });
    }

    public void setOnNodeSelectListener(OnNodeSelectListener listener) {
        this.onNodeSelectListener = listener;
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        return data.get(position) instanceof FirstNode ? TYPE_FIRST : TYPE_SECOND;
    }

    /** Ticks or unticks an entry; a locked one (already a member) keeps its tick. */
    public void setNodeSelected(BaseNode node, boolean selected) {
        if (node instanceof SecondNode) {
            SecondNode second = (SecondNode) node;
            // Unticking a locked entry is ignored, while ticking is always applied; nodes that are
            // not SecondNode are ignored. Neither case redraws, so callers follow with
            // notifySelectionChanged.
            if (!selected && lockedNodes.contains(second)) {
                return;
            }
            second.setSelected(selected);
        }
    }

    public void setLockedNodes(List<SecondNode> nodes) {
        lockedNodes.clear();
        lockedNodes.addAll(nodes);
        // Ticks each locked entry so its row shows as picked.
        for (SecondNode node : nodes) {
            node.setSelected(true);
        }
        notifySelectionChanged();
    }

    /** The ticked entries of all sections, one per user or group, without the locked ones. */
    public List<SecondNode> getSelectedNodes() {
        List<SecondNode> selected = new ArrayList<>();
        for (BaseNode item : getData()) {
            // Only children of sections are read; entry rows in the flat data are skipped, and a
            // section with no children adds nothing.
            if (!(item instanceof FirstNode) || item.getChildNode() == null) {
                continue;
            }
            for (BaseNode child : item.getChildNode()) {
                // Every child of a section must be a SecondNode, or this cast fails.
                SecondNode node = (SecondNode) child;
                // Skipping entries already taken keeps one copy when an equal entry sits in two
                // sections, such as a friend found in both recent chats and a list.
                if (node.isSelected() && !lockedNodes.contains(node) && !selected.contains(node)) {
                    selected.add(node);
                }
            }
        }
        return selected;
    }

    /** The ticked users as contacts. */
    public List<ContactEntity> getSelectedContacts() {
        List<ContactEntity> contacts = new ArrayList<>();
        for (SecondNode node : getSelectedNodes()) {
            // Only the id, nickname, avatar and remarks are copied; the other fields of the new
            // ContactEntity stay at their defaults.
            ContactEntity contact = new ContactEntity();
            contact.setFriendUserUID(node.getFriendUserUID());
            contact.setNickname(node.getNickname());
            contact.setAvatar(node.getAvatar());
            contact.setRemarks(node.getRemarks());
            contacts.add(contact);
        }
        return contacts;
    }

    public void notifySelectionChanged() {
        notifyDataSetChanged();
        // The listener gets a fresh list built by getSelectedNodes on each call.
        if (onNodeSelectListener != null) {
            onNodeSelectListener.onSelectedChanged(getSelectedNodes());
        }
    }
}
