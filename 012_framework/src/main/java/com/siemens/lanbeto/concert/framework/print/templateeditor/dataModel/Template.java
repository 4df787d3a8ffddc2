/*
 * Holds named print templates, each with a page size, an orientation, a title, a table header
 * mode, two header logos and up to ten footer fields, and turns one of them into a ready XSL-FO
 * stylesheet. A static registry is filled by loadFromFile from templates.xml and written back by
 * saveToFile through toXML. One monitor guards both the registry and the master reference. toXML
 * writes text encodings that the private XML constructor parses back. modifyXslFile copies a
 * default layout file and the template's logo images, then edits the copied document's header,
 * footer table, column widths, table headers, locale, page format and user variables before
 * writing it back. zipTemplates and unzipTemplates move templates.xml and the template-specific
 * images as one Base64 text.
 */
package com.siemens.lanbeto.concert.framework.print.templateeditor.dataModel;

import com.siemens.lanbeto.concert.framework.print.templateeditor.fop.LocaleFormatter;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Consts;
import com.siemens.lanbeto.concert.framework.print.templateeditor.utils.Helper;
import com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind.XMLDynamicTitle;
import com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind.XMLRoot;
import com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind.XMLShowTitle;
import com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind.XMLTableHeader;
import com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind.XMLTemplate;
import com.siemens.lanbeto.concert.framework.print.templateeditor.xmlbind.XMLTemplates;
import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances are built either from a parsed XML entry or by the public constructor. Apart from the
 * Center slot that setUserComment writes, their state does not change after construction.
 */
public class Template {
    private static final Logger LOG = LoggerFactory.getLogger(Template.class);
    /**
     * Matches the whole text url('images/NAME') and captures NAME without the quotes; stripURL
     * reads group 1, so text of any other shape is left untouched.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("url\\('images/([^']*)\\'\\)");

    /**
     * Shared logo names that never get a template suffix: toFilename, copyLogos and getImageFiles
     * all treat these three as common files.
     */
    public static final String NONE_LOGO_FILENAME          = "none_logo.gif";
    public static final String DEFAULT_LEFT_LOGO_FILENAME  = "logo_left.gif";
    public static final String DEFAULT_RIGHT_LOGO_FILENAME = "logo_right.gif";

    /**
     * Extra registry key under which loadFromFile files the fallback master; getImageFiles also
     * looks for logo copies carrying this suffix.
     */
    public static final String TEMPLATENAME_PREVIEW = "preview";

    /**
     * XPath paths into the default layout: the header static region, the image element in its
     * left- and right-aligned blocks, and the column and body elements of the table with id
     * footerTableStd.
     */
    private static final String XPATH_TO_HEADER                      = "//xsl:stylesheet/xsl:template[@match=\"/\"]/descendant::fo:static-content[@flow-name=\"xsl-region-before\"]";
    private static final String XPATH_TO_LEFT_LOGO                   = "//xsl:stylesheet/xsl:template[@match=\"/\"]/descendant::fo:static-content[@flow-name=\"xsl-region-before\"]/descendant::fo:block[@text-align=\"left\"]/fo:external-graphic";
    private static final String XPATH_TO_RIGHT_LOGO                  = "//xsl:stylesheet/xsl:template[@match=\"/\"]/descendant::fo:static-content[@flow-name=\"xsl-region-before\"]/descendant::fo:block[@text-align=\"right\"]/fo:external-graphic";
    private static final String XPATH_TO_FOOTER_TABLE_COLUMN_SIZES  = "//xsl:stylesheet/xsl:template[@match=\"/\"]/descendant::fo:table[@id=\"footerTableStd\"]/descendant::fo:table-column";
    private static final String XPATH_TO_FOOTER_TABLE_BODY          = "//xsl:stylesheet/xsl:template[@match=\"/\"]/descendant::fo:table[@id=\"footerTableStd\"]/descendant::fo:table-body";
    /**
     * XPath expressions placed into select attributes of xsl:value-of. Each footer field type
     * pairs an NLS label expression with a value expression that reads the stylesheet's locale,
     * currentUser or printNote variables.
     */
    private static final String XSL_VALUE_NLS_PRINTING_DATE         = "formatter:getNLSString('PageDate00', $locale)";
    private static final String XSL_VALUE_PRINTING_DATE             = "formatter:getPrintingDate($locale)";
    private static final String XSL_VALUE_NLS_ACT_USER              = "formatter:getNLSString('PageUser00', $locale)";
    private static final String XSL_VALUE_ACT_USER                  = "$currentUser";
    private static final String XSL_VALUE_NLS_USER_COMMENT          = "formatter:getNLSString('PageComment01', $locale)";
    private static final String XSL_VALUE_NLS_COMMENT               = "formatter:getNLSString('PageComment00', $locale)";
    private static final String XSL_VALUE_COMMENT                   = "$printNote";
    private static final String XSL_VALUE_NLS_FIRSTNAME             = "formatter:getNLSString('PageFirstname00', $locale)";
    private static final String XSL_VALUE_FIRSTNAME                 = "formatter:getUserFirstname($currentUser)";
    private static final String XSL_VALUE_NLS_SURNAME               = "formatter:getNLSString('PageSurname00', $locale)";
    private static final String XSL_VALUE_SURNAME                   = "formatter:getUserSurname($currentUser)";
    private static final String XSL_VALUE_NLS_DEPARTMENT            = "formatter:getNLSString('PageDepartment00', $locale)";
    private static final String XSL_VALUE_DEPARTMENT                = "formatter:getUserDepartment($currentUser)";
    private static final String XSL_VALUE_NLS_ADDRESS               = "formatter:getNLSString('PageAddress00', $locale)";
    private static final String XSL_VALUE_ADDRESS                   = "formatter:getUserAddress($currentUser)";
    private static final String XSL_VALUE_NLS_TOWN                  = "formatter:getNLSString('PageTown00', $locale)";
    private static final String XSL_VALUE_TOWN                      = "formatter:getUserTown($currentUser)";
    private static final String XSL_VALUE_NLS_POSTALCODE            = "formatter:getNLSString('PagePostalCode00', $locale)";
    private static final String XSL_VALUE_POSTALCODE                = "formatter:getUserPostalcode($currentUser)";
    private static final String XSL_VALUE_NLS_EMAIL                 = "formatter:getNLSString('PageEmail00', $locale)";
    private static final String XSL_VALUE_EMAIL                     = "formatter:getUserEmail($currentUser)";
    private static final String XSL_VALUE_NLS_FAX                   = "formatter:getNLSString('PageFax00', $locale)";
    private static final String XSL_VALUE_FAX                       = "formatter:getUserFax($currentUser)";
    private static final String XSL_VALUE_NLS_MOBILE                = "formatter:getNLSString('PageMobile00', $locale)";
    private static final String XSL_VALUE_MOBILE                    = "formatter:getUserMobile($currentUser)";
    private static final String XSL_VALUE_NLS_PHONE                 = "formatter:getNLSString('PagePhone00', $locale)";
    private static final String XSL_VALUE_PHONE                     = "formatter:getUserPhone($currentUser)";
    private static final String XSL_VALUE_NLS_PAGE_NUMBER            = "formatter:getNLSString('Page00', $locale)";
    /**
     * Footer column widths, one row per page format in the order fixed by setSizeOfFooterCells:
     * A4, A3, A2, each portrait then landscape. Column i of the chosen row goes to the i-th
     * fo:table-column found.
     */
    private static final String[][] FOOTER_CELL_SIZES = { { "2cm", "4.75cm", "2cm", "4.75cm" }, { "2cm", "9.1cm", "2cm", "9.1cm" }, { "2cm", "9.1cm", "2cm", "9.1cm" }, { "2cm", "15.25cm", "2cm", "15.25cm" },
                                                          { "2cm", "15.25cm", "2cm", "15.25cm" }, { "2cm", "23.95cm", "2cm", "23.95cm" } };
    /**
     * Row 0 holds attribute names and row 1 the matching values by column, so padding-top is
     * BLOCK_ATTRIBUTES[0][3] with the value BLOCK_ATTRIBUTES[1][3].
     */
    private static final String[][] BLOCK_ATTRIBUTES = { { "font-family", "font-size", "text-align", "padding-top" }, { "Arial", "8pt", "left", "2mm" } };
    /**
     * Element and attribute names used when the footer rows are built in setSizeOfFooterAndFillIt,
     * createCells and the prepare helpers.
     */
    private static final String     TABLE_ROW_NAME = "fo:table-row";
    private static final String     TABLE_CELL_NAME = "fo:table-cell";
    private static final String     BLOCK_NAME = "fo:block";
    private static final String     VALUE_OF_NAME = "xsl:value-of";
    private static final String     PAGE_NUMBER_NAME = "fo:page-number";
    private static final String     PAGE_NUMBER_CITATION_NAME = "fo:page-number-citation";
    /**
     * Same name/value layout as BLOCK_ATTRIBUTES. The citation points at ref-id end-of-document
     * and, after fo:page-number and a slash, forms the page cell text.
     */
    private static final String[][] PAGE_NUMBER_CITATION_ATTRIBUTES = { { "ref-id" } , { "end-of-document" } };
    private static final String     VALUE_OF_ATTRIBUTE = "select";

