/*
 * A bottom sheet that lets the user pick either a translation channel or, for one given channel, a
 * translation language, and reports the choice through OnSelectListener when confirmed. The mode
 * is fixed at construction: onCreate builds the matching adapter, attaches it and fetches the list
 * from the server, and the success callback stores the full list and shows it. The search box
 * filters the stored list by name into the adapter. Tapping a row only marks it as selected. The
 * confirm button reads that selection and passes it to the listener.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.TranslateGetChannelAndLanguageListApi;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.TranslateModifyRvAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.HttpRequester;
import unnamed.ToastHelper;

public class TranslatSelectPopup extends BottomPopupView {

    public String title = "";

    /**
     * Chooses the mode for the whole popup lifetime: true works only with channelAdapter and
     * channelList, false only with languageAdapter and languageList.
     */
    public boolean isChannelMode;

    public TranslatSelectPopup.OnSelectListener listener;

    /**
     * Used only in language mode, to find which channel's language table to list.
     */
    public String currentChannelId;



    public TextView titleView;
    public View closeButton, confirmButton;
    public EditText searchEdit;
    public RecyclerView recyclerView;

    public String userUid = "";

    /**
     * Only the adapter for the active mode is created in onCreate; the other stays null, so code
     * touching it must be guarded by isChannelMode.
     */
    public TranslateModifyRvAdapter channelAdapter, languageAdapter;
    /**
     * Hold the unfiltered server results; the search filter reads from these and writes only to
     * the adapter, so clearing the search can restore the full list.
     */
    public List<TranslateModifyRvAdapter.Item> channelList = new CopyOnWriteArrayList<>();
    public List<TranslateModifyRvAdapter.Item> languageList = new CopyOnWriteArrayList<>();

    /**
     * Keeps items whose name contains content as an exact, case-sensitive substring, in their
     * original order, and replaces the adapter contents with them. For example, "Eng" keeps
     * "English" but not "english". An empty content would match every item, but afterTextChanged
     * handles that case itself.
     */
    public final void filterList(String content) {
        List<TranslateModifyRvAdapter.Item> newList = new ArrayList<>();
        if (isChannelMode) {
            if (channelList != null) {
                for (TranslateModifyRvAdapter.Item item : channelList) {
                    String key = item.getName();
                    if (key.contains(content)) newList.add(item);
                }
                channelAdapter.setList(newList);
            }
        } else {
            if (languageList != null) {
                for (TranslateModifyRvAdapter.Item item : languageList) {
                    String key = item.getName();
                    if (key.contains(content)) newList.add(item);
                }
                languageAdapter.setList(newList);
            }
        }
    }

    /**
     * Tapping a row only records it as the selected item; nothing is reported until confirm is
     * pressed.
     */
    public final void initChannelAdapter() {
        channelAdapter = new TranslateModifyRvAdapter(new ArrayList<>());
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                TranslateModifyRvAdapter.Item item = channelAdapter.getItemOrNull(i);
                // getItemOrNull returns null for a position outside the current, possibly
                // filtered, list, so stale clicks are ignored.
                if (item == null) return;
                channelAdapter.setSelectedItem(item);
            }
        });
    }

    public TranslatSelectPopup(
            @NonNull Context context,
            String uid,
            boolean isChannelMode,
            String currentChannelId,
            TranslatSelectPopup.OnSelectListener listener) {
        super(context);
        this.isChannelMode = isChannelMode;
        this.currentChannelId = currentChannelId;
        // The title is resolved here because onCreate runs later and only copies it into
        // titleView.
        if (isChannelMode) {
            title = context.getString(R.string.chat_ac_content_translate_bt_translate_channel);
        } else {
            title = context.getString(R.string.chat_translate_title_language);
        }
        userUid = uid;
        this.listener = listener;

        channelList.clear();
        languageList.clear();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_translat_select;
    }

    @Override
    public int getPopupHeight() {
        // Height is 90% of the screen, e.g. a 2000 px screen gives 1800 px, truncated to int.
        return (int) (ScreenUtils.getScreenHeight() * 0.9);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        titleView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.bt_close);
        confirmButton = findViewById(R.id.bt_confirm);
        searchEdit = findViewById(R.id.edt_search);
        recyclerView = findViewById(R.id.rv);

        recyclerView.setNestedScrollingEnabled(false);
        titleView.setText(title);

        ClickUtils.applySingleDebouncing(closeButton, v -> {
            dismiss();
        });

        // In each mode only one of the two items is filled and the other is passed as null; the
        // popup is dismissed even when no listener is set.
        ClickUtils.applySingleDebouncing(confirmButton, v -> {
            TranslateModifyRvAdapter.Item channelItem = null;
            TranslateModifyRvAdapter.Item langItem = null;

            if (isChannelMode) {
                channelItem = channelAdapter.getSelectedItem();
            } else {
                langItem = languageAdapter.getSelectedItem();
            }
            if (listener != null) listener.onSelected(channelItem, langItem);
            dismiss();
        });

        // On every edit, an empty box restores the full stored list and any other text filters it.
        // This reads the adapter fields, which are assigned further down in onCreate on the same
        // call.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isChannelMode) {
                    if (s.length() == 0) {
                        channelAdapter.setList(channelList == null ? new ArrayList<>() : channelList);
                    } else {
                        filterList(s.toString());
                    }
                } else {
                    if (s.length() == 0) {
                        languageAdapter.setList(languageList == null ? new ArrayList<>() : languageList);
                    } else {
                        filterList(s.toString());
                    }
                }
            }
        });

        // The adapter must exist before the request starts, because the success callback writes
        // straight into it.
        if (isChannelMode) {
            initChannelAdapter();
            recyclerView.setAdapter(channelAdapter);
            getChannelList();
        } else {
            initLanguageAdapter();
            recyclerView.setAdapter(languageAdapter);
            getLanguageList();
        }
    }

    /**
     * Converts each response entry into an item keyed by its id. A null data list yields an empty
     * list rather than an error.
     */
    private void getChannelList() {
        HttpRequester.request(this, new TranslateGetChannelAndLanguageListApi()
                .setUserUid(userUid), new HttpCallback<HttpData<List<TranslateGetChannelAndLanguageListApi.Response>>>(null) {
            @Override
            public void onSucceed(HttpData<List<TranslateGetChannelAndLanguageListApi.Response>> result) {
                List<TranslateModifyRvAdapter.Item> list = new ArrayList<>();
                if (result.getData() != null) {
                    for (TranslateGetChannelAndLanguageListApi.Response res : result.getData()) {
                        list.add(new TranslateModifyRvAdapter.Item(res.getId(), res.getName()));
                    }
                }
                // Replaces the stored list, so later searches filter the new results.
                channelList = list;
                channelAdapter.setList(list);
            }

            @Override
            public void onFail(Exception e) {
                // On failure the list stays empty and only the exception message is toasted, if it
                // has one.
                ToastHelper.showHighTextIfNotEmpty(e.getMessage());
            }
        });
    }

    /**
     * Uses the same request as the channel list, then shows only the languages of the channel
     * matching currentChannelId, keyed by slug.
     */
    private void getLanguageList() {
        HttpRequester.request(this, new TranslateGetChannelAndLanguageListApi()
                .setUserUid(userUid), new HttpCallback<HttpData<List<TranslateGetChannelAndLanguageListApi.Response>>>(null) {
            @Override
            public void onSucceed(HttpData<List<TranslateGetChannelAndLanguageListApi.Response>> result) {
                List<TranslateModifyRvAdapter.Item> list = new ArrayList<>();
                if (result.getData() != null) {
                    // A probe holding only the wanted id is matched through Response.equals; which
                    // entry is found depends on how that equality is defined.
                    TranslateGetChannelAndLanguageListApi.Response compare = new TranslateGetChannelAndLanguageListApi.Response();
                    compare.setId(currentChannelId);
                    int index = result.getData().indexOf(compare);
                    // If no channel matches, the language list stays empty.
                    if (index >= 0) {
                        for (TranslateGetChannelAndLanguageListApi.Response.LangTableDTO res : result.getData().get(index).getLang_table()) {
                            list.add(new TranslateModifyRvAdapter.Item(res.getSlug(), res.getName()));
                        }
                    }
                }
                languageList = list;
                languageAdapter.setList(list);
            }

            @Override
            public void onFail(Exception e) {
                ToastHelper.showHighTextIfNotEmpty(e.getMessage());
            }
        });
    }

    /**
     * Same click rule as the channel adapter: a tap only marks the row as selected.
     */
    public final void initLanguageAdapter() {
        languageAdapter = new TranslateModifyRvAdapter(new ArrayList<>());
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                TranslateModifyRvAdapter.Item item = languageAdapter.getItemOrNull(i);
                if (item == null) return;
                languageAdapter.setSelectedItem(item);
            }
        });
    }

    /**
     * Receives the picked channel and language; in either mode one of the two is null.
     */
    public interface OnSelectListener {
        void onSelected(TranslateModifyRvAdapter.Item channel, TranslateModifyRvAdapter.Item language);
    }
}
