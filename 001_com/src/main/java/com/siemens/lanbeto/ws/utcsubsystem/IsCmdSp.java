/*
 * Represents a signal program command: SpCmd's state plus a text field, signlPlanChangeMethod,
 * that names how to switch to the program. toString, equals and hashCode each start from the
 * superclass result and then add this field. Two commands are equal only when the parent treats
 * them as equal and both texts match or are both null.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Signal program
 */
public class IsCmdSp  extends com.siemens.lanbeto.ws.utcsubsystem.SpCmd  implements java.io.Serializable {
    private java.lang.String signlPlanChangeMethod; /* method for switching to the signal program */

    public IsCmdSp() {
    }

    @Override
	public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        // The check looks at the runtime class's parent; for instances of this class that parent
        // is SpCmd, so the parent's text comes before the field.
        if (sc != null && sc != java.lang.Object.class)
            sb.append(super.toString());
        sb.append(" signlPlanChangeMethod=").append(signlPlanChangeMethod);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the signlPlanChangeMethod value for this IsCmdSp.
     * 
     * @return signlPlanChangeMethod   * method for switching to the
     * signal program
     */
    public java.lang.String getSignlPlanChangeMethod() {
        return signlPlanChangeMethod;
    }


    /**
     * Sets the signlPlanChangeMethod value for this IsCmdSp.
     * 
     * @param signlPlanChangeMethod   * method for switching to the
     * signal program
     */
    public void setSignlPlanChangeMethod(java.lang.String signlPlanChangeMethod) {
        this.signlPlanChangeMethod = signlPlanChangeMethod;
    }

    private java.lang.Object __equalsCalc = null;

    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof IsCmdSp)) return false;
        IsCmdSp other = (IsCmdSp) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // If a comparison on this object is already in progress, the nested call answers by
        // reference identity, which stops endless recursion through object graphs that point back
        // here.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        _equals = super.equals(obj) && 
            ((this.signlPlanChangeMethod==null && other.getSignlPlanChangeMethod()==null) || 
             (this.signlPlanChangeMethod!=null &&
              this.signlPlanChangeMethod.equals(other.getSignlPlanChangeMethod())));
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The hash is the parent hash plus the text's hash; a null field adds nothing, matching
        // equals treating two nulls as equal.
        int _hashCode = super.hashCode();
        if (getSignlPlanChangeMethod() != null) {
            _hashCode += getSignlPlanChangeMethod().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 4009;
}
