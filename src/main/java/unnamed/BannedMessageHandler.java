/*
 * Handles a server message carrying a system ban notice by reading the banned type from it.
 */
package unnamed;

import com.garmevo.imsdk.proto.message.IMServerMessage;

public class BannedMessageHandler implements MessageHandler {

    @Override
    public void handle(IMServerMessage imServerMessage, boolean isSpaceBanned) {
        imServerMessage.getSystemBannedMessage().getBannedType();
    }
}
