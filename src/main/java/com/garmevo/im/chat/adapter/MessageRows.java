/*
 * Maps chat messages to row view types, inflates the layout and holder for each type, and fills
 * text-style rows from the message content. The view type packs a row kind and a sender flag;
 * viewType encodes it and create decodes it, so the two must stay in step. bind parses each
 * message type's bytes or JSON and writes title, image and text into the holder, showing the
 * unsupported text when parsing fails. label, quoteText, withdrawnText and serverText produce the
 * plain strings used both in rows and wherever a message is summarised.
 */
package com.garmevo.im.chat.adapter;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.viewholder.BaseMessageHolder;
import com.garmevo.im.chat.viewholder.MessageGeoHolder;
import com.garmevo.im.chat.viewholder.MessageTextHolder;
import com.garmevo.im.chat.viewholder.MessageVideoHolder;
import com.garmevo.im.chat.viewholder.MessageVoiceHolder;
import com.garmevo.imsdk.netty.model.CardMsgContent;
import com.garmevo.imsdk.netty.model.DisplayType;
import com.garmevo.imsdk.netty.model.FileMsgContent;
import com.garmevo.imsdk.netty.model.GameStickersMsgContent;
import com.garmevo.imsdk.netty.model.GeoMsgContent;
import com.garmevo.imsdk.netty.model.GroupNoticeMsgContent;
import com.garmevo.imsdk.netty.model.ImageMsgContent;
import com.garmevo.imsdk.netty.model.MessageType;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.RedPackMsgContent;
import com.garmevo.imsdk.netty.model.ShockMsgContent;
import com.garmevo.imsdk.netty.model.StickersMsgContent;
import com.garmevo.imsdk.netty.model.SystemMsgContent;
import com.garmevo.imsdk.netty.model.TextMsgContent;
import com.garmevo.imsdk.proto.message.ForwardMessage;
import com.garmevo.imsdk.proto.message.GroupShock;
import com.garmevo.imsdk.proto.message.NetCallMessage;
import com.garmevo.imsdk.proto.message.NoticeMessage;
import com.garmevo.imsdk.proto.message.SharkUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseMessageItem;
import unnamed.GeoMessageItem;
import unnamed.TextMessageBinder;
import unnamed.ViewTypeRegistry;

/**
 * The rows of the chat screens by message type: which layout and holder a message takes, what its
 * row shows (texts and locations through their binders, the other types as a titled bubble, a
 * withdrawn, system or server message as a centred tip), and the label that stands for it in the
 * conversation list and in a quote.
 */
public class MessageRows {

    /** row kinds: the layout families; a view type is kind * 2, plus 1 for the user's own */
    public static final int KIND_TEXT = 0;
    /**
     * Kind values 1 and 5 to 7 are unused here, so view types between 2 and 15 outside these kinds
     * never come from viewType.
     */
    public static final int KIND_VIDEO = 2;
    public static final int KIND_GEO = 3;
    public static final int KIND_VOICE = 4;
    /**
     * Tip rows get view type 16 only; the user's own tips do not get the +1, so both sides share
     * one layout.
     */
    public static final int KIND_TIP = 8;

    /**
     * Encodes kind * 2 + self. For example, an own voice message gives 4 * 2 + 1 = 9, and a
     * received video gives 2 * 2 = 4. Withdrawn, system and server messages return 16 straight
     * away, whoever sent them.
     */
    public static int viewType(MsgBean m) {
        int kind;
        switch (m.getMessageType()) {
            case MessageType.TYPE_VIDEO:
                kind = KIND_VIDEO;
                break;
            case MessageType.TYPE_VOICE:
                kind = KIND_VOICE;
                break;
            case MessageType.TYPE_GEO:
                kind = KIND_GEO;
                break;
            case MessageType.TYPE_BACK:
            case MessageType.TYPE_SYSTEM:
            case MessageType.TYPE_SERVER:
                // Returning here skips the sender bit below, which keeps tips centred for both
                // parties.
                return KIND_TIP * 2;
            default:
                // Every other type, including images, files, cards and calls, uses the text layout
                // and is filled by bind as a titled bubble.
                kind = KIND_TEXT;
                break;
        }
        return kind * 2 + (m.isMeSend() ? 1 : 0);
    }

