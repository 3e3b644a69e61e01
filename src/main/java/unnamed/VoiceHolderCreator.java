/*
 * A ViewTypeRegistry.Creator that builds a MessageVoiceHolder for each item view, passing its side
 * and the message type fixed at construction.
 */
package unnamed;

import android.view.View;

import com.garmevo.im.chat.viewholder.BaseMessageHolder;
import com.garmevo.im.chat.viewholder.MessageVoiceHolder;

/**
 * Builds the voice message holders of one view type.
 */
public class VoiceHolderCreator implements ViewTypeRegistry.Creator {

    private final int messageType;

    public VoiceHolderCreator(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public BaseMessageHolder create(View itemView, boolean isSelf) {
        return new MessageVoiceHolder(itemView, isSelf, messageType);
    }
}
