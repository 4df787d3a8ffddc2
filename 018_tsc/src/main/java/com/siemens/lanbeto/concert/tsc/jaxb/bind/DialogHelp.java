package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The Help Class
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence maxOccurs="unbounded">
 *         &lt;choice>
 *           &lt;element ref="title"/>
 *           &lt;element ref="section"/>
 *           &lt;element ref="caption1"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute name="user1" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user2" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user3" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user4" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="imageNlsPath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="iconPath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="isManual" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="concertVersion" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="msgBoxNote" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="msgBoxAttention" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="localHelp" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "content" })
@XmlRootElement(name = "dialogHelp")
public class DialogHelp {

    // One list holds title, section and caption1 children in document order, as the unbounded
    // choice in the schema allows. They are not grouped by kind. When writing, the class of each
    // entry selects its element name: Title gives title, Section gives section, Caption1 gives
    // caption1.
    @XmlElements({
	    @XmlElement(name = "title", required = true, type = Title.class),
	    @XmlElement(name = "section", required = true, type = Section.class),
	    @XmlElement(name = "caption1", required = true, type = Caption1.class) })
    protected List<Object> content;
    @XmlAttribute(name = "user1")
    protected String user1;
    @XmlAttribute(name = "user2")
    protected String user2;
    @XmlAttribute(name = "user3")
    protected String user3;
    @XmlAttribute(name = "user4")
    protected String user4;
    @XmlAttribute(name = "imageNlsPath")
    protected String imageNlsPath;
    @XmlAttribute(name = "iconPath")
    protected String iconPath;
    // Boolean wrapper so an absent attribute stays null, distinct from false; localHelp follows
    // the same pattern.
    @XmlAttribute(name = "isManual")
    protected Boolean isManual;
    @XmlAttribute(name = "concertVersion")
    protected String concertVersion;
    @XmlAttribute(name = "msgBoxNote")
    protected String msgBoxNote;
    @XmlAttribute(name = "msgBoxAttention")
    protected String msgBoxAttention;
    @XmlAttribute(name = "localHelp")
    protected Boolean localHelp;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
     * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
     * the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Title } {@link Section } {@link Caption1 }
     * 
     * 
     * @return possible object is {@link Title } {@link Section } {@link Caption1 }
     * 
     * 
     */
    public List<Object> getContent() {
	// Created on first access, so this getter never returns null. Merely calling it leaves an
	// empty list, and isSetContent still reports false.
	if (content == null) {
	    content = new ArrayList<Object>();
	}
	// Returns the live list. Callers add and remove entries through it, which is why there is no
	// setter.
	return this.content;
    }

    /**
     * Prüft, ob der Wert der content-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetContent() {
	// An empty list counts as unset, the same as null; both marshal with no child elements.
	return ((this.content != null) && (!this.content.isEmpty()));
    }

    /**
     * Setzt den Wert der content-Eigenschaft zurück.
     * 
     */
    public void unsetContent() {
	// Drops the list. A list obtained earlier from getContent is detached, so later additions to
	// it are not marshalled. The next getContent call starts a new empty list.
	this.content = null;
    }

    /**
     * Ruft den Wert der user1-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser1() {
	return user1;
    }

    /**
     * Legt den Wert der user1-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUser1(String value) {
	this.user1 = value;
    }

    /**
     * Prüft, ob der Wert der user1-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetUser1() {
	// Only a null check: an empty string counts as set.
	return (this.user1 != null);
    }

    /**
     * Ruft den Wert der user2-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser2() {
	return user2;
    }

    /**
     * Legt den Wert der user2-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUser2(String value) {
	this.user2 = value;
    }

    /**
     * Prüft, ob der Wert der user2-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetUser2() {
	return (this.user2 != null);
    }

    /**
     * Ruft den Wert der user3-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser3() {
	return user3;
    }

    /**
     * Legt den Wert der user3-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUser3(String value) {
	this.user3 = value;
    }

    /**
     * Prüft, ob der Wert der user3-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetUser3() {
	return (this.user3 != null);
    }

    /**
     * Ruft den Wert der user4-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getUser4() {
	return user4;
    }

    /**
     * Legt den Wert der user4-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setUser4(String value) {
	this.user4 = value;
    }

    /**
     * Prüft, ob der Wert der user4-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetUser4() {
	return (this.user4 != null);
    }

    /**
     * Ruft den Wert der imageNlsPath-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImageNlsPath() {
	return imageNlsPath;
    }

    /**
     * Legt den Wert der imageNlsPath-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setImageNlsPath(String value) {
	this.imageNlsPath = value;
    }

    /**
     * Prüft, ob der Wert der imageNlsPath-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetImageNlsPath() {
	return (this.imageNlsPath != null);
    }

    /**
     * Ruft den Wert der iconPath-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIconPath() {
	return iconPath;
    }

    /**
     * Legt den Wert der iconPath-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIconPath(String value) {
	this.iconPath = value;
    }

    /**
     * Prüft, ob der Wert der iconPath-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetIconPath() {
	return (this.iconPath != null);
    }

    /**
     * Ruft den Wert der isManual-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isIsManual() {
	// Unboxes the field, so this throws NullPointerException while isManual is absent or unset;
	// check isSetIsManual first.
	return isManual;
    }

    /**
     * Legt den Wert der isManual-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setIsManual(boolean value) {
	// Autoboxed, so this never clears the value; only unsetIsManual does.
	this.isManual = value;
    }

    /**
     * Prüft, ob der Wert der isManual-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetIsManual() {
	return (this.isManual != null);
    }

    /**
     * Setzt den Wert der isManual-Eigenschaft zurück.
     * 
     */
    public void unsetIsManual() {
	// Afterwards the isManual attribute is not written, and isIsManual throws until set again.
	this.isManual = null;
    }

    /**
     * Ruft den Wert der concertVersion-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getConcertVersion() {
	return concertVersion;
    }

    /**
     * Legt den Wert der concertVersion-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setConcertVersion(String value) {
	this.concertVersion = value;
    }

    /**
     * Prüft, ob der Wert der concertVersion-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetConcertVersion() {
	return (this.concertVersion != null);
    }

    /**
     * Ruft den Wert der msgBoxNote-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMsgBoxNote() {
	return msgBoxNote;
    }

    /**
     * Legt den Wert der msgBoxNote-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMsgBoxNote(String value) {
	this.msgBoxNote = value;
    }

    /**
     * Prüft, ob der Wert der msgBoxNote-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetMsgBoxNote() {
	return (this.msgBoxNote != null);
    }

    /**
     * Ruft den Wert der msgBoxAttention-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMsgBoxAttention() {
	return msgBoxAttention;
    }

    /**
     * Legt den Wert der msgBoxAttention-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMsgBoxAttention(String value) {
	this.msgBoxAttention = value;
    }

    /**
     * Prüft, ob der Wert der msgBoxAttention-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetMsgBoxAttention() {
	return (this.msgBoxAttention != null);
    }

    /**
     * Ruft den Wert der localHelp-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isLocalHelp() {
	// Throws NullPointerException on unboxing while localHelp is unset; check isSetLocalHelp
	// first.
	return localHelp;
    }

    /**
     * Legt den Wert der localHelp-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setLocalHelp(boolean value) {
	// Cannot store null; unsetLocalHelp is the only way back to absent.
	this.localHelp = value;
    }

    /**
     * Prüft, ob der Wert der localHelp-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetLocalHelp() {
	return (this.localHelp != null);
    }

    /**
     * Setzt den Wert der localHelp-Eigenschaft zurück.
     * 
     */
    public void unsetLocalHelp() {
	// Afterwards the localHelp attribute is not written, and isLocalHelp throws until set again.
	this.localHelp = null;
    }

}
