package unnamed;

import com.garmevo.imsdk.http.api.ChatLinkGetListApi;

import java.util.List;

/**
 * The links pinned to a conversation.
 */
public interface ChatLinkLoadCallback {
    void onSuccess(List<ChatLinkGetListApi.ChatLinkDTO> links);

    void onFail(int code, String message);
}