    /**
     * Selects every fo:table below the XSL template named printTable; it is used only when the
     * table header type is first.
     */
    private static final String XPATH_TO_TABLE = "//xsl:stylesheet/xsl:template[@name=\"printTable\"]/.//fo:table";
    private static final String ELEMNT_TABLE = "table";

    /**
     * Layout slots: five footer rows with a left and a right field each, the two header logos, and
     * a Center slot that only setUserComment fills.
     */
    public static enum Field {
        Left1,
        Left2,
        Left3,
        Left4,
        Left5,
        Right1,
        Right2,
        Right3,
        Right4,
        Right5,
        LeftLogo,
        RightLogo,
        Center
    }
    
    /**
     * Only these three sizes exist; getPageSize maps any other stored text to A4.
     */
    public static enum PageSize {
        A4,
        A3,
        A2
    }
    
    public static enum PageOrientation {
        Landscape, 
        Portrait
    }
    
    /**
     * Content of a footer slot. Comment carries free text in fieldValueMap, while None, NotNull
     * and Timestamp are all rendered as blank cells by createCells.
     */
    public static enum FieldValueType {
        None,
        Address,
        Comment,
        Date,
        Department,
        Email,
        Fax,
        Firstname,
        Mobile,
        Phone,
        PostalCode,
        Surname,
        Town,
        USERCOMMENT,
        Username,
        NotNull,
        Timestamp
    }
    
    /**
     * Stored as two flags, ShowTitle and DynamicTitle; getTitleType reads them and toXML writes
     * them.
     */
    public static enum TitleType {
        None,
        Static,
        Dynamic
    }
    
    /**
     * all leaves the tables as they are in the layout; first makes setHeadersOfTables set
     * table-omit-header-at-break. Unknown stored text falls back to all.
     */
    public static enum TableHeaderType {
		all, first
    }

    /**
     * Registry keyed by template name. Its monitor also guards masterTemplate, so every read or
     * write of either happens inside synchronized(TEMPLATES).
     */
    private static final Map<String, Template> TEMPLATES = new HashMap<String, Template>();

    /**
     * Null until loadFromFile has run. After that it is never null, because loadFromFile installs
     * a fallback when no entry was chosen, deleteTemplate refuses to remove the master, and
     * setTemplate assigns only non-null templates.
     */
    private static Template masterTemplate = null;

    private final String                        name;
    private final boolean                       master;
    /**
     * fieldMap gives each slot's type. fieldValueMap holds text only for slots typed Comment, and
     * getFieldValue reads it only in that case. Slots missing from fieldMap count as None.
     */
    private final EnumMap<Field, FieldValueType>fieldMap;
    private final EnumMap<Field, String>        fieldValueMap;
    private final boolean                       showPageNumbers;
    private final PageSize                      pageSize;
    private final PageOrientation               pageOrientation;
    private final TitleType                     titleType;
    private final String                        titleText;
    private final TableHeaderType     tableHeader;
    private final boolean                       tableShrinkToFit;
    
    /**
     * Logo file names without the template suffix, e.g. mylogo.gif; the template name is added
     * only when paths or URLs are built.
     */
    private final String                        leftLogo;
    private final String                        rightLogo;
	
    /**
     * templates.xml inside the fop/printtemplates data directory. loadFromFile, saveToFile,
     * zipTemplates and unzipTemplates all use this one location.
     */
    private static File getTemplatesFile() {
        File dir = Application.getDataDir(Application.Root.APP, "fop/printtemplates");
        return new File(dir, "templates.xml");
    }

    /**
     * Replaces the registry with the entries of templates.xml and returns whether the file could
     * be loaded. If loading fails, the current registry and master stay as they were. The master
     * ends up as the last entry whose mastership is true, or else the first entry read: for A
     * (false), B (true), C (true) it ends as C. Entries with the same name overwrite each other,
     * and the last one read is kept.
     */
    public static boolean loadFromFile() {
        final File templateFile = getTemplatesFile();

        final XMLRoot xmlRoot = new XMLRoot();
        boolean retVal;
        if (xmlRoot.load(templateFile.getAbsolutePath())) {
            final XMLTemplates xmlTemplates = xmlRoot.getFirstTemplates(true);
            if (!xmlTemplates.isNull()) {
                final XMLTemplate[] templates = xmlTemplates.getAllTemplate();
                synchronized (TEMPLATES) {
                    // Reset and refill happen under one lock so that readers never see the map and
                    // the master out of step.
                    masterTemplate = null;
                    TEMPLATES.clear();
                    for (XMLTemplate xmlTemplate : templates) {
                        final Template template = new Template(xmlTemplate);
                        final String name = template.getName();
                        if (name.length() > 0) {
                            if(template.master || masterTemplate == null) {
                                masterTemplate = template;
                            }
                            TEMPLATES.put(name, template);
                            if (LOG.isDebugEnabled()) {
                                LOG.debug("template geladen: " + template.toString());
                            }
                        }
                    }
                }
            }
            // true means the file was read, even if it held no templates element or no entries.
            retVal = true;
        } else {
            retVal = false;
        }

        // Runs whether or not loading worked. If no master was chosen, a template parsed from an
        // empty XMLTemplate becomes master and is registered both under its own name and under
        // preview.
        synchronized(TEMPLATES) {
            if(masterTemplate == null) {
                masterTemplate = new Template(new XMLTemplate());
                TEMPLATES.put(masterTemplate.getName(), masterTemplate);
                TEMPLATES.put(Template.TEMPLATENAME_PREVIEW, masterTemplate);
            }
        }
        return retVal;
    }

    /**
     * Writes every registry value through toXML into a fresh XMLRoot and saves it to
     * templates.xml, after Helper.backup has been called for that path. Returns the result of
     * XMLRoot.save and logs it.
     */
    public static boolean saveToFile() {
        final File templateFile = getTemplatesFile();

        Helper.backup(templateFile.getAbsolutePath());

        final XMLRoot xmlRoot = new XMLRoot();
        final XMLTemplates xmlTemplates = xmlRoot.appendTemplates();
        // The lock is held during the conversion. toXML calls isMasterTemplate, which locks
        // TEMPLATES again; this works because Java monitors are reentrant.
        synchronized (TEMPLATES) {
            for (Template template : TEMPLATES.values()) {
                xmlTemplates.appendTemplate().importXMLTemplate(template.toXML(), true);
            }
        }

        final boolean retVal = xmlRoot.save(templateFile.getAbsolutePath());
        if(retVal) {
        	LOG.debug("template file written: file=" + templateFile);
        } else {
        	LOG.error("template file NOT written: file=" + templateFile);
        }
        return retVal;
    }

