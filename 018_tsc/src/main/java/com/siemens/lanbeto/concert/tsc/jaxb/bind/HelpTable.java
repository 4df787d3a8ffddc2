package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 	help table.
 *
 * <p>
 * Java class for helpTable element declaration.
 * 
 * <p>
 * The following schema fragment specifies the expected
 * content contained within this class.
 * 
 * <pre>
 * &lt;element xmlns:ns="http://xmldb.org/xupdate" name="helpTable">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element ref="helpRow" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/sequence>
 *         &lt;attribute name="font" type="HelpFontEnum" />
 *         &lt;attribute name="frame" type="HelpFrameEnum" />
 *         &lt;attribute name="caption" type="HelpCaptionEnum" />
 *         &lt;attribute name="user1" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="user2" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="user3" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="user4" type="{http://www.w3.org/2001/XMLSchema}string" />
 *         &lt;attribute name="filter" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "helpRow"
})
@XmlRootElement(name = "helpTable")
public class HelpTable {

    // Under FIELD access this unannotated list binds to the repeated helpRow child elements. Its
    // name must stay equal to the propOrder entry. A null field and an empty list both marshal to
    // no helpRow children.
    protected List<HelpRow> helpRow;
    // Enum-typed attributes are written as the constant's XmlEnumValue token, not its Java name.
    // For example, SMALL is written as font="small".
    @XmlAttribute(name = "font")
    protected HelpFontEnum font;
    // Accepted tokens are exactly those of HelpFrameEnum, compared case-sensitively.
    @XmlAttribute(name = "frame")
    protected HelpFrameEnum frame;
    // The accepted tokens come from HelpCaptionEnum.
    @XmlAttribute(name = "caption")
    protected HelpCaptionEnum caption;
    // The five string attributes are optional. Null omits them, and an empty string is still
    // written.
    @XmlAttribute(name = "user1")
    protected String user1;
    @XmlAttribute(name = "user2")
    protected String user2;
    @XmlAttribute(name = "user3")
    protected String user3;
    @XmlAttribute(name = "user4")
    protected String user4;
    @XmlAttribute(name = "filter")
    protected String filter;

    /**
     * Gets the value of the helpRow property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the helpRow property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getHelpRow().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link HelpRow }
     * 
     * 
     */
    public List<HelpRow> getHelpRow() {
        // Lazy creation means this getter never returns null. The returned list is the live one,
        // so adding to it changes the table.
        if (helpRow == null) {
            helpRow = new ArrayList<HelpRow>();
        }
        return this.helpRow;
    }

    /**
     * Gets a value indicating whether the helpRow property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the helpRow property is set, otherwise <CODE>false</CODE>
     *     
     */
    public boolean isSetHelpRow() {
        // An empty row list counts as unset, the same as null. A table whose rows were all removed
        // reports false here.
        return ((this.helpRow!= null)&&(!this.helpRow.isEmpty()));
    }

    /**
     * Sets the helpRow property to null.
     * 
     */
    public void unsetHelpRow() {
        // References to the old list stay usable but are no longer attached. The next getHelpRow
        // call starts a new empty list.
        this.helpRow = null;
    }

    /**
     * Gets the value of the font property.
     * 
     * @return
     *     possible object is
     *     {@link HelpFontEnum }
     *     
     */
    public HelpFontEnum getFont() {
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value
     *     allowed object is
     *     {@link HelpFontEnum }
     *     
     */
    public void setFont(HelpFontEnum value) {
        // Passing null removes the font attribute. No unset method exists for enum attributes, so
        // this setter clears it.
        this.font = value;
    }

    /**
     * Gets a value indicating whether the font property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the font property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetFont() {
        // This tests only for null. Every non-null value is a valid HelpFontEnum constant.
        return (this.font!= null);
    }

    /**
     * Gets the value of the frame property.
     * 
     * @return
     *     possible object is
     *     {@link HelpFrameEnum }
     *     
     */
    public HelpFrameEnum getFrame() {
        return frame;
    }

    /**
     * Sets the value of the frame property.
     * 
     * @param value
     *     allowed object is
     *     {@link HelpFrameEnum }
     *     
     */
    public void setFrame(HelpFrameEnum value) {
        // Passing null removes the frame attribute.
        this.frame = value;
    }

    /**
     * Gets a value indicating whether the frame property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the frame property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetFrame() {
        return (this.frame!= null);
    }

    /**
     * Gets the value of the caption property.
     * 
     * @return
     *     possible object is
     *     {@link HelpCaptionEnum }
     *     
     */
    public HelpCaptionEnum getCaption() {
        return caption;
    }

    /**
     * Sets the value of the caption property.
     * 
     * @param value
     *     allowed object is
     *     {@link HelpCaptionEnum }
     *     
     */
    public void setCaption(HelpCaptionEnum value) {
        // Passing null removes the caption attribute.
        this.caption = value;
    }

    /**
     * Gets a value indicating whether the caption property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the caption property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetCaption() {
        return (this.caption!= null);
    }

    /**
     * Gets the value of the user1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser1() {
        return user1;
    }

    /**
     * Sets the value of the user1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser1(String value) {
        this.user1 = value;
    }

    /**
     * Gets a value indicating whether the user1 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user1 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser1() {
        // An empty string counts as set; only null is absent.
        return (this.user1!= null);
    }

    /**
     * Gets the value of the user2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser2() {
        return user2;
    }

    /**
     * Sets the value of the user2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser2(String value) {
        this.user2 = value;
    }

    /**
     * Gets a value indicating whether the user2 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user2 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser2() {
        return (this.user2!= null);
    }

    /**
     * Gets the value of the user3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser3() {
        return user3;
    }

    /**
     * Sets the value of the user3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser3(String value) {
        this.user3 = value;
    }

    /**
     * Gets a value indicating whether the user3 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user3 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser3() {
        return (this.user3!= null);
    }

    /**
     * Gets the value of the user4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUser4() {
        return user4;
    }

    /**
     * Sets the value of the user4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUser4(String value) {
        this.user4 = value;
    }

    /**
     * Gets a value indicating whether the user4 property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the user4 property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetUser4() {
        return (this.user4!= null);
    }

    /**
     * Gets the value of the filter property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFilter(String value) {
        // Null clears the filter attribute.
        this.filter = value;
    }

    /**
     * Gets a value indicating whether the filter property is set.
     * 
     * @return
     *     <CODE>true</CODE> if the filter property is set, otherwise <CODE>false</CODE>
     */
    public boolean isSetFilter() {
        return (this.filter!= null);
    }

}
