/*
 * Shows the user's quick-web shortcuts as a six-column grid inside a blurred position popup, with
 * a sentinel "ICON_ADD" entry kept as the last cell to open the add dialog. Entries arrive page by
 * page from QuickWebGetListApi through the load-more footer, and pageNumber advances only when a
 * page leaves more to fetch. The manage button puts the adapter into edit mode, where tapping an
 * editable entry leads through an optional password check to QuickWebSetPopup, whose save callback
 * merges the result back into the list. Outside edit mode a tap opens the entry in WebViewActivity
 * after the same check and closes this popup. The delete button asks for confirmation, then calls
 * QuickWebDeleteApi.
 */
package com.garmevo.base.view;

import com.hjq.http.listener.HttpCallback;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.exception.ServerException;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.lxj.xpopup.core.PositionPopupView;
import com.garmevo.base.R;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.adapter.PopQuickWebManagerRvAdapter;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.QuickWebDeleteApi;
import com.garmevo.base.http.api.QuickWebGetListApi;
import com.garmevo.base.quickweb.QuickWebEntity;
import com.garmevo.base.view.custom.CustomRightBluePopup;
import com.garmevo.base.view.web.WebViewActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import eightbitlab.com.blurview.BlurView;

import unnamed.HttpRequester;
import eightbitlab.com.blurview.RenderScriptBlur;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.lxj.xpopup.XPopup;
import unnamed.ToastHelper;

public class QuickWebManagerPopup extends PositionPopupView {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public View manageButton;
    public View completeButton;
    /**
     * Shared by every handler below; its data is kept ending with addEntity, which saveEntity
     * relies on when it inserts new entries.
     */
    public PopQuickWebManagerRvAdapter adapter = new PopQuickWebManagerRvAdapter();
    public boolean firstMeasure = true;
    /**
     * Sentinel entry whose qaUuid is "ICON_ADD"; onItemClick recognises it by that id and opens
     * the add dialog instead of a site.
     */
    public QuickWebEntity addEntity;
    /**
     * 1-based page to request next; loadList advances it only after a page that leaves more
     * entries on the server.
     */
    public int pageNumber = 1;
    public int pageSize = 20;

