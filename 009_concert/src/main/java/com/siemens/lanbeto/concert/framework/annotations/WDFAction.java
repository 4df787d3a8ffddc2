package com.siemens.lanbeto.concert.framework.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Delegates action handling. The method has to return a boolean if the next handler should be called.
 */
@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface WDFAction {
    String actionId();

    /**
     * If true, actionId matches as a prefix, so "save" also handles "saveAll".
     */
    boolean startWith() default false;
}
