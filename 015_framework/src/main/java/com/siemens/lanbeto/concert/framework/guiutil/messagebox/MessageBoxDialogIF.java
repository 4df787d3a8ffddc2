package com.siemens.lanbeto.concert.framework.guiutil.messagebox;

/**
 * A Dialog that shows a MessageBoxIF.
 */
public interface MessageBoxDialogIF {

    /**
     * Close this dialog.
     */
    abstract void closeDialog();

}
