/*
 * Builds aggregated day-file records in memory and reads them back with MvQcResultRecord, checking
 * the field order and how the record derives its values. The key's domain comes from the
 * constructor, and the timestamp is in seconds at the end of the record's quarter hour. A
 * truncated record, and reading past the last record, both end with EOFException.
 */
package com.lanbeto.tmc.qle.aggr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.lanbeto.nkey.NkControl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/**
 * The record format of the aggregated day files: fields in order, the reader's domain, the
 * timestamp at the end of the record's quarter hour, and the end of the file.
 */
public class MvQcResultRecordTest {

    /**
     * Writes eight big-endian ints in field order, then the ninth entry divided by 4 as a float.
     * This lets integer test data give exact fractions: 2 becomes 0.5 and 6 becomes 1.5.
     */
    private static byte[] records(int[]... recs) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        for (int[] r : recs) {
            for (int i = 0; i < 8; i++)
                out.writeInt(r[i]);
            out.writeFloat(r[8] / 4f);
        }
        return bo.toByteArray();
    }

    @Test
    public void readsRecordsUntilTheEndOfTheFile() throws IOException {
        // Day start in milliseconds; the record's timestamp is in seconds, so the expectations
        // divide it by 1000.
        long dayStart = 1_700_000_000_000L;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(records(
                new int[] { 65535, 7, 2, 60417, 3, 0, 10, 9, 2 }, new int[] { 5, 8, 1, 60418, 1, 95, 4, 0, 6 })));
        // The domain D1 given here is kept for every record read; the other five key fields come
        // from the stream.
        MvQcResultRecord rec = new MvQcResultRecord(new NkControl("D1", 0, 0, 0, 0, 0), dayStart);

        rec.readFrom(in);
        assertEquals(new NkControl("D1", 65535, 7, 2, 60417, 3), rec.getNk());
        // Quarter 0 ends 900 seconds after the day start.
        assertEquals(dayStart / 1000 + 900, rec.getTimestamp());
        assertEquals(Arrays.asList(10, 9, 0), Arrays.asList(rec.getNRuns(), rec.getNOK(), rec.getQuarter()));
        assertEquals(0.5f, rec.getDh(), 0f);

        rec.readFrom(in);
        assertEquals(new NkControl("D1", 5, 8, 1, 60418, 1), rec.getNk());
        // Quarter 95 is the last of the day and ends 96 × 900 = 86400 seconds after the day start.
        assertEquals(dayStart / 1000 + 96 * 900, rec.getTimestamp());
        assertEquals(1.5f, rec.getDh(), 0f);
        try {
            // Both records are consumed, so no bytes are left.
            rec.readFrom(in);
            fail("read past the end");
        } catch (EOFException expected) {
        }
    }

    @Test(expected = EOFException.class)
    public void cutRecordEndsTheFile() throws IOException {
        byte[] b = records(new int[] { 1, 2, 3, 4, 5, 6, 7, 8, 0 });
        // Dropping the last two bytes cuts the float, leaving a partial record, and the read ends
        // with EOFException.
        new MvQcResultRecord(new NkControl("D1", 0, 0, 0, 0, 0), 0).readFrom(new DataInputStream(new ByteArrayInputStream(Arrays.copyOf(b, b.length - 2))));
    }
}
