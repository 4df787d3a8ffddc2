/*
 * Contract for each access type named in the configuration: the app starter calls initilize after
 * creating it and deinitilize on shutdown; in between, named objects are listed, loaded, saved and
 * removed, and listeners subscribe to changes, creations and removals.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible;

import java.util.Set;

/** 
 This interface type provides all methodes to load, save and register for changes
 
 */
public interface AccessibleIF
{  
   public void initilize();
   public void deinitilize();
   
   public Set<String> getAll();
   
   public boolean load(String name);
   public boolean saveAsEx(String name);   
   public String saveAsNew();
   
   public boolean remove(String name);
   
   public boolean adviseOnChange(String name, ChangingListenerIF listener);
   public void unadviseOnChange(ChangingListenerIF listener);
   
   public void adviseOnCreate(CreatingListenerIF listener);
   public void unadviseOnCreate(CreatingListenerIF listener);
   
   public void adviseOnRemove(RemovingListenerIF listener);
   public void unadviseOnRemove(RemovingListenerIF listener);  
}
