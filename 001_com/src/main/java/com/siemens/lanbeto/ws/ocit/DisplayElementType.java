/*
 * Holds one numbered display element with an optional text object and an optional symbol string as
 * a serializable bean. Getters and setters pass the values through unchanged. equals and hashCode
 * combine the same three fields, guarded by per-instance flags against re-entrant calls on the
 * same instance.
 */
package com.siemens.lanbeto.ws.ocit;

public class DisplayElementType
    implements java.io.Serializable {
    /**
     * Primitive, so it is never absent; the no-argument constructor leaves it 0, and equals
     * compares it with ==.
     */
    private int elementNo;

    private com.siemens.lanbeto.ws.ocit.DisplayTextType text;

    /**
     * Compared with String.equals, so the match is case-sensitive and exact.
     */
    private java.lang.String symbol;

    private static final long serialVersionUID = 42L;

    public DisplayElementType() {
    }

    public DisplayElementType(
           int elementNo,
           com.siemens.lanbeto.ws.ocit.DisplayTextType text,
           java.lang.String symbol) {
           this.elementNo = elementNo;
           this.text = text;
           this.symbol = symbol;
    }


    /**
     * Gets the elementNo value for this DisplayElementType.
     * 
     * @return elementNo
     */
    public int getElementNo() {
        return elementNo;
    }


    /**
     * Sets the elementNo value for this DisplayElementType.
     * 
     * @param elementNo
     */
    public void setElementNo(int elementNo) {
        this.elementNo = elementNo;
    }


    /**
     * Gets the text value for this DisplayElementType.
     * 
     * @return text
     */
    public com.siemens.lanbeto.ws.ocit.DisplayTextType getText() {
        return text;
    }


    /**
     * Sets the text value for this DisplayElementType.
     * 
     * @param text
     */
    public void setText(com.siemens.lanbeto.ws.ocit.DisplayTextType text) {
        this.text = text;
    }


    /**
     * Gets the symbol value for this DisplayElementType.
     * 
     * @return symbol
     */
    public java.lang.String getSymbol() {
        return symbol;
    }


    /**
     * Sets the symbol value for this DisplayElementType.
     * 
     * @param symbol
     */
    public void setSymbol(java.lang.String symbol) {
        this.symbol = symbol;
    }

    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{"); //$NON-NLS-1$
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" elementNo="); //$NON-NLS-1$
        sb.append(elementNo);
        sb.append(" text="); //$NON-NLS-1$
        sb.append(text);
        sb.append(" symbol="); //$NON-NLS-1$
        sb.append(symbol);
        sb.append("}"); //$NON-NLS-1$
        return sb.toString();
    }

    private java.lang.Object __equalsCalc = null;

    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof DisplayElementType)) {
			return false;
		}
        DisplayElementType other = (DisplayElementType) obj;
        if (obj == null) {
			return false;
		}
        if (this == obj) {
			return true;
		}
        // A nested call on this instance during a comparison answers by identity with the pending
        // argument.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // elementNo is checked first, so elements with different numbers are rejected before the
        // equals of text runs.
        _equals =
            this.elementNo == other.getElementNo() &&
            ((this.text == null && other.getText() == null) || 
             (this.text != null &&
              this.text.equals(other.getText()))) &&
            ((this.symbol == null && other.getSymbol() == null) || 
             (this.symbol != null &&
              this.symbol.equals(other.getSymbol())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        // A re-entrant call contributes 0 instead of recursing.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts at 1 and adds each value's hash. For example, elementNo 5 with text and symbol
        // null hashes to 1 + 5 = 6; symbol "A" adds 65, giving 71.
        int _hashCode = 1;
        _hashCode += getElementNo();
        if (getText() != null) {
            _hashCode += getText().hashCode();
        }
        if (getSymbol() != null) {
            _hashCode += getSymbol().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

}
