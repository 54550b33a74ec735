/*
 * Runtime-retained annotation holding a serializer class in with, which defaults to KSerializer.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface wn5 {
    Class with() default kotlinx.serialization.KSerializer.class;
}
