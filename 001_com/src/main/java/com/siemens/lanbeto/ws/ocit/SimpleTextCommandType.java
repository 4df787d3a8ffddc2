/*
 * Holds a text value and two optional Integer values, off and releaseCommands, in a serializable
 * bean. It offers a null-safe field-by-field equals, a hashCode that adds up the field hashes, and
 * a toString wrapped in braces. The no-argument constructor leaves all three fields null, and the
 * three-argument constructor sets them in the order text, off, releaseCommands. Each instance has
 * marker fields shared by equals and hashCode, so a nested call back into the same object ends
 * instead of recursing.
 */
package com.siemens.lanbeto.ws.ocit;

public class SimpleTextCommandType  implements java.io.Serializable {
    private java.lang.String text;

    private java.lang.Integer off;

    private java.lang.Integer releaseCommands;

    /**
     * Fixed stream identifier checked by Java serialization; a serialized instance can only be
     * read back by a class declaring the same value.
     */
    private static final long serialVersionUID = 42L;

    public SimpleTextCommandType() {
    }


    public SimpleTextCommandType(
           java.lang.String text,
           java.lang.Integer off,
           java.lang.Integer releaseCommands) {
           this.text = text;
           this.off = off;
           this.releaseCommands = releaseCommands;
    }

    /**
     * Returns a String representation of this object.
     **/
    public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        // The class extends Object directly, so the super.toString branch is skipped and output
        // reads like { text=hi off=5 releaseCommands=null}, with null fields printed as null.
        Class sc = this.getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class) {
            sb.append(super.toString());
        }

        sb.append(" text=");
        sb.append(text);
        sb.append(" off=");
        sb.append(off);
        sb.append(" releaseCommands=");
        sb.append(releaseCommands);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the text value for this SimpleTextCommandType.
     *
     * @return text
     */
    public java.lang.String getText() {
        return text;
    }


    /**
     * Sets the text value for this SimpleTextCommandType.
     *
     * @param text
     */
    public void setText(java.lang.String text) {
        this.text = text;
    }


    /**
     * Gets the off value for this SimpleTextCommandType.
     *
     * @return off
     */
    public java.lang.Integer getOff() {
        return off;
    }


    /**
     * Sets the off value for this SimpleTextCommandType.
     *
     * @param off
     */
    public void setOff(java.lang.Integer off) {
        this.off = off;
    }


    /**
     * Gets the releaseCommands value for this SimpleTextCommandType.
     *
     * @return releaseCommands
     */
    public java.lang.Integer getReleaseCommands() {
        return releaseCommands;
    }


    /**
     * Sets the releaseCommands value for this SimpleTextCommandType.
     *
     * @param releaseCommands
     */
    public void setReleaseCommands(java.lang.Integer releaseCommands) {
        this.releaseCommands = releaseCommands;
    }

    /**
     * Holds the object under comparison while equals runs; a nested equals on this instance during
     * that time returns true only for that same object.
     */
    private java.lang.Object __equalsCalc = null;
    /**
     * Two null fields count as a match, a null field never matches a non-null one, and non-null
     * values are compared with their own equals.
     */
    public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof SimpleTextCommandType)) return false;
        SimpleTextCommandType other = (SimpleTextCommandType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = true && 
            ((this.text==null && other.getText()==null) || 
             (this.text!=null &&
              this.text.equals(other.getText()))) &&
            ((this.off==null && other.getOff()==null) || 
             (this.off!=null &&
              this.off.equals(other.getOff()))) &&
            ((this.releaseCommands==null && other.getReleaseCommands()==null) || 
             (this.releaseCommands!=null &&
              this.releaseCommands.equals(other.getReleaseCommands())));
        // Cleared before returning so the next call compares afresh instead of falling into the
        // identity shortcut above.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Starts at 1 and adds the hash of each non-null field, with the int sum wrapping on overflow;
     * for text "a", off 5 and releaseCommands null the result is 1 + 97 + 5 = 103.
     */
    public synchronized int hashCode() {
        // While a hash of this instance is already in progress, a nested call yields 0 instead of
        // recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = 1;
        if (getText() != null) {
            _hashCode += getText().hashCode();
        }
        if (getOff() != null) {
            _hashCode += getOff().hashCode();
        }
        if (getReleaseCommands() != null) {
            _hashCode += getReleaseCommands().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
