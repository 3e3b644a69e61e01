package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

/**
 * One file to upload for a message: its path, the upload type (OssUploadType), and the key the
 * upload's results come back under ("msgId" or "msgId-thumbnail").
 */
public class UploadTask {

    private String filePath;

    private final int uploadType;

    private final String key;

    private final MsgBean msgBean;

    public UploadTask(String filePath, int uploadType, String key, MsgBean msgBean) {
        this.filePath = filePath;
        this.uploadType = uploadType;
        this.key = key;
        this.msgBean = msgBean;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getUploadType() {
        return uploadType;
    }

    public String getKey() {
        return key;
    }

    public MsgBean getMsgBean() {
        return msgBean;
    }
}
