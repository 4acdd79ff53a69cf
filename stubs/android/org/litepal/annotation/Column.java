/*
 * Stand-in for LitePal 2.x (org.litepal): no registry serves it. Column options of a persisted
 * field: a UNIQUE constraint and a DEFAULT value, applied when the table is created.
 */
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;

    String defaultValue() default "";
}
