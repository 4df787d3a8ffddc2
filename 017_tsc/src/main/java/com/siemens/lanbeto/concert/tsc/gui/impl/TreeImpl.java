/*
 * Shows a hierarchical data input as a Swing JTree inside a scroll pane, and keeps the tree, its
 * selection and its expansion in step with the dialog data. loadDialogLayout applies the Tree
 * layout settings once: tooltip, editability, double-click handling, a popup menu built from
 * referenced buttons, Ctrl+X/C/V submits and drag and drop. loadDialogData rebuilds the whole
 * model from the TreeInput on each call and reapplies selection and expansion. saveData writes the
 * selection back in the same breadth-first numbering, and validateData checks nodes depth-first
 * and then any required selection. Every method after createView reads `component` as a
 * JScrollPane whose viewport view is the JTree that createView built.
 */
package com.siemens.lanbeto.concert.tsc.gui.impl;

import com.siemens.lanbeto.concert.tsc.common.ErrorItem;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.ActionParams;
import com.siemens.lanbeto.concert.tsc.gui.DialogContext;
import com.siemens.lanbeto.concert.tsc.gui.ViewEventIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.DragDropHandler;
import com.siemens.lanbeto.concert.tsc.gui.helper.InputTypeHelper;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.CustomTreeCellEditor;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.CustomTreeCellRenderer;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.EditableTreeModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.NoSubTreeTreeSelectionModel;
import com.siemens.lanbeto.concert.tsc.gui.impl.tree.TreeImplNode;
import com.siemens.lanbeto.concert.tsc.gui.user.UserSettings;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.ActionTypeEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.InputType;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.SubTreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Tree;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeExpandEnum;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeInput;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.TreeLineStyleEnum;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("serial")
public class TreeImpl extends ComponentImpl implements TreeSelectionListener {
	private static final Logger LOG = LoggerFactory.getLogger(TreeImpl.class.getName());

	/**
	 * Create implementation.
	 *
	 * @param context
	 * @param tree
	 * @param parentId
	 */
	public TreeImpl(DialogContext context, Tree tree, String parentId) {
		super(context, "TreeImpl", tree, parentId);
	}

