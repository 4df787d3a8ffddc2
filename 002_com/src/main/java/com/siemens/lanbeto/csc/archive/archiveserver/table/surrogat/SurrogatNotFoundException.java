/*
 * Checked exception that carries the surrogate key that could not be found, with an optional
 * message and cause; getSurrogatKey hands the key back to whoever catches it.
 */
package com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat;

/**
 * Exception, die geworfen wird, wenn ein angefordertes Surrogat nicht existiert.
 */
public class SurrogatNotFoundException
        extends Exception
{
    /**
     * Set by every constructor, and null if the caller passes null.
     */
    String m_surrogatKey;

    public SurrogatNotFoundException(String surrogatKey)
    {
        m_surrogatKey = surrogatKey;
    }

    public SurrogatNotFoundException(String surrogatKey, String message)
    {
        super(message);
        m_surrogatKey = surrogatKey;
    }

    public SurrogatNotFoundException(String surrogatKey, String message, Throwable cause)
    {
        super(message, cause);
        m_surrogatKey = surrogatKey;
    }

    public SurrogatNotFoundException(String surrogatKey, Throwable cause)
    {
        super(cause);
        m_surrogatKey = surrogatKey;
    }

    public String getSurrogatKey()
    {
        return m_surrogatKey;
    }
}
