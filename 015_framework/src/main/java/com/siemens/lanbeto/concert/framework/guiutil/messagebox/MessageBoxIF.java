package com.siemens.lanbeto.concert.framework.guiutil.messagebox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Interface to provide the information of a MessageBox.
 */
public interface MessageBoxIF {

    /**
     * The icon type of this message box.
     */
    public enum IconType {

        /**
         * plain - no icon.
         */
        PLAIN,

        /**
         * informational.
         */
        INFO,

        /**
         * warning.
         */
        WARNING,

        /**
         * error.
         */
        ERROR,

        /**
         * question.
         */
        QUESTION
    };

    /**
     * The button layout of this message box.
     */
    public enum ButtonType {

        /**
         * OK.
         */
        OK,

        /**
         * OK and Cancel.
         */
        OK_CANCEL,

        /**
         * Cancel.
         */
        CANCEL,

        /**
         * Yes and No.
         */
        YES_NO,

        /**
         * Yes, No and Cancel.
         */
        YES_NO_CANCEL,

        /**
         * custom buttons - possible to set with a sequence of {@link #addCustomButton(String, String)}
         * calls.
         */
        CUSTOM
    };

    /**
     * The result of pressing a button or closing the dialog.
     */
    public enum ResultType {
        /**
         * OK.
         */
        OK,

        /**
         * Cancel.
         */
        CANCEL,

        /**
         * Yes.
         */
        YES,

        /**
         * No.
         */
        NO,

        /**
         * Close.
         */
        CLOSE,

        /**
         * custom - only possible, if button type is CUSTOM.
         */
        CUSTOM;
    }

    /**
     * Get the dialog title.
     * 
     * @return the dialog title
     */
    String getTitle();

    /**
     * Set the dialog title.
     * 
     * @param title
     *            the dialog title
     */
    void setTitle(final String title);

    /**
     * Set the message shown in this message box. Line breaks are allowed to use.
     * 
     * @param message
     *            the message
     */
    void setMessage(final String message);

    /**
     * Set the Customer IDs to create the dialog.
     * 
     * @param customerIds
     *            the customer IDs string
     */
    void setCustomerIds(final String customerIds);

    /**
     * Get the customer IDs string for this dialog.
     * 
     * @return the set customer IDs
     */
    String getCustomerIds();

    /**
     * Set the icon type for this message box.
     * 
     * @param iconType
     *            the icon type
     */
    void setIconType(final IconType iconType);

    /**
     * Set the button type for this message box. The button type CUSTOM adds no buttons here; use
     * addCustomButton afterwards.
     * 
     * @param buttonType
     *            the button type
     */
    void setButtonType(final ButtonType buttonType);

    /**
     * Add a custom button and specify the caption. Only allowed if the button type was set to
     * CUSTOM. Add the buttons from left to right in the needed order. All custom buttons throw the
     * result code CUSTOM and a identifying ActionEvent when pressed. The button id
     * string is provided by getButtonId().
     * 
     * @param caption
     *            the caption of the button
     * @param buttonId
     *            the identifying buttonId for this button
     */
    void addCustomButton(final String caption, final String buttonId);

    /**
     * Get the JPanel of this message box containing the message and the buttons.
     * 
     * @return the message box panel
     */
    JPanel getPanel();

    /**
     * Add a listener that is called when any button is pressed.
     * 
     * @param actionListener
     *            the action listener
     */
    void addActionListener(final ActionListener actionListener);

    /**
     * Remove a listener that is called when any button is pressed.
     * 
     * @param actionListener
     *            the action listener
     */
    void removeActionListener(final ActionListener actionListener);

    /**
     * Call this when the dialog is closed and the result code will be set to CLOSE.
     * 
     * @param actionEvent
     *            the action event that caused the closing the dialog
     */
    void onClose(final ActionEvent actionEvent);

    /**
     * Get the Result Code of the last button press or CLOSE if the dialog was closed.
     * 
     * @return the Result Code of the last button press
     */
    ResultType getResult();

    /**
     * Get the button Id string of a button pressed. This is only set for custom buttons, otherwise
     * null is returned.
     * 
     * @return the buttonId that identifies a button that is pressed
     */
    String getButtonId();
}
