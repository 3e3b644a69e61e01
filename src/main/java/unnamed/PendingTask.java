package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.GroupGetInfoApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * Loads one group (key: its id) from the server (/biz/group/getGroupInfo) and stores it, with its
 * members when withMembers is set; done runs at the end either way, so the key can start again.
 */
public class PendingTask extends ApiTask<GroupGetInfoApi.Response> {

    public String key;
    public boolean withMembers;
    public Runnable callback;

    public PendingTask(String key, boolean withMembers, Runnable callback) {
        this.key = key;
        this.withMembers = withMembers;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        return new GroupGetInfoApi().setGroupId(key).setUserUid(uid());
    }

    @Override
    public ResponseClass<HttpData<GroupGetInfoApi.Response>> responseClass() {
        return new ResponseClass<HttpData<GroupGetInfoApi.Response>>() {
        };
    }

    @Override
    public void store(GroupGetInfoApi.Response data) {
        GroupReloadTask.saveGroup(data, withMembers);
    }

    @Override
    public void onSuccess(GroupGetInfoApi.Response data) {
        if (callback != null) {
            callback.run();
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.run();
        }
    }
}
