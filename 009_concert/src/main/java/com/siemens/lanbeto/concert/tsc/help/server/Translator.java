/*
 * Replaces text attributes in a help tree with translations looked up by their textNlsId in a
 * help-specific NLS resource. translateHelp derives that resource from the description's NLS base
 * by turning its project and resource names into _help names. It then walks the tree depth-first,
 * translating each node and deleting its textNlsId.
 */
package com.siemens.lanbeto.concert.tsc.help.server;

import com.siemens.lanbeto.concert.framework.xmlbind.XmlBindBase;
import com.siemens.lanbeto.concert.tsc.server.NlsAccess;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLDialogHelp;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class Translator
  {
    private static final Logger LOG = LoggerFactory.getLogger(Translator.class.getName());


    private Translator()
      {
      }


    /**
     * Acts only when the node has both the id and the text attribute. A missing translation keeps
     * the existing text. With removeNlsIds the id is deleted either way, so a later pass over the
     * same node does nothing. The counter, if given, counts successful replacements.
     */
    private static void translate(NlsAccess nls, String language, String country, XmlBindBase object, String nlsIdAttributName, String textAttributName,
                                  boolean removeNlsIds, AtomicInteger counter)
      {
        if (object.getValueString(nlsIdAttributName) == null || object.getValueString(textAttributName) == null)
          {
            return;
          }
        String id = object.getValueString(nlsIdAttributName);
        String text = nls.getNlsText(language, country, id);
        if (text != null)
          {
            object.setValueString(textAttributName, text);
            if (counter != null)
              counter.incrementAndGet();
          }
        if (removeNlsIds)
          object.deleteAttribute(nlsIdAttributName);
      }


    /**
     * Translates the node, then recurses into every child with root false, so only the outermost
     * call is timed.
     */
    private static void translate(NlsAccess nls, String language, String country, XmlBindBase object,
                                  boolean removeNlsIds, boolean root, int level, AtomicInteger counter)
      {
        if (LOG.isDebugEnabled())
          LOG.debug("translate tag=" + object.getTagName());

        long start = 0;
        // Timing is measured only for the outermost call and reported only at debug level.
        if (root)
          start = Calendar.getInstance().getTimeInMillis();

        translate(nls, language, country, object, "textNlsId", "text", removeNlsIds, counter);

        XmlBindBase[] baseContent = object.getAllContent();
        for (XmlBindBase child : baseContent)
          translate(nls, language, country, child, removeNlsIds, false, level + 1, counter);

        if (root)
          {
            long t = Calendar.getInstance().getTimeInMillis();
            long duration = t - start;
            if (LOG.isDebugEnabled())
              LOG.debug("translate tag=" + object.getTagName() + " duration=" + duration + "ms");
          }
      }


    public static void translateHelp(String nlsPropertiesFileBase, String language, String country, XMLDialogHelp dialogHelp)
      {
        if (LOG.isDebugEnabled())
          LOG.debug("translateHelp nlsPropertiesFileBase=" + nlsPropertiesFileBase);

        // A null base leaves the help untranslated.
        if (nlsPropertiesFileBase == null)
          return;
        // nlsPropertiesFileBase - <nlsDir>/Manager/Manager
        // --> helpProject= Manager_help
        // --> helpFile= Manager_help
        // --> <nlsDir>/Manager_help/Manager_help
        File nlsFile = new File(nlsPropertiesFileBase);
        // The base must lie at least two levels deep, because its grandparent directory is taken
        // as the NLS directory.
        String nlsProjectName = nlsFile.getParentFile().getName();
        String nlsResourceName = nlsFile.getName();
        File nlsDir = nlsFile.getParentFile().getParentFile();
        String helpProjectName = TSCHelpServer.getInstance().getHelpFilename(nlsProjectName);
        String helpResourceName = TSCHelpServer.getInstance().getHelpFilename(nlsResourceName);


        File helpFile = new File(new File(nlsDir, helpProjectName), helpResourceName);

      NlsAccess helpNls = new NlsAccess(helpFile.getPath());

        // Starts a fresh replacement counter and deletes NLS ids as it goes, marking translated
        // nodes as done.
        translate(helpNls, language, country, dialogHelp, true, true, 0, new AtomicInteger(0));
      }

  }
