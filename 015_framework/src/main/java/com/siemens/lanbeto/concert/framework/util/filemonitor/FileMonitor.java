package com.siemens.lanbeto.concert.framework.util.filemonitor;

import com.siemens.lanbeto.concert.framework.util.event.EventIF;
import com.siemens.lanbeto.concert.framework.util.event.EventListenerList;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This class monitors changes in a file or in a directory.
 * Events will be generated (fired to all registered listener) in case of
 *   -> changes in the given file
 *   -> new in the given directory
 *   -> removed from the given directory
 *   -> changes in any files within given directory and all sub directories in case of recursive mode is set
 */
public final class FileMonitor
{
   /**
    * Listen to change in file or directory.
    */
   public interface FileMonitorListenerIF extends EventIF<FileChangeEvent> {
   }

   /**
    * One timer thread serves all monitors, and polls run one after another on it, so a slow
    * listener delays every other monitor. This Timer is not a daemon and keeps the JVM alive until
    * shutdown.
    */
   private static Timer timer = new Timer("FrameworkFileMonitorTime");
   private TimerTask pollTask = new TimerTask() // polls changes in file/directory
   {
      @Override
      public void run()
      {
         onPoll();
      }
   };

   private EventListenerList<FileChangeEvent> listeners = new EventListenerList<FileChangeEvent>();
   private FileEntry fileEntry = null;
   private DirEntry dirEntry = null;

   /**
    * Constructor.
    * Polling is started by create file monitor.
    *
    * @param fileEntry observed file.
    * @param pollTimeSec time in seconds between two polls.
    */
   private FileMonitor(final FileEntry fileEntry, final int pollTimeSec)
   {
      this.fileEntry = fileEntry;

      // After shutdown, or with pollTimeSec 0 or less, nothing is scheduled and changes are only
      // seen by calling poll directly.
      if (timer != null && pollTimeSec > 0) {
         // Multiplied as long: 3,000,000 s is 3,000,000,000 ms, beyond the int range.
         long pollTimeMs = pollTimeSec * 1000L;
         // The first poll runs one period after creation. The snapshot taken at creation is the
         // baseline, so files already present are not reported.
         timer.schedule(pollTask, pollTimeMs, pollTimeMs); // start file monitoring
      }
   }

   /**
    * Constructor.
    * Polling is started by creating a directory monitor.
    *
    * @param dirEntry observed directory.
    * @param pollTimeSec time in seconds between two polls.
    */
   private FileMonitor(final DirEntry dirEntry, final int pollTimeSec)
   {
      this.dirEntry = dirEntry;

      if (timer != null && pollTimeSec > 0) {
         long pollTimeMs = pollTimeSec * 1000L;
         timer.schedule(pollTask, pollTimeMs, pollTimeMs); // start dir monitoring
      }
   }

   /**
    * Create new FileMonitor for a single file with automatically started change events.
    *
    * @param filename the file to observe.
    * @param pollTimeSec time in seconds between two polls.
    * @return the new instance to handle file changes
    */
   public static FileMonitor createFileMonitor(final String filename, final int pollTimeSec)
   {
      File file = new File(filename);
      FileEntry fileEntry = new FileEntry(file);

      return new FileMonitor(fileEntry, pollTimeSec);
   }

   /**
    * Create new FileMonitor for a directory with automatically started change events.
    *
    * @param dirname the directory to observe.
    * @param recursive all files in directory and sub directories will be observed.
    * @param pollTimeSec time in seconds between two polls.
    * @return the new instance to handle file changes.
    */
   public static FileMonitor createDirMonitor(final String dirname, final boolean recursive, final int pollTimeSec)
   {
      File file = new File(dirname);
      DirEntry dirEntry = new DirEntry(file, recursive);

      return new FileMonitor(dirEntry, pollTimeSec);
   }

   /**
    * This method will cancel the general timer.
    * This method should be called at system shutdown.
    * Only after calling this method all timer will be canceled, because they are shared by all instances.
    */
   public static void shutdown()
   {
	   if (timer != null) {
		   timer.cancel();
		   timer = null;
	   }
   }

   /**
    * Closes the file monitor, will stop the polling timer and clear all listeners.
    */
   public synchronized void close()
   {
      if (pollTask != null) {
         pollTask.cancel();
         // A cancelled TimerTask cannot be scheduled again; null makes a second close a no-op.
         pollTask = null;

         listeners.clear();
      }
   }

   /**
    * Add a listener to this file monitor.
    *
    * @param listener the listener to add
    */
   public void addListener(FileMonitorListenerIF listener)
   {
      listeners.addListener(listener);
   }

   /**
    * Remove a listener from this file monitor.
    *
    * @param listener the listener to remove
    */
   public void removeListener(FileMonitorListenerIF listener)
   {
      listeners.removeListener(listener);
   }

   /**
    * Determines if the file/directory has been changed.
    * All changes will be returned as instance of FileChangeEvent.
    *
    * @return null of no changes available, instance of FileChangeEvent otherwise.
    */
   public FileChangeEvent poll()
   {
      ArrayList<File> changedFiles = new ArrayList<File>();
      ArrayList<File> addedFiles = new ArrayList<File>();
      ArrayList<File> deletedFiles = new ArrayList<File>();
      ArrayList<File> addedDirs = new ArrayList<File>();
      ArrayList<File> deletedDirs = new ArrayList<File>();

      // Only one of fileEntry and dirEntry is set, depending on the factory used.
      if (fileEntry != null) { // handle single file monitoring
         if (fileEntry.isModified(changedFiles, addedFiles, deletedFiles)) {
            return new FileChangeEvent(changedFiles, addedFiles, deletedFiles, addedDirs, deletedDirs);
         }
      }

      if (dirEntry != null) { // handle directory/sub directory monitoring
         if (dirEntry.isModified(changedFiles, addedFiles, deletedFiles, addedDirs, deletedDirs)) {
            return new FileChangeEvent(changedFiles, addedFiles, deletedFiles, addedDirs, deletedDirs);
         }
      }

      // Null means no change, and onPoll then fires nothing.
      return null;
   }

   /**
    * Poll file changes and and fire all changes as event to all listeners.
    */
   private void onPoll()
   {
      FileChangeEvent event = poll();

      if (event != null) {
         listeners.fireEvent(event);
      }
   }
}
