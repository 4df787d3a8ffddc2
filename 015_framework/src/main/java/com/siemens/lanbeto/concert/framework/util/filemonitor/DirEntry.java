package com.siemens.lanbeto.concert.framework.util.filemonitor;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * This class represents an entry of a directory.
 * If recursive is set all sub directories will be created also.
 */
public class DirEntry
{
	private boolean recursive = false; // true -> search with sub directories (recursive)
	private Map<String, DirEntry> dirEntries = new Hashtable<String, DirEntry>();
	private Map<String, FileEntry> fileEntries = new Hashtable<String, FileEntry>();
	private File file = null;

	/**
	 * Constructor for the given directory represented as File.
	 *
	 * @param file the directory to monitor.
	 * @param recursive recursive scan of all sub directories if set to true.
	 */
	public DirEntry(final File file, final boolean recursive)
	{
		this.file = file;
		this.recursive = recursive;

		// listFiles gives null when the path is no directory or cannot be read, and the entry then
		// starts empty.
		File[] tmpFiles = file.listFiles();

		if (tmpFiles != null) {
			for (int i = 0; i < tmpFiles.length; i++) {
				File tmpFile = tmpFiles[i];
				String name = tmpFile.getName();

				// Without recursion a sub directory is kept as a FileEntry, so only its own
				// timestamp is watched, not its content.
				if (tmpFile.isDirectory() && recursive) { // sub directory
					DirEntry dirEntry = new DirEntry(tmpFile, recursive);
					dirEntries.put(name, dirEntry);
				} // directory
				else { // regular file
					FileEntry fileEntry = new FileEntry(tmpFile);
					fileEntries.put(name, fileEntry);
				} // file
			}
		}
	}

	/**
	 * Returns the file.
	 *
	 * @return the file.
	 */
	public File getFile()
	{
		return file;
	}

	/**
	 * Returns a list of all files of this directory entry and of all sub entries.
	 *
	 * @return the list with all files, never null.
	 */
	public ArrayList<File> getFiles()
	{
		ArrayList<File> files = new ArrayList<File>();
		Iterator<Map.Entry<String, FileEntry>> iFile = fileEntries.entrySet().iterator();

		while (iFile.hasNext()) {
			Map.Entry<String, FileEntry> entry = iFile.next();
			FileEntry fileEntry = entry.getValue();
			files.add(fileEntry.getFile());
		}

		Iterator<Map.Entry<String, DirEntry>> iDir = dirEntries.entrySet().iterator();

		while (iDir.hasNext()) {
			Map.Entry<String, DirEntry> entry = iDir.next();
			DirEntry dirEntry = entry.getValue();
			files.addAll(dirEntry.getFiles());
		}

		return files;
	}

	/**
	 * Determines if any file or sub directory has been added, changed or deleted since last call.
	 * All detected changes are added to the given lists.
	 *
	 * @param changedFiles the list with all changed - modified - files (not added, not deleted).
	 * @param addedFiles the list with all added files, that exist currently but not before.
	 * @param deletedFiles the list with all deleted files (existing before but not now).
	 * @param addedDirs the list with all added directories, that exist currently but not before.
	 * @param deletedDirs the list with all deleted directories (existing before but not now).
	 * @return true if any of the given lists is not empty, false otherwise.
	 */
	public boolean isModified(ArrayList<File> changedFiles, ArrayList<File> addedFiles, ArrayList<File> deletedFiles,
								ArrayList<File> addedDirs, ArrayList<File> deletedDirs)
	{
		// set old references
		Map<String, FileEntry> oldFileEntries = fileEntries;
		Map<String, DirEntry> oldDirEntries = dirEntries;

		// reset all -> then will be set new files and sub dirs
		dirEntries = new Hashtable<String, DirEntry>();
		// Fresh maps first let the old maps serve as the not-yet-seen set: matched names are
		// removed, and whatever remains afterwards has vanished.
		fileEntries = new Hashtable<String, FileEntry>();

		File[] tmpFiles = file.listFiles();

		if (tmpFiles != null) {
			for (int i = 0; i < tmpFiles.length; i++) {
				File tmpFile = tmpFiles[i];
				String name = tmpFile.getName();

				if (tmpFile.isDirectory() && recursive) { // sub directory
					DirEntry dirEntry = new DirEntry(tmpFile, recursive);

					DirEntry oldDirEntry = oldDirEntries.get(name);

					if (oldDirEntry != null) {
						oldDirEntries.remove(name);
						oldDirEntry.isModified(changedFiles, addedFiles, deletedFiles, addedDirs, deletedDirs);
					}
					else {
						addedDirs.add(tmpFile);
						// A new directory counts as one added dir plus every file inside it, e.g.
						// a new dir holding 3 files adds 1 dir and 3 files.
						addedFiles.addAll(dirEntry.getFiles());
					}

					dirEntries.put(name, dirEntry);
				} // directory
				else { // regular file
					FileEntry oldFileEntry = oldFileEntries.get(name);

					if (oldFileEntry != null) {
						oldFileEntries.remove(name);

						// Any timestamp difference counts as a change, also one back to an older
						// time.
						if (oldFileEntry.getLastModified() != tmpFile.lastModified()) {
							changedFiles.add(tmpFile);
						}
					} else {
						addedFiles.add(tmpFile);
					}

					FileEntry newFileEntry = new FileEntry(tmpFile);
					fileEntries.put(name, newFileEntry);
				} // file
			}
		}

		// A name that turned from file into directory is reported both as deleted file and as
		// added dir, since the old maps are split by kind.
		Iterator<Map.Entry<String, FileEntry>> iFile = oldFileEntries.entrySet().iterator();

		while (iFile.hasNext()) {
			Map.Entry<String, FileEntry> entry = iFile.next();
			FileEntry fileEntry = entry.getValue();
			deletedFiles.add(fileEntry.getFile());
		}

		Iterator<Map.Entry<String, DirEntry>> iDir = oldDirEntries.entrySet().iterator();

		while (iDir.hasNext()) {
			Map.Entry<String, DirEntry> entry = iDir.next();
			DirEntry dirEntry = entry.getValue();
			// A vanished directory reports every file of its last snapshot as deleted, then
			// itself.
			deletedFiles.addAll(dirEntry.getFiles());
			deletedDirs.add(dirEntry.getFile());
		}

		// The result also counts entries already in the lists, including those added by the caller
		// or by sub directory calls.
		return (!changedFiles.isEmpty() || !addedFiles.isEmpty() || !deletedFiles.isEmpty() ||
				!addedDirs.isEmpty() || !deletedDirs.isEmpty());
	}
}
