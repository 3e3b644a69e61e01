/*
 * Fills a text message holder. In compact mode only types 10 and 0 show their content, any other
 * type shows a not-supported string, and translation status is set to 0. Otherwise the content,
 * the message's translation status and its translation are shown.
 */
package unnamed;

import com.blankj.utilcode.util.StringUtils;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.viewholder.BaseMessageHolder;
import com.garmevo.im.chat.viewholder.MessageTextHolder;

public class TextMessageBinder extends BaseMessageItem {

    public TextMessageBinder(int type){
        super(type);
    }

    @Override
    public void bind() {
        BaseMessageHolder holder = this.holder;
        // Any other holder kind is left untouched.
        if(!(holder instanceof MessageTextHolder)){
            return;
        }
        MessageTextHolder messageHolderBase = (MessageTextHolder)holder;
        if(compactMode){
            // only message types 10 and 0 are shown as text here
            if(message.getMessageType() == 10 || message.getMessageType() == 0){
                messageHolderBase.setContent(getContent(message));
            }else{
                messageHolderBase.setPlainContent(StringUtils.getString(R.string.chat_msg_not_support));
            }
            messageHolderBase.setTranslateStatus(0);
        }else {
            messageHolderBase.setContent(getContent(message));
            // Full mode uses the message's own translation status and text rather than the fixed 0
            // of compact mode.
            messageHolderBase.setTranslateStatus(message.getRealShowTranslateStatus());
            messageHolderBase.setTranslation(getTranslation(message));
        }
    }
}
