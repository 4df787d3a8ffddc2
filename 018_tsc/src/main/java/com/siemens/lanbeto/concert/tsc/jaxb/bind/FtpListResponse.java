package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ftpListResponse, which holds a list of ftpListDir children, each with its ftpListEntry
 * list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpListDir"
})
@XmlRootElement(name = "ftpListResponse")
public class FtpListResponse {

    protected List<FtpListDir> ftpListDir;

    /**
     * Gets the value of the ftpListDir property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ftpListDir property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFtpListDir().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FtpListDir }
     * 
     * 
     */
    public List<FtpListDir> getFtpListDir() {
        // Lazily created. The returned list is the stored one, so changes to it are kept.
        if (ftpListDir == null) {
            ftpListDir = new ArrayList<FtpListDir>();
        }
        return this.ftpListDir;
    }

    /**
     * Prüft, ob die FtpListDir-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetFtpListDir() {
        // Null and empty are both reported as unset.
        return ((this.ftpListDir!= null)&&(!this.ftpListDir.isEmpty()));
    }

    /**
     * Entfernt die ftpListDir-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetFtpListDir() {
        // Earlier returned lists no longer affect this response.
        this.ftpListDir = null;
    }

}
