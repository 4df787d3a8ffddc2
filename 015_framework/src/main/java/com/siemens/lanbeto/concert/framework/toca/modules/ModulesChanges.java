/*
 * Applies a changes document to a modules document in place, addressing target elements by their
 * id attribute. The constructor indexes every node of the modules tree that has an id, and merge
 * then processes each change in document order as add, replace or remove against the indexed
 * element. The index is built once, so a change cannot target an element that an earlier add
 * introduced, and a removed element stays in the index.
 */
package com.siemens.lanbeto.concert.framework.toca.modules;

import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLChange;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLChanges;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLModule;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLModules;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopic;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopics;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ModulesChanges {
    private final XMLModules xmlModules;
    private final XMLChanges xmlChanges;
    /**
     * Id to node, filled depth first; with duplicate ids the node visited last wins and an error
     * is logged.
     */
    private final Map<String, XmlBindBase> elementMap = new HashMap<String, XmlBindBase>();
    private static final String ID = "id";
    private static final Logger LOG = LoggerFactory.getLogger(ModulesChanges.class.getName());

    ModulesChanges(XMLModules xmlModules, XMLChanges xmlChanges) {
        this.xmlModules = xmlModules;
        this.xmlChanges = xmlChanges;
        
        updateElementMap(this.xmlModules);
    }
    
    private void updateElementMap(XmlBindBase xmlNode) {
        //add node: check duplicate ids
        if (xmlNode.hasAttribute(ID)) {
            String id = xmlNode.getValueString(ID);
            if (elementMap.put(id, xmlNode) != null) {
                LOG.error("updateElementMap duplicate id " + id);
            }
        }
        
        //add all children
        for (XmlBindBase xmlChild : xmlNode.getAllContent()) {
            updateElementMap(xmlChild);
        }
    }
    
    /**
     * A change whose id is not indexed is logged and skipped, and a change of any other type is
     * ignored. Any exception stops the remaining changes, leaving those already applied in place.
     */
    public void merge() {
        try {
            for (XMLChange xmlChange : xmlChanges.getAllChange()) {
            
                //get referenced element
                String id = xmlChange.getId();
                XmlBindBase xmlElement = elementMap.get(id);

                if (xmlElement != null && !xmlElement.isNull()) {
                    if (xmlChange.isTypeAdd()) {
                        add(xmlElement, xmlChange);
                    } else if (xmlChange.isTypeReplace()) {
                        replace(xmlElement, xmlChange);
                    } else if (xmlChange.isTypeRemove()) {
                        remove(xmlElement);
                    }
                }
                else {
                    LOG.error("merge cannot find element with id " + id);
                }
            }
        } catch (Exception ex) {
            LOG.error("merge exception", ex);
        }
    }
    
    /**
     * The change must wrap exactly one element, and only topics under a module or a topic under
     * topics are accepted; the child is appended after the parent's existing content.
     */
    private void add(XmlBindBase xmlParent, XMLChange xmlChange) {
        if (xmlChange.size() != 1) {
            LOG.error("add missing child element in " + xmlChange.toString());
            return;
        }
        
        //get child from change node
        XmlBindBase xmlChild = xmlChange.getContentAt(0);
        
        //check compatibility
        if (xmlParent instanceof XMLModule && xmlChild instanceof XMLTopics) {
            LOG.debug("add topics to module, parent=" + xmlParent.getValueString(ID) + ", id=" + xmlChild.getValueString(ID));
            //append child
            xmlParent.appendChild(xmlChild);
        }
        else
        if (xmlParent instanceof XMLTopics && xmlChild instanceof XMLTopic) {
            LOG.debug("add topic to topics, parent=" + xmlParent.getValueString(ID) + ", id=" + xmlChild.getValueString(ID));
            //append child
            xmlParent.appendChild(xmlChild);
        }
        else {
            LOG.error("add incompatible elments parent=" + xmlParent.getTagName() + " child=" + xmlChild.getTagName());
        }
    }
    
    /**
     * Needs exactly one wrapped element, whose content is imported into the target through
     * importXML with the flag set to true.
     */
    private void replace(XmlBindBase xmlElement, XMLChange xmlChange) {
        if (xmlChange.size() != 1) {
            LOG.error("replace missing child element in " + xmlChange.toString());
            return;
        }
        
        //get child from change node and import it into the current element
        XmlBindBase xmlChild = xmlChange.getContentAt(0);
        
        LOG.debug("replace " + xmlElement.getTagName() + ", id=" + xmlElement.getValueString(ID));
        
        //import
        xmlElement.importXML(xmlChild, true);
    }
    
    /**
     * Detaches the element from the parent returned by getParent.
     */
    private void remove(XmlBindBase xmlElement) {
        LOG.debug("remove " + xmlElement.getTagName() + ", id=" + xmlElement.getValueString(ID));
        
        //remove from parent
        xmlElement.getParent().removeChild(xmlElement);
    }
}
