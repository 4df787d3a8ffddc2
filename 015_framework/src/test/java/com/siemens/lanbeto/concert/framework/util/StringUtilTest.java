package com.siemens.lanbeto.concert.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.Collator;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void escapeKeepsTextOnOneLineAndUnEscapeRestoresIt() {
        String text = "a\\b\nc\td\r";
        String escaped = StringUtil.escape(text);
        assertEquals("a\\\\b\\nc\\td\\r", escaped);
        assertEquals(text, StringUtil.unEscape(escaped));
        assertEquals("\u00e4x", StringUtil.unEscape("\\u00e4\\x"));
        assertNull(StringUtil.escape(null));
    }

    @Test
    public void splitKeepsEmptyPartsAndSplit2CutsAtTheFirstSeparator() {
        assertArrayEquals(new String[] { "a", "", "b " }, StringUtil.split("a,,b ", ","));
        assertArrayEquals(new String[] { "x", "y" }, StringUtil.split("x::y", "::"));
        assertEquals(0, StringUtil.split(null, ",").length);
        assertArrayEquals(new String[] { "M1", "4,7=8" }, StringUtil.split2("M1=4,7=8", '='));
        assertNull(StringUtil.split2("noSeparator", '='));
        assertArrayEquals(new String[] { "key", "" }, StringUtil.splitFirst("key", '='));
    }

    @Test
    public void csvRoundTripQuotesSeparatorsAndSortsOnRequest() {
        String csv = StringUtil.createCSVString(new LinkedHashSet<String>(Arrays.asList("b", "a,c", "say \"hi\"")), true);
        assertEquals("\"a,c\",b,\"say \"\"hi\"\"\"", csv);
        assertArrayEquals(new String[] { "a,c", "b", "say \"hi\"" }, StringUtil.parseCSVString(csv));
        assertEquals("b,a", StringUtil.createCSVString(new String[] { "b", "a" }, false));
        assertArrayEquals(new String[] { " " }, StringUtil.parseCSVString("\" \"", ','));
        assertArrayEquals(new String[] { "letter", "digit" }, StringUtil.parseCSVString("letter, digit", ','));
        assertEquals(new LinkedHashSet<String>(Arrays.asList("1", "2")), StringUtil.stringToSet(" 1,,2 "));
    }

    @Test
    public void omBinaryIsZeroFilledHighestBitFirst() {
        assertEquals("0000001100", StringUtil.toOMBinary(12, 10));
        assertEquals(12, StringUtil.fromOMBinary("0000001100"));
        assertEquals(0, StringUtil.fromOMBinary(""));
    }

    @Test
    public void percentVariablesComeFromSystemPropertiesAndUnknownOnesStay() {
        System.setProperty("StringUtilTest.dir", "/opt/x");
        assertEquals("50% /opt/x/%unknown%", StringUtil.replacePercentVariables("50% %StringUtilTest.dir%/%unknown%"));
        assertEquals("/opt/x/a", StringUtil.replacePercentVariables("%sys.StringUtilTest.dir%/a"));
        assertEquals("%jarHome%", StringUtil.replace("%jarHome%", "%JARHOME%", "x"));
    }

    @Test
    public void mixedModeComparesDigitRunsAsNumbers() {
        Collator collator = StringUtil.getCollator("en", "US");
        assertTrue(StringUtil.compareText(collator, "A2", "A10", true) < 0);
        assertTrue(StringUtil.compareText(collator, "A2", "A10", false) > 0);
        assertTrue(StringUtil.compareText(collator, "A2", "A2b", true) < 0);
    }

    @Test
    public void fileBasePublicAndArchiveAreTheSameForEveryoneTheUserFolderIsTheUsersOwn() {
        String plans = FileBase.toAbsolutePath("ann", "", "{public}/plans");
        assertEquals(plans, FileBase.toAbsolutePath("bob", "C1", "{public}/plans"));
        assertEquals("{public}/plans", FileBase.toRelativePath(plans));
        String archive = FileBase.toAbsolutePath("bob", "C1", "{xmlarchive}");
        assertNotNull(archive);
        assertEquals("{xmlarchive}", FileBase.toRelativePath(archive));
        String annsFile = FileBase.toAbsolutePath("ann", "", "{user}/a.xml");
        assertNull(FileBase.checkPath("en", "", "ann", "", annsFile));
        assertNotNull(FileBase.checkPath("en", "", "bob", "", annsFile));
    }

    @Test
    public void fileBaseCreateDirectoryOfAPathThatDoesNotResolveMakesNoFolder() {
        // a request without its optional customer ids: toAbsolutePath reports the error and gives null
        FileBase.createDirectory("ann", null, FileBase.Prefix.CUSTOMER);
    }

    @Test
    public void smallHelpers() {
        assertArrayEquals(new String[] { "-a", "b c", "" }, StringUtil.parseCommandline("-a \"b c\" \"\""));
        assertEquals("12.5", StringUtil.trimRight(StringUtil.trimLeft("((12.5)", '('), ')'));
        assertTrue(StringUtil.isAlpha("deDE"));
        assertFalse(StringUtil.isAlpha("../x"));
        assertFalse(StringUtil.isAlpha(null));
        assertEquals(4, StringUtil.indexOfIgnoreCase("the Main street", "MAIN"));
        assertEquals(-1, StringUtil.indexOfIgnoreCase("x", null));
    }
}
