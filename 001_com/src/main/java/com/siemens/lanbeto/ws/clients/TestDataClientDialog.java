/*
 * Builds a Swing dialog in which a user ticks object type names in two check lists and sets
 * creation or deletion options; the stored results are readable through the getters once the
 * dialog is disposed. The constructor fixes the mode and fills the shared name list. It then calls
 * initialize, which lazily builds every component through the get methods, then
 * initDialogControls, which spreads the names over the two lists, then initDialogListener.
 * Creation mode builds count, start value, unique identifier and postfix controls, while delete
 * mode builds only a delete ident field and an acknowledge checkbox. The Export listener validates
 * input, prunes m_ListTestDataObjects to the ticked names and stores the options; Cancel empties
 * the list.
 */
package com.siemens.lanbeto.ws.clients;

import com.siemens.lanbeto.ws.helper.InstanceLogger;
import com.siemens.lanbeto.ws.helper.handler.AnfDetStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceHistoryDataHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceSMSFragmentHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceSendTelegramHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceSimpleDTOSaveHandler;
import com.siemens.lanbeto.ws.helper.handler.DetDeviceStateHandler;
import com.siemens.lanbeto.ws.helper.handler.DetectorSelectionHandler;
import com.siemens.lanbeto.ws.helper.handler.DetectorStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.DetektorCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.EmPutHandler;
import com.siemens.lanbeto.ws.helper.handler.FielddeviceCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.InfoPointDescrHandler;
import com.siemens.lanbeto.ws.helper.handler.IntersectionCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.IntersectionStatusHistoryHandler;
import com.siemens.lanbeto.ws.helper.handler.IntervallVOSHandler;
import com.siemens.lanbeto.ws.helper.handler.IsCmdHandler;
import com.siemens.lanbeto.ws.helper.handler.IsCmdNpHandler;
import com.siemens.lanbeto.ws.helper.handler.JautCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.JautPreviewHandler;
import com.siemens.lanbeto.ws.helper.handler.MeasuringPointCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.MesswertHandler;
import com.siemens.lanbeto.ws.helper.handler.OperatingMessageHandler;
import com.siemens.lanbeto.ws.helper.handler.SignalPlanCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.SubSystemCmdHandler;
import com.siemens.lanbeto.ws.helper.handler.SubsystemCfgHandler;
import com.siemens.lanbeto.ws.helper.handler.SubsystemStatusHandler;
import com.siemens.lanbeto.ws.helper.handler.VehiclePositionDataHandler;

import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * TestDataClientDialog to configure creation or deletion of test data objects
 *
 */
