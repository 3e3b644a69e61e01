/*
 * Maps four message kinds to fixed wire numbers for protobuf lite, with UNRECOGNIZED for values
 * not among them. The value map, the verifier and the deprecated valueOf all delegate to
 * forNumber, so they agree on which numbers are known.
 */
package com.garmevo.imsdk.proto.message;

import com.google.protobuf.Internal;

public enum MessageType implements Internal.EnumLite {
    Text(0),
    Image(1),
    Audio(2),
    Video(3),
    UNRECOGNIZED(-1);
    
    public static final int Audio_VALUE = 2;
    public static final int Image_VALUE = 1;
    public static final int Text_VALUE = 0;
    public static final int Video_VALUE = 3;
    private static final Internal.EnumLiteMap<MessageType> internalValueMap = new Internal.EnumLiteMap<MessageType>() {
        @Override
        public MessageType findValueByNumber(int i) {
            return MessageType.forNumber(i);
        }
    };
    private final int value;

    public static final class MessageTypeVerifier implements Internal.EnumVerifier {
        public static final Internal.EnumVerifier INSTANCE = new MessageTypeVerifier();

        @Override
        public boolean isInRange(int i) {
            // True only for 0 through 3, the numbers forNumber resolves.
            return MessageType.forNumber(i) != null;
        }
    }

    @Deprecated
    public static MessageType valueOf(int i) {
        return forNumber(i);
    }

    public static Internal.EnumLiteMap<MessageType> internalGetValueMap() {
        return internalValueMap;
    }

    public static Internal.EnumVerifier internalGetVerifier() {
        return MessageTypeVerifier.INSTANCE;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no wire number of its own, so asking for it throws instead of returning
        // -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    public static MessageType forNumber(int i) {
        if (i == 0) {
            return Text;
        }
        if (i == 1) {
            return Image;
        }
        if (i == 2) {
            return Audio;
        }
        // Any other number, such as 4 or -1, yields null rather than UNRECOGNIZED, so callers must
        // handle null.
        if (i != 3) {
            return null;
        }
        return Video;
    }

    private MessageType(int i) {
        this.value = i;
    }
}
