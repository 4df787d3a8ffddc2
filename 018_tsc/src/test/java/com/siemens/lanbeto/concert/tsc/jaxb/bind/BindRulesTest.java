package com.siemens.lanbeto.concert.tsc.jaxb.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.concert.tsc.jaxb.util.JaxbConverter;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLAction;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLColumn;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLComponentType;
import com.siemens.lanbeto.concert.tsc.xmlapi.XMLList;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.junit.Test;

public class BindRulesTest {

    /** The string constants of the xmlapi twin that start with prefix. */
    private static Set<String> twinValues(Class<?> twin, String prefix) throws Exception {
        Set<String> values = new TreeSet<String>();
        for (Field field : twin.getFields()) {
            if (field.getName().startsWith(prefix)) {
                values.add((String) field.get(null));
            }
        }
        return values;
    }

    private static Set<String> enumValues(Class<? extends Enum<?>> type) throws Exception {
        Set<String> values = new TreeSet<String>();
        Method value = type.getMethod("value");
        Method fromValue = type.getMethod("fromValue", String.class);
        for (Enum<?> constant : type.getEnumConstants()) {
            String xml = (String) value.invoke(constant);
            assertEquals(constant, fromValue.invoke(null, xml));
            values.add(xml);
        }
        return values;
    }

    @Test
    public void enumValuesAreTheXmlValuesOfTheirXmlapiTwins() throws Exception {
        assertEquals(twinValues(XMLAction.class, "ACTIONTYPE_"), enumValues(ActionTypeEnum.class));
        assertEquals(twinValues(XMLColumn.class, "INITIALSORTMODE_"), enumValues(SortDirectionEnum.class));
        assertEquals(twinValues(XMLComponentType.class, "ALIGNMENTX_"), enumValues(AlignmentXEnum.class));
        assertEquals(twinValues(XMLComponentType.class, "ALIGNMENTY_"), enumValues(AlignmentYEnum.class));
        assertEquals(twinValues(XMLList.class, "TYPE_"), enumValues(ListTypeEnum.class));
        assertEquals(ActionTypeEnum.SPELL_CHECK, ActionTypeEnum.fromValue("spellCheck"));
        try {
            SortDirectionEnum.fromValue("ASCENDING");
            fail("constant name taken for the XML value");
        } catch (IllegalArgumentException expected) {
            // XML values are matched exactly
        }
    }

    @Test
    public void dateAdaptersWriteSchemaFormsAndReadThemBack() throws Exception {
        Date seconds = new Date(1765700000000L);
        Date millis = new Date(1765700000123L);
        Adapter1 dateTime = new Adapter1();
        assertEquals(seconds, dateTime.unmarshal(dateTime.marshal(seconds)));
        assertEquals(millis, dateTime.unmarshal(dateTime.marshal(millis)));
        assertTrue(dateTime.marshal(millis), dateTime.marshal(millis).contains(".123"));
        Adapter2 time = new Adapter2();
        assertEquals(time.marshal(millis), time.marshal(time.unmarshal(time.marshal(millis))));
        Adapter3 date = new Adapter3();
        assertEquals("2026-12-14", date.marshal(date.unmarshal("2026-12-14")));

        // the written forms are valid xs:dateTime, xs:time and xs:date values
        String xml = "<dialogData><dateTimeInput value='" + dateTime.marshal(millis) + "'/>"
            + "<timeInput value='" + time.marshal(seconds) + "'/>"
            + "<dateInput value='" + date.marshal(seconds) + "'/></dialogData>";
        DialogData data = (DialogData) JaxbConverter.getInstance().bytesToObject(xml.getBytes(StandardCharsets.UTF_8));
        assertEquals(millis, ((DateTimeInput) data.getContent().get(0)).getValue());
    }

    @Test
    public void aDateTimeWithMillisecondsKeepsItsOffset() throws Exception {
        Adapter1 dateTime = new Adapter1();
        assertEquals(dateTime.unmarshal("2026-12-14T08:13:20+02:00").getTime() + 123,
            dateTime.unmarshal("2026-12-14T08:13:20.123+02:00").getTime());
    }

    @Test
    public void aStatedOffsetGivesTheInstantInThatZone() throws Exception {
        Adapter1 dateTime = new Adapter1();
        assertEquals(Instant.parse("2026-12-14T06:13:20Z"), dateTime.unmarshal("2026-12-14T08:13:20+02:00").toInstant());
        assertEquals(Instant.parse("2026-12-14T13:13:20Z"), dateTime.unmarshal("2026-12-14T08:13:20-05:00").toInstant());
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTime(new Adapter2().unmarshal("10:00:00+02:00"));
        assertEquals(8, utc.get(Calendar.HOUR_OF_DAY));
    }
}
