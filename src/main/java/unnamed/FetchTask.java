/*
 * Builds the schedule query for the current user's dialog with peerId and hands the outcome to the
 * FetchCallback: the frequency on success, or the code and message on failure.
 */
package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.api.ScheduleGetInfoApi;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * The auto-delete schedule of a conversation (/biz/schedule/query); the data is its frequency.
 */
public class FetchTask extends ApiTask<ScheduleGetInfoApi.Response> {

    public String peerId;
    public int dialogType;
    public boolean flag;
    public FetchCallback callback;

    public FetchTask(String peerId, int dialogType, boolean flag, FetchCallback callback) {
        this.peerId = peerId;
        this.dialogType = dialogType;
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public IRequestApi request() {
        // uid() is inherited from ApiTask and supplies the current user.
        return new ScheduleGetInfoApi().setUserUid(uid()).setPeerId(peerId).setDialogType(dialogType);
    }

    @Override
    public ResponseClass<HttpData<ScheduleGetInfoApi.Response>> responseClass() {
        return new ResponseClass<HttpData<ScheduleGetInfoApi.Response>>() {
        };
    }

    @Override
    public void onSuccess(ScheduleGetInfoApi.Response data) {
        if (callback != null) {
            // A null response is reported as 0 rather than passed on as null.
            callback.onSuccess(data == null ? 0 : data.getFreq());
        }
    }

    @Override
    public void onFail(int code, String message) {
        // When no callback was given, both success and failure are dropped without notice.
        if (callback != null) {
            callback.onFail(code, message);
        }
    }
}
