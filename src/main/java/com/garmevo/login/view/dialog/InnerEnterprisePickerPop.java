/*
 * A bottom popup that lists enterprise names and returns the one tapped. The constructor stores
 * the name, the list and the callback; onCreate binds the views, makes the empty-state view and
 * then calls initList, which builds the adapter and fills it. A tap passes the chosen string to
 * the listener and closes the popup, and the close button only dismisses it. The popup height is
 * capped at a share of the screen.
 */
package com.garmevo.login.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.base.view.custom.xdivider.builder.XLinearBuilder;
import com.garmevo.login.R;
import com.garmevo.login.databinding.PopInnerEnterprisePickerBinding;
import com.garmevo.login.adapter.InnerEnterprisePickerPopAdapter;

import java.util.List;

/**
 * 企业选择弹窗
 */
public class InnerEnterprisePickerPop extends BottomPopupView {
    public View btClose;
    public RecyclerView rv;
    public View emptyView;
    public InnerEnterprisePickerPopAdapter adapter;
    /**
     * Passed by reference, not copied, and handed to the adapter in initList.
     */
    public final List<String> enterpriseList;
    public final String enterpriseName;

    public InnerEnterprisePickerPop(@NonNull Context context, String enterpriseName, List<String> enterpriseList,OnEnterpriseSelectListener listener) {
        super(context);
        this.listener = listener;
        this.enterpriseName = enterpriseName;
        this.enterpriseList = enterpriseList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_inner_enterprise_picker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopInnerEnterprisePickerBinding binding = PopInnerEnterprisePickerBinding.bind(getPopupImplView());
        rv = binding.rv;
        btClose = binding.btClose;
        btClose.setOnClickListener(this::onCloseClick);
        // Inflated with no parent, so the adapter can attach it as its empty view.
        emptyView = LayoutInflater.from(getActivity())
                .inflate(R.layout.empty_inner_enterprise_picker_pop_rv, null);
        initList();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 65% of screen height, e.g. 1300 px on a 2000 px screen; longer lists
        // scroll inside it.
        return (int) (ScreenUtils.getScreenHeight() * 0.65);
    }

    public final void initList() {
        // enterpriseName goes to the adapter's constructor; how it is shown is decided there.
        adapter = new InnerEnterprisePickerPopAdapter(enterpriseName);
        // Set before setList, so an empty or null list shows this view instead of a blank area.
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(this::onItemClick);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        rv.setNestedScrollingEnabled(false);
        rv.addItemDecoration(new XLinearBuilder(getContext())
                .setSpacing(8f)
                .setColor(0)
                .build());
        adapter.setList(enterpriseList);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field, not the parameter of the same name; both refer to the list
        // shown here.
        String item = this.adapter.getData().get(position);
        // Without a listener the tap does nothing and the popup stays open.
        if (listener != null) {
            listener.onEnterprisePicked(item);
            dismiss();
        }
    }

    public interface OnEnterpriseSelectListener {
        void onEnterprisePicked(String server);
    }

    /**
     * Final and set only in the constructor; it may be null, which onItemClick allows for.
     */
    public final OnEnterpriseSelectListener listener;
}
