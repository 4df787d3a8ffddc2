/*
 * Holds the filter array of a request. The indexed getter and setter work directly on the stored
 * array and never resize it, so setFilter(Filter[]) must come first. A null array gives
 * NullPointerException, and an index outside the array gives ArrayIndexOutOfBoundsException.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of filters of a request.
 */
public class FilterList implements java.io.Serializable {
    private Filter[] filter;

    private static final long serialVersionUID = 4001L;

    public FilterList() {
    }

    public Filter[] getFilter() {
        return filter;
    }

    public void setFilter(Filter[] filter) {
        this.filter = filter;
    }

    public Filter getFilter(int i) {
        return this.filter[i];
    }

    public void setFilter(int i, Filter _value) {
        this.filter[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" filter=").append(java.util.Arrays.toString(filter));
        return sb.append("}").toString();
    }
}
