/*
 * Keeps one shared manager that loads every *.tscf.xml file from the application data directory
 * into LayoutFilter objects keyed by file name. It rebuilds them all whenever a directory monitor
 * reports a change. initialize must run before getInstance returns anything. It copies the default
 * files into the data directory, builds the instance (whose constructor loads the files) and
 * starts the monitor. getFilter resolves a customer's filter, falls back to the default one,
 * merges in the active filters of the user's groups, and caches the result until the next reload.
 * The static load, save and delete methods work on single files under any Application.Root.
 */
package com.siemens.lanbeto.concert.tsc.filter;

import com.siemens.lanbeto.concert.framework.customer.CustomerConfigEntry;
import com.siemens.lanbeto.concert.framework.customer.CustomerConfigServer;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.util.FileUtil;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileChangeEvent;
import com.siemens.lanbeto.concert.framework.util.filemonitor.FileMonitor;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LayoutFilterManager implements FileMonitor.FileMonitorListenerIF
{
    private static final Logger LOG = LoggerFactory.getLogger(LayoutFilterManager.class.getName());

    public static final String EXT = "tscf.xml"; // filter extension
    public static final String DEFAULT = "default";
    public static final String DEFAULT_FILENAME = DEFAULT+"."+EXT; // default.tscf.xml

    /**
     * Stays null until initialize runs.
     */
    private static LayoutFilterManager instance = null;

    /**
     * Holds only the files that loaded; a file that fails to parse is missing here.
     */
    private Map<String, LayoutFilter> filters = new TreeMap<>(); // filter filename -> layout filter

    /**
     * Keyed by customerIds + "-" + userGroups. Values are merged copies, so editing them never
     * changes the entries in filters.
     */
    private Map<String, LayoutFilter> filtersCache = new TreeMap<>(); // customer / user group -> layout filter
    
    private FileMonitor fileMonitor = null;

    private LayoutFilterManager()
    {
        // Loads at construction with init=true, so this first reload logs at debug level only.
        reload(true); // reload all filters
    }

    /**
     * Returns the instance; null until initialize() has been called.
     */
    public static synchronized LayoutFilterManager getInstance()
    {
        return instance;
    }

    public static synchronized void initialize()
    {
        // Defaults are copied before the instance is built, so the constructor's first reload
        // already sees them.
        copyDefaultTscfFiles();

        instance = new LayoutFilterManager();
        
        File tscf = getTscfPath(Application.Root.APP);        

        // setup file monitoring - notice changes of local filter files
        instance.fileMonitor = FileMonitor.createDirMonitor(tscf.getPath(), false, 60);
        instance.fileMonitor.addListener(instance);
    }

    @Override
    public void onEvent(FileChangeEvent event)
    {
        // Any change event triggers a full reload, which also empties the per-customer cache.
        LOG.debug("onEvent event="+event);
        reload(false);
    }

    public static synchronized void shutdown()
    {
        // Only the monitor is closed; the instance stays set and keeps its loaded filters.
        if (instance != null)
        {
            if (instance.fileMonitor != null)
                instance.fileMonitor.close();
        }
    }

    public static File getTscfPath(Application.Root root)
    {
        // get application data dir for the filter files
        File tscf = Application.getDataDir(root, "tscf");
        // Returns null when no data directory is defined for this root. Callers in this class
        // check for that and return null, false or nothing.
        if (tscf == null) // nothing defined
        {
            LOG.error("getTscfPath System Property "+root+" is undefined");
            return null;
        }
        return tscf;
    }

    /**
     * Runs on every initialize and copies each entry of the configuration tscf directory, files
     * and subdirectories alike, into the local data directory.
     */
    private static void copyDefaultTscfFiles()
    {
        File cfgDir = Application.getCfgDir("tscf"); // application default dir
        File dataDir = getTscfPath(Application.Root.APP); // application local data dir

        // create local data tscf directory if needed
        if (!dataDir.exists() && !dataDir.mkdirs())
        {
            // A failed mkdirs is only logged; the copy loop still runs.
            LOG.error("copyDefaultTscfFiles cannot create direcotry " + dataDir);
        }

        // copy all files/folders from the default application dir
        File [] files = cfgDir.listFiles(); 
        // listFiles gives null when the configuration directory is missing or unreadable, and then
        // nothing is copied.
        if (files != null)
        {
            for (File file : files)
            {
                File dest = new File(dataDir, file.getName());
                FileUtil.copyFile(file, dest, EnumSet.of(FileUtil.FCOption.CREATE_DIRECTORY));
            }
        }
    }

    public static String getUploadDirLocal()
    {
        return "%sys.FTPROOT%/data/Concert/tscf";
    }

    public static String getUploadDirRemote()
    {
        return "%sys.data.rootpath%/Concert/tscf";
    }

    public static File[] getFilterFilenames(Application.Root root)
    {
        File tscf = getTscfPath(root);
        if (tscf == null)
            return null;

        FileFilter filter = new FileExtensionFilter(EXT, null, false, null);
        // May return null, either from an undefined directory or from listFiles itself.
        return tscf.listFiles(filter);
    }
    
    public static ArrayList<String> getFilterNames(Application.Root root)
    {
        ArrayList<String> layoutFilterNames = new ArrayList<>();

        File tscf = getTscfPath(root);
        // Returns null for an undefined directory, but an empty list when the directory just has
        // no filter files.
        if (tscf == null)
            return null;

        FileFilter filter = new FileExtensionFilter(EXT, null, false, null);
        File []filenames = tscf.listFiles(filter);
        if (filenames != null)
        {
            for (File file : filenames)
            {
                String filename = file.getName();
                // Strips the extension and its dot, nine characters; for example
                // "default.tscf.xml" (16 characters) becomes "default".
                String name = filename.substring(0, filename.length() - EXT.length() - 1); // remove extension '.'+EXT
                layoutFilterNames.add(name);
            }
        }
        return layoutFilterNames;
    }

    //-------------------------------------------------------------------------

    public static LayoutFilter load(Application.Root root, String filename)
    {
        File tscf = getTscfPath(root);
        if (tscf == null)
            return null;

        // The file name is resolved relative to the root's tscf directory.
        File file = new File(tscf, filename);

        // load xml
        XMLTSCFilter xmlLayoutFilter = new XMLTSCFilter();
        if (!xmlLayoutFilter.load(file.getPath()))
        {
            LOG.error("load can't load "+file.getPath());
            // Returns null on a missing directory or an XML load failure; the active flag comes
            // from the file.
            return null;
        }

        LayoutFilter layoutFilter = new LayoutFilter(filename);
        layoutFilter.fromXml(xmlLayoutFilter);
        return layoutFilter;
    }

    public static boolean save(Application.Root root, LayoutFilter layoutFilter, String filename)
    {
        LOG.debug("save "+filename);

        File tscf = getTscfPath(root);
        if (tscf == null)
            return false;
        if (!tscf.exists() && !tscf.mkdirs()) // create missing dirs
        {
            // A failed mkdirs is only logged; the save below then reports the failure and returns
            // false.
            LOG.error("save can't create directory " + tscf);
        }

        File file = new File(tscf, filename);

        // save xml
        XMLTSCFilter xmlLayoutFilter = layoutFilter.asXml();
        if (!xmlLayoutFilter.save(file.getPath()))
        {
            LOG.error("save can't save "+file.getPath());
            return false;
        }

        return true;
    }

    public static boolean delete(Application.Root root, String filename)
    {
        LOG.debug("delete "+filename);

        File tscf = getTscfPath(root);
        if (tscf == null)
            return false;

        File file = new File(tscf, filename);
        // Only the file is removed; filters already in memory change only on the next reload.
        return file.delete();
    }

    public synchronized void reload(boolean init)
    {
        try
        {
            // Both maps are cleared before reading, so a cached merge never outlives the filters
            // it was built from. The lock keeps getFilter from seeing a half-filled map.
            filters.clear();
            filtersCache.clear();

            File tscf = getTscfPath(Application.Root.APP);
            if (tscf == null)
                return;

            FileFilter filter = new FileExtensionFilter(EXT, null, false, null);
            File [] files = tscf.listFiles(filter);
            if (files != null)
            {
                for (File file : files)
                {
                    String filename = file.getName();

                    LayoutFilter layoutFilter = load(Application.Root.APP, filename);
                    // A file that fails to load is skipped and does not stop the others.
                    if (layoutFilter != null)
                    {
                        filters.put(filename, layoutFilter);
                    }
                }
            }
            
            if (init)
                LOG.debug("reload layout filters " + filters.keySet());
            else
                LOG.info("reload layout filters " + filters.keySet());
        }
        catch (Exception ex)
        {
            // An exception leaves only the filters loaded before it failed.
            LOG.error("reload exception", ex);
        }
    }
    
    /**
     * Takes comma-separated group names and looks each up as group + ".tscf.xml". Missing or
     * inactive group filters are skipped. With no base filter, the first matching group becomes
     * the base as a copy. Later groups are merged in: unknown subsystems and dialogs are added,
     * and known dialogs get the union of filter ids. The name is trimmed only for the emptiness
     * test, so "a, b" looks up " b.tscf.xml".
     */
    private synchronized LayoutFilter getFilterByUserGroups(String userGroups, LayoutFilter filter)
    {
        if (userGroups != null)
        {
            for(String userGroup : userGroups.split(","))
            {
                if (userGroup.trim().length() > 0)
                {
                    LayoutFilter layoutFilter = filters.get(userGroup+"."+EXT);
                    if (layoutFilter != null && layoutFilter.isActive())
                    {
                        if (filter == null)
                        {
                            filter = copyOf(layoutFilter, userGroup+"."+EXT);
                        }
                        else
                        {
                            // A fresh copy is taken per group, so the dialog entries put into the
                            // result are never shared with the stored filters.
                            for(Map.Entry<String, LayoutFilter.SubsystemEntry> entry: copyOf(layoutFilter, userGroup+"."+EXT).getSubsystems().entrySet())
                            {
                                if (filter.getSubsystems().containsKey(entry.getKey()))
                                {
                                    for(Map.Entry<String, LayoutFilter.DialogEntry> dialog: entry.getValue().entrySet())
                                    {
                                        if (filter.getSubsystems().get(entry.getKey()).containsKey(dialog.getKey()))
                                        {
                                            filter.getSubsystems().get(entry.getKey()).get(dialog.getKey()).addAll(dialog.getValue());
                                        }
                                        else
                                        {
                                            filter.getSubsystems().get(entry.getKey()).put(dialog.getKey(), dialog.getValue());
                                        }
                                    }
                                }
                                else
                                {
                                    filter.getSubsystems().put(entry.getKey(), entry.getValue());
                                }
                            }
                        }
                    }
                }
            }
        }
        return filter;
    }

    /**
     * Makes a deep copy by a round trip through XML, keeping the active flag. Dialog keys that
     * asXml cannot split into two parts are dropped from the copy.
     */
    private static LayoutFilter copyOf(LayoutFilter source, String filename)
    {
        LayoutFilter copy = new LayoutFilter(filename);
        copy.fromXml(source.asXml());
        return copy;
    }

    public synchronized LayoutFilter getFilter(String customerIds, String userGroups)
    {
        // For example, customer "C1" with no groups gives the key "C1-null".
        String cacheKey = customerIds+"-"+userGroups;
        LayoutFilter layoutFilter = filtersCache.get(cacheKey);
        if (layoutFilter == null)
        {
            String filterFilename = null;
            CustomerConfigEntry customerConfigEntry = CustomerConfigServer.getInstance().getCustomerConfig()
                    .getCustomerConfigEntry(customerIds);
    
            if (customerConfigEntry != null)
            {
                if (customerConfigEntry.getLayoutFilterName() != null &&
                        customerConfigEntry.getLayoutFilterName().length() > 0)
                {
                    String layoutFilterName = customerConfigEntry.getLayoutFilterName();
    
                    filterFilename = layoutFilterName + "." + EXT;
                }
            }
        
            // Without a customer entry or a configured name, the default file is used.
            if (filterFilename == null)
                filterFilename = DEFAULT_FILENAME;

            // check if filter exists and is active
            layoutFilter = filters.get(filterFilename);
            // A missing or inactive customer filter falls back to the default file. If that is
            // also missing or inactive, no base filter is used.
            if (layoutFilter == null || !layoutFilter.isActive())
            {
                // check default layout filter
                layoutFilter = filters.get(DEFAULT_FILENAME);
                filterFilename = DEFAULT_FILENAME;
                if (layoutFilter == null || !layoutFilter.isActive())
                    layoutFilter = null;
            }
    
            // The stored filter is copied so that merging user-group filters below never modifies
            // it.
            if (layoutFilter != null)
                layoutFilter = copyOf(layoutFilter, filterFilename);

            //now check if we have some user group required filters
            layoutFilter = getFilterByUserGroups(userGroups, layoutFilter);
            // The result can be null when neither a base filter nor any group filter applies. A
            // null value reads back as a cache miss, so such keys are resolved again on each call.
            filtersCache.put(cacheKey, layoutFilter);
        }
        
        return layoutFilter;
    }
}