    /**
     * Returns null only if loadFromFile has not run yet.
     */
    public static Template getMasterTemplate() {
        synchronized (TEMPLATES) {
            return masterTemplate;
        }
    }
    
    /**
     * Returns a copy, so callers can iterate over it without holding the lock while the registry
     * changes.
     */
    public static Set<String> getTemplateNames() {
        synchronized (TEMPLATES) {
            return new HashSet<>(TEMPLATES.keySet());
        }
    }
    
    public static Template getTemplate(String id) {
        synchronized (TEMPLATES) {
            return TEMPLATES.get(id);
        }
    }
    
    /**
     * Stores the template under its name and returns the one it replaced, or null. A template
     * whose master flag is true becomes the master. The previous master keeps its own flag, but
     * toXML writes mastership from isMasterTemplate, so only the current master is saved as
     * master. A null argument changes nothing.
     */
    public static Template setTemplate(Template template) {
        if(template != null) {
            Template oldTemplate;
            synchronized (TEMPLATES) {
                oldTemplate = TEMPLATES.put(template.getName(), template);
                if(template.master) {
                    masterTemplate = template;
                }
            }
            return oldTemplate;
        }
        return null; 
    }

    /**
     * Removes and returns the named template, or returns null if it is absent. The current master
     * cannot be deleted: the call returns null and leaves the registry unchanged.
     */
    public static Template deleteTemplate(String id) {
        synchronized (TEMPLATES) {
            if(masterTemplate != null && id.equals(masterTemplate.getName())) {
                return null;
            }
            return TEMPLATES.remove(id);
        }
    }

    /**
     * Compares by identity, not by name, so an equal-looking copy of the master is not the master.
     */
    public static boolean isMasterTemplate(Template template) {
        synchronized (TEMPLATES) {
            return masterTemplate == template;
        }
    }

    /**
     * Encodes size and orientation as the stored page format text: A4 portrait gives A4 and A3
     * landscape gives A3quer. getPageSize and getPageOrientation read this text back.
     */
    public static String getPageFormat(final PageSize pageSize, final PageOrientation orientation) {
        String retVal = pageSize.name();
        switch(orientation) {
        case Landscape:
            retVal += "quer";
            break;
        default:
        }
        return retVal;
    }
    
    /**
     * Fixed lengths per format, as portrait/landscape: A4 20/38, A3 38/64, A2 64/100. Turning a
     * size to landscape gives the same value as the portrait form of the next larger size.
     */
    public static int getCommentLength(final PageSize pageSize, final PageOrientation orientation) {
        int retVal = 0;
        switch(pageSize) {
        case A4:
            switch(orientation) {
            case Portrait:
                retVal = 20;
                break;
            case Landscape:
                retVal = 38;
                break;
            default:
            }
            break;
            
        case A3:
            switch(orientation) {
            case Portrait:
                retVal = 38;
                break;
            case Landscape:
                retVal = 64;
                break;
            default:
            }
            break;
            
        case A2:
            switch(orientation) {
            case Portrait:
                retVal = 64;
                break;
            case Landscape:
                retVal = 100;
                break;
            default:
            }
            break;
            
        default:
        }
        return retVal;
    }

    /**
     * Encodes a slot for templates.xml. Comment becomes Comment=text, e.g. Comment=Draft. None,
     * NotNull and a missing slot become empty text, and any other type is written as its enum
     * name. extractFieldValue parses these forms back, so NotNull is read back as None.
     */
    private static String fieldValueTypeToString(final FieldValueType fieldType, final String fieldValue) {
    	if(fieldType == null) {
    		return "";
    	}
    	switch(fieldType) {
        case None:
        case NotNull:
            return "";
        case Comment:
        	return fieldType.name() + "=" + fieldValue;
        default:
            return fieldType.name();
        }
    }
    
    /**
     * Builds a template from given values. Both maps are copied, so later changes to the caller's
     * maps do not reach this instance. Logo names are kept as given; toURL and the filename
     * helpers add the template suffix later.
     */
    public Template(final String name, final boolean master,
			final boolean showPager, final PageSize pageSize,
			final PageOrientation pageOrientation,
			final TitleType titleType, final String titleText,
			final TableHeaderType tableHeader,
			final boolean tableShrinkToFit, final String leftLogo,
			final String rightLogo,
			final EnumMap<Field, FieldValueType> fieldMap,
			final EnumMap<Field, String> fieldValueMap) {
    	this.name               = name;
    	this.master             = master;
        this.showPageNumbers    = showPager;
        this.pageSize           = pageSize;
        this.pageOrientation    = pageOrientation;
        this.titleType          = titleType;
        this.titleText          = titleText;
        this.tableHeader        = tableHeader;
        this.tableShrinkToFit   = tableShrinkToFit;
        this.leftLogo           = leftLogo;
        this.rightLogo          = rightLogo;
        this.fieldMap           = new EnumMap<Field, FieldValueType>(fieldMap);
        this.fieldValueMap      = new EnumMap<Field, String>(fieldValueMap); 
    }

    /**
     * Parses one stored entry. An empty or missing name becomes default. Booleans go through
     * Boolean.parseBoolean, so any text other than true, in any letter case, reads as false. The
     * C1 element holds the page-number flag.
     */
    private Template(final XMLTemplate xmlTemplate) {
        final String tmpName = xmlTemplate.getFirstName(true).getText();
        if(tmpName == null || tmpName.length() == 0) {
            this.name = "default";
        } else {
            this.name = tmpName;
        }
        this.master          = Boolean.parseBoolean(xmlTemplate.getFirstMastership(true).getText());
        this.showPageNumbers = Boolean.parseBoolean(xmlTemplate.getFirstC1(true).getText());
        this.titleText       = xmlTemplate.getFirstTitle(true).getText();
        this.titleType       = getTitleType(xmlTemplate.getFirstShowTitle(true), xmlTemplate.getFirstDynamicTitle(true));
        this.tableHeader     = getTableHeaderType(xmlTemplate.getFirstTableHeader(true));
        this.tableShrinkToFit= Boolean.parseBoolean(xmlTemplate.getFirstTableShrinkToFit(true).getText());
        // One text holds both size and orientation, e.g. A3quer.
        final String pageFormat = xmlTemplate.getFirstPageFormat(true).getText();
        this.pageSize        = getPageSize(pageFormat);
        this.pageOrientation = getPageOrientation(pageFormat);

        // Fresh maps; the calls below fill only the ten footer slots, leaving the logo and Center
        // slots unset.
        this.fieldMap       = new EnumMap<Field, FieldValueType>(Field.class);
        this.fieldValueMap  = new EnumMap<Field, String>(Field.class);
        
        extractFieldValue(Field.Left1,       xmlTemplate.getFirstL1(true).getText());
        extractFieldValue(Field.Left2,       xmlTemplate.getFirstL2(true).getText());
        extractFieldValue(Field.Left3,       xmlTemplate.getFirstL3(true).getText());
        extractFieldValue(Field.Left4,       xmlTemplate.getFirstL4(true).getText());
        extractFieldValue(Field.Left5,       xmlTemplate.getFirstL5(true).getText());
        extractFieldValue(Field.Right1,      xmlTemplate.getFirstR1(true).getText());
        extractFieldValue(Field.Right2,      xmlTemplate.getFirstR2(true).getText());
        extractFieldValue(Field.Right3,      xmlTemplate.getFirstR3(true).getText());
        extractFieldValue(Field.Right4,      xmlTemplate.getFirstR4(true).getText());
        extractFieldValue(Field.Right5,      xmlTemplate.getFirstR5(true).getText());

        // this.name is already set here, so stripURL removes this template's own suffix:
        // url('images/logo_T.gif') in template T gives logo.gif. Text that yields nothing falls
        // back to none_logo.gif.
        final String tmpLeftLogo = stripURL(xmlTemplate.getFirstLeftLogo(true).getText(), this.name);
        if(tmpLeftLogo == null || tmpLeftLogo.length() == 0) {
            this.leftLogo = NONE_LOGO_FILENAME;
        } else {
            this.leftLogo = tmpLeftLogo;
        }
        
        final String tmpRightLogo = stripURL(xmlTemplate.getFirstRightLogo(true).getText(), this.name);
        if(tmpRightLogo == null || tmpRightLogo.length() == 0) {
            this.rightLogo = NONE_LOGO_FILENAME;
        } else {
            this.rightLogo = tmpRightLogo;
        }
    }

