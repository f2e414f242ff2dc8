/*
 * Runtime-retained parameter annotation whose only element is an encoded flag, false unless set,
 * so it needs no arguments.
 */
package app.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query2 {
    boolean encoded() default false;
}
