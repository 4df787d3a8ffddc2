/*
 * Asks the user for a directory name in a dialog with one text field and an OK button. Every edit
 * to the field re-checks whether OK may be enabled, so it can only be pressed with some text
 * present. Pressing OK stores the text and disposes the dialog; the caller then reads the result
 * through getDirectory, which stays null if the dialog was closed any other way.
 */
package com.siemens.lanbeto.concert.tsc.gui.filechooser;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.tsc.common.Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CreateDirectoryDialog extends JDialog
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays null unless OK was pressed, which lets callers tell a cancel from a chosen name.
     */
    private String directory = null;

    private JButton okButton = null;
    private JTextField directoryField = null;

    public CreateDirectoryDialog(Window owner, String customerIds)
    {
        super(owner);

        // Closing through the window frame disposes without touching directory, so that path acts
        // as a cancel.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle(Util.getNlsText("tscclient.title.createDirectory"));

        JBackgroundPanel contentPane = new JBackgroundPanel();
        contentPane.setGradientFill("horizontal", customerIds);
        setContentPane(contentPane);

        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));

        Box fieldBox = Box.createVerticalBox();
        fieldBox.setAlignmentX(0.5f);
        contentPane.add(fieldBox);

        JLabel label = new JLabel(Util.getNlsText("tscclient.string.directory") + ":");
        label.setPreferredSize(new Dimension(100, 27));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        fieldBox.add(label);

        directoryField = new JTextField();
        directoryField.setAlignmentX(Component.LEFT_ALIGNMENT);
        directoryField.setMinimumSize(new Dimension(40, 20));
        // A very wide maximum lets BoxLayout stretch the field across the dialog while its height
        // stays at 20.
        directoryField.setMaximumSize(new Dimension(30000, 20));
        directoryField.setPreferredSize(new Dimension(100, 20));
        fieldBox.add(directoryField);

        Box buttonBox = Box.createHorizontalBox();
        buttonBox.setAlignmentX(0.5f);

        okButton = new JButton();
        okButton.setMinimumSize(new Dimension(100, 27));
        okButton.setMaximumSize(new Dimension(100, 27));
        okButton.setPreferredSize(new Dimension(100, 27));
        okButton.setText(Util.getNlsText("tscclient.string.ok"));
        okButton.setOpaque(false);
        okButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Read before dispose so the value is kept once the dialog is gone.
                directory = directoryField.getText();
                dispose();
            }
        });
        buttonBox.add(okButton);

        directoryField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void changedUpdate(DocumentEvent e)
            {
                updateOkButton();
            }

            public void insertUpdate(DocumentEvent e)
            {
                updateOkButton();
            }

            public void removeUpdate(DocumentEvent e)
            {
                updateOkButton();
            }
        });
        // Needed once here because the listener only reacts to later edits; the field starts
        // empty, so OK starts disabled.
        updateOkButton();

        contentPane.add(Box.createRigidArea(new Dimension(0, 5)));
        contentPane.add(buttonBox);

        GuiUtil.setMargin(contentPane, 5);

        setSize(250, 120);
    }

    /**
     * Only checks length, so a name of just spaces, e.g. " ", still enables OK.
     */
    private void updateOkButton()
    {
        okButton.setEnabled(directoryField.getText().length() > 0);
    }

    public String getDirectory()
    {
        return directory;
    }
}
