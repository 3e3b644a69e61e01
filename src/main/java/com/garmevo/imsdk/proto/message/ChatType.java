/*
 * Maps the integers 0 through 6 to kinds of chat, with UNRECOGNIZED standing for any number
 * outside that range. forNumber is the one lookup: the value map, the verifier and valueOf all
 * delegate to it. Callers such as ChatMessageError.getChatType turn its null result into
 * UNRECOGNIZED.
 */
package com.garmevo.imsdk.proto.message;

import com.google.protobuf.Internal;

public enum ChatType implements Internal.EnumLite {
    SingleChat(0),
    GroupChat(1),
    OpenChat(2),
    GroupHair(3),
    SystemNotice(4),
    ServerChat(5),
    NetCallChat(6),
    /**
     * UNRECOGNIZED holds -1, but forNumber never returns it, and getNumber throws rather than
     * expose it.
     */
    UNRECOGNIZED(-1);
    
    public static final int GroupChat_VALUE = 1;
    public static final int GroupHair_VALUE = 3;
    public static final int NetCallChat_VALUE = 6;
    public static final int OpenChat_VALUE = 2;
    public static final int ServerChat_VALUE = 5;
    public static final int SingleChat_VALUE = 0;
    public static final int SystemNotice_VALUE = 4;
    /**
     * Because it delegates to forNumber, an unknown number yields null here rather than
     * UNRECOGNIZED.
     */
    private static final Internal.EnumLiteMap<ChatType> internalValueMap = new Internal.EnumLiteMap<ChatType>() {

        @Override // com.google.protobuf.Internal.EnumLiteMap
        public ChatType findValueByNumber(int i) {
            return ChatType.forNumber(i);
        }
    };
    private final int value;

    /**
     * Returns null for any number except 0 to 6, -1 included; for example, forNumber(7) gives
     * null, and getChatType then reports UNRECOGNIZED.
     */
    public static ChatType forNumber(int i) {
        switch (i) {
            case 0:
                return SingleChat;
            case 1:
                return GroupChat;
            case 2:
                return OpenChat;
            case 3:
                return GroupHair;
            case 4:
                return SystemNotice;
            case 5:
                return ServerChat;
            case 6:
                return NetCallChat;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ChatType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return ChatTypeVerifier.INSTANCE;
    }

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // Throwing here stops the -1 sentinel from being used as a real number.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    @Deprecated
    public static ChatType valueOf(int i) {
        return forNumber(i);
    }

    ChatType(int i) {
        value = i;
    }

    public static final class ChatTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new ChatTypeVerifier();

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // Reuses forNumber's null result, so only 0 to 6 count as in range.
            return ChatType.forNumber(i) != null;
        }
    }
}
