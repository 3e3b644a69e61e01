/*
 * Shows a centered XPopup dialog whose edit field starts with the current team name. Cancel closes
 * it. Confirm trims the entered text, ignores the tap when the result is empty, and otherwise
 * closes the dialog and passes the name to the registered listener.
 */
package com.garmevo.im.pop;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;

import bold.client.app.R;

/**
 * Asks for a team's new name, filled with the current one; confirming hands on the trimmed name
 * unless it is empty.
 */
public class ChangeTeamNamePopup extends CenterPopupView {

    public interface OnConfirmClickListener {
        void onConfirm(String name);
    }

    /**
     * Read once in onCreate to fill the field; later edits do not change it.
     */
    private final String teamName;
    private OnConfirmClickListener onConfirmClickListener;

    public ChangeTeamNamePopup(@NonNull Context context, String teamName) {
        super(context);
        this.teamName = teamName;
    }

    /**
     * The listener is read when confirm is tapped, so setting it any time before then takes
     * effect; with none set, confirm just closes the popup.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.onConfirmClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_change_team_name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        EditText nameEdt = findViewById(R.id.pop_change_team_name_edt);
        nameEdt.setText(teamName);
        findViewById(R.id.pop_change_team_name_cancel_tv).setOnClickListener(v -> dismiss());
        findViewById(R.id.pop_change_team_name_sure_tv).setOnClickListener(v -> {
            String name = nameEdt.getText().toString().trim();
            // Blank input, such as "   ", trims to "" and returns without dismissing, so the popup
            // stays open. Input like "  Sales  " goes on as "Sales".
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // Dismisses before calling back, so the listener runs with the popup already closing.
            dismiss();
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirm(name);
            }
        });
    }
}
