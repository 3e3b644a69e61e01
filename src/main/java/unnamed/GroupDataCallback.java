package unnamed;

import com.garmevo.imsdk.http.api.GroupGetForbidApi;

/**
 * A group's mute settings as the server gives them.
 */
public interface GroupDataCallback {
    void onSuccess(GroupGetForbidApi.Response data);

    void onFail(int code, String message);
}
