package com.siemens.lanbeto.ws;

/** Interface to create Menu Items */
public interface WSMenuGuiItemIf {
	   /** Called when the Menu Item is selected, with the active subsystem */
	   public abstract void select(String subsystem);
}
