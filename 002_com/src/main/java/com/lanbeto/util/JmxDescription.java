/*
 * Annotation with a description text for an MBean type, method or parameter.
 */
package com.lanbeto.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description of an MBean interface, its attributes and operations and their parameters, as the
 * JMX clients show it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER })
public @interface JmxDescription {
    // Runtime retention makes the text readable by reflection while the MBean is built.
    String value();
}
