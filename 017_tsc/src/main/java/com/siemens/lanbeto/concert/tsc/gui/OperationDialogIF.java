package com.siemens.lanbeto.concert.tsc.gui;

import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.gui.dialog.StatusRootPane;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.spellcheck.SpellCheckComponentIF;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Cookie;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogData;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.DialogLayout;

import java.awt.Component;
import java.awt.Window;
import java.util.Hashtable;

/**
 * Controller for a dialog. 
 */
public interface OperationDialogIF {
    /**
     * Create the dialog.
     * @param data Model data of the dialog.
     * @param layout Layout of the dialog.
     * @param groupMap Button group map.
     * @return TRUE if create was ok.
     */
    public boolean create(DialogData data, DialogLayout layout, Hashtable<String, ComponentImpl.IdButtonGroup> groupMap);

    /**
     * Refresh with default parameters.
     */
    public void startRefresh();

    /**
     * Refresh the dialog. 
     * @param params Dialog parameters
     */
    public void startRefresh(Params params);

    /**
     * Return the dialog parameters used for refresh or NULL if no refresh yet.
     */
    public Params getRefreshParams();

    /**
     * Refresh the dialog in SWING thread. 
     * 
     * @param dialogData Dialog data
     * @return TRUE if refresh was ok.
     */
    public boolean refresh(DialogData dialogData);

    /**
     * Advise view events.
     * @param viewEvent View event instance
     * @param extra Context object
     */
    public void advise(ViewEventIF viewEvent, Object extra);
    
    /**
     * Unadvise view events.
     */
    public void unadvise();

    /** Returns the parent dialog (if present) */
    public OperationDialogIF getParentDialog();

    /** Returns the dialog's parent (if present) */
    public Object getParent();

    /**
     * Is this dialog as a window?
     * @return True for window.
     */
    public boolean isWindow();

    /**
     * Returns the dialog window or null if not a window.
     */
    public Window getWindow();

    /** Set flag to show window but never resize */
    public void setNoResize(boolean noResize);
    /** @return TRUE if window is shown but never resized */
    public boolean isNoResize();
    /** Returns the root pane having the status bar */
    public StatusRootPane getRootPane();
    
    /** Returns the component to print  */
    public Component getPrintComponent();

    /** @return Dialog context */
    public DialogContext getDialogContext();

    /** @return Dialog ID */
    public String getDialogId();

    /** @return Dialog parameters */
    public Params getParams();

    /** @return View */
    public ViewIF getView();

    /** @return Cookie passed to server */
    public Cookie getCookie();

    /** Set cookie passed to server */
    public void setCookie(Cookie cookie);

    /** Append to cookie. */
    public void appendCookie(Cookie cookie);

    /** @return Model data */
    public DialogData getDialogData();

    /** @return Layout data */
    public DialogLayout getDialogLayout();

    /**
     * Validates all the fields in the dialog.
     * @param showErrorMessage whether to show an error message if an error has occurred.
     * @return The error item or null if no error occurred.
     */
    public ErrorItem validateAllData(boolean showErrorMessage);

    /** 
     * Save settings in user properties. 
     * The dialog must not have been validated/saved.
     */
    public void saveSettings();

    /**
     * Saves all the fields in the dialog.
     * @param validate Validate the data before saving if true.
     * @param includeVolatileData Include volatile data if true.
     */
    public void saveAll(boolean validate, boolean includeVolatileData);

    /** 
     * Creates the dialog UI for this dialog.
     */
    public void showDialog();

    /** 
     * Close dialog. Show messagebox if not force and dirty. 
     * @param force Closes should be without showing a messagebox even if dialog changed.
     */
    public void closeDialog(boolean force);

    /**
     * @return True if the dialog is closed.
     */
    public boolean isClosed();

    /** 
     * @param attributeName The attribute to return.
     * @return The value of the dialog attribute or an empty string. 
     */
    public String getDialogDataAttribute(String attributeName);

    /**
     * Set status text for dialog status bar.
     * 
     * @param shortText Short text to show in the status bar.
     * @param tooltip Long text to show in the status bar tooltip.
     * @param isHTMLText True if the text contains HTML.
     */
    public void setStatusText(String shortText, String tooltip, boolean isHTMLText);

    /** Clears status text. */
    public void clearStatusText();

    /** 
     * Sets state to be busy.
     * Also sets cursor to wait cursor.
     * @param busy <code>true</code> to enable busy state
     */
    public void setBusy(boolean busy);

    /**
     * @return True if busy is active.
     */
    public boolean isBusy();

    /**
     * @return Returns the dialog.
     */
    public DialogIF getDialog();

    /**
     * Gets the reference to HTML help page from layout model
     * @return help page or null
     */
    public String getHelpLayoutRef();
    
    /**
     * @return Returns the dialog data for printing.
     */
    public DialogData getPrintDialogData();
    
    /**
     * @return Returns the dialog layout for printing.
     */
    public DialogLayout getPrintDialogLayout();
    
    /**
     * Return the window position save key. Dialogs with the same key will share the saved position.
     * @return The window position save key.
     */
    public String getWindowPositionSaveKey();

    /**
     * Return unique window position save key.
     * @return The window position save key.
     */
    public String getWindowPositionSaveKeyUnique();

	/**
	 * Returns a list of spell check components.
	 * @return list of components or null.
	 */
    public SpellCheckComponentIF[] getSpellCheckComponents();
}
