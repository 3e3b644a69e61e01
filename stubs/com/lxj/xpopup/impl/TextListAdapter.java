/* Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members the app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * The rows of the list popups: a text (and an icon) per item, from the item layout given (its
 * views with the ids tv_text and iv_image) or a plain text row; a tap reports the item.
 */
class TextListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    interface OnItemChosen {
        void onChosen(int position, String text);
    }

    private final String[] data;
    private final int[] iconIds;
    private final int itemLayoutId;
    private final int checkedPosition;
    private final boolean darkTheme;
    private final OnItemChosen chosen;

    TextListAdapter(String[] data, int[] iconIds, int itemLayoutId, int checkedPosition, boolean darkTheme,
            OnItemChosen chosen) {
        this.data = data != null ? data : new String[0];
        this.iconIds = iconIds;
        this.itemLayoutId = itemLayoutId;
        this.checkedPosition = checkedPosition;
        this.darkTheme = darkTheme;
        this.chosen = chosen;
    }

    private static int id(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item;
        if (itemLayoutId != 0) {
            item = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        } else {
            TextView text = new TextView(parent.getContext());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                    parent.getResources().getDisplayMetrics());
            text.setPadding(padding, padding, padding, padding);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            item = text;
        }
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        Context context = item.getContext();
        TextView text = item instanceof TextView ? (TextView) item : item.findViewById(id(context, "tv_text"));
        if (text != null) {
            text.setText(data[position]);
            if (itemLayoutId == 0) {
                text.setTextColor(darkTheme ? 0xFFEEEEEE : 0xFF222222);
                text.setSelected(position == checkedPosition);
            }
        }
        ImageView icon = item instanceof TextView ? null : item.findViewById(id(context, "iv_image"));
        if (icon != null) {
            if (iconIds != null && position < iconIds.length) {
                icon.setVisibility(View.VISIBLE);
                icon.setImageResource(iconIds[position]);
            } else {
                icon.setVisibility(View.GONE);
            }
        }
        item.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                chosen.onChosen(at, data[at]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.length;
    }

    static void select(OnSelectListener listener, int position, String text) {
        if (listener != null) {
            listener.onSelect(position, text);
        }
    }
}
