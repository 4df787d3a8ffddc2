/*
 * Wrapper of the DataListDs array of a response. Its indexed accessors use the stored array
 * directly, and toString prints "{ ds=null}" while no array is set.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of data sets of a response.
 */
public class DataList implements java.io.Serializable {
    private DataListDs[] ds;

    private static final long serialVersionUID = 4001L;

    public DataList() {
    }

    public DataListDs[] getDs() {
        return ds;
    }

    public void setDs(DataListDs[] ds) {
        this.ds = ds;
    }

    /**
     * Throws a NullPointerException before setDs has stored an array, and an
     * ArrayIndexOutOfBoundsException for i outside 0..length-1.
     */
    public DataListDs getDs(int i) {
        return this.ds[i];
    }

    public void setDs(int i, DataListDs _value) {
        this.ds[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" ds=").append(java.util.Arrays.toString(ds));
        return sb.append("}").toString();
    }
}