    /**
     * A ShowTitle of false gives None whatever DynamicTitle says; otherwise DynamicTitle chooses
     * between Dynamic and Static. toXML writes Dynamic as true/true, Static as true/false and None
     * as false/false.
     */
    private static TitleType getTitleType(final XMLShowTitle xmlShowTitle, final XMLDynamicTitle xmlDynamicTitle) {
        final boolean showTitle = Boolean.parseBoolean(xmlShowTitle.getText());
        if(showTitle) {
            if(Boolean.parseBoolean(xmlDynamicTitle.getText())) {
                return TitleType.Dynamic;
            } else {
                return TitleType.Static;
            }
        } else {
            return TitleType.None;
        }
    }
    
    /**
     * Returns all for a null or null-flagged element, for empty text, or for text that is not an
     * exact constant name. valueOf is case-sensitive, so First also gives all.
     */
    private static TableHeaderType getTableHeaderType(final XMLTableHeader xmlTableHeader) {
		if (xmlTableHeader != null && !xmlTableHeader.isNull()) {
			final String value = xmlTableHeader.getText();
			if (value != null && value.length() > 0) {
				try {
					return TableHeaderType.valueOf(value);
				} catch (IllegalArgumentException e) {
				}
			}
		}
		return TableHeaderType.all;

	}
    
    /**
     * For text of the form url('images/NAME'), returns NAME with every occurrence of _templateName
     * removed; any other text is returned unchanged. Example: url('images/logo_T.gif') with T
     * gives logo.gif. This reverses toURL for names that do not already contain _T themselves.
     */
    public static String stripURL(final String url, final String templateName) {
        final Matcher matcher = URL_PATTERN.matcher(url);
        if(matcher.matches() && matcher.groupCount() > 0) {
            String retVal = matcher.group(1);
            retVal = retVal.replace("_"+templateName, "");
            return retVal;
        } else {
            return url;
        }
    }

    /**
     * Builds the image reference used in the stylesheet and in templates.xml, e.g. mylogo.gif with
     * T gives url('images/mylogo_T.gif').
     */
    public static String toURL(final String filename, final String templateName) {
        return "url('images/" + toFilename(filename, templateName)  + "')";
    }

    /**
     * Inserts _templateName before the last dot: logo.gif with T gives logo_T.gif, and a name
     * without a dot gets the suffix at the end. The three shared logo names, and any name when
     * templateName is null, are returned unchanged.
     */
    public static String toFilename(final String filename, final String templateName) {
        final String retVal;
        if(templateName != null && 
           !filename.equals(NONE_LOGO_FILENAME) && 
           !filename.equals(DEFAULT_LEFT_LOGO_FILENAME) && 
           !filename.equals(DEFAULT_RIGHT_LOGO_FILENAME)) {
            final int dotPos = filename.lastIndexOf('.');
            if(dotPos >= 0) {
                retVal = filename.substring(0, dotPos) + "_" + templateName + filename.substring(dotPos);
            } else {
                retVal = filename + "_" + templateName;
            }
        } else {
            retVal = filename;
        }
        return retVal;
    }

    /**
     * Reads the first two characters as a PageSize name, so A3quer gives A3. Shorter or null text,
     * and unknown text such as B5 or a3, gives A4.
     */
    static PageSize getPageSize(final String format) {
        if(format != null && format.length() >= 2) {
            final String sizeName = format.substring(0, 2);
            try {
                return PageSize.valueOf(sizeName);
            } catch(IllegalArgumentException e) {
                // nix gefunden, Default zurueck geben
                return PageSize.A4;
            }
        } else {
            return PageSize.A4;
        }
    }

    /**
     * Everything after the first two characters decides: exactly quer gives Landscape, while A3,
     * A3Quer or null text give Portrait.
     */
    static PageOrientation getPageOrientation(final String format) {
        if(format != null && format.length() >= 2) {
            final String orientationName = format.substring(2);
            if(orientationName != null && 
               orientationName.length() > 0 && 
               "quer".equals(orientationName)) {
                return PageOrientation.Landscape;
            } else {
                return PageOrientation.Portrait;
            }
        } else {
            // Default zurueckgeben
            return PageOrientation.Portrait;
        }
    }

    /**
     * Accepts either an exact FieldValueType name or Comment=text. Only the first = splits, so
     * Comment=a=b gives Comment with the text a=b. A bare Comment gives Comment with no text. Text
     * matching neither form, including empty text, leaves the slot unset, which reads as None.
     * text must not be null, since valueOf then throws NullPointerException, which is not caught
     * here.
     */
    private void extractFieldValue(final Field field, final String text) {
        try {
            fieldMap.put(field, FieldValueType.valueOf(text));
        } catch(final IllegalArgumentException exc) {
            // extrahieren von Comment=any_string
            final int index = text.indexOf('=');
            if(index >= 0) {
                final String id = text.substring(0, index);
                final String value = text.substring(index+1);
                if(FieldValueType.Comment.name().equals(id)) {
                    fieldMap.put(field, FieldValueType.Comment);
                    fieldValueMap.put(field, value);
                }
            }
        }
    }
    
    /**
     * Never returns null, so switches such as the one in createCells can use the result directly.
     */
    public FieldValueType getFieldValueType(final Field field) {
        final FieldValueType retVal = fieldMap.get(field);
        if(retVal != null) {
            return retVal;
        }
        return FieldValueType.None;
    }

    /**
     * Returns the text only for Comment slots and null for every other type.
     */
    public String getFieldValue(final Field field) {
        if(fieldMap.get(field) == FieldValueType.Comment) {
            return fieldValueMap.get(field);
        } else {
            return null;
        }
    }

    public String getName() {
        return name;
    }

    public boolean isShowPagenumbers() {
        return showPageNumbers;
    }

    public PageSize getPageSize() {
        return pageSize;
    }

    public PageOrientation getPageOrientation() {
        return pageOrientation;
    }

    public TitleType getTitleType() {
        return titleType;
    }
    
    public String getTitleText() {
        return titleText;
    }
    
    public TableHeaderType getTableHeader() {
		return tableHeader;
	}
    
    public boolean isTableShrinkToFit() {
        return tableShrinkToFit;
    }
    
    public String getLeftLogo() {
        return leftLogo;
    }

    /**
     * Unlike toFilename, this always appends _name, also for the shared default and none logos:
     * logo_left.gif in template T gives logo_left_T.gif.
     */
    public String getLeftLogoFilename() {
        final int index = leftLogo.lastIndexOf('.');
        if(index >= 0) {
            return leftLogo.substring(0, index) + "_" + name + leftLogo.substring(index);
        } else {
            return leftLogo +"_" + name;
        }
    }

