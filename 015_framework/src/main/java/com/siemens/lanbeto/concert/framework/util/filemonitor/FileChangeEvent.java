package com.siemens.lanbeto.concert.framework.util.filemonitor;

import java.io.File;
import java.util.ArrayList;

/**
 * Class to identify all file changes within given directory tree.
 */
public class FileChangeEvent
{
   /** all changed files within the observed directory or sub-directories */
   private ArrayList<File> changedFiles = null;
   /** added files, new in the directory or sub directories */
   private ArrayList<File> addedFiles = null;
   /** deleted files, deleted out of the directory or sub directories */
   private ArrayList<File> deletedFiles = null;
   /** added directories, new in the directory or sub directories */
   private ArrayList<File> addedDirs = null;
   /** deleted directories, deleted out of the directory or sub directories */
   private ArrayList<File> deletedDirs = null;

   /**
    * Constructor for class FileChangeEvent
    *
    * @param changedFiles list with changed files
    * @param addedFiles list with added files
    * @param deletedFiles list with deleted files
    * @param addedDirs list with added directories
    * @param deletedDirs list with deleted directories
    */
   public FileChangeEvent (ArrayList<File> changedFiles, ArrayList<File> addedFiles, ArrayList<File> deletedFiles,
                           ArrayList<File> addedDirs, ArrayList<File> deletedDirs)
   {
      // The lists are stored as given, not copied, and the getters hand out the same lists, so
      // every listener of one event sees changes another listener makes.
      this.changedFiles = changedFiles;
      this.addedFiles = addedFiles;
      this.deletedFiles = deletedFiles;
      this.addedDirs = addedDirs;
      this.deletedDirs = deletedDirs;
   }

   /**
    * Returns a list with all changed files.
    *
    * @return the list with all changed files.
    */
   public ArrayList<File> getChangedFiles()
   {
      // Changed means the timestamp differs; added and deleted files are never in this list.
      return changedFiles;
   }

   /**
    * Returns a list with all added files.
    *
    * @return the list with all added files.
    */
   public ArrayList<File> getAddedFiles()
   {
      return addedFiles;
   }

   /**
    * Returns a list will all deleted files.
    *
    * @return the list with all deleted files.
    */
   public ArrayList<File> getDeletedFiles()
   {
      return deletedFiles;
   }

   /**
    * Returns a list with all added dirs.
    *
    * @return the list with all added dirs.
    */
   public ArrayList<File> getAddedDirs()
   {
      return addedDirs;
   }

   /**
    * Returns a list will all deleted dirs.
    *
    * @return the list with all deleted dirs.
    */
   public ArrayList<File> getDeletedDirs()
   {
      return deletedDirs;
   }

   /**
    * Print the number of all files and directories.
    */
   @Override
   public String toString()
   {
      // Every list must be non-null here; FileMonitor.poll always passes five lists, empty where
      // nothing changed.
      return changedFiles.size() + " changed files, " +
             addedFiles.size() + " added files, " +
             deletedFiles.size() + " deleted files, " +
             addedDirs.size() + " added dirs, " +
             deletedDirs.size() + " deleted dirs";
   }
}
