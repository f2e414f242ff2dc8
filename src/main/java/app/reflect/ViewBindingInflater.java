package app.reflect;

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
            Method inflateMethod = bindingClass.getDeclaredMethod(StringDecoder.decode(""), LayoutInflater.class, ViewGroup.class, Boolean.TYPE);
            Intrinsics.checkNotNullExpressionValue(inflateMethod, StringDecoder.decode(""));
            Object invoke = inflateMethod.invoke(null, inflater, null, attachToParent);
            if (invoke == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            } else {
                return (B) invoke;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // 不包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
