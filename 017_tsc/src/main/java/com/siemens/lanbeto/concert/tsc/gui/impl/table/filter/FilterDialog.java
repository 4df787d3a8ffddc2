package com.siemens.lanbeto.concert.tsc.gui.impl.table.filter;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.ClientConfig;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.gui.helper.CheckBoxList;
import com.siemens.lanbeto.concert.tsc.gui.helper.ColoredTitledBorder;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Filter setting dialog. This dialog enables the user to select which items are
 * shown. <br>
 * It is possible to select multiple values, by a checkbox before each
 * item. <br>
 * Alternatively a search text may be entered. <br>
 * Both kinds of filter may be inverted. <br>
 * The result is returned via the action listener given to
 * {@link #showDialog}; the source of the action event is the created
 * {@link TableFilterEntry}. <br>
 * 
 */
public class FilterDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * With no owner argument, Swing gives the dialog a shared hidden frame as its owner.
	 * getOwner() in showDialog and processWindowEvent therefore still returns a window here.
	 */
	public FilterDialog() {
		super();
	}

	public FilterDialog(Dialog parent) {
		// The dialog is modeless (false). showDialog gets the blocking effect by disabling the
		// owner, and processWindowEvent enables it again on WINDOW_CLOSING.
		super(parent, false);
	}

	public FilterDialog(Frame parent) {
		super(parent, false);
	}

	/**
	 * Helper method to create a (filter dialog) button.
	 * 
	 * @param textNlsId
	 *            NLS id to text that will be on button.
	 * @param horizontal
	 *            True to set the horizontal alignment to left, false to set
	 *            the vertical alignment to top.
	 * @return Created button.
	 */
	private JButton createButton(String textNlsId, boolean horizontal) {
		// Minimum, maximum and preferred are all set to the same size so that BoxLayout cannot
		// stretch or shrink the button.
		JButton button = new JButton();

		/*
		 * Fixed button size. Insets are not set as they are taken into
		 * account when calculating the button size.
		 */
		final int BUTTON_WIDTH = 120;
		final int BUTTON_HEIGHT = 27;

		if (horizontal) {
			// The OK and Cancel buttons sit in a vertical box, so only their X alignment counts.
			// The select buttons sit in a horizontal box, so only their Y alignment counts.
			button.setAlignmentX(0.0f);
		} else {
			button.setAlignmentY(0.0f);
		}
		button.setMinimumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		button.setMaximumSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		button.setPreferredSize(new Dimension(BUTTON_WIDTH, BUTTON_HEIGHT));
		button.setText(Util.getNlsText(textNlsId));
		button.setOpaque(false);

		return button;
	}

	/**
	 * Initialize the gui of the dialog.
	 * 
	 * @param customerIds
	 *            Ids used to look up the client look and feel configuration.
	 * @param valueMaps
	 *            Mapping table of all elements in the column of the table.
	 *            Needed to determine which items to show in the checkbox list.
	 * @param currentFilter
	 *            Currently active filter. <br>
	 *            This parameter may be null.
	 * @param okActionListener
	 *            Link to the parent windows action listener. This is needed to
	 *            transfer the result.
	 */
	private void initGui(final String customerIds, SortedMap<String,
			Integer> valueMaps, TableFilterEntry currentFilter,
			final ActionListener okActionListener) {

		// Exactly one radio button starts selected, because radioList gets !textFilter and
		// searchTextBox gets textFilter. The group then keeps the two buttons exclusive.
		final ButtonGroup group = new ButtonGroup();

		/**************************************************************
		 * Create layout for panel. The main panel contains two columns:
		 * the filter boxes on the left and the OK/Cancel buttons on the
		 * right.
		 **************************************************************/
		JBackgroundPanel mainPanel = new JBackgroundPanel();
		mainPanel.setGradientFill("horizontal", customerIds);
		setContentPane(mainPanel);
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.X_AXIS));
		GuiUtil.setMargin(mainPanel, 4);

		// Now start creating the left column of boxes
		Box guiLeft = Box.createVerticalBox();
		guiLeft.setAlignmentY(JPanel.TOP_ALIGNMENT);
		mainPanel.add(guiLeft);

		// Initialize the values used for the setting the radio buttons.
		boolean invertedFilter = false;
		// With no current filter, the dialog opens not inverted and in list mode.
		if (currentFilter != null) {
			invertedFilter = currentFilter.isInverted();
		}
		boolean textFilter = false;
		if (currentFilter != null) {
			textFilter = currentFilter.isSearchText();
		}

		/**************************************************************
		 * Box for the invert checkbox.
		 **************************************************************/

		Color lineColor = ClientConfig.getInstance(customerIds).getColor("Border");

		JPanel checkBoxInvert = new JPanel();
		checkBoxInvert.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		checkBoxInvert.setLayout(new BoxLayout(checkBoxInvert, BoxLayout.X_AXIS));
		checkBoxInvert.setBackground(ClientConfig.getInstance(customerIds).getPanelBgColor("PanelBgColor-0"));
		checkBoxInvert.setBorder(new ColoredTitledBorder("", lineColor));
		guiLeft.add(checkBoxInvert);

		// Add checkbox
		final JCheckBox invertSelection = new JCheckBox(Util.getNlsText("tscclient.string.inverted"));
		invertSelection.setOpaque(false);
		invertSelection.setAlignmentY(JCheckBox.TOP_ALIGNMENT);
		invertSelection.setToolTipText(Util.getNlsText("tscclient.string.invertedTooltip"));
		invertSelection.setSelected(invertedFilter);
		checkBoxInvert.add(invertSelection);
		checkBoxInvert.add(Box.createHorizontalGlue());

		/**************************************************************
		 * Now add the list with the checkboxes.
		 **************************************************************/

		// Prepare checkbox list for list value jlist.
		final Vector<JCheckBox> items = new Vector<JCheckBox>();
		Set<String> currentSelection = null;
		if (currentFilter != null) {
			currentSelection = currentFilter.getSelected();
		}

		// The checkboxes follow the sorted key order of valueMaps. Only the keys are used here;
		// the Integer values are never read.
		Object[] keys = valueMaps.keySet().toArray();
		for (int i = 0; i < keys.length; i++) {
			String key = (String) keys[i];
			JCheckBox entity = new JCheckBox(key);
			// Now see if it is selected.
			if (currentSelection != null) {
				// Without a current selection every checkbox starts unchecked.
				entity.setSelected(currentSelection.contains(key));
			}
			items.add(entity);
		}

		/*
		 * Selected filter values that do not exist in the list are added to
		 * the checkbox list as well.
		 */
		if (currentSelection != null) {
			// A selected value that is no longer in the column is appended after the sorted keys,
			// already checked. Pressing OK unchanged therefore keeps it in the filter instead of
			// silently dropping it.
			Iterator<String> selectedItems = currentSelection.iterator();
			while (selectedItems.hasNext()) {
				String str = selectedItems.next();
				if (!valueMaps.containsKey(str)) {
					JCheckBox entity = new JCheckBox(str);
					entity.setSelected(true);
					items.add(entity);
				}
			}
		}

		guiLeft.add(Box.createRigidArea(new Dimension(0, 5)));

		JPanel checkboxList = new JPanel();
		checkboxList.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		checkboxList.setLayout(new BoxLayout(checkboxList, BoxLayout.Y_AXIS));
		checkboxList.setBackground(ClientConfig.getInstance(customerIds).getPanelBgColor("PanelBgColor-0"));
		checkboxList.setBorder(new ColoredTitledBorder("", lineColor));
		guiLeft.add(checkboxList);

		// Add radio box in front of list.
		final JRadioButton radioList = new JRadioButton(Util.getNlsText("tscclient.string.valuesList"));
		radioList.setSelected(!textFilter);
		group.add(radioList);
		radioList.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		radioList.setOpaque(false);
		checkboxList.add(radioList);

		// Generate to check box list with the editable Check boxes
		final CheckBoxList filterList = new CheckBoxList(items);

		// Add the list inside the scroll panel.
		JScrollPane scrollPane = new JScrollPane(filterList);
		scrollPane.setPreferredSize(new Dimension(200, 200));
		GuiUtil.setMargin(scrollPane, 4);
		scrollPane.setAlignmentX(JScrollPane.LEFT_ALIGNMENT);
		scrollPane.setOpaque(false);
		checkboxList.add(scrollPane);

		checkboxList.add(Box.createRigidArea(new Dimension(0, 5)));

		/**************************************************************
		 * Now add the select all/ select none buttons on basis of this list.
		 **************************************************************/
		Box listButtonsBox = Box.createHorizontalBox();
		listButtonsBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		checkboxList.add(listButtonsBox);
		listButtonsBox.add(Box.createRigidArea(new Dimension(4, 0)));

		final JButton selectAll = createButton("tscclient.string.selectAll", false);
		selectAll.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				// This also checks the appended values that are missing from the column. The boxes
				// are changed directly, so the list is repainted to show the new state.
				for (int i = 0; i < items.size(); i++) {
					JCheckBox entry = items.get(i);
					entry.setSelected(true);
				}
				filterList.repaint();
			}
		});
		listButtonsBox.add(selectAll);

		listButtonsBox.add(Box.createRigidArea(new Dimension(5, 0)));

		final JButton selectNone = createButton("tscclient.string.selectNone",
				false);
		selectNone.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				for (int i = 0; i < items.size(); i++) {
					JCheckBox entry = items.get(i);
					entry.setSelected(false);
				}
				filterList.repaint();
			}
		});
		listButtonsBox.add(selectNone);

		guiLeft.add(Box.createRigidArea(new Dimension(0, 5)));

		/**************************************************************
		 * Now create a box region for the search text. This means again a
		 * radiobutton with associated text box.
		 **************************************************************/
		JPanel searchBox = new JPanel();
		searchBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		searchBox.setLayout(new BoxLayout(searchBox, BoxLayout.Y_AXIS));
		searchBox.setBackground(ClientConfig.getInstance(customerIds).getPanelBgColor("PanelBgColor-0"));
		searchBox.setBorder(new ColoredTitledBorder("", lineColor));
		guiLeft.add(searchBox);

		// Add radio box in front of the text field.
		final JRadioButton searchTextBox = new JRadioButton(Util.getNlsText("tscclient.string.searchText"));
		searchTextBox.setSelected(textFilter);
		group.add(searchTextBox);
		searchTextBox.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		searchTextBox.setOpaque(false);
		searchBox.add(searchTextBox);

		// Add the text search box
		Box searchTextBoxContainer = Box.createHorizontalBox();
		searchTextBoxContainer.setAlignmentX(JComponent.LEFT_ALIGNMENT);
		searchBox.add(searchTextBoxContainer);

		searchTextBoxContainer.add(Box.createRigidArea(new Dimension(4, 0)));

		final JTextField searchBar = new JTextField();
		// The height is fixed at 21 in all three sizes. The maximum width of 3000 lets the field
		// stretch horizontally while the preferred width stays at 190.
		searchBar.setMinimumSize(new Dimension(190, 21));
		searchBar.setMaximumSize(new Dimension(3000, 21));
		searchBar.setPreferredSize(new Dimension(190, 21));
		searchBar.setAlignmentY(JTextField.TOP_ALIGNMENT);

		String searchText = null;
		if (currentFilter != null) {
			searchText = currentFilter.getSearchText();
		}
		// A null search text leaves the field empty.
		searchBar.setText(searchText);

		searchTextBoxContainer.add(searchBar);
		searchTextBoxContainer.add(Box.createRigidArea(new Dimension(124, 0)));

		mainPanel.add(Box.createRigidArea(new Dimension(8, 0)));

		/**************************************************************
		 * Now add the OK and cancel button.
		 **************************************************************/
		Box guiRight = Box.createVerticalBox();
		guiRight.setAlignmentY(JPanel.TOP_ALIGNMENT);
		mainPanel.add(guiRight);

		// Special callback when OK is clicked.
		JButton okButton = createButton("tscclient.string.ok", true);
		okButton.addActionListener(new ActionListener() {
			/**
			 * Do the action: collect all checkboxes from the table, generate
			 * the filter and return it to the listener.
			 */
			public void actionPerformed(ActionEvent event) {
				// The checked values are collected even when text search is chosen. In that case
				// they are simply not used.
				Set<String> selected = new HashSet<String>();
				// Go through all checkboxes and collect the selected ones.
				for (int i = 0; i < items.size(); i++) {
					JCheckBox entry = items.get(i);
					if (entry.isSelected()) {
						selected.add(entry.getText());
					}
				}
				filterList.repaint();

				/*
				 * Now get the items from the dialog. First look at the inverted
				 * selection.
				 */
				boolean inverted = invertSelection.isSelected();

				/*
				 * Now determine the filter type. If the "text search" option is
				 * selected we have SearchText. If the "list select" option is
				 * selected we have an advanced or filter.
				 */
				if (okActionListener != null) {
					TableFilterEntry result = null;
					if (searchTextBox.isSelected()) {
						result = TableFilterEntry.createSearchTextFilter(
								searchBar.getText(), inverted);
					} else {
						result = TableFilterEntry.createAdvancedOrFilter(
								selected, inverted);
					}
					// Receivers must take the filter from getSource(); the id is 0 and the command
					// is null.
					ActionEvent ret = new ActionEvent(result, 0, null);
					okActionListener.actionPerformed(ret);
				}

				// Close the dialog.
				dispatchEvent(new WindowEvent(FilterDialog.this,
						WindowEvent.WINDOW_CLOSING));
			}

		});
		guiRight.add(okButton);
		guiRight.add(Box.createRigidArea(new Dimension(0, 4)));

		JButton cancelButton = createButton("tscclient.string.cancel", true);
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Close the dialog.
				dispatchEvent(new WindowEvent(FilterDialog.this,
						WindowEvent.WINDOW_CLOSING));
			}
		});
		guiRight.add(cancelButton);

		// Add change listeners to the radio button, so we can enable them.
		radioList.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent event) {
				filterList.setEnabled(radioList.isSelected());
				selectNone.setEnabled(radioList.isSelected());
				selectAll.setEnabled(radioList.isSelected());
			}

		});

		searchTextBox.addChangeListener(new ChangeListener() {

			public void stateChanged(ChangeEvent event) {
				searchBar.setEnabled(searchTextBox.isSelected());
			}

		});

		// Apply the initial enabled states for the two radio buttons.
		filterList.setEnabled(!textFilter);
		selectNone.setEnabled(!textFilter);
		selectAll.setEnabled(!textFilter);
		searchBar.setEnabled(textFilter);
	}

	/**
	 * After everything has been set up, the dialog gets displayed.
	 * 
	 * @param customerIds
	 *            Ids used to look up the client look and feel configuration.
	 * @param component
	 *            Component the dialog is created for. If it is a frame or
	 *            dialog, it becomes the owner and the dialog is centered on
	 *            it.
	 * @param okActionListener
	 *            Listener that receives the created filter.
	 * @param valueMaps
	 *            Mapping table with all items in the columns of the table.
	 * @param currentFilter
	 *            Currently active filter that shall be used to initialize the
	 *            filter dialog. <br>
	 *            This argument may be null if there should be no selection in
	 *            the class selection box.
	 */
	public static void showDialog(String customerIds, Component component,
			ActionListener okActionListener, SortedMap<String, Integer> valueMaps,
			TableFilterEntry currentFilter) {

		FilterDialog dialog = null;
		Window parent = null;
		// Only a Frame or Dialog can become owner and centering parent. Any other component leaves
		// parent null and the dialog unowned.
		if (component instanceof Frame) {
			Frame frame = (Frame) component;
			dialog = new FilterDialog(frame);
			parent = frame;
		} else if (component instanceof Dialog) {
			Dialog instance = (Dialog) component;
			dialog = new FilterDialog(instance);
			parent = instance;
		} else {
			// No parent window available.
			dialog = new FilterDialog();
		}

		String title = Util.getNlsText("tscclient.title.filterSettings");

		dialog.setTitle(title);
		// initGui must run before pack so that pack sizes the dialog from its finished contents.
		dialog.initGui(customerIds, valueMaps, currentFilter, okActionListener);
		dialog.pack();
		// The window's own close button also disposes the dialog and goes through
		// processWindowEvent, so the owner is enabled again on every way of closing.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		// Center the dialog on the parent window.
		GuiUtil.centerComponent(parent, dialog);

		// The dialog is modeless, so setVisible returns at once. The owner is disabled only after
		// the dialog is shown, so input to the owner stays blocked until WINDOW_CLOSING.
		dialog.setVisible(true);

		Window frame = dialog.getOwner();
		frame.setEnabled(false);

	}

	/**
	 * Assure that owning frame gets enabled when window is closed.
	 */
	@Override
	protected void processWindowEvent(WindowEvent e) {
		// The owner is enabled before super handles the event and the dialog is disposed.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			Window frame = getOwner();
			frame.setEnabled(true);
		}

		super.processWindowEvent(e);

	}

}
