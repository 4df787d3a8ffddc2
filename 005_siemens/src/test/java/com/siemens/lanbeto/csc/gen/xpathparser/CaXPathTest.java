/*
 * Exercises CaXPath parsing and queries: attribute lookup per step, escaped versus unescaped term
 * values, step search and truncation, the shared instances returned by valueOf, and refusal of
 * malformed paths.
 */
package com.siemens.lanbeto.csc.gen.xpathparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class CaXPathTest {

    @Test
    public void parsesStepsAndTermsAndEvaluatesAttributeValues() throws Exception {
        CaXPath x = CaXPath.valueOf("/domain/HARDWARE/igList/ig[@id='7' and @name='a&amp;b']");
        assertEquals("7", x.getAttributeValue("ig", "@id"));
        // getAttributeValue returns the unescaped value, while getEscapedTermValue keeps the
        // entity as written in the path.
        assertEquals("a&b", x.getAttributeValue("ig", "@name"));
        assertEquals("a&amp;b", x.getEscapedTermValue("@name"));
        // A step without a term yields null for any attribute.
        assertNull(x.getAttributeValue("igList", "@id"));
        assertTrue(x.containsStep("igList"));
        // findElement cuts the path after the named step and drops the steps behind it.
        assertEquals("/domain/HARDWARE/igList", x.findElement("igList").toString());
        // equal paths are one instance
        assertSame(CaXPath.valueOf("/domain/ig[@id='8']"), CaXPath.valueOf("/domain/ig[@id='8']"));
    }

    @Test
    public void malformedPathsAreRefused() {
        // An unclosed term, an unquoted value and a raw ampersand inside a quoted value must each
        // fail.
        for (String bad : new String[] { "/domain/ig[@id='1'", "/domain/ig[@id=$]", "/domain/ig[@id='a&b']" }) {
            try {
                CaXPath.valueOf(bad);
                fail(bad + " must not parse");
            } catch (InvalidCaXPathException e) {
                // expected
            }
        }
        // createFromString reports the same failure by returning null instead of throwing.
        assertNull(CaXPath.createFromString("/domain/ig[@id='1'"));
    }

    @Test
    public void aTermOnAPlainLastStepAndTheEmptySearch() throws Exception {
        // a term on a last step without one keeps the ancestor's values
        CaXPathTerm nr = CaXPath.valueOf("/x[@nr='3']").getLastStepTerm();
        // The term comes from a separate path and is put on fd; the ig term of the ancestor stays
        // in the result.
        assertEquals("/domain/ig[@id='7']/fd[@nr='3']", CaXPath.valueOf("/domain/ig[@id='7']/fd").setLastStepTerm(nr).toString());
        // the empty search matches at the root
        assertEquals("/", CaXPath.valueOf("/domain/ig[id='7']").matchedBySearch(CaXPath.valueOf("")).toString());
    }
}
