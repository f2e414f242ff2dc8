/*
 * Uses reflection to find which generic type argument in a class hierarchy extends or implements a
 * given type. ViewBindingInflater uses it to learn a binding class from a subclass's declaration.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class GenericTypes {
    // 沿父类链查找第一个可赋值给 superType 的泛型参数类型，找不到时抛出 NullPointerException
    public static final Class<?> findSuperTypeArgument(
            Class<?> startType, Class<?> superType) {
        StringDecoder.decode("");
        StringDecoder.decode("");
        Class current = startType;
        Class found = null;
        // Each pass inspects the type arguments that current passes to its superclass, so
        // startType's own type parameters and any interfaces are never examined. A plain class
        // argument is matched directly, a parameterized one such as List<X> is matched by its raw
        // type, and type variables or wildcards are skipped.
        while (found == null) {
            Type genericSuper = current.getGenericSuperclass();
            if (genericSuper instanceof ParameterizedType) {
                Type[] actualTypeArguments =
                        ((ParameterizedType) genericSuper).getActualTypeArguments();
                Intrinsics.checkNotNullExpressionValue(actualTypeArguments, StringDecoder.decode(""));
                int count = actualTypeArguments.length;
                for (int index = 0; index < count; ++index) {
                    Type type = actualTypeArguments[index];
                    if (type instanceof Class
                            && superType.isAssignableFrom((Class) type)) {
                        found = (Class) type;
                        // Leaves the argument loop; the outer loop then stops because found is
                        // set.
                        break;
                    }
                    if (type instanceof ParameterizedType) {
                        Type rawType = ((ParameterizedType) type).getRawType();
                        if (!(rawType instanceof Class)) {
                            continue;
                        }

                        if (superType.isAssignableFrom((Class) rawType)) {
                            found = (Class) rawType;
                            break;
                        }
                    }
                }
            }
            current = current.getSuperclass();
            // Running out of superclasses without a match ends the search here.
            if (current == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        }

        return found;
    }
}
