package com.siemens.lanbeto.concert.framework.util.filemonitor;

import java.io.File;
import java.util.ArrayList;

/**
 * This class represents a file entry.
 */
public class FileEntry
{
   /**
    * 0 stands for "not there": File.lastModified yields 0 for a missing file, so a file whose real
    * timestamp is 0 also counts as absent.
    */
   private long lastModified = 0;
   private File file = null;

   /**
    * Constructor.
    *
    * @param file the file to monitor.
    */
   public FileEntry(final File file)
   {
      this.file = file;

      if (file.exists()) {
         lastModified = file.lastModified();
      }
   }

   /**
    * Returns the file of this file entry.
    *
    * @return the file.
    */
   public File getFile()
   {
      return file;
   }

   /**
    * Returns the last modified time stamp.
    *
    * @return the last modified of the file.
    */
   public long getLastModified()
   {
      return lastModified;
   }

   /**
    * Determines if this file has been changed, added, or deleted since last call.
    *
    * @param changedFiles gets the file if it has been changed (modified) and not added or deleted.
    * @param addedFiles gets the file if it exists now but did not exist before.
    * @param deletedFiles gets the file if it has been deleted.
    * @return true if any of the given lists is not empty, false otherwise.
    */
   public boolean isModified(ArrayList<File> changedFiles, ArrayList<File> addedFiles, ArrayList<File> deletedFiles)
   {
      long newLastModified = 0;

      if (file.exists()) {
         newLastModified = file.lastModified();
      }

      // Checking against 0 tells deletion and creation apart from a plain timestamp change.
      if (newLastModified == 0 && lastModified != 0) { // was here before, not any more
         deletedFiles.add(file);
      }
      else if (newLastModified != 0 && lastModified == 0) { // new file, didn't exist before
         addedFiles.add(file);
      }
      else if (newLastModified != lastModified) { // was modified
         changedFiles.add(file);
      }

      lastModified = newLastModified;

      // True also when the lists already held entries before this call.
      return (!changedFiles.isEmpty() || !addedFiles.isEmpty() || !deletedFiles.isEmpty());
   }
}
