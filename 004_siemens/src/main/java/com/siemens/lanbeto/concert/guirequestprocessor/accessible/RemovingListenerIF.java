/*
 * Callback told the class and name of a removed object.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

public interface RemovingListenerIF 
{
   public void removed(String className, String name);
}
