/*
 * Reads every page of the user's collected items, then shows them all at once. initView takes the
 * user id from the login info and calls loadPage at page 1 with an empty list. Each page's items
 * are appended, and the next page is requested until the server's page count is reached. Only then
 * is the adapter filled and the empty text set. A long press on a text item opens a copy menu. A
 * row's child click asks for confirmation, and delete removes the item locally once the server
 * accepts it.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ndg.im.databinding.ActivityTitledListBinding;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.http.api.CollectDeleteApi;
import com.garmevo.base.http.api.CollectGetListApi;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.adapter.CollectListAdapter;
import com.garmevo.im.mine.pop.CollectCopyMenuPop;
import com.garmevo.im.mine.pop.CollectDeleteConfirmPopup;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

/**
 * The user's favourites, newest first, read page by page. A long press on a text offers to copy
 * it (CollectCopyMenuPop); delete asks first (CollectDeleteConfirmPopup).
 */
public class CollectListActivity extends BaseActivity<ActivityTitledListBinding> {
    /**
     * This is the number of items per request. Page n starts at (n - 1) * PAGE_SIZE, so page 3
     * starts at item 40.
     */
    public static final int PAGE_SIZE = 20;

    public String userUid;
    public final CollectListAdapter adapter = new CollectListAdapter();

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectListActivity.class));
    }

    @Override
    public void initView() {
        userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        setTitle(getString(R.string.mine_collect));
        mBinding.tvEmpty.setText(R.string.mine_collect_empty);
        // The empty text stays hidden until loading ends, so it cannot show before the pages
        // arrive.
        mBinding.tvEmpty.setVisibility(View.GONE);
        mBinding.rv.setAdapter(adapter);
        loadPage(1, new ArrayList<>());
    }

    @Override
    public void onEvent() {
        click(mIvLeftBack, v -> finish());
        adapter.setOnItemLongClickListener((a, view, position) -> {
            CollectGetListApi.Response.ItemsDTO item = adapter.getItem(position);
            // Only text items react to a long press; returning false leaves the long press
            // unhandled for any other type.
            if (item.getMtype() != CollectListAdapter.MTYPE_TEXT) {
                return false;
            }
            new XPopup.Builder(this).atView(view).isDestroyOnDismiss(true)
                    .asCustom(new CollectCopyMenuPop(this, CollectListAdapter.text(item.getBody()))).show();
            return true;
        });
        // Any child click of a row offers to delete that row's item; nothing is deleted until the
        // popup is confirmed.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            CollectGetListApi.Response.ItemsDTO item = adapter.getItem(position);
            CollectDeleteConfirmPopup confirm = new CollectDeleteConfirmPopup(this);
            confirm.setOnConfirmClickListener(() -> delete(item));
            new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(confirm).show();
        });
    }

    /** reads the page and the ones after it, then shows them all */
    public final void loadPage(int page, List<CollectGetListApi.Response.ItemsDTO> loaded) {
        CollectGetListApi api = new CollectGetListApi().setUserUid(userUid).setPageNumber(page)
                .setPageSize(PAGE_SIZE).setPageStart((page - 1) * PAGE_SIZE);
        HttpRequester.post(this, api, new HttpCallback<HttpData<CollectGetListApi.Response>>(this) {
            @Override
            public void onSucceed(HttpData<CollectGetListApi.Response> result) {
                CollectGetListApi.Response data = result.getData();
                if (data != null && data.getItems() != null) {
                    // A page without items adds nothing, but paging still goes on.
                    loaded.addAll(data.getItems());
                }
                // page < pages means there is more to read. With 45 items in 3 pages, pages 1 and
                // 2 each request the next page, and page 3 shows all 45. A null response stops at
                // once. A failure on any page shows none of the pages already read.
                if (data != null && page < data.getPages()) {
                    loadPage(page + 1, loaded);
                    return;
                }
                adapter.setList(loaded);
                mBinding.tvEmpty.setVisibility(loaded.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }

    public final void delete(CollectGetListApi.Response.ItemsDTO item) {
        HttpRequester.post(this, new CollectDeleteApi().setUserUid(userUid).setCollectId(item.getCollectId()), new HttpCallback<HttpData<Object>>(this) {
            @Override
            public void onSucceed(HttpData<Object> result) {
                // Only the local row is removed, with no reload, and the empty text shows when it
                // was the last item.
                adapter.remove(item);
                mBinding.tvEmpty.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                ToastHelper.showHigh(R.string.mine_collect_deleted);
            }

            @Override
            public void onFail(Exception e) {
                HttpExceptionHandler.resolveException(e);
            }
        });
    }
}
