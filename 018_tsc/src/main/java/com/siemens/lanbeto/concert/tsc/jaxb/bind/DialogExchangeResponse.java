package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dialog Exchange Response
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dialogData" type="DialogData" minOccurs="0"/>
 *         &lt;element name="dialogLayout" type="DialogLayout" minOccurs="0"/>
 *         &lt;element name="dialogHelp" type="DialogHelp" minOccurs="0"/>
 *         &lt;element name="cookie" type="Cookie" minOccurs="0"/>
 *         &lt;element name="preferences" type="Preferences" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="subsystemId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sequenceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationObjectId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationObjectName" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dialogId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="backendId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="additionalObjectIds" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="updateAdditionalObjectIds" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="singletonObjectIds" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="soundFilename" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="defaultDataSourceId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="timezone" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="tscdFilename" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="clipboardData" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="clipboardType" type="ClipboardTypeEnum" />
 *       &lt;attribute name="print" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="spellCheck" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dialogData", "dialogLayout", "dialogHelp", "cookie", "preferences" })
@XmlRootElement(name = "dialogExchangeResponse")
public class DialogExchangeResponse {

    // Field access means JAXB works on these fields directly, bypassing the accessors. Unannotated
    // element fields take their field name as element name, which must match propOrder. The order
    // here is dialogData, dialogLayout, dialogHelp, cookie, preferences, which differs from the
    // request: cookie comes after dialogHelp. Copying the request's order would write elements out
    // of schema sequence.
    protected DialogData dialogData;
    protected DialogLayout dialogLayout;
    protected DialogHelp dialogHelp;
    protected Cookie cookie;
    protected Preferences preferences;
    // Optional here, unlike in the request, so a response may legitimately lack subsystemId.
    // Callers must handle null.
    @XmlAttribute(name = "subsystemId")
    protected String subsystemId;
    // required = true is not enforced by the setter or by unmarshalling without a schema. A null
    // value is simply omitted when marshalled; the same applies to sequenceId.
    @XmlAttribute(name = "operationId", required = true)
    protected String operationId;
    @XmlAttribute(name = "operationName")
    protected String operationName;
    @XmlAttribute(name = "sequenceId", required = true)
    protected String sequenceId;
    @XmlAttribute(name = "operationObjectId")
    protected String operationObjectId;
    @XmlAttribute(name = "operationObjectName")
    protected String operationObjectName;
    @XmlAttribute(name = "dialogId")
    protected String dialogId;
    @XmlAttribute(name = "backendId")
    protected String backendId;
    // A single string attribute. JAXB does not split it, so any list structure inside it must be
    // parsed by the caller.
    @XmlAttribute(name = "additionalObjectIds")
    protected String additionalObjectIds;
    // Boolean wrapper keeps "absent" (null) distinct from false. The same pattern is used for
    // print and spellCheck.
    @XmlAttribute(name = "updateAdditionalObjectIds")
    protected Boolean updateAdditionalObjectIds;
    @XmlAttribute(name = "singletonObjectIds")
    protected String singletonObjectIds;
    @XmlAttribute(name = "sessionId")
    protected String sessionId;
    @XmlAttribute(name = "soundFilename")
    protected String soundFilename;
    @XmlAttribute(name = "defaultDataSourceId")
    protected String defaultDataSourceId;
    @XmlAttribute(name = "timezone")
    protected String timezone;
    @XmlAttribute(name = "tscdFilename")
    protected String tscdFilename;
    @XmlAttribute(name = "clipboardData")
    protected String clipboardData;
    @XmlAttribute(name = "clipboardType")
    protected ClipboardTypeEnum clipboardType;
    @XmlAttribute(name = "print")
    protected Boolean print;
    @XmlAttribute(name = "spellCheck")
    protected Boolean spellCheck;

    /**
     * Ruft den Wert der dialogData-Eigenschaft ab.
     * 
     * @return possible object is {@link DialogData }
     * 
     */
    public DialogData getDialogData() {
	// Returns the stored instance, not a copy, so edits through it change this response.
	return dialogData;
    }

    /**
     * Legt den Wert der dialogData-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link DialogData }
     * 
     */
    public void setDialogData(DialogData value) {
	this.dialogData = value;
    }

    /**
     * Prüft, ob der Wert der dialogData-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetDialogData() {
	return (this.dialogData != null);
    }

    /**
     * Ruft den Wert der dialogLayout-Eigenschaft ab.
     * 
     * @return possible object is {@link DialogLayout }
     * 
     */
    public DialogLayout getDialogLayout() {
	return dialogLayout;
    }

    /**
     * Legt den Wert der dialogLayout-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link DialogLayout }
     * 
     */
    public void setDialogLayout(DialogLayout value) {
	this.dialogLayout = value;
    }

    /**
     * Prüft, ob der Wert der dialogLayout-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetDialogLayout() {
	return (this.dialogLayout != null);
    }

    /**
     * Ruft den Wert der dialogHelp-Eigenschaft ab.
     * 
     * @return possible object is {@link DialogHelp }
     * 
     */
    public DialogHelp getDialogHelp() {
	return dialogHelp;
    }

