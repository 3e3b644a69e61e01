package unnamed;

import com.garmevo.imsdk.http.api.GroupFindAllForbidApi;

import java.util.List;

/**
 * The muted members of a group.
 */
public interface GroupListCallback {
    void onSuccess(List<GroupFindAllForbidApi.Response> list);

    void onFail(int code, String message);
}
