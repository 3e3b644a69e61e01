package unnamed;

import com.garmevo.im.chat.viewholder.BaseMessageHolder;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.TextMsgContent;

/**
 * Binds one message to its row's holder, by message type. compactMode: the row shows only the
 * message's content (no translation).
 */
public abstract class BaseMessageItem {

    public final int type;
    public BaseMessageHolder holder;
    public MsgBean message;
    public boolean compactMode;

    public BaseMessageItem(int type) {
        this.type = type;
    }

    public abstract void bind();

    /** the text of a text message */
    public CharSequence getContent(MsgBean message) {
        return TextMsgContent.from(message.getContent()).getContent();
    }

    /** the translation shown under a text message (the local one first), or null */
    public CharSequence getTranslation(MsgBean message) {
        return TextMsgContent.from(message.getContent()).getRealShowTranslate();
    }
}
