/*
 * Runs a result-returning menu action when its menu item fires and shows the returned text to the
 * user. actionPerformed calls the wrapped action, turns any exception into a message string, and
 * passes the text to showDialog, which picks a plain message box or a scrollable modal window
 * depending on the text length.
 */
package com.siemens.lanbeto.concert.framework.guiutil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Help class to show actionPerformed result in the message dialog or a window.
 */
public class ActionResultDlg implements ActionListener {

    private final MenuRegistry.ActionListenerResult actionListenerResult;

    public ActionResultDlg(MenuRegistry.ActionListenerResult actionListenerResult) {
        this.actionListenerResult = actionListenerResult;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String result = null;
        try {
            result = actionListenerResult.actionPerformed();
        } catch (Exception ex) {
            // A failing action still produces a visible message rather than an exception thrown
            // out of the listener.
            result = "Exception " + ex.getMessage();
        }
        showDialog(result);
    }

    /**
     * Show the result in a message dialog or in a window instead of the message dialog.
     * @param text the requested text to show
     */
    public static void showDialog(String text) {
        // A null result shows nothing, so an action can stay silent by returning null.
        if(text == null) {
            return;
        }
        // Texts up to 199 characters fit a message box; a 200-character text already goes to the
        // scrollable window.
        if(text.length() < 200) {
            JOptionPane.showMessageDialog(null, text);
        } else {
            // Modal with no owner frame, so setVisible(true) blocks the caller until the window is
            // closed.
            JDialog dialog = new JDialog((Frame) null, true);
            dialog.setLayout(new BorderLayout(5, 5));

            Panel panel = new Panel();
            panel.setLayout(new BorderLayout());
            panel.setMinimumSize(new Dimension(600, 500));
            panel.setMaximumSize(new Dimension(30000, 30000));
            panel.setPreferredSize(new Dimension(600, 500));

            final JScrollPane scrollPane = new JScrollPane();
            JTextArea textarea = new JTextArea(text);

            scrollPane.getViewport().add(textarea, null);
            panel.add(scrollPane, BorderLayout.CENTER);

            dialog.getContentPane().add(panel);
            dialog.setSize(600, 400);
            dialog.pack();
            dialog.setVisible(true);
        }
    }

}
