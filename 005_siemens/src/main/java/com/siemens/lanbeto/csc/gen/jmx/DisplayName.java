/*
 * Annotation whose value @DescriptorKey copies into the MBean descriptor field "displayName";
 * runtime retention keeps it readable by reflection when the MBean info is built, on methods and
 * parameters only.
 */
package com.siemens.lanbeto.csc.gen.jmx;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.management.DescriptorKey;

/**
 * Text that labels an MBean attribute, operation or parameter for the JMX client. It lands in the
 * descriptor field "displayName", which AStandardMBean reads.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface DisplayName {
    @DescriptorKey("displayName")
    String value();
}
