/*
 * Holder for the BaddsType entries refused by a deactivate. It has whole-array and indexed
 * accessors, plus a toString built on Arrays.toString.
 */
package com.siemens.lanbeto.ws.protokoll;

/**
 * List of the refused entries of a deactivate.
 */
public class DeactivateResponseTypeDeactivateBadList implements java.io.Serializable {
    private BaddsType[] deactivateds;

    private static final long serialVersionUID = 4001L;

    public DeactivateResponseTypeDeactivateBadList() {
    }

    public BaddsType[] getDeactivateds() {
        return deactivateds;
    }

    public void setDeactivateds(BaddsType[] deactivateds) {
        this.deactivateds = deactivateds;
    }

    /**
     * Reads the stored array directly: a NullPointerException before an array is set, an
     * ArrayIndexOutOfBoundsException outside 0..length-1, and the setter below never grows the
     * array.
     */
    public BaddsType getDeactivateds(int i) {
        return this.deactivateds[i];
    }

    public void setDeactivateds(int i, BaddsType _value) {
        this.deactivateds[i] = _value;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("{");
        sb.append(" deactivateds=").append(java.util.Arrays.toString(deactivateds));
        return sb.append("}").toString();
    }
}
