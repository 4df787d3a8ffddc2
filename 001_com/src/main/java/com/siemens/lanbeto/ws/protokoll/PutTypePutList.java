/*
 * Holds the data sets of a put request in an array. The indexed getPutds and setPutds work on the
 * stored array and never resize it, so setPutds(PutTypePutListPutds[]) with a long enough array
 * must come first. toString prints the elements through Arrays.toString.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of data sets of a put.
 */
public class PutTypePutList implements java.io.Serializable {
    private PutTypePutListPutds[] putds;

    private static final long serialVersionUID = 4001L;

    public PutTypePutList() {
    }

    public PutTypePutListPutds[] getPutds() {
        return putds;
    }

    public void setPutds(PutTypePutListPutds[] putds) {
        this.putds = putds;
    }

    public PutTypePutListPutds getPutds(int i) {
        return this.putds[i];
    }

    public void setPutds(int i, PutTypePutListPutds _value) {
        this.putds[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" putds=").append(java.util.Arrays.toString(putds));
        return sb.append("}").toString();
    }
}
