/*
 * Wraps an EditText for password entry, with an eye icon that toggles masking and a clear icon
 * that empties the field, all inflated from one layout into this LinearLayout. init runs from the
 * constructors: it reads the background attribute, wires the click handlers and a TextWatcher, and
 * starts the field masked. After each edit the watcher resets the text to the normal colour,
 * forwards the text to the input listener, and updates the clear and eye icons according to the
 * showClear and setFollowInput flags. isError and isCorrectFormat paint the text in the error
 * colour, which lasts until the next edit.
 */
package com.garmevo.base.view.custom;

import android.text.method.PasswordTransformationMethod;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.base.R;

import unnamed.InputCharFilter;
import unnamed.ToastHelper;

public class EditTextShowAndHideBtn extends LinearLayout {

    private EditText password;
    private boolean isShow = false;
    private ImageView mEyeIv;
    private ImageView mClearIv;
    private boolean mShowClear = true;
    private InputChangeListener inputChangeListener;
    private ShowChangeListener showChangeListener;
    private boolean mFollowInput = false;
    /**
     * Swaps the icon and the transformation together so they always match. It then puts the cursor
     * at the length of the trimmed text; for "abc" that is offset 3, the end.
     */
    public void changeShow(boolean isShow) {
        if (isShow) {
            this.isShow = true;
            mEyeIv.setImageResource(R.drawable.ic_eye);
            password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.isShow = isShow;
            mEyeIv.setImageResource(R.drawable.ic_eye_off);
            password.setTransformationMethod(new PointerPasswordTransformationMethod());
        }
        password.setSelection(password.getText().toString().trim().length());
    }

    public void isError(){
        password.setTextColor(getContext().getResources().getColor(R.color.color_FF504e));
    }

    public void setHintColor(int color){
        if(password!=null){
            password.setHintTextColor(color);
        }
    }
    @SuppressLint("NewApi")
    private void init(AttributeSet attrs) {
        // When there are no attrs or the attribute is absent, the background falls back to
        // bg_input_grey. The array is recycled right after its single read.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EditTextShowAndHideBtn);
        int background = R.drawable.bg_input_grey;
        if (typedArray != null) {
            background = typedArray.getResourceId(R.styleable.EditTextShowAndHideBtn_editTextBackground, background);
            typedArray.recycle();
        }
        setBackground(ContextCompat.getDrawable(getContext(), background));
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflated with attachToRoot true, so the layout's children become children of this view
        // and are found through it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_show_hide, this, true);

        password = view.findViewById(R.id.et_password);
        password.setHint(StringUtils.getString(R.string.hint_pass));
        mEyeIv = view.findViewById(R.id.show);
        mClearIv = view.findViewById(R.id.iv_clear);
        mClearIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                password.setText("");
            }
        });
        mEyeIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the new state, because changeShow has already stored it in
                // isShow.
                changeShow(!isShow);
                if (showChangeListener != null) {
                    showChangeListener.change(isShow);
                }
            }
        });
        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit restores the normal colour, which clears the error colour set by
                // isError or isCorrectFormat.
                password.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                if (inputChangeListener != null) {
                    inputChangeListener.change(s.toString());
                }
                // After showClear(false), the watcher leaves the clear icon's visibility as it
                // was.
                if (mShowClear) {
                    if (s.toString().length() > 0) {
                        mClearIv.setVisibility(VISIBLE);
                    } else {
                        mClearIv.setVisibility(GONE);
                    }
                }
                // With follow-input on, the eye shows only while the field has text. It appears
                // after the first character and hides again when the clear icon empties the field.
                if (mFollowInput) {
                    if (s.toString().length() > 0) {
                        mEyeIv.setVisibility(VISIBLE);
                    } else {
                        mEyeIv.setVisibility(GONE);
                    }
                }
            }
        });
        password.setTransformationMethod(new PointerPasswordTransformationMethod());
    }

    /**
     * 设置最大字符限制
     */
    public void setMaxLength(int maxLen) {
        if (password != null) {
            // Replaces any filters set earlier, including ones from XML, with a length limit
            // followed by InputCharFilter.
            password.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLen), new InputCharFilter()});
        }
    }

    public EditText getEditText() {
        return password;
    }

    public boolean isCorrectFormat() {
        String pass = getPassword();
        // Checks that the trimmed text has 6 to 16 characters of any kind. For example, "12345" (5
        // characters) fails and shows the tip, while "123456" passes; leading and trailing spaces
        // are not counted.
        boolean isRight = pass.matches("^.{6,16}$");
        if (!isRight) {
            ToastHelper.showHighTextIfNotEmpty(StringUtils.getString(R.string.login_account_lenght_error_tip));
            password.setTextColor(getContext().getResources().getColor(R.color.color_FF504e));
        }
        return isRight;
    }

    public EditTextShowAndHideBtn(Context context) {
        // Delegates with null attrs, so init uses the default background.
        this(context, null);
    }

    public void setInputChangeListener(InputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    public void setShowChangeListener(ShowChangeListener showChangeListener) {
        this.showChangeListener = showChangeListener;
    }

    public void change() {
        password.setText("");
    }

    public EditTextShowAndHideBtn(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public String getPassword() {
        if (password != null) {
            return password.getText().toString().trim();
        }
        // Returns an empty string rather than null, so callers can call string methods on the
        // result directly.
        return "";
    }

    public void setHint(String hint){
        if (password != null) {
            password.setHint(hint);
        }
    }

    public void showClear(boolean showClear) {
        mShowClear = showClear;
    }

    public void setFollowInput(boolean followInput) {
        mFollowInput = followInput;
        // Hides the eye at once; the watcher shows it again when text is typed.
        if (mFollowInput) {
            mEyeIv.setVisibility(GONE);
        }
    }

    /**
     * Shows the password as dots, each character masked at once (no last-character preview).
     */
    public class PointerPasswordTransformationMethod extends PasswordTransformationMethod {
        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new PasswordCharSequence(source);
        }
    }

    /**
     * Reports every position as the bullet U+2022 while keeping the source length, so the field
     * draws one dot per character.
     */
    public class PasswordCharSequence implements CharSequence {

        private CharSequence mSource;

        @Override
        public CharSequence subSequence(int start, int end) {
            return mSource.subSequence(start, end);
        }

        @Override
        public char charAt(int index) {
            return 0x2022;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        public PasswordCharSequence(CharSequence source) {
            mSource = source;
        }
    }

    public interface InputChangeListener {
        void change(String content);
    }

    public interface ShowChangeListener {
        void change(boolean show);
    }
}
