/*
 * Shows a list of discovery entries and opens the tapped one in the in-app web view. initView
 * builds the list once the binding exists. setDiscoveries can be called before or after that:
 * refreshAdapter pushes the current list only when an adapter exists, and setupRecycler pushes it
 * again right after creating the adapter. A tap turns the entry into a QuickWebEntity and starts
 * WebViewActivity from the top activity.
 */
package com.garmevo.im.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bold.eh1083wz.lyz8iq54qt.R;

import cn.ndg.im.databinding.FragmentDiscoveryBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garmevo.base.fragment.BaseFragment;
import com.garmevo.base.quickweb.DiscoveryEntity;
import com.garmevo.base.quickweb.QuickWebEntity;
import com.garmevo.base.view.custom.xdivider.builder.XLinearBuilder;
import com.garmevo.base.view.web.WebViewActivity;
import com.garmevo.im.adapter.FrgDiscoveryAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment<FragmentDiscoveryBinding>  {

    public FrgDiscoveryAdapter adapter = null;
    /**
     * Starts as an empty list. setDiscoveries replaces this reference with the caller's list
     * rather than copying its entries.
     */
    public List<DiscoveryEntity> discoveries = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    public final void refreshAdapter() {
        if (adapter != null) {
            adapter.setList(discoveries);
        }
    }

    @Override
    public void initView() {
        applyStatusBarPadding(binding.discoveryRoot);
        setupRecycler();
    }

    public final void setupRecycler() {
        // Pull-to-refresh and load-more are both turned off, so the list changes only through
        // setDiscoveries.
        binding.srl.setEnableRefresh(false);
        binding.srl.setEnableLoadMore(false);
        adapter = new FrgDiscoveryAdapter();
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClick(adapter, view, i));
        binding.rv.setAdapter(adapter);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a divider 0.5 thick between rows, inset 80 on the left and 16 on the right.
        binding.rv.addItemDecoration(
            new XLinearBuilder(getContext())
                .setSpacing(0.5f)
                .setColor(ColorUtils.getColor(R.color.color_E6E8EF))
                .setLeftPadding(80.0f)
                .setRightPadding(16.0f)
                .build());
        // Pushes any list that setDiscoveries stored before the adapter existed.
        refreshAdapter();
    }

    public void setDiscoveries(List<DiscoveryEntity> discoveries) {
        this.discoveries = discoveries;
        refreshAdapter();
    }

    public final void openDiscovery(DiscoveryEntity entity) {
        QuickWebEntity webEntity = new QuickWebEntity();
        // The discovery uuid is given a prefix to form the web entity id, e.g. uuid 42 becomes
        // discovery_42.
        webEntity.setQaUuid("discovery_" + entity.getDiscoverUuid());
        webEntity.setQaName(entity.getDiscoverName());
        webEntity.setQaAppPic(entity.getDiscoverIcon());
        webEntity.setQaAppUrl(entity.getDiscoverUrl());
        WebViewActivity.startWithEntity(ActivityUtils.getTopActivity(), webEntity);
    }

    @Override
    public void initData() {

    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Reads the item through the fragment's own adapter field rather than the lambda
        // parameter; a null item makes the tap do nothing.
        DiscoveryEntity entity = this.adapter.getItem(i);
        if (entity == null) {
            return;
        }
        openDiscovery(entity);
    }

    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }
}
