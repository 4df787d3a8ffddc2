/*
 * Represents a container node in the tree and converts XML content into tree items. loadTreeItems
 * recurses through nested topics elements, builds Topics and Topic objects in document order and
 * records every accepted id in the caller's set, which is shared across a whole load.
 */
package com.siemens.lanbeto.concert.framework.toca.modules;

import com.siemens.lanbeto.concert.framework.toca.items.Items;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopic;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopics;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.ArrayList;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Topics extends TreeItem {


    private static final Logger LOG = LoggerFactory.getLogger(Topics.class.getName());

    public Topics(Items items, String tocaId, String title, String tooltip, String nlsId, String nlsProject, String icon,
            String requiredPermission, String customerIds, String projects, TreeItem[] treeItems, String userGroups) {
        super(items, tocaId, title, tooltip, nlsId, nlsProject, icon, requiredPermission, customerIds, projects, treeItems, userGroups);
    }

    /**
     * Elements that are neither topics nor topic are skipped without a log; nodes with a missing,
     * empty or already used id are logged and left out. Example: content [topics A containing
     * topic B, topic B] gives A with child B, while the second B is rejected as a duplicate.
     */
    public static TreeItem[] loadTreeItems(Items items, XmlBindBase[] xmlTreeItems, Set<String> tocaIds) {
        ArrayList<TreeItem> treeItemsArray = new ArrayList<TreeItem>();
        for (int i = 0; i < xmlTreeItems.length; i++) {
            XmlBindBase xmlTreeItem = xmlTreeItems[i];
            
            if (xmlTreeItem instanceof XMLTopics) {
                XMLTopics xmlTopics = (XMLTopics)xmlTreeItem;
                
                //load subtopics
                ArrayList<XmlBindBase> xmlSubTreeItems = new ArrayList<XmlBindBase>();
                
                for (XmlBindBase xmlSubTreeItem : xmlTopics.getAllContent()) {
                    xmlSubTreeItems.add(xmlSubTreeItem);
                }
                // Children are loaded before this node's own id is checked, so when this node is
                // rejected its children are discarded with it but their ids stay in the set.
                TreeItem[] subTopicsItems = loadTreeItems(items, xmlSubTreeItems.toArray(
                        new XmlBindBase[xmlSubTreeItems.size()]), tocaIds);
                
                String tocaId = xmlTopics.getId();
                
                if (tocaId != null && tocaId.length() > 0) {
                    // An id belongs to whichever element reaches this check first in document
                    // order, nested children included.
                    if (!tocaIds.contains(tocaId)) {
                        tocaIds.add(tocaId);
                        Topics topics = new Topics(items, tocaId, xmlTopics.getTitle(), xmlTopics.getTooltip(), 
                                xmlTopics.getNlsId(), xmlTopics.getNlsProject(), xmlTopics.getIcon(), 
                                xmlTopics.getRequiredPermission(), xmlTopics.getCustomerIds(), xmlTopics.getProjects(), 
                                subTopicsItems, xmlTopics.getUserGroups());
                        treeItemsArray.add(topics);
                    }
                    else {
                        LOG.error("loadTreeItems duplicate toca id " + tocaId);
                    }
                }
                else {
                    LOG.error("loadTreeItems missing id in " + xmlTopics);
                }
            }
            else if (xmlTreeItem instanceof XMLTopic) {
                XMLTopic xmlTopicItem = (XMLTopic)xmlTreeItem;
                
                String tocaId = xmlTopicItem.getId();
                if (tocaId != null && tocaId.length() > 0) {
                    if (!tocaIds.contains(tocaId)) {
                        tocaIds.add(tocaId);
                        Topic topic = Topic.fromXml(items, xmlTopicItem, xmlTopicItem.getId());
                        treeItemsArray.add(topic);
                    }
                    else {
                        LOG.error("loadTreeItems duplicate toca id " + tocaId);
                    }
                }
                else {
                    LOG.error("loadTreeItems missing id in " + xmlTopicItem);
                }
            }
        }
        
        return treeItemsArray.toArray(new TreeItem[treeItemsArray.size()]);
    }
}
