/*
 * Bottom sheet that searches stickers by name through a paged server request and hands the chosen
 * sticker back to a StickerSearchListener. onCreate binds the views and wires the search triggers:
 * the keyboard search action or Enter resets to page one and then either clears the list for an
 * empty box or calls searchStickers, while load-more at the bottom fetches the next page with the
 * same key. Each reply fills the grid adapter, may advance pageNumber, and calls
 * updateViewVisibility, which switches between the no-search hint, the result list and the more
 * button. A tap selects a sticker and closes the sheet, and a long press opens a save prompt above
 * the item. show replaces the keyboard handling so the sheet slides up by the keyboard height,
 * capped at half the screen, and slides back down when the keyboard closes.
 */
package com.garmevo.im.chat.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.HttpExceptionHandler;
import com.garmevo.base.view.custom.xdivider.builder.XGridBuilder;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.adapter.FrgStickersMallFeaturedRvAdapter;
import com.garmevo.im.chat.api.StickersSearchListApi;
import com.garmevo.im.chat.bean.StickersBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import unnamed.HttpRequester;

public class MessageStickersSearchPopup extends BottomPopupView {


    /**
     * Records per request; together with pageNumber it sets pageStart, e.g. page 3 starts at 30 *
     * 2 = 60.
     */
    public int pageSize = 30;
    /**
     * Next page to request, counted from 1; each new search and each dismiss reset it to 1, and it
     * advances only after a reply that was not the last page.
     */
    public int pageNumber = 1;
    /**
     * Backs the four-column result grid; page 1 replaces its data and later pages append to it.
     */
    public FrgStickersMallFeaturedRvAdapter adapter = new FrgStickersMallFeaturedRvAdapter();

    public String userUid;
    public String ownerName;
    public SmartRefreshLayout refreshLayout;
    public EditText searchEdit;
    public StickerSearchListener listener;
    public RecyclerView recyclerView;
    /**
     * Key of the current search; empty means no search, which updateViewVisibility shows as the
     * hint state, and replies whose key differs from it are dropped.
     */
    public String searchKey;
    public View moreButton;

    public View noSearchArea;
    public View noSearchIcon;
    public View noSearchText;


    public MessageStickersSearchPopup(@NonNull Context context,
                                      String userUid,
                                      String ownerName,
                                      StickerSearchListener listener) {
        super(context);
        this.userUid = userUid;
        this.ownerName = ownerName;
        this.listener = listener;

        // Starting with an empty key makes the first updateViewVisibility in onCreate show the
        // no-search hint and hide the list.
        this.searchKey = "";
        this.pageNumber = 1;
    }

