/*
 * Validates every file ending in tscd.xml in the application's cfg/tscd directory and appends
 * findings to a list supplied by the caller. For each sequence of each operation it walks the
 * dialog layout tree collecting filterId values and reports duplicates. Only sequences whose
 * layout holds at least one filterId get the further checks. Those checks report missing or empty
 * text and textNlsId on the sequence, its operation and the description, as well as missing
 * subsystemId and nlsPropertiesFileBase, and look up each NLS id in the plain, _de and _en
 * property files. Entries with error=false are informational markers naming the file being
 * checked.
 */
package com.siemens.lanbeto.concert.tsc.filtereditor.controldriver;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogDataSequence;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogLayout;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.PropertyResourceBundle;
import java.util.Set;

public class Checker {
	
	/**
	 * One finding. A false error flag marks an informational entry, and operationId or sequenceId
	 * is empty when the finding concerns the operation or the whole file.
	 */
	public static class Error {
		private boolean error;
		private String name;
		private String operationId;
		private String sequenceId;
		private String msg;
		
		public Error(boolean error, String name, String operationId, String sequenceId, String msg) {
			this.error = error;
			this.name = name;
			this.operationId = operationId;
			this.sequenceId = sequenceId;
			this.msg = msg;
		}
		
		public boolean isError() {
			return error;
		}
		
		public String getName() {
			return name;
		}
		
		public String getOperationId() {
			return operationId;
		}

		public String getSequenceId() {
			return sequenceId;
		}

		public String getMsg() {
			return msg;
		}
	}
	
	/**
	 * Walks the tree depth-first. Set.add returns false for an id already seen in the same layout,
	 * and each repeat adds one error. For example, ids A, B, A produce a single "Duplicate
	 * filterId A".
	 */
	private static void findFilterIds(XmlBindBase xmlComponent, Set<String> filterIds, String name, String operationId, String sequenceId, ArrayList<Error> errors) {
		
		String filterId = xmlComponent.getValueString("filterId");
		if(filterId != null) {
			if(!filterIds.add(filterId)) {
				errors.add(new Error(true, name, operationId, sequenceId, "Duplicate filterId " + filterId));
			}
		}
		for(int i=0; i<xmlComponent.size(); i++) {
			findFilterIds(xmlComponent.getBaseContentAt(i), filterIds, name, operationId, sequenceId, errors);
		}
	}

	/**
	 * A null base returns silently. Otherwise the path is the application root plus "/" plus the
	 * base plus each suffix, e.g. base "x" gives "<root>/x_de.properties".
	 */
	private static void checkNls(String nlsPropertiesFileBase, String nlsId, String name, String operationId, String sequenceId, ArrayList<Error> errors) {
		
		if(nlsPropertiesFileBase == null) {
			return;
		}
		File root = Application.getRootDir(Application.Root.APP);
		String nlsPropertiesFilename = root + "/" + nlsPropertiesFileBase;
		try {
			String languages[] = { ".properties", "_de.properties", "_en.properties" };
			for(String language : languages) {
				String bundleFilename = nlsPropertiesFilename + language;
				// If any bundle file cannot be opened or read, control goes to the outer catch,
				// which adds one "Can't read" error and skips the remaining suffixes.
				PropertyResourceBundle resourceBundle = new PropertyResourceBundle(new FileInputStream(bundleFilename));
				String text = null;
				// A key absent from the bundle throws; text then stays null and is reported as
				// missing for that suffix.
				try {
					text = resourceBundle.getString(nlsId);
				} catch(Exception ex) {
					ex.getCause();
				}
				if(text == null || text.length() == 0) {
					errors.add(new Error(true, name, operationId, sequenceId, "Missing NLS text " + nlsId + " in " + language));
				}
			}
		} catch(Exception ex) {
			errors.add(new Error(true, name, operationId, sequenceId, "Can't read " + nlsPropertiesFileBase));
		}
	}

