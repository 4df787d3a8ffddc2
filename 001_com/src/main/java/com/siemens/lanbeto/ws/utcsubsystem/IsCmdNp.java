package com.siemens.lanbeto.ws.utcsubsystem;

/**
 * Not Programmable command
 */
public class IsCmdNp  extends com.siemens.lanbeto.ws.utcsubsystem.CmdBase  implements java.io.Serializable {
    /**
     * Each Boolean flag has three states: null for not set, TRUE and FALSE. The equals method
     * treats null as different from FALSE.
     */
    private java.lang.Boolean update; /* update should be executed */
    private java.lang.Boolean removeAutoFaultLock; /* remove autonomous fault lock */
    private java.lang.Boolean offline; /* taking the controller offline */
    private java.lang.Boolean inhibitMsg; /* suppressing message transmission */
    private java.lang.Boolean saveAccidentMemory; /* command to save the controller's accident memory */
    private com.siemens.lanbeto.ws.utcsubsystem.IsCmdNpReleasePriorityCmds releasePriorityCmds; /* release priority commands */
    private com.siemens.lanbeto.ws.utcsubsystem.IsCmdNpSetApBlock setApBlock; /* command for blocking/ deblocking, starting/ stopping an Application Platform */

    public IsCmdNp() {
    }

    /**
     * Fields appear in declaration order after the superclass text. Unset fields print as "null",
     * e.g. " update=null".
     */
    @Override
	public java.lang.String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");
        Class sc = getClass().getSuperclass();
        if (sc != null && sc != java.lang.Object.class)
            sb.append(super.toString());
        sb.append(" update=").append(update);
        sb.append(" removeAutoFaultLock=").append(removeAutoFaultLock);
        sb.append(" offline=").append(offline);
        sb.append(" inhibitMsg=").append(inhibitMsg);
        sb.append(" saveAccidentMemory=").append(saveAccidentMemory);
        sb.append(" releasePriorityCmds=").append(releasePriorityCmds);
        sb.append(" setApBlock=").append(setApBlock);
        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the update value for this IsCmdNp.
     * 
     * @return update   * update should be executed
     */
    public java.lang.Boolean getUpdate() {
        return update;
    }


    /**
     * Sets the update value for this IsCmdNp.
     * 
     * @param update   * update should be executed
     */
    public void setUpdate(java.lang.Boolean update) {
        this.update = update;
    }


    /**
     * Gets the removeAutoFaultLock value for this IsCmdNp.
     * 
     * @return removeAutoFaultLock   * remove autonomous fault lock
     */
    public java.lang.Boolean getRemoveAutoFaultLock() {
        return removeAutoFaultLock;
    }


    /**
     * Sets the removeAutoFaultLock value for this IsCmdNp.
     * 
     * @param removeAutoFaultLock   * remove autonomous fault lock
     */
    public void setRemoveAutoFaultLock(java.lang.Boolean removeAutoFaultLock) {
        this.removeAutoFaultLock = removeAutoFaultLock;
    }


    /**
     * Gets the offline value for this IsCmdNp.
     * 
     * @return offline   * taking the controller offline
     */
    public java.lang.Boolean getOffline() {
        return offline;
    }


    /**
     * Sets the offline value for this IsCmdNp.
     * 
     * @param offline   * taking the controller offline
     */
    public void setOffline(java.lang.Boolean offline) {
        this.offline = offline;
    }


    /**
     * Gets the inhibitMsg value for this IsCmdNp.
     * 
     * @return inhibitMsg   * suppressing message transmission
     */
    public java.lang.Boolean getInhibitMsg() {
        return inhibitMsg;
    }


    /**
     * Sets the inhibitMsg value for this IsCmdNp.
     * 
     * @param inhibitMsg   * suppressing message transmission
     */
    public void setInhibitMsg(java.lang.Boolean inhibitMsg) {
        this.inhibitMsg = inhibitMsg;
    }


    /**
     * Gets the saveAccidentMemory value for this IsCmdNp.
     * 
     * @return saveAccidentMemory   * command to save the controller's
     * accident memory
     */
    public java.lang.Boolean getSaveAccidentMemory() {
        return saveAccidentMemory;
    }


    /**
     * Sets the saveAccidentMemory value for this IsCmdNp.
     * 
     * @param saveAccidentMemory   * command to save the controller's
     * accident memory
     */
    public void setSaveAccidentMemory(java.lang.Boolean saveAccidentMemory) {
        this.saveAccidentMemory = saveAccidentMemory;
    }


