package unnamed;

import com.dradario.network.entity.CheckBaseEntity;

/**
 * What the network check reports: each finding as it is made, then each finished step.
 */
public interface NetCheckCallback {

    void onProgress(CheckBaseEntity.ConnectCheckResultEntity stepResult);

    void onComplete(CheckBaseEntity result);
}
