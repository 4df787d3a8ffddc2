/*
 * Base event for command notifications. The command's object id is the EventObject source, an
 * optional source id names who raised the event, and the object type is "task.command" unless a
 * subclass changes it.
 */
package com.siemens.lanbeto.csc.module.commandif.events;

import java.util.EventObject;

public class CommandEvent extends EventObject {
    private static final long serialVersionUID = 1L;
    
    protected String m_strObjectId = null;
    protected String m_strSourceID = null;
    protected String m_strObjectType = "task.command";

    /**
     * EventObject rejects a null source, so a null object id throws IllegalArgumentException here.
     */
    public CommandEvent(String strObjectId) {
        super(strObjectId);
        m_strObjectId = strObjectId;
    }
    
    public CommandEvent(String strObjectId, String strSourceOfEvent) {
        super(strObjectId);
        m_strObjectId = strObjectId;
        m_strSourceID = strSourceOfEvent;
    }
    
    public String getObjectId() {return m_strObjectId;}
    public String getObjectType() {return  m_strObjectType;}
    public void setSourceOfEvent(String strSourceID) {m_strSourceID = strSourceID;}
    public String getSourceOfEvent(){return m_strSourceID;}
    
    /**
     * An unset source id prints as "Unknown".
     */
    public String toString() {
        return "SourceOfEvent:" + ((m_strSourceID==null)?"Unknown":m_strSourceID)
            + ", ObjectType:" + m_strObjectType
            + ", ObjectId:" + m_strObjectId;
    }
}
