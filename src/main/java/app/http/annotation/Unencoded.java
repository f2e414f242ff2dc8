/*
 * Runtime-retained parameter annotation whose only element is an encoded flag, false unless set,
 * so no arguments are needed.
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
public @interface Unencoded {
    boolean encoded() default false;
}
