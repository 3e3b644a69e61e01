/*
 * Lists area codes and hands the tapped one back to the caller. Each row is a two-element String
 * array from CountryCodeUtil, with the country name at index 0 and its code at index 1. Tapping a
 * row puts that code into the result Intent and closes the screen.
 */
package com.garmevo.login.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ActivityCountryCodeBinding;

import unnamed.CountryCodeUtil;

/**
 * Area code picker: returns RESULT_OK with the picked code in the extra "show", e.g. "+86".
 */
public class CountryCodeActivity extends BaseActivity<ActivityCountryCodeBinding> {

    @Override
    public void initView() {
        setTitle(getString(R.string.login_area_code));
        BaseQuickAdapter<String[], BaseViewHolder> adapter = new BaseQuickAdapter<String[], BaseViewHolder>(R.layout.item_country_code) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String[] item) {
                holder.setText(R.id.item_country_name_tv, item[0]);
                holder.setText(R.id.item_country_code_tv, item[1]);
            }
        };
        adapter.setList(CountryCodeUtil.getCountries());
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent data = new Intent();
            // Reads the adapter's current data by position, so the returned code matches the
            // tapped row. RegisterWithModeActivity reads this same "show" extra.
            data.putExtra("show", adapter.getData().get(position)[1]);
            setResult(Activity.RESULT_OK, data);
            finish();
        });
        mBinding.countryCodeRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.countryCodeRv.setAdapter(adapter);
    }

    /**
     * All click handling is set in initView, so nothing is wired here.
     */
    @Override
    public void onEvent() {
    }
}
