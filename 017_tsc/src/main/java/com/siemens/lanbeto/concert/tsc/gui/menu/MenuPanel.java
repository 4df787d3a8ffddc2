/*
 * Turns control data into a tree of operation objects and operations, and starts an operation when
 * the user double-clicks it or presses Enter. createMenuTree walks the response recursively: each
 * OperationObject becomes a branch node whose content is walked beneath it, each Operation a leaf;
 * other content is skipped. On activation, onMouseClicked reads the selected operation, joins the
 * ids of its ancestor objects with dots, prefixes the object id from the panel's params, copies
 * connection and user settings into fresh Params and hands them to a new InternalClient.
 * Communication failures are logged and reported through the view.
 */
package com.siemens.lanbeto.concert.tsc.gui.menu;

import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.GuiUtil;
import com.siemens.lanbeto.concert.framework.guiutil.lookandfeel.JBackgroundPanel;
import com.siemens.lanbeto.concert.framework.tsc.Params;
import com.siemens.lanbeto.concert.tsc.common.Util;
import com.siemens.lanbeto.concert.tsc.control.CommunicationException;
import com.siemens.lanbeto.concert.tsc.control.InternalClient;
import com.siemens.lanbeto.concert.tsc.gui.ViewIF;
import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.GetControlDataResponse;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.Operation;
import com.siemens.lanbeto.concert.tsc.jaxb.bind.OperationObject;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeNode;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class MenuPanel extends JBackgroundPanel {

	private static final long serialVersionUID = 1L;
	private final static Logger LOG = LoggerFactory.getLogger(MenuPanel.class.getName());
	private final Object parent;
	private final ViewIF view;
	/**
	 * Settings the menu was opened with; their connection, credentials, user data and input object
	 * id are copied into every operation launched from here.
	 */
	private final Params menuParams;
	private JTree tree;

	public MenuPanel(final Object parent, final ViewIF view, final Params menuParams,
		final GetControlDataResponse controlData) {
		this.parent = parent;
		this.view = view;
		this.menuParams = menuParams;

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setGradientFill("unicolored", menuParams.getCustomerIds());

		// Hidden root made with the object-node constructor and an empty id, so it adds nothing to
		// the joined object id of any path.
		final MenuTreeNode treeRoot = new MenuTreeNode("", null, null);
		createMenuTree(controlData, treeRoot);
		tree = new JTree(treeRoot);
		tree.setCellRenderer(new TreeCellRenderer());
		final JScrollPane treeScrollPane = new JScrollPane(tree);
		Util.expandTree(tree, 1);
		// Hiding the root makes the top-level objects and operations the first visible level.
		tree.setRootVisible(false);
		tree.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(final MouseEvent ev) {
				// Only a double-click launches; a single click just selects.
				if (ev.getClickCount() == 2) { // double-click
					onMouseClicked();
				}
			}
		});
		// A JTree shows tooltips only after registration with the ToolTipManager; the text then
		// comes from TreeCellRenderer.getToolTipText.
		ToolTipManager.sharedInstance().registerComponent(tree);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(treeScrollPane);
		tree.requestFocus();
		GuiUtil.setMargin(this, 8);

		// Bound for the whole focused window, so Enter anywhere in it runs the same handler as a
		// double-click on the current selection.
		final InputMap inputMap = getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		final KeyStroke escKey = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
		inputMap.put(escKey, "enter");
		getActionMap().put("enter", new AbstractAction("enter") {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(final ActionEvent actionEvent) {
				onMouseClicked();
			}
		});
	}

	/**
	 * Example: caption "Plant" gives "<selection menu text> - Plant"; null or "" gives the base
	 * text alone.
	 */
	public String getTitle(final String caption) {
		String title = Util.getNlsText("tscclient.title.selectionMenu");

		if (caption != null && caption.length() > 0) {
			title += " - " + caption;
		}

		return title;
	}

	public SyncImageIcon getImageIcon() {
		return Icons.getInstance().getSyncImageIconRes("Run.png");
	}

	/**
	 * Content is walked in order, so siblings appear in the order the response lists them, and
	 * nesting of objects in the tree follows nesting in the data.
	 */
	private void createMenuTree(final Object data, final MenuTreeNode parent) {
		if (data instanceof GetControlDataResponse) {
			final GetControlDataResponse controlData = (GetControlDataResponse) data;
			for (Object obj : controlData.getContent()) {
				createMenuTree(obj, parent);
			}
		} else if (data instanceof Operation) {
			final Operation operation = (Operation) data;
			final MenuTreeNode node = new MenuTreeNode(operation.getSubsystemId(), operation.getSubsystemName(),
				operation.getId(), operation.getText(), operation.getSequenceId(), operation.getTooltip());
			parent.add(node);
		} else if (data instanceof OperationObject) {
			final OperationObject operationObject = (OperationObject) data;
			final MenuTreeNode node = new MenuTreeNode(operationObject.getId(), operationObject.getText(),
				operationObject.getTooltip());
			parent.add(node);
			for (Object obj : operationObject.getContent()) {
				createMenuTree(obj, node);
			}
		}
	}

	/**
	 * Joins the ids of every non-operation node on the root-to-node path with dots. Example: root
	 * "", object "a", object "b", operation gives root appending nothing, then "a", then ".b", so
	 * "a.b". Returns null when nothing was appended, e.g. an operation placed directly under the
	 * root.
	 */
	private String getOperationObjectId(final MenuTreeNode node) {
		StringBuffer objectId = new StringBuffer();

		final TreeNode[] path = node.getPath();

		for (int i = 0; i < path.length; i++) {
			if (path[i] instanceof MenuTreeNode) {
				final MenuTreeNode item = (MenuTreeNode) path[i];
				if (item.isOperation() == false) {
					if (objectId.length() > 0) {
						objectId.append(".");
					}
					if (item.getOperationObjectId() != null) {
						objectId.append(item.getOperationObjectId());
					}
				}
			}
		}

		if (objectId.length() > 0) {
			return objectId.toString();
		}

		return null;
	}

	private void onMouseClicked() {
		// Acts on the current selection, so Enter with nothing selected or with an object node
		// selected does nothing.
		final Object obj = tree.getLastSelectedPathComponent();
		if (obj != null && obj instanceof MenuTreeNode) {
			final MenuTreeNode node = (MenuTreeNode) obj;
			if (node.isOperation()) {
				final String subsystemId = node.getSubsystemId();
				final String subsystemName = node.getSubsystemName();
				final String operationId = node.getOperationId();
				final String operationName = node.getOperationName();
				final String operationObjectId = getOperationObjectId(node);
				final String operationObjectName = node.getOperationObjectName();
				final String sequenceId = node.getSequenceId();

				LOG.debug("onExecute" + " subsystemId=" + subsystemId + "subsystemName=" + subsystemName
					+ " operationObjectId=" + operationObjectId + "operationObjectName=" + operationObjectName
					+ " operationId=" + operationId + " operationName=" + operationName);

				// Example: input object id "plant" and relative id "a.b" give "plant.a.b";
				// relative id null gives "plant"; input null or empty gives "a.b", or null when
				// the relative id is also null.
				String globalOperationObjectId = null;
				final String inputOperationObjectId = menuParams.getObjectId();
				if (inputOperationObjectId != null && inputOperationObjectId.length() > 0) {
					// do not manipulate the input string if no operation object is given
					if (operationObjectId != null && operationObjectId.length() > 0) {
						globalOperationObjectId = inputOperationObjectId + "."
							+ operationObjectId;
					} else {
						globalOperationObjectId = inputOperationObjectId;
					}
				} else {
					globalOperationObjectId = operationObjectId;
				}

				// A fresh Params carries only the fields set below, with command "start" and the
				// selected operation's ids and names.
				final Params params = new Params();
				params.setCommand("start");
				params.setProtocol(menuParams.getProtocol());
				params.setHost(menuParams.getHost());
				params.setServerName(menuParams.getServerName());
				params.setPort(menuParams.getPortString());
				params.setControlUserId(menuParams.getControlUserId());
				params.setControlPassword(menuParams.getControlPassword());
				params.setUserId(menuParams.getUserId());
				params.setCustomerIds(menuParams.getCustomerIds());
				params.setPermissions(menuParams.getPermissions());
				params.setSubsystemId(subsystemId);
				params.setSubsystemName(subsystemName);
				params.setObjectId(globalOperationObjectId);
				params.setObjectName(operationObjectName);
				params.setOperationId(operationId);
				params.setOperationName(operationName);
				params.setSequenceId(sequenceId);
				params.setNoMsg(false);
				invoke(params);
			}
		}
	}

	/**
	 * A new client is created per launch; only CommunicationException is caught and shown with the
	 * menu's customer ids, other exceptions propagate to the caller.
	 */
	private void invoke(final Params params) {
		try {
			final InternalClient client = new InternalClient(view);
			client.invoke(parent, null, params);
		} catch (CommunicationException ex) {
			LOG.error("invoke exception", ex);
			view.showCommunicationError(parent, menuParams.getCustomerIds(), ex);
		}
	}
}
