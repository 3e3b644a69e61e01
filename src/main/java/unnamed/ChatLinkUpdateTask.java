/*
 * request() chooses the create call or the update call. After a success, store() writes the new
 * name and url into a link object, and onSuccess hands that object to callback. The server's
 * response body is never read.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ChatLinkCreateApi;
import com.garmevo.imsdk.http.api.ChatLinkGetListApi;
import com.garmevo.imsdk.http.api.ChatLinkUpdateApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Pins a new link to a conversation (/biz/tag/add), or, for a link it has, changes its name and url
 * (/biz/tag/update); the link is handed on as it now stands.
 */
public class ChatLinkUpdateTask extends ApiTask<Object> {

    public String dialog;
    public ChatLinkGetListApi.ChatLinkDTO link;
    public String tagName;
    public String tagUrl;
    public boolean isGroup;
    public ChatLinkCallback callback;

    public ChatLinkUpdateTask(String dialog, ChatLinkGetListApi.ChatLinkDTO link, String tagName, String tagUrl, boolean isGroup, ChatLinkCallback callback) {
        this.dialog = dialog;
        this.link = link;
        this.tagName = tagName;
        this.tagUrl = tagUrl;
        this.isGroup = isGroup;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // A missing link, or one with an empty tag id, counts as new and goes to the create call,
        // which carries no tag id. Otherwise the update call names the link by its tag id.
        return link == null || TextUtils.isEmpty(link.getTagId())
                ? new ChatLinkCreateApi().setUserUid(uid()).setDialog(dialog).setTagType(isGroup ? 1 : 0).setTagName(tagName).setTagUrl(tagUrl)
                : new ChatLinkUpdateApi().setUserUid(uid()).setDialog(dialog).setTagType(isGroup ? 1 : 0).setTagId(link.getTagId())
                .setTagName(tagName).setTagUrl(tagUrl);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // The caller's own link object is changed in place, so it shows the new name and url. This
        // also holds on the create path when the link has an empty id. A freshly made DTO gets no
        // tag id here.
        result = link == null ? new ChatLinkGetListApi.ChatLinkDTO() : link;
        result.setTagName(tagName);
        result.setTagUrl(tagUrl);
    }

    /**
     * result is set only in store, so the callback gets null unless store ran before this.
     */
    @Override
    public void onSuccess(Object data) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }

    /**
     * Carries the link from store to onSuccess.
     */
    private ChatLinkGetListApi.ChatLinkDTO result;
}
