package unnamed;

import com.garmevo.base.racing.models.BootInfo;

/**
 * Receives the boot info loaded directly (without racing). A failed load delivers a BootInfo
 * without config info.
 */
public interface BootInfoCallback {
    void onBootInfo(BootInfo bootInfo);
}
