/*
 * Interface with no methods, so it serves only as a type.
 */
package com.siemens.lanbeto.csc.gen.appstarter;

public interface JMXServerIF {

}
