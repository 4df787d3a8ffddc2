/*
 * Checks the static encode and decode helpers of ISRawValueObjectAccessBase for three raw block
 * types. encodeToString writes each block as "value,#hexbytes" and joins the blocks with ';'. Each
 * decodeFromString method reads the text back and skips entries it cannot read, so malformed input
 * shortens the result instead of failing.
 */
package com.siemens.lanbeto.ocitc.israwvalue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigInteger;

import odg_und_partner.external.global.RawDataBlockRawDataData;
import odg_und_partner.external.intersection_rawData.DigOutRawDataBlockData;
import odg_und_partner.external.intersection_rawData.NamedValueRawDataBlockData;

import org.junit.Test;

/**
 * The text form in which the raw data blocks are kept in the object model ("value,#events" joined
 * by ';', bytes as lowercase hex) and read back from it.
 */
public class RawBlockCodecTest {

    @Test
    public void signalGroupAndDetectorBlocksRoundTrip() {
        RawDataBlockRawDataData a = new RawDataBlockRawDataData();
        a.setValue("5");
        a.setEvents(new byte[] {0x0a, (byte) 0xa5});
        RawDataBlockRawDataData b = new RawDataBlockRawDataData();
        b.setValue("7");
        b.setEvents(new byte[] {(byte) 0xff});
        String coded = ISRawValueObjectAccessBase.encodeToString(new RawDataBlockRawDataData[] {a, b});
        // Value 5 with events 0x0a, 0xa5 gives "5,#0aa5" and value 7 with 0xff gives "7,#ff":
        // lower case, two hex digits per byte.
        assertEquals("5,#0aa5;7,#ff", coded);

        RawDataBlockRawDataData[] back = ISRawValueObjectAccessBase.decodeFromStringToRawDataBlockRawDataData(coded);
        assertEquals(2, back.length);
        assertEquals("5", back[0].getValue());
        assertArrayEquals(new byte[] {0x0a, (byte) 0xa5}, back[0].getEvents());
        assertArrayEquals(new byte[] {(byte) 0xff}, back[1].getEvents());
        // upper-case digits are read too; malformed entries are left out
        back = ISRawValueObjectAccessBase.decodeFromStringToRawDataBlockRawDataData("3,#0A;x;4,01;5,#");
        assertEquals(2, back.length);
        assertArrayEquals(new byte[] {0x0a}, back[0].getEvents());
        assertArrayEquals(new byte[0], back[1].getEvents());
        // Null input decodes to an empty array, and an empty array encodes to an empty string.
        assertEquals(0, ISRawValueObjectAccessBase.decodeFromStringToRawDataBlockRawDataData(null).length);
        assertEquals("", ISRawValueObjectAccessBase.encodeToString(new RawDataBlockRawDataData[0]));
    }

    @Test
    public void apValuesAreNumbersOrBytes() {
        NamedValueRawDataBlockData l = new NamedValueRawDataBlockData();
        // With both ValueL and ValueB set, only the number is written, so -12 with bytes {1}
        // encodes as "-12"; a value with bytes only is written behind '#', as "#8002".
        l.setValueL(-12L);
        l.setValueB(new byte[] {1});
        l.setEvents(new byte[] {0, 1});
        NamedValueRawDataBlockData b = new NamedValueRawDataBlockData();
        b.setValueB(new byte[] {(byte) 0x80, 2});
        b.setEvents(new byte[] {3});
        String coded = ISRawValueObjectAccessBase.encodeToString(new NamedValueRawDataBlockData[] {l, b});
        assertEquals("-12,#0001;#8002,#03", coded);

        NamedValueRawDataBlockData[] back = ISRawValueObjectAccessBase.decodeFromStringToNamedValueRawDataBlockData(
            coded + ";abc,#01;,#02");
        assertEquals(2, back.length);
        // Decoding sets exactly one of ValueL and ValueB, chosen by the '#' prefix.
        assertEquals(Long.valueOf(-12), back[0].getValueL());
        assertNull(back[0].getValueB());
        assertNull(back[1].getValueL());
        assertArrayEquals(new byte[] {(byte) 0x80, 2}, back[1].getValueB());
    }

    @Test
    public void digitalOutputsAreIntegers() {
        DigOutRawDataBlockData d = new DigOutRawDataBlockData();
        d.setValue(BigInteger.valueOf(9));
        d.setEvents(new byte[] {0x10});
        String coded = ISRawValueObjectAccessBase.encodeToString(new DigOutRawDataBlockData[] {d});
        assertEquals("9,#10", coded);
        DigOutRawDataBlockData[] back = ISRawValueObjectAccessBase.decodeFromStringToDigOutRawDataBlockData(
            coded + ";99999999999,#01");
        assertEquals(1, back.length);
        assertEquals(BigInteger.valueOf(9), back[0].getValue());
        assertArrayEquals(new byte[] {0x10}, back[0].getEvents());
    }
}
