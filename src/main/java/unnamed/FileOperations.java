package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File copies and deletes for the chat-file cache.
 */
public class FileOperations {

    private FileOperations() {
    }

    /**
     * Copies src to dst (its folders are made); returns the bytes copied, or -1 when it failed. A
     * file copied onto itself is left alone and counts as copied.
     */
    public static long copy(String src, String dst) {
        if (src == null || dst == null) {
            return -1;
        }
        File from = new File(src);
        File to = new File(dst);
        if (!from.isFile()) {
            return -1;
        }
        if (from.getAbsolutePath().equals(to.getAbsolutePath())) {
            return from.length();
        }
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        long total = 0;
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                total += n;
            }
        } catch (IOException e) {
            return -1;
        }
        return total;
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    public static boolean deleteDir(String path) {
        return path != null && deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }
}
