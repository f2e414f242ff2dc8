/*
 * Declares a method annotation kept at runtime, so it can be read by reflection; when no value is
 * given, the filter lists all three NetworkType values.
 */
package monitor;

import network.NetworkType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 此注解的方法可监视注册的网络监听事件，可配置网络监听的事件的网络过滤方式
 * WIFI或手机网络等类型
 */
@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = ElementType.METHOD)
public @interface MonitorFilter {
    NetworkType[] monitorFilter() default {
            NetworkType.CELLULAR,
            NetworkType.WIFI,
            NetworkType.NONE};
}
