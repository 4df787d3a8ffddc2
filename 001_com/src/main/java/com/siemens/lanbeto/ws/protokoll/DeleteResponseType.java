/*
 * Response object that adds a delete bad list to the HeaderResponse fields. Its text form,
 * equality and hash all cover the inherited header state as well. equals and hashCode are
 * synchronized, and flags on each instance stop them from recursing when they are re-entered.
 */
package com.siemens.lanbeto.ws.protokoll;

public class DeleteResponseType  extends com.siemens.lanbeto.ws.protokoll.HeaderResponse  implements java.io.Serializable {
    private DeleteResponseTypeDeleteBadList deleteBadList;

    public DeleteResponseType() {
    }

    /**
     * Returns {<header text> deleteBadList=<list>}. Because the direct superclass is
     * HeaderResponse, the superclass branch is always taken. A null list is written as null.
     */
    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
    	if (sc != null && sc != Object.class) {
    		sb.append(super.toString());
    	}
        sb.append(" deleteBadList=");
        sb.append(this.deleteBadList);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the deleteBadList value for this DeleteResponseType.
     * 
     * @return deleteBadList
     */
    public DeleteResponseTypeDeleteBadList getDeleteBadList() {
        return deleteBadList;
    }


    /**
     * Sets the deleteBadList value for this DeleteResponseType.
     * 
     * @param deleteBadList
     */
    public void setDeleteBadList(DeleteResponseTypeDeleteBadList deleteBadList) {
        this.deleteBadList = deleteBadList;
    }

    /**
     * Set to the compared object for the duration of equals. A nested equals on the same instance
     * then returns an identity comparison instead of walking the fields again.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof DeleteResponseType)) return false;
        DeleteResponseType other = (DeleteResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.deleteBadList==null && other.getDeleteBadList()==null) || 
             (this.deleteBadList!=null &&
              this.deleteBadList.equals(other.getDeleteBadList())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A re-entrant call gets 0. The normal result is the header hash plus the list hash when the
     * list is non-null, with wrap-around on overflow.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getDeleteBadList() != null) {
            _hashCode += getDeleteBadList().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4001L;
}
