/*
 * Thread whose run shows a modal error dialog with a fixed title; it must be started, not run, so
 * the caller can go on.
 */
package com.siemens.lanbeto.ws;

import javax.swing.JOptionPane;

/**
 * Shows an error message in a dialog on its own thread, so the caller does not wait for the user.
 */
public class OptionPaneThread extends Thread
{
    private final String m_strMessage;

    public OptionPaneThread(String strMessage)
    {
        m_strMessage = strMessage;
    }

    public void run()
    {
        JOptionPane.showMessageDialog(null, m_strMessage, "WebServices", JOptionPane.ERROR_MESSAGE);
    }
}
