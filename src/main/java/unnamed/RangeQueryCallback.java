package unnamed;

import com.garmevo.imsdk.netty.model.MsgBean;

import java.util.List;

/**
 * The stored messages of a conversation from a point in time.
 */
public interface RangeQueryCallback {
    void onResult(List<MsgBean> messages);
}
