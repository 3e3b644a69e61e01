/*
 * A text field with a clear button, built as a LinearLayout that inflates its own layout. Both
 * constructors run initView, which wires the clear icon and a TextWatcher that shows the icon only
 * while the input holds non-blank text. getText and setText read and write the inner EditText.
 */
package com.garmevo.login.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.garmevo.login.R;

public class EditTextAll extends LinearLayout {

    public ImageView clearIcon;
    public EditText editText;

    public EditTextAll(Context context) {
        super(context);
        initView();
    }

    public EditTextAll(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();


    }

    public void setInputChangeListener(OnInputChangeListener listener) {

    }

    /**
     * Setting empty text also fires the watcher, which would hide the icon anyway; hiding it here
     * makes the change immediate.
     */
    private void clearText(View view) {
        editText.setText("");
        clearIcon.setVisibility(GONE);
    }

    @Nullable
    public EditText getEdit() {
        // May return null only if the view lookup in initView found no et_edit.
        return editText != null ? editText : null;
    }

    @SuppressLint("NewApi")
    public final void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_input_grey));
        // With attachToRoot true, inflate returns this layout itself, so the lookups below search
        // the children just added.
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.edit_all, this, true);
        editText = view.findViewById(R.id.et_edit);
        clearIcon = view.findViewById(R.id.iv_clear);

        clearIcon.setOnClickListener(this::clearText);

        /**
         * 根据输入内容显示或隐藏清除按钮
         */
        editText.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text made only of spaces counts as empty: "  " hides the icon, while " a " shows
                // it.
                if (s.toString().trim().length() != 0) {
                    if (s.toString().length() > 0) {

                        clearIcon.setVisibility(VISIBLE);
                    } else {
                        clearIcon.setVisibility(GONE);
                    }
                } else {
                    clearIcon.setVisibility(GONE);
                }
            }
        });

    }

    public String getText() {
        String editTextContent = "";
        if (editText != null) {
            // The returned text is trimmed, so "  abc " comes back as "abc"; an empty string is
            // returned when there is no EditText.
            editTextContent = editText.getText().toString().trim();
            return editTextContent;
        }
        return editTextContent;
    }

    public void setText(String phone) {
        if (editText != null) {
            editText.setText(phone);
        }
    }

    public interface OnInputChangeListener {

    }
}
