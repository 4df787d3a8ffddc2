/*
 * Tests NewFOPViewer on a job that the PrintRoot rule builds in a temporary application root.
 * prepareJob loads the templates, selects the master template and writes its layout into the job's
 * cfg folder with modifyXslFile. The job is then rendered into PDF bytes in memory, once more from
 * a copy under a folder name holding a space, and into an AWT renderer for the preview. Each test
 * gets a fresh root, since the rule runs before and after every test.
 */
package com.siemens.lanbeto.concert.framework.fop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Consts;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.fop.apps.FopFactory;
import org.apache.fop.render.awt.AWTRenderer;
import org.junit.Rule;
import org.junit.Test;

public class NewFOPViewerTest {

  @Rule
  public PrintRoot root = new PrintRoot();

  private PrintJobInfo prepareJob() {
    PrintJobInfo job = root.newJob();
    // Templates must be loaded before getTemplate can find the master by name.
    Template.loadFromFile();
    job.setSelectedTemplate("ConcertLayoutMasterSet");
    Template template = Template.getTemplate("ConcertLayoutMasterSet");
    // The locale and user become the language and currentUser variables of the layout, as
    // TemplateTest checks.
    template.modifyXslFile(job.getCfgDir() + "/" + Consts.getDefaultLayoutFilename(), "ConcertLayoutMasterSet",
        Locale.GERMANY, "operator1", "night shift");
    return job;
  }

  /** The dialog data and the template layout give a one-page PDF. */
  @Test
  public void makePDFOutputWritesOnePagePdf() throws Exception {
    PrintJobInfo job = prepareJob();
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    NewFOPViewer.makePDFOutput(out, job);

    // ISO-8859-1 maps every byte to exactly one char, so the binary PDF can be searched as text
    // without decoding errors.
    String pdf = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    assertTrue(pdf.startsWith("%PDF-"));
    // \b and the lookahead keep /Type /Pages, the page tree node, from matching, so only single
    // page objects are counted.
    Matcher pages = Pattern.compile("/Type /Page\\b(?!s)").matcher(pdf);
    int count = 0;
    while (pages.find()) {
      count++;
    }
    assertEquals(1, count);
  }

  /** In a folder whose name holds a space, as under "Program Files": the PDF is still written. */
  @Test
  public void makePDFOutputWritesPdfInAFolderWithASpace() throws Exception {
    // The copy lands in <tmp>/print jobs/job, so every path in the job holds a space.
    File dir = new File(root.newFolder("print jobs"), "job");
    PrintRoot.copyTree(new File(prepareJob().getWorkingDir()).toPath(), dir.toPath());
    File print = new File(dir, "print");
    // Built by hand on the copied files, since newJob always points at the rule's own job folder.
    PrintJobInfo job = new PrintJobInfo(new File(print, "dlg.xsl"), new File(print, "dlg.xml"), 1, dir.getAbsolutePath(), false);
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    NewFOPViewer.makePDFOutput(out, job);

    assertTrue(new String(out.toByteArray(), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
  }

  /** The preview renders the job into the AWT renderer that the preview dialog shows. */
  @Test
  public void createFopObjectRendersPreviewPages() throws Exception {
    PrintJobInfo job = prepareJob();
    // The factory's base URI is the job's cfg folder, so relative references such as images/...
    // resolve there.
    FopFactory factory = FopFactory.newInstance(new File(job.getCfgDir()).toURI());
    AWTRenderer renderer = new AWTRenderer(factory.newFOUserAgent(), null, true, false);

    assertNotNull(NewFOPViewer.createFopObject(renderer, job));

    // After createFopObject returns, the renderer holds the rendered pages; getPageImage(0) draws
    // the first one.
    assertEquals(1, renderer.getNumberOfPages());
    BufferedImage page = renderer.getPageImage(0);
    // Height greater than width means the page came out in portrait.
    assertTrue(page.getHeight() > page.getWidth());
  }
}
