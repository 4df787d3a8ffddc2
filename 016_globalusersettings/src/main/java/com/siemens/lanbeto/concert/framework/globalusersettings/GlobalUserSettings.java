/*
 * Stores named XML settings as files at root/type/name.xml under the application's
 * "GlobalSettings" data directory, and reads, lists and deletes them. One lazily created instance
 * holds the root path, and its public methods are synchronized on that instance, so file work done
 * through it does not interleave. Saving loads any existing file into an XMLGlobalGUIUserConfig,
 * finds or appends the global object whose typeId matches the type, replaces its attributes and
 * content with a copy of the caller's element, and writes the file back. Loading copies the other
 * way, into the caller's element. The user-type methods link this store with WinConfig: one
 * snapshots a user's elements into a "User" setting, and the other feeds a stored setting back to
 * WinConfig at login.
 */
package com.siemens.lanbeto.concert.framework.globalusersettings;

import com.siemens.lanbeto.concert.framework.globalusersettings.xmlbind.XMLGlobalGUIUserConfig;
import com.siemens.lanbeto.concert.framework.globalusersettings.xmlbind.XMLGlobalObject;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.winconfig.WinConfig;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The constructor is protected and getInstance caches the created object in a static field, so
 * callers share one root directory.
 */
public class GlobalUserSettings{
    private static Logger               LOG             = LoggerFactory.getLogger(GlobalUserSettings.class.getName());
    /**
     * Null until the first getInstance call, then reused by later calls.
     */
    private static GlobalUserSettings   instance        = null;

    /**
     * Used both as the subdirectory name and as the typeId for user settings, so they live at
     * root/User/name.xml.
     */
    public static final String          GLOBAL_USER_SETTING_TYPE  = "User";
    /**
     * Reserved setting name; when given it, loadUserSettingsFromLogin returns true without reading
     * any file or touching WinConfig.
     */
    public static final String          LOCAL_SETTING = "GlobalSettingLocalSetting00";

    private static final String         GLOBALCFG_FILE  = "GlobalSettingConfig.xml";

    /**
     * Absolute path of the GlobalSettings data directory, set in the constructor; the file methods
     * check it for null first and return false if it is unset.
     */
    private String      rootDirectory   = null;
    private boolean     isRootDirectory = false;

