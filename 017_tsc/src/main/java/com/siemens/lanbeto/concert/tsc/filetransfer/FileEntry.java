/*
 * Holds one transfer item: its kind, the local and remote name, the size, the modification time
 * and a free user object. Only size and time can change after construction, so a transfer can fill
 * in values that were queued as unknown.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

/**
 * One queued transfer of the file transfer client (a file, a directory to create, a file to delete) or one entry of
 * a server listing. A size or time below 0 is not known yet; the transfer fills it in.
 */
public class FileEntry
{
    /**
     * FILE and DIR name a file or directory to transfer or create, and DELETE names a file to
     * remove. isDir and isDelete test the last two, so a FILE entry has both false.
     */
    public enum Type { FILE, DIR, DELETE }

    private final Type type;
    private final String localName;
    private final String remoteName;
    private long fileSize;
    private long lastModified;
    /** Free data of whoever queued the entry. */
    private final Object userObject;

    public FileEntry(Type type, String localName, String remoteName, long fileSize, long lastModified, Object userObject)
    {
        this.type = type;
        this.localName = localName;
        this.remoteName = remoteName;
        this.fileSize = fileSize;
        this.lastModified = lastModified;
        this.userObject = userObject;
    }

    public Type getType()
    {
        return type;
    }

    public boolean isDir()
    {
        return type == Type.DIR;
    }

    public boolean isDelete()
    {
        return type == Type.DELETE;
    }

    public String getLocalName()
    {
        return localName;
    }

    public String getRemoteName()
    {
        return remoteName;
    }

    public long getFileSize()
    {
        return fileSize;
    }

    public void setFileSize(long fileSize)
    {
        this.fileSize = fileSize;
    }

    public long getLastModified()
    {
        return lastModified;
    }

    public void setLastModified(long lastModified)
    {
        this.lastModified = lastModified;
    }

    public Object getUserObject()
    {
        return userObject;
    }

    public String toString()
    {
        // For example FILE a.txt -> dir/a.txt 120 bytes 1000; unknown values print as negative
        // numbers such as -1.
        return type + " " + localName + " -> " + remoteName + " " + fileSize + " bytes " + lastModified;
    }
}
