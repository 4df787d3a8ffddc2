/*
 * Message type passed to Bema.writeToBema: the constructor sets the text id and parameter through
 * the inherited setters, and this subclass adds an object type description that stays null until
 * set.
 */
package com.siemens.lanbeto.concert.framework.bema;

/**
 * A Bema message with its text id and parameter; the other fields come from the bemaif message.
 */
public class BemaMsg extends com.siemens.lanbeto.concert.framework.bemaif.BemaMsg
{
    private String objectTypeDesc = null;

    public BemaMsg(long textId, String parameter)
    {
        setTextId(textId);
        setParameter(parameter);
    }

    public void setObjectTypeDesc(String objectTypeDesc)
    {
        this.objectTypeDesc = objectTypeDesc;
    }

    public String getObjectTypeDesc()
    {
        return objectTypeDesc;
    }
}
