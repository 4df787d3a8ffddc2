/*
 * Unchecked exception for a rejected object id, which it quotes in its message.
 */
package com.siemens.lanbeto.deltabuffer;

public class IllegalObjectException extends IllegalArgumentException {
    private static final long serialVersionUID = 1;

    public IllegalObjectException(String id) {
        super("Illegal object - '" + id + "'");
    }
}
