/*
 * Stand-in base of the LiveKit protocol message stand-ins in this folder (see each file's header): a protobuf-lite
 * message that declares no fields, so whatever it is parsed from is kept as unknown fields and written back unchanged.
 */
package livekit;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

abstract class FieldlessLiteMessage<M extends FieldlessLiteMessage<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends GeneratedMessageLite<M, B> {
    private static final java.util.Map<Class<?>, Parser<?>> PARSERS = new java.util.concurrent.ConcurrentHashMap<>();

    static <M extends FieldlessLiteMessage<M, ?>> M register(Class<M> type, M defaultInstance) {
        GeneratedMessageLite.registerDefaultInstance(type, defaultInstance);
        return defaultInstance;
    }

    abstract M defaultInstance();

    abstract M newMessage();

    abstract B newMessageBuilder();

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return newMessage();
            case NEW_BUILDER:
                return newMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(defaultInstance(), "\0\0", null);
            case GET_DEFAULT_INSTANCE:
                return defaultInstance();
            case GET_PARSER:
                return PARSERS.computeIfAbsent(getClass(), type -> new DefaultInstanceBasedParser<>(defaultInstance()));
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
