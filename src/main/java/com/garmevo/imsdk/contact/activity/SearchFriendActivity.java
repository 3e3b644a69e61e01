/*
 * Lets the signed-in user look up another user by user name, see the matches, and send a friend
 * request or open a match's contact details. Typing in the search field switches between the
 * user's own ID and QR block and the result list. The keyboard search action and the search icon
 * both call searchUser, which stops early when the name is the user's own. Otherwise it queries
 * the server and marks each match as already a friend or not using the local contact database. The
 * adapter and the callbacks share the searchResults list, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.garmevo.imsdk.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.http.listener.HttpCallback;
import com.blankj.utilcode.util.ClipboardUtils;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.activity.QrCodeActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.SendApplyApi;
import com.garmevo.base.http.model.LoginModel;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.adapter.SearchFriendAdapter;
import com.garmevo.imsdk.contact.api.SearchFriendApi;
import com.garmevo.imsdk.contact.api.SearchFriendApi.SearchResult;
import com.garmevo.imsdk.contact.databinding.ActivityContactSearchFriendBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;
import unnamed.MessageRepository;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

public class SearchFriendActivity extends BaseActivity<ActivityContactSearchFriendBinding> {

    private SearchFriendAdapter adapter;
    /**
     * The adapter is built over this same list instance, so results are refreshed by clearing it
     * and adding to it; reassigning the field would leave the adapter showing the old list.
     */
    private List<SearchFriendApi.SearchResult> searchResults = new ArrayList<>();
    private LoginModel currentUser;

    /**
     * Opens the screen with no extras; all state comes from the login info and user input.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, SearchFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.contact_search_add_friend));

        // The login info may be null; then the ID label is blank and the copy and QR handlers
        // return without doing anything.
        currentUser = AppSettings.getInstance().getLoginInfo();
        mBinding.tvUserId.setText(currentUser != null ? currentUser.getUserName() : "");

        adapter = new SearchFriendAdapter(R.layout.item_contact_friend_search,searchResults);
        mBinding.contactSearchFriendRv.setAdapter(adapter);

        mBinding.contactSearchFriendEdt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBinding.contactSearchFriendEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text hides the ID/QR block and shows the delete icon. Emptying the
                // field brings the block back and drops old results, but the not-exist and is-me
                // hints keep their current visibility.
                if(s.toString().length()>0){
                    mBinding.llCode.setVisibility(View.GONE);
                    mBinding.contactSearchFriendDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    mBinding.contactSearchFriendDeleteIv.setVisibility(View.INVISIBLE);
                    mBinding.llCode.setVisibility(View.VISIBLE);
                    searchResults.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.contactSearchFriendEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is accepted too, because an Enter key press reports that id instead of
                // the search action. The method returns true only when a search actually starts,
                // so blank or whitespace-only input falls through to default handling.
                if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_NULL)) {
                    String text = mBinding.contactSearchFriendEdt.getText().toString().trim();
                    if (!StringUtils.isEmpty(text)){
                        searchUser(text);
                        return true;
                    }
                }
                return false;
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The listener's adapter parameter hides the field of the same name, so the outer
                // adapter is named explicitly to fetch the tapped result.
                SearchResult item = SearchFriendActivity.this.adapter.getItem(position);
                if (view.getId() == R.id.item_contact_friend_search_add_tv){
                    sendFriendApply(item);
                } else if(view.getId() == R.id.contact_root){
                    ContactDetailActivity.start(SearchFriendActivity.this, item.getUserUID());
                }
            }
        });

    }

    @Override
    public void onEvent() {

        click(mBinding.searchIv,this::onSearchClick);
        click(mBinding.contactSearchFriendDeleteIv,this::clearInput);
        click(mBinding.tvUserId,this::copyUserName);
        click(mBinding.imgCode,this::showQrCode);
    }

    /**
     * Copies the user's own user name, the same text shown in the ID label.
     */
    private void copyUserName(View view) {
        if (currentUser == null) {
            return;
        }
        ClipboardUtils.copyText(currentUser.getUserName());
        ToastHelper.showHigh(R.string.copy_success);
    }

    /**
     * Opens the user's own personal QR code, built from their UID, nickname, avatar and user name.
     */
    private void showQrCode(View view) {
        if (currentUser == null) {
            return;
        }
        String userUid = currentUser.getUserUID();
        String nickname = currentUser.getNickname();
        String userName = currentUser.getUserName();
        QrCodeActivity.launchPersonal(this, userUid, nickname, currentUser.getAvatar(), userName);
    }

    private void onSearchClick(View view) {
        KeyboardUtils.hideSoftInput(this);
        String text = mBinding.contactSearchFriendEdt.getText().toString().trim();
        if (!StringUtils.isEmpty(text)){
            searchUser(text);
        }

    }

    /**
     * 清空EditText
     */
    private void clearInput(View view) {
        // Setting empty text also triggers afterTextChanged, which clears results and shows the ID
        // block. The lines below also hide both hint views, which that listener leaves alone.
        mBinding.contactSearchFriendEdt.setText("");
        mBinding.contactSearchFriendUserNotExistTv.setVisibility(View.GONE);
        mBinding.contactSearchFriendUserIsMeTv.setVisibility(View.GONE);
        searchResults.clear();
        adapter.notifyDataSetChanged();
        // 打开软键盘
        KeyboardUtils.showSoftInput();
    }

    private void searchUser(String userName){
        KeyboardUtils.hideSoftInput(mBinding.contactSearchFriendEdt);
        // Case is ignored: searching "ABC" while logged in as "abc" shows the is-me hint and sends
        // no request. The account here comes from MessageRepository, not from currentUser.
        if (userName.equalsIgnoreCase(MessageRepository.getInstance().getAccount().getUserName())){
            searchResults.clear();
            adapter.notifyDataSetChanged();
            mBinding.contactSearchFriendUserNotExistTv.setVisibility(View.GONE);
            mBinding.contactSearchFriendUserIsMeTv.setVisibility(View.VISIBLE);
            return;
        }
        HttpRequester.get(this, new SearchFriendApi()
                .setUserName(userName), new HttpCallback<HttpData<List<SearchFriendApi.SearchResult>>>(this){

            @Override
            public void onSucceed(HttpData<List<SearchFriendApi.SearchResult>> result) {
                searchResults.clear();
                mBinding.contactSearchFriendUserIsMeTv.setVisibility(View.GONE);
                if (result.getData() != null){
                    for (SearchResult sResult : result.getData()) {
                        // The added flag comes from a local database lookup keyed by the logged-in
                        // UID and the match's UID, so the list can show matches that are already
                        // friends. The login info is read again from AppSettings rather than from
                        // currentUser.
                        sResult.setAdded(ContactDaoManager.getInstance().hasFriend(AppSettings.getInstance().getLoginInfo().getUserUID(), sResult.getUserUID()));
                        searchResults.add(sResult);
                    }
                    // The not-exist hint shows when the server returns an empty list or null data.
                    if (!searchResults.isEmpty()){
                        mBinding.contactSearchFriendUserNotExistTv.setVisibility(View.GONE);
                    } else {
                        mBinding.contactSearchFriendUserNotExistTv.setVisibility(View.VISIBLE);
                    }
                } else {
                    mBinding.contactSearchFriendUserNotExistTv.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                mBinding.contactSearchFriendUserIsMeTv.setVisibility(View.GONE);
                // On failure the list is not cleared, so earlier results stay visible, and the
                // not-exist hint appears only if nothing was listed before.
                if (!searchResults.isEmpty()){
                    mBinding.contactSearchFriendUserNotExistTv.setVisibility(View.GONE);
                } else {
                    mBinding.contactSearchFriendUserNotExistTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void sendFriendApply(SearchResult searchResult) {
        // The request sends the user's own UID and the target's UID. The outcome is shown only as
        // a toast, and the result's added flag is not changed.
        HttpRequester.post(this, new SendApplyApi()
                .setUserUid(AppSettings.getInstance().getLoginInfo().getUserUID())
                .setFriendUserUid(searchResult.getUserUID()), new HttpCallback<HttpData<Boolean>>(this){
            @Override
            public void onSucceed(HttpData<Boolean> result) {
                // A null Boolean counts as failure and is checked before unboxing, which avoids a
                // NullPointerException.
                if (result.getData() != null && result.getData()){
                    // 申请添加好友成功
                    ToastHelper.showHigh(R.string.contact_apply_sent);
                } else {
                    // 申请好友失败
                    ToastHelper.showHigh(R.string.contact_send_add_friend_apply_fail);
                }
            }

        });
    }
}
