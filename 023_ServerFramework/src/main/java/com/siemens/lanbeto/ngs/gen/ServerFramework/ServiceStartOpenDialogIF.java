/*
 * Declares a single method for opening a dialog that returns a boolean result.
 */
package com.siemens.lanbeto.ngs.gen.ServerFramework;

public interface ServiceStartOpenDialogIF {
    boolean OpenDialog();
}
