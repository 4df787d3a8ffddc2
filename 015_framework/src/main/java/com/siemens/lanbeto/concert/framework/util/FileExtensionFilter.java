/*
 * Filters files by up to two extensions, ignoring case, and can serve both a Swing file chooser
 * and java.io file listings. The constructor turns each extension into a lowercase ".ext" or an
 * empty string. accept then checks the lowercased file name against those suffixes.
 */
package com.siemens.lanbeto.concert.framework.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * An easy to use file filter by file extension.
 */
public class FileExtensionFilter extends FileFilter implements java.io.FileFilter {

  private String extension;
  private String extension2;
  private boolean acceptDirectories;
  private String description;

  public FileExtensionFilter(String extension,
          String extension2,
          boolean acceptDirectories,
          String description) {
    this.description = description;
    this.acceptDirectories = acceptDirectories;
    // A null or empty extension is stored as "", which accept treats as unused; for example "XML"
    // becomes ".xml" and matches "a.xml".
    if (extension != null && extension.length() > 0) {
      this.extension = "." + extension.toLowerCase();
    } else {
      this.extension = "";
    }
    if (extension2 != null && extension2.length() > 0) {
      this.extension2 = "." + extension2.toLowerCase();
    } else {
      this.extension2 = "";
    }
  }

  public FileExtensionFilter(String extension,
          String description) {
    // Directories are accepted, and no second extension is set.
    this(extension, null, true, description);
  }

  public String getExtension() {
    return extension;
  }

  public String getExtension2() {
    return extension2;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public boolean accept(File file) {
    if (file == null) {
      return false;
    }
    if (file.isDirectory()) {
      return acceptDirectories;
    }
    if (extension.length() > 0 && file.getName().toLowerCase().endsWith(this.extension)) {
      return true;
    }
    if (extension2.length() > 0 && file.getName().toLowerCase().endsWith(this.extension2)) {
      return true;
    }
    if (extension.length() == 0 && extension2.length() == 0) {
      return true;
    }
    return false;
  }
}
