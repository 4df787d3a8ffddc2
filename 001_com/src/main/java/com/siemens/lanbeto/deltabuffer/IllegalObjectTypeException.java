/*
 * Unchecked exception that DeltaBuffer throws when a type name has no registered ObjectType; the
 * message quotes the name.
 */
package com.siemens.lanbeto.deltabuffer;

public class IllegalObjectTypeException extends IllegalArgumentException {
    private static final long serialVersionUID = 1;

    public IllegalObjectTypeException(String type) {
        super("Illegal type - '" + type + "'");
    }

}
