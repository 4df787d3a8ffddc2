package com.siemens.lanbeto.concert.framework.xmlfiles;

import com.siemens.lanbeto.concert.framework.xmlbind.PrintfFormat;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * class XmlFilesAdm
 * 
 * 
 * This class works as database for xml files.
 * 
 * To create a new database you add a new dir, if the db does not exists. To add
 * a new entry you call addEntry(). To get an entry call getEntry(). To delete
 * an entry call removeEntry().
 * 
 * 
 */
public class XmlFilesAdm
{
    /** Logging */
    private static final Logger LOG = LoggerFactory.getLogger(XmlFilesAdm.class.getName());

    /** Default ID of index tag */
    private static final String INDEX_ID = "Index_ID";

     private static final String SUFFIX = ".xml";

     private static final String ENTRY = "Entry";

     private File directory;

    /** File name prefix of the xml files */
     private String filePrefix;

     private Map<Long, String> idToFileMap = new HashMap<Long, String>();
 
     private long nextId = 0L;

    protected XmlBindBase indexFile;

     private File indexFileName;

    /**
     * 
     * Constructor
     * 
     * @param dir
     * @param f_prefix
     */
    public XmlFilesAdm(File dir, String f_prefix)
    {
        // The prefix must not contain "_", because load() accepts only names that split on "_"
        // into exactly two parts; with such a prefix no entry file is ever found.
        if ((dir != null && dir.isDirectory()) && (f_prefix != null && f_prefix.length() != 0))
        {
            directory = dir;
            filePrefix = f_prefix;
            indexFileName = new File(dir, filePrefix + "_Index" + SUFFIX);
            indexFile = new XmlBindBase();
            // If the index file cannot be loaded, an empty "Index" root is created and saved at
            // once, so a later load() always has an index to reconcile.
            if (!indexFile.load(indexFileName.getAbsolutePath()))
            {
                indexFile = new XmlBindBase("Index");
                saveIndexFile();
            }
            // The backup runs before load() changes the index, so bak0 holds the index file (it
            // also starts with prefix + "_") as it was on disk.
            makeBackup();
            load();
        }
        else
        {
            throw new UnsupportedOperationException();
        }
    }

    public void saveIndexFile()
    {
        if (!indexFile.save(indexFileName.getAbsolutePath()))
        {
            LOG.error("Can't save " + indexFileName.getAbsolutePath());
        }
    }

    /**
     * 
     * Load the data base. Read index file and delete not correct data.
     * 
     */
    protected void load()
    {
        idToFileMap.clear();
        // Read existing files from disk
        String list[] = directory.list();
        if (list != null)
        {
            for (int i = 0; i < list.length; i++)
            {
                String f_name = list[i];
                if (f_name.startsWith(filePrefix + "_"))
                {
                    // "prefix_00000042.xml" splits into {prefix, "00000042.xml"}, giving id 42 and
                    // raising nextId to 43. "prefix_Index.xml" also has two parts, but "Index"
                    // fails the number parse and is skipped by the catch.
                    String strArr[] = f_name.split("_");
                    if (strArr != null && strArr.length == 2)
                    {
                        String tmp = strArr[1];
                        if (tmp.endsWith(SUFFIX))
                        {
                            // The 4 removed characters are the ".xml" suffix.
                            String id = tmp.substring(0, tmp.length() - 4);
                            try
                            {
                                long id_long = Long.valueOf(id);
                                idToFileMap.put(new Long(id_long), f_name);
                                if (id_long >= nextId)
                                {
                                    nextId = id_long + 1;
                                }
                            }
                            catch (Exception e)
                            {
                                // Not an entry file, ignore it
                            }
                        }
                    }
                }
            }
        }
        // Check up data integrity
        Set<Long> set = new HashSet<Long>(idToFileMap.keySet());
        // The loop runs backwards so removeChild(i) never shifts an element that has not been
        // checked yet.
        for (int i = indexFile.size() - 1; i >= 0; i--)
        {
            // Check all files in index file
            long id = getIndexOfEntry(indexFile.getContentAt(i));
            Long id_long = new Long(id);
            // Check if entry in index file is a realy file
            if (set.contains(id_long))
            {
                set.remove(id_long);
            }
            else
            {
                // Index without file
                indexFile.removeChild(i);
            }
        }

        // Ids still in the set have a file on disk but no index entry. Only those whose file loads
        // are added back.
        Iterator<Long> it = set.iterator();
        while (it.hasNext())
        {
            // Recreate the index file
            Long entry = it.next();
            File f = new File(directory, getFileName(entry.longValue()));
            if (f.exists())
            {
                // Add a new entry to index file
                XmlBindBase xml = new XmlBindBase();
                if (xml.load(f.getAbsolutePath()))
                {
                    indexFile.appendChild(createIndexEntry(xml, entry));
                }
            }
        }
        // The index is saved only when entries were added back. If index entries were only
        // removed, the change stays in memory until saveIndexFile() is called.
        if (set.size() > 0)
        {
            saveIndexFile();
        }
    }

