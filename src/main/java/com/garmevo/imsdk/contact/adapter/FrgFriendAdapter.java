/*
 * Binds a single row that holds a ViewPager2 of three fragments and a strip of three tab labels,
 * and keeps the two in step: tapping a label turns the pager, and turning the pager marks the
 * matching label. The pager and its listeners are set up on the first bind only, so later rebinds
 * of the row leave the pages and their state alone.
 */
package com.garmevo.imsdk.contact.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.fragment.ContactTabFriendFragment;
import com.garmevo.imsdk.contact.fragment.ContactTabGroupFragment;
import com.garmevo.imsdk.contact.fragment.ContactTabSubsetFragment;

import java.util.List;

/**
 * The one row under the contacts headers: a strip of three tabs (friends, groups, lists) over a
 * pager that holds the three contact lists.
 */
public class FrgFriendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * These are page positions and also indices into the tab array; createFragment and the tab
     * wiring both rely on this order.
     */
    public static final int TAB_FRIEND = 0;
    public static final int TAB_GROUP = 1;
    public static final int TAB_SUBSET = 2;

    public FrgFriendAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        ViewPager2 pager = holder.getView(R.id.vp_contact);
        // The pages are set up once; a rebind of the same row keeps them.
        if (pager.getAdapter() != null) {
            return;
        }
        // The row must sit in a FragmentActivity, since FragmentStateAdapter needs one; any other
        // context fails the cast.
        FragmentActivity activity = (FragmentActivity) holder.itemView.getContext();
        // With three pages a limit of 2 keeps both other pages alive from any page, so switching
        // tabs does not rebuild fragments.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                if (position == TAB_GROUP) {
                    return ContactTabGroupFragment.newInstance(position);
                } else if (position == TAB_SUBSET) {
                    return ContactTabSubsetFragment.newInstance(position);
                }
                // Position 0, and any position other than 1 and 2, gives the friend list.
                return ContactTabFriendFragment.newInstance(position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        TextView[] tabs = {holder.getView(R.id.tv_tab_friend), holder.getView(R.id.tv_tab_group), holder.getView(R.id.tv_tab_subset)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each lambda keeps its own index.
            final int index = i;
            tabs[i].setOnClickListener((View v) -> pager.setCurrentItem(index));
        }
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < tabs.length; i++) {
                    tabs[i].setSelected(i == position);
                }
            }
        });
        // Marks the first tab to match the pager's opening page 0.
        tabs[TAB_FRIEND].setSelected(true);
    }
}
