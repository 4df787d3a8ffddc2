/*
 * Callback told the class and name of a newly created object.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

public interface CreatingListenerIF 
{
   public void created(String className, String name);   
}