    public String getRightLogo() {
        return rightLogo;
    }

    /**
     * Same rule as getLeftLogoFilename, applied to the right logo.
     */
    public String getRightLogoFilename() {
        final int index = rightLogo.lastIndexOf('.');
        if(index >= 0) {
            return rightLogo.substring(0, index) + "_" + name + rightLogo.substring(index);
        } else {
            return rightLogo +"_" + name;
        }
    }

    public int getCommentLength() {
        return getCommentLength(pageSize, pageOrientation);
    }

    /**
     * Changes this shared instance in place by marking the Center slot as Comment with the given
     * text. toXML does not write Center, so this text is never saved to templates.xml.
     */
    public void setUserComment(String userComment) {
        fieldMap.put(Field.Center, FieldValueType.Comment);
        fieldValueMap.put(Field.Center, userComment);
    } 

    /**
     * Builds the stored form of this template. Mastership comes from the registry's current
     * master, not from the master field. Page format, title flags, logo URLs and footer slots use
     * the encodings that the private constructor parses, and the page-number flag is stored in C1.
     */
    private XMLTemplate toXML() {
        final XMLTemplate template = new XMLTemplate();
        
        template.appendName().setText(name);
        template.appendMastership().setText(Boolean.toString(Template.isMasterTemplate(this)));
        
        template.appendTableHeader().setText(tableHeader.name());
        template.appendTableShrinkToFit().setText(Boolean.toString(tableShrinkToFit));

        template.appendPageFormat().setText(getPageFormat(pageSize, pageOrientation));
        
        // Header
        template.appendTitle().setText(titleText); 
        template.appendDynamicTitle().setText(Boolean.toString(titleType == TitleType.Dynamic));
        template.appendShowTitle().setText(Boolean.toString(titleType != TitleType.None));
        
        // Logos speichern
        template.appendHref();
        // Logo URLs carry this template's suffix, except for the three shared names, which
        // toFilename leaves alone.
        template.appendLeftLogo().setText(toURL(leftLogo, name));
        template.appendRightLogo().setText(toURL(rightLogo, name));
        
        // Footer
        template.appendL1().setText(fieldValueTypeToString(fieldMap.get(Field.Left1), fieldValueMap.get(Field.Left1)));
        template.appendL2().setText(fieldValueTypeToString(fieldMap.get(Field.Left2), fieldValueMap.get(Field.Left2)));
        template.appendL3().setText(fieldValueTypeToString(fieldMap.get(Field.Left3), fieldValueMap.get(Field.Left3)));
        template.appendL4().setText(fieldValueTypeToString(fieldMap.get(Field.Left4), fieldValueMap.get(Field.Left4)));
        template.appendL5().setText(fieldValueTypeToString(fieldMap.get(Field.Left5), fieldValueMap.get(Field.Left5)));
        template.appendR1().setText(fieldValueTypeToString(fieldMap.get(Field.Right1), fieldValueMap.get(Field.Right1)));
        template.appendR2().setText(fieldValueTypeToString(fieldMap.get(Field.Right2), fieldValueMap.get(Field.Right2)));
        template.appendR3().setText(fieldValueTypeToString(fieldMap.get(Field.Right3), fieldValueMap.get(Field.Right3)));
        template.appendR4().setText(fieldValueTypeToString(fieldMap.get(Field.Right4), fieldValueMap.get(Field.Right4)));
        template.appendR5().setText(fieldValueTypeToString(fieldMap.get(Field.Right5), fieldValueMap.get(Field.Right5)));
        template.appendC1().setText(Boolean.toString(isShowPagenumbers()));

        return template;
    }
    
    /**
     * Copies each custom logo image in the preview images folder from its source-suffixed name to
     * its destination-suffixed name. For example, mylogo.gif from S to D copies mylogo_S.gif to
     * mylogo_D.gif.
     */
    public void copyLogos(final String sourceTemplateName, final String destinationTemplateName) {
        final String pathToImages = Consts.getDataRootpath() + Consts.getRelativeConcertFopPreviewPath() + "/cfg/images/";
                    
        /* Wenn die Bildnamen auf logo_left.gif, none_logo.gif oder logo_right.gif enden, sollen sie nicht kopiert werden.
         * Sie besitzen keinen Zusatz wie Vorlagennamen.
         * Weiter soll nur kopiert werden, wenn ein spezielles Bild eingebunden wurde.
         */
        if(!DEFAULT_LEFT_LOGO_FILENAME.equals(leftLogo) &&
           !NONE_LOGO_FILENAME.equals(leftLogo)) {
            final String sourceFilepath      = pathToImages + toFilename(leftLogo, sourceTemplateName);          
            final String destinationFilepath = pathToImages + toFilename(leftLogo, destinationTemplateName);
            Helper.copyfile(sourceFilepath, destinationFilepath);
        }

        if(!DEFAULT_RIGHT_LOGO_FILENAME.equals(rightLogo) &&
           !NONE_LOGO_FILENAME.equals(rightLogo)) {
            final String sourceFilepath      = pathToImages + toFilename(rightLogo, sourceTemplateName);          
            final String destinationFilepath = pathToImages + toFilename(rightLogo, destinationTemplateName);
            Helper.copyfile(sourceFilepath, destinationFilepath);           
        }        
    }
    
    /**
     * Uses the default locale together with the current user and print note from LocaleFormatter,
     * then delegates to the five-argument form.
     */
    public boolean modifyXslFile(final String destinationFile, final String destinationTemplateName) {      
        final Locale locale = Locale.getDefault();
        final String user = LocaleFormatter.getActUser();
        final String printNote = LocaleFormatter.getPrintNote();

        return modifyXslFile(destinationFile, destinationTemplateName, locale, user, printNote);
    }
    
    /**
     * Kopiert die Default-Layout-Datei ins Zielverzeichnis zum Drucken.
     * Sie wird dort angepasst.
     * Spalten- und Zeilenzahl sowie deren Groesse und Beschriftung werden ermittelt.
     * Die Zeilenzahl des Footers wird in der XSL-Datei gespeichert.
     */
    public boolean modifyXslFile(final String destinationFile, final String destinationTemplateName, final Locale locale, final String user, final String printNote) {
        final String appRootPath               = Application.getRootDir().getPath();
        final String sourceFile                   = appRootPath + File.separator + "cfg" + File.separator + Consts.getDefaultLayoutFilename();
 
        // XSL Datei kopieren
        Helper.copyfile(sourceFile, destinationFile);

        // This template's registry name serves as the source suffix of its logo files.
        final String sourceTemplateName           = name;

        // Logos kopieren
        copyLogos(sourceTemplateName, destinationTemplateName);

        FileReader fileReader =  null;
        FileOutputStream outStream = null;
        try {
            final SAXReader reader = new SAXReader();

            fileReader = new FileReader(destinationFile);
            final Document document = reader.read(fileReader);
            
            // Every step edits the same document. Each step except the footer step leaves its part
            // of the layout as copied when its XPath finds nothing; in that case the footer step
            // still sets footerLines to 0.
            setSizeOfHeaderAndFillIt(document);
            setSizeOfFooterAndFillIt(document);
            setSizeOfFooterCells(document);
            deleteUnusedLogos(sourceTemplateName, destinationTemplateName);
            setHeadersOfTables(document);

            setLocale(document, locale);
            setPageFormat(document);
            setUserInfo(document, user, printNote);

            outStream = new FileOutputStream(destinationFile);
            final OutputFormat format = OutputFormat.createCompactFormat();
            final XMLWriter writer = new XMLWriter(outStream, format);
            writer.write(document);
            writer.close();
        } catch (final Exception e) {
            LOG.error("Exception", e);
            return false;
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (final IOException e) {
                }
                fileReader = null;
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (final IOException e) {
                }
                outStream = null;
            }
        }

