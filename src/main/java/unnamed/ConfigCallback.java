package unnamed;

import com.garmevo.base.racing.models.BootInfo;

/**
 * Receives the boot info fetched by ConfigLoader. A failed fetch delivers a BootInfo without
 * config info.
 */
public interface ConfigCallback {
    void onConfigLoaded(BootInfo info);
}
