/*
 * Determines the project type from the projectType key in GLOBAL.properties. It looks first under
 * the application's data properties directory and then under its cfg properties directory, and
 * uses "concert" if neither gives a value. One lazily created instance keeps the result, so the
 * files are read only on the first getInstance call. isVisible uses this type to decide whether
 * something tagged with a comma-separated filter list applies here.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton to initialize and get the content of property projectType in GLOBAL.properties
 *
 */
public final class ProjectType {
    
    protected static final Logger LOG = LoggerFactory.getLogger(ProjectType.class.getName());        
    
    private static ProjectType instance = null;
    
    private String projectType = null;
        
    private final static String GLOBAL_PROPERTIES = "GLOBAL.properties";
    
    private final static String PROPERTIES = "properties";
    
    private final static String PROJECT_TYPE = "projectType";
    
    public static final String PRODUCT_TYPE_CONCERT = "concert";
    
    public static final String PRODUCT_TYPE_SCALA = "scala";
    
    public static final String PRODUCT_TYPE_PLC = "plc";
    
    public static final String PRODUCT_TYPE_OT = "ot";
    
    public static final String PRODUCT_TYPE_SITY = "sity";
    
    public static final String PRODUCT_TYPE_UTCAAS = "utcaas";
    
    public static final String PRODUCT_TYPE_MANUAL = "manual";
    
    /**
     * Order matters: a value in the data directory wins over one in the cfg directory, and a null
     * moves on to the next source. Once the constructor finishes, projectType is never null.
     */
    private ProjectType() {
        File appDataProperties = Application.getDataDir(Application.Root.APP, PROPERTIES);
        projectType = getGlobalProperty(appDataProperties, PROJECT_TYPE);        
        if(projectType == null){
            File appCfgProperties = Application.getCfgDir(Application.Root.APP, PROPERTIES);
            projectType = getGlobalProperty(appCfgProperties, PROJECT_TYPE);                
        }
        if (projectType == null) {
            // Variable not set -> default to concert
            projectType = PRODUCT_TYPE_CONCERT;
        }              
    }
    
    /**
     * Returns null if the file is missing, the key is absent or any exception occurs; exceptions
     * are logged.
     */
    private String getGlobalProperty(File propertiesDir, String key) {
        try {                     
        File globalFile = new File(propertiesDir,GLOBAL_PROPERTIES);
        if(!globalFile.exists()){
            return null;
        }            
        Properties properties = new Properties();        
        FileInputStream fis = new FileInputStream(globalFile);
        properties.load(fis);
        String value = properties.getProperty(key);
        fis.close();
        return value;
        } catch (Exception e) {
            LOG.error("getGlobalProperty exception", e);
        }

        return null;
    }
    
    /**
     * Synchronized so that concurrent first callers create only one instance.
     */
    public static synchronized ProjectType getInstance() {
		if (instance == null) {
            instance = new ProjectType();
		}
		return instance;
	}
    
   
    public String getProjectType(){
        return projectType;
    }        
    
    public boolean isSityServer(){
        return projectType.equals(PRODUCT_TYPE_SITY);
    }
    
    public boolean isConcertServer(){
        // "scala" and "plc" also count as concert servers.
        return projectType.equals(PRODUCT_TYPE_CONCERT) || projectType.equals(PRODUCT_TYPE_SCALA) || projectType.equals(PRODUCT_TYPE_PLC);
    }
    
    @Override
    public String toString(){
        return projectType;
    }

    /**
     * An empty filter means visible. Any "!" entry that names the project type or the additional
     * type returns false at once, whatever the other entries are. Plain entries need at least one
     * match, and a filter made only of "!" entries that miss means visible. Entries are not
     * trimmed. Example with type "sity": "concert,!ot" gives false, "!ot" gives true, and
     * "sity,!sity" gives false.
     */
    public static boolean isVisible( String filterIds, String additionalProjectType )
    {
        if (filterIds == null || filterIds.length() == 0)
        {
            return true;
        }
        else
        {
            String projectType = ProjectType.getInstance().getProjectType();
            if (projectType == null)
            {
                return true;
            }
            String[] ids = filterIds.split(",");
            boolean match = false;
            boolean normalMatch = false;

            for (int i = 0; i < ids.length; i++)
            {
                String id = ids[i];

                if (id.startsWith("!"))
                {
                    if (  id.substring(1).equals(projectType)
                          || additionalProjectType!= null && id.substring(1).equals(additionalProjectType))
                    {
                        return false;
                    }
                }
                else
                {
                    normalMatch = true;
                    if (  id.equals(projectType)
                          || additionalProjectType != null && id.equals(additionalProjectType))
                    {
                        match = true;
                    }
                }
            }
            if (match)
            {
                return true;
            }
            else if (!normalMatch)
            {
                return true;
            }

            return false;
        }
    }
    
    /**
     * PRODUCT_TYPE_MANUAL is not included in this list.
     */
    public static String[] getAllTypes(){
        return new String[]{PRODUCT_TYPE_CONCERT, PRODUCT_TYPE_SCALA, PRODUCT_TYPE_PLC, PRODUCT_TYPE_OT, PRODUCT_TYPE_SITY, PRODUCT_TYPE_UTCAAS};
    }
}
