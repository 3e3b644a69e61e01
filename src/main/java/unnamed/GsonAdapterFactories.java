/*
 * Builds Gson field bindings by hand. getFieldNames lists a field's JSON names, and
 * resolveFieldAdapter picks its TypeAdapter, an @JsonAdapter on the field first and otherwise the
 * Gson instance's own, then hands extra type information to adapters that accept it.
 * createBoundField wraps that adapter in a BoundField that reads and writes the field by
 * reflection, and createJsonAdapter instantiates the adapter or factory named by @JsonAdapter.
 * isBuiltInType checks a class by exact match against builtInTypes, a fixed list of JDK classes.
 */
package unnamed;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.BoundField;
import com.google.gson.internal.bind.TypeAdapterRuntimeTypeWrapper;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public class GsonAdapterFactories {

	/**
	 * Filled once in the static block; contains matches exact Class objects, so a subclass of a
	 * listed class matches only if it is listed itself.
	 */
	public static final ArrayList<Class<?>> builtInTypes = new ArrayList<Class<?>>();

	static{
		builtInTypes.add(String.class);
		builtInTypes.add(Integer.class);
		builtInTypes.add(Boolean.class);
		builtInTypes.add(Byte.class);
		builtInTypes.add(Short.class);
		builtInTypes.add(Long.class);
		builtInTypes.add(Double.class);
		builtInTypes.add(Float.class);
		builtInTypes.add(Number.class);
		builtInTypes.add(AtomicInteger.class);
		builtInTypes.add(AtomicBoolean.class);
		builtInTypes.add(AtomicLong.class);
		builtInTypes.add(AtomicLongArray.class);
		builtInTypes.add(AtomicIntegerArray.class);
		builtInTypes.add(Character.class);
		builtInTypes.add(StringBuilder.class);
		builtInTypes.add(StringBuffer.class);
		builtInTypes.add(BigDecimal.class);
		builtInTypes.add(BigInteger.class);
		builtInTypes.add(URL.class);
		builtInTypes.add(URI.class);
		builtInTypes.add(UUID.class);
		builtInTypes.add(Currency.class);
		builtInTypes.add(Locale.class);
		builtInTypes.add(InetAddress.class);
		builtInTypes.add(BitSet.class);
		builtInTypes.add(Date.class);
		builtInTypes.add(GregorianCalendar.class);
		builtInTypes.add(Calendar.class);
		builtInTypes.add(Time.class);
		builtInTypes.add(java.sql.Date.class);
		builtInTypes.add(Timestamp.class);
		builtInTypes.add(Class.class);
	}

    public static TypeAdapter<?> resolveFieldAdapter(final Gson gson,
			final ConstructorConstructor constructor, Field field,
			TypeToken<?> fieldType, final String alternate) {
		TypeAdapter<?> resolvedTypeAdapter = null;
		JsonAdapter annotation = field.getAnnotation(JsonAdapter.class);
        if (null != annotation) {

            // createJsonAdapter can return null when a factory declines the type, and the null
            // check below then falls back to gson.getAdapter.
            TypeAdapter<?> typeAdapter = GsonAdapterFactories.createJsonAdapter(constructor, gson, fieldType, annotation);
            resolvedTypeAdapter = typeAdapter;
        }
        if(null == resolvedTypeAdapter){
        	resolvedTypeAdapter = gson.getAdapter(fieldType);
        }
        // The three checks are independent, so an adapter implementing more than one interface
        // gets setTypeInfo from each, always with the field's declaring class and the name passed
        // in as alternate.
        if(resolvedTypeAdapter instanceof CollectionTypeAdapter ){
            ((CollectionTypeAdapter)resolvedTypeAdapter).setTypeInfo(TypeToken.get(field.getDeclaringClass()), alternate);
        }
        if(resolvedTypeAdapter instanceof JsonAdapterBindable){
        	((JsonAdapterBindable)resolvedTypeAdapter).setTypeInfo(TypeToken.get(field.getDeclaringClass()), alternate);
        }
        if(resolvedTypeAdapter instanceof SerializationContextAware){
        	((SerializationContextAware)resolvedTypeAdapter).setTypeInfo(TypeToken.get(field.getDeclaringClass()), alternate);
        }
        return resolvedTypeAdapter;
    }
	
	public static BoundField createBoundField(final Gson gson,
			final ConstructorConstructor constructor, final Field field, final String name,
			final TypeToken<?> fieldType, boolean isSerialized, boolean isDeserialized) {
		final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

		return new BoundField(name, isSerialized, isDeserialized) { 
			// Resolved once, when the BoundField is built, and reused for every read and write of
			// this field.
			final TypeAdapter<?> typeAdapter = resolveFieldAdapter(gson,constructor,field,fieldType,name);
			
			@SuppressWarnings({ "unchecked" })
			@Override 
			public void write(JsonWriter writer, Object value)
					throws IllegalAccessException {
				Object fieldValue = field.get(value);
				// The runtime-type wrapper lets the actual class of fieldValue choose a more
				// specific adapter than the declared field type would.
				new TypeAdapterRuntimeTypeWrapper(gson, typeAdapter, fieldType.getType()).write(writer, fieldValue);
			}

			@Override 
			public boolean writeField(Object value) throws IllegalAccessException {
				if (!isSerialized())
					return false;
				Object fieldValue = field.get(value);
				// Returns false when the field's value is the very object being written, and true
				// for any other value, including null.
				return fieldValue != value; 
			}

			@Override
			public void readIntoField(JsonReader reader, Object object)
					throws IllegalAccessException {
				Object fieldValue = typeAdapter.read(reader);
				
				// A null read into a primitive field is skipped, so the field keeps its current
				// value instead of failing on set.
				if (fieldValue != null || !isPrimitive) {
					field.set(object, fieldValue);
				}
			}
		}; 
	}
 	
	public static boolean isBuiltInType(Class<?> type){
		return builtInTypes.contains(type);
	}

	public static TypeAdapter<?> createJsonAdapter(
			final ConstructorConstructor constructor, final Gson gson, TypeToken<?> typeToken,
			JsonAdapter annotation) {
		
		final Class<?> value = annotation.value();
		TypeAdapter<?> adapter;
		// A TypeAdapter class is checked first, then a factory, whose create receives the field's
		// type token.
		if (TypeAdapter.class.isAssignableFrom(value)) {
			Class<TypeAdapter<?>> typeAdapter = (Class<TypeAdapter<?>>) value;
			adapter = constructor.get(TypeToken.get(typeAdapter)).construct();
		} else if (TypeAdapterFactory.class.isAssignableFrom(value)) {
			Class<TypeAdapterFactory> factory = (Class<TypeAdapterFactory>) value;
			TypeAdapterFactory get = constructor.get(TypeToken.get(factory)).construct();
			adapter = get.create(gson, typeToken);
		} else {
			throw new IllegalArgumentException("@JsonAdapter value must be TypeAdapter or TypeAdapterFactory reference.");
		}
		// A non-null adapter is wrapped with nullSafe so that JSON null becomes Java null without
		// reaching the adapter; a null from a factory is returned as it is.
		return adapter != null ? adapter.nullSafe() : (TypeAdapter<?>)adapter;
	} 
    
	
	
	public static List<String> getFieldNames(FieldNamingStrategy namingStrategy, Field f) {
		SerializedName annotation = f.getAnnotation(SerializedName.class);
		// The primary name comes first and the alternates follow in declared order; duplicates are
		// kept.
		List<String> fieldNames = new LinkedList<String>();
	    if (annotation == null) {
	      String name = namingStrategy.translateName(f);
	      fieldNames.add(name);
	    } else {
	      String serializedName = annotation.value();
	      String[] alternates = annotation.alternate();
	      fieldNames.add(serializedName);
	      for (String alternate : alternates) {
	    	  fieldNames.add(alternate);
	      }
	    }
	    return fieldNames;
	}

	
}
