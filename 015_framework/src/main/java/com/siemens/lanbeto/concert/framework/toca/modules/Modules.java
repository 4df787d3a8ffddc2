/*
 * Builds the live group, module and topic tree from XML configuration and keeps per-id customer-id
 * overrides in a properties file. load reads the user data file or else the default file, merges a
 * changes file through ModulesChanges, and puts custom modules at the front of the first group
 * holding a tree module. It then overrides customerIds attributes from the properties file and
 * turns each XML group into a Group of Modules whose content comes from Topics.loadTreeItems. One
 * set of toca ids is shared across that whole build, so ids must be unique among modules and
 * topics together.
 */
package com.siemens.lanbeto.concert.framework.toca.modules;

import com.siemens.lanbeto.concert.framework.toca.items.Items;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLChanges;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLGroup;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLModule;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLModules;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopic;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopics;
import com.siemens.lanbeto.concert.framework.util.StringUtil;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.dom4j.io.OutputFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Modules {
    private static final Logger LOG = LoggerFactory.getLogger(Modules.class.getName());
    private final Items items;
    /**
     * Recorded by load whether or not the file exists, because only its directory and name are
     * needed to locate the properties file; both customer-id methods therefore need load to have
     * run first.
     */
    private File dataFile;
    /**
     * Key prefix for customer-id lines in the properties file, e.g. the line CustomerIds.T1=a
     * holds the override for toca id T1.
     */
    private static final String PREFIX = "CustomerIds.";
    
    public Modules(Items items) {
        this.items = items;
    }

    /**
     * Filled by load, one Group per XML group in document order; load appends to it and never
     * clears it, so each call adds further groups.
     */
    private final List<Group> groups = new ArrayList<Group>();
    
    /**
     * Returns early, leaving groups unchanged, when the data file exists but fails to parse (there
     * is no fallback to the default file then), or when neither file exists.
     */
    public void load(File cfgFile, File dataFile, File changesFile, List<XMLModule> xmlCustomModules) {
        XMLModules xmlModules = new XMLModules();
        
        this.dataFile = dataFile;
        //try to load the user specific config file
        if (dataFile.exists()) {
            if (!xmlModules.load(dataFile.getPath())) {
                LOG.error("load can't load data file " + dataFile);
                return;
            }
        }
        //if not available try to load the default config file
        else {
            if (!cfgFile.exists()) {
                LOG.debug("load default file " + cfgFile + " does not exist");
                return;
            }
            if (!xmlModules.load(cfgFile.getPath())) {
                LOG.error("load can't load default file " + cfgFile);
                return;
            }
        }
        
        //if available merge changes
        if (changesFile.exists()) {
            XMLChanges xmlChanges = new XMLChanges();
            // A changes file that fails to load is only logged; the build continues with the
            // unmerged modules.
            if (xmlChanges.load(changesFile.getPath())) {
                new ModulesChanges(xmlModules, xmlChanges).merge();

                // Only with debug logging on, the merged document is written next to the changes
                // file as modules_merged.xml, pretty-printed with CRLF line ends.
                if(LOG.isDebugEnabled()) {
                    File mergedFile = new File(changesFile.getParentFile(), "modules_merged.xml");
                    OutputFormat format = OutputFormat.createPrettyPrint();
                    format.setNewLineAfterDeclaration(false);
                    format.setLineSeparator("\r\n");
                    format.setPadText(false);
                    xmlModules.save(mergedFile.getAbsolutePath(), format);
                }
            }
            else {
                LOG.error("load can't load changes file " + changesFile);
            }
        }

        //insert the custom modules in front of the modules of the first group
        //that contains a tree module
        for (XMLGroup xmlGroup : xmlModules.getAllGroup()) {
            // Only the first group with a module whose type attribute equals TREE receives the
            // custom modules; if groups exist but none has such a module, the custom modules are
            // not inserted at all.
            XMLModule xmlModule = xmlGroup.findModule("type", XMLModule.Type.TREE.toString());
            if (xmlModule != null && !xmlModule.isNull()) {
                //flush
                XMLModule[] xmlOriginalModules = xmlGroup.getAllModule();
                xmlGroup.deleteChilds();

                //now insert custom and default modules
                for (XMLModule xmlCustomModule : xmlCustomModules) {
                    xmlGroup.appendChild(xmlCustomModule);
                }
                
                for (XMLModule originalModule : xmlOriginalModules) {
                    xmlGroup.appendChild(originalModule);
                }
                break;
            }
        }

        //for old nodes the group node could be missing
        if (xmlModules.getAllGroup().length == 0) {
            XMLGroup xmlGroup = xmlModules.getFirstGroup(true);
            for (XMLModule xmlCustomModule : xmlCustomModules) {
                xmlGroup.appendChild(xmlCustomModule);
            }
        }
        
        //load the customer ids in a hash map and update the nodes whose toca id has a customer id entry
        Map<String, String> customerIdsMap = loadCustomerIds();
        updateCustomerIds(xmlModules, customerIdsMap);
        
        //finally build the live tocaobjects
        Set<String> tocaIds = new HashSet<String>();
        //for every group
        for (XMLGroup xmlGroup : xmlModules.getAllGroup()) {
            Group group = new Group();
            
            //for every module
            for (XMLModule xmlModule : xmlGroup.getAllModule()) {
                String tocaId = xmlModule.getId();
                // Modules with a missing or empty id are logged and skipped.
                if (tocaId != null && tocaId.length() > 0) {
                    //if it's the first time id
                    if (!tocaIds.contains(tocaId)) {
                        tocaIds.add(tocaId);
                        
                        //create all treeitems
                        XmlBindBase[] xmlTreeItems = xmlModule.getAllContent();
                        // The module id is registered before its content is loaded, so a nested
                        // topic carrying the same id is rejected as a duplicate.
                        TreeItem[] treeItems = Topics.loadTreeItems(items, xmlTreeItems, tocaIds);
                        
                        Module.Type type;
                        
                        // Checks run in this order and the first match wins; any other or absent
                        // type becomes TREE.
                        if (xmlModule.isTypeDashboard()) {
                            type = Module.Type.DASHBOARD;
                        } else if (xmlModule.isTypeTsc()) {
                            type = Module.Type.TSC;
                        } else if (xmlModule.isTypeGis()) {
                            type = Module.Type.GIS;
                        } else if (xmlModule.isTypeInfobar()) {
                            type = Module.Type.INFOBAR;
                        } else {
                            type = Module.Type.TREE;
                        }
                        
                        Module module = new Module(items, tocaId, type, 
                                xmlModule.getTitle(), xmlModule.getTooltip(), xmlModule
                                .getNlsId(), xmlModule.getNlsProject(), 
                                xmlModule.getIcon(), xmlModule.getSmallIcon(), 
                                xmlModule.getRequiredPermission(), xmlModule.getCustomerIds(), 
                                xmlModule.getProjects(), xmlModule.getRefItemId(),
                                treeItems, xmlModule.getUserGroups());
                        group.add(module);
                    }
                    //items with the same ids will be merged
                    else {
                        // A repeated module id merges its content into the earlier module, but
                        // only modules already in the current group are searched; if the first
                        // occurrence lies in another group, nothing is merged.
                        LOG.debug("load merge modules " + tocaId);
                        
                        //find module with the same id
                        for (Module module : group.getModules()) {
                            if (module.getTocaId().equals(tocaId)) {
                                //create all treeitems and merge them
                                XmlBindBase[] xmlTreeItems = xmlModule.getAllContent();
                                // Content ids still pass through the shared set, so topics whose
                                // ids were already loaded are logged and left out of the merge.
                                TreeItem[] treeItems = Topics.loadTreeItems(items, xmlTreeItems, tocaIds);
                                module.addTreeItems(treeItems);
                            }
                        }
                    }
                }
                else {
                    LOG.error("load missing id in " + xmlModule);
                }
            }
            groups.add(group);
        }
    }
    
    /**
     * Returns the internal list itself rather than a read-only view.
     */
    public List<Group> getGroups() {
        return groups;
    }
        
    /**
     * Walks the XML tree depth first from the given node; only module, topics and topic nodes are
     * matched by id, and a mapped id replaces the node's customerIds attribute while ids without
     * an entry keep their XML value.
     */
    private void updateCustomerIds(XmlBindBase node, Map<String, String> customerIdsMap) {
        //update customer ids of given node if necessary
        String tocaId = null;
        if (node instanceof XMLModule) {
            tocaId = ((XMLModule)node).getId();
        } else if (node instanceof XMLTopics) {
            tocaId = ((XMLTopics)node).getId();
        } else if (node instanceof XMLTopic) {
            tocaId = ((XMLTopic)node).getId();
        }
        if (tocaId != null) {
            String customerIds = customerIdsMap.get(tocaId);
            if (customerIds != null) {
                node.setValueString("customerIds", customerIds);
            }
        }
        
        //update all children
        XmlBindBase[] childNodes = node.getAllContent();
        for (XmlBindBase childNode : childNodes) {
            updateCustomerIds(childNode, customerIdsMap);
        }
    }
    
    /**
     * Same directory as the data file, name lowercased with .xml replaced by .properties, e.g.
     * Modules.XML gives modules.properties.
     */
    private File getPropertyFile() {
        return new File(dataFile.getParentFile(), dataFile.getName().toLowerCase().replace(".xml", ".properties"));
    }

    /**
     * Returns an empty map when the properties file is missing; on a read error the entries read
     * so far are kept and the error is logged.
     */
    private Map<String, String> loadCustomerIds() {
        Map<String, String> customerIdsMap = new HashMap<String, String>();
        
        //load property file if existing
        File file = getPropertyFile();
        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(file));
                for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                    //process lines starting with "CustomerIds.", the rest is "TocaId=Value"
                    if (line.startsWith(PREFIX)) {
                        // The text after the prefix, e.g. T1=a, goes to split2; lines for which it
                        // returns null are skipped, otherwise the first part is the toca id and
                        // the second the value.
                        String[] parts = StringUtil.split2(line.substring(PREFIX.length()), '=');
                        if (parts != null) {
                            String tocaId = parts[0];
                            String customerIds = parts[1];
                            customerIdsMap.put(tocaId, customerIds);
                        }
                    }
                }
                bufferedReader.close();
            } catch (IOException ex) {
                LOG.error("loadCustomerIds exception", ex);
            }
            
            //close
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ex) {
                    LOG.error("loadCustomerIds exception", ex);
                }
            }
        }
        return customerIdsMap;
    }
    
    /**
     * Rewrites the whole properties file, one line per id in sorted key order so the output is
     * stable across saves; ids whose value is empty are left out, which is how an override is
     * removed.
     */
    public void saveCustomerIds(Map<String, String> customerIdsMap) {
        //get keys sorted
        SortedSet<String> tocaIds = new TreeSet<String>(customerIdsMap.keySet());
        
        //write changes into file (use PrintStream for automatic conversion of newline char)
        PrintStream ps = null;
        try {
            File file = getPropertyFile();

            File dir = file.getParentFile();
            // A failed mkdirs is only logged; opening the stream then fails with
            // FileNotFoundException, which is caught and logged below, and nothing is written.
            if (!dir.exists() && !dir.mkdirs()) {
                LOG.error("saveCustomerIds can't create directory " + dir);
            }
            
            ps = new PrintStream(file);

            for (String tocaId : tocaIds) {
                String customerIds = customerIdsMap.get(tocaId);
                //save only if length>0
                if (customerIds.length() > 0) {
                    ps.println(PREFIX + tocaId + "=" + customerIds);
                }
            }
        } catch (FileNotFoundException ex) {
            LOG.error("saveCustomerIds exception", ex);
        }
        
        // ps stays null when opening failed, so close runs only on a stream that was opened.
        if (ps != null) {
            ps.close();
        }
    }
    
    /**
     * Depth-first walk that appends matching topics in tree order; Topics nodes are never matched
     * themselves but their children are searched.
     */
    private void collectTopicsOfPermission(String permission, TreeItem[] treeItems, List<Topic> topics) {
        for (TreeItem treeItem : treeItems) {
            if (treeItem instanceof Topic) {
                Topic topic = (Topic)treeItem;
                // Uses Topic.getRequiredPermission, which falls back to the referenced item's
                // permission when the topic has none of its own; a null permission argument never
                // matches.
                if (topic.getRequiredPermission() != null && topic.getRequiredPermission().equals(permission)) {
                    topics.add(topic);
                }
            }
            
            if(treeItem.getTreeItems() != null) {
                collectTopicsOfPermission(permission, treeItem.getTreeItems(), topics);
            }
        }
    }
    
    /**
     * Returns a new list on each call, covering every group and module in order; it is empty
     * before load has run or when nothing matches.
     */
    public List<Topic> getTopicsOfPermission(String permission) {
        List<Topic> topics = new ArrayList<Topic>();

        for (Group group : groups) {
            for (Module module : group.getModules()) {
                collectTopicsOfPermission(permission, module.getTreeItems(), topics);
            }
        }

        return topics;
    }
}
