/*
 * A ViewTypeRegistry.Creator that builds a MessageVideoHolder for each item view, passing its side
 * and the message type fixed at construction.
 */
package unnamed;

import android.view.View;

import com.garmevo.im.chat.viewholder.BaseMessageHolder;
import com.garmevo.im.chat.viewholder.MessageVideoHolder;

/**
 * Builds the video message holders of one view type.
 */
public class VideoHolderCreator implements ViewTypeRegistry.Creator {

    private final int messageType;

    public VideoHolderCreator(int messageType) {
        this.messageType = messageType;
    }

    @Override
    public BaseMessageHolder create(View itemView, boolean isSelf) {
        return new MessageVideoHolder(itemView, isSelf, messageType);
    }
}