    public final void setupRecyclerView() {
        // The adapter shows this view whenever its list is empty, e.g. after a search that found
        // nothing.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_list, null);
        adapter.setEmptyView(emptyView);


        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        recyclerView.addItemDecoration(new XGridBuilder(getContext())
                                 .setHLineSpacing(20f)
                                 .setVLineSpacing(16f)
                .build());
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                StickersBean item = MessageStickersSearchPopup.this.adapter.getItemOrNull(position);
                if (item == null) {
                    return;
                }


                if (listener == null) {
                    return;
                }

                // The id is copied into the sticker key before the item leaves this popup; with no
                // listener the tap does nothing and the sheet stays open.
                item.setStickersKey(item.getId());
                listener.onStickerSelected(item);
                dismiss();
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                StickersBean item = MessageStickersSearchPopup.this.adapter.getItemOrNull(position);
                if (item == null) {
                    // Returning true consumes the long press so the ordinary click handler does
                    // not also select the item.
                    return true;
                }

                showSaveConfirm(view, item);
                return true;
            }
        });
    }

    public final void showSaveConfirm(View view, StickersBean item) {
        // The confirm popup needs a host activity; without one the long press is ignored.
        if (getActivity() == null) {
            return;
        }

        StickersConfirmPopup stickersConfirmPopup = new StickersConfirmPopup(getActivity(),
                StringUtils.getString(R.string.chat_stickers_save),
                false);
        stickersConfirmPopup.setOnConfirmClickListener(new StickersConfirmPopup.StickersActionListener() {
            @Override
            public void onReadOnlyClick() {

            }

            @Override
            public void onConfirmClick() {
                if (listener == null) {
                    return;
                }

                // Same key copy as on tap, but saving leaves the search sheet open.
                item.setStickersKey(item.getId());
                listener.onStickerSave(item);
            }
        });

        // The prompt is anchored to the long-pressed cell and opened above it, and it is destroyed
        // on dismiss, so each long press builds a new one.
        new XPopup.Builder(getActivity())
                .isDestroyOnDismiss(true)
                .atView(view)
                .hasShadowBg(true)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .popupPosition(PopupPosition.Top)
                .asCustom(stickersConfirmPopup)
                .show();
    }

    @Override
    public BasePopupView show() {
        super.show();
        // Posting to the content view defers the keyboard setup to a later pass of the main
        // thread, after super.show has started showing the popup.
        getActivity().getWindow().getDecorView().findViewById(android.R.id.content).post(new Runnable() {
            @Override
            public void run() {
                // Any keyboard listener already registered for this popup on the host window is
                // removed first, so only the handler below reacts to keyboard changes.
                KeyboardUtils.removeLayoutChangeListener(getHostWindow(), MessageStickersSearchPopup.this);

                KeyboardUtils.registerSoftInputChangedListener(getHostWindow(), MessageStickersSearchPopup.this,
                        new KeyboardUtils.OnSoftInputChangedListener() {
                            @Override
                            public void onSoftInputChanged(int height) {
                                onKeyboardHeightChange(height);

                                if (popupInfo!=null && popupInfo.xPopupCallback!=null){
                                    popupInfo.xPopupCallback.onKeyBoardStateChanged(MessageStickersSearchPopup.this,height);
                                }

                                // A height of 0 means the keyboard closed, so the sheet animates
                                // back to its resting place; any other height lifts it by that
                                // amount, and hasMoveUp records which state applies.
                                if (height == 0) {
                                    post(new Runnable() {
                                        @Override
                                        public void run() {
                                            animateContentIn(MessageStickersSearchPopup.this);
                                        }
                                    });
                                    hasMoveUp = false;
                                } else {
                                    moveUpForKeyboard(height, MessageStickersSearchPopup.this);
                                    hasMoveUp = true;
                                }

                            }
                        });

            }
        });
        return this;
    }

    public void animateContentIn(BasePopupView basePopupView) {
        // Takes the smaller of the container's laid-out height and the inner view's measured
        // height, e.g. 900 and 700 give 700; contentHeight then keeps the largest value seen, so
        // the sheet does not shrink between keyboard changes.
        int mContentHeight = basePopupView.getPopupContentView().getHeight();
        if (basePopupView.getPopupImplView() != null) {
            int mContentHeight2 = basePopupView.getPopupImplView().getMeasuredHeight();
            mContentHeight = Math.min(mContentHeight, mContentHeight2);
        }

        this.contentHeight = Math.max(this.contentHeight, mContentHeight);
        // Restores the normal maximum height, lifting the half-screen cap from
        // applyKeyboardOffset, before sliding back to translation 0 over 100 ms.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(),
                getMaxWidth(), getMaxHeight(),
                getPopupWidth(), contentHeight,
                null);
        basePopupView.getPopupContentView()
                .animate()
                .translationY(0)
                .setInterpolator(new LinearInterpolator())
                .setDuration(100)
                .start();
    }

    /**
     * Largest content height recorded by animateContentIn or applyKeyboardOffset; dismiss reuses
     * it.
     */
    public int contentHeight = 0;
    /**
     * Latest keyboard height; the posted runnable reads this field when it runs, so several quick
     * changes all apply the newest height.
     */
    public int moveUpHeight = 0;

    public void moveUpForKeyboard(int height, BasePopupView basePopupView) {
        this.moveUpHeight = height;
        basePopupView.post(new Runnable() {
            @Override
            public void run() {
                applyKeyboardOffset(MessageStickersSearchPopup.this.moveUpHeight, basePopupView);
            }
        });
    }

    public final void applyKeyboardOffset(int height, BasePopupView basePopupView) {
        // Does nothing unless the popup was configured to move up for the keyboard.
        if (basePopupView.popupInfo != null && basePopupView.popupInfo.isMoveUpToKeyboard) {
            int mContentHeight = basePopupView.getPopupContentView().getHeight();


            if (basePopupView.getPopupImplView() != null) {
                int mContentHeight2 = basePopupView.getPopupImplView().getMeasuredHeight();
                mContentHeight = Math.min(mContentHeight, mContentHeight2);
            }

            contentHeight = Math.max(contentHeight, mContentHeight);
            // While the keyboard is open the sheet is capped at half the screen, e.g. 1000 px on a
            // 2000 px screen, then slid up by the full keyboard height over 180 ms.
            XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(),
                    getMaxWidth(), (int) (ScreenUtils.getScreenHeight() * 0.5),
                    getPopupWidth(),
                    contentHeight,
                    null);

            basePopupView.getPopupContentView()
                    .animate()
                    .translationY(-height)
                    .setDuration(180)
                    .setInterpolator(new LinearOutSlowInInterpolator())
                    .start();

        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_message_stickers_search;
    }


    @Override
    public void onDismiss() {
        super.onDismiss();
        // Clearing the key and the page makes the next search on a reopened sheet start from page
        // one.
        this.searchKey = "";
        this.pageNumber = 1;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Reapplies the size with the normal maximum height and the recorded contentHeight,
        // dropping the half-screen cap that applyKeyboardOffset may have set.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(),
                getMaxWidth(), getMaxHeight(),
                getPopupWidth(),
                contentHeight,
                null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        moreButton = findViewById(R.id.bt_more);
        noSearchArea = findViewById(R.id.area_no_search);
        noSearchIcon = findViewById(R.id.iv_no_search);
        noSearchText = findViewById(R.id.tv_no_search);

        refreshLayout = findViewById(R.id.srl);
        // Pull-down refresh is off, so only load-more at the bottom runs, and it repeats the
        // current key at the stored pageNumber.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                searchStickers(searchKey);
            }
        });


        searchEdit = findViewById(R.id.et_search);
        recyclerView = findViewById(R.id.rv);

        moreButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The more button reports a cancel first, then closes the sheet.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The IME search action and a hardware Enter press run the same steps: return to
                // page one, clear the no-more-data flag, then either search or, for an empty box,
                // empty the list and show the hint.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNumber = 1;
                    refreshLayout.resetNoMoreData();

                    Editable editable = searchEdit.getEditableText();
                    if (editable.length() == 0) {
                        searchKey = "";
                        adapter.setList(new ArrayList<>());
                        updateViewVisibility();
                    } else {
                        searchKey = editable.toString().toString();
                        searchStickers(searchKey);
                    }


                    KeyboardUtils.hideSoftInput(MessageStickersSearchPopup.this);
                }
                // Returning false also leaves the event to the default handling.
                return false;
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Action 0 is KeyEvent.ACTION_DOWN, so only the key press triggers a search and
                // the release does not.
                if (KeyEvent.KEYCODE_ENTER == keyCode && keyEvent.getAction() == 0) {
                    pageNumber = 1;
                    refreshLayout.resetNoMoreData();

                    Editable editable = searchEdit.getEditableText();
                    if (editable.length() == 0) {
                        searchKey = "";
                        adapter.setList(new ArrayList<>());
                        updateViewVisibility();
                    } else {
                        searchKey = editable.toString().toString();
                        searchStickers(searchKey);
                    }

                    KeyboardUtils.hideSoftInput(MessageStickersSearchPopup.this);
                }
                return false;
            }
        });

        setupRecyclerView();
        updateViewVisibility();
    }

    /**
     * Three states: with no key the hint and the more button show and the list is hidden; a key
     * with no results shows the list, with its empty view, and the more button; a key with results
     * shows only the list.
     */
    public final void updateViewVisibility() {
        // The more button stays visible until a search has results
        this.moreButton.setVisibility(TextUtils.isEmpty(this.searchKey) || adapter.getData().isEmpty() ?
                VISIBLE : GONE);

        this.noSearchIcon.setVisibility(TextUtils.isEmpty(this.searchKey) ? VISIBLE : GONE);
        this.noSearchText.setVisibility(TextUtils.isEmpty(this.searchKey) ? VISIBLE : GONE);

        this.refreshLayout.setVisibility(TextUtils.isEmpty(this.searchKey) ? GONE : VISIBLE);
    }

    /**
     * Callbacks the sheet makes: selection on tap, save after the long-press prompt is confirmed,
     * and cancel from the more button.
     */
    public interface StickerSearchListener {
        void onStickerSelected(StickersBean item);

        void onStickerSave(StickersBean item);

        void onCancel();
    }


    public final void searchStickers(String stickersKey) {
        StickersSearchListApi api = new StickersSearchListApi()
                .setUserUid(this.userUid)
                .setName(stickersKey)
                .setPageNumber(pageNumber)
                .setPageSize(pageSize)
                .setPageStart(pageSize * (pageNumber - 1));
        // Page and key are captured here so the reply can be checked against the state that is
        // current when it arrives.
        final int requestPage = pageNumber;
        final String requestKey = stickersKey;
        HttpRequester.request(MessageStickersSearchPopup.this, api,
                new HttpCallback<HttpData<StickersSearchListApi.Response>>(null) {
                    @Override
                    public void onSucceed(HttpData<StickersSearchListApi.Response> result) {
                        // A reply for an earlier page or key is ignored.
                        if (requestPage != pageNumber || !TextUtils.equals(requestKey, searchKey)) {
                            return;
                        }
                        // A reply without data or records ends loading and leaves the list and
                        // pageNumber unchanged.
                        if (result.getData() == null
                            || result.getData().getRecords() == null) {
                            refreshLayout.finishLoadMore();
                            updateViewVisibility();
                            return;
                        }

                        // Page 1 replaces the list, which drops results from a previous key; later
                        // pages append.
                        if (pageNumber == 1) {
                            adapter.setList(result.getData().getRecords());
                        } else {
                            adapter.addData(result.getData().getRecords());
                        }


                        // Example with 30 per page and a total of 45: page 1 gives 30 < 45, so
                        // pageNumber becomes 2 and more can load; page 2 gives 60 >= 45, so
                        // load-more is closed and pageNumber stays 2.
                        if (pageNumber * pageSize >= result.getData().getTotal()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            updateViewVisibility();
                            return;
                        }

                        pageNumber++;
                        refreshLayout.finishLoadMore();
                        updateViewVisibility();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the page is not advanced, so the next load-more asks for the
                        // same page again.
                        HttpExceptionHandler.resolveException(e);
                        refreshLayout.finishLoadMore();
                        updateViewVisibility();
                    }
                });
    }
}
