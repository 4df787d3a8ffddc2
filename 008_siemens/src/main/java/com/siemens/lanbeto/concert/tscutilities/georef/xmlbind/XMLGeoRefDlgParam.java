/*
 * Wraps a dom4j element tagged GeoRefDlgParam and exposes its XML attributes as typed properties.
 * Each property is keyed by a string constant and read or written through the inherited
 * setValue/getValue, hasAttribute and deleteAttribute helpers. Child elements named GeoRef are
 * reached by index, by first match, by attribute value or as a full list, and each is wrapped in
 * an XMLGeoRef. Static and copy helpers check a wrapper's tag, export this element as a detached
 * copy with or without children, and parse a string, returning null unless the parsed root carries
 * this tag.
 */
package com.siemens.lanbeto.concert.tscutilities.georef.xmlbind;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import java.util.List;
import java.util.Vector;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLGeoRefDlgParam extends XmlBindBase {

    /**
     * The three command constants are alternative values of the single cmd attribute. Calling one
     * of the setCmd... methods replaces whatever command was stored before, so at most one
     * isCmd... test can be true at a time.
     */
    public final static String CMD_EDITPOLYLINES = "editPolylines";

    public void setCmdEditPolylines(){
        setCmd(CMD_EDITPOLYLINES);
    }

    public boolean isCmdEditPolylines(){
        // Compares the stored cmd value with the constant using equals, so the match is exact and
        // case-sensitive: a stored "EditPolylines" would not count as editPolylines.
        return getCmd().equals(CMD_EDITPOLYLINES);
    }

    public final static String CMD_EDITLINKS = "editLinks";

    public void setCmdEditLinks(){
        setCmd(CMD_EDITLINKS);
    }

    public boolean isCmdEditLinks(){
        return getCmd().equals(CMD_EDITLINKS);
    }

    public final static String CMD_NETMATCH = "netmatch";

    public void setCmdNetmatch(){
        setCmd(CMD_NETMATCH);
    }

    public boolean isCmdNetmatch(){
        return getCmd().equals(CMD_NETMATCH);
    }

    /**
     * Attribute name under which the command string is kept. Each set/get/has/delete group below
     * follows the same pattern, keyed by its own constant.
     */
    public final static String CMD = "cmd";

    public void setCmd(String value){
        setValueString(CMD, value);
    }
    public String getCmd(){
        return getValueString(CMD);
    }
    public boolean hasCmd() {
        return hasAttribute(CMD);
    }
    public void deleteCmd() {
        deleteAttribute(CMD);
    }

    public final static String CONFIGNAME = "configName";

    public void setConfigName(String value){
        setValueString(CONFIGNAME, value);
    }
    public String getConfigName(){
        return getValueString(CONFIGNAME);
    }
    public boolean hasConfigName() {
        return hasAttribute(CONFIGNAME);
    }
    public void deleteConfigName() {
        deleteAttribute(CONFIGNAME);
    }

    public final static String CAPTION = "caption";

    public void setCaption(String value){
        setValueString(CAPTION, value);
    }
    public String getCaption(){
        return getValueString(CAPTION);
    }
    public boolean hasCaption() {
        return hasAttribute(CAPTION);
    }
    public void deleteCaption() {
        deleteAttribute(CAPTION);
    }

    public final static String CITY = "city";

    public void setCity(String value){
        setValueString(CITY, value);
    }
    public String getCity(){
        return getValueString(CITY);
    }
    public boolean hasCity() {
        return hasAttribute(CITY);
    }
    public void deleteCity() {
        deleteAttribute(CITY);
    }

    public final static String DISTRICT = "district";

    public void setDistrict(String value){
        setValueString(DISTRICT, value);
    }
    public String getDistrict(){
        return getValueString(DISTRICT);
    }
    public boolean hasDistrict() {
        return hasAttribute(DISTRICT);
    }
    public void deleteDistrict() {
        deleteAttribute(DISTRICT);
    }

    /**
     * Integer-valued, unlike the string attributes around it: it is written with setValueInt and
     * read back with getValueInt, and no range is enforced here.
     */
    public final static String ALLOWEDMODES = "allowedModes";

    public void setAllowedModes(int value){
        setValueInt(ALLOWEDMODES, value);
    }
    public int getAllowedModes(){
        return getValueInt(ALLOWEDMODES);
    }
    public boolean hasAllowedModes() {
        return hasAttribute(ALLOWEDMODES);
    }
    public void deleteAllowedModes() {
        deleteAttribute(ALLOWEDMODES);
    }

    public final static String STARTMODE = "startMode";

    public void setStartMode(int value){
        setValueInt(STARTMODE, value);
    }
    public int getStartMode(){
        return getValueInt(STARTMODE);
    }
    public boolean hasStartMode() {
        return hasAttribute(STARTMODE);
    }
    public void deleteStartMode() {
        deleteAttribute(STARTMODE);
    }

    public final static String UNITTYPE = "unitType";

    public void setUnitType(String value){
        setValueString(UNITTYPE, value);
    }
    public String getUnitType(){
        return getValueString(UNITTYPE);
    }
    public boolean hasUnitType() {
        return hasAttribute(UNITTYPE);
    }
    public void deleteUnitType() {
        deleteAttribute(UNITTYPE);
    }

    public final static String SUBUNITTYPE = "subUnitType";

    public void setSubUnitType(String value){
        setValueString(SUBUNITTYPE, value);
    }
    public String getSubUnitType(){
        return getValueString(SUBUNITTYPE);
    }
    public boolean hasSubUnitType() {
        return hasAttribute(SUBUNITTYPE);
    }
    public void deleteSubUnitType() {
        deleteAttribute(SUBUNITTYPE);
    }

    public final static String DATASOURCEID = "dataSourceId";

    public void setDataSourceId(String value){
        setValueString(DATASOURCEID, value);
    }
    public String getDataSourceId(){
        return getValueString(DATASOURCEID);
    }
    public boolean hasDataSourceId() {
        return hasAttribute(DATASOURCEID);
    }
    public void deleteDataSourceId() {
        deleteAttribute(DATASOURCEID);
    }

    public final static String OBJECTTYPEID = "objectTypeId";

    public void setObjectTypeId(String value){
        setValueString(OBJECTTYPEID, value);
    }
    public String getObjectTypeId(){
        return getValueString(OBJECTTYPEID);
    }
    public boolean hasObjectTypeId() {
        return hasAttribute(OBJECTTYPEID);
    }
    public void deleteObjectTypeId() {
        deleteAttribute(OBJECTTYPEID);
    }

    public final static String OBJECTID = "objectId";

    public void setObjectId(String value){
        setValueString(OBJECTID, value);
    }
    public String getObjectId(){
        return getValueString(OBJECTID);
    }
    public boolean hasObjectId() {
        return hasAttribute(OBJECTID);
    }
    public void deleteObjectId() {
        deleteAttribute(OBJECTID);
    }

    /**
     * Boolean attributes such as this one go through setValueBool and getValueBool. hasOptimize
     * tells an explicitly stored flag apart from an absent attribute, whose getter result depends
     * on the base class.
     */
    public final static String OPTIMIZE = "optimize";

    public void setOptimize(boolean value){
        setValueBool(OPTIMIZE, value);
    }
    public boolean getOptimize(){
        return getValueBool(OPTIMIZE);
    }
    public boolean hasOptimize() {
        return hasAttribute(OPTIMIZE);
    }
    public void deleteOptimize() {
        deleteAttribute(OPTIMIZE);
    }

    public final static String READONLY = "readOnly";

    public void setReadOnly(boolean value){
        setValueBool(READONLY, value);
    }
    public boolean getReadOnly(){
        return getValueBool(READONLY);
    }
    public boolean hasReadOnly() {
        return hasAttribute(READONLY);
    }
    public void deleteReadOnly() {
        deleteAttribute(READONLY);
    }

    public final static String WEBGIS = "webGIS";

    public void setWebGIS(boolean value){
        setValueBool(WEBGIS, value);
    }
    public boolean getWebGIS(){
        return getValueBool(WEBGIS);
    }
    public boolean hasWebGIS() {
        return hasAttribute(WEBGIS);
    }
    public void deleteWebGIS() {
        deleteAttribute(WEBGIS);
    }

    public final static String STREETLISTENABLED = "streetlistEnabled";

    public void setStreetlistEnabled(boolean value){
        setValueBool(STREETLISTENABLED, value);
    }
    public boolean getStreetlistEnabled(){
        return getValueBool(STREETLISTENABLED);
    }
    public boolean hasStreetlistEnabled() {
        return hasAttribute(STREETLISTENABLED);
    }
    public void deleteStreetlistEnabled() {
        deleteAttribute(STREETLISTENABLED);
    }

    public final static String STREETLISTFORMAT = "streetlistFormat";

    public void setStreetlistFormat(String value){
        setValueString(STREETLISTFORMAT, value);
    }
    public String getStreetlistFormat(){
        return getValueString(STREETLISTFORMAT);
    }
    public boolean hasStreetlistFormat() {
        return hasAttribute(STREETLISTFORMAT);
    }
    public void deleteStreetlistFormat() {
        deleteAttribute(STREETLISTFORMAT);
    }

    public final static String DEFAULTDIRECTION = "defaultDirection";

    public void setDefaultDirection(String value){
        setValueString(DEFAULTDIRECTION, value);
    }
    public String getDefaultDirection(){
        return getValueString(DEFAULTDIRECTION);
    }
    public boolean hasDefaultDirection() {
        return hasAttribute(DEFAULTDIRECTION);
    }
    public void deleteDefaultDirection() {
        deleteAttribute(DEFAULTDIRECTION);
    }

    public final static String DISABLESWITCHTOFOREGROUND = "disableSwitchToForeground";

    public void setDisableSwitchToForeground(boolean value){
        setValueBool(DISABLESWITCHTOFOREGROUND, value);
    }
    public boolean getDisableSwitchToForeground(){
        return getValueBool(DISABLESWITCHTOFOREGROUND);
    }
    public boolean hasDisableSwitchToForeground() {
        return hasAttribute(DISABLESWITCHTOFOREGROUND);
    }
    public void deleteDisableSwitchToForeground() {
        deleteAttribute(DISABLESWITCHTOFOREGROUND);
    }

    public final static String CLOSEACTIONID = "closeActionId";

    public void setCloseActionId(String value){
        setValueString(CLOSEACTIONID, value);
    }
    public String getCloseActionId(){
        return getValueString(CLOSEACTIONID);
    }
    public boolean hasCloseActionId() {
        return hasAttribute(CLOSEACTIONID);
    }
    public void deleteCloseActionId() {
        deleteAttribute(CLOSEACTIONID);
    }

    public final static String APPLICATIONID = "applicationId";

    public void setApplicationId(String value){
        setValueString(APPLICATIONID, value);
    }
    public String getApplicationId(){
        return getValueString(APPLICATIONID);
    }
    public boolean hasApplicationId() {
        return hasAttribute(APPLICATIONID);
    }
    public void deleteApplicationId() {
        deleteAttribute(APPLICATIONID);
    }

    public final static String MSGHOST = "msgHost";

    public void setMsgHost(String value){
        setValueString(MSGHOST, value);
    }
    public String getMsgHost(){
        return getValueString(MSGHOST);
    }
    public boolean hasMsgHost() {
        return hasAttribute(MSGHOST);
    }
    public void deleteMsgHost() {
        deleteAttribute(MSGHOST);
    }

    public final static String MSGPORT = "msgPort";

    public void setMsgPort(int value){
        setValueInt(MSGPORT, value);
    }
    public int getMsgPort(){
        return getValueInt(MSGPORT);
    }
    public boolean hasMsgPort() {
        return hasAttribute(MSGPORT);
    }
    public void deleteMsgPort() {
        deleteAttribute(MSGPORT);
    }

    public final static String RESULT = "result";

    public void setResult(int value){
        setValueInt(RESULT, value);
    }
    public int getResult(){
        return getValueInt(RESULT);
    }
    public boolean hasResult() {
        return hasAttribute(RESULT);
    }
    public void deleteResult() {
        deleteAttribute(RESULT);
    }

    /**
     * Builds a fresh, parentless element named TAGNAME through the shared dom4j DocumentFactory.
     * The element stays detached until a caller adds its DOM element to a parent, as appendGeoRef
     * does with new children.
     */
    public  XMLGeoRefDlgParam(){
        element = DocumentFactory.getInstance().createElement(XMLGeoRefDlgParam.TAGNAME);
    }

    public XMLGeoRefDlgParam(XmlBindBase xmlBindBase){
        super(xmlBindBase);
    }

    public XMLGeoRefDlgParam(Element element){
        super(element);
    }

            
    /**
     * Tag name given to elements built by the no-argument constructor, and the tag that
     * isXMLGeoRefDlgParam and fromStringXMLGeoRefDlgParam require.
     */
    public final static String TAGNAME = "GeoRefDlgParam";        
        
    /////////////////////////////////////////////////////////////////////////////////////
    //
    // This section implements all GeoRef capabilities
    //
    /////////////////////////////////////////////////////////////////////////////////////

    public XMLGeoRef getGeoRef(int index){
        warnIfNull();
        if (element != null){
            // The index counts every child element, not only GeoRef ones, and an index outside the
            // child list makes List.get throw. For children [X, GeoRef], getGeoRef(0) returns null
            // and getGeoRef(1) returns a wrapper.
            Element elem = element.elements().get(index);
            if (elem != null){
                if (elem.getName().compareTo("GeoRef") == 0){
                    return new XMLGeoRef(elem);
                }
            }
        }
        return null;
    }

    public XMLGeoRef appendGeoRef(){
        warnIfNull();
        if (element == null){
            return null;
        }
        XMLGeoRef elem = new XMLGeoRef();

        // Adding to content() places the new GeoRef after all existing child nodes, text included,
        // so it ends up as the last child element.
        element.content().add(elem.getDomElement());

        return elem;
    }

    public XMLGeoRef insertGeoRef(int index){
        warnIfNull();
        if (element == null){
            return null;
        }
        XMLGeoRef elem = new XMLGeoRef();

        // dom4j's elements() list is backed by the element, so this add inserts into the tree. The
        // index is a position among child elements only, and a value below zero or above their
        // count throws.
        element.elements().add(index,elem.getDomElement());
        return elem;
    }

    public XMLGeoRef insertGeoRef(Element before){
        warnIfNull();
        if ((element == null) || (before == null)){
            return null;
        }
        XMLGeoRef elem = new XMLGeoRef();
        List list = element.elements();

        boolean done = false;

        for (int i=0;i<list.size();i++){
            // Inserts in front of the first child for which equals(before) holds, which moves
            // before and every later child one place back.
            if (((Element)list.get(i)).equals(before) == true){
                list.add(i, elem.getDomElement());
                done = true;
                break;
            }
        }

        // When before is not a child, nothing was added to the tree, and the caller gets null
        // instead of the unused new element.
        if (done == false){
            elem = null;
        }
        return elem;
    }

    public XMLGeoRef getFirstGeoRef(boolean bCreateIfNull){
        warnIfNull();
        if (element == null){
            return null;
        }
        Element parent = element;
        // element(name) returns the first child with that tag, or null when there is none.
        Element childElem = parent.element("GeoRef");
        // A new child is created only when none exists and bCreateIfNull is set. A missing child
        // without the flag falls to the else branch, which returns a wrapper around a null element
        // rather than null itself.
        if ((childElem == null) && (bCreateIfNull == true)){
            return appendGeoRef();
        } else {
            return new XMLGeoRef(childElem);
        }
    }

    public XMLGeoRef[] getAllGeoRef(){
        warnIfNull();
        if (element == null){
            return null;
        }
        Vector vector = new Vector();

        Element parent = element;
        List list = parent.elements();

        //Only *Elements*
        for (int i=0;i<list.size();i++){
            // Keeps document order and skips children with other tags. With no GeoRef children the
            // result is an empty array, while a null element gives null.
            if (((Element)list.get(i)).getName().compareTo("GeoRef") == 0){
                vector.add(list.get(i));
            }
        }

        XMLGeoRef retVal[] = new XMLGeoRef[vector.size()];
        for (int i=0;i<vector.size();i++){
            retVal[i] = new XMLGeoRef((Element)vector.get(i));
        }

        return retVal;
    }

    public void removeGeoRef(XMLGeoRef child){
        removeChild(child);
    }

    public XMLGeoRef findGeoRef(String attributeName, String value){
    	warnIfNull();
        if (element == null){
            return null;
        }
    	XMLGeoRef retVal = null;
    	Element parent = element;
        List list = parent.elements();
        // The loop does not stop at a match, so later matches overwrite earlier ones and the last
        // matching GeoRef is returned. With GeoRef children whose id values are a, b and a,
        // findGeoRef("id", "a") yields the third.
        for (int i=0;i<list.size();i++){
            Element elem = (Element)list.get(i);
    		if (elem.getName().compareTo("GeoRef") == 0){
                String val = elem.attributeValue(attributeName);
    			// Children that lack the attribute are skipped rather than compared.
    			if (val != null){
    				if (val.compareTo(value) == 0){
                        retVal = new XMLGeoRef(elem);
    				}
    			}
    		}
    	}

    	return retVal;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    //
    // This section implements some useful static routines
    //
    /////////////////////////////////////////////////////////////////////////////////////

    /** @return true if the DOM element of xml exists and its tag is XMLGeoRefDlgParam::TAGNAME */
    public static boolean  isXMLGeoRefDlgParam(XmlBindBase xml) {
        // xml must not be null, since its DOM element is read without a check.
        Element elem = xml.getDomElement();
        if (elem != null){
            if (elem.getName().compareTo(XMLGeoRefDlgParam.TAGNAME) == 0){
                return true;
            }
        }
        return false;
    }

    /** Exports this element as new root element
     */
    public XMLGeoRefDlgParam exportXMLGeoRefDlgParam(boolean withChilds){
        warnIfNull();
        if (element == null){
            return null;
        }

        // createCopy gives a detached deep copy, so the export has no parent and later edits to it
        // leave this element unchanged.
        XMLGeoRefDlgParam retVal = new XMLGeoRefDlgParam(element.createCopy());

        // Children are removed from the copy only, never from this element.
        if (withChilds == false){
            retVal.deleteChilds();
        }

        return retVal;
    }

    /** Imports the source element, with its children if withChilds is set
     */
    public void importXMLGeoRefDlgParam(XMLGeoRefDlgParam xml, boolean withChilds){
        importXML(xml, withChilds);
    }

    public final static XMLGeoRefDlgParam fromStringXMLGeoRefDlgParam(String xml){

        // Parses into a generic binding first so the tag can be checked before a typed wrapper is
        // made. When isNull reports no element, or the root tag differs from TAGNAME, the result
        // is null.
        XmlBindBase base = new XmlBindBase();
        base.fromString(xml);

        if (base.isNull() == false){
            if (base.getTagName().compareTo(XMLGeoRefDlgParam.TAGNAME) == 0){
                return new XMLGeoRefDlgParam(base);
            }
        }

        return null;
    }

    /**
     * Returns the package of this class, taken from the class object at run time.
     */
    protected String getPackageName() {
        return XMLGeoRefDlgParam.class.getPackage().getName();
    }

}
