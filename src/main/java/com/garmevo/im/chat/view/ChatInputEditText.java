/*
 * Reports a single typed half-width or full-width at sign to a listener, so the caller can offer a
 * member to mention. Callers fill a map from mention key to uid through setMentionMap.
 * getMentionList scans the current text for each stored key and returns one entry per occurrence.
 * Mentions the user has deleted from the text therefore drop out, while a mention typed twice
 * counts twice.
 */
package com.garmevo.im.chat.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat's input: tells when an "@" is typed, and keeps the mentions put in ("@name" to uid) so
 * that the ones still in the text can be sent with it.
 */
public class ChatInputEditText extends AppCompatEditText {

    public interface MentionInputListener {
        void onMentionTyped(String mentionKey);
    }

    private MentionInputListener mentionInputListener;
    /**
     * Insertion order is kept, so getMentionList groups its results by key in the order the keys
     * were added, not by position in the text. Adding a key again replaces its uid.
     */
    private final Map<String, String> mentionMap = new LinkedHashMap<>();

    public ChatInputEditText(Context context) {
        this(context, null);
    }

    public ChatInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when exactly one character is inserted, so a pasted text containing
                // an at sign, or a replacement of several characters, is not reported.
                if (count == 1 && mentionInputListener != null) {
                    String typed = s.subSequence(start, start + count).toString();
                    if ("@".equals(typed) || "＠".equals(typed)) {
                        mentionInputListener.onMentionTyped(typed);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnMentionInputListener(MentionInputListener listener) {
        this.mentionInputListener = listener;
    }

    public void setMentionMap(Map<String, String> map) {
        // Adds to the earlier entries and removes none; an old key only yields mentions while its
        // text is still present.
        mentionMap.putAll(map);
    }

    /**
     * The mentions still in the text, each as {start, uid, name}, once per place it stands.
     */
    public ArrayList<HashMap<String, Object>> getMentionList() {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (Map.Entry<String, String> entry : mentionMap.entrySet()) {
            int index = text.indexOf(entry.getKey());
            while (index >= 0) {
                HashMap<String, Object> mention = new HashMap<>();
                mention.put("start", index);
                mention.put("uid", entry.getValue());
                // Drops the first character, the at sign, and trims, so the key "@Ann " gives the
                // name "Ann".
                mention.put("name", entry.getKey().substring(1).trim());
                list.add(mention);
                // Searching on from past the match's end finds non-overlapping occurrences. For
                // example, the key "@Ann " in "@Ann @Ann hi" gives starts 0 and 5.
                index = text.indexOf(entry.getKey(), index + entry.getKey().length());
            }
        }
        return list;
    }
}
