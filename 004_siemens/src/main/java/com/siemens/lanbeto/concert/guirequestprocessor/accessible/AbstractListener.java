package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

/**
 * Abstract Implementation for changing, creating and removing listener
 */
public abstract class AbstractListener implements ListenerIF 
{

}
