package com.siemens.lanbeto.concert.framework.dialoghelp;

/**
 * Shows dialogs, help topics and a global help search.
 */
public interface DialogHelpIF {

    /**
     * Shows the given message in a dialog.
     */
    public void showDialog(String message);

    /**
     * Opens the topic topicRef of the help set helpSetName in the given language.
     */
    public void showHelp(String helpSetName,
                         String language,
                         String topicRef);

    public void globalSearch(String language);

}
