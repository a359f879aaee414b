package com.squareup.moshi;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;

import javax.annotation.CheckReturnValue;
import javax.annotation.Nullable;

import com.squareup.moshi.internal.Util;

/**
 * A utility class for handling Java types.
 */
@CheckReturnValue
public final class r_2 {

    /**
     * Returns the element type of {@code type} when it is a {@link Collection} subtype.
     *
     * @return the collection element type or {@linkplain Object}, if {@code type} is raw or its
     * collection supertype is not a {@link java.lang.reflect.ParameterizedType}.
     */
    public static Type a(Type type, Class<?> contextRawType) {
        // d throws IllegalArgumentException unless contextRawType is a Collection subtype, so a
        // non-collection type never reaches the checks below.
        Type collectionType = d(type, contextRawType, Collection.class);
        if (collectionType instanceof WildcardType) {
            // A wildcard is read through its first upper bound, so ? extends List<String> yields
            // String.
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /**
     * Structural equality across different Type implementations. Identical references, including
     * two nulls, are equal; a kind not handled below is equal only to itself.
     */
    public static boolean b(@Nullable Type a, @Nullable Type b) {
        if (a == b) {
            return true;
        }

        // A Class equals a GenericArrayType when their component types match, so String[].class
        // equals a generic array of String. A non-array Class has a null component type and never
        // matches one.
        if (a instanceof Class) {
            if (b instanceof GenericArrayType) {
                return b(((Class<?>) a).getComponentType(), ((GenericArrayType) b).getGenericComponentType());
            }
            return a.equals(b);
        } else if (a instanceof ParameterizedType) {
            if (!(b instanceof ParameterizedType)) return false;
            ParameterizedType aPt = (ParameterizedType) a;
            ParameterizedType bPt = (ParameterizedType) b;
            Type[] aTypeArguments = aPt instanceof Util.ParameterizedTypeImpl
                    ? ((Util.ParameterizedTypeImpl) aPt).typeArguments
                    : aPt.getActualTypeArguments();
            Type[] bTypeArguments = bPt instanceof Util.ParameterizedTypeImpl
                    ? ((Util.ParameterizedTypeImpl) bPt).typeArguments
                    : bPt.getActualTypeArguments();
            // Owner types compare through this method, so two null owners match; type arguments
            // use their own equals through Arrays.equals, not this method.
            return b(aPt.getOwnerType(), bPt.getOwnerType())
                    && aPt.getRawType().equals(bPt.getRawType())
                    && Arrays.equals(aTypeArguments, bTypeArguments);
        } else if (a instanceof GenericArrayType) {
            if (b instanceof Class) {
                return b(((Class<?>) b).getComponentType(), ((GenericArrayType) a).getGenericComponentType());
            }
            if (!(b instanceof GenericArrayType)) return false;

            GenericArrayType aArrayType = (GenericArrayType) a;
            GenericArrayType bArrayType = (GenericArrayType) b;
            return b(aArrayType.getGenericComponentType(),
                    bArrayType.getGenericComponentType());
        } else if (a instanceof WildcardType) {
            if (!(b instanceof WildcardType)) return false;

            WildcardType aWildcardType = (WildcardType) a;
            WildcardType bWildcardType = (WildcardType) b;
            return Arrays.equals(aWildcardType.getUpperBounds(), bWildcardType.getUpperBounds())
                    && Arrays.equals(aWildcardType.getLowerBounds(), bWildcardType.getLowerBounds());
        } else if (a instanceof TypeVariable) {
            if (!(b instanceof TypeVariable)) return false;
            TypeVariable aTypeVariable = (TypeVariable) a;
            TypeVariable bTypeVariable = (TypeVariable) b;
            // Type variables match only when declared by the very same generic declaration and
            // named alike; their bounds are not compared.
            return (aTypeVariable.getGenericDeclaration() == bTypeVariable.getGenericDeclaration()
                    && aTypeVariable.getName().equals(bTypeVariable.getName()));
        } else {
            // This isn't a supported type.
            return false;
        }
    }

    public static Class<?> c(Type type) {
        if (type instanceof Class<?>) {
            // type is a normal class.
            return (Class<?>) type;

        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            Type rawType = parameterizedType.getRawType();
            return (Class<?>) rawType;

        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // A generic array has no Class of its own, so a zero-length array of the raw component
            // is created just for its class; List<String>[] gives List[].class.
            return Array.newInstance(c(componentType), 0).getClass();

        } else if (type instanceof TypeVariable) {
            // we could use the variable's bounds, but that won't work if there are multiple. having a raw
            // type that's more general than necessary is okay
            return Object.class;

        } else if (type instanceof WildcardType) {
            // A wildcard resolves through its first upper bound; an unbounded ? has Object there
            // and gives Object.class.
            return c(((WildcardType) type).getUpperBounds()[0]);

        } else {
            // A null type is reported as "null" in the message instead of failing on getClass().
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + className);
        }
    }

    /**
     * Returns the generic supertype for {@code supertype}. For example, given a class {@code
     * IntegerSet}, the result for when supertype is {@code Set.class} is {@code Set<Integer>} and the
     * result when the supertype is {@code Collection.class} is {@code Collection<Integer>}.
     */
    public static Type d(Type context, Class<?> contextRawType, Class<?> supertype) {
        // contextRawType must be a subtype of supertype; otherwise this throws
        // IllegalArgumentException with no message.
        if (!supertype.isAssignableFrom(contextRawType)) throw new IllegalArgumentException();
        return Util.resolve(
                context, contextRawType, Util.getGenericSupertype(context, contextRawType, supertype));
    }

    public static ParameterizedType e(Type rawType, Type... typeArguments) {
        // At least one type argument is required, and the result has no owner type; e(List.class,
        // X.class) describes List<X>.
        if (typeArguments.length == 0) {
            throw new IllegalArgumentException("Missing type arguments for " + rawType);
        }
        return new Util.ParameterizedTypeImpl(null, rawType, typeArguments);
    }
}
