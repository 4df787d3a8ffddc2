/*
 * Response object that adds a deactivate bad list to the HeaderResponse fields. Its text form,
 * value equality and hash all fold in the inherited header state. equals and hashCode are
 * synchronized and guarded by per-instance flags, so re-entry through object cycles stops instead
 * of looping.
 */
package com.siemens.lanbeto.ws.protokoll;

public class DeactivateResponseType  extends com.siemens.lanbeto.ws.protokoll.HeaderResponse  implements java.io.Serializable {
    private DeactivateResponseTypeDeactivateBadList deactivateBadList;

    public DeactivateResponseType() {
    }

    /**
     * Yields {<header text> deactivateBadList=<list>}. The direct superclass is HeaderResponse, so
     * the check always passes and the header text is prepended. An unset list prints as null.
     */
    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
    	if (sc != null && sc != Object.class) {
    		sb.append(super.toString());
    	}
        sb.append(" deactivateBadList=");
        sb.append(this.deactivateBadList);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the deactivateBadList value for this DeactivateResponseType.
     * 
     * @return deactivateBadList
     */
    public DeactivateResponseTypeDeactivateBadList getDeactivateBadList() {
        return deactivateBadList;
    }


    /**
     * Sets the deactivateBadList value for this DeactivateResponseType.
     * 
     * @param deactivateBadList
     */
    public void setDeactivateBadList(DeactivateResponseTypeDeactivateBadList deactivateBadList) {
        this.deactivateBadList = deactivateBadList;
    }

    /**
     * Non-null only while a comparison is in progress. A re-entrant equals on this object then
     * returns whether the argument is that same object, rather than comparing fields again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DeactivateResponseType)) return false;
        DeactivateResponseType other = (DeactivateResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.deactivateBadList==null && other.getDeactivateBadList()==null) || 
             (this.deactivateBadList!=null &&
              this.deactivateBadList.equals(other.getDeactivateBadList())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * Guards against recursion: a nested call returns 0. The normal result adds the list's hash to
     * the header's hash, skipping a null list; overflow wraps silently.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getDeactivateBadList() != null) {
            _hashCode += getDeactivateBadList().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4001L;
}
