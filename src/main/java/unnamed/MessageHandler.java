package unnamed;

import com.garmevo.imsdk.proto.message.IMServerMessage;

/**
 * Handles one type of server event (IMServerMessage).
 */
public interface MessageHandler {
    void handle(IMServerMessage message, boolean isReceiverOnline);
}
