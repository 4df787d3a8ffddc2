package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Task root with repeating ftpTaskFile children. It also holds attributes for the server, the
 * transfer flags, user1 to user4 and the optional result counters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpTaskFile"
})
@XmlRootElement(name = "ftpTask")
public class FtpTask {

    // Each list entry becomes its own ftpTaskFile element, written in list order.
    protected List<FtpTaskFile> ftpTaskFile;
    // Primitive booleans cannot be absent. A missing attribute reads as false, and the value is
    // always written on output.
    @XmlAttribute(name = "fileSynch", required = true)
    protected boolean fileSynch;
    @XmlAttribute(name = "closeActionId", required = true)
    protected String closeActionId;
    @XmlAttribute(name = "userId", required = true)
    protected String userId;
    @XmlAttribute(name = "customerIds")
    protected String customerIds;
    @XmlAttribute(name = "controlUserId")
    protected String controlUserId;
    @XmlAttribute(name = "controlPassword")
    protected String controlPassword;
    @XmlAttribute(name = "serverName")
    protected String serverName;
    @XmlAttribute(name = "serverHostname", required = true)
    protected String serverHostname;
    // serverPort is held as a String, so no number or range check happens here. "21" and "abc" are
    // both accepted.
    @XmlAttribute(name = "serverPort", required = true)
    protected String serverPort;
    @XmlAttribute(name = "delete", required = true)
    protected boolean delete;
    @XmlAttribute(name = "overwriteNewer", required = true)
    protected boolean overwriteNewer;
    @XmlAttribute(name = "download", required = true)
    protected boolean download;
    @XmlAttribute(name = "user1")
    protected String user1;
    @XmlAttribute(name = "user2")
    protected String user2;
    @XmlAttribute(name = "user3")
    protected String user3;
    @XmlAttribute(name = "user4")
    protected String user4;
    // The three result attributes use wrapper types so they can be absent. Null means not set, and
    // null values are left out when marshalled.
    @XmlAttribute(name = "resultSuccess")
    protected Boolean resultSuccess;
    @XmlAttribute(name = "resultSummaryFileCount")
    protected Integer resultSummaryFileCount;
    @XmlAttribute(name = "resultSentFileCount")
    protected Integer resultSentFileCount;

    public FtpTask() {
        super();
    }

    /**
     * Gets the value of the ftpTaskFile property.
     * 
     * 
     */
    public List<FtpTaskFile> getFtpTaskFile() {
        // The list is created on first access. The returned list is the live field, so files are
        // added through it, since there is no setter.
        if (ftpTaskFile == null) {
            ftpTaskFile = new ArrayList<FtpTaskFile>();
        }
        return this.ftpTaskFile;
    }

    /**
     * Checks whether the ftpTaskFile list has entries.
     * 
     */
    public boolean isSetFtpTaskFile() {
        // An empty list counts as unset, just like null.
        return ((this.ftpTaskFile!= null)&&(!this.ftpTaskFile.isEmpty()));
    }

    // After this call, the next getFtpTaskFile returns a new empty list. Any list obtained earlier
    // is no longer attached.
    public void unsetFtpTaskFile() {
        this.ftpTaskFile = null;
    }

    /**
     * Gets the value of the fileSynch property.
     * 
     */
    public boolean isFileSynch() {
        return fileSynch;
    }

    /**
     * Sets the value of the fileSynch property.
     * 
     */
    public void setFileSynch(boolean value) {
        this.fileSynch = value;
    }

    /**
     * Checks whether the fileSynch property is set.
     * 
     */
    public boolean isSetFileSynch() {
        // This is always true because a primitive field has no unset state. A false value may mean
        // the attribute was absent or was given as false. The same holds for delete,
        // overwriteNewer and download.
        return true;
    }

    /**
     * Gets the value of the closeActionId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCloseActionId() {
        return closeActionId;
    }

    /**
     * Sets the value of the closeActionId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCloseActionId(String value) {
        this.closeActionId = value;
    }

    /**
     * Checks whether the closeActionId property is set.
     * 
     */
    public boolean isSetCloseActionId() {
        return (this.closeActionId!= null);
    }

    /**
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId() {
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
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Checks whether the userId property is set.
     * 
     */
    public boolean isSetUserId() {
        return (this.userId!= null);
    }

    /**
     * Gets the value of the customerIds property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerIds() {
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
    public void setCustomerIds(String value) {
        this.customerIds = value;
    }

    /**
     * Checks whether the customerIds property is set.
     * 
     */
    public boolean isSetCustomerIds() {
        return (this.customerIds!= null);
    }

    /**
     * Gets the value of the controlUserId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getControlUserId() {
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
    public void setControlUserId(String value) {
        this.controlUserId = value;
    }

    /**
     * Checks whether the controlUserId property is set.
     * 
     */
    public boolean isSetControlUserId() {
        return (this.controlUserId!= null);
    }

    /**
     * Gets the value of the controlPassword property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getControlPassword() {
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
    public void setControlPassword(String value) {
        this.controlPassword = value;
    }

    /**
     * Checks whether the controlPassword property is set.
     * 
     */
    public boolean isSetControlPassword() {
        return (this.controlPassword!= null);
    }

