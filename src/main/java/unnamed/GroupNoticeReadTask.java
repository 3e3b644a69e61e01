/*
 * Tells the server that the current user has read one notice of a group, identified by groupId and
 * noticeId. This class stores nothing locally, and the GroupCallback receives only success, or the
 * failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupNoticeReadApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Marks a group notice as read by the user (/biz/group/groupNoticeRead).
 */
public class GroupNoticeReadTask extends ApiTask<Object> {

    public String groupId;
    public String noticeId;
    public GroupCallback callback;

    public GroupNoticeReadTask(String groupId, String noticeId, GroupCallback callback) {
        this.groupId = groupId;
        this.noticeId = noticeId;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // GroupNoticeTask builds this same request inline when markRead is set; this task sends it
        // on its own.
        return new GroupNoticeReadApi().setGroupId(groupId).setUserUid(uid()).setNoticeId(noticeId);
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
