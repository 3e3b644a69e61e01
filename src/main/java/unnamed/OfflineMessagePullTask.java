package unnamed;

import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.garmevo.imsdk.http.HttpData;
import com.garmevo.imsdk.http.SDKHttpEngine;
import com.garmevo.imsdk.http.api.FindServerOffLineMessageApi;
import com.garmevo.imsdk.proto.message.IMServerMessage;
import com.hjq.http.model.ResponseClass;

import java.util.Collections;
import java.util.List;

/**
 * After a connection is authenticated: pulls, page by page, the server events the user missed
 * while offline (/biz/message/findServerOffLineMessage) and hands each to the dispatcher as if it
 * had arrived on the connection. A row's messageBody is the Base64 of the IMServerMessage.
 */
public class OfflineMessagePullTask implements Runnable {

    private static final String TAG = "OfflineMessagePullTask";

    private static final int PAGE_SIZE = 50;

    private final String login;

    public OfflineMessagePullTask(String login) {
        this.login = login;
    }

    @Override
    public void run() {
        int page = 1;
        while (true) {
            HttpData<FindServerOffLineMessageApi.Response> data;
            try {
                data = SDKHttpEngine.post(new FindServerOffLineMessageApi().setUserUid(login).setPageNumber(page)
                                .setPageSize(PAGE_SIZE).setPageStart((page - 1) * PAGE_SIZE),
                        new ResponseClass<HttpData<FindServerOffLineMessageApi.Response>>() {
                        });
            } catch (Exception e) {
                ImLogger.w(TAG, "拉取离线消息失败: " + e.getMessage());
                return;
            }
            if (data == null || !data.isSucceed() || data.getData() == null) {
                return;
            }
            List<FindServerOffLineMessageApi.Response.RowsBean> rows = data.getData().getRows();
            if (rows == null || rows.isEmpty()) {
                // nothing missed at all: nothing was handled, so the list needs no second read
                if (page == 1) {
                    return;
                }
                rows = Collections.emptyList();
            }
            for (FindServerOffLineMessageApi.Response.RowsBean row : rows) {
                try {
                    IMServerMessage serverMessage = IMServerMessage.parseFrom(Base64.decode(row.getMessageBody(), Base64.DEFAULT));
                    MessageDispatcher.getInstance().dispatchServerMessage(serverMessage);
                } catch (Exception e) {
                    ImLogger.w(TAG, "离线消息无法解析: " + row.getSmsgId());
                }
            }
            if (rows.size() < PAGE_SIZE) {
                // the server's list, read in full after the events: one handled after the sync at login (an
                // invitation's confirmation clears the row of a group not stored yet) must not drop a row the server still lists
                SPUtils.getInstance().put("conversation_lastSyncTime_" + login + "_roleId", true);
                MessageRepository.getInstance().loadConversations(true);
                return;
            }
            page++;
        }
    }
}
