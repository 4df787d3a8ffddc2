package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps ftpGetResponse, which carries only a list of ftpFile children.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ftpFile"
})
@XmlRootElement(name = "ftpGetResponse")
public class FtpGetResponse {

    protected List<FtpFile> ftpFile;

    /**
     * Gets the value of the ftpFile property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ftpFile property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFtpFile().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FtpFile }
     * 
     * 
     */
    public List<FtpFile> getFtpFile() {
        // Lazily created. The returned list is live, so additions change this response directly.
        if (ftpFile == null) {
            ftpFile = new ArrayList<FtpFile>();
        }
        return this.ftpFile;
    }

    /**
     * Prüft, ob die FtpFile-Eigenschaft durch JAXB gesetzt wurde.
     * 
     * @return
     *     returns true, if property is set
     */
    public boolean isSetFtpFile() {
        // True only for a non-empty list; null and empty both count as unset.
        return ((this.ftpFile!= null)&&(!this.ftpFile.isEmpty()));
    }

    /**
     * Entfernt die ftpFile-Eigenschaft von diesem Objekt.
     * 
     */
    public void unsetFtpFile() {
        // Detaches any list handed out earlier; the next getFtpFile call starts a new empty one.
        this.ftpFile = null;
    }

}
