/*
 * Holds the refused data sets of a put response in an array. The whole-array accessors pass that
 * array itself, while the indexed ones read or write one slot of it; they fail with
 * NullPointerException before an array is set and never resize it. In toString, Arrays.toString
 * gives "null" for an unset array and "[]" for an empty one.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of the refused data sets of a put.
 */
public class PutResponseTypeBadList implements java.io.Serializable {
    private PutResponseTypeBadListBadds[] badds;

    private static final long serialVersionUID = 4001L;

    public PutResponseTypeBadList() {
    }

    public PutResponseTypeBadListBadds[] getBadds() {
        return badds;
    }

    public void setBadds(PutResponseTypeBadListBadds[] badds) {
        this.badds = badds;
    }

    public PutResponseTypeBadListBadds getBadds(int i) {
        return this.badds[i];
    }

    public void setBadds(int i, PutResponseTypeBadListBadds _value) {
        this.badds[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" badds=").append(java.util.Arrays.toString(badds));
        return sb.append("}").toString();
    }
}
