package com.garmevo.imsdk.cache.file;

/**
 * File name helpers for file messages.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The last path segment: "/a/b/c.txt" gives "c.txt". A null path gives "".
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int index = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(index + 1);
    }

    /**
     * The extension after the last dot, lower-cased, without the dot: "c.TXT" gives "txt". A name
     * without an extension gives "".
     */
    public static String getFileType(String name) {
        if (name == null) {
            return "";
        }
        int index = name.lastIndexOf('.');
        if (index < 0 || index == name.length() - 1) {
            return "";
        }
        return name.substring(index + 1).toLowerCase();
    }
}
