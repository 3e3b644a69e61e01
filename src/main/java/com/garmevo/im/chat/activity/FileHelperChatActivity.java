package com.garmevo.im.chat.activity;

import android.content.Context;

/**
 * The chat with the file helper (a system user), opened with its id, name and avatar.
 */
public class FileHelperChatActivity extends SingleChatActivity {

    public static void start(Context context, String chatId, String chatName, String chatAvatar) {
        start(context, FileHelperChatActivity.class, chatId, chatName, chatAvatar);
    }
}
