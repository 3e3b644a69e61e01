/*
 * Caches one protobuf Schema per message class and creates missing schemas with a
 * ManifestSchemaFactory. Lookups are lock-free on a ConcurrentHashMap, and DEFAULT_INSTANCE is the
 * shared registry.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.ManifestSchemaFactory;
import com.google.protobuf.Schema;
import com.google.protobuf.SchemaFactory;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry DEFAULT_INSTANCE = new SchemaRegistry();
    public final ConcurrentMap<Class<?>, Schema<?>> schemaCache = new ConcurrentHashMap();
    public final SchemaFactory schemaFactory = new ManifestSchemaFactory();

    public static SchemaRegistry getDefault() {
        return DEFAULT_INSTANCE;
    }

    public <T> Schema<T> getSchema(Class<T> messageType) {
        Internal.checkNotNull(messageType, "messageType");
        Schema<?> schema = this.schemaCache.get(messageType);
        if (schema == null) {
            schema = (Schema<T>) this.schemaFactory.createSchema(messageType);
            // If another thread stored a schema first, putIfAbsent returns it and the one just
            // created is dropped. This way every caller gets the same instance for a class.
            Schema<?> existingSchema = putSchemaIfAbsent(messageType, schema);
            if (existingSchema != null) {
                return (Schema<T>) existingSchema;
            }
        }
        return (Schema<T>) schema;
    }

    public Schema<?> putSchemaIfAbsent(Class<?> messageType, Schema<?> schema) {
        Internal.checkNotNull(messageType, "messageType");
        Internal.checkNotNull(schema, "schema");
        return this.schemaCache.putIfAbsent(messageType, schema);
    }

    public <T> Schema<T> getSchemaFor(T message) {
        // The lookup uses the message's runtime class, so a null message throws
        // NullPointerException.
        return (Schema<T>) getSchema(message.getClass());
    }
}