    /**
     * Decodes a value from viewType: 9 gives self = true and kind = 4 (voice), and 16 gives self =
     * false and kind = 8 (tip).
     */
    public static BaseMessageHolder create(ViewGroup parent, int viewType) {
        boolean self = viewType % 2 == 1;
        int kind = viewType / 2;
        int layout;
        if (kind == KIND_VOICE) {
            layout = self ? R.layout.item_message_voice_self : R.layout.item_message_voice;
        } else if (kind == KIND_VIDEO) {
            layout = self ? R.layout.item_message_video_self : R.layout.item_message_video;
        } else if (kind == KIND_GEO) {
            layout = self ? R.layout.item_message_geo_self : R.layout.item_message_geo;
        } else if (kind == KIND_TIP) {
            layout = R.layout.item_message_tip;
        } else {
            layout = self ? R.layout.item_message_text_self : R.layout.item_message_text;
        }
        // The layout is inflated without attaching, as RecyclerView requires, and the same view is
        // handed to whichever holder is built below.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // A factory registered for this view type takes precedence over the built-in holders, but
        // it still receives the layout chosen above.
        if (ViewTypeRegistry.contains(viewType)) {
            return ViewTypeRegistry.get(viewType).create(itemView, self);
        }
        if (kind == KIND_VOICE) {
            return new MessageVoiceHolder(itemView, self, viewType);
        }
        if (kind == KIND_VIDEO) {
            return new MessageVideoHolder(itemView, self, viewType);
        }
        if (kind == KIND_GEO) {
            return new MessageGeoHolder(itemView, self);
        }
        // Tip and text kinds, and any kind not matched above, fall through to the text holder, so
        // bind can fill tips with setPlainContent.
        return new MessageTextHolder(itemView, self);
    }

