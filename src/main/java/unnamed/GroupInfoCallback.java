package unnamed;

import com.garmevo.imsdk.http.api.GroupGetInfoApi;

/**
 * A group's information as the server gives it.
 */
public interface GroupInfoCallback {
    void onSuccess(GroupGetInfoApi.Response info);

    void onFail(int code, String message);
}
