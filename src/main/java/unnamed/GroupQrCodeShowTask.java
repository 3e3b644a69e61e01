/*
 * Switches whether the group's QR code is shown, first on the server and then on the stored group
 * row. The GroupCallback is told only success, or the failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.db.greendao.GroupEntity;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupSaveShowQrCodeApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Shows or hides the group's QR code (/biz/group/groupQrcodeShow); the stored group follows.
 */
public class GroupQrCodeShowTask extends ApiTask<Object> {

    public String groupId;
    public boolean flag;
    public GroupCallback callback;

    public GroupQrCodeShowTask(String groupId, boolean flag, GroupCallback callback) {
        this.groupId = groupId;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // flag true sends showQrCode 1 and false sends 0.
        return new GroupSaveShowQrCodeApi().setGroupId(groupId).setUserUid(uid()).setShowQrCode(flag ? 1 : 0);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void store(Object data) {
        // Only an existing stored group gets the new flag; without a row nothing is written, so
        // the local state can differ from the server's.
        GroupEntity group = GroupDao.getInstance().getGroup(groupId);
        if (group != null) {
            group.setShowQrCode(flag);
            GroupDao.getInstance().saveGroup(group);
        }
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
