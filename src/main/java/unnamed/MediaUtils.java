package unnamed;

import android.media.MediaMetadataRetriever;

/**
 * Durations of local media files.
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
}
