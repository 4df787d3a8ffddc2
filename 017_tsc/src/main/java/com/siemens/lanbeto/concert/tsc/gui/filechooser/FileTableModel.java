/*
 * Adapts a list of File objects to a read-only, single-column Swing table whose header is
 * localized text and whose rows each return the File itself.
 */
package com.siemens.lanbeto.concert.tsc.gui.filechooser;

import com.siemens.lanbeto.concert.tsc.common.Util;

import java.io.File;
import java.util.ArrayList;

import javax.swing.table.DefaultTableModel;

public class FileTableModel extends DefaultTableModel {
	
	/**
	 * Generated serial version ID
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the caller's list by reference, so later changes to that list show up on the next
	 * table query; it may be null.
	 */
	private ArrayList<File> files = null;
	
	
	public FileTableModel(ArrayList<File> files) {
		this.files = files;
	}
	
	public void setFiles(ArrayList<File> files) {
		this.files = files;
	}
	
	/**
	 * @param rowIndex
	 * @return File
	 */
	public File getFile(int rowIndex) {
		return files.get(rowIndex);
	}
	
	@Override
	public int getColumnCount() {
		return 1;
	}
	@Override
	   public String getColumnName(int column) {
	 switch (column) {
		   case 0:
		      return Util.getNlsText("tscclient.string.name");
		   default:
		      return null;	 	
	 	}
	}
	
	@Override
	public int getRowCount() {
		// A null list counts as an empty table rather than failing.
		if (files != null) {
			return files.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getValueAt(int row, int column) {
		// The File object itself is the cell value, and the column is ignored because only column
		// 0 exists.
		return files.get(row);
	}
	
	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

}
