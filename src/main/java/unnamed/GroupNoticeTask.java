/*
 * Loads a group's notice for the current user and passes it to a GroupNoticeCallback. When
 * markRead is set, store fires a second request that marks the fetched notice read, using the
 * notice id from the response. onSuccess hands the response on unchanged.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.GroupNoticeCreateApi;
import com.garmevo.imsdk.http.api.GroupNoticeGetInfoApi;
import com.garmevo.imsdk.http.api.GroupNoticeReadApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * The group\'s notice (/biz/group/groupNoticeOne); with markRead it is also marked read.
 */
public class GroupNoticeTask extends ApiTask<GroupNoticeCreateApi.Response> {

    public String groupId;
    public boolean markRead;
    public GroupNoticeCallback callback;

    public GroupNoticeTask(String groupId, boolean markRead, GroupNoticeCallback callback) {
        this.groupId = groupId;
        this.markRead = markRead;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupNoticeGetInfoApi().setGroupId(groupId).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupNoticeCreateApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupNoticeCreateApi.Response>>() {
        };
    }

    @Override
    public void store(GroupNoticeCreateApi.Response data) {
        // The read call needs the id from the response, so it can only follow the fetch; a null
        // body, or a notice with a null or empty id, sends no read call.
        if (markRead && data != null && !TextUtils.isEmpty(data.getNoticeId())) {
            try {
                // The read request's result is not checked; any exception it throws is logged as a
                // warning with its message and swallowed, so store does not throw on its account.
                SDKHttpEngine.post(new GroupNoticeReadApi().setGroupId(groupId).setUserUid(uid()).setNoticeId(data.getNoticeId()),
                        new ResponseClass<HttpData<Object>>() {
                        });
            } catch (Exception e) {
                ImLogger.w("GroupNoticeTask", "公告已读失败: " + e.getMessage());
            }
        }
    }

    @Override
    public void onSuccess(GroupNoticeCreateApi.Response data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