	/**
	 * Adds menu items for the buttons referenced by popupButtonsRef.
	 *
	 * @param menu
	 */
	private void createRefButtonsMenu(final JPopupMenu menu) {
		// Each comma-separated id in popupButtonsRef is looked up from the root component and
		// turned into a menu item that mirrors one ButtonImpl.
		final Tree t = (Tree) dialogLayout;
		Font font = context.getClientConfig().getFont("Normal");

		// Separates these items from any entries already in the menu, so an empty menu gets no
		// leading separator.
		if (menu.getComponentCount() > 0) {
			menu.addSeparator();
		}

		// The ids are split on commas without trimming, so "a, b" looks up "a" and " b" with its
		// leading space.
		String[] ref = t.getPopupButtonsRef().split(",");
		for (int i = 0; i < ref.length; i++) {
			// An id that resolves to nothing, or to a component that is not a ButtonImpl, is
			// logged and skipped, and the remaining ids are still processed.
			final ComponentImpl c = getImplRoot().findComponent(ref[i]);
			if (c != null) {
				if (c instanceof ButtonImpl) {
					final ButtonImpl button = (ButtonImpl) c;
					String text = button.getButton().getText();
					JMenuItem mi = new JMenuItem(text);
					mi.setFont(font);
					// The enabled state is copied when the menu is built. showPopupMenu builds a
					// new menu for every trigger, so the items follow the buttons' current state.
					mi.setEnabled(button.getButton().isEnabled());
					mi.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							e.getSource();
							// doClick fires the button's own listeners, so choosing the item does
							// exactly what pressing the button does.
							button.getButton().doClick();
						}
					});
					menu.add(mi);
				} else {
					LOG.error("createRefButtonsMenu invalid referenced class " + c.getClass().getName()
							+ " popupButtonsRef= " + ref[i]);
				}
			} else
				LOG.error("createRefButtonsMenu invalid popupButtonsRef " + ref[i]);
		}
	}

	/**
	 * Shows the popup menu if the event is a popup trigger.
	 *
	 * @param e
	 */
	private void showPopupMenu(MouseEvent e) {
		// Which mouse event counts as the popup trigger depends on the platform: the press on
		// some, the release on others. Both listeners call this method, and every other event
		// returns here.
		if (e.isPopupTrigger() == false)
			return;

		final Tree t = (Tree) dialogLayout;
		JPopupMenu menu = new JPopupMenu();

		// The referenced buttons are the only source of menu items, so no menu is built when
		// popupButtonsRef is unset or empty.
		if (t.isSetPopupButtonsRef() && t.getPopupButtonsRef().length() > 0)
			createRefButtonsMenu(menu);

		// Nothing is shown when no item was added, for example when every referenced id was
		// invalid.
		if (menu.getComponentCount() > 0)
			menu.show(e.getComponent(), e.getX(), e.getY());
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#createView(java.awt.Component)
	 */
	@Override
	public void createView(Component mainView) {
		LOG.debug("createView");

		JTree tree = new JTree();
		// The JTree is wrapped in a scroll pane. The later methods get back to it through
		// getViewport().getView().
		create(mainView, new JScrollPane(tree), true);

		// register tree for use of tool tips
		ToolTipManager.sharedInstance().registerComponent(tree);
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#loadDialogLayout(java.util.Hashtable)
	 */
	@Override
	public void loadDialogLayout(Hashtable<String, IdButtonGroup> buttonGroups) {
		// buttonGroups is used only for this log line.
		LOG.debug("loadDialogLayout " + buttonGroups.size());

		final Tree t = (Tree) dialogLayout;

		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();

		if (t.isSetTooltip()) {
			tree.setToolTipText(t.getTooltip());
		}

		// RootVisible
		if (t.isSetRootVisible()) {
			tree.setRootVisible(t.isRootVisible());
		}
		// Editable
		if (t.isSetEditable()) {
			// Editing is only switched on here. When the flag is false, the JTree keeps its
			// default of not editable.
			if (t.isEditable()) {
				tree.setEditable(true);
			}
		}

		// DoubleClickDefault
		if (t.isSetDoubleClickDefault() && t.isDoubleClickDefault()) {
			// This branch is checked before submit-on-double-click, so if both flags are true only
			// the default button action is installed.
			tree.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent ev) {
					// A triple click reports click counts 1, 2 and 3, so the action fires once, on
					// the count of 2.
					if (ev.getClickCount() == 2) {
						doDefaultButtonAction();
					}
				}
			});
		} else if (t.isSetSubmitOnDoubleClick() && t.isSubmitOnDoubleClick()) {
			tree.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent ev) {
					if (ev.getClickCount() == 2) {
						ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
						// The action id is read from the layout each time the event fires, not
						// captured when the listener is installed.
						String actionId = t.getSubmitOnDoubleClickActionId();
						eventHandler.actionPerformed(eventParam, dialogLayout, TreeImpl.this, id, actionType, actionId,
								null, null, true, false);
					}
				}
			});
		}

		// PopupMenu
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				showPopupMenu(e);
			}

			// Checks the release as well as the press, because popupTrigger may be set on either
			// event depending on the platform.
			public void mouseReleased(MouseEvent e) {
				showPopupMenu(e);
			}
		});

		// RowHeight
		if (t.isSetRowHeight()) {
			tree.setRowHeight(t.getRowHeight());
		} else {
			// A row height of 0 makes the JTree ask the cell renderer for each row's height, so
			// rows can differ in height.
			tree.setRowHeight(0);
		}

		// LineStyle
		if (t.isSetLineStyle()) {
			TreeLineStyleEnum lineSytle = t.getLineStyle();
			if (lineSytle == TreeLineStyleEnum.NONE) {
				// The JTree.lineStyle client property is read by the Metal look and feel. Other
				// look and feels may ignore it.
				tree.putClientProperty("JTree.lineStyle", "None");
			} else if (lineSytle == TreeLineStyleEnum.HORIZONTAL) {
				tree.putClientProperty("JTree.lineStyle", "Horizontal");
			} else if (lineSytle == TreeLineStyleEnum.ANGLED) {
				tree.putClientProperty("JTree.lineStyle", "Angled");
			}
		}

		// When editing is interrupted, for example by a selection change, stopCellEditing is
		// called, so the pending edit is committed rather than thrown away.
		tree.setInvokesStopCellEditing(true);

		// Cut
		if (t.isSetSubmitOnCutActionId() && t.getSubmitOnCutActionId().length() > 0) {
			// The key binding is active only while the tree itself has focus (WHEN_FOCUSED), and
			// it fires on key press.
			KeyStroke cut = KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK, false);
			tree.registerKeyboardAction(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					LOG.debug("loadDialogLayout Cut");
					ActionTypeEnum actionType = ActionTypeEnum.SUBMIT;
					String actionId = t.getSubmitOnCutActionId();
					eventHandler.actionPerformed(eventParam, t, TreeImpl.this, id, actionType, actionId, null, null,
							false, false);
				}
			}, "Cut", cut, JComponent.WHEN_FOCUSED);
		}

		// Copy
		if (t.isSetSubmitOnCopyActionId() && t.getSubmitOnCopyActionId().length() > 0) {
			KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
			tree.registerKeyboardAction(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					LOG.debug("loadDialogLayout Copy");
					ActionTypeEnum actionType = ActionTypeEnum.SUBMIT;
					String actionId = t.getSubmitOnCopyActionId();
					eventHandler.actionPerformed(eventParam, t, TreeImpl.this, id, actionType, actionId, null, null,
							false, false);
				}
			}, "Copy", copy, JComponent.WHEN_FOCUSED);
		}

		// Paste
		if (t.isSetSubmitOnPasteActionId() && t.getSubmitOnPasteActionId().length() > 0) {
			// ActionParams is created once at layout time, so every later paste sends the same
			// clipboard type.
			final ActionParams actionParams = new ActionParams();
			if (t.isSetSubmitOnPasteClipboardType()) {
				actionParams.setClipboardType(t.getSubmitOnPasteClipboardType());
			}
			KeyStroke paste = KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK, false);
			tree.registerKeyboardAction(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					LOG.debug("loadDialogLayout Paste");
					ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_CLIPBOARD;
					String actionId = t.getSubmitOnPasteActionId();
					eventHandler.actionPerformed(eventParam, t, TreeImpl.this, id, actionType, actionId, actionParams,
							null, false, false);
				}
			}, "Paste", paste, JComponent.WHEN_FOCUSED);
		}

		// drag and drop

		boolean bDrag = false;
		// Dragging is off unless the layout sets it.
		if (t.isSetDrag()) {
			bDrag = t.isDrag();
		}

		// The transfer handler is installed whether or not dragging is enabled, and it gets the
		// drop action id and the allowed drop sources.
		tree.setTransferHandler(new DragDropHandler(this, bDrag, t.getDropActionId(), t.getAllowedDropSources()));
		tree.setDragEnabled(bDrag);
	}

	/**
	 * @param vInput
	 * @param parent
	 * @param expandedNames
	 */
	public void loadSubTree(Vector<InputType> vInput, TreeImplNode parent, Set<String> expandedNames) {
		// Builds the nodes recursively. A SubTreeInput becomes a branch node and its content
		// becomes that node's children. Any other non-null entry becomes a leaf, and null entries
		// are skipped. Example: content [A, S{B, C}, null] gives parent children A and S, and S
		// children B and C.
		LOG.debug("loadSubTree");
		for (int i = 0; i < vInput.size(); i++) {
			if (vInput.get(i) instanceof SubTreeInput) {
				// INSERT SubTree Node & Load next level
				SubTreeInput sub = (SubTreeInput) vInput.get(i);
				TreeImplNode node = new TreeImplNode(sub);
				parent.add(node);

				// The sub-tree content is copied into a Vector because the recursive call takes
				// one.
				Vector<InputType> vInputNext = new Vector<InputType>();
				for (InputType input : sub.getContent()) {
					vInputNext.add(input);
				}

				// Recursive Call
				loadSubTree(vInputNext, node, expandedNames);

			} else {
				if (vInput.get(i) != null) {
					// INSERT Node
					InputType input = vInput.get(i);
					TreeImplNode node = new TreeImplNode(input);
					parent.add(node);
				}
			}
		}
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#loadDialogData(boolean, UserSettings)
	 */
	@Override
	public void loadDialogData(boolean firstUpdate, UserSettings userSettings) {
		// Unless dialogdataRef is a TreeInput, only the enabled state and the repaint at the end
		// run.
		LOG.debug("loadDialogData firstUpdate=" + firstUpdate);

		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();

		Tree t = (Tree) dialogLayout;

		boolean useDateTimePicker = false;
		if (t.isSetUseDateTimePicker()) {
			useDateTimePicker = t.isUseDateTimePicker();
		}

		if (dialogdataRef != null && dialogdataRef instanceof TreeInput) {
			TreeInput treeInpt = (TreeInput) dialogdataRef;

			boolean restor = false;
			if (t.isSetRetainExpansionStates()) {
				restor = t.isRetainExpansionStates();
			}

			Set<String> expandedNames = new HashSet<String>();
			// Expanded node names must be captured before setModel, because replacing the model
			// drops the JTree's expansion state.
			if (restor)
				saveExpansionStates(tree, expandedNames);

			TreeImplNode root = new TreeImplNode(treeInpt);

			// A new model, renderer, editor and selection model are installed on every load.
			tree.setModel(new EditableTreeModel(root));

			// add CellRenderer
			CustomTreeCellRenderer renderer = new CustomTreeCellRenderer(context, getImplRoot());
			tree.setCellRenderer(renderer);
			// The editor is given the same renderer instance the tree uses.
			tree.setCellEditor(new CustomTreeCellEditor(context, tree, renderer, useDateTimePicker, getImplRoot()));

			boolean dissallowSubTreeSelection = false;
			if (t.isSetDisallowSubTreeSelection()) {
				dissallowSubTreeSelection = t.isDisallowSubTreeSelection();
			}

			tree.setSelectionModel(new NoSubTreeTreeSelectionModel(dissallowSubTreeSelection));

			Vector<InputType> vInput = new Vector<InputType>();
			for (InputType input : treeInpt.getContent()) {
				vInput.add(input);
			}
			loadSubTree(vInput, root, expandedNames);

			// Single selection is the default when the input does not set the flag.
			boolean singleSelection = true;
			if (treeInpt.isSetSingleSelection()) {
				singleSelection = treeInpt.isSingleSelection();
			}
			if (singleSelection)
				tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
			else
				tree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

			// SetSelectedIndices
			Vector<TreePath> vOld = new Vector<TreePath>();
			int nIndex = 0;
			Enumeration<?> e = root.breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				TreeImplNode node = (TreeImplNode) e.nextElement();
				TreePath tp = new TreePath(node.getPath());
				if (treeInpt.isSetSelectedIndices()) {
					// The list is split again for every node visited. Empty entries, such as from
					// a trailing comma, are skipped, and a non-numeric entry is logged once per
					// node.
					String[] indices = treeInpt.getSelectedIndices().split(",");
					for (int i = 0; i < indices.length; i++) {
						String index = indices[i];
						try {
							if (index.length() > 0) {
								int nSelectedIdx = Integer.parseInt(index);
								if (nSelectedIdx == nIndex) {
									vOld.add(tp);
								}
							}
						} catch (Exception ex) {
							LOG.error("loadDialogData invalid index " + index, ex);
						}
					}
				}

				if (treeInpt.isSetSelectedNames()) {
					String[] names = treeInpt.getSelectedNames().split(",");
					for (int i = 0; i < names.length; i++) {
						// Names are matched exactly, so every node that has a listed name is
						// selected, duplicates included.
						if (names[i].equals(node.getName())) {
							vOld.add(tp);
						}
					}
				}

				nIndex++;
			}

			tree.setSelectionPaths(Util.treePathVectorToTreePathArray(vOld));

			// EXPAND_ROOT and EXPAND_ALL apply on every reload. The INITIALLY_ variants apply only
			// when firstUpdate is true.
			if (t.isSetExpand()) {
				TreeExpandEnum nExpand = t.getExpand();
				if (nExpand == TreeExpandEnum.EXPAND_ROOT) {
					Util.expandTree(tree, 1);
				} else if (nExpand == TreeExpandEnum.EXPAND_ALL) {
					Util.expandTree(tree, Integer.MAX_VALUE);
				} else if (nExpand == TreeExpandEnum.INITIALLY_EXPAND_ROOT && firstUpdate) {
					Util.expandTree(tree, 1);
				} else if (nExpand == TreeExpandEnum.INITIALLY_EXPAND_ALL && firstUpdate) {
					Util.expandTree(tree, Integer.MAX_VALUE);
				}
			}

			// Restoring runs after the expand setting and only expands, never collapses. Matching
			// is by name, so a renamed node loses its state and every node sharing a saved name is
			// expanded.
			if (restor)
				restoreExpansionStates(tree, expandedNames);
		}

		// Enablement depends on whether any path is selected. This runs even when no TreeInput was
		// loaded.
		setEnabledFromGui((tree.getSelectionPath() != null));

		// Forces a new layout and paint after the model and renderer were replaced.
		tree.invalidate();
		tree.validate();
		tree.repaint();
	}

	/**
	 * @param tree
	 * @param expandedNames
	 */
	private void saveExpansionStates(JTree tree, Set<String> expandedNames) {
		Object rootObj = tree.getModel().getRoot();
		// On the first load the JTree still holds its default sample model, whose root is not a
		// TreeImplNode, so nothing is recorded.
		if (rootObj != null && rootObj instanceof TreeImplNode) {
			TreeImplNode rootNode = (TreeImplNode) rootObj;
			// Traverse tree from root to leaf
			Enumeration<?> e = rootNode.breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				TreeImplNode node = (TreeImplNode) e.nextElement();
				TreePath tp = new TreePath(node.getPath());
				if (tree.isExpanded(tp)) {
					// Only names are stored, not paths, so expansion survives the rebuild even
					// though all nodes are new objects.
					expandedNames.add(node.getName());
					LOG.debug("saveExpansionStates " + node.getName());
				}
			}
		}
	}

	/**
	 * @param tree
	 * @param expandedNames
	 */
	private void restoreExpansionStates(JTree tree, Set<String> expandedNames) {
		Object rootObj = tree.getModel().getRoot();
		if (rootObj != null && rootObj instanceof TreeImplNode) {
			TreeImplNode rootNode = (TreeImplNode) rootObj;
			// Traverse tree from root to leaf
			Enumeration<?> e = rootNode.breadthFirstEnumeration();
			while (e.hasMoreElements()) {
				TreeImplNode node = (TreeImplNode) e.nextElement();
				// A node is expanded when its name was recorded as expanded before the model was
				// replaced.
				if (expandedNames.contains(node.getName())) {
					TreePath tp = new TreePath(node.getPath());
					tree.expandPath(tp);
					LOG.debug("restoreExpansionStates " + node.getName());
				}
			}
		}
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#saveData()
	 */
	@Override
	public void saveData() {
		LOG.debug("saveData");

		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();

		// Commits a pending cell edit. If the editor refuses to stop, the edit is discarded, so
		// the model no longer holds an edit in progress when the selection is read.
		if (tree.stopEditing() == false) {
			tree.cancelEditing();
			LOG.debug("saveData editing canceled");
		}

		if (dialogdataRef != null && dialogdataRef instanceof TreeInput) {
			EditableTreeModel model = (EditableTreeModel) tree.getModel();
			TreeImplNode root = (TreeImplNode) model.getRoot();
			TreeInput input = (TreeInput) dialogdataRef;

			TreePath selectedPaths[] = tree.getSelectionPaths();
			StringBuffer selectedIndices = new StringBuffer();
			StringBuffer selectedNames = new StringBuffer();
			int nIndex = 0;

			Enumeration<?> e = root.breadthFirstEnumeration();
			// With no selection the loop never runs, so both fields are written as empty strings
			// and any earlier selection is cleared.
			while (selectedPaths != null && e.hasMoreElements()) {
				TreeImplNode node = (TreeImplNode) e.nextElement();
				TreePath tp = new TreePath(node.getPath());
				// Output follows breadth-first order, not selection order, and indices and names
				// stay parallel. Selecting A1 then A in the earlier example writes "1,3" and
				// "A,A1".
				for (int i = 0; i < selectedPaths.length; i++) {
					if (selectedPaths[i].equals(tp)) {
						if (selectedIndices.length() == 0) {
							selectedIndices.append(String.valueOf(nIndex));
							selectedNames.append(node.getName());
						} else {
							selectedIndices.append(",");
							selectedIndices.append(String.valueOf(nIndex));
							selectedNames.append(",");
							selectedNames.append(node.getName());
						}
					}
				}
				nIndex++;
			}

			input.setSelectedIndices(selectedIndices.toString());
			input.setSelectedNames(selectedNames.toString());

			LOG.debug("saveData selectedIndices=" + selectedIndices + " selectedNames=" + selectedNames);
		}
	}

	/**
	 * Walks the tree depth-first in pre-order, starting with the node itself. The first error
	 * found stops the walk and is returned, and null means every node passed.
	 */
	private ErrorItem validateNode(TreeImplNode node) {
		InputType t = node.getInput();
		// The node's own path is passed along with its input when it is validated.
		TreePath tp = new TreePath(node.getPath());
		ErrorItem error = InputTypeHelper.validateValue(t, t, this, tp);

		if (error != null) {
			return error;
		} else {
			// Traverse tree from root to leaf
			Enumeration<?> e = node.children();
			while (e.hasMoreElements()) {
				TreeImplNode n = (TreeImplNode) e.nextElement();
				error = validateNode(n);
				if (error != null)
					return error;
			}
		}

		return null;
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#validateData()
	 */
	@Override
	public ErrorItem validateData() {
		LOG.debug("validateData");

		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();

		// Before any data has been loaded the tree still has its default model, and the node check
		// is skipped.
		if (tree.getModel() instanceof EditableTreeModel) {
			EditableTreeModel model = (EditableTreeModel) tree.getModel();
			TreeImplNode root = (TreeImplNode) model.getRoot();

			ErrorItem error = validateNode(root);
			if (error != null) {
				return error;
			}
		}

		if (dialogdataRef != null && dialogdataRef instanceof TreeInput) {
			TreeInput input = (TreeInput) dialogdataRef;
			boolean requiresSelection = false;

			// A selection is demanded only when requiresSelection is both set and true. An empty
			// or null selection array then yields a nothing-selected error.
			if (input.isSetRequiresSelection()) {

				requiresSelection = input.isRequiresSelection();
				if (requiresSelection) {
					TreePath[] paths = tree.getSelectionPaths();
					if (paths == null || paths.length == 0) {
						return ErrorItem.createErrorNothingSelected(this, null);
					}
				}
			}
		}
		return null;
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#setFocus(Object)
	 */
	@Override
	public void setFocus(Object data) {
		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();
		// Focus is requested on the scroll pane held in component. A TreePath argument also starts
		// editing at that path, which has no effect unless the tree is editable.
		component.requestFocus();

		if (data instanceof TreePath) {
			tree.startEditingAtPath((TreePath) data);
		}
	}

	/**
	 * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
	 */
	@Override
	public void valueChanged(TreeSelectionEvent e) {
		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();

		// Submits on every selection change event it receives, and it does so only when
		// submit-on-select is enabled for this component.
		if (isSubmitOnSelect()) {
			ActionTypeEnum actionType = ActionTypeEnum.SUBMIT_ON_SELECT;
			String actionId = dialogLayout.getSubmitOnSelectActionId();
			eventHandler.actionPerformed(eventParam, dialogLayout, this, id, actionType, actionId, null, null, true,
					false);
		}

		// Recomputes the enabled state from whether any path is now selected.
		updateEnabledFromGUI((tree.getSelectionPath() != null));
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#advise(ViewEventIF, Object, boolean)
	 */
	@Override
	public void advise(ViewEventIF eventHandler, Object eventParam, boolean checkIO) {
		super.advise(eventHandler, eventParam, checkIO);

		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();
		// Registers this instance with the tree's current selection model, so valueChanged
		// receives its events.
		tree.getSelectionModel().addTreeSelectionListener(this);
	}

	/**
	 * @see com.siemens.lanbeto.concert.tsc.gui.impl.ComponentImpl#unadvise()
	 */
	@Override
	public void unadvise() {
		super.unadvise();

		JTree tree = (JTree) ((JScrollPane) component).getViewport().getView();
		// Removes this listener from whatever selection model the tree holds at the time of this
		// call.
		tree.getSelectionModel().removeTreeSelectionListener(this);
	}
}
