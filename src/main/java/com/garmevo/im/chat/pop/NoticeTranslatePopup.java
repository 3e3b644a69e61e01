/*
 * Drop-down popup that lets the user either pick one translation channel or tick several target
 * languages for the current channel, depending on the mode chosen at construction. onCreate wires
 * the adapter for that mode and starts one fetch of the channel list with its language tables. The
 * success callback turns the response into TranslateItem rows and replaces the adapter's data. A
 * channel pick is reported at once through onItemSelected and closes the popup, while language
 * ticks stay in the items and are gathered and sent through onSelectionCollected when the popup is
 * dismissed.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.internal.LinkedTreeMap;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.TranslateGetChannelAndLanguageListApi;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.TranslateModifyRvNoticeAdapter;
import com.garmevo.im.chat.adapter.TranslateModifyRvNoticeAdapter.TranslateItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.HttpRequester;
import unnamed.MessageRepository;
import unnamed.ToastHelper;

/**
 * 翻译配置界面（支持语言选择和频道切换）
 * <p>
 * <p>
 * 功能特性：
 * 1. 支持两种模式：语言选择模式（多选）和频道选择模式（单选）
 * 2. 关闭时收集选中的语言项
 */
public class NoticeTranslatePopup extends PartShadowPopupView {

    public Context context;
    public String channelId;
    /**
     * Fixed at construction; it decides which adapter, data source and fetch onCreate uses, and
     * whether onDismiss reports anything.
     */
    public boolean channelMode;
    public RecyclerView recyclerView;
    /**
     * Maps a language slug to a value; a slug counts as chosen only when its value is non-empty.
     * Null or an empty map sends the fetch down the branch that preselects English.
     */
    public LinkedTreeMap<String, String> selectedLanguages;

    // 适配器管理（根据模式使用不同适配器）
    public TranslateModifyRvNoticeAdapter languageAdapter;
    /**
     * Only the adapter for the active mode is created in onCreate, so the other one stays null.
     */
    public TranslateModifyRvNoticeAdapter channelAdapter;

    // 数据源
    public List<TranslateItem> channelItems = new CopyOnWriteArrayList<>();
    /**
     * Both lists start as CopyOnWriteArrayList but are replaced by plain ArrayLists once a fetch
     * succeeds; click handlers index into them by adapter position, so they must hold the same
     * rows as the adapter.
     */
    public List<TranslateItem> languageItems = new CopyOnWriteArrayList<>();

    // 回调监听
    public OnTranslateSelectListener selectListener;

    /**
     * 构造方法
     *
     * @param context          上下文
     * @param isChannelMode    是否为频道模式（true=频道选择，false=语言选择）
     * @param channelId        当前频道ID
     * @param selectedLanguage 已选语言（以语言代码为键）
     */
    public NoticeTranslatePopup(@NonNull Context context, boolean isChannelMode, String channelId, LinkedTreeMap<String, String> selectedLanguage) {
        super(context);
        this.context = context;
        this.channelMode = isChannelMode;
        this.channelId = channelId;
        this.selectedLanguages = selectedLanguage;

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_notice_translate_setting;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.rv);
        if (channelMode) {
            initChannelAdapter();
            recyclerView.setAdapter(channelAdapter);
            getChannelList();
        } else {
            initLanguageAdapter();
            recyclerView.setAdapter(languageAdapter);
            getLanguageList();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Only language mode reports here; the list passed on can be empty when nothing is ticked
        // or no data arrived.
        if (!channelMode && languageItems != null) {
            final List<TranslateItem> result = new ArrayList<>();
            languageItems.forEach(unit -> {
                if (unit.isSelected()) {
                    result.add(unit);
                }
            });
            if (selectListener != null) {
                selectListener.onSelectionCollected(result);
            }
        }


    }

