/*
 * Lists the users that the given user has blocked, sorted by each user's word, and lets them be
 * unblocked. start passes the owner's id as the "userUid" extra, which initView reads and every
 * request sends. onResume reloads the whole list from BlacklistApi. A row opens the contact detail
 * screen with the friend's id. The row's remove button posts BlacklistOperateApi with status false
 * and drops the row locally once the server accepts it.
 */
package com.garmevo.im.mine.activity;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.base.http.api.BlacklistOperateApi;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.api.BlacklistApi;
import com.garmevo.im.mine.databinding.ActivityBlackListBinding;
import com.hjq.http.listener.HttpCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.IntentFactory;
import unnamed.ToastHelper;

/**
 * The users the current user has blocked, by name; a row opens the user's profile, its button
 * unblocks him.
 */
public class BlackListActivity extends BaseActivity<ActivityBlackListBinding> {

    /**
     * Read from the intent in initView and sent as the owner of the list in both requests; it is
     * null when the extra is missing.
     */
    public String userUid;
    public BlackUserAdapter adapter;

    public static void start(Context context, String userUid) {
        Intent intent = new Intent(context, BlackListActivity.class);
        intent.putExtra("userUid", userUid);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        userUid = getIntent().getStringExtra("userUid");
        setTitle(getString(R.string.mine_blacklist));
        adapter = new BlackUserAdapter();
        // The empty view appears whenever the list has no rows, including when the server returns
        // no data.
        adapter.setEmptyView(R.layout.layout_empty_list);
        adapter.addChildClickViewIds(R.id.item_black_list_remove);
        // Only item_black_list_remove is registered as a child view, so any child click here is
        // the unblock button.
        adapter.setOnItemChildClickListener((a, view, position) -> unblock(adapter.getItem(position)));
        adapter.setOnItemClickListener((a, view, position) -> {
            // The profile screen is named by a string, and it receives the friend's id as
            // "userId".
            Intent intent = IntentFactory.create("com.garmevo.imsdk.contact.activity.ContactDetailActivity");
            intent.putExtra("userId", adapter.getItem(position).getFriendUserUID());
            startActivity(intent);
        });
        mBinding.blacklistRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.blacklistRv.setAdapter(adapter);
    }

    @Override
    public void onEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each return, since the profile can unblock a user too.
        loadBlacklist();
    }

    public void loadBlacklist() {
        HttpRequester.request(this, new BlacklistApi().setUserUid(userUid),
                new HttpCallback<HttpData<List<BlacklistApi.BlackUser>>>(null) {
                    @Override
                    public void onSucceed(HttpData<List<BlacklistApi.BlackUser>> result) {
                        // Null data is treated as an empty list. Copying the data gives the
                        // adapter its own list, separate from the response.
                        List<BlacklistApi.BlackUser> users = result.getData() == null
                                ? new ArrayList<>() : new ArrayList<>(result.getData());
                        for (BlacklistApi.BlackUser user : users) {
                            // generatePy runs on every user before the sort, which then compares
                            // getWord.
                            user.generatePy();
                        }
                        // String.valueOf turns a null word into "null", so the comparison never
                        // meets a null. For example, words "b", null and "a" sort as "a", "b",
                        // null, because "null" comes after "b".
                        Collections.sort(users, (a, b) -> String.valueOf(a.getWord()).compareTo(String.valueOf(b.getWord())));
                        adapter.setList(users);
                    }
                });
    }

    private void unblock(BlacklistApi.BlackUser user) {
        HttpRequester.request(this, new BlacklistOperateApi().setUserUid(userUid)
                        .setFriendUserUid(user.getFriendUserUID()).setStatus(false),
                new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        ToastHelper.showHigh(R.string.contact_detail_unblocked);
                        // Only this row object is removed; the list is fetched again only at the
                        // next onResume.
                        adapter.remove(user);
                    }
                });
    }

    /**
     * Each row shows the name from getNickNameOrRemark and the avatar, with the default avatar
     * while loading and on error.
     */
    public static class BlackUserAdapter extends BaseQuickAdapter<BlacklistApi.BlackUser, BaseViewHolder> {
        public BlackUserAdapter() {
            super(R.layout.item_black_list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, BlacklistApi.BlackUser item) {
            holder.setText(R.id.item_black_list_name, item.getNickNameOrRemark());
            ImageLoader.getInstance().loadUrl(item.getAvatar())
                    .placeholder(R.mipmap.default_avatar)
                    .error(R.mipmap.default_avatar)
                    .into(holder.getView(R.id.item_black_list_avatar));
        }
    }
}