    public QuickWebManagerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_quick_web_manager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv);
        refreshLayout = findViewById(R.id.srl);
        manageButton = findViewById(R.id.bt_manager);
        completeButton = findViewById(R.id.bt_complete);
        // 管理和完成按钮默认状态
        manageButton.setVisibility(View.VISIBLE);
        completeButton.setVisibility(View.GONE);
        ClickUtils.applySingleDebouncing(manageButton, this::onManagerClick);
        ClickUtils.applySingleDebouncing(completeButton, this::onCompleteClick);
        // Only load-more is used: pull-to-refresh is off, so the list grows page by page and is
        // never reloaded from the start here.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList();
            }
        });
        setupBlurBackground();
        setupRecycler();
        initData();
    }

    private void onManagerClick(View view) {
        // While editing, touches outside the popup no longer dismiss it, so a stray tap cannot
        // close it mid-edit; onCompleteClick turns this back on.
        popupInfo.isDismissOnTouchOutside = false;
        manageButton.setVisibility(View.GONE);
        completeButton.setVisibility(View.VISIBLE);
        adapter.setEditMode(true);
    }

    private void onCompleteClick(View view) {
        popupInfo.isDismissOnTouchOutside = true;
        manageButton.setVisibility(View.VISIBLE);
        completeButton.setVisibility(View.GONE);
        adapter.setEditMode(false);
    }

    public final void initData() {
        // The sentinel is added before any request, so the add cell is shown even if the first
        // page fails.
        addEntity = new QuickWebEntity();
        addEntity.setQaUuid("ICON_ADD");
        adapter.addData(addEntity);
        loadList();
    }

    public final void loadList() {
        QuickWebGetListApi api = new QuickWebGetListApi();
        // pageStart is the zero-based offset of the page: with pageSize 20, page 1 starts at 0 and
        // page 3 at 40.
        api.setPageNumber(pageNumber).setPageSize(pageSize).setPageStart(pageSize * (pageNumber - 1));
        HttpRequester.request(this, api, new HttpCallback<HttpData<QuickWebGetListApi.Response>>(null) {
            @Override
            public void onSucceed(HttpData<QuickWebGetListApi.Response> data) {
                // A response without data or items adds nothing and leaves pageNumber unchanged,
                // so the next load-more asks for the same page again.
                if (data.getData() != null && data.getData().getItems() != null) {
                    // 把添加的前面放到后面
                    adapter.remove(addEntity);
                    // The sentinel is appended to the new page's items, so after addData it
                    // follows every loaded entry: [A, ADD] plus page [B, C] becomes [A, B, C,
                    // ADD].
                    data.getData().getItems().add(addEntity);
                    adapter.addData(data.getData().getItems());
                    // Paging ends once the pages fetched cover totalCount: with 45 entries and
                    // size 20, page 1 (20) and page 2 (40) advance pageNumber, and page 3 (60 >=
                    // 45) ends it.
                    if (pageNumber * pageSize >= data.getData().getTotalCount()) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        pageNumber++;
                        refreshLayout.finishLoadMore();
                    }
                }
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(Exception e) {
                // Failure only reports the error and releases the footer; pageNumber stays, so the
                // next load-more retries that page.
                HttpExceptionHandler.resolveException(e);
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 设置模糊的背景
     */
    public final void setupBlurBackground() {
        // Blurs the host activity's content view behind the popup, using the window background to
        // clear each frame, and clips the blur to the view's background outline.
        View decorView = getActivity().getWindow().getDecorView();
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        Drawable windowBackground = decorView.getBackground();
        BlurView blurView = findViewById(R.id.blurView);
        blurView.setupWith(rootView, new RenderScriptBlur(getActivity()))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(5f);
        blurView.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        blurView.setClipToOutline(true);
    }

    /**
     * 设置网格
     */
    public final void setupRecycler() {
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.addChildClickViewIds(R.id.bt_delete);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        recyclerView.setAdapter(adapter);
        // Six columns, matching spanCount given to the spacing decoration below; the two values
        // are meant to stay equal.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 6));
        int spanCount = 6;
        int spacing = SizeUtils.dp2px(6);
        boolean includeEdge = false;
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
    }

    /**
     * Item点击事件
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        QuickWebEntity entity = this.adapter.getItem(position);
        if (entity == null) return;
        if (entity.getQaUuid().equals("ICON_ADD")) {// 是新建按钮
            showAddPopup();
        } else {
            // In edit mode only entries with appType 1 react; passing true sends them through
            // openEntity first, so a password-protected entry is verified before its editor opens.
            if (this.adapter.getEditMode()) {// 是编辑模式
                if (entity.getAppType() == 1) {
                    showEditPopup(entity, true);
                }
            } else {
                // Outside edit mode, true makes openEntity end in openWebView, which also
                // dismisses this popup.
                openEntity(entity, true);
            }
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.bt_delete) {
            QuickWebEntity entity = this.adapter.getItem(position);
            if (entity == null) return;
            confirmDelete(entity);
        }
    }

    /**
     * 二次确认删除
     */
    public final void confirmDelete(QuickWebEntity entity) {
        CustomRightBluePopup popup = new CustomRightBluePopup(getActivity()
                , StringUtils.getString(R.string.pop_quick_web_manager_delete_bt_confirm)
                , StringUtils.getString(R.string.pop_quick_web_manager_delete_title)
                , StringUtils.getString(R.string.pop_quick_web_manager_delete_tips));
        // Nothing is deleted until the user confirms in the nested dialog.
        popup.setOnConfirmClickListener(() -> deleteEntity(entity));
        new XPopup.Builder(getActivity())
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(popup)
                .show();
    }

    @Override
    public void doMeasure() {
        // Measures only on the first call; later calls are skipped, keeping the size from the
        // first pass even as pages are appended.
        if (firstMeasure) {
            super.doMeasure();
            firstMeasure = false;
        }
    }

    public final void showLoading() {
        // Only a BaseActivity host can show the shared loading dialog; any other host gets no
        // indicator.
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).showLoadingDialog("");
        }
    }

    public final void hideLoading() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).hideDialog();
        }
    }

    /**
     * 删除图标
     */
    private void deleteEntity(QuickWebEntity entity) {
        deleteEntityRequest(entity);
    }

    public final void deleteEntityRequest(QuickWebEntity entity) {
        showLoading();
        QuickWebDeleteApi api = new QuickWebDeleteApi();
        api.setQaUuid(entity.getQaUuid());
        // The delete request carries appType as a string, so the int is converted.
        api.setAppType(String.valueOf(entity.getAppType()));
        HttpRequester.request(this, api, new HttpCallback<HttpData<Boolean>>(null) {
            @Override
            public void onSucceed(HttpData<Boolean> data) {
                // Success needs a true payload; null or false is routed through onFail so the
                // loading dialog is hidden and an operate-fail error is reported.
                if (data.getData() != null && data.getData()) {
                    hideLoading();
                    ToastHelper.showHigh(R.string.pop_quick_web_manager_delete_toast_success);
                    adapter.remove(entity);
                    adapter.notifyDataSetChanged();
                } else {
                    onFail(new ServerException(StringUtils.getString(R.string.common_operate_fail)));
                }
            }

            @Override
            public void onFail(Exception e) {
                hideLoading();
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    /**
     * 弹出添加快捷网址的弹窗
     */
    public final void showAddPopup() {
        // A null entity puts QuickWebSetPopup into add mode; its save callback lands in
        // saveEntity.
        QuickWebSetPopup popup = new QuickWebSetPopup(getActivity(), null);
        popup.setOnSaveListener(this::saveEntity);
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(popup)
                .show();
    }

    /**
     * 保存添加和修改的数据并刷新列表
     */
    public final void saveEntity(QuickWebEntity entity) {
        if (entity == null) return;
        // indexOf compares with equals; a match is treated as an edit of that entry and no match
        // as a new one.
        int index = adapter.getData().indexOf(entity);
        if (index >= 0) {
            // The replacement keeps the listed entry's appType and allowUserDelete values,
            // overwriting whatever the saved entity carried.
            entity.setAppType(adapter.getData().get(index).getAppType());
            entity.setAllowUserDelete(adapter.getData().get(index).getAllowUserDelete());
            adapter.getData().set(index, entity);
        } else {
            // New entries go just before the last cell, the sentinel: [A, B, ADD] becomes [A, B,
            // new, ADD].
            adapter.getData().add(adapter.getData().size() - 1, entity);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹出修改快捷网址的弹窗
     */
    public final void showEditPopup(QuickWebEntity entity, boolean close) {
        // With close true the call first detours through openEntity(entity, false), which checks
        // the password if one is set and then comes back here with false to build the editor.
        if (close) {
            openEntity(entity, false);
        } else {
            QuickWebSetPopup popup = new QuickWebSetPopup(getActivity(), entity);
            popup.setOnSaveListener(this::saveEntity);
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .enableDrag(false)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .asCustom(popup)
                    .show();
        }
    }

    /**
     * 打开快捷网址，有密码时先验证
     */
    public final void openEntity(QuickWebEntity entity, boolean close) {
        // Protected entries open only after QuickWebVerifyPswPopup reports success; close is
        // carried into onVerified to choose between browsing and editing.
        if (entity.isQaPwdOpen()) {
            QuickWebVerifyPswPopup popup = new QuickWebVerifyPswPopup(getActivity(), entity);
            popup.setOnVerifyListener(verifiedEntity -> onVerified(close, verifiedEntity));
            new XPopup.Builder(getActivity())
                    .autoOpenSoftInput(true)
                    .isViewMode(false)
                    .isDestroyOnDismiss(true)
                    .asCustom(popup)
                    .show();
        } else {
            if (close) {
                openWebView(entity);
            } else {
                showEditPopup(entity, close);
            }
        }
    }

    /**
     * 验证了密码后打开
     */
    private void onVerified(boolean close, QuickWebEntity entity) {
        // Same branch as the unprotected path in openEntity, applied to the entity the verifier
        // hands back.
        if (close) {
            openWebView(entity);
        } else {
            showEditPopup(entity, close);
        }
    }

    /**
     * 打开WebView
     */
    public final void openWebView(QuickWebEntity entity) {
        // Starts from the top activity rather than this popup's context, then closes the manager.
        WebViewActivity.startWithEntity(ActivityUtils.getTopActivity(), entity);
        dismiss();
    }
}
