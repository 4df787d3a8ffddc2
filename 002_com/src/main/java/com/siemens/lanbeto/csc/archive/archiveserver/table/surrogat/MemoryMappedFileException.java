/*
 * Checked exception that carries the name of the file whose open, create or resize failed, as
 * thrown by MemoryMappedFile and the surrogat key maps.
 */
package com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat;

public class MemoryMappedFileException extends Exception
{
    private String m_filename;

    public MemoryMappedFileException(String filename, String message) {
        super(message);
        m_filename = filename;
    }

    public MemoryMappedFileException(String filename, String message, Throwable cause)
    {
        super(message, cause);
        m_filename = filename;
    }

    public MemoryMappedFileException(String filename, Throwable cause) {
        super(cause);
        m_filename = filename;
    }

    /**
     * Leaves both message and cause null; only the filename is kept.
     */
    public MemoryMappedFileException (String filename) {
        m_filename = filename;
    }

    public String getFilename() {
        return m_filename;
    }



}
