package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="userSetting" maxOccurs="unbounded" minOccurs="0"/>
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
    "userSetting"
})
@XmlRootElement(name = "userSettings")
public class UserSettings {

    // Null until first read through getUserSetting or filled during unmarshalling. Null and empty
    // both count as unset.
    protected List<UserSetting> userSetting;

    /**
     * Gets the value of the userSetting property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the userSetting property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUserSetting().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link UserSetting }
     * 
     * 
     */
    public List<UserSetting> getUserSetting() {
        // Lazy creation means this getter never returns null. Callers add items to the returned
        // live list directly.
        if (userSetting == null) {
            userSetting = new ArrayList<UserSetting>();
        }
        return this.userSetting;
    }

    /**
     * Gets a value indicating whether the userSetting property is set.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isSetUserSetting() {
        // An empty list reports false, so adding and then removing every item leaves the property
        // unset.
        return ((this.userSetting!= null)&&(!this.userSetting.isEmpty()));
    }

    /**
     * Removes all values of the userSetting property.
     * 
     */
    public void unsetUserSetting() {
        // Drops the list rather than clearing it. A list obtained earlier stays usable but no
        // longer belongs to this object.
        this.userSetting = null;
    }

}
