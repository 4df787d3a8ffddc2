/*
 * Unchecked exception for a value whose class is refused; the message shows the class through its
 * toString.
 */
package com.siemens.lanbeto.deltabuffer;

public class IllegalTypeOfValueException extends IllegalArgumentException {
    private static final long serialVersionUID = 1;

    public IllegalTypeOfValueException(Class valueType) {
        super("The type of value " + valueType + " not accepted");
    }

}