    /**
     * Legt den Wert der dialogHelp-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link DialogHelp }
     * 
     */
    public void setDialogHelp(DialogHelp value) {
	this.dialogHelp = value;
    }

    /**
     * Prüft, ob der Wert der dialogHelp-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetDialogHelp() {
	return (this.dialogHelp != null);
    }

    /**
     * Ruft den Wert der cookie-Eigenschaft ab.
     * 
     * @return possible object is {@link Cookie }
     * 
     */
    public Cookie getCookie() {
	return cookie;
    }

    /**
     * Legt den Wert der cookie-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Cookie }
     * 
     */
    public void setCookie(Cookie value) {
	this.cookie = value;
    }

    /**
     * Prüft, ob der Wert der cookie-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetCookie() {
	return (this.cookie != null);
    }

    /**
     * Ruft den Wert der preferences-Eigenschaft ab.
     * 
     * @return possible object is {@link Preferences }
     * 
     */
    public Preferences getPreferences() {
	return preferences;
    }

    /**
     * Legt den Wert der preferences-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Preferences }
     * 
     */
    public void setPreferences(Preferences value) {
	this.preferences = value;
    }

    /**
     * Prüft, ob der Wert der preferences-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetPreferences() {
	return (this.preferences != null);
    }

    /**
     * Ruft den Wert der subsystemId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSubsystemId() {
	return subsystemId;
    }

    /**
     * Legt den Wert der subsystemId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSubsystemId(String value) {
	this.subsystemId = value;
    }

    /**
     * Prüft, ob der Wert der subsystemId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetSubsystemId() {
	// Only a null check: an empty string counts as set.
	return (this.subsystemId != null);
    }

    /**
     * Ruft den Wert der operationId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperationId() {
	return operationId;
    }

    /**
     * Legt den Wert der operationId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperationId(String value) {
	this.operationId = value;
    }

    /**
     * Prüft, ob der Wert der operationId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetOperationId() {
	return (this.operationId != null);
    }

    /**
     * Ruft den Wert der operationName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperationName() {
	return operationName;
    }

    /**
     * Legt den Wert der operationName-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperationName(String value) {
	this.operationName = value;
    }

    /**
     * Prüft, ob der Wert der operationName-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetOperationName() {
	return (this.operationName != null);
    }

    /**
     * Ruft den Wert der sequenceId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSequenceId() {
	return sequenceId;
    }

    /**
     * Legt den Wert der sequenceId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSequenceId(String value) {
	this.sequenceId = value;
    }

    /**
     * Prüft, ob der Wert der sequenceId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetSequenceId() {
	return (this.sequenceId != null);
    }

    /**
     * Ruft den Wert der operationObjectId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperationObjectId() {
	return operationObjectId;
    }

    /**
     * Legt den Wert der operationObjectId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperationObjectId(String value) {
	this.operationObjectId = value;
    }

    /**
     * Prüft, ob der Wert der operationObjectId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetOperationObjectId() {
	return (this.operationObjectId != null);
    }

    /**
     * Ruft den Wert der operationObjectName-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOperationObjectName() {
	return operationObjectName;
    }

    /**
     * Legt den Wert der operationObjectName-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOperationObjectName(String value) {
	this.operationObjectName = value;
    }

    /**
     * Prüft, ob der Wert der operationObjectName-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetOperationObjectName() {
	return (this.operationObjectName != null);
    }

    /**
     * Ruft den Wert der dialogId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDialogId() {
	return dialogId;
    }

    /**
     * Legt den Wert der dialogId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDialogId(String value) {
	this.dialogId = value;
    }

    /**
     * Prüft, ob der Wert der dialogId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetDialogId() {
	return (this.dialogId != null);
    }

    /**
     * Ruft den Wert der backendId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBackendId() {
	return backendId;
    }

    /**
     * Legt den Wert der backendId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBackendId(String value) {
	this.backendId = value;
    }

    /**
     * Prüft, ob der Wert der backendId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetBackendId() {
	return (this.backendId != null);
    }

    /**
     * Ruft den Wert der additionalObjectIds-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAdditionalObjectIds() {
	return additionalObjectIds;
    }

    /**
     * Legt den Wert der additionalObjectIds-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAdditionalObjectIds(String value) {
	this.additionalObjectIds = value;
    }

    /**
     * Prüft, ob der Wert der additionalObjectIds-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetAdditionalObjectIds() {
	return (this.additionalObjectIds != null);
    }

    /**
     * Ruft den Wert der updateAdditionalObjectIds-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isUpdateAdditionalObjectIds() {
	// Unboxes the field, so this throws NullPointerException when the attribute was absent or
	// unset; check isSetUpdateAdditionalObjectIds first.
	return updateAdditionalObjectIds;
    }

    /**
     * Legt den Wert der updateAdditionalObjectIds-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setUpdateAdditionalObjectIds(boolean value) {
	// Autoboxed, so this always leaves a non-null value; only unsetUpdateAdditionalObjectIds
	// restores the absent state.
	this.updateAdditionalObjectIds = value;
    }

    /**
     * Prüft, ob der Wert der updateAdditionalObjectIds-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetUpdateAdditionalObjectIds() {
	return (this.updateAdditionalObjectIds != null);
    }

    /**
     * Setzt den Wert der updateAdditionalObjectIds-Eigenschaft zurück.
     * 
     */
    public void unsetUpdateAdditionalObjectIds() {
	// Afterwards the attribute is not written, and the primitive getter throws until a value is
	// set.
	this.updateAdditionalObjectIds = null;
    }

