/*
 * Abstract dialog with an editable request area and a read-only response area stacked in two equal
 * rows, plus a button that calls the subclass's onCall. Subclasses fill the request with
 * setRequest, read it back in onCall with getRequest and write the result with setResponse.
 */
package com.siemens.lanbeto.ws.deltabuffer.view;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Dialog of one web-service call: the request as editable XML above, the response below. The
 * "call" button runs onCall(), which reads getRequest() and shows its answer with setResponse();
 * an exception of the call is shown as the response.
 */
public abstract class DialogWSCall extends JDialog {
    private static final long serialVersionUID = 1L;

    private final JTextArea requestArea = new JTextArea(15, 80);

    private final JTextArea responseArea = new JTextArea(15, 80);

    public DialogWSCall() {
        JPanel texts = new JPanel(new GridLayout(2, 1));
        texts.add(new JScrollPane(requestArea));
        responseArea.setEditable(false);
        texts.add(new JScrollPane(responseArea));
        JButton call = new JButton("call");
        // onCall declares no checked exceptions, so this catches runtime failures and writes their
        // class name and message into the response area instead of letting them reach the event
        // thread.
        call.addActionListener(e -> {
            try {
                onCall();
            } catch (Exception ex) {
                setResponse(ex.toString());
            }
        });
        getContentPane().add(texts, BorderLayout.CENTER);
        getContentPane().add(call, BorderLayout.SOUTH);
        // Sizes the dialog to the two 15-row, 80-column areas and the button.
        pack();
    }

    /** sends getRequest() and shows the answer with setResponse() */
    protected abstract void onCall();

    public String getRequest() {
        return requestArea.getText();
    }

    public void setRequest(String request) {
        requestArea.setText(request);
        // Puts the caret at the start, so a long text is shown from its top.
        requestArea.setCaretPosition(0);
    }

    public void setResponse(String response) {
        responseArea.setText(response);
        responseArea.setCaretPosition(0);
    }
}
