/*
 * Lists the boot connection errors handed to it as a JSON array in the "info" intent extra, one
 * adapter row per BootErrorInfo.
 */
package com.garmevo.login.activity;

import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.login.R;
import com.garmevo.login.adapter.BootConnectErrorAdapter;
import com.garmevo.login.databinding.ActivityUrlCheckBinding;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.ImLogger;

public class UrlCheckActivity extends BaseActivity<ActivityUrlCheckBinding> {
    /**
     * Stays an empty list when the info extra is absent or parsing fails, because the assignment
     * below happens only after fromJson returns.
     */
    public List<BootErrorInfo> errorList=new ArrayList<>();
    public BootConnectErrorAdapter errorAdapter;

    @Override
    public void initView() {
        setTitle(getString(R.string.boot_im_connect_title));

        errorAdapter=new BootConnectErrorAdapter();
        mBinding.recView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recView.setAdapter(errorAdapter);
        mBinding.recView.setNestedScrollingEnabled(false);

        try {
            Intent intent=getIntent();
            String info=intent.getStringExtra("info");
            if (!TextUtils.isEmpty(info)){
                Gson gson=new Gson();
                // A TypeToken is needed because List.class alone loses the element type, and Gson
                // would then build generic maps instead of BootErrorInfo objects.
                Type type = new TypeToken<List<BootErrorInfo>>(){}.getType();
                errorList=gson.fromJson(info, type);
                errorAdapter.setList(errorList);
            }
        } catch (Exception e) {
            // Malformed JSON is only logged, and the screen still opens with an empty list.
            ImLogger.error(e.getMessage());
        }
    }

    @Override
    public void onEvent() {

    }
}
