/*
 * Exercises the help text search and the key mapping directly, without the TSC server. Setup makes
 * the help server read from the application root and copies the help dialog's tscd there. keys
 * sorts the found ids by component and keeps only those from the help and index descriptions. That
 * keeps the expected arrays stable when other tscd files add matches.
 */
package com.siemens.lanbeto.concert.tsc.help.globalsearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.framework.rmi.RegistryProvider;
import com.siemens.lanbeto.concert.framework.util.ResourceCopy;
import com.siemens.lanbeto.concert.tsc.help.controldriver.ControlDriver;
import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;

import java.rmi.registry.Registry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of the global search over the help tree of the application root: which texts a plain or regular
 * search finds, which component and title IdRelation gives them, and which locale file wins.
 */
public class HelpTextContainerTest {

    /**
     * The component of the help dialog's own page. Its keys map to it, and its title key is the
     * HelpSeq title.
     */
    private static final ComponentId HELP_PAGE = new ComponentId("TSCHelp.tscd.xml", "HelpOp", "HelpSeq");

    @BeforeClass
    public static void copyHelpTscd() {
        // the help is read from the application root when the VM has no RMI registry; the help server decides
        // that once, and an earlier test class may have left its registry behind
        Registry registry = RegistryProvider.getInstance().getRegistry();
        RegistryProvider.getInstance().setRegistry(null);
        TSCHelpServer.getInstance();
        RegistryProvider.getInstance().setRegistry(registry);
        // as TSCHelpService.startup does
        ResourceCopy.copyTscdResource(ControlDriver.class, "TSCHelp.tscd.xml");
    }

    /** The keys of the found texts of the help dialogs and the manual entry (other tscd files may lie beside them). */
    private static String[] keys(HelpTextId[] ids) {
        // Sorts the caller's array in place; the last test reads found[0] after this call and
        // relies on that order.
        Arrays.sort(ids, HelpTextId.COMPONENT_COMPARATOR);
        List<String> keys = new ArrayList<String>();
        for (HelpTextId id : ids) {
            String file = id.getComponentId().getTscdFilename();
            if (file.equals("TSCHelp.tscd.xml") || file.equals("index.tscd.xml")) {
                keys.add(id.getKey());
            }
        }
        return keys.toArray(new String[keys.size()]);
    }

    @Test
    public void plainSearchIsCaseInsensitiveOnlyInLowerCaseAndTakesRegexCharactersLiterally() {
        // With false the pattern is plain text. "help window" in lower case matches the title
        // "Help window" and text1, while "Help window" matches only the title, and "^" is an
        // ordinary character. With true the pattern is a regular expression, so "^The" anchors at
        // the start of a text and "(?i)" switches off case.
        HelpTextContainer texts = HelpTextContainer.getInstance("en", "");
        assertArrayEquals(new String[] {"tschelp.help.HelpSeq.text1", "tschelp.help.HelpSeq.title"}, keys(texts.findIds("help window", false)));
        assertArrayEquals(new String[] {"tschelp.help.HelpSeq.title"}, keys(texts.findIds("Help window", false)));
        assertArrayEquals(new String[] {"tschelp.help.HelpSeq.text2"}, keys(texts.findIds("leading ^", false)));
        assertArrayEquals(new String[] {"tschelp.help.HelpSeq.text1", "tschelp.help.HelpSeq.text2"}, keys(texts.findIds("^The", true)));
        assertArrayEquals(new String[] {"index.manual.contents", "index.manual.title"}, keys(texts.findIds("(?i)^(operator|contents)", true)));
    }

    @Test
    public void idRelationMapsHelpKeysToTheirDialogAndTitle() {
        IdRelation relation = IdRelation.getInstance();
        assertEquals(HELP_PAGE, relation.getCompId("tschelp.help.HelpSeq.text1"));
        assertEquals("tschelp.help.HelpSeq.title", relation.getTitleKey(HELP_PAGE));
        // Keys of the manual entry in index.tscd.xml map to its operation and sequence names,
        // spaces included.
        assertEquals(new ComponentId("index.tscd.xml", "Operation 1", "Sequence 1"), relation.getCompId("index.manual.title"));
    }

    @Test
    public void languageFileReplacesTheBaseTextsAndGivesTheTitle() {
        // Both the title and the found text come from the German file, and the text's component is
        // the same help page as in English.
        HelpTextContainer german = HelpTextContainer.getInstance("de", "DE");
        assertEquals("Hilfefenster", german.getTitle(HELP_PAGE).getText());
        HelpTextId[] found = german.findIds("regulären ausdruck", false);
        assertArrayEquals(new String[] {"tschelp.help.HelpSeq.text2"}, keys(found));
        assertEquals(HELP_PAGE, found[0].getComponentId());
    }
}
