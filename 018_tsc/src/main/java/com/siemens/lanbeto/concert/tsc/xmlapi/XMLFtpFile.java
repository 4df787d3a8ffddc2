/*
 * Binds a dom4j element tagged ftpFile whose attributes hold a type string, local and remote
 * names, a long file size, a date-time, an int packet number, int actual and maximum packet sizes,
 * and a boolean last-packet flag. Unlike the bindings above, it extends XmlBindBase directly. Each
 * attribute has set, get, has and delete methods that forward to the base typed helper under its
 * name constant. The type attribute also has shortcuts for the values file, dir and delete.
 * XMLFtpGetRequest creates, finds and removes these elements as its children.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlDateTime;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLFtpFile extends XmlBindBase
{

    public XMLFtpFile() {
        super();
        element = DocumentFactory.getInstance().createElement(
                  XMLFtpFile.TAGNAME);
    }
        
    public XMLFtpFile(XmlBindBase element)        { super(element); }

    public XMLFtpFile(Element element)            { super(element); }

    /**
     * The TYPE_ constants are values for the attribute named by TYPE, not attribute names.
     */
    public static final String TYPE_FILE ="file";
    public static final String TYPE_DIR ="dir";
    public static final String TYPE_DELETE ="delete";
    public static final String TYPE ="type";
    public static final String LOCALNAME ="localName";
    public static final String REMOTENAME ="remoteName";
    public static final String FILESIZE ="fileSize";
    public static final String TIME ="time";
    public static final String PACKETNUMBER ="packetNumber";
    public static final String ACTUALPACKETSIZE ="actualPacketSize";
    public static final String MAXPACKETSIZE ="maxPacketSize";
    public static final String LASTPACKET ="lastPacket";

    public void setType(String write)
    { setValueString(XMLFtpFile.TYPE, write); }

    public String getType()
    { return getValueString(XMLFtpFile.TYPE); }

    public boolean hasType()
    { return hasAttribute(XMLFtpFile.TYPE); }

    public void deleteType()
    { deleteAttribute(XMLFtpFile.TYPE); }

    public void setLocalName(String write)
    { setValueString(XMLFtpFile.LOCALNAME, write); }

    public String getLocalName()
    { return getValueString(XMLFtpFile.LOCALNAME); }

    public boolean hasLocalName()
    { return hasAttribute(XMLFtpFile.LOCALNAME); }

    public void deleteLocalName()
    { deleteAttribute(XMLFtpFile.LOCALNAME); }

    public void setRemoteName(String write)
    { setValueString(XMLFtpFile.REMOTENAME, write); }

    public String getRemoteName()
    { return getValueString(XMLFtpFile.REMOTENAME); }

    public boolean hasRemoteName()
    { return hasAttribute(XMLFtpFile.REMOTENAME); }

    public void deleteRemoteName()
    { deleteAttribute(XMLFtpFile.REMOTENAME); }

    /**
     * The file size goes through the long helper, so a size such as 3,000,000,000 fits here. The
     * packet fields, which are int, could not hold it.
     */
    public void setFileSize(long write)
    { setValueLong(XMLFtpFile.FILESIZE, write); }

    public long getFileSize()
    { return getValueLong(XMLFtpFile.FILESIZE); }

    public boolean hasFileSize()
    { return hasAttribute(XMLFtpFile.FILESIZE); }

    public void deleteFileSize()
    { deleteAttribute(XMLFtpFile.FILESIZE); }

    /**
     * Passes a fixed third argument, 2, to the base date-time setter alongside the name and value.
     * Its effect is decided by that helper.
     */
    public void setTime(XmlDateTime write)
    { setValueDateTime(XMLFtpFile.TIME, write, 2); }

    public XmlDateTime getTime()
    { return getValueDateTime(XMLFtpFile.TIME); }

    public boolean hasTime()
    { return hasAttribute(XMLFtpFile.TIME); }

    public void deleteTime()
    { deleteAttribute(XMLFtpFile.TIME); }

    /**
     * The packet number and both packet sizes are plain int attributes. Nothing here checks that
     * the actual size stays within the maximum.
     */
    public void setPacketNumber(int write)
    { setValueInt(XMLFtpFile.PACKETNUMBER, write); }

    public int getPacketNumber()
    { return getValueInt(XMLFtpFile.PACKETNUMBER); }

    public boolean hasPacketNumber()
    { return hasAttribute(XMLFtpFile.PACKETNUMBER); }

    public void deletePacketNumber()
    { deleteAttribute(XMLFtpFile.PACKETNUMBER); }

    public void setActualPacketSize(int write)
    { setValueInt(XMLFtpFile.ACTUALPACKETSIZE, write); }

    public int getActualPacketSize()
    { return getValueInt(XMLFtpFile.ACTUALPACKETSIZE); }

    public boolean hasActualPacketSize()
    { return hasAttribute(XMLFtpFile.ACTUALPACKETSIZE); }

    public void deleteActualPacketSize()
    { deleteAttribute(XMLFtpFile.ACTUALPACKETSIZE); }

    public void setMaxPacketSize(int write)
    { setValueInt(XMLFtpFile.MAXPACKETSIZE, write); }

    public int getMaxPacketSize()
    { return getValueInt(XMLFtpFile.MAXPACKETSIZE); }

    public boolean hasMaxPacketSize()
    { return hasAttribute(XMLFtpFile.MAXPACKETSIZE); }

    public void deleteMaxPacketSize()
    { deleteAttribute(XMLFtpFile.MAXPACKETSIZE); }

    /**
     * The last-packet flag is stored through the boolean helper. hasLastPacket tells an unset flag
     * apart from one set to false.
     */
    public void setLastPacket(boolean write)
    { setValueBool(XMLFtpFile.LASTPACKET, write); }

    public boolean getLastPacket()
    { return getValueBool(XMLFtpFile.LASTPACKET); }

    public boolean hasLastPacket()
    { return hasAttribute(XMLFtpFile.LASTPACKET); }

    public void deleteLastPacket()
    { deleteAttribute(XMLFtpFile.LASTPACKET); }

    /**
     * Overwrites any previous type. setTypeDir and setTypeDelete do the same with their own
     * values.
     */
    public void setTypeFile()
    { setType(XMLFtpFile.TYPE_FILE); }

    /**
     * Reads the current type on every call and compares it exactly, case included.
     */
    public boolean isTypeFile()
    { return getType().equals(XMLFtpFile.TYPE_FILE); }

    public void setTypeDir()
    { setType(XMLFtpFile.TYPE_DIR); }

    public boolean isTypeDir()
    { return getType().equals(XMLFtpFile.TYPE_DIR); }

    public void setTypeDelete()
    { setType(XMLFtpFile.TYPE_DELETE); }

    public boolean isTypeDelete()
    { return getType().equals(XMLFtpFile.TYPE_DELETE); }

    public static final String TAGNAME = "ftpFile";

    /**
     * Matches the local name "ftpFile" exactly. A wrapper with no element gives false, but a null
     * argument throws NullPointerException.
     */
    public static boolean isXMLFtpFile(XmlBindBase element)
    {
        Element elem = element.getDomElement();
        if (elem == null)
            return false;
        if (elem.getName().equals(XMLFtpFile.TAGNAME))
            return true;
        return false;
    }

    public XMLFtpFile exportXMLFtpFile(boolean deepCopy)
    {
        warnIfNull();
        if (element == null)
            return null;
        XMLFtpFile elem = null;
        if (deepCopy) {
            // A deep copy clones the attributes and any child nodes. The shallow branch keeps only
            // the attributes, which hold all of this binding's fields.
            elem = new XMLFtpFile(element.createCopy());
        }
        else {
            elem = new XMLFtpFile();
            
            // adds copies of the attributes
            elem.element.appendAttributes(element);
        }
        return elem;
    }

    public void importXMLFtpFile(
               XMLFtpFile elem, boolean bDeleteContent)
    {
        importXML(elem, bDeleteContent);
    }

    /**
     * Keeps the parsed result only when its root is named ftpFile. Otherwise it returns null.
     */
    public static final XMLFtpFile fromStringXMLFtpFile(String text)
    {
        XmlBindBase elem = new XmlBindBase();
        elem.fromString(text);
        if (elem.isNull() == false) {
            if (elem.getTagName().equals(XMLFtpFile.TAGNAME)) {
                return new XMLFtpFile(elem);
            } else
                return null;
        } else
            return null;
    }

    protected String getPackageName()
    {
        return XMLFtpFile.class.getPackage().getName();
    }

}
