package unnamed;

import com.garmevo.imsdk.proto.message.IMMessage;

/**
 * Handles one kind of message from the IM server.
 */
public interface ImMessageHandler {
    void handle(IMMessage imMessage);
}
