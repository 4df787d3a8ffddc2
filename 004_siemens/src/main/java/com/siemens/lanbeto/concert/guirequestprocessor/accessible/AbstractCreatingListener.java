package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

/**
 * Abstract Implementation for creating listener
 */
public abstract class AbstractCreatingListener implements CreatingListenerIF 
{

}
