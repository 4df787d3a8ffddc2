/*
 * Holder for the BaddsType entries refused by an activate. It has whole-array and indexed
 * accessors, plus a toString that prints the array through Arrays.toString.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of the refused entries of an activate.
 */
public class ActivateResponseTypeActivateBadList implements java.io.Serializable {
    private BaddsType[] activateds;

    private static final long serialVersionUID = 4001L;

    public ActivateResponseTypeActivateBadList() {
    }

    public BaddsType[] getActivateds() {
        return activateds;
    }

    public void setActivateds(BaddsType[] activateds) {
        this.activateds = activateds;
    }

    /**
     * Indexes the stored array directly. It throws a NullPointerException before an array is set
     * and an ArrayIndexOutOfBoundsException outside 0..length-1, and the indexed setter never
     * grows the array.
     */
    public BaddsType getActivateds(int i) {
        return this.activateds[i];
    }

    public void setActivateds(int i, BaddsType _value) {
        this.activateds[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" activateds=").append(java.util.Arrays.toString(activateds));
        return sb.append("}").toString();
    }
}
