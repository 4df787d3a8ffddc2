/*
 * Holds either one operation or one operation object, depending on which constructor built it, as
 * a Swing tree node. The operation flag set by each constructor decides the label, the icon chosen
 * by TreeCellRenderer and whether MenuPanel launches anything when the node is activated.
 */
package com.siemens.lanbeto.concert.tsc.gui.menu;

import javax.swing.tree.DefaultMutableTreeNode;

class MenuTreeNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 1L;
	private String subsystemId;
	private String subsystemName;
	private String operationId;
	private String operationName;
	private String operationObjectId;
	private String operationObjectName;
	private String sequenceId;
	private String tooltip;
	/**
	 * Fixed by the constructor; the fields of the other kind stay null.
	 */
	private boolean operation;

	/**
	 * Operation leaf: keeps subsystem, operation and sequence data; the object id stays null, so
	 * getOperationObjectId skips this node.
	 */
	public MenuTreeNode(final String subsystemId, final String subsystemName, final String operationId,
		final String operationName, final String sequenceId, final String tooltip) {
		operation = true;
		this.subsystemId = subsystemId;
		this.subsystemName = subsystemName;
		this.operationId = operationId;
		this.operationName = operationName;
		this.sequenceId = sequenceId;
		this.tooltip = tooltip;
	}

	/**
	 * Operation-object branch: keeps only its id, name and tooltip.
	 */
	public MenuTreeNode(final String operationObjectId, final String operationObjectName, final String tooltip) {
		operation = false;
		this.operationObjectId = operationObjectId;
		this.operationObjectName = operationObjectName;
		this.tooltip = tooltip;
	}

	/**
	 * JTree uses this as the node's label; a null name gives an empty label.
	 */
	public String toString() {
		if (operation) {
			return operationName;
		} else {
			return operationObjectName;
		}
	}

	public String getTooltip() {
		return tooltip;
	}

	public boolean isOperation() {
		return operation;
	}

	public String getOperationId() {
		return operationId;
	}

	public String getSequenceId() {
		return sequenceId;
	}

	public String getSubsystemId() {
		return subsystemId;
	}

	public String getOperationObjectId() {
		return operationObjectId;
	}

	public String getOperationName() {
		return operationName;
	}

	public String getOperationObjectName() {
		return operationObjectName;
	}

	public String getSubsystemName() {
		return subsystemName;
	}
}
