/*
 * A DaoListener that can also store and return one opaque object.
 */
package com.siemens.lanbeto.csc.dal;

public interface DaoListenerMan extends DaoListener
{
   public void setPluginInfo(Object obj);
   public Object getPluginInfo();
}
