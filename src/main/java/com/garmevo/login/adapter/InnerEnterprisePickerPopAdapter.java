/*
 * Binds each enterprise name into the item_select row through ItemSelectBinding, and styles the
 * row by comparing the name with the selection given at construction.
 */
package com.garmevo.login.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garmevo.login.R;
import com.garmevo.login.databinding.ItemSelectBinding;

/**
 * The enterprises of the picker; the one in use is shown bold in the link colour.
 */
public class InnerEnterprisePickerPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Name to highlight, fixed for the adapter's life; a null value matches no row.
     */
    private final String selected;

    public InnerEnterprisePickerPopAdapter(String selected) {
        super(R.layout.item_select);
        this.selected = selected;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        // The binding's root is the TextView itself, so there is no child view to look up.
        TextView view = ItemSelectBinding.bind(holder.itemView).getRoot();
        view.setText(item);
        // A null item is never current, even when selected is null as well.
        boolean current = item != null && item.equals(selected);
        view.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Colours are opaque ARGB ints. Typeface and colour are both set on every bind, so a
        // recycled row does not keep a previous row's bold style.
        view.setTextColor(current ? 0xFF4791FF : 0xFF333333);
    }
}
