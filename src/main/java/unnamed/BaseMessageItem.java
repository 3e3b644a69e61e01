package unnamed;

import android.text.SpannableString;
import android.view.View;

import com.garmevo.base.view.web.WebViewActivity;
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

    /** the text of a text message; each web address in it a link that opens it in WebViewActivity */
    public CharSequence getContent(MsgBean message) {
        TextMsgContent content = TextMsgContent.from(message.getContent());
        SpannableString text = new SpannableString(content.getContent());
        int end = 0;
        for (String url : content.getUrls()) {
            int start = content.getContent().indexOf(url, end);
            end = start + url.length();
            text.setSpan(new LinkSpan(holder.itemView.getContext()) {
                @Override
                public void onClick(View widget) {
                    WebViewActivity.startWithContent(widget.getContext(), 1, url);
                }
            }, start, end, 0);
        }
        return text;
    }

    /** the translation shown under a text message (the local one first), or null */
    public CharSequence getTranslation(MsgBean message) {
        return TextMsgContent.from(message.getContent()).getRealShowTranslate();
    }
}
