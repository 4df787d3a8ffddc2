/*
 * Response bean of a put: the inherited response header plus a bad list that holds the data sets
 * the put refused. toString prints the superclass text followed by " badList=", which reads null
 * when no list is set.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * Response of a put.
 */
public class PutResponseType extends HeaderResponse implements java.io.Serializable {
    private PutResponseTypeBadList badList;

    private static final long serialVersionUID = 4001L;

    public PutResponseType() {
    }

    public PutResponseTypeBadList getBadList() {
        return badList;
    }

    public void setBadList(PutResponseTypeBadList badList) {
        this.badList = badList;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(super.toString());
        sb.append(" badList=").append(badList);
        return sb.append("}").toString();
    }
}
