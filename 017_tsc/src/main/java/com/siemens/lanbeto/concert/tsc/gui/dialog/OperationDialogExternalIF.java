/*
 * Combines the external window contract with DialogIF and adds a setter, so external window
 * classes can be linked to their OperationDialogImpl after construction.
 */
package com.siemens.lanbeto.concert.tsc.gui.dialog;

import com.siemens.lanbeto.concert.tsc.gui.DialogIF;
import com.siemens.lanbeto.concert.tsc.gui.OperationDialogImpl;
import com.siemens.lanbeto.concert.tsc.gui.window.ExternalWindowIF;

public interface OperationDialogExternalIF extends ExternalWindowIF, DialogIF {

	public void setOperationDialog(OperationDialogImpl operationDialog);

	@Override
	public OperationDialogImpl getOperationDialog();
	
}
