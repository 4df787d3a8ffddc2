package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxDialogIF;
import com.siemens.lanbeto.concert.framework.guiutil.messagebox.MessageBoxIF;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;

import java.awt.Container;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface for the central class responsible for all global activities.
 */
public interface ViewIF {
    /**
     * Returns the view ID, a globally unique instance identifier.
     * @return view ID
     */
    public String getId();

    /**
     * Create dialog in an internal frame.
     * 
     * @param parent Parent dialog (null if no parent dialog).
     * @param context Dialog context.
     * @param params Dialog parameters.
     * @param noResize Keep original size if true.
     * @return Operation dialog for the frame.
     */
    public OperationDialogIF createFrame(final Object parent, final DialogContext context, 
                                         final Params params, final boolean noResize);

    /**
     * Create dialog in a window.
     * 
     * @param parent Parent dialog (null if no parent dialog).
     * @param context Dialog context.
     * @param params Dialog parameters.
     * @param noResize Keep original size if true.
     * @return Operation dialog for the frame.
     */
    public OperationDialogIF createDialog(final Object parent, final DialogContext context, 
                                          final Params params, final boolean noResize);

    /**
     * Create dialog embedded in a parent dialog.
     * 
     * @param parent Parent dialog.
     * @param embedContainer Container in parent to put the dialog in.
     * @param context Dialog context.
     * @param params Dialog parameters.
     * @return Operation dialog for the frame or null if create failed.
     */
    public OperationDialogIF createEmbeddedDialog(final Object parent, final Container embedContainer, 
                                                  final DialogContext context, final Params params);

    /**
     * Create a preview component.
     * 
     * @return Preview dialog.
     */
    public PreviewDialogIF createPreview();

    /**
     * Show messagebox.
     * 
     * @param parent Parent dialog (null if no parent dialog).
     * @param context Context text.
     * @param messageBox The messagebox to show. 
     * @return Messagebox dialog.
     */
    public MessageBoxDialogIF showMessageBox(final Object parent, final String context, final MessageBoxIF messageBox);

    /**
     * Shows communication error.
     */
    public void showCommunicationError(Object parent, String dialogId, CommunicationException exception);

    /**
     * Add dialog to dialog map.
     * 
     * @param dialog Operation dialog to add.
     * @param idNumber ID number.
     */
    public void addDialog(OperationDialogIF dialog, String idNumber);
    
    /**
     * Remove dialog from dialog map.
     * 
     * @param dialog Operation dialog to remove (must already have been added).
     */
    public void removeDialog(OperationDialogIF dialog);
    
    /** Event signalising that a dialog has changed its title. */
    public void onTitleChanged(final OperationDialogIF dialog, final String title);
    
    /**
     * Tries to bring an existing dialog to the front. The dialog matches if sequence ID and all dialog parameters match.
     * @param sequenceId The sequence id to check. All other dialog parameters must match too.
     * @param params Dialog parameters before refresh.
     * @param titleVisible Indicates if the title of the dialog shall be visible in case of an existing dialog match.
     * @return The operation dialog found or null if no such dialog shall be used.
     */
    public OperationDialogIF showExistingDialog(String sequenceId, Params params, AtomicBoolean titleVisible);

    /**
     * Tries to bring an existing dialog to the front. The dialog matches if sequence ID and all dialog parameters match.
     * @param dialog The dialog to compare with existing dialogs.
     * @return True if an existing dialog has been found, false otherwise.
     */
    public boolean showExistingDialog(OperationDialogIF dialog);

    /**
     * Tries to recognise if an existing dialog is still visible.
     * @param dialog The dialog to check if it is still visible.
     * @return True if an existing dialog is visible, false otherwise.
     */
    public boolean isVisible(OperationDialogIF dialog);
}
