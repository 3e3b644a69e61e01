/*
 * Lists the user's friend lists from the local contact store and changes them through the server.
 * In manage mode it adds, renames, reorders and deletes. In select mode, started by
 * newSelectIntent, it moves one friend into the chosen list. Each server success updates the store
 * and asks the lists tab to refresh. The screen itself reloads whenever "updateSubsetList" is
 * posted on LiveDataBus. The adapter reports edits, drags and deletes back through the
 * SubsetListener methods.
 */
package com.garmevo.imsdk.contact.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.http.HttpData;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.adapter.SubsetManagerAdapter;
import com.garmevo.imsdk.contact.api.SubsetAddApi;
import com.garmevo.imsdk.contact.api.SubsetDeleteApi;
import com.garmevo.imsdk.contact.api.SubsetModifyApi;
import com.garmevo.imsdk.contact.api.SubsetUpdateContactApi;
import com.garmevo.imsdk.contact.databinding.ActivitySubsetManagerBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;
import com.garmevo.imsdk.contact.fragment.ContactTabSubsetFragment;
import com.garmevo.imsdk.contact.model.SubsetEntity;
import com.garmevo.imsdk.contact.pop.SubsetAddPopup;
import com.garmevo.imsdk.contact.pop.SubsetDeleteTipsPopup;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.XPopup;

import java.util.List;

import unnamed.AppSettings;
import unnamed.HttpRequester;
import unnamed.LiveDataBus;
import unnamed.ToastHelper;

/**
 * Management of the user's friend lists: add, rename (edit a row, the change is sent when it loses
 * focus), reorder by dragging and delete. Opened with a friend (newSelectIntent) it lists them to
 * choose the one he belongs to, marking his current one, and ends with RESULT_OK once he is moved.
 */