    /**
     * 
     * Get an entry from the DB using the ID.
     * 
     * @param index
     * @return null on error
     */
    public XmlBindBase getEntry(long index)
    {
        long start = System.currentTimeMillis();
        if (!idToFileMap.containsKey(new Long(index)))
        {
            // Index not fount
            return null;
        }
        XmlBindBase xml = new XmlBindBase();
        File f = new File(directory, idToFileMap.get(new Long(index)));
        // An unreadable or empty file is reported as null, just like an unknown id.
        xml.load(f.getAbsolutePath());
        if (xml.isNull())
        {
            return null;
        }
        long end = System.currentTimeMillis() - start;
        LOG.debug("Time to parse macro " + index + " in ms: " + end);

        return xml;
    }

    /**
     * 
     * Get index from xml data, default is to get the default index tag.
     * 
     * @param xml
     * @return the index of the entry
     */
    protected long getIndexOfEntry(XmlBindBase xml)
    {
        return xml.getValueLong(INDEX_ID);
    }

    /**
     * 
     * Add a entry to DB.
     * 
     * @param xml
     * @param id - xml files will be saved with this id.
     * @return true on success
     */
    public boolean addEntry(XmlBindBase xml, long id)
    {
        String filename = getFileName(id);
        File f = new File(directory, filename);
        // Save file
        if (!xml.save(f.getAbsolutePath()))
        {
            LOG.error("Can't save " + f.getAbsolutePath());
            return false;
        }
        // Raising nextId keeps getNextUniqueId() from handing out an id that was passed in by the
        // caller.
        if (id >= nextId)
        {
            nextId = id + 1;
        }
        // Add new entry to the index file
        XmlBindBase indexEntry = createIndexEntry(xml, id);
        if (idToFileMap.containsKey(new Long(id)))
        {
            // Import entry on update
            XmlBindBase base = findEntry(id);
            if (base == null || base.isNull())
            {
                LOG.error("Error adding new Entry in Index File: id=" + id + ", Dir=" + directory.getAbsolutePath());
                return false;
            }
            // An existing id updates its index element in place instead of appending a duplicate.
            base.importXML(indexEntry, true);
        }
        else
        {
            idToFileMap.put(new Long(id), filename);
            // The index is changed only in memory; saveIndexFile() must be called to persist it.
            indexFile.appendChild(indexEntry);
        }
        return true;
    }

    /**
     * 
     * Create the index file entry for the given id.
     * 
     * @param xml
     * @param index
     * @return the new index entry
     */
    protected XmlBindBase createIndexEntry(XmlBindBase xml, long index)
    {
        XmlBindBase entry = new XmlBindBase(ENTRY);
        entry.setValueLong(INDEX_ID, index);
        return entry;
    }

    /**
     * 
     * Build the file name of the entry with the given id.
     * 
     * @return the file name
     */
    private String getFileName(long index)
    {
        // Ids are zero padded to 8 digits, e.g. 42 gives "prefix_00000042.xml". Larger ids simply
        // give longer names, which load() still parses.
        PrintfFormat pf = new PrintfFormat("%08ld");
        String pos = pf.sprintf(index);
        return filePrefix + "_" + pos + SUFFIX;
    }

    /**
     * 
     * Build a new unique ID
     * 
     * @return the new ID
     */
    protected long getNextUniqueId()
    {
        return nextId++;
    }

    /**
     * 
     * Delete the file of this entry and remove it from index file.
     * 
     * @param index
     * @return true on succes
     */
    protected synchronized boolean removeEntry(long index)
    {
        String filename = idToFileMap.get(new Long(index));
        if (filename != null)
        {
            File f = new File(directory, filename);
            // The map and the index are updated only when the file was actually deleted. The index
            // is not saved here.
            if (f.delete())
            {
                // Remove from index file
                idToFileMap.remove(new Long(index));
                XmlBindBase elem = findEntry(index);
                if (elem != null && !elem.isNull())
                {
                    indexFile.removeChild(elem);
                }
                return true;
            }
        }
        return false;
    }

