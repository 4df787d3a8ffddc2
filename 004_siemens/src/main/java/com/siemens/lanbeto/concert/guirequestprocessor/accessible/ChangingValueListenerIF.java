package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

/**
 * This interface can used to get the changed accessible object as parameter.<BR>
 * This is very efficient, because no other object must be load.<BR>
 * Note: After this call be the accessible object are thread safe and cannot changed 
 * any more. This mean that all changes from this object became ignore.
 */
public interface ChangingValueListenerIF extends ChangingListenerIF
{ 
   /**
    * Be called, when the model is changed. The accessible object can 
    * not be used to change data. <BR>
    * Note that the accessible object will not be changed anymore, therefore if 
    * some changes are done to the accessible object they will be ignored. 
    * 
    * @param className class name that can be used to cast the accessible object to a more specialized access type 
    * @param name of object that changed
    * @param accessible the accessible object that has been changed, not thread safe if used outside listener
    */
   public void changed(String className, String name, AccessibleIF accessible);
}
