package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One file entry inside an ftpTask. It holds the local and remote names, the directory flag and an
 * optional per-file result.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ftpTaskFile")
public class FtpTaskFile {

    /**
     * directory is primitive, so an absent attribute reads as false and the value is always
     * written.
     */
    @XmlAttribute(name = "directory", required = true)
    protected boolean directory;
    @XmlAttribute(name = "localName", required = true)
    protected String localName;
    @XmlAttribute(name = "remoteName", required = true)
    protected String remoteName;
    /**
     * Unlike the other three attributes, result is optional. It stays null until a result is set.
     */
    @XmlAttribute(name = "result")
    protected FtpTaskResultEnum result;

    public FtpTaskFile() {
        super();
    }

    /**
     * Gets the value of the directory property.
     * 
     */
    public boolean isDirectory() {
        return directory;
    }

    /**
     * Sets the value of the directory property.
     * 
     */
    public void setDirectory(boolean value) {
        this.directory = value;
    }

    /**
     * Checks whether the directory property is set.
     * 
     */
    public boolean isSetDirectory() {
        // This is always true because a primitive boolean has no unset state.
        return true;
    }

    /**
     * Gets the value of the localName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLocalName() {
        return localName;
    }

    /**
     * Sets the value of the localName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLocalName(String value) {
        this.localName = value;
    }

    /**
     * Checks whether the localName property is set.
     * 
     */
    public boolean isSetLocalName() {
        return (this.localName!= null);
    }

    /**
     * Gets the value of the remoteName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemoteName() {
        return remoteName;
    }

    /**
     * Sets the value of the remoteName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemoteName(String value) {
        this.remoteName = value;
    }

    /**
     * Checks whether the remoteName property is set.
     * 
     */
    public boolean isSetRemoteName() {
        // localName and remoteName are marked required, but the setters accept null. These isSet
        // checks are the only guard.
        return (this.remoteName!= null);
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link FtpTaskResultEnum }
     *     
     */
    public FtpTaskResultEnum getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link FtpTaskResultEnum }
     *     
     */
    public void setResult(FtpTaskResultEnum value) {
        this.result = value;
    }

    /**
     * Checks whether the result property is set.
     * 
     */
    public boolean isSetResult() {
        // A null result means no result has been recorded for this entry yet.
        return (this.result!= null);
    }

}
