package com.siemens.lanbeto.deltabuffer.view;

import javax.swing.JPopupMenu;

/**
 * Encapsulates the delta buffer popup menu.
 *
 */
public class DeltaBufferPopupMenu extends JPopupMenu {

}
