/*
 * JUnit rule that gives each test its own application root and job folder. before() points the
 * application.rootpath property at a temporary folder, lets startup fill it, then copies the
 * layout, FOP configuration, logos and the test dialog files into a separate job folder. after()
 * restores the previous property and deletes both folders. newJob and newFolder only work between
 * before and after, since they use the folders created there.
 */
package com.siemens.lanbeto.concert.framework.fop;

import com.siemens.lanbeto.concert.framework.print.templateeditor.system.PrintConfigService;
import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/**
 * Test rule: an application root in a temporary folder, filled by PrintConfigService.startup
 * from the print resources, and a print job directory in the form the web back end builds
 * (cfg with layout, FOP configuration and images; print with dlg.xml and dlg.xsl).
 */
public class PrintRoot extends ExternalResource {

  /** The test job files, from the project folder (surefire runs there). */
  private static final File JOB_FILES =
      new File("012_framework/src/test/resources/com/siemens/lanbeto/concert/framework/fop");

  /**
   * Owned by this rule rather than declared as a rule itself, so it is created and deleted exactly
   * in before and after.
   */
  private final TemporaryFolder folder = new TemporaryFolder();
  /**
   * The property as it was before the test, null when unset; after() puts back exactly this.
   */
  private String oldRoot;
  private File jobDir;

  @Override
  protected void before() throws Throwable {
    folder.create();
    oldRoot = System.getProperty("application.rootpath");
    File appRoot = folder.newFolder("root");
    // Settings and texts go along: NLSAccess keeps what it reads for the whole test run.
    if (oldRoot != null) {
      // copyTree returns quietly when the source folder is missing, so an old root without cfg or
      // nls still works.
      copyTree(new File(oldRoot, "cfg").toPath(), new File(appRoot, "cfg").toPath());
      copyTree(new File(oldRoot, "nls").toPath(), new File(appRoot, "nls").toPath());
    }
    // Set before startup, so that startup runs against the temporary root.
    System.setProperty("application.rootpath", appRoot.getAbsolutePath());
    PrintConfigService.getInstance().startup();

    jobDir = folder.newFolder("job");
    File cfg = new File(jobDir, "cfg");
    File appCfg = Application.getCfgDir();
    // Layout, FOP configuration and logos are taken from the application cfg folder that startup
    // has just filled.
    copy(new File(appCfg, "ConcertLayoutMasterSet.xsl"), new File(cfg, "ConcertLayoutMasterSet.xsl"));
    copy(new File(appCfg, "fop/configuration.xconf"), new File(cfg, "fop/configuration.xconf"));
    copy(new File(appCfg, "images/logo_left.gif"), new File(cfg, "images/logo_left.gif"));
    copy(new File(appCfg, "images/logo_right.gif"), new File(cfg, "images/logo_right.gif"));
    // The none logo comes from the preview data folder, not from cfg, yet ends up next to the
    // other images.
    copy(new File(Application.getDataDir("fop/preview/cfg/images"), "none_logo.gif"), new File(cfg, "images/none_logo.gif"));
    for (String name : new String[] { "dlg.xml", "dlg.xsl" }) {
      // Only the dialog files come from the project's test resources; all other job files come
      // from the temporary root.
      copy(new File(JOB_FILES, name), new File(jobDir, "print/" + name));
    }
  }

  @Override
  protected void after() {
    // Cleared rather than set when there was no old value, since System.setProperty rejects a null
    // value.
    if (oldRoot == null) {
      System.clearProperty("application.rootpath");
    } else {
      System.setProperty("application.rootpath", oldRoot);
    }
    // One delete removes root and job together, as both live in the same temporary folder.
    folder.delete();
  }

  public File newFolder(String name) throws IOException {
    return folder.newFolder(name);
  }

  /** A print job on the copied dlg.xml and dlg.xsl. */
  public PrintJobInfo newJob() {
    // Each call returns a new job over the same dlg.xsl and dlg.xml, with the job folder as its
    // working directory.
    File print = new File(jobDir, "print");
    return new PrintJobInfo(new File(print, "dlg.xsl"), new File(print, "dlg.xml"), 1, jobDir.getAbsolutePath(), false);
  }

  /**
   * Copies a directory tree; a missing or non-directory source is skipped without error.
   * Files.copy without options throws when a target file already exists.
   */
  static void copyTree(Path from, Path to) throws IOException {
    if (!Files.isDirectory(from)) {
      return;
    }
    try (Stream<Path> paths = Files.walk(from)) {
      // Files.walk visits the start folder first and parents before their children, so each
      // directory exists before its files are copied.
      for (Path path : (Iterable<Path>) paths::iterator) {
        // Going through the string keeps resolve working even when the two paths come from
        // different file systems.
        Path target = to.resolve(from.relativize(path).toString());
        if (Files.isDirectory(path)) {
          Files.createDirectories(target);
        } else {
          Files.copy(path, target);
        }
      }
    }
  }

  private static void copy(File from, File to) throws IOException {
    // mkdirs creates missing parents such as cfg/fop or print; REPLACE_EXISTING lets a later copy
    // overwrite an earlier one.
    to.getParentFile().mkdirs();
    Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
  }
}
