/*
 * Draws menu tree nodes with one icon for operations and another for operation objects and
 * supplies their tooltips. It keeps the node it last drew, so the tooltip it reports belongs to
 * the cell JTree most recently asked it to render.
 */
package com.siemens.lanbeto.concert.tsc.gui.menu;

import com.siemens.lanbeto.concert.tsc.gui.helper.SyncImageIcon;
import com.siemens.lanbeto.concert.tsc.gui.icons.Icons;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class TreeCellRenderer extends DefaultTreeCellRenderer {
	private static final long serialVersionUID = 1L;
	private final static Logger LOG = LoggerFactory.getLogger(TreeCellRenderer.class.getName());
	/**
	 * Set on every render of a MenuTreeNode; JTree renders the cell under the pointer before
	 * asking this component for its tooltip text.
	 */
	private MenuTreeNode lastNode;
	private SyncImageIcon operationIcon;
	private SyncImageIcon operationObjectIcon;

	/**
	 * If loading fails, the error is only logged and the icons stay null, so nodes are drawn
	 * without an icon.
	 */
	public TreeCellRenderer() {
		try {
			operationIcon = Icons.getInstance().getSyncImageIconRes("Operation.png");
			operationObjectIcon = Icons.getInstance().getSyncImageIconRes("OperationObject.png");
		} catch (Exception ex) {
			LOG.error("TreeCellRenderer cannot load images", ex);
		}
	}

	@Override
	public Component getTreeCellRendererComponent(final JTree tree, final Object value, final boolean selected,
		final boolean expanded, final boolean leaf, final int row, final boolean hasFocus) {

		if (value instanceof MenuTreeNode) {
			lastNode = (MenuTreeNode) value;
		}

		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

		// Runs after super, which has already set the default leaf or folder icon, so this choice
		// replaces it.
		if (value instanceof MenuTreeNode) {
			if (((MenuTreeNode) value).isOperation()) {
				setIcon(operationIcon);
			} else {
				setIcon(operationObjectIcon);
			}
		}
		return this;
	}

	/**
	 * Null means no tooltip, either before any node was drawn or when that node has none.
	 */
	public String getToolTipText() {
		if (lastNode != null) {
			return lastNode.getTooltip();
		}
		return null;
	}
}
