package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dialog Layout
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="PanelType">
 *       &lt;attribute name="image" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="printHeadline" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="printHeadlineNlsId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="windowPositionSaveKey" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="windowPositionSaveType" type="WinPosTypeEnum" />
 *       &lt;attribute name="bgImage" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="bgImageMode" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="gradientFill" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="filterInDashboard" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="actionIds" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "dialogLayout")
public class DialogLayout extends PanelType {

    /**
     * These attributes add to whatever PanelType already maps. This class adds no child elements,
     * so its XmlType has no propOrder. The empty type name matches the anonymous complexType in
     * the schema above. Field access means JAXB uses these fields directly, not the accessors.
     */
    @XmlAttribute(name = "image")
    protected String image;
    @XmlAttribute(name = "printHeadline")
    protected String printHeadline;
    @XmlAttribute(name = "printHeadlineNlsId")
    protected String printHeadlineNlsId;
    @XmlAttribute(name = "windowPositionSaveKey")
    protected String windowPositionSaveKey;
    /**
     * An enum-typed attribute: only values that map to a WinPosTypeEnum constant can be held here.
     */
    @XmlAttribute(name = "windowPositionSaveType")
    protected WinPosTypeEnum windowPositionSaveType;
    @XmlAttribute(name = "bgImage")
    protected String bgImage;
    @XmlAttribute(name = "bgImageMode")
    protected String bgImageMode;
    @XmlAttribute(name = "gradientFill")
    protected String gradientFill;
    /**
     * Boolean wrapper so an absent attribute stays null rather than reading as false.
     */
    @XmlAttribute(name = "filterInDashboard")
    protected Boolean filterInDashboard;
    /**
     * A single string attribute. JAXB does not split it, so any list structure inside it is left
     * to the caller.
     */
    @XmlAttribute(name = "actionIds")
    protected String actionIds;

    /**
     * Ruft den Wert der image-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getImage() {
	return image;
    }

    /**
     * Legt den Wert der image-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setImage(String value) {
	this.image = value;
    }

    /**
     * Prüft, ob der Wert der image-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetImage() {
	// Only a null check: an empty string counts as set.
	return (this.image != null);
    }

    /**
     * Ruft den Wert der printHeadline-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPrintHeadline() {
	return printHeadline;
    }

    /**
     * Legt den Wert der printHeadline-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPrintHeadline(String value) {
	this.printHeadline = value;
    }

    /**
     * Prüft, ob der Wert der printHeadline-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetPrintHeadline() {
	return (this.printHeadline != null);
    }

    /**
     * Ruft den Wert der printHeadlineNlsId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPrintHeadlineNlsId() {
	return printHeadlineNlsId;
    }

    /**
     * Legt den Wert der printHeadlineNlsId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPrintHeadlineNlsId(String value) {
	this.printHeadlineNlsId = value;
    }

    /**
     * Prüft, ob der Wert der printHeadlineNlsId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetPrintHeadlineNlsId() {
	return (this.printHeadlineNlsId != null);
    }

    /**
     * Ruft den Wert der windowPositionSaveKey-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getWindowPositionSaveKey() {
	return windowPositionSaveKey;
    }

    /**
     * Legt den Wert der windowPositionSaveKey-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setWindowPositionSaveKey(String value) {
	this.windowPositionSaveKey = value;
    }

    /**
     * Prüft, ob der Wert der windowPositionSaveKey-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetWindowPositionSaveKey() {
	return (this.windowPositionSaveKey != null);
    }

    /**
     * Ruft den Wert der windowPositionSaveType-Eigenschaft ab.
     * 
     * @return possible object is {@link WinPosTypeEnum }
     * 
     */
    public WinPosTypeEnum getWindowPositionSaveType() {
	return windowPositionSaveType;
    }

    /**
     * Legt den Wert der windowPositionSaveType-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link WinPosTypeEnum }
     * 
     */
    public void setWindowPositionSaveType(WinPosTypeEnum value) {
	this.windowPositionSaveType = value;
    }

    /**
     * Prüft, ob der Wert der windowPositionSaveType-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetWindowPositionSaveType() {
	return (this.windowPositionSaveType != null);
    }

    /**
     * Ruft den Wert der bgImage-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBgImage() {
	return bgImage;
    }

    /**
     * Legt den Wert der bgImage-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBgImage(String value) {
	this.bgImage = value;
    }

    /**
     * Prüft, ob der Wert der bgImage-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetBgImage() {
	return (this.bgImage != null);
    }

    /**
     * Ruft den Wert der bgImageMode-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBgImageMode() {
	return bgImageMode;
    }

    /**
     * Legt den Wert der bgImageMode-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBgImageMode(String value) {
	this.bgImageMode = value;
    }

    /**
     * Prüft, ob der Wert der bgImageMode-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetBgImageMode() {
	return (this.bgImageMode != null);
    }

    /**
     * Ruft den Wert der gradientFill-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGradientFill() {
	return gradientFill;
    }

    /**
     * Legt den Wert der gradientFill-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGradientFill(String value) {
	this.gradientFill = value;
    }

    /**
     * Prüft, ob der Wert der gradientFill-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetGradientFill() {
	return (this.gradientFill != null);
    }

    /**
     * Ruft den Wert der filterInDashboard-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isFilterInDashboard() {
	// Unboxes the field, so this throws NullPointerException while the attribute is absent or
	// unset; check isSetFilterInDashboard first.
	return filterInDashboard;
    }

    /**
     * Legt den Wert der filterInDashboard-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setFilterInDashboard(boolean value) {
	// Autoboxed, so this never stores null; only unsetFilterInDashboard restores the absent state.
	this.filterInDashboard = value;
    }

    /**
     * Prüft, ob der Wert der filterInDashboard-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetFilterInDashboard() {
	return (this.filterInDashboard != null);
    }

    /**
     * Setzt den Wert der filterInDashboard-Eigenschaft zurück.
     * 
     */
    public void unsetFilterInDashboard() {
	// Afterwards the attribute is omitted when marshalled, and isFilterInDashboard throws until
	// set again.
	this.filterInDashboard = null;
    }

    /**
     * Ruft den Wert der actionIds-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getActionIds() {
	return actionIds;
    }

    /**
     * Legt den Wert der actionIds-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setActionIds(String value) {
	this.actionIds = value;
    }

    /**
     * Prüft, ob der Wert der actionIds-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetActionIds() {
	return (this.actionIds != null);
    }

}
