package unnamed;

import android.content.Context;

import com.garmevo.imsdk.cache.storage.StorageType;

import java.io.File;

/**
 * Where chat files are kept: files/im/&lt;server&gt;/&lt;type&gt;/..., one tree per server the
 * app is set to (prepare), with a folder per kind of file.
 */
public class StorageDirs {

    private static volatile File root;

    private StorageDirs() {
    }

    public static void prepare(Context context, String serverName) {
        String name = serverName == null ? "" : serverName.replaceAll("[^A-Za-z0-9._-]", "_");
        File dir = new File(new File(context.getFilesDir(), "im"), name);
        dir.mkdirs();
        root = dir;
    }

    private static File root() {
        if (root == null) {
            prepare(MessageRepository.getInstance().getContext(), "");
        }
        return root;
    }

    /**
     * The folder of a kind of file, with its trailing slash.
     */
    public static String getTypeDir(StorageType type) {
        File dir = new File(root(), type.name().toLowerCase());
        dir.mkdirs();
        return dir.getPath() + "/";
    }

    /**
     * The path of a file under the folder of its kind; its parent folders are made.
     */
    public static String getFilePath(String relativePath, StorageType type) {
        File file = new File(getTypeDir(type) + relativePath);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file.getPath();
    }

    public static String getDir(String name, StorageType type) {
        return getTypeDir(type) + name;
    }
}
