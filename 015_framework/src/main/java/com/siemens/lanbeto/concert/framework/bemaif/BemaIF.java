package com.siemens.lanbeto.concert.framework.bemaif;

/**
 * This interface must be implemented by BemaImp.
 */
public interface BemaIF
{
    /** 
     * write a message to Bema.
     */ 
    public void
    writeToBema(BemaMsg bemaMsg);
}
