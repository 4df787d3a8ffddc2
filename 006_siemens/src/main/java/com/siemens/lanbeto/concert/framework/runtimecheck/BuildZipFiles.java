/*
 * Rebuilds a zip next to each named folder whenever the zip is absent, or when some file or
 * directory below the folder has a later modification time than the zip. checkFiles splits the
 * comma list and compares times through the recursive newestFile. It then calls buildZip, which
 * walks the folder through addToZip so that entry names are relative to the folder. Each call
 * stands alone: the only state is the fixed list and root.
 */
package com.siemens.lanbeto.concert.framework.runtimecheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the runtime zip files current: for each folder named in files (comma separated, relative
 * to root) the zip &lt;root&gt;/&lt;folder&gt;.zip holds the folder's files and is rebuilt when
 * it is missing or older than one of them.
 */
public class BuildZipFiles
{
    private static final Logger LOG = LoggerFactory.getLogger(BuildZipFiles.class);

    /**
     * Comma-separated folder names relative to root. Blanks around names are trimmed and empty
     * items are skipped, so "nls, empty" gives nls and empty.
     */
    private final String files;
    private final File root;

    public BuildZipFiles(String files, String root)
    {
        this.files = files;
        // A null root falls back to the current working directory.
        this.root = new File(root == null ? "." : root);
    }

    /**
     * @return true if all zips were current, false if one was (re)built
     */
    public boolean checkFiles()
    {
        boolean current = true;
        if (files == null)
        {
            return current;
        }
        for (String name : files.split(","))
        {
            name = name.trim();
            if (name.isEmpty())
            {
                continue;
            }
            File folder = new File(root, name);
            File zip = new File(root, name + ".zip");
            // A folder that does not exist has lastModified 0 and no children. An existing zip for
            // it therefore counts as current, and a missing one is built empty.
            if (!zip.exists() || newestFile(folder) > zip.lastModified())
            {
                // Set before building, so a failed build still reports the zip as not current. The
                // failure is only logged, and the loop goes on with the next name.
                current = false;
                try
                {
                    buildZip(folder, zip);
                    LOG.info("runtime zip " + zip + " built");
                }
                catch (IOException e)
                {
                    LOG.error("cannot build runtime zip " + zip, e);
                }
            }
        }
        return current;
    }

    private static long newestFile(File file)
    {
        // A directory counts with its own time too. On common file systems, adding or deleting a
        // file updates that time, so it also makes the zip stale.
        long newest = file.lastModified();
        File[] children = file.listFiles();
        if (children != null)
        {
            for (File child : children)
            {
                newest = Math.max(newest, newestFile(child));
            }
        }
        return newest;
    }

    private static void buildZip(File folder, File zip) throws IOException
    {
        // FileOutputStream replaces any old zip, and closing the stream at the end of the try
        // writes out the finished archive.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
        {
            addToZip(out, folder, "");
        }
    }

    private static void addToZip(ZipOutputStream out, File dir, String prefix) throws IOException
    {
        File[] children = dir.listFiles();
        if (children == null)
        {
            return;
        }
        for (File child : children)
        {
            if (child.isDirectory())
            {
                // Only files become entries; directories appear only through the prefix, so an
                // empty subdirectory leaves no trace. For example, nls/de/a.txt is stored as
                // de/a.txt.
                addToZip(out, child, prefix + child.getName() + "/");
            }
            else
            {
                out.putNextEntry(new ZipEntry(prefix + child.getName()));
                Files.copy(child.toPath(), out);
                out.closeEntry();
            }
        }
    }
}
