/*
 * Encodes a protokoll bean (GetType) and an ocit bean (Identifier) to XML with AxisXmlEncoder,
 * parses the text with AxisXmlParser and checks that every field set before encoding has the same
 * value afterwards.
 */
package com.siemens.lanbeto.ws.util.ser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.ws.ocit.Identifier;
import com.siemens.lanbeto.ws.protokoll.GetType;

import org.apache.axis.types.NMToken;
import org.apache.axis.types.UnsignedInt;
import org.junit.Test;

/** AxisXmlEncoder writes a bean as XML and AxisXmlParser reads the same bean back, for protokoll and ocit types. */
public class AxisXmlRoundTripTest
{
    @Test
    public void beansSurviveTheRoundTrip() throws Exception
    {
        GetType get = new GetType();
        get.setObjectType(new NMToken("TestType_0"));
        get.setPosition(new UnsignedInt(7));
        // The XML is also the assertion message, so a failure shows the text that was produced.
        String xml = AxisXmlEncoder.toString(get);
        assertTrue(xml, xml.contains("GetType"));
        // The parser picks the bean class from the XML alone, so the cast only holds if the
        // encoder wrote GetType's type name.
        GetType getBack = (GetType) AxisXmlParser.fromString(xml);
        assertEquals(7, getBack.getPosition().intValue());
        assertEquals("TestType_0", getBack.getObjectType().toString());

        Identifier identifier = new Identifier("src", new NMToken("K1"));
        // Identifier goes through its constructor, not setters, and must still come back with both
        // fields.
        Identifier identifierBack = (Identifier) AxisXmlParser.fromString(AxisXmlEncoder.toString(identifier));
        assertEquals("src", identifierBack.getSource());
        assertEquals("K1", identifierBack.getIdent().toString());
    }
}
