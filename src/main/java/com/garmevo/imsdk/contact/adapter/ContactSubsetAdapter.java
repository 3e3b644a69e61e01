/*
 * Builds a two-level folding list in which each friend-list row holds its friend rows as child
 * nodes; getItemType picks the row type by the node's class, and each of two providers draws and
 * handles taps for one type. Tapping a list row folds it open or shut, and tapping a friend row is
 * passed to the listener given to the constructor. A list row shows its online count over the
 * number of its child nodes, so a list with no children yet reads a total of 0.
 */
package com.garmevo.imsdk.contact.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.model.ContactEntity;
import com.garmevo.imsdk.contact.model.SubsetEntity;

import java.util.List;
import java.util.Objects;

import unnamed.ImageLoader;

/**
 * The user's friend lists (subsets), each a row that folds open to show its friends.
 */
public class ContactSubsetAdapter extends BaseNodeAdapter {

    /**
     * View types returned by getItemType; each matches the provider that reports it.
     */
    public static final int TYPE_SUBSET = 0;
    public static final int TYPE_CONTACT = 1;

    /**
     * Receives taps on friend rows; the adapter does nothing else with them.
     */
    public interface OnContactClickListener {
        void onContactClick(ContactNode contact);
    }

    /** A friend list; its children are the friends in it. Two nodes of one list are equal. */
    public static class SubsetNode extends BaseExpandNode {
        private final SubsetEntity subset;
        /**
         * Null until given, and then the row counts 0 friends.
         */
        private List<BaseNode> childNode;

        public SubsetNode(SubsetEntity subset) {
            this.subset = subset;
            // Every list starts folded.
            setExpanded(false);
        }

        public SubsetNode(SubsetEntity subset, List<BaseNode> childNode) {
            this(subset);
            this.childNode = childNode;
        }

        public SubsetEntity getSubset() {
            return subset;
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SubsetNode)) {
                return false;
            }
            // Compares only the list ids, so a rebuilt node for the same list equals the old one,
            // and two nodes with no entity or no id are equal.
            return Objects.equals(subset == null ? null : subset.getUgUuid(),
                    ((SubsetNode) o).subset == null ? null : ((SubsetNode) o).subset.getUgUuid());
        }

        @Override
        public int hashCode() {
            // Hashes the same id that equals compares, keeping both in step for use in sets and
            // maps.
            return Objects.hashCode(subset == null ? null : subset.getUgUuid());
        }
    }

    /** A friend inside a list, with its online state. */
    public static class ContactNode extends BaseNode {
        private final ContactEntity contact;
        /**
         * Kept apart from the contact so the online mark can change without a new entity.
         */
        private boolean online;

        public ContactNode(ContactEntity contact, boolean online) {
            this.contact = contact;
            this.online = online;
        }

        public ContactEntity getContact() {
            return contact;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            // A friend row is a leaf; null tells the node adapter there is nothing to unfold.
            return null;
        }
    }

    public ContactSubsetAdapter(OnContactClickListener listener) {
        super();
        addNodeProvider(new BaseNodeProvider() {
            @Override
            public int getItemViewType() {
                return TYPE_SUBSET;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_contact_subset;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, BaseNode item) {
                SubsetEntity subset = ((SubsetNode) item).getSubset();
                List<BaseNode> children = item.getChildNode();
                // A null child list counts as 0.
                int size = children == null ? 0 : children.size();
                // The default list falls back to a fixed resource name only when its own name is
                // empty; any other list shows its name as stored.
                holder.setText(R.id.item_contact_subset_name_tv, subset.isDefaultSubset() && TextUtils.isEmpty(subset.getUgName())
                        ? StringUtils.getString(R.string.contact_subset_default_name) : subset.getUgName());
                // The online count comes from the entity and the total from the children: 3 online
                // among 10 children reads 3/10.
                holder.setText(R.id.item_contact_subset_count_tv, subset.getOnlineCount() + "/" + size);
            }

            @Override
            public void onClick(@NonNull BaseViewHolder helper, @NonNull android.view.View view, BaseNode data, int position) {
                // position is the row's place in the flat list, which expandOrCollapse uses to
                // insert or remove the children below it.
                expandOrCollapse(position);
            }
        });
        addNodeProvider(new BaseNodeProvider() {
            @Override
            public int getItemViewType() {
                return TYPE_CONTACT;
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_contact;
            }

            @Override
            public void convert(@NonNull BaseViewHolder holder, BaseNode item) {
                ContactNode node = (ContactNode) item;
                // Friend rows reuse the A-Z contact layout, with the letter heading always hidden
                // here.
                holder.setGone(R.id.item_contact_word_tv, true);
                holder.setText(R.id.item_contact_name_tv, node.getContact().getNickNameOrRemark());
                holder.setGone(R.id.item_contact_online_iv, !node.isOnline());
                ImageLoader.getInstance().loadUrl(node.getContact().getAvatar())
                        .placeholder(R.mipmap.default_avatar)
                        .error(R.mipmap.default_avatar)
                        .into(holder.getView(R.id.item_contact_avatar_iv));
            }

            @Override
            public void onClick(@NonNull BaseViewHolder helper, @NonNull android.view.View view, BaseNode data, int position) {
                // With no listener a tap does nothing.
                if (listener != null) {
                    listener.onContactClick((ContactNode) data);
                }
            }
        });
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Any node that is not a SubsetNode is drawn as a friend row, so it must be a ContactNode
        // or the cast in that provider fails.
        return data.get(position) instanceof SubsetNode ? TYPE_SUBSET : TYPE_CONTACT;
    }
}
