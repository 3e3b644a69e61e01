package com.garmevo.imsdk.cache.file;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.MessageRepository;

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

    /**
     * A content:// or file:// address, which the uploader turns into a file path first.
     */
    public static boolean needsPathConversion(String path) {
        return path != null && (path.startsWith("content://") || path.startsWith("file://"));
    }

    /**
     * The file path of a file:// address; a content:// address is copied into the app's cache and
     * that copy's path returned. An address that can't be read is returned as it is.
     */
    public static String convertPath(String path) {
        Uri uri = Uri.parse(path);
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Context context = MessageRepository.getInstance().getContext();
        String name = uri.getLastPathSegment() == null ? "upload" : getFileName(uri.getLastPathSegment());
        File target = new File(context.getCacheDir(), System.currentTimeMillis() + "-" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return path;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return path;
        }
        return target.getPath();
    }

    /**
     * The files of a folder that pass the filter (with its sub-folders when recursive), sorted by
     * the comparator when one is given. A missing folder gives an empty list.
     */
    public static List<File> listFiles(String dirPath, FileFilter filter, boolean recursive, Comparator<File> comparator) {
        List<File> result = new ArrayList<>();
        collect(new File(dirPath), filter, recursive, result);
        if (comparator != null) {
            Collections.sort(result, comparator);
        }
        return result;
    }

    private static void collect(File dir, FileFilter filter, boolean recursive, List<File> result) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (filter == null || filter.accept(file)) {
                result.add(file);
            }
            if (recursive && file.isDirectory()) {
                collect(file, filter, true, result);
            }
        }
    }
}
