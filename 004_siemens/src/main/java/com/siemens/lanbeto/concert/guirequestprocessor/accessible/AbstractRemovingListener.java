package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

/**
 * Abstract Implementation for Removing listener
 */
public abstract class AbstractRemovingListener implements RemovingListenerIF 
{
   
}
