/*
 * Fills in ApiTask's hooks to load the robots of one group. The request carries only the group id.
 * The reply is parsed as a list of RobotModel and handed to the callback, when one is set, with
 * null replaced by an empty list; failures pass through with their code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.RobotListApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The robots of a group (/biz/robots/list); the data is their list.
 */
public class RobotListTask extends ApiTask<List<RobotListApi.RobotModel>> {

    public String groupId;
    public boolean flag;
    public FetchCallback callback;

    public RobotListTask(String groupId, boolean flag, FetchCallback callback) {
        this.groupId = groupId;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // Only the group id is sent with the request.
        return new RobotListApi().setGroupId(groupId);
    }

    @Override
    public ResponseClass<HttpData<List<RobotListApi.RobotModel>>> responseClass() {
        // The anonymous subclass keeps the full generic type of the list so the reply can be
        // parsed into RobotModel items.
        return new ResponseClass<HttpData<List<RobotListApi.RobotModel>>>() {
        };
    }

    @Override
    public void onSuccess(List<RobotListApi.RobotModel> data) {
        if (callback != null) {
            // A null data field becomes an empty list, so the callback is never passed null on
            // success.
            callback.onSuccess(data == null ? new ArrayList<>() : data);
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