    /**
     * Gets the releasePriorityCmds value for this IsCmdNp.
     * 
     * @return releasePriorityCmds   * release priority commands
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IsCmdNpReleasePriorityCmds getReleasePriorityCmds() {
        return releasePriorityCmds;
    }


    /**
     * Sets the releasePriorityCmds value for this IsCmdNp.
     * 
     * @param releasePriorityCmds   * release priority commands
     */
    public void setReleasePriorityCmds(com.siemens.lanbeto.ws.utcsubsystem.IsCmdNpReleasePriorityCmds releasePriorityCmds) {
        this.releasePriorityCmds = releasePriorityCmds;
    }


    /**
     * Gets the setApBlock value for this IsCmdNp.
     * 
     * @return setApBlock   * command for blocking/ deblocking, starting/
     * stopping an Application Platform
     */
    public com.siemens.lanbeto.ws.utcsubsystem.IsCmdNpSetApBlock getSetApBlock() {
        return setApBlock;
    }


    /**
     * Sets the setApBlock value for this IsCmdNp.
     * 
     * @param setApBlock   * command for blocking/ deblocking, starting/
     * stopping an Application Platform
     */
    public void setSetApBlock(com.siemens.lanbeto.ws.utcsubsystem.IsCmdNpSetApBlock setApBlock) {
        this.setApBlock = setApBlock;
    }

    /**
     * Holds the object being compared while equals runs, and null otherwise. It stops endless
     * recursion through cyclic references.
     */
    private java.lang.Object __equalsCalc = null;

    /**
     * Synchronized so that two threads comparing the same instance do not share the guard field at
     * the same time.
     */
    @Override
	public synchronized boolean equals(java.lang.Object obj) {
        if (!(obj instanceof IsCmdNp)) return false;
        IsCmdNp other = (IsCmdNp) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // A nested call on this instance while a comparison is in progress returns true only for
        // the object already being compared.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // The superclass check runs first, then the fields in declaration order. Evaluation stops
        // at the first mismatch, so later field getters are not called.
        _equals = super.equals(obj) && 
            ((this.update==null && other.getUpdate()==null) || 
             (this.update!=null &&
              this.update.equals(other.getUpdate()))) &&
            ((this.removeAutoFaultLock==null && other.getRemoveAutoFaultLock()==null) || 
             (this.removeAutoFaultLock!=null &&
              this.removeAutoFaultLock.equals(other.getRemoveAutoFaultLock()))) &&
            ((this.offline==null && other.getOffline()==null) || 
             (this.offline!=null &&
              this.offline.equals(other.getOffline()))) &&
            ((this.inhibitMsg==null && other.getInhibitMsg()==null) || 
             (this.inhibitMsg!=null &&
              this.inhibitMsg.equals(other.getInhibitMsg()))) &&
            ((this.saveAccidentMemory==null && other.getSaveAccidentMemory()==null) || 
             (this.saveAccidentMemory!=null &&
              this.saveAccidentMemory.equals(other.getSaveAccidentMemory()))) &&
            ((this.releasePriorityCmds==null && other.getReleasePriorityCmds()==null) || 
             (this.releasePriorityCmds!=null &&
              this.releasePriorityCmds.equals(other.getReleasePriorityCmds()))) &&
            ((this.setApBlock==null && other.getSetApBlock()==null) || 
             (this.setApBlock!=null &&
              this.setApBlock.equals(other.getSetApBlock())));
        // The guard must be cleared, or every later comparison would fall into the identity
        // shortcut above.
        __equalsCalc = null;
        return _equals;
    }

    /**
     * True only while hashCode is running on this instance.
     */
    private boolean __hashCodeCalc = false;

    @Override
	public synchronized int hashCode() {
        // A cycle that leads back here adds 0 instead of recursing without end.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // The result is the superclass hash plus the hash of each non-null field, and a null field
        // adds nothing. For example, update TRUE adds 1231 and offline FALSE adds 1237, 2468 in
        // all. Plain addition makes the sum independent of which field holds which value, so
        // swapping update and offline keeps the hash while equals still tells them apart. Overflow
        // wraps as int arithmetic.
        int _hashCode = super.hashCode();
        if (getUpdate() != null) {
            _hashCode += getUpdate().hashCode();
        }
        if (getRemoveAutoFaultLock() != null) {
            _hashCode += getRemoveAutoFaultLock().hashCode();
        }
        if (getOffline() != null) {
            _hashCode += getOffline().hashCode();
        }
        if (getInhibitMsg() != null) {
            _hashCode += getInhibitMsg().hashCode();
        }
        if (getSaveAccidentMemory() != null) {
            _hashCode += getSaveAccidentMemory().hashCode();
        }
        if (getReleasePriorityCmds() != null) {
            _hashCode += getReleasePriorityCmds().hashCode();
        }
        if (getSetApBlock() != null) {
            _hashCode += getSetApBlock().hashCode();
        }
        // Cleared so that the next call computes the hash again instead of returning 0.
        __hashCodeCalc = false;
        return _hashCode;
    }

    private static final long serialVersionUID = 4009;
}
