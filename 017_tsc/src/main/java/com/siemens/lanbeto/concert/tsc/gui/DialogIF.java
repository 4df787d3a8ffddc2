package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.tsc.gui.dialog.DialogPane;
import com.siemens.lanbeto.concert.tsc.gui.dialog.RootPanel;
import com.siemens.lanbeto.concert.tsc.gui.dialog.StatusRootPane;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;

/**
 * Interface for a dialog. 
 */
public interface DialogIF {
    
    /**
     * Returns the content pane.
     * @return content pane panel
     */
    public RootPanel getContentPanePanel();

    /**
     * Is this dialog modal?
     * @return TRUE for modal dialog (only for window)
     */
    public boolean isModalDialog();

    /**
     * Is this dialog a window instead of an internal frame?
     * @return TRUE for window
     */
    public boolean isWindow();

    /**
     * Returns the dialog window or null if not a window.
     */
    public Window getWindow();

    /**
     * Returns the root pane having the status bar.
     */
    public StatusRootPane getRootPane();

    /**
     * Returns the operation dialog of this dialog.
     */
    public OperationDialogIF getOperationDialog();

    /**
     * Returns the pane holding all dialog content.
     */
    public DialogPane getDialogPane();

    /**
     * Returns the component to print in hardcopy mode,
     * this may be a JPanel or JInternalFrame or anything else,
     * there may be only one such component (not several JPanels)
     * @return component to print in hardcopy mode
     */
    public Component getPrintComponent();

    /** 
     * Sets the title of internal frame or window.
     */
    public void setTitle(String title);
    
    /**
     * Returns the title of internal frame or window.
     */
    public String getTitle();

    /**
     * Creates SWING internal frame or window.
     */
    public void showDialog();

    /** Close dialog */
    public void closeDialog();

    /**
     * Sets new image icon. NULL for no icon. 
     */
    public void setImageIcon(SyncImageIcon imageIcon);

    /** Returns current image icon. */
    public SyncImageIcon getImageIcon();
    
    /**
     * Sets size of content area.
     */
    public void setContentPaneSize(Dimension contentPaneSize);
}
