package com.siemens.lanbeto.ocitc.israwvalue.algo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java-Klasse für anonymous complex type.
 * <p>Ein Klassenfragment, das den erwarteten Inhalt in diesem Schema angibt.
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}apvalue" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}sgvalue" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}valuemap" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "apvalue",
    "sgvalue",
    "valuemap"
})
@XmlRootElement(name = "copy")
public class Copy {

    // Fields are bound directly. With no names given, the field names apvalue, sgvalue and
    // valuemap are the XML element names, so renaming them breaks existing files.
    protected List<ApvalueType> apvalue;
    protected List<SgvalueType> sgvalue;
    protected List<ValuemapType> valuemap;

    /**
     * Gets the value of the apvalue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the apvalue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getApvalue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ApvalueType }
     * 
     * 
     */
    public List<ApvalueType> getApvalue() {
        // This never returns null, which lets onStartup call isEmpty on a file without apvalue
        // entries.
        if (apvalue == null) {
            apvalue = new ArrayList<ApvalueType>();
        }
        return this.apvalue;
    }

    /**
     * Gets the value of the sgvalue property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sgvalue property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSgvalue().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SgvalueType }
     * 
     * 
     */
    public List<SgvalueType> getSgvalue() {
        // This never returns null, so a file with only apvalue entries still passes the isEmpty
        // check in onStartup.
        if (sgvalue == null) {
            sgvalue = new ArrayList<SgvalueType>();
        }
        return this.sgvalue;
    }

    /**
     * Gets the value of the valuemap property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the valuemap property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getValuemap().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ValuemapType }
     * 
     * 
     */
    public List<ValuemapType> getValuemap() {
        // This never returns null, so createLookupMaps can iterate even when the file defines no
        // valuemap.
        if (valuemap == null) {
            valuemap = new ArrayList<ValuemapType>();
        }
        return this.valuemap;
    }

}
