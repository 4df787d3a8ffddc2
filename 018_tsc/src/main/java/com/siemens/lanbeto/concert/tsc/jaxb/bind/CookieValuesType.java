/*
 * Holds the repeated cookieValue children as one list, which is the only content of this type; the
 * CookieValues subclass reuses it as a root element.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cookieValuesType", propOrder = {
    "cookieValue"
})
@XmlSeeAlso({
    CookieValues.class
})
public class CookieValuesType {

    protected List<CookieValue> cookieValue;

    // Creates the list lazily and returns it live, so it is never null; isSetCookieValue treats an
    // empty list as unset.
    public List<CookieValue> getCookieValue() {
        if (cookieValue == null) {
            cookieValue = new ArrayList<CookieValue>();
        }
        return this.cookieValue;
    }

    public boolean isSetCookieValue() {
        return ((this.cookieValue!= null)&&(!this.cookieValue.isEmpty()));
    }

    public void unsetCookieValue() {
        this.cookieValue = null;
    }

}