        return true;
    }

    /**
     * Only for TableHeaderType first: adds table-omit-header-at-break=true to each printTable
     * fo:table that lacks the attribute, so a value already present in the layout is kept.
     */
    private void setHeadersOfTables(final Document document) {
        if (tableHeader == TableHeaderType.first) {
            final List<?> possibleTables = document.selectNodes(XPATH_TO_TABLE);

            if (possibleTables != null) {
                for (int j = 0; j < possibleTables.size(); j++) {
                    final Element posTable = (Element) possibleTables.get(j);

                    if (posTable == null) {
                        continue;
                    }

                    // getName on the QName is the local name without prefix, so fo:table compares
                    // equal to table.
                    if (posTable.getQName().getName().equals(ELEMNT_TABLE) && posTable.attributeValue("table-omit-header-at-break") == null) {
                        posTable.addAttribute("table-omit-header-at-break", "true");
                    }

                }
            }

        }
    }
    
    private static void deleteUnusedLogos(final String oldTemplateName, final String templateName) {
    	// bisher keine Loeschung der urspruenglichen Logos
    }
    
    /**
     * If both logos are none_logo.gif, the whole header region is removed and headerLines is set
     * to 0. Otherwise each logo's src gets its URL: the shared default names without suffix, a
     * custom name with this template's suffix, and none_logo.gif without suffix for a side that
     * shows nothing.
     */
    private void setSizeOfHeaderAndFillIt(final Document document) {
        if (leftLogo.equals(NONE_LOGO_FILENAME) && rightLogo.equals(NONE_LOGO_FILENAME)) {
            final Node node = document.selectSingleNode(XPATH_TO_HEADER);
            if (node != null) {
                node.detach();
            }

            final Element footerLines = (Element) document.selectSingleNode("//./xsl:variable[@name=\"headerLines\"]");
            if (footerLines != null) {
                footerLines.addAttribute("select", "0");
            }
        } else {
            // The attribute step at the end of the XPath returns the src attribute node itself,
            // hence the cast to Attribute.
            Node node = document.selectSingleNode(XPATH_TO_LEFT_LOGO + "/@src");
            if (node != null) {
                final Attribute attribute = (Attribute) node;
                if (!leftLogo.equals(NONE_LOGO_FILENAME)) {
                	if(leftLogo.equals(DEFAULT_LEFT_LOGO_FILENAME)) {
                		attribute.setValue(toURL(DEFAULT_LEFT_LOGO_FILENAME, null));
                	} else {
                		attribute.setValue(toURL(leftLogo, name));
                	}
                } else {
                    attribute.setValue(toURL(NONE_LOGO_FILENAME, null));
                }
            }

            node = document.selectSingleNode(XPATH_TO_RIGHT_LOGO + "/@src");
            if (node != null) {
                final Attribute attribute = (Attribute) node;
                if (!rightLogo.equals(NONE_LOGO_FILENAME)) {
                	if(rightLogo.equals(DEFAULT_RIGHT_LOGO_FILENAME)) {
                		attribute.setValue(toURL(DEFAULT_RIGHT_LOGO_FILENAME, null));
                	} else {
                		attribute.setValue(toURL(rightLogo, name));
                	}
                } else {
                    attribute.setValue(toURL(NONE_LOGO_FILENAME, null));
                }
            }
        }
    }
       
    /**
     * Adds an xsl:variable named pageformat, with text such as A4quer, to the stylesheet element.
     */
    private void setPageFormat(final Document document) {
        final String pageFormat = Template.getPageFormat(pageSize, pageOrientation);     
        
        final Node node = document.selectSingleNode("//xsl:stylesheet");

        if(node != null && node instanceof Element) {
            final Element elem = (Element)node;

            final Element block = elem.addElement("xsl:variable");
            block.addAttribute("name", "pageformat");
            block.addText(pageFormat);
            // das am Ende angehaengte Element an den Anfang verschieben
            final List content = elem.content();
            final Object removed = content.remove(content.size() - 1);
            content.add(0, removed);
        }
    }    
    
    /**
     * currentUser is always replaced. printNote is replaced only by non-empty text; otherwise the
     * layout's own value stays.
     */
    private void setUserInfo(final Document document, final String user, final String printNote) {
        Element currentUser = (Element) document.selectSingleNode("//./xsl:variable[@name=\"currentUser\"]");
        if (currentUser != null) {
            currentUser.setText(user);
        }
        
        if(printNote != null && !printNote.isEmpty()) {
            Element note = (Element) document.selectSingleNode("//./xsl:variable[@name=\"printNote\"]");
            if (note != null) {
                note.setText(printNote);
            }
        }
    }
    
    /**
     * Writes the locale's codes, e.g. de and DE for Locale.GERMANY; a locale without a country
     * writes empty text.
     */
    private void setLocale(final Document document, final Locale locale) {
        Element language = (Element) document.selectSingleNode("//./xsl:variable[@name=\"language\"]");
        if (language != null) {
            language.setText(locale.getLanguage());
        }

        Element country = (Element) document.selectSingleNode("//./xsl:variable[@name=\"country\"]");
        if (country != null) {
            country.setText(locale.getCountry());
        }
    }
    
    /**
     * Rebuilds the footer table body. Each of the five levels gets a row only if its left or right
     * slot is not None. Such a row holds a label and a value cell for the left slot, the same for
     * the right slot, and one spacer cell. A last row always follows, and footerLines receives the
     * row count. Example: Left1=Date and Right3=Email give rows for levels 1 and 3 plus the last
     * row, so 3.
     */
    private void setSizeOfFooterAndFillIt(final Document document) {
        int rowCount = 0;
        Node node = document.selectSingleNode(XPATH_TO_FOOTER_TABLE_BODY);
        if (node != null) {
            final Element body = (Element) node;
            final List<?> elements = body.elements();
            // elements() is backed by the element in dom4j. Removing by index from the back keeps
            // the remaining indexes valid while the body is emptied.
            for (int i = elements.size() - 1; i >= 0; i--) {
                elements.remove(i);
            }

            if (getFieldValueType(Field.Left1) != FieldValueType.None || getFieldValueType(Field.Right1) != FieldValueType.None) {
                rowCount++;
                final Element row = body.addElement(TABLE_ROW_NAME);

                createCells(getFieldValueType(Field.Left1),   getFieldValue(Field.Left1),  row);
                createCells(getFieldValueType(Field.Right1),  getFieldValue(Field.Right1), row);
                
                // Fifth cell of the row: a blank spacer that carries only padding.
                Element cell = row.addElement(TABLE_CELL_NAME);
                Element block = cell.addElement(BLOCK_NAME);
                block.setText(" ");
                block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);               
            }

            if (getFieldValueType(Field.Left2) != FieldValueType.None || getFieldValueType(Field.Right2) != FieldValueType.None) {
                rowCount++;
                final Element row = body.addElement(TABLE_ROW_NAME);

                createCells(getFieldValueType(Field.Left2),   getFieldValue(Field.Left2),  row);
                createCells(getFieldValueType(Field.Right2),  getFieldValue(Field.Right2), row);
                
                Element cell = row.addElement(TABLE_CELL_NAME);
                Element block = cell.addElement(BLOCK_NAME);
                block.setText(" ");
                block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);               
            }

            if (getFieldValueType(Field.Left3) != FieldValueType.None || getFieldValueType(Field.Right3) != FieldValueType.None) {
                rowCount++;
                final Element row = body.addElement(TABLE_ROW_NAME);

                createCells(getFieldValueType(Field.Left3),   getFieldValue(Field.Left3),  row);
                createCells(getFieldValueType(Field.Right3),  getFieldValue(Field.Right3), row);
                
                Element cell = row.addElement(TABLE_CELL_NAME);
                Element block = cell.addElement(BLOCK_NAME);
                block.setText(" ");
                block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);               
            }

            if (getFieldValueType(Field.Left4) != FieldValueType.None || getFieldValueType(Field.Right4) != FieldValueType.None) {
                rowCount++;
                final Element row = body.addElement(TABLE_ROW_NAME);

                createCells(getFieldValueType(Field.Left4),   getFieldValue(Field.Left4),  row);
                createCells(getFieldValueType(Field.Right4),  getFieldValue(Field.Right4), row);
                
                Element cell = row.addElement(TABLE_CELL_NAME);
                Element block = cell.addElement(BLOCK_NAME);
                block.setText(" ");
                block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);                              
            }

            if (getFieldValueType(Field.Left5) != FieldValueType.None || getFieldValueType(Field.Right5) != FieldValueType.None) {
                rowCount++;
                final Element row = body.addElement(TABLE_ROW_NAME);

                createCells(getFieldValueType(Field.Left5),   getFieldValue(Field.Left5),  row);
                createCells(getFieldValueType(Field.Right5),  getFieldValue(Field.Right5), row);
                
                Element cell = row.addElement(TABLE_CELL_NAME);
                Element block = cell.addElement(BLOCK_NAME);
                block.setText(" ");
                block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);               
            }

            // Die letzte Zeile wird immer benötigt. 
            rowCount++;
            final Element row = body.addElement(TABLE_ROW_NAME);

            // The user comment cells read $printNote, which setUserInfo fills later in
            // modifyXslFile.
            createCells(FieldValueType.USERCOMMENT, null,  row);
            
            // With page numbers on, the last row grows from two to five cells: two spacers and the
            // page cell.
            if(isShowPagenumbers()) {
                Element cell  = row.addElement(TABLE_CELL_NAME);
                Element block = cell.addElement(BLOCK_NAME);
                block.setText(" ");
                block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);
                
                cell  = row.addElement(TABLE_CELL_NAME);
                block = cell.addElement(BLOCK_NAME);
                block.setText(" ");
                block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);
             
                cell  = row.addElement(TABLE_CELL_NAME);
                block = cell.addElement(BLOCK_NAME);
                addAttributesToBlock(block);

                // The page cell text is the NLS label, the current page number, a slash, and the
                // citation to end-of-document.
                final Element valueOf = block.addElement(VALUE_OF_NAME);
                valueOf.addAttribute(VALUE_OF_ATTRIBUTE, XSL_VALUE_NLS_PAGE_NUMBER);

                block.addElement(PAGE_NUMBER_NAME);
                block.addText("/");
                final Element pageNumberCitation = block.addElement(PAGE_NUMBER_CITATION_NAME);
                pageNumberCitation.addAttribute(PAGE_NUMBER_CITATION_ATTRIBUTES[0][0], PAGE_NUMBER_CITATION_ATTRIBUTES[1][0]);
            }
        } else {
            LOG.warn("no footer found");
        }
        // Runs even when no footer body was found, and then sets footerLines to 0.
        Element footerLines = (Element) document.selectSingleNode("//./xsl:variable[@name=\"footerLines\"]");
        if (footerLines != null) {
            footerLines.addAttribute("select", Integer.toString(rowCount));
        }
    }

    /**
     * Always appends exactly two cells, label then value, so each field slot takes two columns.
     * Most types place an NLS label and a value expression through prepareCells. Comment places
     * the literal text in the value cell, or nothing if the text is null. Timestamp, None and
     * NotNull give blank cells. valueType must not be null, since a switch on null throws.
     */
    private static void createCells(final FieldValueType valueType, final String fieldValue, final Element row) {
        Element cell  = row.addElement(TABLE_CELL_NAME);
        Element cell2 = row.addElement(TABLE_CELL_NAME);

        switch(valueType) {
        case Address:
            prepareCells(cell, cell2, XSL_VALUE_NLS_ADDRESS, XSL_VALUE_ADDRESS);
            break;

        // The comment text goes in as a text node, not as an xsl:value-of, so it is printed
        // literally instead of being evaluated.
        case Comment: {
            final Element block = cell.addElement(BLOCK_NAME);
            addAttributesToBlock(block);

            final Element valueOf = block.addElement(VALUE_OF_NAME);
            valueOf.addAttribute(VALUE_OF_ATTRIBUTE, XSL_VALUE_NLS_COMMENT);
            final Element block2 = cell2.addElement(BLOCK_NAME);
            addAttributesToBlock(block2);
            if(fieldValue != null) {
                block2.setText(fieldValue);
            }
            }
            break;

        case Date:
            prepareCells(cell, cell2, XSL_VALUE_NLS_PRINTING_DATE, XSL_VALUE_PRINTING_DATE);
            break;

        case Department:
            prepareCells(cell, cell2, XSL_VALUE_NLS_DEPARTMENT, XSL_VALUE_DEPARTMENT);
            break;

        case Email:
            prepareCells(cell, cell2, XSL_VALUE_NLS_EMAIL, XSL_VALUE_EMAIL);
            break;

        case Fax:
            prepareCells(cell, cell2, XSL_VALUE_NLS_FAX, XSL_VALUE_FAX);
            break;

        case Firstname:
            prepareCells(cell, cell2, XSL_VALUE_NLS_FIRSTNAME, XSL_VALUE_FIRSTNAME);
            break;

        case Mobile:
            prepareCells(cell, cell2, XSL_VALUE_NLS_MOBILE, XSL_VALUE_MOBILE);
            break;

        case Phone:
            prepareCells(cell, cell2, XSL_VALUE_NLS_PHONE, XSL_VALUE_PHONE);
            break;

        case PostalCode:
            prepareCells(cell, cell2, XSL_VALUE_NLS_POSTALCODE, XSL_VALUE_POSTALCODE);
            break;

        case Surname:
            prepareCells(cell, cell2, XSL_VALUE_NLS_SURNAME, XSL_VALUE_SURNAME);
            break;

        case Town:
            prepareCells(cell, cell2, XSL_VALUE_NLS_TOWN, XSL_VALUE_TOWN);
            break;

        case USERCOMMENT:
            prepareCells(cell, cell2, XSL_VALUE_NLS_USER_COMMENT, XSL_VALUE_COMMENT);
            break;

        case Username:
            prepareCells(cell, cell2, XSL_VALUE_NLS_ACT_USER, XSL_VALUE_ACT_USER);
            break;

        case Timestamp:
        case None:
        case NotNull:
            prepareEmptyCells(cell, cell2);
            break;
        }
    }

    /**
     * Keeps the two-cell shape of a slot with blank text, so a row with one empty side still has
     * as many cells as a full row.
     */
    private static void prepareEmptyCells(final Element cell, final Element cell2) {
        final Element block = cell.addElement(BLOCK_NAME);
        addAttributesToBlock(block);
        block.setText(" "); 
        block.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);
        
        final Element block2 = cell2.addElement(BLOCK_NAME);
        addAttributesToBlock(block2);
        block2.setText(" ");
        block2.addAttribute(BLOCK_ATTRIBUTES[0][3], BLOCK_ATTRIBUTES[1][3]);
    }

    /**
     * value1 goes into the label cell and value2 into the value cell, each as the select of an
     * xsl:value-of.
     */
    private static void prepareCells(final Element cell, final Element cell2, final String value1, final String value2) {
        final Element block = cell.addElement(BLOCK_NAME);
        addAttributesToBlock(block);
        final Element valueOf = block.addElement(VALUE_OF_NAME);
        valueOf.addAttribute(VALUE_OF_ATTRIBUTE, value1);

        final Element block2 = cell2.addElement(BLOCK_NAME);
        addAttributesToBlock(block2);
        final Element valueOf2 = block2.addElement(VALUE_OF_NAME);
        valueOf2.addAttribute(VALUE_OF_ATTRIBUTE, value2);
    }

    /**
     * Sets every name/value pair of BLOCK_ATTRIBUTES. The loop length comes from the name row, so
     * both rows must keep the same length.
     */
    private static void addAttributesToBlock(final Element block) {
        for (int i = 0; i < BLOCK_ATTRIBUTES[0].length; i++) {
            block.addAttribute(BLOCK_ATTRIBUTES[0][i], BLOCK_ATTRIBUTES[1][i]);
        }
    }

    /**
     * Maps the format to a row of FOOTER_CELL_SIZES, from 0 for A4 portrait up to 5 for A2
     * landscape. Its widths are then written into the column-width attributes in document order.
     * Example: A3 landscape selects row 3, giving 2cm, 15.25cm, 2cm, 15.25cm. If no such
     * attributes are found, the widths stay as in the layout.
     */
    private void setSizeOfFooterCells(final Document document) {
        int sizeIndex = 0;
        switch (pageSize) {
        case A4:
            switch(pageOrientation) {
            case Portrait:
                sizeIndex = 0;
                break;
            case Landscape:
                sizeIndex = 1;
                break;
            }
            break;
        case A3:
            switch(pageOrientation) {
            case Portrait:
                sizeIndex = 2;
                break;
            case Landscape:
                sizeIndex = 3;
                break;
            }
            break;
        case A2:
            switch(pageOrientation) {
            case Portrait:
                sizeIndex = 4;
                break;
            case Landscape:
                sizeIndex = 5;
                break;
            }
            break;
        }
    
        final List<?> nodes = document.selectNodes(XPATH_TO_FOOTER_TABLE_COLUMN_SIZES + "/@column-width");
        if (nodes != null && nodes.size() > 0) {
            for (int i = 0; i < nodes.size(); i++) {
                final Attribute attribute = (Attribute) nodes.get(i);
                attribute.setValue(FOOTER_CELL_SIZES[sizeIndex][i]);
            }
        }
    }

    /**
     * Adds to imageFiles the existing copies of a custom logo for the template and for preview.
     * For example, mylogo.gif in T adds mylogo_T.gif and mylogo_preview.gif if they exist. Empty
     * names, the shared names and names without a dot add nothing.
     */
    private static void getImageFiles(final String templateName, final String imageFilename, final List<File> imageFiles) {
        if (imageFilename == null || imageFilename.length() == 0) {
            return;
        }
        if (imageFilename.equals(NONE_LOGO_FILENAME) || imageFilename.equals(DEFAULT_LEFT_LOGO_FILENAME) || imageFilename.equals(DEFAULT_RIGHT_LOGO_FILENAME)) {
            return;
        }
 
        final int pos = imageFilename.lastIndexOf(".");
        if (pos != -1) {
            String uniqueImageFilename = imageFilename.substring(0, pos) + "_" + templateName + imageFilename.substring(pos);
            final String imageDir = Consts.getDataRootpath() + Consts.getRelativeConcertFopPreviewPath() + "/cfg/images/"; 
            File imageFile = new File(imageDir, uniqueImageFilename);
            if (imageFile.exists()) {
                imageFiles.add(imageFile);
            }
            
            uniqueImageFilename = imageFilename.substring(0, pos) + "_" + Template.TEMPLATENAME_PREVIEW + imageFilename.substring(pos);
            imageFile = new File(imageDir, uniqueImageFilename);
            if (imageFile.exists()) {
                imageFiles.add(imageFile);
            }
        }
    }
    
    /**
     * Packs templates.xml and every existing template-specific logo into an in-memory zip and
     * returns it as Base64 text; any failure is logged and gives empty text. Entries carry only
     * the file name, which unzipTemplates uses to route them. The registry lock is held
     * throughout, so no template is added or removed while the file list is built.
     */
    public static String zipTemplates() {
        LOG.debug("zipTemplate");
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        synchronized(TEMPLATES) {
            try {
                final List<File> files = new ArrayList<File>();
                files.add(getTemplatesFile());

                for (Template template : TEMPLATES.values()) {
                    getImageFiles(template.name, template.leftLogo,  files);
                    getImageFiles(template.name, template.rightLogo, files);
                }
                
                ZipOutputStream out = new ZipOutputStream(bos);

                for (File file : files) {
                    ZipEntry entry = new ZipEntry(file.getName());
                    out.putNextEntry(entry);
                    Files.copy(file.toPath(), out);
                    LOG.debug("zipTemplate zip " + file);
                }

                // Closing the zip stream writes its central directory, so the bytes are taken only
                // after that.
                out.close();
                bos.close();
                final byte[] bytes = bos.toByteArray();
                return Base64.byteArrayToBase64(bytes);
            } catch (Exception ex) {
                LOG.error("zipTemplate", ex);
                return "";
            }
        }
    }

    /**
     * Writes the entries of a Base64 zip from zipTemplates back to disk, replacing existing files.
     * The templates.xml entry goes to the templates file and every other entry goes into the
     * preview images folder. Stops with false at the first rejected entry or missing folder, and
     * files already written stay in place. The registry in memory is not changed; loadFromFile
     * reads the restored file.
     */
    public static boolean unzipTemplates(String base64) {
        LOG.debug("unzipTemplates");
        try {
            final byte[] bytes = Base64.base64ToByteArray(base64);
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            final ZipInputStream in = new ZipInputStream(bis);
            final String imagesPath = Consts.getDataRootpath() + Consts.getRelativeConcertFopPreviewPath() + "/cfg/images/";
            File file;

            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                final String filename = entry.getName();
                if(filename.equals(getTemplatesFile().getName())) {
                    file = getTemplatesFile();
                } else {
                    file = new File(imagesPath, filename);
                    // nur Dateien direkt im Bildverzeichnis zulassen
                    if(!file.getCanonicalFile().getParentFile().equals(new File(imagesPath).getCanonicalFile())) {
                        LOG.error("unzipTemplates invalid entry " + filename);
                        return false;
                    }
                }
                // Called before the copy so that an existing read-only file can be replaced; its
                // result is ignored.
                file.setWritable(true);

                if(!file.getParentFile().exists()) {
                    LOG.error("unzipTemplates directory " + file.getParentFile() + " does not exist");
                    return false;
                }
                
                LOG.debug("unzipTemplates unzip " + filename + " to " + file.getAbsolutePath());
                // ZipInputStream reports end of stream at the end of each entry, so only the
                // current entry's bytes are copied.
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            
            in.close();
            bis.close();
            return true;
        } catch (Exception ex) {
            LOG.error("unzipTemplates", ex);
            return false;
        }
    }
 
    /**
     * Used for the debug log in loadFromFile. The label showCenter prints the page-number flag.
     */
    @Override
    public String toString() {
        return "Template [name=" + name 
                + ", fieldMap=" + fieldMap 
                + ", fieldValueMap=" + fieldValueMap 
                + ", showCenter=" + showPageNumbers 
                + ", pageSize=" + pageSize
                + ", pageOrientation=" + pageOrientation
                + ", titleType=" + titleType
                + ", titleText=" + titleText
                + ", tableHeader=" + tableHeader
                + ", tableShrinkToFit=" + tableShrinkToFit
                + ", leftLogo=" + leftLogo
                + ", rightLogo=" + rightLogo
                + "]";
    }
}
