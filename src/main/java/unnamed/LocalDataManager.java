package unnamed;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;

/**
 * Data the app keeps in memory to show pictures and files faster; clearing drops it (and, with
 * all, the pictures cached on disk too).
 */
public class LocalDataManager {
    private static final LocalDataManager INSTANCE = new LocalDataManager();

    public static LocalDataManager getInstance() {
        return INSTANCE;
    }

    public void clear(boolean all) {
        Glide.get(Utils.getApp()).clearMemory();
        if (all) {
            new Thread(() -> Glide.get(Utils.getApp()).clearDiskCache()).start();
        }
    }
}
