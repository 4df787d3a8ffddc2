package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="{}inputType">
 *       &lt;attribute name="actionType" use="required" type="{}ActionTypeEnum" />
 *       &lt;attribute name="actionId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="submitOnClose" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="noBema" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="requiredPermission" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="disablePermissionWarning" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="helpId" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="invokeArgs" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="sendDialogLayout" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="marked" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="clipboardType" type="{}ClipboardTypeEnum" />
 *       &lt;attribute name="severity" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="number" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="unauthorized" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="localHelp" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "action")
public class Action extends InputType {

	/**
	 * Required by the schema; isSetActionType reports whether it was actually filled.
	 */
	@XmlAttribute(name = "actionType", required = true)
	protected ActionTypeEnum actionType;
	/**
	 * String attributes here have no unset method; passing null to the setter returns them to
	 * unset.
	 */
	@XmlAttribute(name = "actionId")
	protected String actionId;
	/**
	 * Boolean attributes are boxed so that an absent attribute (null) stays distinct from false;
	 * each of them has an unset method.
	 */
	@XmlAttribute(name = "submitOnClose")
	protected Boolean submitOnClose;
	@XmlAttribute(name = "noBema")
	protected Boolean noBema;
	@XmlAttribute(name = "requiredPermission")
	protected String requiredPermission;
	@XmlAttribute(name = "disablePermissionWarning")
	protected Boolean disablePermissionWarning;
	@XmlAttribute(name = "helpId")
	protected String helpId;
	@XmlAttribute(name = "invokeArgs")
	protected String invokeArgs;
	@XmlAttribute(name = "sendDialogLayout")
	protected Boolean sendDialogLayout;
	@XmlAttribute(name = "marked")
	protected Boolean marked;
	/**
	 * An enum value that stays null until set; clearing goes through setClipboardType(null).
	 */
	@XmlAttribute(name = "clipboardType")
	protected ClipboardTypeEnum clipboardType;
	@XmlAttribute(name = "severity")
	protected String severity;
	@XmlAttribute(name = "number")
	protected String number;
	@XmlAttribute(name = "unauthorized")
	protected Boolean unauthorized;
	@XmlAttribute(name = "localHelp")
	protected Boolean localHelp;

	/**
	 * Gets the value of the actionType property.
	 * 
	 * @return possible object is {@link ActionTypeEnum }
	 * 
	 */
	public ActionTypeEnum getActionType() {
		return actionType;
	}

