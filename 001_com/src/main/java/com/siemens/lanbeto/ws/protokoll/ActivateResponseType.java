/*
 * Response object that adds an activate bad list to the fields inherited from HeaderResponse. Its
 * text form, equality and hash all include the inherited header state. equals and hashCode are
 * synchronized and use per-instance flags, so a call that re-enters itself through cyclic
 * references ends instead of recursing.
 */
package com.siemens.lanbeto.ws.protokoll;

public class ActivateResponseType  extends com.siemens.lanbeto.ws.protokoll.HeaderResponse  implements java.io.Serializable {
    private ActivateResponseTypeActivateBadList activateBadList;

    public ActivateResponseType() {
    }

    /**
     * Produces text of the form {<header text> activateBadList=<list>}. The superclass check
     * always passes here because the direct superclass is HeaderResponse, so the inherited text is
     * included. A null list appears as the word null.
     */
    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
    	if (sc != null && sc != Object.class) {
    		sb.append(super.toString());
    	}
        sb.append(" activateBadList=");
        sb.append(this.activateBadList);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the activateBadList value for this ActivateResponseType.
     * 
     * @return activateBadList
     */
    public ActivateResponseTypeActivateBadList getActivateBadList() {
        return activateBadList;
    }


    /**
     * Sets the activateBadList value for this ActivateResponseType.
     * 
     * @param activateBadList
     */
    public void setActivateBadList(ActivateResponseTypeActivateBadList activateBadList) {
        this.activateBadList = activateBadList;
    }

    /**
     * Holds the object being compared while equals runs. If equals is re-entered on this instance
     * during that time, it answers by identity with that object instead of recursing again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof ActivateResponseType)) return false;
        ActivateResponseType other = (ActivateResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.activateBadList==null && other.getActivateBadList()==null) || 
             (this.activateBadList!=null &&
              this.activateBadList.equals(other.getActivateBadList())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Set while hashCode runs, so a re-entrant call returns 0. The result is the header hash plus
     * the list hash; a null list adds nothing, and the sum wraps on int overflow.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getActivateBadList() != null) {
            _hashCode += getActivateBadList().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4001L;
}
