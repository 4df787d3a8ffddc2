package com.siemens.lanbeto.concert.framework.toca.menus;

import java.util.Map;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

/**
 * One selected object handed to a menu entry. Its attributes are the values used for
 * "%VisAttribute.<name>%" references in menu arguments.
 */
public class MenuObject {
    private String type = null;
    private String subtype = null;
    private String dataSourceId = null;
    private String objectId = null;
    private Map<String, String> attributes = null;

    /**
     * Object associated to a menu event.
     * @param type
     * @param subtype
     * @param dataSourceId
     * @param objectId - object identifier.
     * @param attributes
     */
    public MenuObject(String type, String subtype, String dataSourceId, String objectId, Map<String, String> attributes) {
        this.type = type;
        this.subtype = subtype;
        this.dataSourceId = dataSourceId;
        this.objectId = objectId;
        this.attributes = attributes;
    }

    /**
     * Getter for object type.
     */
    public String getType() {
        return type;
    }

    /**
     * Getter for object subtype.
     */
    public String getSubtype() {
        return subtype;
    }

    /**
     * Getter for data source ID.
     */
    public String getDataSourceId() {
        return dataSourceId;
    }

    /**
     * Getter for object ID.
     */
    public String getObjectId() {
        return objectId;
    }

    /**
     * Getter for attributes.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * Convert attributes map to xml (dom4j) structure.
     * @return
     */
    public Element getAttributesAsXml() {
        // Builds a detached element such as <VisObject><VisAttribute name="id"
        // value="17"/></VisObject>. Child order follows the map's iteration order, and a null map
        // throws NullPointerException.
        Element xmlObject = DocumentFactory.getInstance().createElement("VisObject");
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            Element xmlAttribute = xmlObject.addElement("VisAttribute");
            String name = entry.getKey();
            String value = entry.getValue();
            xmlAttribute.addAttribute("name", name);
            xmlAttribute.addAttribute("value", value);
        }
        return xmlObject;
    }

    /**
     * Convert array of menu objects to string (for log).
     * @param menuObjects
     * @return
     */
    public static String toString(MenuObject[] menuObjects) {
        // For example, objects with ids "D1" and "D2" give "[D1,D2]". A null array element throws
        // NullPointerException.
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < menuObjects.length; i++) {
            if (i > 0) {
                buffer.append(',');
            }
            buffer.append(menuObjects[i].toString());
        }
        buffer.append("]");
        return buffer.toString();
    }

    /**
     * ToString: object ID.
     * @return
     */
    @Override
    public String toString() {
        // Returns only the object ID, which may be null.
        return objectId;
    }
}
