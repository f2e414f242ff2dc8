/*
 * Calls, by reflection, a public static two-String method on a class whose name is decoded at run
 * time, and returns the caller's default on any failure. Two decoded constants are built once at
 * class load.
 */
package app.util2;

import java.lang.reflect.Method;

import app.util.StringDecoder;

/**
 * 反射辅助类
 */
public class ReflectionHelper {
    
    public static final String DECODED_NAME = StringDecoder.decode("");
    public static final String DECODED_LABEL;
    
    static {
        StringDecoder.decode("");
        DECODED_LABEL = StringDecoder.decode("");
    }
    
    // 反射调用一个 (String, String) 静态方法，出错时返回默认值
    public static String invokeStringMethod(String k1, String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""), String.class, String.class);
            // The Class object is passed as the receiver; for a static method it is ignored.
            return (String) method.invoke(clazz, k1, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
