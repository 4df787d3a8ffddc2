/*
 * Event announcing that a command was modified; it adds no data to CommandEvent and only prefixes
 * its text with "CommandModification: ".
 */
package com.siemens.lanbeto.csc.module.commandif.events;

public class CommandModificationEvent extends CommandEvent {
    private static final long serialVersionUID = 1L;
    
    public CommandModificationEvent(String strObjectId) {
        super(strObjectId);
    }
    public CommandModificationEvent(String strObjectId, String strSourceOfEvent) {
        super(strObjectId, strSourceOfEvent);
    }
    
    /**
     * Example output: "CommandModification: SourceOfEvent:Unknown, ObjectType:task.command,
     * ObjectId:" followed by the id.
     */
    public String toString() {
        StringBuffer strMsg = new StringBuffer();
        strMsg.append("CommandModification: ");
        strMsg.append(super.toString());
        return strMsg.toString();
    }
}
