/*
 * Creates a group notice, or edits an existing one, from a single task. request() picks the API by
 * noticeId, and both branches carry the same content, translation and two option flags. The
 * GroupCallback gets only success, or the failure code and message, and this class stores nothing
 * locally.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupNoticeCreateApi;
import com.garmevo.imsdk.http.api.GroupNoticeModifyApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Publishes a group notice with its translation (/biz/group/createGroupNotice), or, with a notice
 * id, changes it (/biz/group/updateGroupNotice); sendMessage and top as the user chose.
 */
public class GroupNoticeSaveTask extends ApiTask<Object> {

    public String groupId;
    public String noticeId;
    public String content;
    public String translateContent;
    public boolean sendMessage;
    public boolean top;
    public GroupCallback callback;

    public GroupNoticeSaveTask(String groupId, String noticeId, String content, String translateContent, boolean sendMessage, boolean top, GroupCallback callback) {
        this.groupId = groupId;
        this.noticeId = noticeId;
        this.content = content;
        this.translateContent = translateContent;
        this.sendMessage = sendMessage;
        this.top = top;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // TextUtils.isEmpty treats null and "" alike: a null or empty noticeId builds a create
        // request, and any other value, such as "n1", builds a modify request for that id.
        // sendMessage and top each become 1 for true and 0 for false; for example, sendMessage
        // true and top false send isSendMsg 1 and isTop 0.
        return TextUtils.isEmpty(noticeId)
                ? new GroupNoticeCreateApi().setGroupId(groupId).setUserUid(uid()).setNoticeContent(content)
                .setTranslateContent(translateContent).setIsSendMsg(sendMessage ? 1 : 0).setIsTop(top ? 1 : 0)
                : new GroupNoticeModifyApi().setGroupId(groupId).setUserUid(uid()).setNoticeId(noticeId).setNoticeContent(content)
                .setTranslateContent(translateContent).setIsSendMsg(sendMessage ? 1 : 0).setIsTop(top ? 1 : 0);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void onSuccess(Object data) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