	public void run(ArrayList<Error> errors) {
		File cfg = Application.getCfgDir(Application.Root.APP);
		File tscd = new File(cfg, "tscd");
		FileFilter filter = new FileExtensionFilter("tscd.xml", null, false, null);
		File files[] = tscd.listFiles(filter);
		for(int i=0; i<files.length; i++) {
			XMLTrafficSubControlDescription xmlDescription = new XMLTrafficSubControlDescription();
			String name = files[i].getName();
			String filename = files[i].getPath();
			if(xmlDescription.load(filename)) {
				XMLDialogDataSequence[] xmlOperations = xmlDescription.getAllDialogDataSequence();
				for(XMLDialogDataSequence xmlOperation : xmlOperations) {
					String operationId = xmlOperation.getOperationId();
					XMLDlg[] xmlSequences = xmlOperation.getAllDlg();
					for(XMLDlg xmlSequence : xmlSequences) {
						// The sequence is identified as "operationId.sequenceId", for example
						// "EditorOp.EditorSeq".
						String sequenceId = operationId + "." + xmlSequence.getSequenceId();
						XMLDialogLayout dialogLayout = xmlSequence.getFirstDialogLayout(true);
						// A fresh set for each sequence means duplicates are detected only within
						// one sequence's layout, not across sequences or files.
						Set<String> filterIds = new HashSet<String>();
						findFilterIds(dialogLayout, filterIds, name, operationId, sequenceId, errors);
						// Sequences with no filterId at all get no further checks.
						if(filterIds.size() > 0) {
							// Informational marker that precedes this sequence's findings in the
							// list.
							errors.add(new Error(false, name, operationId, sequenceId, "Checking " + filename));
							if(xmlSequence.hasText() == false || xmlSequence.getText().length() == 0) {
								errors.add(new Error(true, name, operationId, sequenceId, "Missing text attribute"));
							}
							if(xmlSequence.hasTextNlsId() == false || xmlSequence.getTextNlsId().length() == 0) {
								errors.add(new Error(true, name, operationId, sequenceId, "Missing textNlsId attribute"));
							} else {
								checkNls(xmlDescription.getNlsPropertiesFileBase(), xmlSequence.getTextNlsId(), name, operationId, sequenceId, errors);
							}
							if(xmlOperation.hasText() == false || xmlOperation.getText().length() == 0) {
								// Operation-level findings leave sequenceId empty.
								errors.add(new Error(true, name, operationId, "", "Missing text attribute"));
							}
							if(xmlOperation.hasTextNlsId() == false || xmlOperation.getTextNlsId().length() == 0) {
								errors.add(new Error(true, name, operationId, "", "Missing textNlsId attribute"));
							} else {
								checkNls(xmlDescription.getNlsPropertiesFileBase(), xmlOperation.getTextNlsId(), name, operationId, sequenceId, errors);
							}
							// These description-level checks run again for every qualifying
							// sequence, so one defect in a file can be reported several times.
							if(xmlDescription.hasSubsystemId() == false || xmlDescription.getSubsystemId().length() == 0) {
								errors.add(new Error(true, name, "", "", "Missing subsystemId"));
							}
							if(xmlDescription.hasNlsPropertiesFileBase() == false || xmlDescription.getNlsPropertiesFileBase().length() == 0) {
								errors.add(new Error(true, name, "", "", "Missing nlsPropertiesFileBase attribute"));
							}
							if(xmlDescription.hasText() == false || xmlDescription.getText().length() == 0) {
								errors.add(new Error(true, name, "", "", "Missing text attribute"));
							}
							if(xmlDescription.hasTextNlsId() == false || xmlDescription.getTextNlsId().length() == 0) {
								errors.add(new Error(true, name, "", "", "Missing textNlsId attribute"));
							} else {
								checkNls(xmlDescription.getNlsPropertiesFileBase(), xmlDescription.getTextNlsId(), name, operationId, sequenceId, errors);
							}
						}
					}
				}
			} else {
				// A file that fails to load gets a single error and none of its contents are
				// checked.
				errors.add(new Error(true, name, "", "", "Can't load xml " + filename));
			}
		}
	}

	
}
