package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Dialog Exchange Request
 * <p>
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dialogData" type="DialogData" minOccurs="0"/>
 *         &lt;element name="cookie" type="Cookie" minOccurs="0"/>
 *         &lt;element name="dialogLayout" type="DialogLayout" minOccurs="0"/>
 *         &lt;element name="preferences" type="Preferences" minOccurs="0"/>
 *         &lt;element name="userSettings" type="UserSettings" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="subsystemId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationObjectId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="operationId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sequenceId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="dialogId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="actionId" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="modifiers" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sessionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="clipboardData" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="clipboardType" type="ClipboardTypeEnum" />
 *       &lt;attribute name="actionType" type="ActionTypeEnum" />
 *       &lt;attribute name="dashboard" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="reopen" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dialogData", "cookie", "dialogLayout", "preferences", "userSettings" })
@XmlRootElement(name = "dialogExchangeRequest")
public class DialogExchangeRequest {

    // With field access, JAXB reads and writes these fields directly and never calls the accessors
    // below, so logic added to a getter or setter is skipped during marshalling and unmarshalling.
    // The five element fields have no annotation, so each field name is also its element name and
    // must match its propOrder entry; renaming one without the other stops the JAXB context from
    // building. propOrder writes the elements as dialogData, cookie, dialogLayout, preferences,
    // userSettings, as the schema sequence requires.
    protected DialogData dialogData;
    protected Cookie cookie;
    protected DialogLayout dialogLayout;
    protected Preferences preferences;
    protected UserSettings userSettings;
    // required = true only marks the attribute in a generated schema. The setter accepts null,
    // unmarshalling without a schema on the unmarshaller does not reject a missing value, and a
    // null field is simply left out of the written XML. The same holds for operationId, sequenceId
    // and actionId.
    @XmlAttribute(name = "subsystemId", required = true)
    protected String subsystemId;
    @XmlAttribute(name = "operationObjectId")
    protected String operationObjectId;
    @XmlAttribute(name = "operationId", required = true)
    protected String operationId;
    @XmlAttribute(name = "sequenceId", required = true)
    protected String sequenceId;
    @XmlAttribute(name = "dialogId")
    protected String dialogId;
    @XmlAttribute(name = "actionId", required = true)
    protected String actionId;
    @XmlAttribute(name = "modifiers")
    protected String modifiers;
    @XmlAttribute(name = "sessionId")
    protected String sessionId;
    @XmlAttribute(name = "clipboardData")
    protected String clipboardData;
    @XmlAttribute(name = "clipboardType")
    protected ClipboardTypeEnum clipboardType;
    @XmlAttribute(name = "actionType")
    protected ActionTypeEnum actionType;
    // Boolean rather than boolean, so an absent attribute stays null and can be told apart from
    // false through isSetDashboard.
    @XmlAttribute(name = "dashboard")
    protected Boolean dashboard;
    @XmlAttribute(name = "reopen")
    protected Boolean reopen;

    /**
     * Ruft den Wert der dialogData-Eigenschaft ab.
     * 
     * @return possible object is {@link DialogData }
     * 
     */
    public DialogData getDialogData() {
	// Returns the stored instance itself, so changes made through it show up in this request.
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
     * Ruft den Wert der userSettings-Eigenschaft ab.
     * 
     * @return possible object is {@link UserSettings }
     * 
     */
    public UserSettings getUserSettings() {
	return userSettings;
    }

    /**
     * Legt den Wert der userSettings-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link UserSettings }
     * 
     */
    public void setUserSettings(UserSettings value) {
	this.userSettings = value;
    }

    /**
     * Prüft, ob der Wert der userSettings-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetUserSettings() {
	return (this.userSettings != null);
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
	// Only null counts as unset; any non-null string, even an empty one, is reported as set.
	return (this.subsystemId != null);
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
     * Ruft den Wert der actionId-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getActionId() {
	return actionId;
    }

    /**
     * Legt den Wert der actionId-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setActionId(String value) {
	this.actionId = value;
    }

    /**
     * Prüft, ob der Wert der actionId-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetActionId() {
	return (this.actionId != null);
    }

    /**
     * Ruft den Wert der modifiers-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getModifiers() {
	return modifiers;
    }

    /**
     * Legt den Wert der modifiers-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setModifiers(String value) {
	this.modifiers = value;
    }

    /**
     * Prüft, ob der Wert der modifiers-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetModifiers() {
	return (this.modifiers != null);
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
     * Ruft den Wert der actionType-Eigenschaft ab.
     * 
     * @return possible object is {@link ActionTypeEnum }
     * 
     */
    public ActionTypeEnum getActionType() {
	return actionType;
    }

    /**
     * Legt den Wert der actionType-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link ActionTypeEnum }
     * 
     */
    public void setActionType(ActionTypeEnum value) {
	this.actionType = value;
    }

    /**
     * Prüft, ob der Wert der actionType-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetActionType() {
	return (this.actionType != null);
    }

    /**
     * Ruft den Wert der dashboard-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isDashboard() {
	// Unboxes the field. While the attribute is absent or after unsetDashboard, the field is null
	// and this throws NullPointerException, so check isSetDashboard first.
	return dashboard;
    }

    /**
     * Legt den Wert der dashboard-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setDashboard(boolean value) {
	// The argument is autoboxed, so this setter can never store null. unsetDashboard is the only
	// way back to the absent state.
	this.dashboard = value;
    }

    /**
     * Prüft, ob der Wert der dashboard-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetDashboard() {
	return (this.dashboard != null);
    }

    /**
     * Setzt den Wert der dashboard-Eigenschaft zurück.
     * 
     */
    public void unsetDashboard() {
	// Afterwards the attribute is omitted when marshalled, and isDashboard throws until a value is
	// set again.
	this.dashboard = null;
    }

    /**
     * Ruft den Wert der reopen-Eigenschaft ab.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isReopen() {
	// Unboxes the field, so this throws NullPointerException while reopen is unset; check
	// isSetReopen first.
	return reopen;
    }

    /**
     * Legt den Wert der reopen-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setReopen(boolean value) {
	// Autoboxed, so this never clears the value; use unsetReopen for that.
	this.reopen = value;
    }

    /**
     * Prüft, ob der Wert der reopen-Eigenschaft festgelegt ist.
     * 
     */
    public boolean isSetReopen() {
	return (this.reopen != null);
    }

    /**
     * Setzt den Wert der reopen-Eigenschaft zurück.
     * 
     */
    public void unsetReopen() {
	// Afterwards the reopen attribute is omitted when marshalled, and isReopen throws until it is
	// set again.
	this.reopen = null;
    }

}
