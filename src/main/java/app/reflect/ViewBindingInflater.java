/*
 * Creates a view binding for an owner object without naming the binding class. GenericTypes picks
 * the ViewBinding argument from the owner's superclass declaration, findInflate locates that
 * class's static three-argument method, and the method is invoked reflectively. Any failure along
 * the way reaches the caller unwrapped through sneakyThrow.
 */
package app.reflect;

import java.lang.reflect.Modifier;
import java.util.Arrays;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

/**
 * ViewBinding工具类
 *
 * 用于简化ViewBinding的创建流程
 */
public final class ViewBindingInflater {
    public static final <B extends ViewBinding> B inflateBinding(Object thisRef, LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            StringDecoder.decode("");
            StringDecoder.decode("");
            Class bindingClass = GenericTypes.findSuperTypeArgument(thisRef.getClass() , ViewBinding.class);
            Method inflateMethod = findInflate(bindingClass, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(inflateMethod, StringDecoder.decode(""));
            // A null receiver works because findInflate only returns a static method; the
            // arguments follow its (LayoutInflater, ViewGroup, boolean) order.
            Object invoke = inflateMethod.invoke(null, inflater, parent, attachToParent);
            if (invoke == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            } else {
                // Unchecked cast: if B differs from the class that was found, the failure only
                // shows where the caller stores the result.
                return (B) invoke;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // The static (LayoutInflater, ViewGroup, boolean) method by its name; when no method has that
    // name, the one static method with that signature (a view binding class declares one).
    private static Method findInflate(Class bindingClass, String name) throws NoSuchMethodException {
        try {
            return bindingClass.getDeclaredMethod(name, LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
        } catch (NoSuchMethodException e) {
            // The first match in getDeclaredMethods order wins; with no match, the original
            // NoSuchMethodException is rethrown.
            for (Method method : bindingClass.getDeclaredMethods()) {
                if (Modifier.isStatic(method.getModifiers()) && Arrays.equals(method.getParameterTypes(),
                        new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE})) {
                    return method;
                }
            }
            throw e;
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at call sites, so no throws clause is needed, and the
        // return type lets callers write throw sneakyThrow(e); the method never returns normally.
        throw (T) thrown;
    }
}
