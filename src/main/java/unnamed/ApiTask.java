package unnamed;

import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.model.ResponseClass;

/**
 * The shape of the SDK manager's tasks: one request of the SDK's HTTP API, sent as SDKHttpEngine
 * is set (the TCP tunnel or HTTP). On success the data is first stored (on the task's thread), then
 * handed on; both the success and the failure reach the callback on the main thread. A task
 * without a callback only stores.
 */
public abstract class ApiTask<T> implements Runnable {

    public abstract IRequestApi request();

    public abstract ResponseClass<HttpData<T>> responseClass();

    public void store(T data) {
    }

    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String message);

    public String uid() {
        return GroupSettingsManager.getInstance().getCurrentUser().getUid();
    }

    @Override
    public void run() {
        HttpData<T> result;
        try {
            result = SDKHttpEngine.post(request(), responseClass());
        } catch (Exception e) {
            ImLogger.w(getClass().getSimpleName(), "请求失败: " + e.getMessage());
            post(() -> onFail(-1, e.getMessage()));
            return;
        }
        if (result != null && result.isSucceed()) {
            T data = result.getData();
            store(data);
            post(() -> onSuccess(data));
        } else {
            int code = result == null ? -1 : result.getCode();
            String message = result == null ? "" : result.getMsg();
            post(() -> onFail(code, message));
        }
    }

    public void post(Runnable runnable) {
        GroupSettingsManager.getInstance().getHandler().post(runnable);
    }
}
