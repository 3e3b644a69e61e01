package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Removes whitespace from an input field as it is typed, keeping the cursor at the place where
 * the user was typing.
 */
public class EditTextWatcher implements TextWatcher {

    private final EditText editText;

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String cleaned = text.replaceAll("\\s", "");
        if (!cleaned.equals(text)) {
            int cursor = Math.max(0, editText.getSelectionEnd() - (text.length() - cleaned.length()));
            editText.setText(cleaned);
            editText.setSelection(Math.min(cursor, cleaned.length()));
        }
    }
}
