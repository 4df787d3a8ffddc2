package com.siemens.lanbeto.concert.tsc.common;

import com.siemens.lanbeto.concert.tsc.gui.OperationDialogIF;

/**
 * Helper class for dialog title creation.
 * 
 */
public final class DialogTitle {
    /**
     * Prevent utility class to be instantiated.
     */
    private DialogTitle() {
    }

    /**
     * Creates the dialog title longer version.
     * 
     * 
     * @param operationDialog
     *            The operation dialog with the full dialog context to use.
     * @param title
     *            The base title of the dialog.
     * @param mainProjectName
     *            The main project name to use.
     * @return The dialog title.
     */
    public static String getDialogTitleLong(OperationDialogIF operationDialog, String title,
        String mainProjectName) {
        StringBuilder buffer = new StringBuilder();
        // is this a modal dialog
        boolean modal = operationDialog.getDialog() != null && operationDialog.getDialog().isModalDialog();
        // combination depending on the mode
        // (object name + title or title)
        String operationObjectName = operationDialog.getDialogContext().getOperationObjectName();
        // Example: a non-modal dialog with object name "K12" and title "Signal plan" gives "K12
        // (Signal plan)". An empty or null name falls back to the title alone.
        if (!modal && operationObjectName != null && operationObjectName.length() > 0) {
            // object name of the edited dialog + title
            buffer.append(operationObjectName);
            buffer.append(" (");
            buffer.append(title);
            buffer.append(")");
        } else {
            // title
            buffer.append(title);
        }
        String dialogProjectName = operationDialog.getDialogContext().getDefaultDataSourceId();
        if (dialogProjectName != null && dialogProjectName.length() != 0) {
            // additional project info if it differs from the main project
            if (mainProjectName == null || !mainProjectName.equals(dialogProjectName)) {
                buffer.append(" - ");
                buffer.append(dialogProjectName);
            }
        }

        return buffer.toString();
    }

    /**
     * Creates the dialog title short version.
     * 
     * 
     * @param operationDialog
     *            The operation dialog with the full dialog context to use.
     * @param title
     *            The base title of the dialog.
     * @return The dialog title.
     */
    public static String getDialogTitleShort(OperationDialogIF operationDialog, String title) {
        // combination depending on the mode
        // (object name or title)
        String operationObjectName = operationDialog.getDialogContext().getOperationObjectName();
        // Unlike the long title, modality is not checked here; any non-empty object name replaces
        // the title.
        if (operationObjectName != null && operationObjectName.length() > 0) {
            // object name
            return operationObjectName;
        } else {
            // title
            return title;
        }
    }
}
