package app.types;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

/**
 * Represents a generic type {@code T}. Java doesn't yet provide a way to
 * represent generic types, so this class does. Forces clients to create a
 * subclass of this class which enables retrieval the type information even at
 * runtime.
 *
 * @param <T> the type represented by this literal
 */
public class TypeCapture<T> {

    private final Type type;
    private final Class rawType;
    private final int hash;

    /**
     * Constructs a new type literal. Derives represented class from type
     * parameter.
     *
     * <p>Clients create an empty anonymous subclass. Doing so embeds the type
     * parameter in the anonymous class's type hierarchy so we can reconstitute it
     * at runtime despite erasure.
     */
    protected TypeCapture() {
        // Reads the type argument from the anonymous subclass's declaration, so the constructor
        // fails unless the caller wrote a direct subclass such as new TypeCapture<List<String>>()
        // {}.
        this.type = captureSuperclassArgument();
        this.rawType = $Gson$Types.getRawType(type);
        // Computed once, since the type never changes after construction.
        this.hash = type.hashCode();
    }

    public static TypeCapture fromClass(final Class clazz) {
        return new TypeCapture(clazz);
    }

    public static TypeCapture fromType(final Type type) {
        return new TypeCapture(type);
    }

    private Type captureSuperclassArgument() {
        final Type superclass = this.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            final ParameterizedType parameterizedType = (ParameterizedType) superclass;
            // Only a direct subclass qualifies: in class A<X> extends TypeCapture<X>, new
            // A<String>() {} has superclass A and falls through to the last exception.
            if (parameterizedType.getRawType() == TypeCapture.class) {
                return $Gson$Types.canonicalize(parameterizedType.getActualTypeArguments()[0]);
            }
        } else if (superclass == TypeCapture.class) {
            throw new IllegalStateException(
                    "TypeToken must be created with a type argument: new TypeToken<...>() {};"
                            + " When using code shrinkers (ProGuard, R8, ...) make sure "
                            + "that generic signatures are preserved.");
        }
        throw new IllegalStateException("Must only create direct subclasses of TypeToken");
    }

    /**
     * Returns the raw (non-generic) type for this type.
     */
    public final Class getRawType() {
        return rawType;
    }

    /**
     * Gets underlying {@code Type} instance.
     */
    public final Type getType() {
        return type;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality depends only on the captured type, so two different anonymous subclasses
        // capturing the same type are equal.
        return o instanceof TypeCapture && $Gson$Types.equals(this.type, ((TypeCapture) o).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }

    /**
     * Backs fromClass and fromType; a null type throws NullPointerException before any field is
     * set.
     */
    private TypeCapture(final Type type) {
        this.type = $Gson$Types.canonicalize(Objects.requireNonNull(type));
        this.rawType = $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }
}
