/*
 * Response bean that adds a content info list to the inherited response header. equals and
 * hashCode first defer to the header's own implementations and then fold in the list. toString
 * nests the header's text inside its own braces, so the output depends on how HeaderResponse
 * renders itself.
 */
package com.siemens.lanbeto.ws.ocit;

/**
 * Rückgabe der Elemente in einem Bereich der Datenbankzugriff   
 */
public class GetContentInfoResponseType  extends com.siemens.lanbeto.ws.ocit.HeaderResponse  implements java.io.Serializable {
    private com.siemens.lanbeto.ws.ocit.ContentInfoList contentInfoList;

    public GetContentInfoResponseType() {
    }


    /**
     * Gets the contentInfoList value for this GetContentInfoResponseType.
     * 
     * @return contentInfoList
     */
    public com.siemens.lanbeto.ws.ocit.ContentInfoList getContentInfoList() {
        return contentInfoList;
    }


    /**
     * Sets the contentInfoList value for this GetContentInfoResponseType.
     * 
     * @param contentInfoList
     */
    public void setContentInfoList(com.siemens.lanbeto.ws.ocit.ContentInfoList contentInfoList) {
        this.contentInfoList = contentInfoList;
    }

    private Object __equalsCalc = null;
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GetContentInfoResponseType)) return false;
        GetContentInfoResponseType other = (GetContentInfoResponseType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // The nested-call guard returns true only for the object already being compared, which
        // stops cycles.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // super.equals runs first and short-circuits, so a header mismatch skips the list
        // comparison.
        _equals = super.equals(obj) && 
            ((this.contentInfoList==null && other.getContentInfoList()==null) || 
             (this.contentInfoList!=null &&
              this.contentInfoList.equals(other.getContentInfoList())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Starts from the header's hash instead of 1 and adds the list's hash when the list is
        // present.
        int _hashCode = super.hashCode();
        if (getContentInfoList() != null) {
            _hashCode += getContentInfoList().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

	private static final long serialVersionUID = 42L;

	public java.lang.String toString() {
		
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		
		Class sc = this.getClass().getSuperclass();
		
		if ((sc != null) && (sc != Object.class)){
			// The superclass is HeaderResponse rather than Object, so the header text is always
			// inserted, giving the form "{<header text> contentInfoList=...}".
			sb.append(super.toString());
		}
		sb.append(" contentInfoList=");
		sb.append(this.contentInfoList);
		
		sb.append("}");
		
		return sb.toString();
	}
}
