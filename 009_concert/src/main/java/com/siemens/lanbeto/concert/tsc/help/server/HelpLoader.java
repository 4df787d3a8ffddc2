/*
 * Builds the help document for one dialog from a sub-control description XML file under the help
 * root's cfg/tscd folder. getDialogHelp loads the file and finds the dialog by operation and
 * sequence id, following dlgReference nodes. It works on a copy of that dialog's help: it expands
 * included caption1 references, drops elements whose filter hides them, removes empty lists,
 * translates texts and stamps version info. The sequence id "CompleteManual" switches to manual
 * mode, which starts from index.tscd.xml. In that mode resolveLinks walks the tree, pulls in every
 * linked help and numbers the headings into a table of contents. Includes recurse through
 * getDialogHelp with a rising level, which resolveHelpReferences stops past 5.
 */
package com.siemens.lanbeto.concert.tsc.help.server;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.util.ProjectType;
import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCaption1;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLCaption2;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogHelp;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlg;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDlgReference;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLList;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLListItem;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLSection;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTitle;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLTrafficSubControlDescription;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds only static methods; the private constructor keeps it from being instantiated.
 */
final class HelpLoader
  {
    /**
     * The logger is named after TSCHelpServer, so this class's messages appear under that
     * category.
     */
    private static final Logger LOG = LoggerFactory.getLogger(TSCHelpServer.class.getName());


    private HelpLoader()
      {
      }


    private static XMLTrafficSubControlDescription loadDescription(String filename)
      {
        // The root depends on whether the help server runs locally (application root) or remotely
        // (help folder in the temp dir).
        File root = TSCHelpServer.getInstance().getRootDir();
        File cfg = new File(root, "cfg");
        File tscd = new File(cfg, "tscd");

        File file = new File(tscd, filename);

        XMLTrafficSubControlDescription description = new XMLTrafficSubControlDescription();

        // A failed load yields null instead of an exception, so every caller has to check for
        // null.
        if (description.load(file.getPath(), true))
          return description;

        return null;
      }


    /**
     * Looks up the dialogDataSequence whose operationId matches, then a dlg child with the
     * matching sequenceId. If only a dlgReference matches, it recurses with the referenced
     * operation and sequence ids, so chains of references are followed until a real dlg is found.
     */
    private static XMLDlg findDlg(XMLTrafficSubControlDescription tscd, String operationId, String sequenceId)
      {
        if (LOG.isDebugEnabled())
          LOG.debug("findDlg operationId=" + operationId + " " + "sequenceId" + "=" + sequenceId);

        XmlBindBase ddsNode = tscd.findElementByAttribute("operationId", operationId, "dialogDataSequence");
        // Both a null result and a node reporting isNull are treated as "not found".
        if (ddsNode == null || ddsNode.isNull())
          {
            LOG.error("findDlg can't find operation " + operationId);
            return null;
          }

        XmlBindBase dlgNode = ddsNode.findElementByAttribute("sequenceId", sequenceId, "dlg");
        if (dlgNode == null || dlgNode.isNull())
          {
            // A reference is tried only when no direct dlg with that sequenceId exists, so a
            // direct dlg takes precedence.
            XmlBindBase refNode = ddsNode.findElementByAttribute("sequenceId", sequenceId, "dlgReference");
            if (refNode == null || refNode.isNull())
              {
                LOG.error("findDlg dlg not found operationId=" + operationId + " sequenceId=" + sequenceId);
                return null;
              }

            XMLDlgReference dlgRef = new XMLDlgReference(refNode);
            String refOperationId = dlgRef.getOperationIdReference();
            String refSequenceId = dlgRef.getSequenceIdReference();

            return findDlg(tscd, refOperationId, refSequenceId);
          }

        return new XMLDlg(dlgNode);
      }


    /**
     * Expands each caption1 that names a subsystem and has refType Include, the default when the
     * attribute is missing. It fetches that subsystem's dialog help through getDialogHelp at level
     * + 1 and copies its first caption1 over the reference node. Because getDialogHelp calls back
     * here with that level, included help can include more help. A failed lookup is only logged
     * and leaves the reference node unchanged.
     */
    private static void resolveHelpReferences(String language, String country, XMLDialogHelp dialogHelp, int level)
      {
        // Example: the top request runs at level 0, an include at 1, and so on. Help fetched at
        // level 6 is still imported, but its own references stay unexpanded.
        if (level > 5)
          {
            LOG.error("resolveHelpReferences nesting level exceeded maximum");
            return;
          }
        XMLCaption1[] xmlCaption1s = dialogHelp.getAllCaption1();
        if (xmlCaption1s != null)
          {
            for (XMLCaption1 xmlCaption1 : xmlCaption1s)
              {
                String refType = "Include";
                if (xmlCaption1.hasRefType())
                  {
                    refType = xmlCaption1.getRefType();
                  }
                String filename = xmlCaption1.getSubsystem();
                // Captions with any other refType, or without a subsystem, are left as they are.
                if (filename != null && refType.equals("Include"))
                  {

                    String operationId = xmlCaption1.getOperationId();
                    String sequenceId = xmlCaption1.getSequenceId();

                    // The details collected here are discarded; a failure reaches only the log.
                    StringBuilder errorDetails = new StringBuilder();
                    XMLDialogHelp hlp = getDialogHelp(language, country, filename, operationId, sequenceId, level + 1, errorDetails);
                    if (hlp == null || hlp.isNull())
                      {
                        LOG.error("resolveHelpReferences can't resolve help filename=" + filename + " operationId=" + operationId + " sequenceId=" + sequenceId);
                      }
                    else
                      {
                        // Only the first caption1 of the included help is imported; the rest of
                        // its content is not copied.
                        XMLCaption1 caption1 = hlp.getFirstCaption1(false);
                        if (caption1 != null && !caption1.isNull())
                          {
                            // now replace the xmlCaption1 reference node by the caption1 node imported from hlp
                            xmlCaption1.importXMLCaption1(caption1, true);
                          }
                      }
                  }
              }
          }
      }


    /**
     * Yields e.g. "Lanbeto <name> <version>". Without projectType the name is empty, which
     * leaves two spaces. A property that resolves to null appears as "null", because string
     * concatenation turns null into that text.
     */
    private static String getVersionInfo()
      {
        DynamicProperties globalProperties = DynamicProperties.getDynamicProperties("GLOBAL.properties");
        String projectType = globalProperties.getProperty("projectType");
        String name = "";
        if (projectType != null)
          {
            DynamicProperties tscProperties = DynamicProperties.getDynamicProperties("TscServer");
            name = tscProperties.getProperty("TscServer.client." + projectType + ".name");
          }
        String projectVersion = globalProperties.getProperty("projectVersion");
        return "Lanbeto " + name + " " + projectVersion;
      }


    /**
     * Returns null on failure and appends the reason to errorDetails, which must therefore be
     * non-null. Includes are resolved before filtering so that included content is filtered too.
     * Translation comes last; it deletes textNlsId attributes, so text already translated inside
     * an included help is not looked up again here.
     */
    public static XMLDialogHelp getDialogHelp(String language, String country, String filename, String operationId, String sequenceId, int level, StringBuilder errorDetails)
      {
      if (LOG.isDebugEnabled())
          LOG.debug("getDialogHelp filename=" + filename + " operationId=" + operationId + " sequenceId=" + sequenceId);

        // The logged and returned message then reads "filename=null".
        if (filename == null)
          {
            LOG.error("getDialogHelp can't find description, filename=" + filename);
            errorDetails.append("Could not find description, filename=" + filename);
            return null;
          }

        boolean resolveLinks = false;
        // Example: sequenceId "CompleteManual" ignores the given filename and operationId and
        // loads "Operation 1"/"Sequence 1" from index.tscd.xml.
        if (sequenceId != null && sequenceId.equals("CompleteManual"))
          {
            resolveLinks = true;
            // special mode, return complete manual, reset filename, operationId and sequenceId
            filename = "index.tscd.xml";
            operationId = "Operation 1";
            sequenceId = "Sequence 1";
          }


        XMLTrafficSubControlDescription description = loadDescription(filename);
        if (description == null)
          {
            LOG.error("getDialogHelp can't find description, filename=" + filename);
            errorDetails.append("Could not find description, filename=" + filename);
            return null;
          }
      String nlsPropertiesFileBase = description.getNlsPropertiesFileBase();
        // Without an NLS base the path stays null, and translateHelp then returns at once, leaving
        // the help untranslated. This is only logged, not reported in errorDetails.
        if (nlsPropertiesFileBase != null)
          {
            File rootHelpDir = TSCHelpServer.getInstance().getRootDir();
            // The base from the description is taken relative to the help root directory.
            File nlsPropertiesFileBaseFile = new File(rootHelpDir, nlsPropertiesFileBase);
            nlsPropertiesFileBase = nlsPropertiesFileBaseFile.getPath();
          }
      else
      {
        LOG.error("getDialogHelp can't obtain nlsPropertiesFileBase description, filename=" + filename);
      }


      XMLDlg dlg = findDlg(description, operationId, sequenceId);
        if (dlg == null)
          {
            LOG.error("getDialogHelp can't find dialog filename=" + filename + " operationId=" + operationId + " sequenceId=" + sequenceId);
            errorDetails.append("Could not find dialog filename=" + filename + " operationId=" + operationId + " sequenceId=" + sequenceId);
            return null;
          }

        XMLDialogHelp dialogHelp = dlg.getFirstDialogHelp(false);
        if (dialogHelp == null || dialogHelp.isNull())
          {
            LOG.error("getDialogHelp missing help filename=" + filename + " operationId=" + operationId + " sequenceId=" + sequenceId);
            errorDetails.append("Empty or missing dialog help for filename=" + filename + " operationId=" + operationId + " sequenceId=" + sequenceId);
            return null;
          }

        // work on a copy of the dialog help, it is modified by filtering and translation
        XMLDialogHelp translatedDialogHelp = dialogHelp.exportXMLDialogHelp(true);
        // Passed to ProjectType.isVisible as an extra project; it stays null outside manual mode.
        String addProject = null;
        if (resolveLinks)
          {
            // add 'manual' project here only when filling a complete manual
            addProject = "manual";
          }
        if (resolveLinks)
          {

            // Filtering before the manual is built keeps hidden parts out of the walk and out of
            // the table of contents.
            checkFilter(translatedDialogHelp, addProject);

            // build new expanded doc from the old one
            XMLDialogHelp manual = new XMLDialogHelp();
            manual.importXMLDialogHelp(translatedDialogHelp, false);
            manual.setIsManual(true);  // mark it to be a manual

            // The source is translated before the walk, so the headings copied into the manual and
            // recorded in titleRef carry translated text.
            Translator.translateHelp(nlsPropertiesFileBase, language, country, translatedDialogHelp);

            // scanning elements for Title and copy them to new doc manual
            int[] index = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
            // Collects [content number, text] pairs in document order; a pair's list position
            // becomes the contentRefId linking a heading to its table-of-contents entry.
            List<String[]> titleRef = new LinkedList<>();
            resolveLinks(language, country, translatedDialogHelp, manual, null, index, 0, titleRef);

            // create and fill table of contents in manual
            buildTableOfContents(manual, titleRef);

            // manual is the new doc which will be returned
            translatedDialogHelp = manual;
          }

        // In manual mode this and the following steps run on the assembled manual, not on the
        // source copy.
        resolveHelpReferences(language, country, translatedDialogHelp, level);

        // A second filter pass catches elements brought in by the includes just resolved.
        checkFilter(translatedDialogHelp, addProject);

        checkEmptyElements(translatedDialogHelp);

        // now translate the help including all references:
        Translator.translateHelp(nlsPropertiesFileBase, language, country, translatedDialogHelp);

        String versionInfo = getVersionInfo();
        translatedDialogHelp.setConcertVersion(versionInfo);

        return translatedDialogHelp;
      }


    /**
     * Removes every list element, at any depth, whose size is 0 from its parent.
     */
    private static void checkEmptyElements(XMLDialogHelp help)
      {
        XmlBindBase[] xPath = help.getXPath(".//list");
        // A null XPath result means there is nothing to remove.
        if (xPath == null)
          {
            return;
          }

        for (int i = 0; i < xPath.length; i ++)
          {
            XmlBindBase xmlBindBase = xPath[i];
            if (xmlBindBase.size() == 0)
              {
                // remove list from parent
                XmlBindBase parent = xmlBindBase.getParent();
                // A list without a parent is left in place.
                if (parent != null)
                  {
                    parent.removeChild(xmlBindBase);
                  }
              }
          }
      }


    // scanning elements for Title and copy them to new doc manual
    private static void resolveLinks(String language, String country, XmlBindBase orig, XMLDialogHelp destHelp, XmlBindBase destElement, int[] index, int level, List<String[]> titleRef)
      {

        // Each call handles one source node. It either copies a linked help's content or turns
        // headings into numbered titles, and then visits the node's children with the same index
        // and titleRef.
        int i;
        XmlBindBase destElement1 = destElement;

        // A node that names a subsystem is a link. Its target help is fetched and appended element
        // by element, and the link's own children are not visited because of the return below.
        String filename = orig.getValueString("subsystem");
        if (filename != null)
          {
            String operationId = orig.getValueString("operationId");
            String sequenceId = orig.getValueString("sequenceId");

            StringBuilder errorDetails = new StringBuilder();
            // Level 0 gives each linked help a fresh include budget. With an ordinary sequenceId
            // the fetched help is already filtered, expanded and translated.
            XMLDialogHelp hlp = getDialogHelp(language, country, filename, operationId, sequenceId, 0, errorDetails);
            // possible errors should already be detected and traced in getDialogHelp, so there's nothing to be told here
            if (hlp != null && !hlp.isNull())
              {
                boolean added = false;
                XmlBindBase[] allBase = hlp.getAllBaseContent();
                for (i = 0; i < allBase.length; i ++)
                  {
                    XmlBindBase base = allBase[i];
                    // append copy of base to destHelp
                    XmlBindBase newChild = destHelp.appendChild(base);

                    if (newChild instanceof XMLTitle)
                      {
                        // Titles and caption2 are numbered at the current depth, caption1 one
                        // deeper. Example at level 0 with all counters 0: title gives "1. ", then
                        // caption1 gives "1.1. ", then caption2 gives "2. ".
                        String contentNumber = getContentNumber(index, level);
                        XMLTitle xmlTitle = (XMLTitle) newChild;
                        xmlTitle.setContentNumber(contentNumber);
                        // The id is this entry's position in titleRef, which buildTableOfContents
                        // reuses as the list item id.
                        xmlTitle.setContentRefId(String.valueOf(titleRef.size()));
                        titleRef.add(new String[]{contentNumber, xmlTitle.getText()});
                        added = true;
                      }
                    else if (newChild instanceof XMLCaption1)
                      {
                        String contentNumber = getContentNumber(index, level + 1);
                        XMLCaption1 xmlCaption1 = (XMLCaption1) newChild;
                        xmlCaption1.setContentNumber(contentNumber);
                        xmlCaption1.setContentRefId(String.valueOf(titleRef.size()));
                        titleRef.add(new String[]{contentNumber, xmlCaption1.getText()});
                        added = true;
                      }
                    else if (newChild instanceof XMLCaption2)
                      {
                        String contentNumber = getContentNumber(index, level);
                        XMLCaption2 xmlCaption2 = (XMLCaption2) newChild;
                        xmlCaption2.setContentNumber(contentNumber);
                        xmlCaption2.setContentRefId(String.valueOf(titleRef.size()));
                        titleRef.add(new String[]{contentNumber, xmlCaption2.getText()});
                        added = true;
                      }
                  }
                if (added)
                  {
                    level ++;
                  }
                // Returning here skips the child walk, since the linked content was already
                // appended.
                return;
              }
          }

        if (orig instanceof XMLDialogHelp)
          {
            // The root help element is not copied; only its children are visited.
            destElement1 = destHelp;
          }
        else if (orig instanceof XMLTitle)
          {
            XMLTitle title = destHelp.appendTitle();
            // A plain title is copied whole and tagged, but it gets no content number and no
            // table-of-contents entry.
            title.importXMLTitle((XMLTitle) orig, true);
            // user3 records which source kind each generated title came from.
            title.setUser3("title");
          }
        else if (orig instanceof XMLCaption1)
          {
            XMLTitle title = destHelp.appendTitle();
            title.setText(((XMLCaption1) orig).getText());
            title.setUser3("caption1");
            // The post-increment numbers this caption at the current depth, and its children are
            // walked one depth lower. Example: a caption1 at level 0 gives "1. " and a caption2
            // below it gives "1.1. ".
            title.setContentNumber(getContentNumber(index, level++));
            title.setContentRefId(String.valueOf(titleRef.size()));
            titleRef.add(new String[]{title.getContentNumber(), title.getText()});
          }
        else if (orig instanceof XMLCaption2)
          {
            XMLTitle title = destHelp.appendTitle();
            title.setText(((XMLCaption2) orig).getText());
            title.setContentNumber(getContentNumber(index, level++));
            title.setUser3("caption2");
            title.setContentRefId(String.valueOf(titleRef.size()));
            titleRef.add(new String[]{title.getContentNumber(), title.getText()});
          }
        else if (orig instanceof XMLList)
          {
            XMLList xmlList = (XMLList) orig;
            // Only a list flagged as table of contents is copied, and only into a section. Its
            // entries are filled later by buildTableOfContents; other lists and plain content are
            // not copied by this branch.
            if (xmlList.hasIsTableOfContent() && xmlList.getIsTableOfContent())
              {
                if (destElement1 instanceof XMLDialogHelp)
                  {
                    // no section container is here, so create one:
                    destElement1 = ((XMLDialogHelp) destElement).appendSection();
                  }
                if (destElement1 instanceof XMLSection)
                  {
                    // only append tableOfContent to section element
                    destElement1.appendChild(xmlList);
                  }
              }
          }
        XmlBindBase[] allContent = orig.getAllContent();
        for (i = 0; i < allContent.length; i ++)
          {
            // Every child call gets destHelp as its destination, so generated titles land flat at
            // the manual's top level. A table-of-contents list there gets a newly appended
            // section.
            resolveLinks(language, country, allContent[i], destHelp, destHelp, index, level, titleRef);
          }
      }


    // create string like "4.2. ", level 2
    private static String getContentNumber(int[] index, int inc)
      {
        int i;
        // Counts up the counter at depth inc, zeroes all deeper counters, then joins counters 0 up
        // to the deepest nonzero one with dots and adds ". ". Example: {4,1,0,...} with inc 1
        // becomes {4,2,0,...} and yields "4.2. ". With inc 1 while index[0] is 0 the result is
        // "0.1. ".
        index[inc] ++;
        for (i = inc + 1; i < index.length; i ++)
          {
            index[i] = 0;
          }
        for (i = index.length - 1; i >= 0; i--)
          {
            if (index[i] > 0)
              {
                StringBuilder buf = new StringBuilder();
                for (int j = 0; j <= i; j++)
                  {
                    if (buf.length() > 0)
                      {
                        buf.append(".");
                      }
                    buf.append(index[j]);
                  }
                buf.append(". ");
                return buf.toString();
              }
          }
        return "";
      }


    /**
     * Every element with a filter attribute, at any depth, is tested with ProjectType.isVisible
     * using its filter value and the extra project. Elements that fail are detached from their
     * parents together with their subtrees.
     */
    private static void checkFilter(XMLDialogHelp dialogHelp, String additionalProject)
      {
        XmlBindBase[] elems = dialogHelp.getFind().getXPath(".//*[@filter]");
        if (elems == null)
          {
            return;
          }
        for (int i = 0; i < elems.length; i ++)
          {
            XmlBindBase elem = elems[i];
            if (!ProjectType.isVisible(elem.getValueString("filter"), additionalProject))
              {
                elem.getParent().removeChild(elem);
              }
          }
      }


    private static void buildTableOfContents(XMLDialogHelp help, List<String[]> titleRef)
      {
        // Boolean.TRUE.toString() gives "true", so this matches lists flagged
        // isTableOfContent='true'.
        String xPath = ".//list[@isTableOfContent='" + Boolean.TRUE.toString() + "']";
        XmlBindBase bindBase = help.getFind().getXPathSingle(xPath);
        // Without such a list the collected headings are not listed anywhere.
        if (bindBase != null)
          {
            XMLList list = (XMLList) bindBase;
            // Items follow titleRef order, and item i gets contentRefId i, matching the id set on
            // the heading recorded at that position.
            for (int i = 0; i < titleRef.size(); i++)
              {
                String [] items = titleRef.get(i);
                XMLListItem listItem = list.appendListItem();
                listItem.setText(items[1]);
                listItem.setContentNumber(items[0]);
                listItem.setContentRefId(String.valueOf(i));
                listItem.setIsTableOfContent(true);
              }
          }
      }
  }
