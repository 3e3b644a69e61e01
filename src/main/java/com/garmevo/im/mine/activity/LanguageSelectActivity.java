/*
 * Lists the languages by position and saves the one picked. Each row's type is its index in NAMES,
 * so position 0 is following the system and the rest follow the order of that array. The check
 * mark is on the row whose index equals the type read from MultiLanguageManager when the screen
 * opened. A pick saves the type, recreates every other open activity so it redraws, and finishes
 * this one.
 */
package com.garmevo.im.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.base.activity.BaseActivity;
import com.garmevo.im.mine.R;
import com.garmevo.im.mine.databinding.ActivityLanguageSelectBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.MultiLanguageManager;

/**
 * The app's language: follow the system (0) or one of the languages MultiLanguageManager knows
 * (1-21). A pick is saved and every open screen is shown again in it.
 */
public class LanguageSelectActivity extends BaseActivity<ActivityLanguageSelectBinding> {

    /**
     * Each name's index is the language type that gets saved. Inserting or reordering an entry
     * changes which language an already saved type means. The 22 entries give types 0 to 21.
     */
    private static final int[] NAMES = {
            R.string.mine_language_follow_system, R.string.mine_language_simplified_chinese,
            R.string.mine_language_traditional_chinese, R.string.mine_language_english,
            R.string.mine_language_russian, R.string.mine_language_arabia, R.string.mine_language_french,
            R.string.mine_language_gilgis, R.string.mine_language_uzbek, R.string.mine_language_persian,
            R.string.mine_language_hindi, R.string.mine_language_spanish, R.string.mine_language_turkish,
            R.string.mine_language_bengali, R.string.mine_language_indonesia,
            R.string.mine_language_portuguese, R.string.mine_language_vietnam, R.string.mine_language_korea,
            R.string.mine_language_czech, R.string.mine_language_german, R.string.mine_language_croatian,
            R.string.mine_language_swedish};

    public static void start(Context context) {
        context.startActivity(new Intent(context, LanguageSelectActivity.class));
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.mine_language));
        // The current type is read once; the check mark never moves after a pick, because the
        // screen finishes right away.
        int current = MultiLanguageManager.getInstance().getLanguageType();
        List<Integer> types = new ArrayList<>();
        // Types run from 0 to NAMES.length - 1, so a row's position and its type are equal.
        for (int i = 0; i < NAMES.length; i++) {
            types.add(i);
        }
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_language, types) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Integer type) {
                holder.setText(R.id.item_language_name_tv, NAMES[type]);
                holder.getView(R.id.item_language_check_iv).setVisibility(type == current ? View.VISIBLE : View.INVISIBLE);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> onLanguagePicked(types.get(position)));
        mBinding.languageRv.setLayoutManager(new LinearLayoutManager(this));
        mBinding.languageRv.setAdapter(adapter);
    }

    @Override
    public void onEvent() {
    }

    public final void onLanguagePicked(int type) {
        MultiLanguageManager.getInstance().saveLanguageType(getApplicationContext(), type);
        // This activity is left out of recreate because it finishes next; the others redraw in the
        // saved language.
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity != this) {
                activity.recreate();
            }
        }
        finish();
    }
}
