/*
 * Converts a Java collection to and from a JSON array, handing each element to an element adapter.
 * Writing emits null for a null collection and otherwise one array entry per element, in iteration
 * order. Reading builds a fresh collection from the supplied constructor and adds each decoded
 * element to it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 */
public class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
  public final TypeAdapter<E> elementTypeAdapter;
  public final ObjectConstructor<? extends Collection<E>> constructor;

  public TypeToken<?> typeToken;
  public String name;

  public CollectionTypeAdapter(Gson context, Type elementType,
                               TypeAdapter<E> elementTypeAdapter,
                               ObjectConstructor<? extends Collection<E>> constructor) {
    // Gson's runtime-type wrapper picks the adapter for each element's actual class when writing,
    // so subclass fields are not lost behind the declared element type.
    this.elementTypeAdapter =
        new TypeAdapterRuntimeTypeWrapper<>(context, elementTypeAdapter, elementType);
    this.constructor = constructor;
  }

  public void setTypeInfo(TypeToken<?> type, String field){
    this.typeToken = type;
    this.name = field;
  }

  @Override
  public void write(JsonWriter out, Collection<E> collection) throws IOException {
    if (collection == null) {
      out.nullValue();
      return;
    }
    out.beginArray();
    for (E element : collection) {
      elementTypeAdapter.write(out, element);
    }
    out.endArray();
  }

  @Override
  public Collection<E> read(JsonReader in) throws IOException {
    JsonToken peek = in.peek();
    if (peek == JsonToken.NULL) {
      in.nextNull();
      return null;
    }else if(peek != JsonToken.BEGIN_ARRAY){
      in.skipValue();
      LogUtil2.logUnexpectedToken();
      return null;
    }

    Collection<E> collection = constructor.construct();
    in.beginArray();
    while (in.hasNext()) {
      E instance = elementTypeAdapter.read(in);
      collection.add(instance);
    }
    in.endArray();
    return collection;
  }
}
