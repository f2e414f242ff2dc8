/*
 * Runtime-retained parameter annotation with two optional strings: value defaulting to empty and
 * encoding defaulting to "binary".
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
public @interface PartEncoding {
    String value() default "";

    String encoding() default "binary";
}
