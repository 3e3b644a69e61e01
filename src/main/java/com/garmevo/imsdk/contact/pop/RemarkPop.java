/*
 * A bottom sheet for editing a friend's remark and description and saving them to the server.
 * onCreate binds the layout, fills both fields with the constructor values, and keeps a live
 * character counter under each one, while the remark watcher also removes single quotes. The
 * finish button calls submitRemark, which sends both texts through UpdateRemarkApi. Only after the
 * server reports success does it write the same texts to ContactDaoManager, post the friend uid on
 * the "updateFriendList" LiveDataBus channel, and close the sheet. The view fields are null until
 * onCreate runs, so submitRemark depends on onCreate having run first.
 */
package com.garmevo.imsdk.contact.pop;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.core.BottomPopupView;
import com.garmevo.base.http.HttpData;
import com.garmevo.imsdk.contact.R;
import com.garmevo.imsdk.contact.api.UpdateRemarkApi;
import com.garmevo.imsdk.contact.databinding.PopSetRemarkBinding;
import com.garmevo.imsdk.contact.db.ContactDaoManager;

import unnamed.AppSettings;
import unnamed.LiveDataBus;
import unnamed.HttpRequester;
import unnamed.ToastHelper;

public class RemarkPop extends BottomPopupView {
    /**
     * Assigned from the view binding in onCreate and null before it.
     */
    public TextView cancelBtn,remarkNumText,desNumText,finishText;
    public EditText remarkEdit,desEdit;
    /**
     * initialRemark and initialDesc are read only once, in onCreate, to prefill the fields; later
     * edits live in the EditTexts, not here.
     */
    public String friendUid,initialRemark,initialDesc;

    public RemarkPop(Context context, String remark, String descRemark, String friendUid) {
        super(context);
        this.initialRemark = remark;
        this.initialDesc = descRemark;
        this.friendUid = friendUid;
    }

    /**
     * Leaves friendUid and both initial texts null, so the fields open empty with counters at 0.
     */
    public RemarkPop(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_set_remark;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PopSetRemarkBinding binding = PopSetRemarkBinding.bind(getPopupImplView());
        cancelBtn = binding.cancelBtn;
        remarkNumText = binding.remarkInputNumTv;
        desNumText = binding.desInputNumTv;
        finishText = binding.contactSetRemarksFinishTv;
        remarkEdit = binding.contactSetRemarksEdt;
        desEdit = binding.contactSetRemarksDesEdt;

        // TextUtils.isEmpty also covers null, so a missing remark gives length 0 instead of a
        // NullPointerException. A remark like "Tom" puts the caret at 3 and shows 3 in the
        // counter.
        int remarkLen = TextUtils.isEmpty(initialRemark) ? 0 : initialRemark.length();
        remarkEdit.setText(initialRemark);
        remarkEdit.setSelection(remarkLen);
        remarkNumText.setText(getContext().getString(R.string.contact_remark_num_template, String.valueOf(remarkLen)));

        desEdit.setText(initialDesc);
        int desesLen = TextUtils.isEmpty(initialDesc) ? 0 : initialDesc.length();
        desEdit.setSelection(desesLen);
        desNumText.setText(getContext().getString(R.string.contact_des_num_template, String.valueOf(desesLen)));

        // Single quotes are not allowed in the remark and are stripped as they are typed
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // start to start+count is only the text this edit inserted; pasting "a'b" at
                // position 2 gives start=2 and count=3. A pure deletion has count 0, gives an
                // empty string and skips the check.
                String text = s.subSequence(start,count + start).toString();
                if(!TextUtils.isEmpty(text)){
                    if(text.contains("'")){
                        // Replaces the whole text and moves the caret to the end, because removing
                        // characters makes the old cursor position invalid.
                        String remark = s.toString().replaceAll("'","");
                        remarkEdit.setText(remark);
                        remarkEdit.setSelection(remarkEdit.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Second pass on the Editable itself, so the counter below is computed from the
                // text after stripping; "ab'c" becomes "abc" and the counter shows 3.
                if(s.toString().contains("'")){
                    String remark = s.toString().replaceAll("'","");
                    s = s.replace(0,s.length(),remark);
                }
                remarkNumText.setText(getContext().getString(R.string.contact_remark_num_template, String.valueOf(s.length())));
            }
        });
        desEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // The description gets no character filtering, only the counter update below.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                desNumText.setText(getContext().getString(R.string.contact_des_num_template, String.valueOf(s.length())));
            }
        });

        cancelBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        finishText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRemark();
            }
        });
    }

    /**
     * Reads the fields at click time, and the same two strings are later written locally, so the
     * local store matches exactly what was sent.
     */
    public final void submitRemark(){
        String remarkStr = remarkEdit.getText().toString();
        String desStr = desEdit.getText().toString();
        HttpRequester.send(this,
                new UpdateRemarkApi()
                        .setRemark(remarkStr)
                        .setDescRemark(desStr)
                        .setFriendUserUid(friendUid)
                        .setUserUid(AppSettings.getInstance().getUserInfo().getUserUid()),
                new HttpCallback<HttpData<String>>(null){

                    @Override
                    public void onSucceed(HttpData<String> data) {
                        ToastHelper.showHigh(R.string.contact_update_remark_success);
                        // The local contact row is keyed by the current user's uid plus the friend
                        // uid and is updated only after server success.
                        ContactDaoManager.getInstance().updateRemark(AppSettings.getInstance().getUserInfo().getUserUid(),friendUid,remarkStr,desStr);
                        // Posts the friend uid so observers of "updateFriendList" know which
                        // friend changed.
                        LiveDataBus.getInstance().with("updateFriendList").setValue(friendUid);
                        RemarkPop.this.dismiss();
                    }

                    @Override
                    public void onFail(Exception e) {
                        // On failure the sheet stays open with the edits intact, so the user can
                        // tap finish again.
                        ToastHelper.showHigh(R.string.contact_update_remark_fail);
                    }
                }
        );
    }

}
