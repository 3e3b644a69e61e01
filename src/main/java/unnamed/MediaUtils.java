package unnamed;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Durations of local media files; picking pictures and videos, and copying one into the app's
 * media folder.
 */
public class MediaUtils {

    private MediaUtils() {
    }

    /**
     * Length of a voice recording in whole seconds (at least 1 for a readable file), 0 when the
     * file can't be read.
     */
    public static int getVoiceDuration(String path) {
        long ms = durationMs(path);
        return ms <= 0 ? 0 : (int) Math.max(1, Math.round(ms / 1000.0));
    }

    /**
     * Length of a video in milliseconds, 0 when the file can't be read.
     */
    public static long getVideoDuration(String path) {
        return Math.max(0, durationMs(path));
    }

    private static long durationMs(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
    }

    /**
     * Lets the user pick pictures and videos (PictureSelector), each at most maxSizeMb megabytes.
     */
    public static void selectMedia(Context context, long maxSizeMb, OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(PictureSelectorHelper.GLIDE_ENGINE)
                .setSelectMaxFileSize(maxSizeMb * 1024)
                .forResult(listener);
    }

    /**
     * Copies the picked media into the app's media folder under its file name and gives the copy;
     * null when it can't be read or written.
     */
    public static File getMediaFile(Context context, LocalMedia media) {
        File dir = new File(context.getFilesDir(), "media");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        String path = media.getAvailablePath();
        File target = new File(dir, media.getFileName() != null ? media.getFileName() : new File(path).getName());
        try (InputStream in = PictureMimeType.isContent(path)
                ? context.getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
