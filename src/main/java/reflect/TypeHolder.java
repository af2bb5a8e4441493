package reflect;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Holds a generic type together with its raw type.
 */
public class TypeHolder<T> {

  public final Class<? super T> rawType;

  public final Type type;

  public final int hashCode;

  /** Constructs a new type holder from the type argument of the subclass. */
  public TypeHolder() {
    // Reads the type argument of the subclass. For example, new TypeHolder<List<String>>() {}
    // gives List<String> as the type and List as the raw type.
    this.type = extractSuperclassType(getClass());
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    // Computed once, because type is final and never changes after construction.
    this.hashCode = type.hashCode();
  }

  /** Gets the raw type. */
  public final Class<? super T> getRawType() {
    return rawType;
  }

  /** Gets the type. */
  public final Type getType() {
    return type;
  }

  /**
   * Returns whether <code>o</code> is a type holder whose <code>type</code> equals this
   * <code>type</code>.
   */
  @Override
  public final boolean equals(Object o) {
    // Compares types structurally, so a holder built from a Type equals a subclass holder of the
    // same type.
    return o instanceof TypeHolder && $Gson$Types.equals(type,
            ((TypeHolder<?>) o).type);
  }

  /** Returns the hashCode. */
  @Override
  public final int hashCode() {
    return hashCode;
  }

  /** Returns the type as a string. */
  @Override
  public final String toString() {
    return $Gson$Types.typeToString(type);
  }

  public TypeHolder(Type type) {
    // Canonicalizes the type as the subclass constructor does, so equals and hashCode agree
    // between holders built either way.
    this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    this.hashCode = this.type.hashCode();
  }

  public static Type extractSuperclassType(Class<?> cls) {
    Type superClass = cls.getGenericSuperclass();
    if (superClass instanceof Class) {
      // Thrown for a raw subclass such as new TypeHolder() {}, which has no type argument to read.
      throw new RuntimeException("Missing type parameter.");
    }
    ParameterizedType parameterized = (ParameterizedType) superClass;
    // Only the first type argument of the direct superclass is used.
    return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
  }

  public static <T> TypeHolder<T> of(final Class<T> extendsClass) {
    return new TypeHolder<T>(extendsClass);
  }

  public static TypeHolder<?> ofType(final Type type) {
    return new TypeHolder<Object>(type);
  }
}