    /**
     * What a row shows of its message (voice and video rows are the screen's own); quoted is the
     * message a reply quotes, or null.
     */
    public static void bind(BaseMessageHolder holder, MsgBean m, MsgBean quoted) {
        // Geo rows are handled first. Any holder that is neither geo nor text, such as voice or
        // video, is left unchanged here.
        int type = m.getMessageType();
        if (holder instanceof MessageGeoHolder) {
            // The parsed location is cached on the message, so a rebind does not parse the bytes
            // again.
            GeoMsgContent geo = m.getGeoMsgContent() != null ? m.getGeoMsgContent() : GeoMsgContent.from(m.getContentByte());
            m.setGeoMsgContent(geo);
            // A received message always takes the path carried in its content. An own message
            // keeps its local path and falls back to the content path only when it has none.
            if (TextUtils.isEmpty(m.getFilePath()) || !m.isMeSend()) {
                m.setFilePath(geo.getPath());
            }
            bindWith(new GeoMessageItem(type), holder, m);
            return;
        }
        if (!(holder instanceof MessageTextHolder)) {
            return;
        }
        MessageTextHolder h = (MessageTextHolder) holder;
        String quote = null;
        // A quote line appears only when the message carries a quote ID. If the quoted message was
        // not found, a placeholder string is shown instead of the sender and text.
        if (!TextUtils.isEmpty(m.getQuoteID())) {
            quote = quoted == null ? str(R.string.chat_row_quote_missing)
                    : StringUtils.getString(R.string.chat_quote_name_template, quoted.getFromNickName()) + " " + quoteText(quoted);
        }
        // Quote, title, image and translate status are reset on every bind because holders are
        // recycled; otherwise a row would keep the previous message's title or picture.
        h.setQuote(quote);
        h.setTitle(null);
        h.setImage(null, 0, 0);
        h.setTranslateStatus(0);
        if (type == MessageType.TYPE_TEXT || type == MessageType.TYPE_AT) {
            // As with geo, the parsed text content is cached on the message for later binds.
            if (m.getTextMsgContent() == null) {
                m.setTextMsgContent(TextMsgContent.from(m.getContent()));
            }
            bindWith(new TextMessageBinder(type), holder, m);
            return;
        }
        // Everything from here runs inside the try, so a parse failure of any type, including
        // shockOf's protobuf parse, ends in the unsupported text instead of an exception.
        byte[] bytes = m.getContentByte();
        try {
            switch (type) {
                case MessageType.TYPE_BACK:
                    h.setPlainContent(withdrawnText(m));
                    break;
                case MessageType.TYPE_SYSTEM: {
                    NoticeMessage notice = NoticeMessage.parseFrom(bytes);
                    // An empty notice text falls back to the notice title.
                    h.setPlainContent(TextUtils.isEmpty(notice.getNotice()) ? notice.getTitle() : notice.getNotice());
                    break;
                }
                case MessageType.TYPE_SERVER:
                    h.setPlainContent(serverText(m));
                    break;
                case MessageType.TYPE_IMAGE: {
                    ImageMsgContent image = ImageMsgContent.from(bytes);
                    String local = m.getLocalFilePath();
                    // The local file is used only when its path is set and the file still exists
                    // on disk; otherwise the network path is used. Width and height come from the
                    // content in both cases.
                    h.setImage(!TextUtils.isEmpty(local) && new File(local).exists() ? local : image.getNetPath(),
                            image.getWidth(), image.getHeight());
                    h.setContent(null);
                    break;
                }
                case MessageType.TYPE_STICKERS: {
                    StickersMsgContent sticker = StickersMsgContent.from(bytes);
                    // The thumbnail is preferred, and the full image is used only when no
                    // thumbnail is set.
                    h.setImage(TextUtils.isEmpty(sticker.getThumbImg()) ? sticker.getImg() : sticker.getThumbImg(),
                            sticker.getWidth(), sticker.getHeight());
                    h.setContent(null);
                    break;
                }
                case MessageType.TYPE_FILE: {
                    FileMsgContent file = FileMsgContent.from(bytes);
                    h.setTitle(str(R.string.chat_row_file));
                    // The file name is followed on a second line by the size formatted for the
                    // device locale by Android's Formatter.
                    h.setPlainContent(file.getName() + "\n" + Formatter.formatShortFileSize(Utils.getApp(), file.getSize()));
                    break;
                }
                case MessageType.TYPE_CARD: {
                    CardMsgContent card = CardMsgContent.from(bytes);
                    h.setTitle(str(R.string.chat_row_card));
                    // The card avatar is passed as a 1 by 1 ratio, and an empty avatar becomes
                    // null.
                    h.setImage(TextUtils.isEmpty(card.getAvatar()) ? null : card.getAvatar(), 1, 1);
                    h.setPlainContent(card.getNickName());
                    break;
                }
                case MessageType.TYPE_SHARK_URL: {
                    SharkUrl link = SharkUrl.parseFrom(bytes);
                    h.setTitle(str(R.string.chat_row_link));
                    // With no title only the URL shows; otherwise the title and the URL are shown
                    // on two lines.
                    h.setPlainContent(TextUtils.isEmpty(link.getTitle()) ? link.getUrl() : link.getTitle() + "\n" + link.getUrl());
                    break;
                }
                case MessageType.TYPE_GROUP_NOTICE:
                    h.setTitle(str(R.string.chat_row_group_notice));
                    h.setPlainContent(GroupNoticeMsgContent.from(bytes).getNoticeContent());
                    break;
                case MessageType.TYPE_GROUP_SHOCK: {
                    ShockMsgContent shock = shockOf(bytes);
                    h.setTitle(str(R.string.chat_row_shock));
                    // The bubble message is preferred, and the top message is used when the bubble
                    // is empty.
                    h.setPlainContent(TextUtils.isEmpty(shock.getBubble_message()) ? shock.getTop_message() : shock.getBubble_message());
                    break;
                }
                case MessageType.TYPE_FORWARD: {
                    ForwardMessage forward = ForwardMessage.parseFrom(bytes);
                    h.setTitle(str(R.string.chat_row_forward));
                    h.setPlainContent(forward.getTitle() + "\n"
                            + StringUtils.getString(R.string.chat_row_forward_count, forward.getMessageListCount()));
                    break;
                }
                case MessageType.TYPE_NET_CALL: {
                    NetCallMessage call = NetCallMessage.parseFrom(bytes);
                    // Call type 2 is labelled as a video call, and every other value as a voice
                    // call.
                    h.setTitle(str(call.getCallType() == 2 ? R.string.chat_row_call_video : R.string.chat_row_call_voice));
                    int seconds = call.getDuration();
                    // Shows minutes and seconds, for example 125 gives 125 / 60 = 2 and 125 % 60 =
                    // 5, so "02:05". Minutes are not capped, so 6000 gives "100:00". A duration of
                    // zero or less shows the missed-call text.
                    h.setPlainContent(seconds > 0 ? String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
                            : str(R.string.chat_row_call_missed));
                    break;
                }
                case MessageType.TYPE_STICKERS_GAME: {
                    GameStickersMsgContent game = GameStickersMsgContent.from(bytes);
                    h.setTitle(str(R.string.chat_row_game));
                    h.setPlainContent(game.getResult());
                    break;
                }
                case MessageType.TYPE_RED_ENVELOPE:
                    // Red envelopes get no title; the remark is placed into the envelope template,
                    // the same one label uses.
                    h.setPlainContent(StringUtils.getString(R.string.chat_envelope_message, new RedPackMsgContent(bytes).getRemark()));
                    break;
                default:
                    h.setPlainContent(str(R.string.chat_msg_not_support));
                    break;
            }
        } catch (Exception e) {
            h.setPlainContent(str(R.string.chat_msg_not_support));
        }
    }

