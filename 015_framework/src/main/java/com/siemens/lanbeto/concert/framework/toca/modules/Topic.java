/*
 * Represents a leaf entry of the tree that may point to an item by id. Its title, tooltip, icon
 * and required permission come from its own values when set and otherwise from the referenced
 * item, resolved with the topic's add-on parameters on each lookup. fromXml builds a topic from
 * its XML node, turning each XML param into a TocaParam while also keeping the raw params.
 */
package com.siemens.lanbeto.concert.framework.toca.modules;

import com.siemens.lanbeto.concert.framework.toca.TocaParam;
import com.siemens.lanbeto.concert.framework.toca.items.Item;
import com.siemens.lanbeto.concert.framework.toca.items.Items;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLParam;
import com.siemens.lanbeto.concert.framework.toca.modules.xmlbind.XMLTopic;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Topic extends TreeItem {

    private static final Logger LOG = LoggerFactory.getLogger(Topic.class.getName());

    private final String refItemId;
    private final TocaParam[] addOnParams;
    private final XMLParam[] xmlParams;

    public Topic(Items items, String tocaId, String title, String tooltip, String nlsId, String nlsProject, String icon, String refItemId,
            String requiredPermission, String customerIds, String projects, TocaParam[] addOnParams, XMLParam[] xmlParams,
            String userGroups) {
        // Null is passed as the child array, so a topic holds no tree items of its own.
        super(items, tocaId, title, tooltip, nlsId, nlsProject, icon, requiredPermission, customerIds, projects, null, userGroups);
        this.refItemId = refItemId;
        this.addOnParams = addOnParams;
        this.xmlParams = xmlParams;
    }

    public String getRefItemId() {
        return refItemId;
    }

    /**
     * Own title first, then the resolved referenced item's title, else null; a topic with neither
     * its own title nor a valid reference logs an error from getItemBase on every call.
     */
    @Override
    public String getTitle(String language, String country) {
        String title = super.getTitle(language, country);
        if (title != null) {
            return title;
        }
        Item item = getItem();
        if (item != null) {
            return item.getTitle(language, country);
        }
        return null;
    }

    @Override
    public String getTooltip(String language, String country) {
        String tooltip = super.getTooltip(language, country);
        if (tooltip != null) {
            return tooltip;
        }
        Item item = getItem();
        if (item != null) {
            return item.getTooltip(language, country);
        }
        return null;
    }

    @Override
    public String getIcon() {
        String icon = super.getIcon();
        if (icon != null) {
            return icon;
        }
        Item item = getItem();
        if (item != null) {
            return item.getIcon();
        }
        return null;
    }

    /**
     * Same fallback order, so getTopicsOfPermission in Modules also matches topics that take their
     * permission from their item.
     */
    @Override
    public String getRequiredPermission() {
        String requiredPermission = super.getRequiredPermission();
        if (requiredPermission != null) {
            return requiredPermission;
        }
        Item item = getItem();
        if (item != null) {
            return item.getRequiredPermission();
        }
        return null;
    }

    /**
     * Looks the reference up in getItems() on every call rather than caching it, so a reference
     * that cannot be resolved is logged each time it is used.
     */
    private Item getItemBase() {
        if (refItemId == null) {
            LOG.error("getItemBase refItemId==null");
            return null;
        }
        Item item = getItems().getItem(refItemId);
        if (item == null) {
            LOG.error("getItemBase invalid referenced item " + refItemId);
            return null;
        }
        return item;
    }

    /**
     * Returns the referenced item resolved with this topic's add-on params, or null when the
     * reference is missing or unknown.
     */
    public Item getItem() {
        Item item = getItemBase();
        if (item == null) {
            return null;
        }
        return item.getResolvedItem(addOnParams);
    }

    public TocaParam[] getAddOnParams() {
        return addOnParams;
    }

    public XMLParam[] getXmlParams() {
        return xmlParams;
    }

    /**
     * An unknown reference is only logged here; the topic is still created with that id, so
     * getItem returns null for it later.
     */
    public static Topic fromXml(Items items, XMLTopic xmlTopic, String tocaId) {
        //check referenced item
        String refItemId = xmlTopic.getRefItemId();
        Item item = null;

        if (refItemId != null) {
            item = items.getItem(refItemId);
            if (item == null) {
                LOG.error("fromXml invalid referenced item " + refItemId);
            }
        }

        //convert xmlparams into object params
        XMLParam[] xmlParams = xmlTopic.getAllParam();
        ArrayList<TocaParam> params = new ArrayList<TocaParam>();

        // Order is kept with one TocaParam per XML param, so a topic without params gets an empty
        // array rather than null.
        for (XMLParam xmlParam : xmlParams) {
            String value = xmlParam.getValue();
            TocaParam tocaParam = new TocaParam(xmlParam.getName(), value, false, xmlParam.getAppend());
            params.add(tocaParam);
        }

        TocaParam[] paramsArray = params.toArray(new TocaParam[params.size()]);

        Topic topic = new Topic(items, tocaId, xmlTopic.getTitle(), xmlTopic.getTooltip(), xmlTopic.getNlsId(), xmlTopic
                .getNlsProject(), xmlTopic.getIcon(), refItemId, xmlTopic.getRequiredPermission(), xmlTopic.getCustomerIds(), xmlTopic 
                .getProjects(), paramsArray, xmlParams, xmlTopic.getUserGroups());

        return topic;
    }

}
