/*
 * Runnable that sends a group's private-chat status to the server and reports the outcome to its
 * callback through the main handler. run() makes the request synchronously and records the new
 * status in GroupDao only after the server confirms it. It then posts either success or a failure
 * code.
 */
package unnamed;

import android.text.TextUtils;

import com.garmevo.imsdk.R;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.GroupPrivateChatSetApi;
import com.hjq.http.model.ResponseClass;

public class SetGroupPrivateChatTask implements Runnable {

    public String groupId;
    public boolean enabled;
    public GroupPrivateChatCallback callback;

    public SetGroupPrivateChatTask(String groupId, boolean enabled, GroupPrivateChatCallback callback) {
        this.groupId = groupId;
        this.enabled = enabled;
        this.callback = callback;
    }


    @Override
    public void run() {
        // A missing id fails with code 1401 before any request is made.
        if (null == groupId || TextUtils.isEmpty(groupId)) {
            ImLogger.error("获取群聊信息异常");
            postFailure(1401, GroupSettingsManager.getInstance().getStringById(R.string.error_group_no_group_id));
            return;
        }
        try{
            GroupPrivateChatSetApi groupPrivateChatSetApi=new GroupPrivateChatSetApi();
            groupPrivateChatSetApi.setUserUid(GroupSettingsManager.getInstance().getCurrentUser().getUserUid());
            groupPrivateChatSetApi.setGroupId(groupId);
            // enabled is sent as status 1 and disabled as 0.
            groupPrivateChatSetApi.setStatus(enabled ? 1 : 0);
            HttpData<Boolean> result = SDKHttpEngine.post(groupPrivateChatSetApi,new ResponseClass<HttpData<Boolean>>(){});
            // Success needs both a succeeded response and data true; a succeeded response carrying
            // false falls through to a failure with the server's code and message.
            if (null != result && result.isSucceed()) {
                if (result.getData().booleanValue()) {
                    ImLogger.info("群聊全员禁止私聊状态更改成功");
                    GroupDao.getInstance().setPrivateChatStatus(groupId, enabled);
                    postSuccess();
                    return;
                }
            }
            if(result!=null){
                postFailure(result.getCode(),result.getMsg());
                return;
            }

        }catch (Exception e){
            // Exceptions from the request or from the local update map to code 1402 with the
            // exception's message.
            e.printStackTrace();
            postFailure(1402,e.getLocalizedMessage());
            return;
        }
        // Reached only when the request returned null, which is reported as a network error with
        // code 1401.
        postFailure(1401,GroupSettingsManager.getInstance().getStringById(R.string.error_network));
    }

    /**
     * Both post helpers hand off to the main handler, so the callback runs on that handler's
     * thread whichever thread ran the task.
     */
    public final void postSuccess() {
        MessageRepository.getInstance().getMainHandler().post(() -> notifySuccess());
    }

    public final void postFailure(final int code, String errorMessage) {
        MessageRepository.getInstance().getMainHandler().post(() -> notifyFailure(code, errorMessage));

    }

    private void notifyFailure(int code, String errorMessage) {
        this.callback.onFail(code, errorMessage);
    }

    private void notifySuccess() {
        this.callback.onSuccess();
    }
}