    /**
     * Fills in the item's holder and message fields and then calls its bind.
     */
    private static void bindWith(BaseMessageItem item, BaseMessageHolder holder, MsgBean m) {
        item.holder = holder;
        item.message = m;
        item.bind();
    }

    /** the shake's words, from the group's GroupShock */
    public static ShockMsgContent shockOf(byte[] bytes) throws Exception {
        GroupShock shock = GroupShock.parseFrom(bytes);
        ShockMsgContent content = new ShockMsgContent();
        content.setBubble_message(shock.getBubbleMessage());
        content.setTop_message(shock.getTopMessage());
        content.setGroup_id(shock.getGroupId());
        content.setGroup_name(shock.getGroupName());
        content.setOwner_name(shock.getOwnerName());
        return content;
    }

    /** "You withdrew a message" or "<sender> withdrew a message" */
    public static String withdrawnText(MsgBean m) {
        // Own messages get the fixed self text, and others get the template filled with the
        // sender's nickname.
        return m.isMeSend() ? str(R.string.chat_row_withdrawn_self)
                : StringUtils.getString(R.string.chat_row_withdrawn_other, m.getFromNickName());
    }

    /**
     * A system line of the server (type 100) by its display type: fromRealName is the other party
     * of a red packet, the one who handed the group over or who invited; the operated users are the
     * new owner or those who came in (for 230, the one who invited).
     */
    public static String serverText(MsgBean m) {
        // Uses the cached system content if present, otherwise parses the message's JSON. A null
        // result or an absent user list leaves the name list empty.
        SystemMsgContent content = m.getSystemMsgContent() != null ? m.getSystemMsgContent() : SystemMsgContent.fromJson(m.getContent());
        List<String> names = new ArrayList<>();
        if (content != null && content.getOperatedUsers() != null) {
            for (SystemMsgContent.UserInfo user : content.getOperatedUsers()) {
                names.add(user.getName());
            }
        }
        String from = m.getFromRealName();
        // Operated user names are joined with a comma and a space, for example "Ann, Bo", or an
        // empty string when there are none.
        String users = TextUtils.join(", ", names);
        switch (m.getDisplayType()) {
            case DisplayType.TYPE_GROUP_RECEIVER_RED_PACKET:
                return StringUtils.getString(R.string.chat_row_server_packet_taken, from);
            case DisplayType.TYPE_GROUP_RECEIVER_RED_PACKET_ME:
                return StringUtils.getString(R.string.chat_row_server_packet_taken_me, from);
            case DisplayType.TYPE_GROUP_KING_CHANGE:
                // For an owner change, the first argument is the one who handed the group over and
                // the second is the new owner.
                return StringUtils.getString(R.string.chat_row_server_owner, from, users);
            case DisplayType.TYPE_GROUP_KING_CHANGE_ME:
                return StringUtils.getString(R.string.chat_row_server_owner_me, from);
            case DisplayType.TYPE_GROUP_COME_IN_PERSON:
            // Both invite display types share one template.
            case DisplayType.TYPE_GROUP_COME_IN_JOIN_SYSTEM_VIRTUAL_INVITE:
                return StringUtils.getString(R.string.chat_row_server_invite, from, users);
            case DisplayType.TYPE_GROUP_COME_IN_INVITE:
                return StringUtils.getString(R.string.chat_row_server_invite_me, users);
            case DisplayType.TYPE_GROUP_COME_IN_JOIN_QR:
                return StringUtils.getString(R.string.chat_row_server_join_qr, from, users);
            case DisplayType.TYPE_GROUP_COME_IN_JOIN_LINK:
                return StringUtils.getString(R.string.chat_row_server_join_link, from, users);
            case DisplayType.TYPE_GROUP_COME_IN_JOIN_FACE:
                return StringUtils.getString(R.string.chat_row_server_join_face, users);
            case DisplayType.TYPE_GROUP_INVITE_JOINED_NOT_FRIEND:
                // This case uses the same invite template with the arguments swapped, so the
                // operated users fill the inviter's slot and fromRealName fills the other.
                return StringUtils.getString(R.string.chat_row_server_invite, users, from);
            default:
                // An unknown display type shows the generic unsupported text.
                return str(R.string.chat_msg_not_support);
        }
    }

