package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ftpListRequest, which holds only a list of ftpListDir children, one per directory to list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpListDir"
})
@XmlRootElement(name = "ftpListRequest")
public class FtpListRequest {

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
        // Lazily created. The returned list is live, so adding to it changes the request.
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
        // True only when at least one ftpListDir is present.
        return ((this.ftpListDir!= null)&&(!this.ftpListDir.isEmpty()));
    }

    /**
     * Entfernt die ftpListDir-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetFtpListDir() {
        // Detaches any list handed out earlier; a later get starts a new empty list.
        this.ftpListDir = null;
    }

}
