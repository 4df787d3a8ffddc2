package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, and an unannotated field takes its element name from the field name.
 * Renaming one of the three element fields therefore changes the XML, and propOrder must be
 * updated to match.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "getControlDataResponse", "dialogExchangeResponse", "getPrintDataResponse" })
@XmlRootElement(name = "response")
public class Response {

	// All three child elements are optional and default to null; a null field is not written.
	// Nothing here prevents more than one from being set at once.
	protected GetControlDataResponse getControlDataResponse;
	protected DialogExchangeResponse dialogExchangeResponse;
	protected GetPrintDataResponse getPrintDataResponse;
	// required is not checked by setResult. A null result is accepted and simply left out when
	// marshalling.
	@XmlAttribute(name = "result", required = true)
	protected ResponseResultEnum result;
	@XmlAttribute(name = "errorTitle")
	protected String errorTitle;
	@XmlAttribute(name = "errorDetails")
	protected String errorDetails;
	@XmlAttribute(name = "bemaType")
	protected String bemaType;
	// Held as Integer so an absent attribute can be told apart from an explicit 0.
	@XmlAttribute(name = "customBemaId")
	protected Integer customBemaId;
	@XmlAttribute(name = "customBemaParams")
	protected String customBemaParams;
	@XmlAttribute(name = "licenseInfo")
	protected String licenseInfo;
	@XmlAttribute(name = "licenseInfoTooltip")
	protected String licenseInfoTooltip;

	/**
	 * Gets the value of the getControlDataResponse property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link GetControlDataResponse }
	 *     
	 */
	public GetControlDataResponse getGetControlDataResponse() {
		// Returns null when the element was absent; the matching isSet method is the same null
		// check.
		return getControlDataResponse;
	}

	/**
	 * Sets the value of the getControlDataResponse property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link GetControlDataResponse }
	 *     
	 */
	public void setGetControlDataResponse(GetControlDataResponse value) {
		this.getControlDataResponse = value;
	}

	/**
	 * Returns true if getControlDataResponse is set.
	 * 
	 */
	public boolean isSetGetControlDataResponse() {
		return (this.getControlDataResponse!= null);
	}

	/**
	 * Gets the value of the dialogExchangeResponse property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DialogExchangeResponse }
	 *     
	 */
	public DialogExchangeResponse getDialogExchangeResponse() {
		return dialogExchangeResponse;
	}

	/**
	 * Sets the value of the dialogExchangeResponse property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DialogExchangeResponse }
	 *     
	 */
	public void setDialogExchangeResponse(DialogExchangeResponse value) {
		this.dialogExchangeResponse = value;
	}

	/**
	 * Returns true if dialogExchangeResponse is set.
	 * 
	 */
	public boolean isSetDialogExchangeResponse() {
		return (this.dialogExchangeResponse!= null);
	}

	/**
	 * Gets the value of the getPrintDataResponse property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link GetPrintDataResponse }
	 *     
	 */
	public GetPrintDataResponse getGetPrintDataResponse() {
		return getPrintDataResponse;
	}

	/**
	 * Sets the value of the getPrintDataResponse property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link GetPrintDataResponse }
	 *     
	 */
	public void setGetPrintDataResponse(GetPrintDataResponse value) {
		this.getPrintDataResponse = value;
	}

	/**
	 * Returns true if getPrintDataResponse is set.
	 * 
	 */
	public boolean isSetGetPrintDataResponse() {
		return (this.getPrintDataResponse!= null);
	}

	/**
	 * Gets the value of the result property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ResponseResultEnum }
	 *     
	 */
	public ResponseResultEnum getResult() {
		return result;
	}

	/**
	 * Sets the value of the result property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ResponseResultEnum }
	 *     
	 */
	public void setResult(ResponseResultEnum value) {
		this.result = value;
	}

	/**
	 * Returns true if result is set.
	 * 
	 */
	public boolean isSetResult() {
		return (this.result!= null);
	}

	/**
	 * Gets the value of the errorTitle property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getErrorTitle() {
		return errorTitle;
	}

	/**
	 * Sets the value of the errorTitle property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setErrorTitle(String value) {
		this.errorTitle = value;
	}

	/**
	 * Returns true if errorTitle is set.
	 * 
	 */
	public boolean isSetErrorTitle() {
		// Set means non-null only, so an empty string still counts as set and is written as an
		// empty attribute.
		return (this.errorTitle!= null);
	}

	/**
	 * Gets the value of the errorDetails property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getErrorDetails() {
		return errorDetails;
	}

	/**
	 * Sets the value of the errorDetails property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setErrorDetails(String value) {
		this.errorDetails = value;
	}

	/**
	 * Returns true if errorDetails is set.
	 * 
	 */
	public boolean isSetErrorDetails() {
		return (this.errorDetails!= null);
	}

	/**
	 * Gets the value of the bemaType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getBemaType() {
		return bemaType;
	}

	/**
	 * Sets the value of the bemaType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setBemaType(String value) {
		this.bemaType = value;
	}

	/**
	 * Returns true if bemaType is set.
	 * 
	 */
	public boolean isSetBemaType() {
		return (this.bemaType!= null);
	}

	/**
	 * Gets the value of the customBemaId property.
	 * 
	 */
	public int getCustomBemaId() {
		// Auto-unboxing throws NullPointerException when the attribute was absent; call
		// isSetCustomBemaId first.
		return customBemaId;
	}

	/**
	 * Sets the value of the customBemaId property.
	 * 
	 */
	public void setCustomBemaId(int value) {
		// Takes a primitive, so it cannot clear the value; unsetCustomBemaId is the only way back
		// to absent.
		this.customBemaId = value;
	}

	/**
	 * Returns true if customBemaId is set.
	 * 
	 */
	public boolean isSetCustomBemaId() {
		return (this.customBemaId!= null);
	}

	/**
	 * Unsets the customBemaId property.
	 * 
	 */
	public void unsetCustomBemaId() {
		// After this the attribute is omitted on marshal, and getCustomBemaId throws until a value
		// is set again.
		this.customBemaId = null;
	}

	/**
	 * Gets the value of the customBemaParams property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getCustomBemaParams() {
		return customBemaParams;
	}

	/**
	 * Sets the value of the customBemaParams property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setCustomBemaParams(String value) {
		this.customBemaParams = value;
	}

	/**
	 * Returns true if customBemaParams is set.
	 * 
	 */
	public boolean isSetCustomBemaParams() {
		return (this.customBemaParams!= null);
	}

	/**
	 * Gets the value of the licenseInfo property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLicenseInfo() {
		return licenseInfo;
	}

	/**
	 * Sets the value of the licenseInfo property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLicenseInfo(String value) {
		this.licenseInfo = value;
	}

	/**
	 * Returns true if licenseInfo is set.
	 * 
	 */
	public boolean isSetLicenseInfo() {
		return (this.licenseInfo!= null);
	}

	/**
	 * Gets the value of the licenseInfoTooltip property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLicenseInfoTooltip() {
		return licenseInfoTooltip;
	}

	/**
	 * Sets the value of the licenseInfoTooltip property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLicenseInfoTooltip(String value) {
		this.licenseInfoTooltip = value;
	}

	/**
	 * Returns true if licenseInfoTooltip is set.
	 * 
	 */
	public boolean isSetLicenseInfoTooltip() {
		return (this.licenseInfoTooltip!= null);
	}

}
