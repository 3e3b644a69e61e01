package unnamed;

import com.garmevo.imsdk.proto.message.IMServerMessage;

/**
 * Handles one type of server event (IMServerMessage). The ban event goes to onSystemBanned, every
 * other type to handle.
 */
public interface MessageHandler {

    default void handle(IMServerMessage message, boolean isReceiverOnline) {
    }

    default void onSystemBanned(IMServerMessage message, boolean isSpaceBanned) {
    }
}
