package unnamed;

import android.content.Context;

import com.garmevo.base.racing.models.BootInfo;

/**
 * Loads the boot info without racing (direct connect): the enterprise id is the server's own
 * address, "host[:port]", as the server setting saved it.
 */
public class BootInfoLoader {

    private static final BootInfoLoader INSTANCE = new BootInfoLoader();

    public static BootInfoLoader getInstance() {
        return INSTANCE;
    }

    public void fetchBootInfo(Context context, String enterpriseCode, BootInfoCallback callback) {
        ConfigLoader.getInstance().getConfig(context, enterpriseCode, "", callback::onBootInfo);
    }

    public void load(Context context, String appKey, BootInfoCallback callback) {
        fetchBootInfo(context, appKey, callback);
    }
}