public class SubsetManagerActivity extends BaseActivity<ActivitySubsetManagerBinding>
        implements SubsetManagerAdapter.SubsetListener {

    public String userUid;
    /** the friend to move; null when managing the lists */
    public String friendUid;
    /**
     * Built in initView with the mode, the id of the list to mark, and this activity as its
     * listener.
     */
    public SubsetManagerAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubsetManagerActivity.class));
    }

    /**
     * Select mode is keyed on the "friendUid" extra; selectedUuid may be null when the friend is
     * in no list.
     */
    public static Intent newSelectIntent(Context context, String friendUid, String selectedUuid) {
        Intent intent = new Intent(context, SubsetManagerActivity.class);
        intent.putExtra("friendUid", friendUid);
        intent.putExtra("selectedUuid", selectedUuid);
        return intent;
    }

    @Override
    public void initView() {
        userUid = AppSettings.getInstance().getLoginInfo().getUserUID();
        friendUid = getIntent().getStringExtra("friendUid");
        // Manage mode exactly when no friend was passed; start() passes none.
        boolean editMode = friendUid == null;
        setTitle(getString(editMode ? R.string.contact_subset_manager_title : R.string.contact_subset_select_title));
        mBinding.tvAdd.setVisibility(editMode ? android.view.View.VISIBLE : android.view.View.GONE);
        adapter = new SubsetManagerAdapter(editMode, getIntent().getStringExtra("selectedUuid"), this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rv.setAdapter(adapter);
        if (!editMode) {
            // Rows are picked only in select mode; in manage mode rows are edited in place
            // instead.
            adapter.setOnItemClickListener((a, view, position) -> moveFriend(adapter.getItem(position)));
        }
        // Reloads on every post to this key while the screen is at least started; the posted value
        // is ignored.
        LiveDataBus.getInstance().with("updateSubsetList", String.class).observe(this, id -> loadSubsets());
        loadSubsets();
    }

    @Override
    public void onEvent() {
        click(mBinding.tvAdd, v -> new XPopup.Builder(this)
                .asCustom(new SubsetAddPopup(this).setConfirmListener(this::addSubset))
                .show());
    }

    public void loadSubsets() {
        // a name being typed is done (sent) first: the rows bound again would show the stored name
        // in its field and take its loss of focus for the user's edit
        mBinding.rv.clearFocus();
        // The list always comes from the store, so the server changes show up here only once they
        // are written to it.
        adapter.setList(ContactDaoManager.getInstance().getSubsets(userUid));
    }

    public void addSubset(String name) {
        HttpRequester.request(this, new SubsetAddApi().setUserUid(userUid).setUgName(name),
                new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // The sync stores the new list and posts updateSubsetList, which reloads
                        // this screen and the lists tab.
                        ContactTabSubsetFragment.syncSubsets(userUid);
                    }
                });
    }

    private void moveFriend(SubsetEntity subset) {
        HttpRequester.request(this, new SubsetUpdateContactApi().setUserUid(userUid)
                        .setUguUserUid(friendUid).setUguUgUuid(subset.getUgUuid()),
                new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // The friend's list id in the store is updated before the tabs are asked
                        // to refresh, so they read the new placement.
                        ContactDaoManager.getInstance().updateSubsetId(userUid, friendUid, subset.getUgUuid());
                        ContactTabSubsetFragment.requestSubsetListUpdate(userUid);
                        ToastHelper.showHigh(R.string.contact_subset_moved);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                });
    }

    @Override
    public void onEditDone(int position, SubsetEntity entity, EditText editText, String edittedName) {
        String old = entity.getUgName();
        // A blank name such as "   ", or the unchanged name, restores the old text without a
        // request. Otherwise the name is sent as typed; the trim is used only for the blank check.
        if (TextUtils.isEmpty(edittedName.trim()) || edittedName.equals(old)) {
            editText.setText(old);
            return;
        }
        HttpRequester.request(this, new SubsetModifyApi().setUserUid(userUid).setUgUuid(entity.getUgUuid())
                        .setUgName(edittedName),
                new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // The row's entity and the store take the new name only after the server
                        // accepts it.
                        entity.setUgName(edittedName);
                        ContactDaoManager.getInstance().updateSubsetName(userUid, entity.getUgUuid(), edittedName);
                        ContactTabSubsetFragment.requestSubsetListUpdate(userUid);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        // On failure the field reverts to the name it had, so the screen does not
                        // show an unsaved name.
                        editText.setText(old);
                    }
                });
    }

    @Override
    public void onEditFocus(int position, SubsetEntity entity, EditText editText) {
        // Puts the cursor after the existing text when a row gains focus.
        editText.setSelection(editText.getText().length());
    }

    @Override
    public void onMove(int fromPosition, SubsetEntity fromVo, int toPosition, SubsetEntity toVo,
                       boolean isFirst, boolean isLast) {
        // Each list takes its place in the new order; those whose place changed are sent.
        List<SubsetEntity> data = adapter.getData();
        // For example, with lists A, B and C at orders 0, 1 and 2, dragging C to the top gives C,
        // A, B. No list's order equals its new index, so three requests send orders 0, 1 and 2.
        for (int i = 0; i < data.size(); i++) {
            SubsetEntity entity = data.get(i);
            if (entity.getUgOrder() == i) {
                continue;
            }
            // A per-iteration copy, so each callback stores the index its own request sent.
            long order = i;
            HttpRequester.request(this, new SubsetModifyApi().setUserUid(userUid).setUgUuid(entity.getUgUuid())
                            .setUgOrder(order),
                    new HttpCallback<HttpData<Object>>(this) {
                        @Override
                        public void onSucceed(HttpData<Object> result) {
                            // Only a list whose request succeeds gets its new order in memory and
                            // in the store; a failed one keeps its old value.
                            entity.setUgOrder(order);
                            ContactDaoManager.getInstance().updateSubsetIndex(userUid, entity.getUgUuid(), order);
                            ContactTabSubsetFragment.requestSubsetListUpdate(userUid);
                        }
                    });
        }
        // Dragging ends as soon as the requests are sent, without waiting for their answers.
        adapter.setDragging(false);
    }

    @Override
    public void onDelete(int position, SubsetEntity entity) {
        // Deletion happens only after the tips popup is confirmed.
        new XPopup.Builder(this)
                .asCustom(new SubsetDeleteTipsPopup(this).setConfirmListener(() -> deleteSubset(entity)))
                .show();
    }

    public void deleteSubset(SubsetEntity entity) {
        HttpRequester.request(this, new SubsetDeleteApi().setUserUid(userUid).setUgUuid(entity.getUgUuid()),
                new HttpCallback<HttpData<Object>>(this) {
                    @Override
                    public void onSucceed(HttpData<Object> result) {
                        // The list's own record is removed first; updateAfterDeleteSubset then
                        // runs against the store with that list already gone.
                        ContactDaoManager.getInstance().deleteSubset(userUid, entity.getUgUuid());
                        ContactDaoManager.getInstance().updateAfterDeleteSubset(userUid, entity.getUgUuid());
                        ContactTabSubsetFragment.requestSubsetListUpdate(userUid);
                    }
                });
    }
}
