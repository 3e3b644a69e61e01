/*
 * Reports a fetched chat link, or a failure code and message.
 */
package unnamed;

import com.garmevo.imsdk.http.api.ChatLinkGetListApi;

public interface ChatLinkCallback {
    void onSuccess(ChatLinkGetListApi.ChatLinkDTO link);

    void onFail(int code, String msg);
}
