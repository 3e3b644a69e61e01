package unnamed;

import com.garmevo.imsdk.http.api.MessageForwardPreCheckApi;

/**
 * The server's check of a forward before it is sent.
 */
public interface ForwardPreCheckCallback {
    void onSuccess(MessageForwardPreCheckApi.Response response);

    void onFail(int code, String message);
}
