/*
 * Fills in ApiTask's hooks to recommend one user's card to a list of receivers. It builds a
 * RecommendFriendApi request from the current uid, the friend id and the receivers, parses the
 * reply as HttpData<Object>, and forwards success or failure to the callback when one is set.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.RecommendFriendApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * Sends the card of a user to others (/biz/friend/recommentFriend).
 */
public class RecommendFriendTask extends ApiTask<Object> {

    public String friendUserId;
    public ArrayList<RecommendFriendApi.Request> receivers;
    public RecommendCallback callback;

    public RecommendFriendTask(String friendUserId, ArrayList<RecommendFriendApi.Request> receivers, RecommendCallback callback) {
        this.friendUserId = friendUserId;
        this.receivers = receivers;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // uid() supplies the current user's id, which the request sends together with the friend
        // and receivers.
        return new RecommendFriendApi().setUserUid(uid()).setFriendUserId(friendUserId).setReceiveUsers(receivers);
    }

    @Override
    public ResponseClass<HttpData<Object>> responseClass() {
        // The empty anonymous subclass records the full generic type HttpData<Object> for response
        // parsing.
        return new ResponseClass<HttpData<Object>>() {
        };
    }

    @Override
    public void onSuccess(Object data) {
        // The response data is not passed on; success is signalled with no payload, and a null
        // callback drops the result.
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