    /**
     * Gets the value of the serverName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerName() {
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
    public void setServerName(String value) {
        this.serverName = value;
    }

    /**
     * Checks whether the serverName property is set.
     * 
     */
    public boolean isSetServerName() {
        return (this.serverName!= null);
    }

    /**
     * Gets the value of the serverHostname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerHostname() {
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
    public void setServerHostname(String value) {
        this.serverHostname = value;
    }

    /**
     * Checks whether the serverHostname property is set.
     * 
     */
    public boolean isSetServerHostname() {
        return (this.serverHostname!= null);
    }

    /**
     * Gets the value of the serverPort property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getServerPort() {
        return serverPort;
    }

    /**
     * Sets the value of the serverPort property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setServerPort(String value) {
        this.serverPort = value;
    }

    /**
     * Checks whether the serverPort property is set.
     * 
     */
    public boolean isSetServerPort() {
        return (this.serverPort!= null);
    }

    /**
     * Gets the value of the delete property.
     * 
     */
    public boolean isDelete() {
        return delete;
    }

    /**
     * Sets the value of the delete property.
     * 
     */
    public void setDelete(boolean value) {
        this.delete = value;
    }

    /**
     * Checks whether the delete property is set.
     * 
     */
    public boolean isSetDelete() {
        return true;
    }

    /**
     * Gets the value of the overwriteNewer property.
     * 
     */
    public boolean isOverwriteNewer() {
        return overwriteNewer;
    }

    /**
     * Sets the value of the overwriteNewer property.
     * 
     */
    public void setOverwriteNewer(boolean value) {
        this.overwriteNewer = value;
    }

    /**
     * Checks whether the overwriteNewer property is set.
     * 
     */
    public boolean isSetOverwriteNewer() {
        return true;
    }

    /**
     * Gets the value of the download property.
     * 
     */
    public boolean isDownload() {
        return download;
    }

    /**
     * Sets the value of the download property.
     * 
     */
    public void setDownload(boolean value) {
        this.download = value;
    }

    /**
     * Checks whether the download property is set.
     * 
     */
    public boolean isSetDownload() {
        return true;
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
     * Checks whether the user1 property is set.
     * 
     */
    public boolean isSetUser1() {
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
     * Checks whether the user2 property is set.
     * 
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
     * Checks whether the user3 property is set.
     * 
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
     * Checks whether the user4 property is set.
     * 
     */
    public boolean isSetUser4() {
        return (this.user4!= null);
    }

    /**
     * Gets the value of the resultSuccess property.
     * 
     */
    public boolean isResultSuccess() {
        // This unboxes the Boolean field. When it is unset (null) this throws
        // NullPointerException, so check isSetResultSuccess first.
        return resultSuccess;
    }

    /**
     * Sets the value of the resultSuccess property.
     * 
     */
    public void setResultSuccess(boolean value) {
        // The value is autoboxed, so isSetResultSuccess stays true until unsetResultSuccess is
        // called.
        this.resultSuccess = value;
    }

    /**
     * Checks whether the resultSuccess property is set.
     * 
     */
    public boolean isSetResultSuccess() {
        return (this.resultSuccess!= null);
    }

    // Afterwards isResultSuccess throws NullPointerException and the attribute is omitted from the
    // output.
    public void unsetResultSuccess() {
        this.resultSuccess = null;
    }

    /**
     * Gets the value of the resultSummaryFileCount property.
     * 
     */
    public int getResultSummaryFileCount() {
        // This unboxes the Integer field and throws NullPointerException while it is unset. Check
        // isSetResultSummaryFileCount first.
        return resultSummaryFileCount;
    }

    /**
     * Sets the value of the resultSummaryFileCount property.
     * 
     */
    public void setResultSummaryFileCount(int value) {
        this.resultSummaryFileCount = value;
    }

    /**
     * Checks whether the resultSummaryFileCount property is set.
     * 
     */
    public boolean isSetResultSummaryFileCount() {
        return (this.resultSummaryFileCount!= null);
    }

    // Afterwards getResultSummaryFileCount throws NullPointerException until a value is set again.
    public void unsetResultSummaryFileCount() {
        this.resultSummaryFileCount = null;
    }

    /**
     * Gets the value of the resultSentFileCount property.
     * 
     */
    public int getResultSentFileCount() {
        // This unboxes the Integer field and throws NullPointerException while it is unset. Check
        // isSetResultSentFileCount first.
        return resultSentFileCount;
    }

    /**
     * Sets the value of the resultSentFileCount property.
     * 
     */
    public void setResultSentFileCount(int value) {
        this.resultSentFileCount = value;
    }

    /**
     * Checks whether the resultSentFileCount property is set.
     * 
     */
    public boolean isSetResultSentFileCount() {
        return (this.resultSentFileCount!= null);
    }

    // Afterwards getResultSentFileCount throws NullPointerException until a value is set again.
    public void unsetResultSentFileCount() {
        this.resultSentFileCount = null;
    }

}
