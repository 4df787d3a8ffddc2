/*
 * Deletes generated NLS property files below the application's NLS directory. The constructor does
 * all the work: it lists the entries the filter accepts and, for each one, tries to delete three
 * files named after that entry with a German, British English or US English suffix. main only
 * constructs the object.
 */
package com.siemens.lanbeto.concert.framework.nls.nlsconfig;

import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.FilenameFilter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Clear old NlSProperties files. <br>
 * Deletes one by one the property files in each NLS directory <br>
 *   &lt;nls-package&gt;_de_DE<br>
 *   &lt;nls-package&gt;_en_GB<br>
 *   &lt;nls-package&gt;_en_US
 * <br>
 */
public class ClearOldNlSPropertiesFile
{
    private static Logger LOG = LoggerFactory.getLogger(ClearOldNlSPropertiesFile.class.getName());
    private static final long serialVersionUID = 0;
    
    /**
     * Suffixes appended to a directory's own name to form each language's property file name.
     */
    private static String DE_EXTENTION = "_de_DE.properties";
    private static String EN_GB_EXTENTION = "_en_GB.properties";
    private static String EN_US_EXTENTION = "_en_US.properties";

    /** 
     * Deletes the property files when constructed.
     */
    public ClearOldNlSPropertiesFile () {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("ClearOldNlSPropertiesFile (1)");
        }
        
        File nlsFilePath = Application.getNlsDir(Application.Root.APP);
        
        File[] nlsDirectories = nlsFilePath.listFiles( new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return dir.isDirectory();
            }
        } );
        
        File deDENLSFile, enGBNLSFile, enUSNLSFile;

        // Example: an entry named foo leads to foo/foo_de_DE.properties, foo/foo_en_GB.properties
        // and foo/foo_en_US.properties.
        for (int i = 0; i < nlsDirectories.length; i++) {
            String dirName = nlsDirectories[i].getName();
            LOG.info("Directory: " + nlsDirectories[i].getAbsolutePath());

            deDENLSFile = new File(nlsDirectories[i] + "/" + dirName+DE_EXTENTION);
            enGBNLSFile = new File(nlsDirectories[i] + "/" + dirName+EN_GB_EXTENTION);
            enUSNLSFile = new File(nlsDirectories[i] + "/" + dirName+EN_US_EXTENTION);

            LOG.info("Delete the property file: " + deDENLSFile.getAbsolutePath());
            // File.delete returns false instead of throwing when a file is missing or cannot be
            // removed, so an absent file only skips the success message and the loop goes on.
            if (deDENLSFile.delete()) {LOG.info("Deletion was sucessull");}
            
            LOG.info("Delete the property file: " + enGBNLSFile.getAbsolutePath());
            if (enGBNLSFile.delete()) {LOG.info("Deletion was sucessull");}
            
            LOG.info("Delete the property file: " + enUSNLSFile.getAbsolutePath());
            if (enUSNLSFile.delete()) {LOG.info("Deletion was sucessull");}
            
        }
        
    }
    
    /** 
     * Deletes the old NLS property files.
     * 
     * @param args
     */
    public static void main(final String[] args)
    {
        String applicationRootpath = Application.getRootDir(Application.Root.APP).getPath();
        String loggingCfgFile = applicationRootpath + "/cfg/log4j/ClearOldNlSProperties.properties";
        
         new ClearOldNlSPropertiesFile();
    }
    
    
}
