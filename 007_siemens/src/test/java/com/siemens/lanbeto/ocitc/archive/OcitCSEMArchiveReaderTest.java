/*
 * Publishes four system events through SystemEventManagerStandIn once, then reads them back with
 * OcitCSEMArchiveReader over time ranges. startReading takes the range and the identifiers, and
 * fillResponse then writes the GetResponseType. Message ids become the object identifiers and the
 * system timestamps become the Tstore values. The tests check time ordering, filtering by id and
 * the error answer for a reversed range.
 */
package com.siemens.lanbeto.ocitc.archive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.consumer.SystemEventManagerStandIn;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.SystemEventDto;
import com.siemens.lanbeto.external.ObjectIdentifier;

import java.sql.Timestamp;
import java.util.Calendar;

import odg_und_partner.OCIT_C.DataListDs;
import odg_und_partner.OCIT_C.ErrorCode;
import odg_und_partner.OCIT_C.GetResponseType;
import odg_und_partner.external.operatingmessages.OperatingMessage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The operating messages of a time range, read from the events the event manager keeps, as the
 * data list of an OCIT-C get over a range.
 */
public class OcitCSEMArchiveReaderTest {
    /** A range of its own, far back, so events of other tests do not fall into it. */
    private static final long T0 = 978307200000L;

    /**
     * The original timestamp is 5 ms earlier than the system timestamp, so the asserted Tstore
     * values show which of the two the reader uses.
     */
    private static void publish(int messageId, long time) {
        SystemEventDto event = new SystemEventDto();
        event.setMessageId(messageId);
        event.setSystemTimestamp(new Timestamp(time));
        event.setOriginalTimestamp(new Timestamp(time - 5));
        SystemEventManagerStandIn.getInstance().publish(event);
    }

    @BeforeClass
    public static void publishEvents() {
        // Published out of time order, so a sorted result shows the reader orders by time; the
        // event at T0 + 9000 lies outside the queried range.
        publish(7, T0 + 3000);
        publish(8, T0 + 1000);
        publish(7, T0 + 2000);
        publish(7, T0 + 9000);
    }

    private static Calendar at(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private static GetResponseType read(long from, long until, ObjectIdentifier... ids) throws Exception {
        OcitCSEMArchiveReader<OperatingMessage> reader = new OcitCSEMArchiveReader<OperatingMessage>();
        // startReading must run before fillResponse, which writes what was read into the response.
        reader.startReading(at(from), at(until), ids);
        GetResponseType response = new GetResponseType();
        reader.fillResponse(response, null);
        return response;
    }

    @Test
    public void eventsOfTheRangeBecomeOperatingMessagesByTime() throws Exception {
        // T0 to T0 + 5000 covers only the events at +1000, +2000 and +3000, hence three entries
        // with message 8 first.
        GetResponseType response = read(T0, T0 + 5000);
        assertNull(response.getErrorCode());
        DataListDs[] ds = response.getDataList().getDs();
        assertEquals(3, ds.length);
        assertEquals("8", ds[0].getIdentifier().getIdent().toString());
        assertEquals(T0 + 1000, ds[0].getTstore().getTimeInMillis());
        assertEquals(T0 + 2000, ds[1].getTstore().getTimeInMillis());
        assertEquals(T0 + 3000, ds[2].getTstore().getTimeInMillis());
        assertEquals("7", ((OperatingMessage) ds[2].getData()).getMessage()[0].getMsgDefId());
        // A range read reports position 0.
        assertEquals(0, response.getPosition().intValue());

        // only the requested message ids
        ds = read(T0, T0 + 5000, new ObjectIdentifier("7", "")).getDataList().getDs();
        assertEquals(2, ds.length);
        assertEquals(T0 + 2000, ds[0].getTstore().getTimeInMillis());
    }

    @Test
    public void rangeEndingBeforeItsStartIsAWrongDuration() throws Exception {
        // With the start after the end, the response carries an error code and no data list.
        GetResponseType response = read(T0 + 5000, T0);
        assertEquals(ErrorCode.value28, response.getErrorCode());
        assertNull(response.getDataList());
    }
}