    protected XmlBindBase findEntry(long indexValue)
    {
        return indexFile.findElementByAttribute(INDEX_ID, String.valueOf(indexValue));
    }

    /**
     * 
     * Get all entries.
     * 
     * @return the ids of all entries
     */
    public Set<Long> getAll()
    {
        // This is the live key set of the map, so it changes with later add and remove calls.
        return idToFileMap.keySet();
    }

    /**
     * 
     * If bak0 was not last changed on the current day of year, a new backup
     * will be made.
     * 
     */
    protected void makeBackup()
    {
        LOG.debug("makeBackup");
        File bak0_dir = new File(directory, filePrefix + ".bak0");
        File bak1_dir = new File(directory, filePrefix + ".bak1");
        File bak2_dir = new File(directory, filePrefix + ".bak2");
        File bak3_dir = new File(directory, filePrefix + ".bak3");
        boolean do_backup = true;
        if (bak0_dir.exists())
        {
            long lastModifyBak0 = 0;
            // Get last change timestamp
            lastModifyBak0 = bak0_dir.lastModified();
            Calendar gc = Calendar.getInstance();
            gc.setTime(new Date(lastModifyBak0));
            // Only the day of year is compared, so a bak0 from the same day of an earlier year
            // also skips the backup.
            int lastDay = gc.get(Calendar.DAY_OF_YEAR);
            gc = Calendar.getInstance();
            gc.setTime(new Date());
            int currentDay = gc.get(Calendar.DAY_OF_YEAR);
            if (lastDay == currentDay)
            {
                do_backup = false;
            }
        }
        if (do_backup)
        {
            // The rotation must run from the oldest to the newest: delete bak3, then move 2 to 3,
            // 1 to 2 and 0 to 1. Any other order would overwrite a backup before it has been
            // moved.
            if (bak3_dir.exists())
            {
                if (!deleteDirectory(bak3_dir))
                {
                    LOG.error("Can't delete Directory " + bak3_dir.getAbsolutePath() + ". Can't backup macros!");
                    return;
                }
            }
            // Shift directories
            bak2_dir.renameTo(bak3_dir);
            bak1_dir.renameTo(bak2_dir);
            bak0_dir.renameTo(bak1_dir);
            bak0_dir.mkdirs();

            // Copy all files
            // Read existing files from disk
            String list[] = directory.list();
            if (list != null)
            {
                for (int i = 0; i < list.length; i++)
                {
                    // Copy all files
                    String f_name = list[i];
                    // The backup directories are named prefix + ".bakN", so they do not match
                    // prefix + "_" and are never copied into themselves.
                    if (f_name.startsWith(filePrefix + "_"))
                    {
                        File in = new File(directory, f_name);
                        File out = new File(bak0_dir, f_name);
                        copy(in, out);
                    }
                }
            }
        }
    }

    /**
     * 
     * Delete recursive all files and sub dirs.
     * 
     * @param path
     * @return true on success
     */
    public static boolean deleteDirectory(File path)
    {
        if (path.exists())
        {
            File[] files = path.listFiles();
            if (files != null)
            {
                for (int i = 0; i < files.length; i++)
                {
                    if (files[i].isDirectory())
                    {
                        deleteDirectory(files[i]);
                    }
                    else
                    {
                        files[i].delete();
                    }
                }
            }
        }
        // Only the result of deleting path itself is returned. Failed deletes of its children show
        // up as a failure here, because a directory that is not empty cannot be deleted.
        return (path.delete());
    }

    /**
     * 
     * Copy a file into a other.
     * 
     * @param in
     * @param out
     */
    private void copy(File in, File out)
    {
        try
        {
            try (BufferedInputStream read = new BufferedInputStream(new FileInputStream(in));
                    BufferedOutputStream write = new BufferedOutputStream(new FileOutputStream(out));)
            {
                int c;
                while ((c = read.read()) != -1)
                {
                    write.write(c);
                }
            }
        }
        catch (Exception e)
        {
            LOG.error("Error making backup File from " + in.getAbsolutePath() + " to " + out.getAbsolutePath());
        }
    }
}