    /**
     * Ruft den Wert der singletonObjectIds-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSingletonObjectIds() {
	return singletonObjectIds;
    }

    /**
     * Legt den Wert der singletonObjectIds-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSingletonObjectIds(String value) {
	this.singletonObjectIds = value;
    }

    /**
     * Prüft, ob der Wert der singletonObjectIds-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetSingletonObjectIds() {
	return (this.singletonObjectIds != null);
    }

    /**
     * Ruft den Wert der sessionId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSessionId() {
	return sessionId;
    }

    /**
     * Legt den Wert der sessionId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSessionId(String value) {
	this.sessionId = value;
    }

    /**
     * Prüft, ob der Wert der sessionId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetSessionId() {
	return (this.sessionId != null);
    }

    /**
     * Ruft den Wert der soundFilename-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSoundFilename() {
	return soundFilename;
    }

    /**
     * Legt den Wert der soundFilename-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSoundFilename(String value) {
	this.soundFilename = value;
    }

    /**
     * Prüft, ob der Wert der soundFilename-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetSoundFilename() {
	return (this.soundFilename != null);
    }

    /**
     * Ruft den Wert der defaultDataSourceId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDefaultDataSourceId() {
	return defaultDataSourceId;
    }

    /**
     * Legt den Wert der defaultDataSourceId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDefaultDataSourceId(String value) {
	this.defaultDataSourceId = value;
    }

    /**
     * Prüft, ob der Wert der defaultDataSourceId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetDefaultDataSourceId() {
	return (this.defaultDataSourceId != null);
    }

    /**
     * Ruft den Wert der timezone-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTimezone() {
	return timezone;
    }

    /**
     * Legt den Wert der timezone-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTimezone(String value) {
	this.timezone = value;
    }

    /**
     * Prüft, ob der Wert der timezone-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetTimezone() {
	return (this.timezone != null);
    }

    /**
     * Ruft den Wert der tscdFilename-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTscdFilename() {
	return tscdFilename;
    }

    /**
     * Legt den Wert der tscdFilename-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTscdFilename(String value) {
	this.tscdFilename = value;
    }

    /**
     * Prüft, ob der Wert der tscdFilename-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetTscdFilename() {
	return (this.tscdFilename != null);
    }

    /**
     * Ruft den Wert der clipboardData-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getClipboardData() {
	return clipboardData;
    }

    /**
     * Legt den Wert der clipboardData-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setClipboardData(String value) {
	this.clipboardData = value;
    }

    /**
     * Prüft, ob der Wert der clipboardData-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetClipboardData() {
	return (this.clipboardData != null);
    }

    /**
     * Ruft den Wert der clipboardType-Eigenschaft ab.
     * 
     * @return possible object is {@link ClipboardTypeEnum }
     * 
     */
    public ClipboardTypeEnum getClipboardType() {
	return clipboardType;
    }

    /**
     * Legt den Wert der clipboardType-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link ClipboardTypeEnum }
     * 
     */
    public void setClipboardType(ClipboardTypeEnum value) {
	this.clipboardType = value;
    }

    /**
     * Prüft, ob der Wert der clipboardType-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetClipboardType() {
	return (this.clipboardType != null);
    }

    /**
     * Ruft den Wert der print-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isPrint() {
	// Throws NullPointerException on unboxing while print is unset; call isSetPrint first.
	return print;
    }

    /**
     * Legt den Wert der print-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setPrint(boolean value) {
	// Cannot store null; use unsetPrint to drop the attribute.
	this.print = value;
    }

    /**
     * Prüft, ob der Wert der print-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetPrint() {
	return (this.print != null);
    }

    /**
     * Setzt den Wert der print-Eigenschaft zurück.
     * 
     */
    public void unsetPrint() {
	// The print attribute is omitted from then on, and isPrint throws until set again.
	this.print = null;
    }

    /**
     * Ruft den Wert der spellCheck-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isSpellCheck() {
	// Throws NullPointerException on unboxing while spellCheck is unset; call isSetSpellCheck
	// first.
	return spellCheck;
    }

    /**
     * Legt den Wert der spellCheck-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setSpellCheck(boolean value) {
	// Cannot store null; use unsetSpellCheck to drop the attribute.
	this.spellCheck = value;
    }

    /**
     * Prüft, ob der Wert der spellCheck-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetSpellCheck() {
	return (this.spellCheck != null);
    }

    /**
     * Setzt den Wert der spellCheck-Eigenschaft zurück.
     * 
     */
    public void unsetSpellCheck() {
	// The spellCheck attribute is omitted from then on, and isSpellCheck throws until set again.
	this.spellCheck = null;
    }

}
