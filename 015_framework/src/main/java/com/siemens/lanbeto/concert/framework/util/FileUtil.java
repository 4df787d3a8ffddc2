package com.siemens.lanbeto.concert.framework.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Diverse utilities for file processing.
 */
public final class FileUtil {

  private static final Logger LOG = LoggerFactory.getLogger(FileUtil.class.getName());

  public enum FCOption {

    // use this option to write files to directories which do not exist
    CREATE_DIRECTORY,
    // use this option to write files which are not writable
    SET_WRITEABLE
  }

  /**
   * The whole name must match. Names that start or end with a dot or contain "..", and characters
   * outside the listed set, are rejected.
   */
  private static final String FILE_PATTERN = "^(?!\\.)(?!.*\\.$)(?!.*?\\.\\.)[A-Za-z0-9-_.!'+~#,;=&^@ (){}\\[\\]]*$";

  private FileUtil() {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns true only when every byte was copied. Errors are logged, not thrown. An existing
   * target is truncated and overwritten. options may be null.
   */
  public static boolean copyFile(File fromFile, File toFile, EnumSet<FCOption> options) {
    LOG.debug("copyFile from " + fromFile + " to " + toFile + " options=" + options);
    boolean ok = false;
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    try {
      if (options != null && options.contains(FCOption.CREATE_DIRECTORY) && !toFile.getParentFile().exists()) {
        toFile.getParentFile().mkdirs();
      }
      // Only matters for an existing read-only target, which FileOutputStream could not open
      // otherwise.
      if (options != null && options.contains(FCOption.SET_WRITEABLE) && toFile.exists()) {
        toFile.setWritable(true);
      }
      bis = new BufferedInputStream(new FileInputStream(fromFile));
      bos = new BufferedOutputStream(new FileOutputStream(toFile));
      byte[] buffer = new byte[16384];
      int r;
      while ((r = bis.read(buffer)) != -1) {
        bos.write(buffer, 0, r);
      }
      ok = true;
    } catch (Exception ex) {
      LOG.error("copyFile cannot copy file" + fromFile + " to " + toFile, ex);
    } finally {
      // Each stream is closed on its own, so a failed close of one still closes the other.
      if (bis != null) {
        try {
          bis.close();
        } catch (IOException ex) {
          LOG.error("copyFile cannot close file" + fromFile);
        }
      }
      if (bos != null) {
        try {
          bos.close();
        } catch (IOException ex) {
          LOG.error("copyFile cannot close file" + toFile);
        }
      }
    }
    return ok;
  }

  /**
   * Delete a directory and all its subdirectories.
   *
   * @param dir The directory to delete.
   * @param deleteRoot true: deletes all files and finally the root directory,
   * false: deletes only all files underneath, not the root directory.
   */
  public static void deleteDirectory(String dir, boolean deleteRoot) {
    // A null path is logged. A missing path or a plain file returns silently.
    if (dir != null) {
      File directory = new File(dir);
      if (!directory.exists() || !directory.isDirectory())
        return;

      // listFiles is null on an I/O error, and then only the root delete is attempted.
      File[] listFiles = directory.listFiles();
      if (listFiles != null) {
        for (int i = 0; i < listFiles.length; i++) {
          File file = listFiles[i];
          if (file.isFile()) {
            if (!file.delete())
              LOG.debug("deleteDirectory could not delete " + file);
          } else if (file.isDirectory()) {
            // The recursion always removes the subdirectory itself. Delete failures are only
            // logged and do not stop the walk.
            deleteDirectory(file.getPath(), true);
          }
        }
      }

      // This fails whenever anything below could not be deleted.
      if (deleteRoot)
        if (!directory.delete())
          LOG.debug("deleteDirectory could not delete " + directory);

    } else {
      LOG.error("deleteDirectory directory==null");
    }
  }

  /**
   * Checks if a file exists. If not, a restore is attempted.
   *
   * @param fileName
   * @return true: file exists.
   */
  public static boolean checkFile(String fileName) {
    if (LOG.isDebugEnabled())
      LOG.debug("checkFile " + fileName);
    File file = new File(fileName);
    if (file.exists()) {
      return true;
    }

    // Copies the newest existing backup over the missing file, so the backup itself is kept.
    restoreFile(file.getPath());
    if (file.exists()) {
      // A restore was successful -> ok
      return true;
    }

    if (LOG.isDebugEnabled())
      LOG.debug("checkFile file does not exist and no backup is available, file=" + fileName);
    return false;
  }

  /**
   * Creates a backup of a file by renaming it to fileName.bak0 and shifting
   * older backups to fileName.bak1... etc.
   *
   * @param fileName
   */
  public static void backupFile(String fileName) {
    if (LOG.isDebugEnabled())
      LOG.debug("backupFile " + fileName);
    File file = new File(fileName);
    File bak0 = new File(fileName + ".bak0");
    File bak1 = new File(fileName + ".bak1");
    File bak2 = new File(fileName + ".bak2");
    File bak3 = new File(fileName + ".bak3");

    // At most one rotation per day. Only DAY_OF_YEAR is compared, so a bak0 from the same day of
    // an earlier year also suppresses the backup.
    boolean makeBackup = true;
    if (bak0.exists()) {
      // A backup exists, check if the existing backup is from the current day
      Calendar calendarDate = Calendar.getInstance();
      calendarDate.setTime(new Date(bak0.lastModified()));
      int backupDay = calendarDate.get(Calendar.DAY_OF_YEAR);

      Calendar calendarNow = Calendar.getInstance();
      calendarNow.setTime(new Date());
      int today = calendarNow.get(Calendar.DAY_OF_YEAR);

      if (backupDay == today)
        makeBackup = false;
    }

    if (makeBackup) {
      // Flush the history
      if (bak3.exists() && !bak3.delete()) // bak3 -> NUL
      {
        LOG.debug("backupFile can't delete " + bak3);
      }

      if (bak2.exists() && !bak2.renameTo(bak3)) // bak2 -> bak3
      {
        LOG.debug("backupFile can't rename " + bak2 + " to " + bak3);
      }

      if (bak1.exists() && !bak1.renameTo(bak2)) // bak1 -> bak2
      {
        LOG.debug("backupFile can't rename " + bak1 + " to " + bak2);
      }

      if (bak0.exists() && !bak0.renameTo(bak1)) // bak0 -> bak1
      {
        LOG.debug("backupFile can't rename " + bak0 + " to " + bak1);
      }

      // The file is moved, not copied, so after a rotation it no longer exists under fileName.
      if (file.exists() && !file.renameTo(bak0)) // file -> bak0
      {
        LOG.debug("makeBackup can't rename " + file + " to " + bak0);
      }
    }
  }

  /**
   * Restores a file with the name fileName from fileName.bak0, fileName.bak1...
   * etc.
   *
   * @param fileName
   */
  public static void restoreFile(String fileName) {
    if (LOG.isDebugEnabled())
      LOG.debug("restoreFile " + fileName);
    File file = new File(fileName);

    File bak0 = new File(fileName + ".bak0");
    File bak1 = new File(fileName + ".bak1");
    File bak2 = new File(fileName + ".bak2");
    File bak3 = new File(fileName + ".bak3");

    // Only the newest existing backup is used, checked in order bak0 to bak3. With no backup
    // nothing happens.
    if (bak0.exists()) {
      LOG.error("restoreFile " + bak0 + " to " + file);
      copyFile(bak0, file, null);
      return;
    }
    if (bak1.exists()) {
      LOG.error("restoreFile " + bak1 + " to " + file);
      copyFile(bak1, file, null);
      return;
    }
    if (bak2.exists()) {
      LOG.error("restoreFile " + bak2 + " to " + file);
      copyFile(bak2, file, null);
      return;
    }
    if (bak3.exists()) {
      LOG.error("restoreFile " + bak3 + " to " + file);
      copyFile(bak3, file, null);
      return;
    }
  }

  public static String getExtension(String filename) {
    // Uses the last dot: "a.tar.gz" gives "gz", "name." gives "", and "name" gives "".
    int dotPos = filename.lastIndexOf(".");
    if (dotPos == -1) {
      return "";
    }
    return filename.substring(dotPos + 1);
  }

  public static boolean isValidFilename(String filename) {
    return filename.matches(FILE_PATTERN);
  }

  /**
   * Returns whether the given filename is within the given directory.
   * 
   * @param baseDirectory
   * @param filename
   * @return whether the given filename is within the given directory.
   */
  public static boolean isWithinDirectory(File baseDirectory, String filename) {
    // Canonical paths resolve ".." and symbolic links, so "../x" gives false. Any I/O error also
    // gives false.
    File file = new File(baseDirectory, filename);
    try {
      // compare path components, so a sibling like "base2" is not taken as inside "base"
      return file.getCanonicalFile().toPath().startsWith(baseDirectory.getCanonicalFile().toPath());
    } catch (Exception ex) {
      return false;
    }
  }
}
