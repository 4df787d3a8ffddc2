/*
 * Event announcing a command's status change, carrying old and new CommandExecStatus values beside
 * the inherited ids. The constructors leave both statuses null; setStatuses or the single setters
 * fill them in afterwards.
 */
package com.siemens.lanbeto.csc.module.commandif.events;

import com.siemens.lanbeto.csc.module.commandif.CommandExecStatus;

public class CommandStatusChangeEvent extends CommandEvent {
    private static final long serialVersionUID = 1L;
    
    protected CommandExecStatus m_oNewStatus = null;
    protected CommandExecStatus m_oOldStatus = null;
    
    /**
     * Takes the old status first and the new one second, the reverse of the order of the
     * assignments below.
     */
    public void setStatuses(CommandExecStatus oOldStatus, CommandExecStatus oNewStatus) {
        m_oNewStatus = oNewStatus;
        m_oOldStatus = oOldStatus;
    }
    
    public CommandStatusChangeEvent(String strObjectId) {
        super(strObjectId);
    }
    public CommandStatusChangeEvent(String strObjectId, String strSourceOfEvent) {
        super(strObjectId, strSourceOfEvent);
    }
    
    /**
     * Statuses not yet set print as "null", for example "..., OldStatus: null, NewStatus: Active".
     */
    public String toString() {
        StringBuffer strMsg = new StringBuffer();
        strMsg.append("CommandStatusChange: ");
        strMsg.append(super.toString());
        strMsg.append(", OldStatus: ");
        strMsg.append(m_oOldStatus);
        strMsg.append(", NewStatus: ");
        strMsg.append(m_oNewStatus);
        return strMsg.toString();
    }
    
    public CommandExecStatus getNewStatus() {return m_oNewStatus;}
    public CommandExecStatus getOldStatus() {return m_oOldStatus;}
    public void setNewStatus(CommandExecStatus oNewStatus) {m_oNewStatus = oNewStatus;}
    public void setOldStatus(CommandExecStatus oOldStatus) {m_oOldStatus = oOldStatus;}
}
