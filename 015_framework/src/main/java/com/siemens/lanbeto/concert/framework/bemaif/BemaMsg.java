package com.siemens.lanbeto.concert.framework.bemaif;

/**
 * This class is used to provide informations for a BemaImp.
 */
public class BemaMsg
{
    /**
     * -1 marks a textId that was never set. The string fields stay null until set, and the logging
     * BemaImpl leaves null fields out of its line.
     */
    private long   textId        = -1;
    /**
     * No setter checks its argument, so each of these may also be set back to null.
     */
    private String userId        = null;
    private String objectId      = null;
    private String objectIdDesc  = null;
    private String parameter     = null;

    /**
     * set an unique textId.
     */
    public void
    setTextId(long textId)
    {
        this.textId = textId;
    }

    public long
    getTextId()
    {
        return this.textId;
    }

    /**
     * set a userId. This is optional.
     */
    public void
    setUserId(String userId)
    {
        this.userId = userId;
    }

    public String
    getUserId()
    {
        return userId;
    }

    /**
     * set an ObjectId.
     */
    public void
    setObjectId(String objectId)
    {
        this.objectId = objectId;
    }

    public String
    getObjectId()
    {
        return this.objectId;
    }

    /**
     * set an ObjectIdDesc. The objectIdDesc is a name or something similar.
     */
    public void
    setObjectIdDesc(String objectIdDesc)
    {
        this.objectIdDesc = objectIdDesc;
    }

    public String
    getObjectIdDesc()
    {
        return this.objectIdDesc;
    }

    /**
     * set Parameter. This is an optional additional information.
     */
    public void
    setParameter(String parameter)
    {
        this.parameter = parameter;
    }

    public String
    getParameter()
    {
        return this.parameter;
    }
}
