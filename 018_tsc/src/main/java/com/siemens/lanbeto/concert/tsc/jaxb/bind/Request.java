package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the child order as getControlDataRequest, dialogExchangeRequest,
 * getPrintDataRequest. Every new element field must be added here, or JAXB context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "",
    propOrder = { "getControlDataRequest", "dialogExchangeRequest", "getPrintDataRequest" })
@XmlRootElement(
    name = "request")
public class Request
{

    // These child elements are unannotated and mapped by field name. All three may be null, and
    // nothing here prevents more than one from being set.
    protected GetControlDataRequest getControlDataRequest;
    protected DialogExchangeRequest dialogExchangeRequest;
    protected GetPrintDataRequest getPrintDataRequest;
    // Optional string attributes such as version stay null when absent. Their setters accept null
    // to clear them, because these attributes have no unset methods.
    @XmlAttribute(
        name = "version")
    protected String version;
    @XmlAttribute(
        name = "clientAddr")
    protected String clientAddr;
    @XmlAttribute(
        name = "clientHostname")
    protected String clientHostname;
    // required only marks the attribute in the schema. The setters still accept null, so
    // isSetClientVmid() and the other isSet methods remain meaningful for required strings too.
    @XmlAttribute(
        name = "clientVmid",
        required = true)
    protected String clientVmid;
    @XmlAttribute(
        name = "userId",
        required = true)
    protected String userId;
    // groups and customerIds are carried as single strings. This class does no splitting or
    // parsing of them.
    @XmlAttribute(
        name = "groups")
    protected String groups;
    @XmlAttribute(
        name = "customerIds")
    protected String customerIds;
    @XmlAttribute(
        name = "controlUserId")
    protected String controlUserId;
    // Stored and marshalled as given, like every other string attribute here.
    @XmlAttribute(
        name = "controlPassword")
    protected String controlPassword;
    @XmlAttribute(
        name = "language",
        required = true)
    protected String language;
    @XmlAttribute(
        name = "country",
        required = true)
    protected String country;
    // A primitive long cannot be null, so an absent attribute leaves 0. A missing value cannot be
    // told apart from an explicit 0.
    @XmlAttribute(
        name = "timezoneOffset",
        required = true)
    protected long timezoneOffset;
    @XmlAttribute(
        name = "permissions")
    protected String permissions;
    @XmlAttribute(
        name = "serverName")
    protected String serverName;
    @XmlAttribute(
        name = "serverHostname",
        required = true)
    protected String serverHostname;
    // Also primitive: an absent attribute leaves 0. No range check is made on the port value.
    @XmlAttribute(
        name = "serverPort",
        required = true)
    protected int serverPort;
    // The Boolean wrappers debug, ignoreError and html can be null when absent and have unset
    // methods. The String and enum attributes have none.
    @XmlAttribute(
        name = "debug")
    protected Boolean debug;
    // Null when the attribute is absent; otherwise one of the constants of MacroRecordingModeEnum.
    @XmlAttribute(
        name = "macroRecordingMode")
    protected MacroRecordingModeEnum macroRecordingMode;
    @XmlAttribute(
        name = "ignoreError")
    protected Boolean ignoreError;
    @XmlAttribute(
        name = "html")
    protected Boolean html;
    // Optional and null when absent; it is stored and marshalled unchanged.
    @XmlAttribute(
        name = "token")
    protected String token;

    /**
     * Gets the value of the getControlDataRequest property.
     * 
     * @return
     *     possible object is
     *     {@link GetControlDataRequest }
     *     
     */
    public GetControlDataRequest getGetControlDataRequest()
    {
        return getControlDataRequest;
    }