    /**
     * 初始化频道选择适配器
     * - 单选模式
     * - 选中频道时触发通知并关闭
     */
    public final void initChannelAdapter() {
        channelAdapter = new TranslateModifyRvNoticeAdapter(true);
        channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Clearing every row first keeps exactly one channel selected; for example,
                // tapping position 2 while position 0 was selected leaves only position 2 marked.
                channelItems.forEach(unit -> unit.setSelected(false));
                channelItems.get(position).setSelected(true);
                channelAdapter.notifyDataSetChanged();
                if (selectListener != null)
                    selectListener.onItemSelected(channelItems.get(position));
                // The listener runs before dismiss, and onDismiss skips channel mode, so no second
                // report follows.
                dismiss();
            }
        });
    }

    /**
     * Becomes true once setChannelId has run; nothing else in this class reads or resets it.
     */
    public boolean channelSet;

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        this.channelSet = true;
        // Dropping the previous selection makes the reload take the no-selection branch, so
        // English, if the new channel offers it, is preselected and reported at once.
        this.selectedLanguages = null;
        // The success callback writes to languageAdapter, so initLanguageAdapter must already have
        // run, as it does in language mode.
        getLanguageList();
    }

    private void getLanguageList() {
        HttpRequester.request(this, new TranslateGetChannelAndLanguageListApi().setUserUid(MessageRepository.getInstance().getCurrentUser().getUid()), new HttpCallback<HttpData<List<TranslateGetChannelAndLanguageListApi.Response>>>(null) {

            @Override
            public void onSucceed(HttpData<List<TranslateGetChannelAndLanguageListApi.Response>> result) {
                List<TranslateItem> items = new ArrayList<>();
                if (result.getData() != null) {
                    TranslateGetChannelAndLanguageListApi.Response tempData = new TranslateGetChannelAndLanguageListApi.Response();
                    tempData.setId(channelId);
                    // The probe Response carries only channelId, so finding the channel rests on
                    // how Response defines equality; when nothing matches, the language list ends
                    // up empty.
                    int currentIndex = result.getData().indexOf(tempData);
                    if (currentIndex >= 0) {
                        for (TranslateGetChannelAndLanguageListApi.Response.LangTableDTO langTable : result.getData().get(currentIndex).getLang_table()) {
                            // With a prior selection, each language is ticked when its slug maps
                            // to a non-empty value; for example, a selection of {fr: French} over
                            // a table of en, fr, de ticks only fr.
                            if (!(selectedLanguages == null || selectedLanguages.size() == 0)) {
                                if (!TextUtils.isEmpty(selectedLanguages.get(langTable.getSlug()))) {
                                    items.add(new TranslateItem(langTable.getSlug(), langTable.getName(), true));
                                } else {
                                    items.add(new TranslateItem(langTable.getSlug(), langTable.getName()));
                                }
                            } else {
                                // With no prior selection, English is ticked and reported
                                // immediately as a one-item list, before the adapter receives the
                                // rows.
                                if ("en".equals(langTable.getSlug())) {
                                    TranslateItem item = new TranslateItem(langTable.getSlug(), langTable.getName(), true);
                                    items.add(item);
                                    List<TranslateItem> tempList = new ArrayList<>();
                                    tempList.add(item);
                                    if (selectListener != null) {
                                        selectListener.onSelectionCollected(tempList);
                                    }
                                } else {
                                    items.add(new TranslateItem(langTable.getSlug(), langTable.getName()));
                                }
                            }
                        }
                    }
                }
                // The list reference is swapped rather than refilled, keeping click positions and
                // onDismiss in step with what the adapter shows.
                languageItems = items;
                languageAdapter.setList(items);
            }

            @Override
            public void onFail(Exception e) {
                // A failed fetch leaves the previous items and adapter data untouched.
                ToastHelper.showHighTextIfNotEmpty(e.getMessage());
            }
        });
    }

    /**
     * 初始化语言选择适配器
     * - 多选模式
     * - 最大选择数量限制
     */
    public final void initLanguageAdapter() {
        languageAdapter = new TranslateModifyRvNoticeAdapter(false);
        languageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 最大选择限制
                final int maxSelect = 15;

                // 统计当前已选数量
                AtomicInteger selectedCount = new AtomicInteger();
                // Counting happens on every tap before deciding: with 15 rows ticked, tapping an
                // unticked row shows the limit toast and changes nothing, while tapping a ticked
                // row still unticks it.
                languageItems.forEach(unit -> {
                    if (unit.isSelected()) {
                        selectedCount.set(selectedCount.get() + 1);
                    }
                });
                // 英语不可取消或切换
                if (!"en".equals(languageItems.get(position).getSlug())) {
                    // 处理选择逻辑
                    if (languageItems.get(position).isSelected()) {
                        // Reached only for rows other than English; English rows ignore taps, so a
                        // preselected English choice cannot be unticked.
                        languageItems.get(position).setSelected(false);
                    } else {
                        if (selectedCount.get() < maxSelect) {
                            languageItems.get(position).setSelected(true);
                        } else {
                            ToastHelper.showHighTextIfNotEmpty(getContext().getString(com.garmevo.im.chat.R.string.chat_notice_select_language_max));
                        }
                    }
                }
                languageAdapter.notifyItemChanged(position);
            }
        });
    }

    private void getChannelList() {
        HttpRequester.request(this, new TranslateGetChannelAndLanguageListApi().setUserUid(MessageRepository.getInstance().getCurrentUser().getUid()), new HttpCallback<HttpData<List<TranslateGetChannelAndLanguageListApi.Response>>>(null) {

            @Override
            public void onSucceed(HttpData<List<TranslateGetChannelAndLanguageListApi.Response>> result) {
                List<TranslateItem> items = new ArrayList<>();
                if (result.getData() != null) {
                    for (TranslateGetChannelAndLanguageListApi.Response response : result.getData()) {
                        // Rows whose id equals channelId are marked selected; all others are added
                        // unselected, in server order.
                        if (response.getId().equals(channelId)) {
                            items.add(new TranslateItem(response.getId(), response.getName(), true));
                            continue;
                        }
                        items.add(new TranslateItem(response.getId(), response.getName()));
                    }
                }
                channelItems = items;
                channelAdapter.setList(items);
            }

            @Override
            public void onFail(Exception e) {
                ToastHelper.showHighTextIfNotEmpty(e.getMessage());
            }
        });
    }

    public void setOnClickListener(OnTranslateSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * 翻译配置回调接口
     */
    public interface OnTranslateSelectListener {
        // 收集到选中的项
        void onSelectionCollected(List<TranslateItem> selectItems);

        // 频道选中后的回调
        void onItemSelected(TranslateItem selectedItem);
    }
}
