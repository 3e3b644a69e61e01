/*
 * Sends the same list request as ChatLinkLoadTask. On success it scans the returned links for the
 * one whose id equals tagId and hands that link, or null, to callback. A failure is forwarded as
 * it came.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * One link pinned to a conversation, by its id, from the conversation\'s links (/biz/tag/list);
 * null when it is gone.
 */
public class ChatLinkTask extends ApiTask<ChatLinkGetListApi.Response> {

    public String dialog;
    public String tagId;
    public boolean isGroup;
    public ChatLinkCallback callback;

    public ChatLinkTask(String dialog, String tagId, boolean isGroup, ChatLinkCallback callback) {
        this.dialog = dialog;
        this.tagId = tagId;
        this.isGroup = isGroup;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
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
            // find returns null both when no link matches and when the response has no list, so
            // the callback cannot tell these cases apart.
            callback.onSuccess(find(data));
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }

    /**
     * A linear scan where the first match wins. Links with a null id are skipped, and a null tagId
     * matches nothing. For example, links with ids "a" and "b" and a tagId of "b" return the
     * second link.
     */
    private ChatLinkGetListApi.ChatLinkDTO find(ChatLinkGetListApi.Response data) {
        if (data != null && data.getConversationTagVos() != null) {
            for (ChatLinkGetListApi.ChatLinkDTO link : data.getConversationTagVos()) {
                if (link.getTagId() != null && link.getTagId().equals(tagId)) {
                    return link;
                }
            }
        }
        // Reached when the response or its list is null, or when no id matched.
        return null;
    }
}
