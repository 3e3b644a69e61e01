package unnamed;

import com.garmevo.imsdk.http.api.GroupNoticeCreateApi;

/**
 * A group notice as the server gives it.
 */
public interface GroupNoticeCallback {
    void onSuccess(GroupNoticeCreateApi.Response notice);

    void onFail(int code, String message);
}
