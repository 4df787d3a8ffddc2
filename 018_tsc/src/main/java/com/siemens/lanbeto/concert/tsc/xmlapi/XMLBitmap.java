/*
 * Wraps a DOM element named bitmap that holds an image string and the flags invisible, scroll,
 * scale and the deprecated animatedGif. Each has set, get, has and delete methods that forward the
 * attribute name to the inherited helpers. getRef builds a reference string from an optional
 * prefix and the inherited role name. Otherwise the class follows the same pattern as the other
 * wrappers: construction from an element, binding or string, and deep or attribute-only export.
 */
package com.siemens.lanbeto.concert.tsc.xmlapi;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class XMLBitmap extends XMLComponentType {

    // Attributes
    public static final String IMAGE = "image";
    public static final String INVISIBLE = "invisible";
    /**
     * animatedGif stays readable and writable through its deprecated accessors, exactly like the
     * other flags.
     */
    @Deprecated
    public static final String ANIMATEDGIF = "animatedGif";
    public static final String SCROLL = "scroll";
    public static final String SCALE = "scale";

    public static final String TAGNAME = "bitmap";

    public XMLBitmap() {
        super();
        element = DocumentFactory.getInstance().createElement(TAGNAME);
    }

    public XMLBitmap(XmlBindBase instance) {
        super(instance);
    }

    public XMLBitmap(Element aElement) {
        super(aElement);
    }

    /**
     * The image value is stored as given; this class neither loads nor checks it.
     */
    public void setImage(String aImage) {
        this.setValueString(IMAGE, aImage);
    }

    public String getImage() {
        return this.getValueString(IMAGE);
    }

    public boolean hasImage() {
        return this.hasAttribute(IMAGE);
    }

    public void deleteImage() {
        this.deleteAttribute(IMAGE);
    }

    public void setInvisible(boolean aInvisible) {
        this.setValueBool(INVISIBLE, aInvisible);
    }

    public boolean getInvisible() {
        return this.getValueBool(INVISIBLE);
    }

    public boolean hasInvisible() {
        return this.hasAttribute(INVISIBLE);
    }

    public void deleteInvisible() {
        this.deleteAttribute(INVISIBLE);
    }

    @Deprecated
    public void setAnimatedGif(boolean aAnimatedGif) {
        this.setValueBool(ANIMATEDGIF, aAnimatedGif);
    }

    @Deprecated
    public boolean getAnimatedGif() {
        return this.getValueBool(ANIMATEDGIF);
    }

    @Deprecated
    public boolean hasAnimatedGif() {
        return this.hasAttribute(ANIMATEDGIF);
    }

    @Deprecated
    public void deleteAnimatedGif() {
        this.deleteAttribute(ANIMATEDGIF);
    }

    /**
     * scroll and scale are independent attributes, and nothing here prevents both from being set
     * to true.
     */
    public void setScroll(boolean aScroll) {
        this.setValueBool(SCROLL, aScroll);
    }

    public boolean getScroll() {
        return this.getValueBool(SCROLL);
    }

    public boolean hasScroll() {
        return this.hasAttribute(SCROLL);
    }

    public void deleteScroll() {
        this.deleteAttribute(SCROLL);
    }

    public void setScale(boolean aScale) {
        this.setValueBool(SCALE, aScale);
    }

    public boolean getScale() {
        return this.getValueBool(SCALE);
    }

    public boolean hasScale() {
        return this.hasAttribute(SCALE);
    }

    public void deleteScale() {
        this.deleteAttribute(SCALE);
    }

    /**
     * Only the element name is compared; aInstance must not be null, and a binding with no element
     * gives false.
     */
    public static boolean isXMLBitmap(XmlBindBase aInstance) {
        Element elem = aInstance.getDomElement();
        if ((elem != null) && elem.getName().equals(TAGNAME)) {
            return true;
        }
        return false;
    }

    public XMLBitmap exportXMLBitmap(boolean deep) {
        XMLBitmap instance;
        warnIfNull();
        if (this.element == null) {
            return null;
        }
        // deep copies the whole subtree; otherwise only the attributes are copied onto a new,
        // empty bitmap element.
        if (deep) {
            instance = new XMLBitmap(this.element.createCopy());
        } else {
        instance = new XMLBitmap();
            instance.element.appendAttributes(this.element);
        }
        return instance;
    }

    public void importXMLBitmap(XMLBitmap aInstance, boolean deep) {
        importXML(aInstance, deep);
    }

    public static final XMLBitmap fromStringXMLBitmap(String aString) {
        XmlBindBase instance = new XmlBindBase();
        instance.fromString(aString);
        // Returns a wrapper only if parsing succeeded and the root tag is bitmap; every other
        // input gives null.
        if ((!instance.isNull()) && instance.getTagName().equals(TAGNAME)) {
            return new XMLBitmap(instance);
        }
        else {
            return null;
        }
    }

protected String getPackageName() {
    return XMLBitmap.class.getPackage().getName();
}

public String getRef(String prefix)
{
    // A null or empty prefix gives the short form, which has no dot, so no reference ever starts
    // with ref: followed directly by a dot.
    if (prefix == null || prefix.length() <= 0) {
    return ("ref:" + this.getRolename());
    }
    
    // Example: prefix dlg with a role name logo gives ref:dlg.logo, and the same bitmap with
    // prefix null gives ref:logo. The prefix is not trimmed, so a single space is used as it is.
    return ("ref:" + prefix + "." + this.getRolename());            
}
}
