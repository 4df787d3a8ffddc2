/*
 * Checked exception that Bema.writeToBema throws, carrying the file name in its message and the
 * IOException as cause.
 */
package com.siemens.lanbeto.concert.framework.bema;

/**
 * Thrown when a Bema message cannot be written.
 */
public class BemaError extends Exception
{
    private static final long serialVersionUID = 1L;

    public BemaError(String message, Throwable cause)
    {
        super(message, cause);
    }
}
