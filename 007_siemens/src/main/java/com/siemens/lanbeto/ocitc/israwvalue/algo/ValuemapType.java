/*
 * Maps a value map element of the copy data file onto Java through JAXB field access. The name
 * attribute goes into name, and each map child becomes an entry of the list, kept in document
 * order.
 */
package com.siemens.lanbeto.ocitc.israwvalue.algo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A named value map of the copy data file: each map entry translates a raw value (from) to the
 * value written to the destination (to).
 * 
 * <pre>
 * &lt;valuemap name="..."&gt;
 *   &lt;map from="..." to="..."/&gt;
 * &lt;/valuemap&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "valuemapType", propOrder = {
    "map"
})
public class ValuemapType {

    // Map here is the nested entry type below, not java.util.Map, which this file does not import.
    protected List<ValuemapType.Map> map;
    @XmlAttribute(name = "name", required = true)
    protected String name;

    // Creates the list on the first call and returns the live list, never null. There is no
    // setter, so entries are added or removed through the returned list.
    public List<ValuemapType.Map> getMap() {
        if (map == null) {
            map = new ArrayList<ValuemapType.Map>();
        }
        return this.map;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * One entry of a value map.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Map {

        /**
         * Both attributes are marked required, so a value map entry always pairs one raw value
         * with one destination value, for example from "1" to "on".
         */
        @XmlAttribute(name = "from", required = true)
        protected String from;
        @XmlAttribute(name = "to", required = true)
        protected String to;

        public String getFrom() {
            return from;
        }

        public void setFrom(String value) {
            this.from = value;
        }

        public String getTo() {
            return to;
        }

        public void setTo(String value) {
            this.to = value;
        }
    }
}
