/*
 * Builds the request for one fixed page of the user's conversations, then hands the answer's
 * items, or the failure, to the given callback.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ConversationListApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

import java.util.ArrayList;

/**
 * The first page of the user\'s conversations on the server (/biz/dialogs/getDialogsPaged).
 */
public class ConversationListTask extends ApiTask<ConversationListApi.Response> {

    public ConversationListCallback callback;

    public ConversationListTask(ConversationListCallback callback) {
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // This asks for page 1 from offset 0, with up to 100 rows and a last sync time of 0, so a
        // user with more conversations gets only the first 100 here.
        return new ConversationListApi().setUserUid(uid()).setPageNumber(1).setPageStart(0).setPageSize(100).setLastSyncTime(0L);
    }

    @Override
    public ResponseClass<HttpData<ConversationListApi.Response>> responseClass() {
        return new ResponseClass<HttpData<ConversationListApi.Response>>() {
        };
    }

    @Override
    public void onSuccess(ConversationListApi.Response data) {
        if (callback != null) {
            // A null answer or item list becomes an empty list, so the callback never receives
            // null.
            callback.onSuccess(data == null || data.getItems() == null ? new ArrayList<>() : data.getItems());
        }
    }

    @Override
    public void onFail(int code, String message) {
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
