/*
 * Request header that adds a filter list to the object-type header it extends; DeleteType and
 * InquireAllType build on it. toString appends " filterList=" after the superclass text, and each
 * class level adds its own pair of braces, so the nesting depth of the braces shows the level.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Header of a request for one object type, narrowed by a filter list.
 */
public class HeaderFilterRequest extends HeaderObjectRequest implements java.io.Serializable {
    private FilterList filterList;

    private static final long serialVersionUID = 4001L;

    public HeaderFilterRequest() {
    }

    public FilterList getFilterList() {
        return filterList;
    }

    public void setFilterList(FilterList filterList) {
        this.filterList = filterList;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        sb.append(" filterList=").append(filterList);
        return sb.append("}").toString();
    }
}
