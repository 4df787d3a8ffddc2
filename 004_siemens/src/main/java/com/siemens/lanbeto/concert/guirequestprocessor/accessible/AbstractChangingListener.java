package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

/**
 * Abstract Implementation for change listener
 */
public abstract class AbstractChangingListener implements ChangingListenerIF 
{

}
