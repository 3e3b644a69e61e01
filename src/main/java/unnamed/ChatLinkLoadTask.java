/*
 * Builds the list request from the current user's uid, the dialog and a tag type. Results that
 * arrive through onSuccess or onFail are forwarded to callback when one is set.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * The links pinned to a conversation (/biz/tag/list), of a group when isGroup is set.
 */
public class ChatLinkLoadTask extends ApiTask<ChatLinkGetListApi.Response> {

    public String dialog;
    public boolean isGroup;
    public ChatLinkLoadCallback callback;

    public ChatLinkLoadTask(String dialog, boolean isGroup, ChatLinkLoadCallback callback) {
        this.dialog = dialog;
        this.isGroup = isGroup;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // Tag type 1 asks for a group's links and 0 for a one-to-one chat's links.
        return new ChatLinkGetListApi().setUserUid(uid()).setDialog(dialog).setTagType(isGroup ? 1 : 0);
    }

    @Override
    public ResponseClass<HttpData<ChatLinkGetListApi.Response>> responseClass() {
        return new ResponseClass<HttpData<ChatLinkGetListApi.Response>>() {
        };
    }

    @Override
    public void onSuccess(ChatLinkGetListApi.Response data) {
        if (callback != null) {
            // A null response or a null list becomes an empty list, so the callback never receives
            // null.
            callback.onSuccess(data == null || data.getConversationTagVos() == null ? new ArrayList<>() : data.getConversationTagVos());
        }
    }

    @Override
    public void onFail(int code, String message) {
        // The code and message are passed on unchanged; a null callback drops the failure.
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
