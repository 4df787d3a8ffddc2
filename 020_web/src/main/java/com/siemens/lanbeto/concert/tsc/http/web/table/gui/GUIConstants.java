package com.siemens.lanbeto.concert.tsc.http.web.table.gui;

/**
 * Constants, which are used for defining identifications for GUI elements belongs
 * to TSC-Configuration_Utility GUI, which belongs to TSW table control driver.
 */
public final class GUIConstants {

    /** Name of root menu for new variable. */
	public static final String GUI_MENU_TSCWEB = "TSCWeb";
    /** Name of the menu item, which should appear in the variable table tree. */
	public static final String GUI_MENU_ITEM_NAME = "Table Cache";
    /** ID for table cache TSCD. */
	public static final String TOCA_ID = "TSCWebTableCache";

    /** Name of the file with GUI extension description. */
	public static final String TSCD_FILE_NAME = TOCA_ID + ".tscd.xml";

    /** File name for NLS keys. */
    public static final String NLS_FILE_NAME = "tscwebtable_controldriver";
    /** Folder name for NLS keys. */
    public static final String NLS_FOLDER_NAME = "tscwebtable_controldriver";




    /**
     * Hiding default constructor.
     */
    private GUIConstants() {
    // empty implementation
    }
}
