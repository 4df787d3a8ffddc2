package com.siemens.lanbeto.csc.module;

/**
 * The <code>ModuleGUI</code> defines all methods needed for a CSC module GUI.
 */
public interface ModuleGUI {
	/** constant used to separate multiple helpset entries. */
	public static final String DELIMITER = "#"; //$NON-NLS-1$

	/**
	 * Gets component main component of module.
	 * 
	 * @param flags
	 *            flags for the component
	 * @param data
	 *            ModuleData to show
	 * 
	 * @return GuiComponent object
	 * @throws GuiComponentException
	 *             if the initialization fails
	 */
	GuiComponent getComponent(int flags, Object data) throws GuiComponentException;

	/**
	 * Get component.
	 * 
	 * @param data
	 *            ModuleData to show
	 * @return the GuiComponent
	 * @throws GuiComponentException
	 *             if the initialization fails
	 */
	GuiComponent getComponent(Object data) throws GuiComponentException;

	/**
	 * An application component is not used anymore.
	 * 
	 * @param helpset
	 *            helpset for the leaving component
	 */
	void releaseInstance(String helpset);

	/**
	 * Get a readable name for the GUI.
	 * 
	 * @return the name
	 */
	String getName();

	/**
	 * Gets the path to a icon to be used for the GUI. If more than one icon
	 * is supported then #ID must be appended, whereby ID is an arbitrary number in [0,1,...]
	 * @return String containing icon name
	 */
	String getIcon();

	/**
	 * Is module mandatory.
	 * 
	 * @return true=module must be available in CSC
	 */
	boolean getMandatory();

	/**
	 * If true single mode than the application will only create, select an
	 * existing or remove the instance, but can not reuse the instance for
	 * another object or activate the instance. How the remove operation here
	 * works is also up to the application and may be delayed until it is not
	 * used anymore (e.g. shutdown of the application) or be a hiding visible
	 * elements for this object (by setting context).
	 * 
	 * @return the singleMode
	 */
	boolean getSingleMode();

	/**
	 * Get the URL for the helpset the application has to use. A component may
	 * contain multiple helpsets. Which helpset is of interest for the GUI have
	 * to be figure out by the application (simple AND with allowed execution
	 * flags).
	 * 
	 * @return the list of helpset(s)
	 */
	String getHelpset();

	/**
	 * Is this the main application.
	 * 
	 * @return the isMainApp
	 */
	boolean isMainApp();

	/**
	 * Check, if Desktop View
	 * @return true, if desktop
	 */
	boolean desktopView();
	
}
