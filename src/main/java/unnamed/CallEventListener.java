package unnamed;

import com.garmevo.imsdk.netty.model.call.ICallEvent;

/** Receives the call events that arrive in IM messages (see CallEventDispatcher). */
public interface CallEventListener {
    void onCallEvent(ICallEvent event);
}
