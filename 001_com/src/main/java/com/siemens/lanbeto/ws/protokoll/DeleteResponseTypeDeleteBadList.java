/*
 * Holder for the BaddsType entries refused by a delete. It has whole-array and indexed accessors,
 * plus a toString that prints "{ delds=null}" while unset.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of the refused entries of a delete.
 */
public class DeleteResponseTypeDeleteBadList implements java.io.Serializable {
    private BaddsType[] delds;

    private static final long serialVersionUID = 4001L;

    public DeleteResponseTypeDeleteBadList() {
    }

    public BaddsType[] getDelds() {
        return delds;
    }

    public void setDelds(BaddsType[] delds) {
        this.delds = delds;
    }

    /**
     * Uses the stored array directly, so it fails with a NullPointerException before setDelds and
     * with an ArrayIndexOutOfBoundsException for i outside 0..length-1.
     */
    public BaddsType getDelds(int i) {
        return this.delds[i];
    }

    public void setDelds(int i, BaddsType _value) {
        this.delds[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" delds=").append(java.util.Arrays.toString(delds));
        return sb.append("}").toString();
    }
}
