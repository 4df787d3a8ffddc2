/*
 * Response object that adds a content info list to the HeaderResponse fields. Its text form, value
 * equality and hash include the inherited header state. equals and hashCode are synchronized, with
 * per-instance flags that end re-entrant calls instead of letting them recurse.
 */
package com.siemens.lanbeto.ws.protokoll;

public class GetContentInfoResponseType  extends com.siemens.lanbeto.ws.protokoll.HeaderResponse  implements java.io.Serializable {
    private GetContentInfoResponseTypeContentInfoList contentInfoList;

    public GetContentInfoResponseType() {
    }

    /**
     * Text is {<header text> contentInfoList=<list>}. The superclass is HeaderResponse, so the
     * inherited text is always included. A missing list shows as null.
     */
    @Override
	public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
    	if (sc != null && sc != Object.class) {
    		sb.append(super.toString());
    	}
        sb.append(" contentInfoList=");
        sb.append(this.contentInfoList);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the contentInfoList value for this GetContentInfoResponseType.
     * 
     * @return contentInfoList
     */
    public GetContentInfoResponseTypeContentInfoList getContentInfoList() {
        return contentInfoList;
    }


    /**
     * Sets the contentInfoList value for this GetContentInfoResponseType.
     * 
     * @param contentInfoList
     */
    public void setContentInfoList(GetContentInfoResponseTypeContentInfoList contentInfoList) {
        this.contentInfoList = contentInfoList;
    }

    /**
     * References the object currently under comparison. A nested equals on this instance answers
     * only by identity with it, which stops cyclic comparisons.
     */
    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetContentInfoResponseType)) return false;
        GetContentInfoResponseType other = (GetContentInfoResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.contentInfoList==null && other.getContentInfoList()==null) || 
             (this.contentInfoList!=null &&
              this.contentInfoList.equals(other.getContentInfoList())));
        __equalsCalc = null;
        return _equals;
    }

    /**
     * A nested call returns 0. Otherwise the result is the inherited hash, plus the list hash when
     * the list is set, with int wrap-around.
     */
    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        int _hashCode = super.hashCode();
        if (getContentInfoList() != null) {
            _hashCode += getContentInfoList().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 4001L;
}
