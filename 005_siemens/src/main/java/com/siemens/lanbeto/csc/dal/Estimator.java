/*
 * Declares an empty interface with no methods or constants.
 */
package com.siemens.lanbeto.csc.dal;

public interface Estimator {

	
}
