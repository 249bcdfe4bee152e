// Stand-in for ActiveAndroid (com.michaelpardo:activeandroid 3.1): @Column, a stored field of a Model.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    /** Column name; empty means the field's name. */
    String name() default "";

    boolean unique() default false;

    /** What SQLite does when a saved row repeats a unique value. */
    ConflictAction onUniqueConflict() default ConflictAction.FAIL;

    enum ConflictAction {
        FAIL, REPLACE
    }
}
