/*
 * Fills a geo message's name, details and file path into the holder when it is a MessageGeoHolder.
 * Any other holder type is left untouched.
 */
package unnamed;

import com.garmevo.im.chat.viewholder.MessageGeoHolder;

public class GeoMessageItem extends BaseMessageItem {
    public GeoMessageItem(int i) {
        super(i);
    }

    @Override
    public void bind() {
        if (this.holder instanceof MessageGeoHolder) {
            MessageGeoHolder messageGeoHolder = (MessageGeoHolder) this.holder;
            messageGeoHolder.setGeoName(this.message.getGeoMsgContent().getName());
            messageGeoHolder.setGeoDetails(this.message.getGeoMsgContent().getDetails());
            messageGeoHolder.setGeoFilePath(this.message.getFilePath());
        }
    }
}