public class TestDataClientDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private JPanel jContentPaneDialog1 = null;

	private JPanel jPanelData = null;

	private JButton jButtonExport = null;

	private JButton jButtonCancel = null;

	private JScrollPane jScrollPaneTestDataList1 = null;

	private JScrollPane jScrollPaneTestDataList2 = null;

	/**
	 * Holds the first 17 names; jListTestDataObjects2 holds the rest, and Export scans both in
	 * that order.
	 */
	private JCheckList jListTestDataObjects1 = null;

	private JCheckList jListTestDataObjects2 = null;

	/** Object to log exception and information */
	private static final InstanceLogger logTestdataClientDialog = InstanceLogger.getLogger(TestDataClientDialog.class
			.getName());

	/** List of all test data objects */
	private List<String> m_ListTestDataObjects = new ArrayList<String>();

	/**
	 * Returns the live list, not a copy: all names added by the constructor until Export prunes it
	 * to the ticked ones in their original order, or an empty list after Cancel.
	 */
	public List<String> getListTestDataObjects() {
		return m_ListTestDataObjects;
	}

	/** Number of objects to be created */
	private int m_ObjectCount = 1;

	/**
	 * Set by Export in creation mode from the object count field; Export goes on for zero and
	 * positive integers only. Starts at 1.
	 */
	public int getObjectCount() {
		return m_ObjectCount;
	}

	/** Ident Postfix for the objects */
	private String m_IdentPostfix = "Ident";

	/**
	 * Copied unchecked from the postfix field by Export in creation mode, before the start value
	 * check, so a rejected start value still leaves the new postfix stored.
	 */
	public String getIdentPostfix() {
		return m_IdentPostfix;
	}

	/** Ident for the objects to be deleted */
	private String m_DeleteIdent = "";

	/**
	 * Stays empty in creation mode; in delete mode Export copies the delete ident text without
	 * validation.
	 */
	public String getDeleteIdent() {
		return m_DeleteIdent;
	}

	/** Make the identifiers of the created objects unique */
	private boolean m_UniqueIdentifier = true;

	/**
	 * Taken from the unique identifier checkbox only when an Export in creation mode has passed
	 * both number checks and pruned the list.
	 */
	public boolean isUniqueIdentifier() {
		return m_UniqueIdentifier;
	}

	/** Acknowledge deleted objects */
	private boolean m_AcknowledgeDeletedObjects = true;

	/**
	 * Taken from the acknowledge checkbox only by an Export in delete mode, after pruning.
	 */
	public boolean isAcknowledgeDeletedObjects() {
		return m_AcknowledgeDeletedObjects;
	}

	/** Start value for object creation */
	private int m_ObjectCreationStartValue = 0;

	/**
	 * Parsed by Export from the start value field, which is validated even while the unique
	 * identifier box has it disabled.
	 */
	public int getObjectCreationStartValue() {
		return m_ObjectCreationStartValue;
	}

	private JPanel jPanelObjectCount = null;

	private JLabel jLabelObjectCount = null;

	/**
	 * The creation controls stay null in delete mode and the delete controls stay null in creation
	 * mode, because getJPanelObjectCount builds only the set for the current mode; code touching
	 * them must branch on m_DeleteMode.
	 */
	private JTextField jTextFieldObjectCount = null;

	private JCheckBox jCheckBoxUniqueIdentifier = null;

	private JCheckBox jCheckBoxAcknowledgeDeletedObjects = null;

	private JLabel jLabelStartValue = null;

	private JTextField jTextFieldStartValue = null;

	/** Dialog in delete mode */
	private boolean m_DeleteMode = false;

	private JLabel jLabelIdentPostfix = null;

	private JLabel jLabelDeleteIdent = null;

	private JTextField jTextFieldIdentPostfix = null;

	private JTextField jTextFieldDeleteIdent = null;

	/**
	 * Constructor for the testdata dialog
	 *
	 * @param owner parent frame
	 * @param bDeleteMode true to show the dialog in delete mode
	 */
	public TestDataClientDialog(Frame owner, boolean bDeleteMode) {
		super(owner);

		// The mode must be set before initialize, because every lazy getter picks its texts,
		// bounds and controls by it.
		m_DeleteMode = bDeleteMode;

		// Any exception during setup is logged and printed but not rethrown, so the caller still
		// gets a dialog that may be only partly built.
		try {

			// add available test data objects to the list
			m_ListTestDataObjects.add(AnfDetStatusHandler.ObjectType);
			m_ListTestDataObjects.add(DetectorSelectionHandler.ObjectType);
			m_ListTestDataObjects.add(DetectorStatusHandler.ObjectType);
			m_ListTestDataObjects.add(DetektorCfgHandler.ObjectType);
			m_ListTestDataObjects.add(EmPutHandler.ObjectType);
			m_ListTestDataObjects.add(FielddeviceCfgHandler.ObjectType);
			m_ListTestDataObjects.add(InfoPointDescrHandler.ObjectType);
			m_ListTestDataObjects.add(IntersectionCfgHandler.ObjectType);
			m_ListTestDataObjects.add(IntersectionStatusHistoryHandler.ObjectType);
			m_ListTestDataObjects.add(IntervallVOSHandler.ObjectType);
			m_ListTestDataObjects.add(IsCmdHandler.ObjectType);
			m_ListTestDataObjects.add(IsCmdNpHandler.ObjectType);
			m_ListTestDataObjects.add(JautCfgHandler.ObjectType);
			m_ListTestDataObjects.add(JautPreviewHandler.ObjectType);
			m_ListTestDataObjects.add(MeasuringPointCfgHandler.ObjectType);
			m_ListTestDataObjects.add(MesswertHandler.ObjectType);
			m_ListTestDataObjects.add(OperatingMessageHandler.ObjectType);
			m_ListTestDataObjects.add(SignalPlanCfgHandler.ObjectType);
			m_ListTestDataObjects.add(SubSystemCmdHandler.ObjectType);
			m_ListTestDataObjects.add(SubsystemCfgHandler.ObjectType);
			m_ListTestDataObjects.add(SubsystemStatusHandler.ObjectType);
			m_ListTestDataObjects.add(VehiclePositionDataHandler.ObjectType);
			// The three VBA names are plain strings with no handler constant. The order of adds
			// here is the display order across both lists and the order kept in the Export result.
			m_ListTestDataObjects.add("VBA_listPrograms");
			m_ListTestDataObjects.add("VBA_parametersSp");
			m_ListTestDataObjects.add("VBA_listCodes");
			m_ListTestDataObjects.add(DetDeviceCfgHandler.ObjectType);
			m_ListTestDataObjects.add(DetDeviceHistoryDataHandler.ObjectType);
			m_ListTestDataObjects.add(DetDeviceStateHandler.ObjectType);
			m_ListTestDataObjects.add(DetDeviceSMSFragmentHandler.ObjectType);
			m_ListTestDataObjects.add(DetDeviceSendTelegramHandler.ObjectType);
			m_ListTestDataObjects.add(DetDeviceSimpleDTOSaveHandler.ObjectType);

			// Order matters: initialize builds all components, initDialogControls dereferences
			// those fields directly, and initDialogListener attaches to buttons built by the first
			// step.
			initialize();
			initDialogControls();
			initDialogListener();
		} catch (Exception e) {
			logTestdataClientDialog.error("Exception while creating dialog: Exception=" + e.toString(), e);
			e.printStackTrace();
		}
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// The window close button does nothing, so the dialog closes only through Export or
		// Cancel, each of which disposes it.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		this.setResizable(false);
		this.setSize(477, 667);
		this.setPreferredSize(new Dimension(477, 621));
		this.setMaximumSize(new Dimension(477, 621));
		this.setName("jTestDataClientDialog");
		this.setContentPane(getJContentPaneDialog1());

		if (!m_DeleteMode) {
			this.setTitle("Test data client dialog");
		} else {
			this.setTitle("Delete data objects dialog");
		}
	}

	/**
	 * This method initializes jContentPaneDialog1
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPaneDialog1() {
		if (jContentPaneDialog1 == null) {
			jContentPaneDialog1 = new JPanel();
			// Null layout: each child is placed by the absolute bounds set in its getter, so
			// moving a control means editing those rectangles.
			jContentPaneDialog1.setLayout(null);
			jContentPaneDialog1.add(getJPanelData(), null);
			jContentPaneDialog1.add(getJButtonExport(), null);
			jContentPaneDialog1.add(getJButtonCancel(), null);
			jContentPaneDialog1.add(getJPanelObjectCount(), null);
		}
		return jContentPaneDialog1;
	}

	/**
	 * This method initializes jPanelData
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelData() {
		if (jPanelData == null) {
			jPanelData = new JPanel();
			jPanelData.setLayout(null);
			// The data panel spans y 8 to 468, just above the options panel that starts at y 475.
			jPanelData.setBounds(new Rectangle(14, 8, 444, 460));

			String strBorderText = "";

			if (!m_DeleteMode) {
				strBorderText = "Select test data objects";
			} else {
				strBorderText = "Select delete data objects";
			}

			jPanelData
					.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED),
							strBorderText, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
									"Dialog", Font.BOLD, 12), new Color(51, 51, 51)));
			// The two scroll panes sit side by side, the left at x 11 and the right at x 226, each
			// wrapping one check list.
			jPanelData.add(getScrollPaneTestDataList1(), null);
			jPanelData.add(getScrollPaneTestDataList2(), null);
		}
		return jPanelData;
	}

	/**
	 * This method initializes jButtonExport
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonExport() {
		if (jButtonExport == null) {
			jButtonExport = new JButton();
			// Both buttons sit at y 580, below the options panel, which ends at y 556 in creation
			// mode and at 536 in delete mode.
			jButtonExport.setBounds(new Rectangle(95, 580, 136, 46));

			if (!m_DeleteMode) {
				// The action command equals the button text in each mode; neither listener shown
				// reads it.
				jButtonExport.setActionCommand("Create Testdata");
				jButtonExport.setText("Create Testdata");
			} else {
				jButtonExport.setActionCommand("Delete objects");
				jButtonExport.setText("Delete objects");
			}

			jButtonExport.setPreferredSize(new Dimension(140, 26));
		}
		return jButtonExport;
	}

	/**
	 * This method initializes jButtonCancel
	 *
	 * @return javax.swing.JButton
	 */
	private JButton getJButtonCancel() {
		if (jButtonCancel == null) {
			jButtonCancel = new JButton();
			jButtonCancel.setText("Cancel");
			jButtonCancel.setLocation(new Point(245, 580));
			jButtonCancel.setSize(new Dimension(136, 47));
		}
		return jButtonCancel;
	}

	/**
	 * Inner class to register the testdata dialog cancel button ActionListener
	 */
	public class CancelActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Replacing the list with an empty one is how a cancel shows: getListTestDataObjects
			// then returns no names, while the other getters keep whatever they already hold.
			m_ListTestDataObjects = new ArrayList<String>();

			// This listener unregisters itself before disposing; the Export listener stays
			// registered.
			jButtonCancel.removeActionListener(this);
			TestDataClientDialog.this.dispose();
		}
	}

	/**
	 * This method initializes jListTestDataObjects1
	 *
	 * @return javax.swing.JList
	 */
	private JList getJListTestDataObjects1() {
		if (jListTestDataObjects1 == null) {
			// The getter's declared return type is JList, so JCheckList is a JList subtype.
			jListTestDataObjects1 = new JCheckList();
		}
		return jListTestDataObjects1;
	}

	/**
	 * Fills both check lists with the test data objects and sets the
	 * configuration controls to the current values
	 */
	public void initDialogControls() {
		int iTestDataObjectsCounter = 0;

		JCheckList jUsedList = jListTestDataObjects1;

		// Distributes names by index: indexes 0 to 16 go to the first list and index 17 onward
		// goes to the second, so the 31 names split 17 and 14, each added unticked.
		while ((m_ListTestDataObjects != null) && (iTestDataObjectsCounter < m_ListTestDataObjects.size())) {
			// maximum number of test data objects in the first list
			if (iTestDataObjectsCounter == 17) {
				jUsedList = jListTestDataObjects2;
			}

			String strTestDataObject = m_ListTestDataObjects.get(iTestDataObjectsCounter);

			jUsedList.addCheckListItem(strTestDataObject, false);

			iTestDataObjectsCounter++;
		}

		// Each branch touches only the controls its mode built. In creation mode,
		// setSelected(true) changes the initially unticked checkbox and fires its item listener,
		// which enables the start value field and label.
		if (!m_DeleteMode) {
			jCheckBoxUniqueIdentifier.setSelected(m_UniqueIdentifier);
			// These overwrite the placeholder texts set in the field getters with the stored
			// defaults.
			jTextFieldStartValue.setText(String.valueOf(m_ObjectCreationStartValue));

			jTextFieldObjectCount.setText(String.valueOf(m_ObjectCount));
			jTextFieldIdentPostfix.setText(m_IdentPostfix);
		} else {
			jCheckBoxAcknowledgeDeletedObjects.setSelected(m_AcknowledgeDeletedObjects);
			jTextFieldDeleteIdent.setText(m_DeleteIdent);
		}
	}

	/**
	 * Registers the button listeners
	 */
	public void initDialogListener() {
		// Each call adds another pair of listeners, so this must run only once per dialog; the
		// constructor is its caller here.
		jButtonExport.addActionListener(new ExportActionListener());
		jButtonCancel.addActionListener(new CancelActionListener());

		// getJContentPaneDialog1 returns the panel already built by initialize, so this sets the
		// same pane again.
		this.setContentPane(getJContentPaneDialog1());
	}

	/**
	 * This method initializes jScrollPaneTestDataList1
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPaneTestDataList1() {
		if (jScrollPaneTestDataList1 == null) {
			jScrollPaneTestDataList1 = new JScrollPane();
			jScrollPaneTestDataList1.setBounds(new Rectangle(11, 25, 210, 427));
			jScrollPaneTestDataList1.setViewportView(getJListTestDataObjects1());
		}
		return jScrollPaneTestDataList1;
	}

	/**
	 * This method initializes jScrollPaneTestDataList2
	 *
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getScrollPaneTestDataList2() {
		if (jScrollPaneTestDataList2 == null) {
			jScrollPaneTestDataList2 = new JScrollPane();
			jScrollPaneTestDataList2.setBounds(new Rectangle(226, 26, 208, 425));
			jScrollPaneTestDataList2.setViewportView(getJListTestDataObjects2());
		}
		return jScrollPaneTestDataList2;
	}

	/**
	 * This method initializes jListTestDataObjects2
	 *
	 * @return javax.swing.JList
	 */
	private JList getJListTestDataObjects2() {
		if (jListTestDataObjects2 == null) {
			jListTestDataObjects2 = new JCheckList();
		}
		return jListTestDataObjects2;
	}

	/**
	 * Inner class to register the testdata dialog export button ActionListener
	 */
	public class ExportActionListener implements ActionListener {
		@Override
		public void actionPerformed(ActionEvent e) {
			// creation mode
			if (!m_DeleteMode) {
				// In creation mode the number fields are checked first. A failure returns early
				// with the offending field focused and its text selected, which leaves the dialog
				// open and the name list untouched.
				String strObjectCount = TestDataClientDialog.this.jTextFieldObjectCount.getText();

				try {
					// Integer.valueOf rejects empty text, spaces, non-digits and values beyond int
					// range with NumberFormatException. A negative result is turned into the same
					// exception so that it takes the same path, while 0 passes.
					m_ObjectCount = Integer.valueOf(strObjectCount).intValue();

					if (m_ObjectCount < 0) {
						throw (new NumberFormatException());
					}
				} catch (NumberFormatException e1) {
					TestDataClientDialog.this.jTextFieldObjectCount.requestFocus();
					TestDataClientDialog.this.jTextFieldObjectCount.selectAll();
					return;
				}

				m_IdentPostfix = TestDataClientDialog.this.jTextFieldIdentPostfix.getText();

				String strStartValue = TestDataClientDialog.this.jTextFieldStartValue.getText();

				try {
					// Parsed and checked even when the unique identifier box is off and this field
					// is disabled.
					m_ObjectCreationStartValue = Integer.valueOf(strStartValue).intValue();

					if (m_ObjectCreationStartValue < 0) {
						throw (new NumberFormatException());
					}
				} catch (NumberFormatException e1) {
					TestDataClientDialog.this.jTextFieldStartValue.requestFocus();
					TestDataClientDialog.this.jTextFieldStartValue.selectAll();
					return;
				}
			} // delete mode
			else {
				m_DeleteIdent = TestDataClientDialog.this.jTextFieldDeleteIdent.getText();
			}

			// Collects the ticked names from both lists in display order, first list then second.
			LinkedList<String> listCheckedTestDataObjects = new LinkedList<String>();

			JCheckList jListTestDataObjectsUsed = jListTestDataObjects1;

			int nListTestDataObjectsCount = jListTestDataObjectsUsed.getModel().getSize();

			// One loop walks both lists. At the last index of the first list it switches to the
			// second and sets i to -1, so the increment restarts at 0. With 17 and 14 items, i
			// runs 0 to 16 on the first list, then 0 to 13 on the second, where the last index
			// reaches the break. An empty second list ends the loop by its condition. The switch
			// happens only at the first list's last index, so the first list must not be empty.
			for (int i = 0; i < nListTestDataObjectsCount; i++) {
				// Each model element is cast to CheckListItem; isSelected gives the tick and
				// toString gives the text matched against the stored names.
				CheckListItem item = (CheckListItem) jListTestDataObjectsUsed.getModel().getElementAt(i);

				if (item.isSelected()) {
					String strSelectedTestDataObject = item.toString();

					listCheckedTestDataObjects.add(strSelectedTestDataObject);
				}

				if (i == (nListTestDataObjectsCount - 1)) {
					if (jListTestDataObjectsUsed != jListTestDataObjects1) {
						break;
					}

					jListTestDataObjectsUsed = jListTestDataObjects2;
					nListTestDataObjectsCount = jListTestDataObjectsUsed.getModel().getSize();
					i = -1;
				}
			}

			// Prunes m_ListTestDataObjects in place to the names found among the ticked texts,
			// keeping the original order rather than the order of ticking.
			int iTestDataObjectsCounter = 0;
			int lTestDataObjectsSize = m_ListTestDataObjects.size();

			while ((m_ListTestDataObjects != null) && (iTestDataObjectsCounter < lTestDataObjectsSize)) {
				String strTestDataObject = m_ListTestDataObjects.get(iTestDataObjectsCounter);
				String checkedTestDataObject;
				boolean bTestDataObjectIsChecked = false;

				int iCheckedTestDataObjectsCounter = 0;

				// Compares with every ticked text, where compareTo returning zero means exact
				// string equality; a repeated match only sets the flag again.
				while (iCheckedTestDataObjectsCounter < listCheckedTestDataObjects.size()) {
					checkedTestDataObject = listCheckedTestDataObjects.get(iCheckedTestDataObjectsCounter);

					// checked
					if (strTestDataObject.compareTo(checkedTestDataObject) == 0) {
						bTestDataObjectIsChecked = true;
					}

					iCheckedTestDataObjectsCounter++;
				}

				// remove not checked test data objects
				if (!bTestDataObjectIsChecked) {
					// After removal the next element shifts into this index, so the counter and
					// size are decremented and the increment lands on the same index. Example:
					// names [A, B, C], ticked [B]: removing A gives [B, C] with the counter back
					// at 0; B is kept, counter 1; removing C gives [B], the counter 1 equals size
					// 1, and the loop ends with [B].
					m_ListTestDataObjects.remove(iTestDataObjectsCounter);
					iTestDataObjectsCounter--;
					lTestDataObjectsSize--;
				}

				iTestDataObjectsCounter++;
			}

			// Checkbox state is stored only here, after validation and pruning have succeeded.
			if (!m_DeleteMode) {
				m_UniqueIdentifier = jCheckBoxUniqueIdentifier.isSelected();
			} else {
				m_AcknowledgeDeletedObjects = jCheckBoxAcknowledgeDeletedObjects.isSelected();
			}

			// Disposing closes the dialog; the stored values stay readable through the getters.
			TestDataClientDialog.this.dispose();
		}
	}

	/**
	 * This method initializes jPanelObjectCount
	 *
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelObjectCount() {
		if (jPanelObjectCount == null) {
			// Builds a two-row GridBag layout. Row 0 has the count label and field in columns 0
			// and 1, the start value label and field in columns 2 and 3, and the checkbox in
			// column 4. Row 1 has the postfix label in column 0 and its field across columns 1 and
			// 2. All constraint objects are built in both modes.
			GridBagConstraints identPostfixFieldConstraints = new GridBagConstraints();
			identPostfixFieldConstraints.fill = GridBagConstraints.BOTH;
			identPostfixFieldConstraints.gridy = 1;
			identPostfixFieldConstraints.weightx = 1.0d;
			identPostfixFieldConstraints.gridwidth = 2;
			identPostfixFieldConstraints.insets = new Insets(3, 0, 0, 0);
			identPostfixFieldConstraints.gridx = 1;
			GridBagConstraints identPostfixLabelConstraints = new GridBagConstraints();
			identPostfixLabelConstraints.gridx = 0;
			identPostfixLabelConstraints.ipadx = 9;
			identPostfixLabelConstraints.ipady = 5;
			identPostfixLabelConstraints.insets = new Insets(3, 7, 0, 0);
			identPostfixLabelConstraints.gridy = 1;
			jLabelIdentPostfix = new JLabel();
			jLabelIdentPostfix.setText("Ident Postfix:");
			GridBagConstraints startValueFieldConstraints = new GridBagConstraints();
			startValueFieldConstraints.fill = GridBagConstraints.BOTH;
			startValueFieldConstraints.gridy = 0;
			startValueFieldConstraints.weightx = 1.0;
			startValueFieldConstraints.gridx = 3;
			GridBagConstraints startValueLabelConstraints = new GridBagConstraints();
			startValueLabelConstraints.gridx = 2;
			startValueLabelConstraints.ipadx = 8;
			startValueLabelConstraints.ipady = 5;
			startValueLabelConstraints.gridy = 0;
			jLabelStartValue = new JLabel();
			jLabelStartValue.setText("Start value:");
			GridBagConstraints checkBoxConstraints = new GridBagConstraints();
			checkBoxConstraints.gridx = 4;
			checkBoxConstraints.insets = new Insets(0, 16, 0, 18);
			checkBoxConstraints.ipady = 1;
			checkBoxConstraints.gridy = 0;
			GridBagConstraints objectCountFieldConstraints = new GridBagConstraints();
			objectCountFieldConstraints.fill = GridBagConstraints.BOTH;
			objectCountFieldConstraints.gridy = 0;
			objectCountFieldConstraints.weightx = 1.0d;
			objectCountFieldConstraints.insets = new Insets(0, 0, 0, 10);
			objectCountFieldConstraints.anchor = GridBagConstraints.EAST;
			objectCountFieldConstraints.gridwidth = 1;
			objectCountFieldConstraints.ipadx = 0;
			objectCountFieldConstraints.gridx = 1;
			GridBagConstraints objectCountLabelConstraints = new GridBagConstraints();
			objectCountLabelConstraints.gridx = 0;
			objectCountLabelConstraints.fill = GridBagConstraints.NONE;
			objectCountLabelConstraints.insets = new Insets(0, 7, 0, 0);
			objectCountLabelConstraints.gridwidth = 1;
			objectCountLabelConstraints.ipadx = 9;
			objectCountLabelConstraints.ipady = 5;
			objectCountLabelConstraints.gridy = 0;
			jLabelObjectCount = new JLabel();
			jLabelObjectCount.setText("Object count:");
			jPanelObjectCount = new JPanel();
			jPanelObjectCount.setLayout(new GridBagLayout());

			// Delete mode uses only row 0, so its panel is 20 pixels lower.
			if (!m_DeleteMode) {
				jPanelObjectCount.setBounds(new Rectangle(15, 475, 443, 81));
			} else {
				jPanelObjectCount.setBounds(new Rectangle(15, 475, 443, 61));
			}
			String strBorderText = "Configure object creation";

			if (m_DeleteMode) {
				strBorderText = "Configure object acknowledgement";
			}

			jPanelObjectCount
					.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED),
							strBorderText, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font(
									"Dialog", Font.BOLD, 12), new Color(51, 51, 51)));

			if (!m_DeleteMode) {
				jPanelObjectCount.add(jLabelObjectCount, objectCountLabelConstraints);
				jPanelObjectCount.add(getJTextFieldObjectCount(), objectCountFieldConstraints);
				jPanelObjectCount.add(getJCheckBoxUniqueIdentifier(), checkBoxConstraints);
				jPanelObjectCount.add(jLabelStartValue, startValueLabelConstraints);
				jPanelObjectCount.add(getJTextFieldStartValue(), startValueFieldConstraints);
				jPanelObjectCount.add(jLabelIdentPostfix, identPostfixLabelConstraints);
				jPanelObjectCount.add(getJTextFieldIdentPostfix(), identPostfixFieldConstraints);
			} else {
				// Delete mode reuses the object count and checkbox constraints, putting the delete
				// ident label and field in columns 0 and 1 of row 0 and the acknowledge box in
				// column 4.
				jLabelDeleteIdent = new JLabel();
				jLabelDeleteIdent.setText("Delete Ident:");
				jPanelObjectCount.add(jLabelDeleteIdent, objectCountLabelConstraints);
				jPanelObjectCount.add(getJTextFieldDeleteIdent(), objectCountFieldConstraints);
				jPanelObjectCount.add(getJCheckBoxAcknowledgeDeletedObjects(), checkBoxConstraints);
			}
		}
		return jPanelObjectCount;
	}

	/**
	 * This method initializes jTextFieldObjectCount
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldObjectCount() {
		if (jTextFieldObjectCount == null) {
			jTextFieldObjectCount = new JTextField();
			// The text 1 matches the default m_ObjectCount; initDialogControls writes the same
			// value again.
			jTextFieldObjectCount.setText("1");
			jTextFieldObjectCount.setHorizontalAlignment(JTextField.RIGHT);
			jTextFieldObjectCount.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		}
		return jTextFieldObjectCount;
	}

	/**
	 * This method initializes jCheckBoxUniqueIdentifier
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxUniqueIdentifier() {
		if (jCheckBoxUniqueIdentifier == null) {
			jCheckBoxUniqueIdentifier = new JCheckBox();
			jCheckBoxUniqueIdentifier.setText("  Unique identifier");

			// The listener reads jTextFieldStartValue and jLabelStartValue, so the box must not
			// change state before both exist. getJPanelObjectCount creates the start value field
			// after this checkbox, and the first change comes later from initDialogControls.
			// Unticking disables both controls, and ticking enables them.
			jCheckBoxUniqueIdentifier.addItemListener(new ItemListener() {
				@Override
				public void itemStateChanged(ItemEvent e) {
					jTextFieldStartValue.setEnabled(jCheckBoxUniqueIdentifier.isSelected());
					jLabelStartValue.setEnabled(jCheckBoxUniqueIdentifier.isSelected());
				}
			});
		}
		return jCheckBoxUniqueIdentifier;
	}

	/**
	 * This method initializes jCheckBoxAcknowledgeDeletedObjects
	 *
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxAcknowledgeDeletedObjects() {
		if (jCheckBoxAcknowledgeDeletedObjects == null) {
			jCheckBoxAcknowledgeDeletedObjects = new JCheckBox();
			// Starts unticked until initDialogControls applies the default
			// m_AcknowledgeDeletedObjects of true.
			jCheckBoxAcknowledgeDeletedObjects.setText("  Acknowledge deleted objects");
		}
		return jCheckBoxAcknowledgeDeletedObjects;
	}

	/**
	 * This method initializes jTextFieldStartValue
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldStartValue() {
		if (jTextFieldStartValue == null) {
			jTextFieldStartValue = new JTextField();
			// Replaced by 0, the default start value, in initDialogControls.
			jTextFieldStartValue.setText("1");
			jTextFieldStartValue.setHorizontalAlignment(JTextField.RIGHT);
		}
		return jTextFieldStartValue;
	}

	/**
	 * This method initializes jTextFieldIdentPostfix
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldIdentPostfix() {
		if (jTextFieldIdentPostfix == null) {
			jTextFieldIdentPostfix = new JTextField();
			jTextFieldIdentPostfix.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jTextFieldIdentPostfix.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			// Replaced by the default postfix Ident in initDialogControls.
			jTextFieldIdentPostfix.setText("1");
		}
		return jTextFieldIdentPostfix;
	}

	/**
	 * This method initializes jTextFieldDeleteIdent
	 *
	 * @return javax.swing.JTextField
	 */
	private JTextField getJTextFieldDeleteIdent() {
		if (jTextFieldDeleteIdent == null) {
			jTextFieldDeleteIdent = new JTextField();
			jTextFieldDeleteIdent.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			jTextFieldDeleteIdent.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
			// Replaced by the empty default delete ident in initDialogControls, so delete mode
			// opens with a blank field.
			jTextFieldDeleteIdent.setText("1");
		}
		return jTextFieldDeleteIdent;
	}
}
