/*
 * Holds an optional CookieValues child and a list of CookieSequence children, each of which can
 * carry its own CookieValues, so cookie data nests in two levels. The list uses the same
 * create-on-get pattern as dialogData in CookieSequence.
 */
package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "cookieType", propOrder = {
    "cookieValues",
    "cookieSequence"
})
@XmlSeeAlso({
    Cookie.class
})
public class CookieType {

    protected CookieValues cookieValues;
    protected List<CookieSequence> cookieSequence;

    public CookieValues getCookieValues() {
        return cookieValues;
    }

    public void setCookieValues(CookieValues value) {
        this.cookieValues = value;
    }

    public boolean isSetCookieValues() {
        return (this.cookieValues != null);
    }

    // Never returns null: the list is created on the first call and shared, so callers add
    // sequences through it.
    public List<CookieSequence> getCookieSequence() {
        if (cookieSequence == null) {
            cookieSequence = new ArrayList<CookieSequence>();
        }
        return this.cookieSequence;
    }

    public boolean isSetCookieSequence() {
        return ((this.cookieSequence!= null)&&(!this.cookieSequence.isEmpty()));
    }

    public void unsetCookieSequence() {
        this.cookieSequence = null;
    }

}
