package unnamed;

import com.drasano.code.ErrorCodeBuilder;
import com.garmevo.base.racing.models.BootErrorInfo;
import com.garmevo.base.racing.models.BootInfo;

import java.util.List;

/**
 * Result of racing an enterprise's endpoints: the boot info of the first endpoint that answered,
 * the error of each endpoint tried, and, when none answered, a reason and an error code.
 */
public interface RacingCallback {
    void onResult(BootInfo bootInfo, List<BootErrorInfo> bootErrorInfoList, String reason, ErrorCodeBuilder.ErrorCodeInfo errorCodeInfo);
}