    /** a quoted message: a text's words, any other type its label */
    public static String quoteText(MsgBean m) {
        // For text and @ messages, a quote shows the text content itself, while label uses the
        // display form from getRealShowContent.
        if (m.getMessageType() == MessageType.TYPE_TEXT || m.getMessageType() == MessageType.TYPE_AT) {
            return TextMsgContent.from(m.getContent()).getContent();
        }
        return label(m);
    }

    /**
     * The label of a message in the conversation list: a text's words, a withdrawn message's
     * notice, any other type its kind in brackets.
     */
    public static String label(MsgBean m) {
        // Only red envelopes use the raw bytes here; text uses the string content, and every other
        // type maps to a fixed resource string.
        byte[] bytes = m.getContentByte();
        switch (m.getMessageType()) {
            case MessageType.TYPE_TEXT:
            case MessageType.TYPE_AT:
                return TextMsgContent.from(m.getContent()).getRealShowContent();
            case MessageType.TYPE_IMAGE:
                return str(R.string.chat_quote_content_image);
            case MessageType.TYPE_VIDEO:
                return str(R.string.chat_label_video);
            case MessageType.TYPE_GEO:
                return str(R.string.chat_label_location);
            case MessageType.TYPE_VOICE:
                return str(R.string.chat_label_voice);
            case MessageType.TYPE_FILE:
                return str(R.string.chat_label_file);
            case MessageType.TYPE_CARD:
                return str(R.string.chat_quote_content_card);
            case MessageType.TYPE_SHARK_URL:
                return str(R.string.chat_label_link);
            case MessageType.TYPE_STICKERS:
                return str(R.string.chat_label_sticker);
            case MessageType.TYPE_GROUP_NOTICE:
                return str(R.string.chat_label_group_notice);
            case MessageType.TYPE_GROUP_SHOCK:
                return str(R.string.chat_label_shock);
            case MessageType.TYPE_FORWARD:
                return str(R.string.chat_label_forward);
            case MessageType.TYPE_SYSTEM:
                return str(R.string.chat_label_system);
            case MessageType.TYPE_NET_CALL:
                return str(R.string.chat_label_call);
            case MessageType.TYPE_STICKERS_GAME:
                return str(R.string.chat_label_game);
            case MessageType.TYPE_RED_ENVELOPE:
                return StringUtils.getString(R.string.chat_envelope_message, new RedPackMsgContent(bytes).getRemark());
            case MessageType.TYPE_BACK:
                return withdrawnText(m);
            case MessageType.TYPE_SERVER:
                // Withdrawn and server messages reuse the same wording as their rows, so the list
                // and the chat agree.
                return serverText(m);
            default:
                return str(R.string.chat_msg_not_support);
        }
    }

    private static String str(int id) {
        return StringUtils.getString(id);
    }
}
