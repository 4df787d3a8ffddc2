/*
 * Names the operation and sequence a handler class serves; includeSuper also registers annotated
 * methods of its direct superclass.
 */
package com.siemens.lanbeto.concert.framework.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface WDFDlg {

    String operation();

    String sequence();

    boolean includeSuper() default false;

}
