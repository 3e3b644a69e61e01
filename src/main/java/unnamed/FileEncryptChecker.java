package unnamed;

import com.garmevo.base.oss.OssUploadType;

import java.io.File;

/**
 * Whether an upload goes through a private copy first: the chat's media (pictures, videos, voice,
 * files) that exist as files.
 */
public class FileEncryptChecker {

    public static boolean needsEncryption(Integer type, File file) {
        if (type == null || file == null || !file.isFile()) {
            return false;
        }
        return type == OssUploadType.TYPE_IM_IMAGE || type == OssUploadType.TYPE_IM_VIDEO
                || type == OssUploadType.TYPE_IM_VOICE || type == OssUploadType.TYPE_IM_BIG_FILE;
    }
}
