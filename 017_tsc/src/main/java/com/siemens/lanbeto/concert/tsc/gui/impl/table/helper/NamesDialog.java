package com.siemens.lanbeto.concert.tsc.gui.impl.table.helper;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.tsc.common.Util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog to rename, delete or save internal name.
 * The parent application has to process the fired action result.
 */
public final class NamesDialog extends JDialog {
	
	private static final long serialVersionUID = 1L;
	
	
	public enum Type {
	    SAVE,
	    DELETE,
	    RENAME
	}


	/**
	 * Use this interface to receive and execute the action results.
	 */
	public interface ListenerIF {

	    /**
		 * @param newName new view name
         * @param oldName old view name
		 */
		void actionPerformed(String newName, String oldName);
	}
	
	
	private final NamesDialog.Type type;
	
	private final String customerIds;
	
	private final Set<String> customNames;
	private final Set<String> excludeNames;
	
	private final ListenerIF okActionListener;
	
	
	
	/**
	 * Controls.
	 */
	private final JComboBox viewComboBox = new JComboBox();
	private final JButton okButton = new JButton();
	private final JTextField renameTextField = new JTextField();
	
	
	private final String selection;

    

	/**
	 * Hidden constructor, use the showDialog method!
	 * All fixed parameters are set at this time only.
	 * @param owner - GUI window owner (its important to set Owner)
	 * @param type - the used dialog type
	 * @param customerIds - to retrieve the background images if not already loaded
	 * @param customNames - existing view names
	 * @param excludeNames - names to exclude during filter name definition
	 * @param okActionListener - if != null, fired after pressing the ok button
	 * @param selection - current selection text (if != null, presets the
	 *      combo box and disables it)
	 */
	private NamesDialog(Window owner, NamesDialog.Type type, String customerIds,
			Set<String> customNames, Set<String> excludeNames, ListenerIF okActionListener,
			String selection) {
		// The owner is null when the calling component is not a Window. Then no window is blocked.
		super(owner);
		//fixed data
		this.type = type;
		this.customerIds = customerIds;
		this.customNames = customNames;
		this.excludeNames = excludeNames;
		this.okActionListener = okActionListener;
		this.selection = selection;
	}
	
	
	private void initGui() {
		JBackgroundPanel contentPane = new JBackgroundPanel();
		contentPane.setGradientFill("horizontal", customerIds);
		contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
		this.setContentPane(contentPane);
		
		//view name box
		Box viewBox = Box.createHorizontalBox();
		viewBox.setAlignmentX(Component.CENTER_ALIGNMENT);
		contentPane.add(viewBox);
	
		//view name combo box (editable only for SAVE)
		viewComboBox.setAlignmentY(Component.CENTER_ALIGNMENT);
		viewComboBox.setMinimumSize(new Dimension(170, 21));
		viewComboBox.setMaximumSize(new Dimension(170, 21));
		viewComboBox.setPreferredSize(new Dimension(170, 21));
		// Only SAVE lets the user type a new name. DELETE and RENAME pick from the existing names.
		viewComboBox.setEditable(type == NamesDialog.Type.SAVE);
		
		//fill view combo
		for (String name : customNames) {
			viewComboBox.addItem(name);
		}
		if (selection != null) {
			viewComboBox.setSelectedItem(selection);
			viewComboBox.setEnabled(false);
		}
		viewComboBox.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				// Keeps the rename field in step with the chosen view.
				renameTextField.setText(getSelection());	
			}
		});
			
		//in case of RENAME box
		if (type == NamesDialog.Type.RENAME) {
			JLabel viewLabel = new JLabel(Util.getNlsText("tscclient.string.view") + ":");
			viewLabel.setMinimumSize(new Dimension(80, 21));
			viewLabel.setMaximumSize(new Dimension(80, 21));
			viewLabel.setPreferredSize(new Dimension(80, 21));
			viewBox.add(viewLabel);
			viewBox.add(Box.createRigidArea(new Dimension(5, 0)));
		}
		viewBox.add(viewComboBox);
		
		//update controls on combo box editor changes
		JTextField editor = (JTextField) viewComboBox.getEditor().getEditorComponent();
        // Typing in the editable combo does not fire item events until the text is committed, so
        // the editor document is watched instead. The cast assumes the editor component is a
        // JTextField.
        editor.getDocument().addDocumentListener(new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				updateControls();
			}
            public void insertUpdate(DocumentEvent e) {
				updateControls();
			}
            public void removeUpdate(DocumentEvent e) {
				updateControls();
			}
		});

		//second box (only for RENAME)
		if (type == NamesDialog.Type.RENAME) {
			Box renameBox = Box.createHorizontalBox();
			renameBox.setAlignmentX(Component.CENTER_ALIGNMENT);
			contentPane.add(Box.createRigidArea(new Dimension(0, 5)));
			contentPane.add(renameBox);

			JLabel renameLabel = new JLabel(Util.getNlsText("tscclient.string.newName") + ":");
			renameLabel.setMinimumSize(new Dimension(80, 21));
			renameLabel.setMaximumSize(new Dimension(80, 21));
			renameLabel.setPreferredSize(new Dimension(80, 21));
			renameBox.add(renameLabel);
			
			renameBox.add(Box.createRigidArea(new Dimension(5, 0)));
			
			renameTextField.setMinimumSize(new Dimension(150, 21));
			renameTextField.setMaximumSize(new Dimension(150, 21));
			renameTextField.setPreferredSize(new Dimension(150, 21));
			renameBox.add(renameTextField);
			
			renameTextField.getDocument().addDocumentListener(new DocumentListener() {
				public void changedUpdate(DocumentEvent e) {
					updateControls();
				}
	            public void insertUpdate(DocumentEvent e) {
					updateControls();
				}
	            public void removeUpdate(DocumentEvent e) {
					updateControls();
				}
			});
		}
		
		//ok button
		okButton.setAlignmentX(Component.CENTER_ALIGNMENT);
		okButton.setMinimumSize(new Dimension(100, 27));
		okButton.setMaximumSize(new Dimension(100, 27));
		okButton.setPreferredSize(new Dimension(100, 27));
		okButton.setText(Util.getNlsText("tscclient.string.ok"));
		okButton.setOpaque(false);
		// Stays off until updateControls() checks the input.
		okButton.setEnabled(false);
		// The listener runs first. The dialog then closes through WINDOW_CLOSING, so
		// processWindowEvent re-enables the owner and DISPOSE_ON_CLOSE disposes the dialog.
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				//action
				if (okActionListener != null) {
					if (type == NamesDialog.Type.SAVE || type == NamesDialog.Type.DELETE) {
					    // SAVE reads the typed editor text. DELETE reads the selected item.
					    // Neither passes an old name.
					    String newName = getSelection();
						okActionListener.actionPerformed(newName, null);
					}
					else if (type == NamesDialog.Type.RENAME) {
						String newName = renameTextField.getText();
						String oldName = getSelection();
						okActionListener.actionPerformed(newName, oldName);
					}
				}
				
				//close
				NamesDialog.this.dispatchEvent(new WindowEvent(NamesDialog.this, WindowEvent.WINDOW_CLOSING));
			}
		});

		contentPane.add(Box.createRigidArea(new Dimension(0, 5)));
		contentPane.add(okButton);
		
		//final
		renameTextField.setText(getSelection());
		// Sets the first button state. For example, DELETE with a preset name enables OK at once.
		updateControls();

		//enter as "ok" fix
		editor.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), new Object());
		// The line above maps Enter in the combo editor to a key with no action, so Enter reaches
		// this default button instead.
		getRootPane().setDefaultButton(okButton);
		
		//escape as "close" fix
		KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		// WHEN_IN_FOCUSED_WINDOW makes Escape close the dialog whichever control has focus.
		InputMap inputMap = getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		inputMap.put(escKey, "escPressed");
		getRootPane().getActionMap().put("escPressed", new AbstractAction("escPressed") {
			private static final long serialVersionUID = 1L;

			/* (non-Javadoc)
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent actionEvent) {
				//close
				NamesDialog.this.dispatchEvent(new WindowEvent(NamesDialog.this, WindowEvent.WINDOW_CLOSING));
			}
		});
		
		//layout
		GuiUtil.setMargin(contentPane, 5);
	}
	

	private String getSelection() {
		if (type == NamesDialog.Type.SAVE) {
		    // A typed name is not the selected item yet, so SAVE reads the editor text.
		    return (String) viewComboBox.getEditor().getItem();
		}
		return (String) viewComboBox.getSelectedItem();
	}


	private void updateControls() {
		if (type == NamesDialog.Type.SAVE) {
		    String selected = getSelection();
			// Saving needs a non-empty name that is not excluded. An existing custom name may be
			// given again.
			okButton.setEnabled(
					selected != null &&
					selected.length() > 0 &&
					!excludeNames.contains(selected));
		}
		else if (type == NamesDialog.Type.RENAME) {
		    String name = renameTextField.getText();
			// The new name must be non-empty, not among the existing names and not excluded.
			// Renaming to the same name is refused.
			okButton.setEnabled(
					name != null &&
					name.length() > 0 &&
					!customNames.contains(name) &&
					!excludeNames.contains(name));
		}
		else if (type == Type.DELETE) {
			String selected = getSelection();
			// Deleting only needs a non-empty selection.
			okButton.setEnabled(
					selected != null &&
					selected.length() > 0);
		}
	}

	
	/**
	 * This static (class public) method has to be used by external classes
	 * to use the dialog.
	 * The dialog will be shown at call time and the current GUI thread will be
	 * released!
	 * The dialog itself closes automatically.
	 * @param type - the used dialog type
	 * @param customerIds - to retrieve the background images if not already loaded
	 * @param component - GUI component to center the dialog (used as owner if it
	 *      is a window; the owner will be blocked at runtime)
	 * @param titleNlsId - ID of dialog title
	 * @param okActionListener - if != null, fired after pressing the ok button
	 * @param customNames - existing view names
	 * @param excludeNames - names to exclude during filter name definition
	 * @param name - current selection text (if != null, presets the
	 *      combo box and disables it)
	 */
	public static void showDialog(NamesDialog.Type type, String customerIds, Component component, String titleNlsId,
			ListenerIF okActionListener, Set<String> customNames, Set<String> excludeNames, String name) {
		//create
		NamesDialog saveDialog = null;
		// Only a Window becomes the owner. Any other component leaves the dialog without an owner.
		Window root = null;
		if (component instanceof Window) {
			root = (Window) component;
		}
		saveDialog = new NamesDialog(root, type, customerIds, customNames, excludeNames,
				okActionListener, name);
		saveDialog.setTitle(Util.getNlsText(titleNlsId));
		saveDialog.initGui();
		
		//permanent
		saveDialog.pack();
		saveDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		GuiUtil.centerComponent(root, saveDialog);
		
		//show
		saveDialog.setVisible(true);
		
		//pseudo-set modal
		Window owner = saveDialog.getOwner();
		if (owner != null) {
			// The dialog is not modal, so setVisible returns at once. The owner is disabled here
			// and re-enabled only when WINDOW_CLOSING arrives.
			owner.setEnabled(false);
		}
	    //do not reset enable mode in dispose
	}
	
	
	/**
	 * Reset "modal" state of owner window on close.
	 */
	@Override
	protected void processWindowEvent(WindowEvent e) {
	    //closing?
	    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
	        Window owner = this.getOwner();
	        if (owner != null) {
	            // OK, Escape and the window close button all send WINDOW_CLOSING. A plain
	            // dispose() would leave the owner disabled.
	            owner.setEnabled(true);
	        }
	    }
	    // Called after re-enabling the owner so the default close operation still disposes the
	    // dialog.
	    super.processWindowEvent(e);
	}
	
}
