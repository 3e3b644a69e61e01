/*
 * Shows one tab for each entry of the chat_envelope_group_type string array, each over a pager
 * page supplied by GroupEnvelopeAdapter. The adapter gets the same array along with chatId and
 * memberCount from the arguments. TabLayoutMediator builds the tabs and titles them from the
 * array, and a selection listener swaps each tab's title for a bold or normal span so that only
 * the selected tab reads bold. The first tab is bolded by hand because it is already selected
 * before the listener exists.
 */
package com.garmevo.redpack.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.im.readpack.R;
import com.garmevo.im.readpack.databinding.FragmentEnvelopeGroupBinding;
import com.garmevo.redpack.adapter.GroupEnvelopeAdapter;

public class EnvelopeGroupFragment extends BaseFragment<FragmentEnvelopeGroupBinding> {
    public GroupEnvelopeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_envelope_group;
    }

    @Override
    public void initView() {
        String chatId = getArguments().getString("chatId", "");
        String memberCount = getArguments().getString("memberCount", "");
        // The array sets both the tab titles and what the adapter receives. It must keep at least
        // one entry, because the code below reads index 0.
        final String[] envelopeTypes = getResources().getStringArray(R.array.chat_envelope_group_type);
        adapter = new GroupEnvelopeAdapter(getActivity(), envelopeTypes, chatId, memberCount);
        binding.envelopeVp.setAdapter(adapter);

        new TabLayoutMediator(binding.envelopeTypeTab, binding.envelopeVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(envelopeTypes[position]);
            }
        }).attach();

        binding.envelopeTypeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabBold(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabBold(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // attach selects tab 0 before the listener is added, so onTabSelected never runs for it.
        // Without this step, the first tab would start in normal weight.
        String type = envelopeTypes[0];
        SpannableString sp = new SpannableString(type);
        sp.setSpan(new StyleSpan(Typeface.BOLD), 0, type.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.envelopeTypeTab.getTabAt(0).setText(sp);
    }

    @Override
    public void initData() {

    }

    public final void setTabBold(TabLayout.Tab tab, boolean isSelected) {
        // Rebuilds the title from its plain text, which drops any earlier span, and then applies
        // the requested weight over the whole string.
        String type = tab.getText().toString().trim();
        SpannableString sp = new SpannableString(type);
        sp.setSpan(new StyleSpan(isSelected ? Typeface.BOLD : Typeface.NORMAL), 0, type.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tab.setText(sp);
    }

    /**
     * @param chatId      会话ID
     * @param memberCount 群成员数
     * @return
     */
    public static EnvelopeGroupFragment newInstance(String chatId, String memberCount) {
        // memberCount is passed as a string. initView reads both keys with an empty-string
        // fallback.
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putString("memberCount", memberCount);
        EnvelopeGroupFragment fragment = new EnvelopeGroupFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