    /**
     * Creates the data directory and any missing parents; a failed mkdirs is only logged, and
     * rootDirectory is still set, so later saves find the gap through their own existence checks.
     */
    protected GlobalUserSettings(){
        if (LOG.isDebugEnabled())
            LOG.debug("GlobalUserSettings (1)");

        //get global settings dir from application
        File globalSettingsDir = Application.getDataDir("GlobalSettings");
        if( !globalSettingsDir.exists() )
        {
            if( !globalSettingsDir.mkdirs() )
            {
                LOG.error("ctor cannot create directory "+ globalSettingsDir);
            }
        }
        rootDirectory = globalSettingsDir.getAbsolutePath();
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static GlobalUserSettings getInstance (){
        if (LOG.isDebugEnabled())
            LOG.debug("getInstance");

        if (instance == null){
            instance = new GlobalUserSettings();
        }
        return instance;
    }

    /**
     * Overload for callers that do not want the error text; it passes a fresh builder that is then
     * discarded.
     */
    public synchronized boolean saveUserSetting(String type, String name, Element dom4jElement){
        return saveUserSetting( type,  name,  dom4jElement, new StringBuilder());
    }

    /**
     * Returns true only when the XML save reports success; reasons found here for a missing
     * directory are appended to error, while a failed load of an existing file is only logged.
     */
    public synchronized boolean saveUserSetting(String type, String name, Element dom4jElement, StringBuilder error){
        if (LOG.isDebugEnabled())
            LOG.debug("saveUserSetting");

        boolean retVal = false;

        if (rootDirectory != null){

            // With root /data/GlobalSettings, type "User" and name "layout", the directory is
            // /data/GlobalSettings/User and the file is /data/GlobalSettings/User/layout.xml.
            StringBuffer settingDirPathBuffer = new StringBuffer(rootDirectory);
            settingDirPathBuffer.append(File.separator);
            settingDirPathBuffer.append(type);

            StringBuffer settingFileBuffer= new StringBuffer();
            settingFileBuffer.append(settingDirPathBuffer);
            settingFileBuffer.append(File.separator);
            settingFileBuffer.append(name);
            settingFileBuffer.append(".xml");

            if (LOG.isDebugEnabled()){
                LOG.debug("The setting dir path  = " + settingDirPathBuffer.toString());
                LOG.debug("The setting file path = " + settingFileBuffer.toString());
            }

            XMLGlobalGUIUserConfig xmlGlobalGUIUserConfig = new XMLGlobalGUIUserConfig();

            // An existing file is loaded first, so other global objects already in it are written
            // back with the updated one; a file that exists but fails to load aborts the save
            // instead of being overwritten.
            if( checkSettingFile(settingFileBuffer.toString()) ){

                if (!xmlGlobalGUIUserConfig.load( settingFileBuffer.toString() ))
                {
                    LOG.error ("Cant read the configuration file with the name (" + settingFileBuffer.toString() + ")");
                    return false;
                }

            } else {
                if (LOG.isInfoEnabled())
                    LOG.info ("No global user setting file with the name (" + settingFileBuffer.toString() + ") available create new one");
            }

            // Finds the object whose typeId equals type, or appends a new one to the loaded
            // config.
            XMLGlobalObject xmlObject = this.getXMLObject(xmlGlobalGUIUserConfig, type);

            // Works on a copy, so the caller's element keeps its nodes; the stored object's old
            // attributes and content are dropped before the copy's are set.
            Element copy = dom4jElement.createCopy();
            Element objectElement = xmlObject.getDomElement();
            objectElement.attributes().clear();
            objectElement.setAttributes(copy.attributes());
            objectElement.elements().clear();
            objectElement.setContent(copy.content());
            // Re-applies the type id after the attribute list was replaced with the caller's, so a
            // later findGlobalObject by typeId still matches this object.
            xmlObject.setTypeId(type);

            // Creates root/type if needed; the result is not used, and the two checks below decide
            // whether the save goes on and name the missing level in error.
            getDirectory( settingDirPathBuffer.toString(), true );
            if (!new File(rootDirectory).exists() ) {
                error.append(rootDirectory + " does not exit");
                return false;
            }
            if (!new File(rootDirectory + File.separator + type).exists() ) {
                error.append(rootDirectory + File.separator + type + " does not exit");
                return false;
            }
            retVal = xmlGlobalGUIUserConfig.save(settingFileBuffer.toString());
        }
        return retVal;
    }

    /**
     * Fills dom4jElement in place with a copy of the stored object's attributes and content and
     * returns true; on a missing or unreadable file it returns false and the caller's element is
     * left as it was.
     */
    public synchronized boolean loadUserSetting(Element dom4jElement, String type, String name){
        if (LOG.isDebugEnabled())
            LOG.debug("loadUserSetting");

        if (rootDirectory != null){

            StringBuffer settingDirPathBuffer = new StringBuffer(rootDirectory);
            settingDirPathBuffer.append(File.separator);
            settingDirPathBuffer.append(type);

            StringBuffer settingFileBuffer= new StringBuffer();
            settingFileBuffer.append(settingDirPathBuffer);
            settingFileBuffer.append(File.separator);
            settingFileBuffer.append(name);
            settingFileBuffer.append(".xml");

            if (LOG.isDebugEnabled()){
                LOG.debug("The setting dir path  = " + settingDirPathBuffer.toString());
                LOG.debug("The setting file path = " + settingFileBuffer.toString());
            }

            XMLGlobalGUIUserConfig xmlGlobalGUIUserConfig = new XMLGlobalGUIUserConfig();
            // Unlike saving, there is no existence check here; a missing file shows up as a load
            // failure.
            if (!xmlGlobalGUIUserConfig.load( settingFileBuffer.toString() ))
            {
                LOG.error ("Cant read the configuration file with the name (" + settingFileBuffer.toString() + ")");
                return false;
            }

            // If the file has no object of this type, getXMLObject appends one in memory only; the
            // file is not rewritten.
            XMLGlobalObject xmlObject = this.getXMLObject(xmlGlobalGUIUserConfig, type);
            Element objectElement = xmlObject.getDomElement ();
            if (objectElement != null){
                Element copy = objectElement.createCopy();
                dom4jElement.attributes().clear();
                dom4jElement.setAttributes(copy.attributes());
                dom4jElement.elements().clear();
                dom4jElement.setContent(copy.content());
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the result of File.delete, so it is false both when the file is absent and when
     * deletion fails; the type directory is kept even if it becomes empty.
     */
    public synchronized boolean deleteUserSetting(String type, String name){
        if (LOG.isDebugEnabled())
            LOG.debug("deleteUserSetting");

        if (rootDirectory != null){

            StringBuffer settingDirPathBuffer = new StringBuffer(rootDirectory);
            settingDirPathBuffer.append(File.separator);
            settingDirPathBuffer.append(type);

            StringBuffer settingFileBuffer= new StringBuffer();
            settingFileBuffer.append(settingDirPathBuffer);
            settingFileBuffer.append(File.separator);
            settingFileBuffer.append(name);
            settingFileBuffer.append(".xml");

            if (LOG.isDebugEnabled()){
                LOG.debug("The setting dir path  = " + settingDirPathBuffer.toString());
                LOG.debug("The setting file path = " + settingFileBuffer.toString());
            }
            File settingFileObj = new File(settingFileBuffer.toString());
            return settingFileObj.delete();

        }
        return false;
    }

    /**
     * Appends to userSettings the name, without the suffix, of each xml file in root/type; entries
     * already in the vector are kept on success but cleared when the directory is missing or
     * cannot be listed.
     */
    public synchronized boolean getUserSettingsOfType(Vector userSettings, String type){
        if (LOG.isDebugEnabled())
            LOG.debug("getUserSettingsOfType");

        if (rootDirectory != null){

            StringBuffer settingDirPathBuffer = new StringBuffer(rootDirectory);
            settingDirPathBuffer.append(File.separator);
            settingDirPathBuffer.append(type);

            String [] listOfUserSettings = null;
            File settingDirPathObj = new File(settingDirPathBuffer.toString());
            if (settingDirPathObj.isDirectory() ){
                // Accepts names longer than three characters whose last three are exactly "xml",
                // compared case-sensitively: "layout.xml" passes, while "layout.XML" and "xml" do
                // not.
                listOfUserSettings = settingDirPathObj.list( new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        String extension = "xml";
                        if (name.length() > extension.length() )
                        {
                            if (name.substring(name.length() - extension.length() , name.length()).compareTo(extension) == 0)
                            {
                                return true;
                            }
                        }
                        return false;
                    }
                } );
                // File.list returns null on an I/O error; an empty directory gives an empty array
                // instead, so the result is true with nothing added.
                if (listOfUserSettings == null){
                    if (LOG.isInfoEnabled())
                        LOG.info ("There is no user settings of the type (" + type +  ") available");
                    userSettings.clear();
                    return false;
                }   else {
                    for (int i = 0 ; i < listOfUserSettings.length; i++){
                        String userSettingName = listOfUserSettings[i];
                        // Cuts at the first ".xml", so "layout.xml" becomes "layout".
                        int idx = userSettingName.indexOf(".xml");
                        userSettings.add(userSettingName.substring(0,idx));
                    }
                    return true;
                }
            } else {
                LOG.error ("There is no directory with the name: " + settingDirPathBuffer);
                userSettings.clear();
            }
        }
        return false;
    }

    public synchronized boolean saveUserSettingsFromLocal(String name, String userId){
        return saveUserSettingsFromLocal( name,  userId, new StringBuilder());

    }
    /**
     * Snapshots a user's window configuration as a global user setting: it calls loadWinConfig
     * with the wincfg.xml path, moves the child elements returned for userId under a new "global"
     * element, and saves that as root/User/name.xml. If getUserElement returns false, an empty
     * "global" element is saved, and an existing setting with that name loses its content.
     */
    public synchronized boolean saveUserSettingsFromLocal(String name, String userId, StringBuilder error){
        if (LOG.isDebugEnabled())
            LOG.debug("saveUserSettingsFromLocal");

        boolean retVal = false;
        WinConfig winConfig = WinConfig.getWinConfig();
        Element globalUserElement = DocumentFactory.getInstance().createElement("global") ;
        String winCfgFilePath = winConfig.getWinConfigFilePath( "wincfg.xml" );
        winConfig.loadWinConfig (winCfgFilePath );

        Element localUserElements = DocumentFactory.getInstance().createElement("User") ;
        if (winConfig.getUserElement( localUserElements, userId ) ) {
            List elements = localUserElements.elements();
            Iterator iter = elements.iterator();
            while ( iter.hasNext() ) {
                Element localUserElement = (Element ) iter.next();
                globalUserElement.content().add(localUserElement);
            }
        }

        retVal = saveUserSetting( GlobalUserSettings.GLOBAL_USER_SETTING_TYPE, name, globalUserElement, error );
        return retVal;
    }

    /**
     * Restores a stored User setting into a new WinConfig for userId: it clears the user's
     * existing entries, then passes each child element of the stored object to saveWinConfig along
     * with the wincfg.xml path. A null name throws here, since equals is called on it.
     */
    public synchronized boolean loadUserSettingsFromLogin(String userId, String name){
        if (LOG.isDebugEnabled())
            LOG.debug("loadUserSettingsFromLogin");

        LOG.info("loadUserSettingsFromLogin : userId = "+ userId +" name = "+ name);

        if (name.equals (LOCAL_SETTING)){
            return true;
        }

        if (rootDirectory != null){

            StringBuffer settingDirPathBuffer = new StringBuffer(rootDirectory);
            settingDirPathBuffer.append(File.separator);
            settingDirPathBuffer.append(GLOBAL_USER_SETTING_TYPE);

            StringBuffer settingFileBuffer= new StringBuffer();
            settingFileBuffer.append(settingDirPathBuffer);
            settingFileBuffer.append(File.separator);
            settingFileBuffer.append(name);
            settingFileBuffer.append(".xml");

            if (LOG.isDebugEnabled()){
                LOG.debug("The setting dir path  = " + settingDirPathBuffer.toString());
                LOG.debug("The setting file path = " + settingFileBuffer.toString());
            }

            XMLGlobalGUIUserConfig xmlGlobalGUIUserConfig = new XMLGlobalGUIUserConfig();
            if (!xmlGlobalGUIUserConfig.load( settingFileBuffer.toString() ))
            {
                LOG.error ("Cant read the configuration file with the name (" + settingFileBuffer.toString() + ")");
                return false;
            }

            WinConfig winConfig = WinConfig.getNewWinConfig();

            XMLGlobalObject globalObject = this.getXMLObject(xmlGlobalGUIUserConfig, GLOBAL_USER_SETTING_TYPE);
            if (globalObject != null){
                Element globalObjectElement= globalObject.getDomElement();

                if (globalObjectElement != null){
                    // Clearing happens only after the file has loaded, so a missing or unreadable
                    // setting leaves the user's entries as they were; a stored object with no
                    // children still clears them and returns true.
                    winConfig.clearUserElements(userId);
                    List elements = globalObjectElement.elements();
                    Iterator iter = elements.iterator();
                    while ( iter.hasNext() ) {
                        Element objectElement = (Element ) iter.next();
                        winConfig.saveWinConfig( objectElement, userId, winConfig.getWinConfigFilePath( "wincfg.xml" ) );
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Synchronized like the other methods; the value is assigned only in the constructor.
     */
    public synchronized String getRootDirectory()
    {
        if (LOG.isDebugEnabled()){
            LOG.debug("getRootDirectory");
        }
        return rootDirectory;
    }

    /**
     * True when the shared WinConfig returns at least one child element for the given name, which
     * is passed as the user id; unlike saveUserSettingsFromLocal, it does not call loadWinConfig
     * first.
     */
    public synchronized boolean checkLocalUserSetting(String name){
        if (LOG.isDebugEnabled())
            LOG.debug("checkUserSetting");

        boolean retVal = false;
        WinConfig winConfig = WinConfig.getWinConfig();

        Element localUserElements = DocumentFactory.getInstance().createElement("User") ;
        if (winConfig.getUserElement( localUserElements, name ) ) {
            List elements = localUserElements.elements();
            int count = 0;
            Iterator iter = elements.iterator();
            while ( iter.hasNext() ) {
                count++;
                iter.next();
            }
            if (count > 0)
                retVal = true;
        }
        return retVal;
    }

    /**
     * Looks up the object by its typeId; if none exists, appends one and sets its type id, so the
     * in-memory config changes either way and the file changes only if the caller saves it.
     */
    private XMLGlobalObject getXMLObject(XMLGlobalGUIUserConfig xmlGlobalGUIUserConfig, String typeId){
        if (LOG.isDebugEnabled())
            LOG.debug("getXMLObject");

        XMLGlobalObject  xmlObject = xmlGlobalGUIUserConfig.findGlobalObject("typeId", typeId);
        if (xmlObject == null){
            xmlObject = xmlGlobalGUIUserConfig.appendGlobalObject();
            xmlObject.setTypeId( typeId );
        }
        return xmlObject;
    }

    /**
     * Returns an existing directory as it is; otherwise, when createIfNoDir is true, creates it
     * with any missing parents and returns null if that fails, and with createIfNoDir false
     * returns a File for the missing path.
     */
    private File getDirectory(String directoryName, boolean createIfNoDir){
        if (LOG.isDebugEnabled())
            LOG.debug("getDirectory");

        File dirFileObject = new File(directoryName);
        if( dirFileObject.isDirectory() ){
            return dirFileObject;
        } else if (createIfNoDir){
            if (!dirFileObject.mkdirs() ){
                return null;
            }
        }
        return dirFileObject;
    }

    /**
     * True only for an existing regular file; a directory at that path counts as absent.
     */
    private boolean checkSettingFile(String settingFilePath){
        if (LOG.isDebugEnabled())
            LOG.debug("checkSettingFilePath");

        File settingFilePathObj = new File( settingFilePath );
        if( settingFilePathObj.exists() && settingFilePathObj.isFile() )
            return true;
        else
            return false;
    }
}

/**
 * This class read, manipulate, and write user settings in/from the global directory.
 */
