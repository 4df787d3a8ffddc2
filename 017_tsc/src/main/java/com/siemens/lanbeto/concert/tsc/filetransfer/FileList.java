/*
 * Collects the result of one listing request. The request's parameters stay fixed, while entries
 * are added one by one through add, keyed by their remote name.
 */
package com.siemens.lanbeto.concert.tsc.filetransfer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One directory listing of the server: the listed path, whether its subdirectories are included, the file extension
 * filter (null: all files) and the entries found, by remote name.
 */
public class FileList
{
    private final String path;
    private final boolean recursive;
    private final String ext;
    /**
     * A LinkedHashMap keeps the order of add; adding a name a second time replaces its entry but
     * keeps its first position.
     */
    private final Map<String, FileEntry> entries = new LinkedHashMap<String, FileEntry>();

    public FileList(String path, boolean recursive, String ext)
    {
        this.path = path;
        this.recursive = recursive;
        this.ext = ext;
    }

    public String getPath()
    {
        return path;
    }

    public boolean isRecursive()
    {
        return recursive;
    }

    public String getExt()
    {
        return ext;
    }

    public void add(String remoteName, FileEntry entry)
    {
        entries.put(remoteName, entry);
    }

    /** The entries by remote name, in the order of the listing. */
    public Map<String, FileEntry> getEntries()
    {
        // Returns the map itself, so changes made by the caller show in this list.
        return entries;
    }
}