	/**
	 * Sets the value of the actionType property.
	 * 
	 * @param value
	 *            allowed object is {@link ActionTypeEnum }
	 * 
	 */
	public void setActionType(ActionTypeEnum value) {
		this.actionType = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if actionType has been set.
	 * 
	 */
	public boolean isSetActionType() {
		// Null means the required attribute was never filled.
		return (this.actionType != null);
	}

	/**
	 * Gets the value of the actionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getActionId() {
		return actionId;
	}

	/**
	 * Sets the value of the actionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setActionId(String value) {
		this.actionId = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if actionId has been set.
	 * 
	 */
	public boolean isSetActionId() {
		return (this.actionId != null);
	}

	/**
	 * Gets the value of the submitOnClose property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isSubmitOnClose() {
		// Unboxes submitOnClose; throws NullPointerException when unset, so test
		// isSetSubmitOnClose first.
		return submitOnClose;
	}

	/**
	 * Sets the value of the submitOnClose property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setSubmitOnClose(boolean value) {
		// The primitive parameter is boxed, so any setter call marks the property set; only
		// unsetSubmitOnClose clears it.
		this.submitOnClose = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if submitOnClose has been set.
	 * 
	 */
	public boolean isSetSubmitOnClose() {
		return (this.submitOnClose != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetSubmitOnClose() {
		this.submitOnClose = null;
	}

	/**
	 * Gets the value of the noBema property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isNoBema() {
		// Same precondition: isSetNoBema must be true or unboxing throws NullPointerException.
		return noBema;
	}

	/**
	 * Sets the value of the noBema property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setNoBema(boolean value) {
		this.noBema = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if noBema has been set.
	 * 
	 */
	public boolean isSetNoBema() {
		return (this.noBema != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetNoBema() {
		this.noBema = null;
	}

	/**
	 * Gets the value of the requiredPermission property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequiredPermission() {
		return requiredPermission;
	}

	/**
	 * Sets the value of the requiredPermission property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequiredPermission(String value) {
		this.requiredPermission = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if requiredPermission has been set.
	 * 
	 */
	public boolean isSetRequiredPermission() {
		return (this.requiredPermission != null);
	}

	/**
	 * Gets the value of the disablePermissionWarning property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isDisablePermissionWarning() {
		// Throws NullPointerException while disablePermissionWarning is unset; check
		// isSetDisablePermissionWarning first.
		return disablePermissionWarning;
	}

	/**
	 * Sets the value of the disablePermissionWarning property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setDisablePermissionWarning(boolean value) {
		this.disablePermissionWarning = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if disablePermissionWarning has been set.
	 * 
	 */
	public boolean isSetDisablePermissionWarning() {
		return (this.disablePermissionWarning != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetDisablePermissionWarning() {
		this.disablePermissionWarning = null;
	}

	/**
	 * Gets the value of the helpId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHelpId() {
		return helpId;
	}

	/**
	 * Sets the value of the helpId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHelpId(String value) {
		this.helpId = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if helpId has been set.
	 * 
	 */
	public boolean isSetHelpId() {
		return (this.helpId != null);
	}

	/**
	 * Gets the value of the invokeArgs property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getInvokeArgs() {
		return invokeArgs;
	}

	/**
	 * Sets the value of the invokeArgs property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setInvokeArgs(String value) {
		this.invokeArgs = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if invokeArgs has been set.
	 * 
	 */
	public boolean isSetInvokeArgs() {
		return (this.invokeArgs != null);
	}

	/**
	 * Gets the value of the sendDialogLayout property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isSendDialogLayout() {
		// Requires sendDialogLayout to be set; a null field fails on unboxing.
		return sendDialogLayout;
	}

	/**
	 * Sets the value of the sendDialogLayout property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setSendDialogLayout(boolean value) {
		this.sendDialogLayout = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if sendDialogLayout has been set.
	 * 
	 */
	public boolean isSetSendDialogLayout() {
		return (this.sendDialogLayout != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetSendDialogLayout() {
		this.sendDialogLayout = null;
	}

	/**
	 * Gets the value of the marked property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isMarked() {
		// Requires marked to be set; otherwise unboxing throws NullPointerException.
		return marked;
	}

	/**
	 * Sets the value of the marked property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setMarked(boolean value) {
		this.marked = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if marked has been set.
	 * 
	 */
	public boolean isSetMarked() {
		return (this.marked != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetMarked() {
		this.marked = null;
	}

	/**
	 * Gets the value of the clipboardType property.
	 * 
	 * @return possible object is {@link ClipboardTypeEnum }
	 * 
	 */
	public ClipboardTypeEnum getClipboardType() {
		return clipboardType;
	}

	/**
	 * Sets the value of the clipboardType property.
	 * 
	 * @param value
	 *            allowed object is {@link ClipboardTypeEnum }
	 * 
	 */
	public void setClipboardType(ClipboardTypeEnum value) {
		this.clipboardType = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if clipboardType has been set.
	 * 
	 */
	public boolean isSetClipboardType() {
		return (this.clipboardType != null);
	}

	/**
	 * Gets the value of the severity property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSeverity() {
		return severity;
	}

	/**
	 * Sets the value of the severity property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSeverity(String value) {
		this.severity = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if severity has been set.
	 * 
	 */
	public boolean isSetSeverity() {
		return (this.severity != null);
	}

	/**
	 * Gets the value of the number property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * Sets the value of the number property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumber(String value) {
		this.number = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if number has been set.
	 * 
	 */
	public boolean isSetNumber() {
		return (this.number != null);
	}

	/**
	 * Gets the value of the unauthorized property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isUnauthorized() {
		// Requires unauthorized to be set; otherwise unboxing throws NullPointerException.
		return unauthorized;
	}

	/**
	 * Sets the value of the unauthorized property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setUnauthorized(boolean value) {
		this.unauthorized = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if unauthorized has been set.
	 * 
	 */
	public boolean isSetUnauthorized() {
		return (this.unauthorized != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetUnauthorized() {
		this.unauthorized = null;
	}

	/**
	 * Gets the value of the localHelp property.
	 * 
	 * @return possible object is {@link Boolean }
	 * 
	 */
	public boolean isLocalHelp() {
		// Requires localHelp to be set; otherwise unboxing throws NullPointerException.
		return localHelp;
	}

	/**
	 * Sets the value of the localHelp property.
	 * 
	 * @param value
	 *            allowed object is {@link Boolean }
	 * 
	 */
	public void setLocalHelp(boolean value) {
		this.localHelp = value;
	}

	/**
	 * Returns <code>true</code> if this property is set.
	 * 
	 * @return <code>true</code> if localHelp has been set.
	 * 
	 */
	public boolean isSetLocalHelp() {
		return (this.localHelp != null);
	}

	/**
	 * Unset the value of this property.
	 * 
	 * 
	 */
	public void unsetLocalHelp() {
		this.localHelp = null;
	}

}