    /**
     * Sets the value of the getControlDataRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetControlDataRequest }
     *     
     */
    public void setGetControlDataRequest(GetControlDataRequest value)
    {
        this.getControlDataRequest = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetGetControlDataRequest()
    {
        return (this.getControlDataRequest != null);
    }

    /**
     * Gets the value of the dialogExchangeRequest property.
     * 
     * @return
     *     possible object is
     *     {@link DialogExchangeRequest }
     *     
     */
    public DialogExchangeRequest getDialogExchangeRequest()
    {
        return dialogExchangeRequest;
    }

    /**
     * Sets the value of the dialogExchangeRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link DialogExchangeRequest }
     *     
     */
    public void setDialogExchangeRequest(DialogExchangeRequest value)
    {
        this.dialogExchangeRequest = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetDialogExchangeRequest()
    {
        return (this.dialogExchangeRequest != null);
    }

    /**
     * Gets the value of the getPrintDataRequest property.
     * 
     * @return
     *     possible object is
     *     {@link GetPrintDataRequest }
     *     
     */
    public GetPrintDataRequest getGetPrintDataRequest()
    {
        return getPrintDataRequest;
    }

    /**
     * Sets the value of the getPrintDataRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link GetPrintDataRequest }
     *     
     */
    public void setGetPrintDataRequest(GetPrintDataRequest value)
    {
        this.getPrintDataRequest = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetGetPrintDataRequest()
    {
        return (this.getPrintDataRequest != null);
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion()
    {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value)
    {
        this.version = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetVersion()
    {
        return (this.version != null);
    }

    /**
     * Gets the value of the clientAddr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientAddr()
    {
        return clientAddr;
    }

    /**
     * Sets the value of the clientAddr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientAddr(String value)
    {
        this.clientAddr = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetClientAddr()
    {
        return (this.clientAddr != null);
    }

    /**
     * Gets the value of the clientHostname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientHostname()
    {
        return clientHostname;
    }

    /**
     * Sets the value of the clientHostname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientHostname(String value)
    {
        this.clientHostname = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetClientHostname()
    {
        return (this.clientHostname != null);
    }

    /**
     * Gets the value of the clientVmid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getClientVmid()
    {
        return clientVmid;
    }

    /**
     * Sets the value of the clientVmid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setClientVmid(String value)
    {
        this.clientVmid = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetClientVmid()
    {
        return (this.clientVmid != null);
    }

    /**
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserId(String value)
    {
        this.userId = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetUserId()
    {
        return (this.userId != null);
    }

    /**
     * Gets the value of the groups property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroups()
    {
        return groups;
    }

    /**
     * Sets the value of the groups property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroups(String value)
    {
        this.groups = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetGroups()
    {
        return (this.groups != null);
    }

    /**
     * Gets the value of the customerIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerIds()
    {
        return customerIds;
    }

    /**
     * Sets the value of the customerIds property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerIds(String value)
    {
        this.customerIds = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetCustomerIds()
    {
        return (this.customerIds != null);
    }

    /**
     * Gets the value of the controlUserId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getControlUserId()
    {
        return controlUserId;
    }

    /**
     * Sets the value of the controlUserId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setControlUserId(String value)
    {
        this.controlUserId = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetControlUserId()
    {
        return (this.controlUserId != null);
    }

    /**
     * Gets the value of the controlPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getControlPassword()
    {
        return controlPassword;
    }

    /**
     * Sets the value of the controlPassword property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setControlPassword(String value)
    {
        this.controlPassword = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetControlPassword()
    {
        return (this.controlPassword != null);
    }

    /**
     * Gets the value of the language property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLanguage()
    {
        return language;
    }

    /**
     * Sets the value of the language property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLanguage(String value)
    {
        this.language = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetLanguage()
    {
        return (this.language != null);
    }

    /**
     * Gets the value of the country property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountry()
    {
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountry(String value)
    {
        this.country = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetCountry()
    {
        return (this.country != null);
    }

    /**
     * Gets the value of the timezoneOffset property.
     * 
     */
    public long getTimezoneOffset()
    {
        // Returns 0 when the attribute was never present.
        return timezoneOffset;
    }

    /**
     * Sets the value of the timezoneOffset property.
     * 
     */
    public void setTimezoneOffset(long value)
    {
        // No range or unit check is made; the value is stored as given.
        this.timezoneOffset = value;
    }

    /**
     * Always returns true, as the property is a primitive.
     * 
     */
    public boolean isSetTimezoneOffset()
    {
        // Always true, because the field is primitive and holds 0 even when the attribute was
        // absent.
        return true;
    }

    /**
     * Gets the value of the permissions property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPermissions()
    {
        return permissions;
    }

    /**
     * Sets the value of the permissions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPermissions(String value)
    {
        this.permissions = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetPermissions()
    {
        return (this.permissions != null);
    }

    /**
     * Gets the value of the serverName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerName()
    {
        return serverName;
    }

    /**
     * Sets the value of the serverName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServerName(String value)
    {
        this.serverName = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetServerName()
    {
        return (this.serverName != null);
    }

    /**
     * Gets the value of the serverHostname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerHostname()
    {
        return serverHostname;
    }

    /**
     * Sets the value of the serverHostname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServerHostname(String value)
    {
        this.serverHostname = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetServerHostname()
    {
        return (this.serverHostname != null);
    }

    /**
     * Gets the value of the serverPort property.
     * 
     */
    public int getServerPort()
    {
        return serverPort;
    }

    /**
     * Sets the value of the serverPort property.
     * 
     */
    public void setServerPort(int value)
    {
        // Any int is accepted, including negative values and values above 65535.
        this.serverPort = value;
    }

    /**
     * Always returns true, as the property is a primitive.
     * 
     */
    public boolean isSetServerPort()
    {
        // Always true even when serverPort was never set, because the field defaults to 0.
        return true;
    }

    /**
     * Gets the value of the debug property.
     * 
     */
    public boolean isDebug()
    {
        // Unboxing throws NullPointerException while debug is unset; check isSetDebug() first.
        return debug;
    }

    /**
     * Sets the value of the debug property.
     * 
     */
    public void setDebug(boolean value)
    {
        // Boxed on assignment, so isSetDebug() returns true afterwards even for false.
        this.debug = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetDebug()
    {
        return (this.debug != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetDebug()
    {
        this.debug = null;
    }

    /**
     * Gets the value of the macroRecordingMode property.
     * 
     * @return
     *     possible object is
     *     {@link MacroRecordingModeEnum }
     *     
     */
    public MacroRecordingModeEnum getMacroRecordingMode()
    {
        return macroRecordingMode;
    }

    /**
     * Sets the value of the macroRecordingMode property.
     * 
     * @param value
     *     allowed object is
     *     {@link MacroRecordingModeEnum }
     *     
     */
    public void setMacroRecordingMode(MacroRecordingModeEnum value)
    {
        this.macroRecordingMode = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetMacroRecordingMode()
    {
        return (this.macroRecordingMode != null);
    }

    /**
     * Gets the value of the ignoreError property.
     * 
     */
    public boolean isIgnoreError()
    {
        // Unboxing throws NullPointerException while ignoreError is unset; check
        // isSetIgnoreError() first.
        return ignoreError;
    }

    /**
     * Sets the value of the ignoreError property.
     * 
     */
    public void setIgnoreError(boolean value)
    {
        this.ignoreError = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetIgnoreError()
    {
        return (this.ignoreError != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetIgnoreError()
    {
        this.ignoreError = null;
    }

    /**
     * Gets the value of the html property.
     * 
     */
    public boolean isHtml()
    {
        // Unboxing throws NullPointerException while html is unset; check isSetHtml() first.
        return html;
    }

    /**
     * Sets the value of the html property.
     * 
     */
    public void setHtml(boolean value)
    {
        this.html = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetHtml()
    {
        return (this.html != null);
    }

    /**
     * Sets the value of the property to null.
     * Executing this method will cause isSet... method to return false. 
     * 
     */
    public void unsetHtml()
    {
        this.html = null;
    }

    /**
     * Gets the value of the token property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getToken()
    {
        return token;
    }

    /**
     * Sets the value of the token property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToken(String value)
    {
        // There is no unsetToken method; passing null clears the attribute, and isSetToken() then
        // returns false.
        this.token = value;
    }

    /**
     * Returns true if the property is not null.
     * 
     */
    public boolean isSetToken()
    {
        return (this.token != null);
    }

}
