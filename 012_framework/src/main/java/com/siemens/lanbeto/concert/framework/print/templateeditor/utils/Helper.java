/*
 * File and XML utilities for the print template editor, all static. The first group is a rotating
 * backup scheme of four .bakN slots: backup, restore and checkFile. The second group copies,
 * deletes and creates files and directories, logging failures instead of throwing them. The last
 * group rewrites a data XML file so that long attribute texts get zero width space break points.
 * checkFile calls restore when a file is missing, and addWrapSpacesToTheDataFile calls checkFile
 * before parsing. A missing data file may therefore be recovered from its newest backup before it
 * is read. No state is shared apart from the logger and the constants.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.utils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Helper {
    private static final Logger LOG = LoggerFactory.getLogger(Helper.class);

    private static final String FOP_INSTANCE_PROPERTY = "PrintInstance.properties";

    /**
     * Break point character inserted by returnStringWithWrapSpaces; a zero width space lets a
     * renderer wrap there without showing anything.
     */
    private static final char HYPHEN_OPTION = 0x200B;

    /**
     * Longest run of non-space characters left without a break point; with 2, "abcde" becomes
     * "ab", break, "cd", break, "e".
     */
    private static final int MAX_NUMBER_OF_LETTERS = 2;

    /**
     * Element names that wrappingFunction rewrites. textInput, staticText, numberInput and
     * floatInput carry their text in the value attribute; staticBitmap and column carry it in
     * text.
     */
    private static final String TAG_TABLES_TEXT_INPUTS = "textInput";

    private static final String TAG_TABLES_STATIC_TEXT = "staticText";

    private static final String TAG_TABLES_STATIC_BITMAP = "staticBitmap";

    private static final String TAG_TALBES_NUMBER_INPUTS = "numberInput";

    private static final String TAG_TABLES_FLOAT_INPUTS = "floatInput";

    private static final String TAG_TABLES_HEADER_COLUMNS = "column";

    private Helper() {
    }

    /**
     * Streams src into dst in 1024-byte chunks, creating or overwriting dst. Errors are logged and
     * swallowed, so backup and restore carry on even when a copy fails; try-with-resources closes
     * both streams.
     */
    private static void copyFile(File src, File dst) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.copyFile: src=" + src + " dest=" + dst);
        }

        try (InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

        } catch (FileNotFoundException e) {
            LOG.error("Helper.copyFile - copy(File src=" + src + ", File dst=" + dst + ")", e);
        } catch (IOException e) {
            LOG.error("Helper.copyFile - copy(File src=" + src + ", File dst=" + dst + ")", e);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.copyFile - copy() - end");
        }
    }

    /**
     * This method try to restore from backup given file tries backups in
     * following order: bak0, bak1, bak2, bak3
     * 
     * @param filename String, absolute path to restore from
     */
    public static void restore(String filename) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.restore - restoreFromBackup(String filename=" + filename + ") - start");
        }

        // The suffixes match those written by backup; bak0 is always the newest slot.
        File currentFile = new File(filename);
        File bak0File = new File(filename + ".bak0");
        File bak1File = new File(filename + ".bak1");
        File bak2File = new File(filename + ".bak2");
        File bak3File = new File(filename + ".bak3");

        // Only the first existing backup is used, newest first. If no slot exists, nothing is
        // written and the file stays missing.
        if (bak0File.exists()) {
            copyFile(bak0File, currentFile);
        } else if (bak1File.exists()) {
            copyFile(bak1File, currentFile);
        } else if (bak2File.exists()) {
            copyFile(bak2File, currentFile);
        } else if (bak3File.exists()) {
            copyFile(bak3File, currentFile);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.restore - restoreFromBackup(String filename=" + filename + ") - end");
        }
    }

    /**
     * Try to create backup of file given by parameter. The existing backups are
     * shifted (bak0 -> bak1 -> bak2 -> bak3, the old bak3 is deleted) and the
     * file is copied to bak0, e.g. "test.xml" results in "test.xml.bak0". At
     * most one backup is made per day; 4 backup files are kept.
     * 
     * @param filename String, absolute path to the file to backup
     */
    public static void backup(String filename) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.backup - makeBackup(String filename=" + filename + ") - start");
        }

        File currentFile = new File(filename);
        File bak0File = new File(filename + ".bak0");
        File bak1File = new File(filename + ".bak1");
        File bak2File = new File(filename + ".bak2");
        File bak3File = new File(filename + ".bak3");

        // Check if backup file bak0 already exists and is "old" -> updated on
        // different day;
        boolean makeBackup = true;
        // A bak0 modified today means this day's backup already exists. Comparing the day of year
        // together with the year keeps, for example, day 64 of two different years apart.
        if (bak0File.exists()) {
            Calendar lastBackupDate = Calendar.getInstance();
            lastBackupDate.setTime(new Date(bak0File.lastModified()));
            int lastBackupDay = lastBackupDate.get(Calendar.DAY_OF_YEAR);
            int lastBackupYear = lastBackupDate.get(Calendar.YEAR);

            Calendar todayDate = Calendar.getInstance();
            todayDate.setTime(new Date());
            int today = todayDate.get(Calendar.DAY_OF_YEAR);
            int thisYear = todayDate.get(Calendar.YEAR);

            if (lastBackupDay == today && lastBackupYear == thisYear) {
                makeBackup = false;
            }
        }

        // Rotation order matters: bak3 is deleted first so bak2 can take its name, and each slot
        // is freed before the next one moves in. A slot that does not exist just makes its
        // renameTo return false, and the chain continues.
        if (makeBackup) {
            bak3File.delete();
            bak2File.renameTo(bak3File);
            bak1File.renameTo(bak2File);
            bak0File.renameTo(bak1File);
            // The new bak0's modification time is today, so further calls skip the backup until
            // the next calendar day. If the current file is missing, copyFile only logs the error.
            copyFile(currentFile, bak0File);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.backup - makeBackup(String filename=" + filename + ") - end");
        }
    }

    /**
     * Check for existence of file and try to restore it from backup all
     * available backup files are checked
     * 
     * @param fileName String, absolute path filename
     * @return boolean : true = the file exists false = the file does not exist
     */
    public static boolean checkFile(String fileName) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.checkFile - checkPermissionsFile(String fileName=" + fileName + ") - start");
        }

        File f = new File(fileName);
        // An existing file returns true without touching any backups. A missing one triggers
        // restore, and existence is then checked again; true means the file existed or was
        // restored.
        if (!f.exists()) {
            restore(f.getPath());
            File f2 = new File(fileName);
            if (!f2.exists()) {

                if (LOG.isDebugEnabled()) {
                    LOG.debug("Helper.checkFile - checkPermissionsFile(String fileName=" + fileName + ") - end");
                }

                return false;
            }

        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("Helper.checkFile - checkPermissionsFile(String fileName=" + fileName + ") - end");
        }

        return true;
    }

    /**
     * deletes a file.
     * 
     * @param fileName String, absolute path of file to delete
     */
    public static void deleteFile(String fileName) {

        LOG.debug("Helper.deleteFile fileName:" + fileName);

        try {
            File target = new File(fileName);

            // A missing target is not treated as an error; it is logged at debug level and the
            // method returns.
            if (!target.exists()) {
                LOG.debug("Helper.deleteFile - File " + fileName + " not present to begin with!");
                return;
            }

            if (target.delete()) {
                LOG.debug("Helper.deleteFile  - ** Deleted " + fileName + " **");
            } else {
                LOG.error(" Helper.deleteFile - Failed to delete " + fileName);
            }

        } catch (SecurityException e) {
            // exists and delete may throw SecurityException under a security manager; it is
            // logged, not rethrown.
            LOG.error("Helper.deleteFile - Unable to delete " + fileName + "(" + e.getMessage() + ")", e);
        }
    }

    /**
     * Copies all files from one directory to another.
     * 
     * @param source String, path to source directory with files
     * @param destination String, path for file location after copying
     * @return String, new file path
     */
    public static String copyFilesBetweenDirectories(String source, String destination) {

        LOG.debug("Helper.copyFilesBetweenDirectories source:" + source + " to:" + destination);

        // Stays empty when nothing is copied. Otherwise it holds the destination path of the last
        // file in listFiles order, which File does not guarantee to be sorted.
        String lastFileWhichWasMoved = "";

        File workingDirObj = new File(source);
        final String tscTempDir = source;

        // skip sub directories and the PrintInstance.properties file of the source directory
        File[] workingDirFiles = workingDirObj.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathName) {
                // listFiles builds each child from the source path plus the name, so File.equals
                // on pathnames matches the properties file directly inside source.
                File propertieFile = new File(tscTempDir, FOP_INSTANCE_PROPERTY);
                if ((pathName.equals(propertieFile)) || pathName.isDirectory()) {
                    return false;
                }
                return true;
            }
        });

        // If source is not a readable directory, listFiles yields null and this loop throws
        // NullPointerException to the caller.
        for (int i = 0; i < workingDirFiles.length; i++) {
            // Each copy goes through copyfile, so a failing file is logged and the remaining files
            // are still copied.
            copyfile(workingDirFiles[i].getAbsolutePath(), new File(destination, workingDirFiles[i].getName())
                .getAbsolutePath());
            lastFileWhichWasMoved = new File(destination, workingDirFiles[i].getName()).getAbsolutePath();

        }
        return lastFileWhichWasMoved;
    }

    /**
     * copies all files and directories from one directory to another.
     * 
     * @param source String, path to source directory with files and sub
     *            directories
     * @param destination String, path for file location after copying
     * @return String, new file path
     */
    public static String copyDirectories(String source, String destination) {

        LOG.debug("Helper.copyDirectories source:" + source + " destination:" + destination);

        // Only files directly inside source set this. Files copied inside subdirectories do not,
        // so the result is the last top-level file, or empty.
        String lastFileWhichWasMoved = "";

        File workingDirObj = new File(source);
        // As in copyFilesBetweenDirectories, a source that is not a directory gives null here and
        // the loop throws.
        File[] workingDirFiles = workingDirObj.listFiles();
        for (int i = 0; i < workingDirFiles.length; i++) {
            if (!workingDirFiles[i].isDirectory()) {
                Helper.copyfile(workingDirFiles[i].getAbsolutePath(),
                    new File(destination, workingDirFiles[i].getName()).getAbsolutePath());
                lastFileWhichWasMoved = new File(destination, workingDirFiles[i].getName()).getAbsolutePath();
            } else {
                // The new directory takes the name of the source subdirectory.
                File newDirectory =
                    new File(destination, workingDirFiles[i].getName());
                // mkdirs also creates any missing parents of destination; the recursive call then
                // fills the new directory.
                if (!newDirectory.exists()) {
                    newDirectory.mkdirs();
                }
                // The recursive call's return value is not used, so deeper files never become the
                // returned path.
                copyDirectories(workingDirFiles[i].getAbsolutePath(), newDirectory.getAbsolutePath());
            }
        }
        return lastFileWhichWasMoved;
    }

    /**
     * copyfile.
     * 
     * @param srFile String, absolute path of source file
     * @param dtFile String, absolute path of destionation file
     */
    public static void copyfile(String srFile, String dtFile) {
        InputStream in = null;
        OutputStream out = null;

        try {
            File f1 = new File(srFile);
            File f2 = new File(dtFile);
            // Both existence checks only log. A missing source then fails at FileInputStream and
            // lands in the FileNotFoundException branch.
            if (!f1.exists()) {
                LOG.debug("Helper.copyfile - File - " + f1.getAbsolutePath() + " not exist.");
            }
            if (!f2.exists()) {
                LOG.debug("Helper.copyfile - File - " + f2.getAbsolutePath() + " not exist.");
            }
            // File.equals compares pathnames, so a copy onto the same path is skipped. Opening the
            // output would otherwise truncate the source before it is read.
            if (f1.equals(f2)) {
                LOG.debug("Helper.copyfile - File - " + f2.getAbsolutePath() + " identical.");
                return;
            }
            in = new FileInputStream(f1);
            // FileOutputStream creates or truncates dst; its parent directory must already exist,
            // or this throws FileNotFoundException.
            out = new FileOutputStream(f2);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            LOG.debug("Helper.copyfile - File copied from:" + srFile + " to:" + dtFile);
        } catch (FileNotFoundException ex) {
            LOG.error(
                "Helper.copyfile 1 - " + ex.getMessage() + " in the specified directory.");
        } catch (java.io.IOException e) {
            LOG.error("Helper.copyfile 2 - ", e);
        } finally {
            // Each stream is closed in its own try, so a failing close of the input still lets the
            // output be closed and flushed.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LOG.error("Helper.copyfile 3 - ", e);
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                LOG.error("Helper.copyfile 3 - ", e);
            }
        }
    }

    /**
     * Depth first: files are deleted and subdirectories recursed into before the directory itself
     * is removed. The result is only whether the final delete of path succeeded; inner failures
     * are just logged. An existing plain file gives null from listFiles, and the loop throws.
     */
    private static boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    if (files[i].delete()) {
                        LOG.debug("Helper.deleteDirectory - File: " + files[i].getPath() + " was deleted.");
                    } else {
                        LOG.debug("Helper.deleteDirectory - File: " + files[i].getPath() + " can not be deleted.");
                    }
                }
            }
        }
        // For a path that does not exist, delete returns false; for a directory, it succeeds only
        // if every entry was removed.
        return (path.delete());
    }

    /**
     * Callers cannot see the outcome; success or failure only reaches the debug log.
     */
    public static void deleteDirectory(String path) {
        if (deleteDirectory(new File(path))) {
            LOG.debug("Helper.deleteDirectory - Directory: " + path + " was deleted.");
        } else {
            LOG.debug("Helper.deleteDirectory - Directory: " + path + " can not be deleted.");
        }
    }

    public static void createDirectory(String path) {
        // mkdirs returns false when the directory already exists as well as on failure, so "can
        // not be created" is also logged for existing directories.
        if (new File(path).mkdirs()) {
            LOG.debug("Helper.createDirectory - Directory: " + path + " was created.");
        } else {
            LOG.debug("Helper.createDirectory - Directory: " + path + " can not be created.");
        }
    }

    /**
     * Inserts a zero width space after every MAX_NUMBER_OF_LETTERS non-space
     * characters so that long words can be wrapped.
     */
    private static String returnStringWithWrapSpaces(String valueOfColumn) {
        // null becomes an empty string, so the caller writes an empty attribute instead of
        // failing.
        if (null == valueOfColumn) {
            LOG.debug("Helper.returnStringWithWrapSpaces() - valueOfColumn: is NULL!!!");
            return "";
        }
        LOG.debug("Helper.returnStringWithWrapSpaces() - valueOfColumn:" + valueOfColumn);
        String newStringWithWraps = "";
        final int stringLen = valueOfColumn.length();
        // A string of at most two characters can never exceed the run length and is returned
        // unchanged.
        if (stringLen <= MAX_NUMBER_OF_LETTERS) {
            return valueOfColumn;
        }
        // Capacity is a guess of 1.5 times the length; the builder grows if more break points are
        // needed.
        StringBuilder sb = new StringBuilder(stringLen * 3 / 2);
        int index = 0;
        char ch;
        int count = 0;
        while (index < stringLen) {
            ch = valueOfColumn.charAt(index++);
            // count is the length of the current run of non-space characters, and only ' ' ends a
            // run. When a run already holds two characters, a break point goes before the third,
            // which starts a new run with count 1. For example, "ab cdef" becomes "ab cd", break,
            // "ef".
            if (ch != ' ') {
                if (count >= MAX_NUMBER_OF_LETTERS) {
                    sb.append(HYPHEN_OPTION);
                    count = 1;
                } else {
                    count++;
                }
            } else {
                count = 0;
            }
            sb.append(ch);
        }
        newStringWithWraps = sb.toString();
        return newStringWithWraps;
    }

    /**
     * Scan the data XML file passed as parameter and add wrap points to the
     * texts, if a text is longer than MAX_NUMBER_OF_LETTERS. If the XML file
     * is not found, the function finishes processing.
     * 
     * @param xmlDataFilePath path to the XML file with data/text
     */
    public static synchronized void addWrapSpacesToTheDataFile(String xmlDataFilePath) {
        // synchronized on Helper.class, so within one JVM only one call at a time reads and
        // rewrites a data file.
        LOG.debug("Helper.addWrapSpacesToTheDataFile - xmlDataFilePath" + xmlDataFilePath);

        // checkFile may restore the file from a backup before it is parsed. If no backup exists
        // either, the method returns without changes.
        if (!checkFile(xmlDataFilePath)) {
            LOG.error("Program want to load file, which is not exist - " + xmlDataFilePath);
            return;
        }

        FileInputStream inputStream = null;
        XMLWriter writer = null;
        FileOutputStream out = null;
        try {
            SAXReader reader = new SAXReader();
            // Whitespace-only text nodes are dropped while parsing, so the rewritten file carries
            // no indentation text.
            reader.setStripWhitespaceText(true);
            // no external entities or DTDs are resolved
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            inputStream = new FileInputStream(new File(xmlDataFilePath));
            // The whole document is parsed into memory here, before any output is opened on the
            // same path.
            Document document = reader.read(inputStream);

            // Attribute values are changed in place on the parsed tree; the file is untouched
            // until the write below.
            wrappingFunction(document);

            LOG.debug("Helper.addWrapSpacesToTheDataFile - after addWraps.");

            // Opened only after reading has finished, because FileOutputStream truncates the very
            // file that was the input.
            out = new FileOutputStream(xmlDataFilePath);
            // The compact format writes the document without added indentation or line breaks.
            OutputFormat format = OutputFormat.createCompactFormat();
            writer = new XMLWriter(out, format);
            writer.write(document);

            inputStream.close();

            writer.close();
            LOG.debug("Helper.addWrapSpacesToTheDataFile - after close writer.");

        } catch (Exception e) {
            // Parse, read and write errors are all logged and swallowed here; the caller gets no
            // signal.
            LOG.error("Error - problem during addWrapSpacesToTheDataFile", e);
        } finally {
            // On success, the writer and the input stream were already closed in the try block.
            // The finally block covers the exception path and the output stream.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    LOG.error("Error - can not close writer in Helper.addWrapSpacesToTheDataFile().", e);
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LOG.error("Error - can not close inputStream in Helper.addWrapSpacesToTheDataFile()", e);
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    LOG.error("Error - can not close out in Helper.addWrapSpacesToTheDataFile()", e);
                }
            }
        }
    }

    private static void wrappingFunction(Document document) {

        // Breadth-first walk with the Vector used as a queue seeded with the root. Each element is
        // taken from the front and its children appended to the back, so every element is visited
        // once.
        Element xmlElement = document.getRootElement();
        Vector<Element> elements = new Vector<>();
        elements.add(xmlElement);
        LOG.debug("wrapping function");
        while (!elements.isEmpty()) {
            xmlElement = elements.firstElement();
            if (null != xmlElement) {
                elements.remove(0);
                int i = 0;
                // Children are queued before the name test, so descendants of a matched element
                // are still visited despite the continue statements below.
                for (; i < xmlElement.elements().size(); i++) {
                    elements.add(xmlElement.elements().get(i));
                }
                LOG.debug("Wrapping function - xmlElement:" + xmlElement.getName());

                if (xmlElement.getName().equals(TAG_TABLES_TEXT_INPUTS)
                    || xmlElement.getName().equals(TAG_TABLES_STATIC_TEXT)
                    || xmlElement.getName().equals(TAG_TALBES_NUMBER_INPUTS)
                    || xmlElement.getName().equals(TAG_TABLES_FLOAT_INPUTS)) {

                    Attribute attr = xmlElement.attribute("value");
                    if (null != attr) {
                        String valueOfColumn = attr.getValue();
                        String newStringWithWraps = returnStringWithWrapSpaces(valueOfColumn);
                        // dom4j addAttribute replaces an existing attribute's value, so value is
                        // overwritten with the wrapped text.
                        xmlElement.addAttribute("value", newStringWithWraps);
                    }
                    continue;
                }
                if (xmlElement.getName().equals(TAG_TABLES_STATIC_BITMAP)) {

                    // staticBitmap keeps its caption in text rather than value.
                    Attribute attr = xmlElement.attribute("text");
                    if (null != attr) {
                        String valueOfColumn = attr.getValue();
                        String newStringWithWraps = returnStringWithWrapSpaces(valueOfColumn);
                        xmlElement.addAttribute("text", newStringWithWraps);
                    }
                    continue;
                }
                if (xmlElement.getName().equals(TAG_TABLES_HEADER_COLUMNS)) {

                    Attribute attr = xmlElement.attribute("text");
                    if (null != attr) {
                        String valueOfColumn = attr.getValue();
                        String newStringWithWraps = returnStringWithWrapSpaces(valueOfColumn);
                        // For column, the wrapped header text is written to both value and text,
                        // so any existing value is replaced by the text.
                        xmlElement.addAttribute("value", newStringWithWraps);
                        xmlElement.addAttribute("text", newStringWithWraps);
                    }
                    continue;
                }
            }
        }
    }

}
