package com.siemens.lanbeto.concert.framework.guiutil.messagebox;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A Dialog that shows the content of a message box.
 */
public class MessageBoxDialog extends JDialog implements MessageBoxDialogIF {
    private static final long serialVersionUID = 1L;

    private final MessageBoxIF messageBox;

    /**
     * Create a new MessageBoxDialog.
     * 
     * @param parent
     *            the parent window or <code>null</code>. Modality will thus not be limited to the
     *            parent window
     * @param ms
     *            the message box to show
     */
    public MessageBoxDialog(final Window parent, final MessageBoxIF ms) {
        super(parent);

        messageBox = ms;
        // The panel is built once, here, from the current message, icon and buttons; later changes
        // to the message box do not reach this dialog.
        JPanel panel = ms.getPanel();

        setTitle(ms.getTitle());
        JScrollPane scrollPane = new JScrollPane(panel);
        scrollPane.setBorder(null);

        setContentPane(scrollPane);

        // The close box is handled in processWindowEvent instead, so the window only goes away
        // through closeDialog.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        // Any button press, and the close box through onClose, ends up here, so every result
        // closes and disposes the dialog.
        ms.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                closeDialog();
            }
        });
    }

    @Override
    protected void processWindowEvent(final WindowEvent e) {
        // Closing is reported to the message box as a result of CLOSE, and its listeners,
        // including the one above, do the disposing.
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            ActionEvent ev = new ActionEvent(e.getSource(), e.getID(), null);
            messageBox.onClose(ev);
        } else {
            super.processWindowEvent(e);
        }
    }

    /**
     * Show the dialog non-modal.
     */
    public void showDialog() {
        // The dialog is shown before the owner is disabled; in the non-modal case the disabled
        // owner blocks input to it until closeDialog re-enables it.
        setVisible(true);
        Window parent = getOwner();
        if (parent != null) {
            if (!isModal()) {
                parent.setEnabled(false);
            }
        }
    }

    /**
     * Close this dialog.
     */
    @Override
    public void closeDialog() {
        Window parent = getOwner();
        if (parent != null) {
            // A modal dialog never disabled its owner, so only the non-modal case has to undo it.
            if (!isModal()) {
                parent.setEnabled(true);
                parent.toFront();
            }
        }
        super.dispose();
    }

    /**
     * Show the dialog modal. Note, that this method does not return until the dialog is closed.
     */
    public void showModal() {
        setModal(true);
        setVisible(true);
    }
}
