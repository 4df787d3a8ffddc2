/*
 * Tests the Template data model on a temporary root from PrintRoot: loading, changing and saving
 * templates.xml, lookup and deletion by name, page format names, and writing a template's settings
 * into an XSL layout. night() builds an A3 landscape template with a custom left logo and two
 * footer fields, which both the save test and the layout test check. Template keeps its loaded
 * templates in static state, so each test loads first and relies on the rule for a fresh root.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.framework.fop.PrintRoot;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.Field;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.FieldValueType;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.PageOrientation;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.PageSize;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.TableHeaderType;
import com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel.Template.TitleType;
import com.siemens.lanbeto.concert.framework.util.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;

import org.dom4j.Document;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.junit.Rule;
import org.junit.Test;

public class TemplateTest {

  @Rule
  public PrintRoot root = new PrintRoot();

  private static Template night() {
    // Only Left1 and Right3 get a field type, and only Right3 a fixed text; all other fields are
    // left out of both maps.
    EnumMap<Field, FieldValueType> fields = new EnumMap<Field, FieldValueType>(Field.class);
    EnumMap<Field, String> values = new EnumMap<Field, String>(Field.class);
    fields.put(Field.Left1, FieldValueType.Username);
    fields.put(Field.Right3, FieldValueType.Comment);
    values.put(Field.Right3, "checked = ok");
    // The right logo is the none logo, which comes back unchanged after saving, while firm.png is
    // stored with the template name added.
    return new Template("night", false, true, PageSize.A3, PageOrientation.Landscape, TitleType.Dynamic, "Night",
        TableHeaderType.first, true, "firm.png", Template.NONE_LOGO_FILENAME, fields, values);
  }

  /** templates.xml is loaded, a template added, saved and read back through XMLRoot. */
  @Test
  public void templatesLoadChangeAndSave() throws Exception {
    // True means templates.xml was found and read.
    assertTrue(Template.loadFromFile());
    Template master = Template.getMasterTemplate();
    assertEquals("ConcertLayoutMasterSet", master.getName());
    assertEquals(FieldValueType.Username, master.getFieldValueType(Field.Left1));

    // Null here because no template named night existed before.
    assertNull(Template.setTemplate(night()));
    assertTrue(Template.saveToFile());
    // Loading again after saving makes the checks below read the values back from the file.
    assertTrue(Template.loadFromFile());

    Template night = Template.getTemplate("night");
    assertEquals(PageSize.A3, night.getPageSize());
    assertEquals(PageOrientation.Landscape, night.getPageOrientation());
    assertEquals(TitleType.Dynamic, night.getTitleType());
    assertEquals(TableHeaderType.first, night.getTableHeader());
    assertTrue(night.isTableShrinkToFit());
    assertEquals("firm.png", night.getLeftLogo());
    assertEquals(Template.NONE_LOGO_FILENAME, night.getRightLogo());
    assertEquals("checked = ok", night.getFieldValue(Field.Right3));
    // After the reload the master found by name is the same object as the master template.
    assertSame(Template.getTemplate("ConcertLayoutMasterSet"), Template.getMasterTemplate());
    // The raw file shows the stored forms: size and orientation joined as A3quer, and firm.png
    // turned into url('images/firm_night.png') with the template name before the extension.
    String xml = new String(Files.readAllBytes(
        new File(Application.getDataDir("fop/printtemplates"), "templates.xml").toPath()), "UTF-8");
    assertTrue(xml, xml.contains("<pageFormat>A3quer</pageFormat>"));
    assertTrue(xml, xml.contains("<leftLogo>url('images/firm_night.png')</leftLogo>"));
  }

  /** Lookup by name: unknown names give null, and the master cannot be deleted. */
  @Test
  public void lookupByName() {
    Template.loadFromFile();
    assertNotNull(Template.getTemplate("preview"));
    assertFalse(Template.isMasterTemplate(Template.getTemplate("preview")));
    // Names are matched case-sensitively: Preview finds nothing.
    assertNull(Template.getTemplate("Preview"));
    // Deleting the master is refused and returns null; deleting another template returns non-null
    // and removes it.
    assertNull(Template.deleteTemplate("ConcertLayoutMasterSet"));
    assertNotNull(Template.deleteTemplate("preview"));
    assertNull(Template.getTemplate("preview"));
  }

  /** A templates file that cannot be read leaves the loaded templates as they are. */
  @Test
  public void missingFileKeepsLoadedTemplates() {
    Template.loadFromFile();
    // Without the file the next load fails, yet the templates loaded earlier must survive.
    new File(Application.getDataDir("fop/printtemplates"), "templates.xml").delete();
    assertFalse(Template.loadFromFile());
    assertEquals("ConcertLayoutMasterSet", Template.getMasterTemplate().getName());
    assertNotNull(Template.getTemplate(Template.TEMPLATENAME_PREVIEW));
  }

  /** Page format: stored as size plus "quer" for landscape; anything unknown reads as A4 portrait. */
  @Test
  public void pageFormatNames() {
    assertEquals("A3quer", Template.getPageFormat(PageSize.A3, PageOrientation.Landscape));
    assertEquals("A2", Template.getPageFormat(PageSize.A2, PageOrientation.Portrait));
    assertEquals(PageSize.A3, Template.getPageSize("A3quer"));
    assertEquals(PageOrientation.Landscape, Template.getPageOrientation("A3quer"));
    // Parsing is case-sensitive: a3 is unknown and falls back to A4, and A3Quer does not count as
    // landscape.
    assertEquals(PageSize.A4, Template.getPageSize("a3"));
    assertEquals(PageOrientation.Portrait, Template.getPageOrientation("A3Quer"));
    // Null gives the same defaults instead of an exception.
    assertEquals(PageSize.A4, Template.getPageSize(null));
    assertEquals(PageOrientation.Portrait, Template.getPageOrientation(null));
  }

  /**
   * The layout takes the template's page format, footer column widths and footer rows: Left1 and
   * Right3 give two field rows plus the last row, and the custom left logo gets the template suffix.
   */
  @Test
  public void modifyXslFileAppliesPageFormatAndFooter() throws Exception {
    File layout = new File(root.newFolder("cfg"), "layout.xsl");

    // Locale.UK and operator1 go into the layout's language and currentUser variables.
    night().modifyXslFile(layout.getAbsolutePath(), "night", Locale.UK, "operator1", "note");

    Document doc = new SAXReader().read(layout);
    // The page format variable holds A3quer, the same string that templates.xml stores.
    assertEquals("A3quer", doc.selectSingleNode("/xsl:stylesheet/xsl:variable[@name='pageformat']").getText());
    // The select attribute holds the row count, here 2 field rows + 1 last row = 3.
    assertEquals("3", doc.selectSingleNode("//xsl:variable[@name='footerLines']/@select").getText());
    // Locale.UK yields its language code en.
    assertEquals("en", doc.selectSingleNode("//xsl:variable[@name='language']").getText());
    assertEquals("operator1", doc.selectSingleNode("//xsl:variable[@name='currentUser']").getText());
    // The standard footer table has four columns; for this A3 landscape template the second is
    // 15.25cm wide.
    List<Node> widths = doc.selectNodes("//fo:table[@id='footerTableStd']/fo:table-column/@column-width");
    assertEquals(4, widths.size());
    assertEquals("15.25cm", widths.get(1).getText());
    // firm.png gets the template name as a suffix: images/firm_night.png.
    assertEquals("url('images/firm_night.png')",
        doc.selectSingleNode("//fo:block[@text-align='left']/fo:external-graphic/@src").getText());
    // TableHeaderType.first makes the layout leave out the table header after a page break.
    assertEquals("true", doc.selectSingleNode("//xsl:template[@name='printTable']//fo:table/@table-omit-header-at-break").getText());
  }
}
