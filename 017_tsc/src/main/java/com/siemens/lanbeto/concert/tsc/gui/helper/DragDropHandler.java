/*
 * Swing transfer handler that exports drag text from a tree, a text field or a tree-table and
 * accepts dropped text for one component. A drop is accepted only if the dropped string parses
 * into a ClipboardText whose source is in the comma-separated list given to the constructor.
 * importData then passes that text to componentImpl.submitDropText with the configured action id.
 * canImport and importData each run the same check through getClipboardText. For a drag, the drag
 * text of each selected item is parsed, and items sharing the first item's source are merged. The
 * merged text is parsed again to become the Transferable.
 */
package com.siemens.lanbeto.concert.tsc.gui.helper;

import com.siemens.lanbeto.concert.framework.clipboard.ClipboardText;
import com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl;
import com.siemens.lanbeto.concert.tsc.gui.impl.table.JTreeTable;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.TreeImplNode;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Row;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TextInput;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DragDropHandler extends TransferHandler {
	private static final long serialVersionUID = 1L;
	private static final Logger LOG = LoggerFactory.getLogger(DragDropHandler.class.getName());
	
	private final ComponentImpl componentImpl;
	private final boolean dragEnabled;
	private final String dropActionId;
	/**
	 * Allowed source names; the split does not trim, so "a, b" gives "a" and " b", and an empty
	 * set rejects every drop.
	 */
	private final Set<String> allowedDropSources;
	
	public DragDropHandler(ComponentImpl componentImpl, boolean dragEnabled, String dropActionId, String allowedDropSources) {
		this.componentImpl = componentImpl;
		this.dragEnabled = dragEnabled;
		this.dropActionId = dropActionId;
		
		// Null and empty input both fall through to the empty set; "x,y" yields the set {x, y}.
		if (allowedDropSources != null && allowedDropSources.length() > 0) {
			String[] parts = allowedDropSources.split(",");
			this.allowedDropSources = new HashSet<String>(Arrays.asList(parts));
		} else {
			// if allowedDropSources is empty then drop not allowed!
			this.allowedDropSources = new HashSet<String>();
		}
	}

	/**
	 * Returns the parsed drop text or null, with the cheapest checks first: the string flavor must
	 * be offered, some source must be allowed, the string must parse, and its source must be
	 * listed.
	 */
	private ClipboardText getClipboardText(TransferHandler.TransferSupport support) {
		if (!support.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			LOG.debug("getClipboardText flavors not allowed");
			return null;
		}

		if (allowedDropSources.isEmpty()) {
			LOG.debug("getClipboardText no drop allowed (allowedDropSources is empty)");
			return null;
		}

		try {
			String data = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
			ClipboardText clipboardText = ClipboardText.fromString(data);
			if (clipboardText == null) {
				return null;
			}
			if (!allowedDropSources.contains(clipboardText.getSource())) {
				LOG.debug("getClipboardText source " + clipboardText.getSource() + " is not allowed");
				return null;
			}
			// valid clipboardText
			LOG.debug("getClipboardText source " + clipboardText.getSource() + " is allowed");
			return clipboardText;
		} catch (UnsupportedFlavorException ex) {
			LOG.error("canImport exception", ex);
			return null;
		} catch (IOException ex) {
			LOG.error("canImport exception", ex);
			return null;
		}
	}

	@Override
	public boolean canImport(TransferHandler.TransferSupport support) {
		boolean canImport = false;

		// Transfers that are not drops, such as a paste, are reported as not importable.
		if (support.isDrop()) {
			canImport = (getClipboardText(support) != null);
		}

		LOG.debug("canImport " + canImport);

		return canImport;
	}

	@Override
	public boolean importData(TransferHandler.TransferSupport support) {
		// Validation is repeated here so nothing is submitted unless the dropped text passes the
		// same checks as in canImport; a refused drop returns false.
		ClipboardText clipboardText = getClipboardText(support);
		if (clipboardText == null) {
			return false;
		}
		
		componentImpl.submitDropText(dropActionId, clipboardText.getText());
		return true;
	}

	@Override
	public int getSourceActions(JComponent c) {
		// Only MOVE is offered when drag is enabled; NONE keeps Swing from starting a drag.
		if (dragEnabled) {
			return MOVE;
		}
		
		LOG.debug("getSourceActions drag is not enabled");
		return NONE;
	}

	/**
	 * The first text becomes the result and is extended in place with the objects of each later
	 * text that has an equal source; texts with another source are dropped. For sources A, B, A
	 * the result is the first A holding the objects of both A texts; an empty list gives null.
	 */
	private ClipboardText mergeClipboardTexts(List<ClipboardText> clipboardTexts) {
		ClipboardText result = null;
		for (ClipboardText clipboardText: clipboardTexts) {
			if (result != null) {
				if (clipboardText.getSource().equals(result.getSource())) {
					for (int i = 0; i < clipboardText.getSize(); i++) {
						result.add(clipboardText.getObject(i));
					}
				} else {
					LOG.debug("mergeClipboardTexts source does not match "+result.getSource()+"/"+clipboardText.getSource());
				}
			} else {
				result = clipboardText;
			}
		}
	
		return result;
	}
	
	private String getDragText(JTree tree) {
		ArrayList<ClipboardText> clipboardTexts = new ArrayList<ClipboardText>();
		
		TreePath paths[] = tree.getSelectionPaths();
		// Each selected node contributes its own drag text; nodes without one, or whose text does
		// not parse, are skipped.
		for (TreePath path : paths) {
			TreeImplNode selection = (TreeImplNode) path.getLastPathComponent();
			String dragText = selection.getDragText();
			if (dragText != null) {
				ClipboardText clipboardText = ClipboardText.fromString(dragText);
				if (clipboardText != null) {
					clipboardTexts.add(clipboardText);
				}
			}
		}

		ClipboardText clipboardText = mergeClipboardTexts(clipboardTexts);
		if (clipboardText != null) {
			return clipboardText.getText();
		}

		LOG.debug("getDragText nothing selected");
		return null;
	}

	private String getDragText(JTextField textField) {
		// The whole field text is selected, but the dragged text comes from the component's
		// TextInput dialog data, not from the field.
		textField.selectAll();
		InputType o = componentImpl.getDialogData();
		if (o instanceof TextInput) {
			TextInput textInput = (TextInput) o;
			return textInput.getDragText();
		}

		LOG.error("getDragText invalid dialog data " + o);
		return null;
	}

	private String getDragText(JTreeTable table) {
		ArrayList<ClipboardText> clipboardTexts = new ArrayList<ClipboardText>();
		
		int[] rows = table.getSelectedRows();
		int[] columns = table.getSelectedColumns();
		// Only the first selected column is read, and each selected view row adds at most one
		// text.
		if (rows != null && columns != null && rows.length > 0 && columns.length > 0) {
			for (int viewRowIndex : rows) {
				Object obj = table.getValueAt(viewRowIndex, columns[0]);
				if (obj instanceof InputType) {
					InputType inputType = (InputType) obj;
					String dragText = inputType.getDragText();
					if (dragText == null ) {
						// fall back to the drag text of the row
						int rowIndex = table.convertRowIndexToModelIndex(viewRowIndex);
						Row row = table.getTableImplModel().getRow(rowIndex);
						dragText = row.getDragText();
					}
					
					if (dragText != null ) {
						ClipboardText clipboardText = ClipboardText.fromString(dragText);
						if (clipboardText != null) {
							clipboardTexts.add(clipboardText);
						}
					}
				} else {
					LOG.error("getDragText invalid dialog data " + obj);
				}
			}
		}
		
		ClipboardText clipboardText = mergeClipboardTexts(clipboardTexts);
		if (clipboardText != null) {
			return clipboardText.getText();
		}

		LOG.debug("getDragText nothing selected");
		return null;
	}

	@Override
	protected Transferable createTransferable(JComponent c) {
		if (!dragEnabled) {
			LOG.debug("createTransferable drag is not enabled");
			return null;
		}

		String dragText = null;

		// Each supported component type has its own extraction; any other component starts no
		// drag.
		if (c instanceof JTree) {
			dragText = getDragText((JTree) c);
		} else if (c instanceof JTextField) {
			dragText = getDragText((JTextField) c);
		} else if (c instanceof JTreeTable) {
			dragText = getDragText((JTreeTable) c);
		} else {
			LOG.debug("createTransferable not supported " + c);
			return null;
		}

		if (dragText != null) {
			LOG.debug("createTransferableFromTree draging " + dragText);

			// The merged text is parsed once more, and the resulting ClipboardText is itself the
			// Transferable handed to Swing.
			return ClipboardText.fromString(dragText);
		}

		LOG.debug("createTransferableFromTree no drag text");
		return null;
	}
}
