/*
 * Builds a debug dialog showing the running VM's system properties, environment variables, JVM
 * start arguments and classpath, and answers queries for where a named class is loaded from.
 * onStart loads the SystemSeq dialog and fills its four tables through a SystemSeq accessor over
 * the response. onFindClass resolves a class name typed into the dialog and reports its location
 * and manifest version, a lookup it shares with the classpath table through getVersion. onClose
 * closes the dialog and adds an invoke of an exit class. Values whose key contains password or pwd
 * are shown as asterisks.
 */
package com.siemens.lanbeto.concert.tsc.controldriver;

import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogExchangeResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLNumberInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLRequest;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLResponse;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLStaticText;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTableInput;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.RuntimeMXBean;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemDlg extends DebugGuiOp {

    private static final Logger LOG = LoggerFactory.getLogger(SystemDlg.class.getName());
    /**
     * Bytes per mebibyte (1,048,576); memory figures are divided by it with integer division, so
     * 1,572,864 bytes shows as 1 MB.
     */
    private static final long MEGABYTE = 1024l*1024l;
    
    public SystemDlg(XMLRequest request, XMLResponse response, XMLTrafficSubControlDescription tscd) {
        super(request, response, tscd);
    }

    public boolean onStart() {
        LOG.debug("onStart");
        XMLDialogExchangeResponse dialogExchangeResponse = response.getFirstDialogExchangeResponse(true);
        // Without the SystemSeq dialog data the tables have nothing to fill, so the handler
        // returns false and skips everything else.
        if (!dialogExchangeResponse.loadDialogData(tscd, "DebugGuiOp", "SystemSeq"))
            return false;
        SystemSeq dataAccess = new SystemSeq(getFindResponse());
        fillPropertiesTable(dataAccess);
        fillEnvironmentTable(dataAccess);
        fillVMOptionsTable(dataAccess);
        fillClasspathTable(dataAccess);
        // parseBoolean yields false for a missing cookie or any text other than true in any case,
        // so the close button is changed only on an explicit true.
        boolean exitOnClose = Boolean.parseBoolean(getCookieValueRequest("exitOnClose"));
        if (exitOnClose) 
        {
            dataAccess.getCloseButton().setActionId("close");
            dataAccess.getCloseButton().setSubmitOnClose(true);
        }
        return true;
    }

    /**
     * Masking is chosen by the key alone, case-insensitively, so DB_PWD or ProxyPassword hide
     * their values while other keys pass through unchanged.
     */
    private String getMaskedValue(String key, String value) {
        String lowercaseKey = key.toLowerCase();
        if (lowercaseKey.contains("password") ||
                lowercaseKey.contains("pwd") ) {
            // The regex . matches each character except line terminators, so secret becomes ******
            // with the same length.
            return value.replaceAll(".", "*");
        } else {
            return value;
        }
    }
    
    private void fillPropertiesTable(SystemSeq dataAccess) {
        // String.valueOf turns every key and value into a non-null string, which Hashtable
        // requires; rows later follow the table's hash order, not any sorted order.
        Map<String, String> properties   = new Hashtable<String, String>();
        for ( Map.Entry<Object, Object> entry : System.getProperties().entrySet())
            properties.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));

        // add some VM runtime information
        long total = Runtime.getRuntime().totalMemory();
        properties.put("java.memory.total", String.valueOf(total/MEGABYTE) + " MB");
        long max   = Runtime.getRuntime().maxMemory();
        properties.put("java.memory.max"   , String.valueOf(max/MEGABYTE) + " MB");
        long free  = Runtime.getRuntime().freeMemory();
        properties.put("java.memory.free"  , String.valueOf(free/MEGABYTE) + " MB");
        // Used heap is what the VM has allocated minus its free part; max is the ceiling the heap
        // may grow to.
        long used  = total-free;
        properties.put("java.memory.used"  , String.valueOf(used/MEGABYTE) + " MB");
        
        XMLTableInput table = dataAccess.getPropertiesTable(); 
        for ( Map.Entry<String, String>entry : properties.entrySet() ) {
            int rowIndex = table.appendRow();
            XMLStaticText xmlKey = (XMLStaticText)(table.getValue(rowIndex, "Key", true));
            xmlKey.setValue(StringUtil.escape(entry.getKey()));
            XMLStaticText xmlValue = (XMLStaticText)(table.getValue(rowIndex, "Value", true));
            // The value is masked before escaping, so for sensitive keys only asterisks are
            // escaped and shown.
            String value = getMaskedValue(entry.getKey(), entry.getValue());
            xmlValue.setValue(StringUtil.escape(value));
        }
    }
    
    private void fillEnvironmentTable(SystemSeq dataAccess) {
        XMLTableInput table = dataAccess.getEnvironmentTable(); 
        // Environment variables get the same name-based masking as the system properties.
        for ( Map.Entry<String, String>entry : System.getenv().entrySet() ) {
            int rowIndex = table.appendRow();
            XMLStaticText xmlKey = (XMLStaticText)(table.getValue(rowIndex, "Key", true));
            xmlKey.setValue(StringUtil.escape(entry.getKey()));
            XMLStaticText xmlValue = (XMLStaticText)(table.getValue(rowIndex, "Value", true));
            String value = getMaskedValue(entry.getKey(), entry.getValue());
            xmlValue.setValue(StringUtil.escape(value));
        }
    }

    private void fillVMOptionsTable(SystemSeq dataAccess) {
    	XMLTableInput table = dataAccess.getVMOptionsTable(); 
    	RuntimeMXBean runtimeMxBean = ManagementFactory.getRuntimeMXBean();
    	// Each argument the JVM was started with, as reported by the runtime MXBean, becomes one
    	// row with only a Value cell.
    	List<String> args = runtimeMxBean.getInputArguments();
    	for ( String arg : args ) {
    		int rowIndex = table.appendRow();
    		XMLStaticText xmlValue = (XMLStaticText)(table.getValue(rowIndex, "Value", true));
    		xmlValue.setValue(StringUtil.escape(arg));
    	}
    }
    
    /**
     * Reads the jar manifest, preferring a VERSION attribute and falling back to
     * Implementation-Version when that is absent or empty. Surrounding quotes are removed. A
     * directory, an unreadable jar or a missing manifest gives an empty string, with any exception
     * logged at debug level.
     */
    private String getVersion(File file) {
        String version = null;
        if (file.isFile()) {
            try (JarFile jar = new JarFile(file)) {
                Manifest manifest = jar.getManifest();
                Attributes attributes = manifest.getMainAttributes();
                version = attributes.getValue("VERSION");
                if (version == null || version.length()==0)
                    version = attributes.getValue("Implementation-Version");
            } catch( Exception ex ) {
                LOG.debug("getVersion exception file="+file, ex);
            }
        }
        if (version != null) {
            version = version.replace("\"", "");
        } else {
            version = "";
        }
        return version;
    }

    private void fillClasspathTable(SystemSeq dataAccess) {
    	XMLTableInput table = dataAccess.getClasspathTable(); 
    	// Entries are split on the platform path separator; the Number column holds the zero-based
    	// position, so the first entry is 0.
    	String[] paths = System.getProperty("java.class.path").split(File.pathSeparator);
    	for ( int i=0; i<paths.length; i++ ) {
    		String path = paths[i];
    		int rowIndex = table.appendRow();
    		XMLNumberInput xmlKey = (XMLNumberInput)(table.getValue(rowIndex, "Number", true));
            xmlKey.setValue(i);
            File file = new File(path);
            XMLStaticText xmlName = (XMLStaticText)(table.getValue(rowIndex, "Name", true));
    		xmlName.setValue(file.getName());
    		XMLStaticText xmlFile = (XMLStaticText)(table.getValue(rowIndex, "File", true));
    		xmlFile.setValue(StringUtil.escape(file.getAbsolutePath()));
    		XMLStaticText xmlVersion = (XMLStaticText)(table.getValue(rowIndex, "Version", true));
    		// Existing directories pass this check but get an empty version from getVersion; only
    		// absent paths show Missing file!.
    		if (file.exists())
    		    xmlVersion.setValue(getVersion(file));
    		else
    		    xmlVersion.setValue("Missing file!");
    	}
    }

    /**
     * Loads the named class and reports jar=<location> and, on a second line, version=<manifest
     * version>. Any failure, such as an unknown class name, replaces the whole result with the
     * exception's message.
     */
    public boolean onFindClass() {
        LOG.debug("onFindClass");
        // The dialog is copied and set first, and the class name is then read through the
        // response-side accessor.
        copyAndSetDialog();
        SystemSeq dataAccess = new SystemSeq(getFindResponse());
        String className = dataAccess.getFindClassClassName().getValue();
        String result = "";
        try {
            Class<?> clazz = Class.forName(className);
            ProtectionDomain domain = clazz.getProtectionDomain();
            String path = null;
            CodeSource codeSource = domain.getCodeSource();
            // Classes without a code source are located through their own .class resource instead,
            // e.g. java.lang.String becomes /java/lang/String.class.
            if(codeSource != null) {
                path = codeSource.getLocation().getPath();
            }
            else {
                String name = "/" + clazz.getName().replace('.', '/') + ".class";
                path = clazz.getResource(name).getPath();
            }
            if (path != null) {
                // The leading slash of the URL path is dropped before the File is built, e.g.
                // /C:/lib/a.jar becomes C:/lib/a.jar.
                if (path.startsWith("/"))
                    path = path.substring(1);
                result += "jar=" + path;
                result += "\nversion=" + getVersion(new File(path));
            }
        } catch (Exception ex) {
            result = ex.getLocalizedMessage();
        }
        dataAccess.getFindClassResult().setValue(StringUtil.escape(result));
        return true;
    }

    /**
     * Marks the SystemSeq dialog as closed and adds an invoke of the exit class to the same dialog
     * data, so closing this dialog also triggers that class.
     */
    public boolean onClose() {
        LOG.debug("onClose");

        response.getFirstDialogExchangeResponse(true).setOperationId("DebugGuiOp");
        response.getFirstDialogExchangeResponse(true).setSequenceId("SystemSeq");
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setDialogTypeClose();
        
        // invoke shutdown
        String exitClass = "com.siemens.lanbeto.concert.tsc.control.ExitClass";
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setAddDialogTypeInvoke();
        response.getFirstDialogExchangeResponse(true).getFirstDialogData(true).setInvokeClass(exitClass);
        
        return true;
    }
}
