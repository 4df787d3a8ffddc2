/*
 * Marks a public no-argument method that the dialog admin runs when its dialog is initialized.
 */
package com.siemens.lanbeto.concert.framework.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface WDFDialogInit {

}
