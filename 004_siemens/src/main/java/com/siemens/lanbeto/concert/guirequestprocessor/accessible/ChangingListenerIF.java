/*
 * Callback told which class and which named object changed.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

public interface ChangingListenerIF 
{
   public void changed(String className, String name);
}
