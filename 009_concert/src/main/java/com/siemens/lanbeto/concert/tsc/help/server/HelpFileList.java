package com.siemens.lanbeto.concert.tsc.help.server;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.FileExtensionFilter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValue;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCookieValues;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Creates a list of files to download. */
public final class HelpFileList {
	private HelpFileList() {
	}
	/**
	 * Collects the properties, gif, jpg and png files from the direct listing of one help
	 * directory.
	 */
	private static List<File> getNlsFiles(final File dir) {
		final ArrayList<File> files = new ArrayList<File>();
		files.addAll(getFiles(dir, "properties"));
		files.addAll(getFiles(dir, "gif"));
		files.addAll(getFiles(dir, "jpg"));
		files.addAll(getFiles(dir, "png"));
		return files;
	}
	private static List<File> getFiles(final File dir, final String ext) {
		final File[] files = dir.listFiles(new FileExtensionFilter(ext, null, false, null));
		// listFiles returns null when dir is missing or not a directory; an empty list is returned
		// then.
		if (files != null) {
			return new ArrayList<File>(Arrays.asList(files));
		}
		return new ArrayList<File>();
	}
	private static List<File> getDownloadFiles() {
		final ArrayList<File> files = new ArrayList<File>();
		final File tscdDir = Application.getCfgDir(Application.Root.APP, "tscd");
		// Any file having the extension "tscd.xml" counts.
		final List<File> tscdFiles = getFiles(tscdDir, "tscd.xml");
		files.addAll(tscdFiles);
		// For each NLS directory ending with "Help"...
		final File nlsDir = Application.getNlsDir(Application.Root.APP);
		final File[] projects = nlsDir.listFiles();
		if (projects != null) {
			for (final File project : projects) {
				// Compared in lower case, so "SignalHelp" qualifies; a plain file ending in "help"
				// yields no files because listing it returns null.
				if (project.getName().toLowerCase().endsWith("help")) {
					final List<File> nlsFiles = getNlsFiles(project);
				    files.addAll(nlsFiles);
				}
			}
		}
		return files;
	}
	/** Writes the list of downloadable files to the XML message.
	 * @param cookieValues The list of files is written to here.
	 */
	public static void getDownloadFiles(XMLCookieValues cookieValues) {
		// The files will be sent to another host, 
		// so this host's root path is removed from each path:
		final String rootpath = Application.getRootDir(Application.Root.APP).getPath();
		// Iterate and add the path (without root dir) of every file to download:
		final List<File> downloadFiles = getDownloadFiles();
		for (int i = 0; i < downloadFiles.size(); ++i) {
			final File file = downloadFiles.get(i);
			final XMLCookieValue cookieValue = cookieValues.appendCookieValue();
			// Cookie names are the list positions "0", "1", and so on.
			cookieValue.setName(String.valueOf(i));
			final String path = file.getPath();
			// Expects every path to begin with the root path: root "/opt/app" and
			// "/opt/app/cfg/a.tscd.xml" give "/cfg/a.tscd.xml", keeping the leading separator the
			// receiver appends to its own root.
			final String relative = path.substring(rootpath.length());
			cookieValue.setText(relative);
		}
	}
}
