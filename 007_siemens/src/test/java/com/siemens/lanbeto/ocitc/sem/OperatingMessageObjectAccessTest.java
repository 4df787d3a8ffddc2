/*
 * Starts an OperatingMessageObjectAccess reading into an ObjectOutput that queues every write,
 * then writes one operating message through the same access. The message goes out as a system
 * event of the event manager and comes back to the reader as an operating message. The checks
 * compare ids, time, job, category, object and one parameter on both sides. Reading is interrupted
 * before the assertions, so the reader is stopped even when a check fails.
 */
package com.siemens.lanbeto.ocitc.sem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;

import java.util.Calendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import odg_und_partner.external.operatingmessages.MessageTypeExt;
import odg_und_partner.external.operatingmessages.OperatingMessage;
import odg_und_partner.external.operatingmessages.ParamType;
import odg_und_partner.external.operatingmessages.ParamTypeParamId;

import org.junit.Test;

/**
 * An operating message put over the interface becomes a system event of the event manager, and
 * the system events reach the readers of operating messages as messages again.
 */
public class OperatingMessageObjectAccessTest {

    @Test
    public void writtenMessageComesBackFromTheEventManager() throws Exception {
        // A thread-safe queue, because the reader calls writeObject on its own thread while the
        // test polls here.
        final BlockingQueue<Object[]> read = new LinkedBlockingQueue<Object[]>();
        ObjectOutput<Object> output = new ObjectOutput<Object>() {
            public void writeObject(ObjectIdentifier identifier, Object data, boolean creatingAllowed) {
                read.add(new Object[] {identifier, data});
            }

            // Deletes and close are ignored; only the written messages matter here.
            public void deleteObject(ObjectIdentifier identifier) {
            }

            public void close() {
            }
        };
        OperatingMessageObjectAccess access = new OperatingMessageObjectAccess();
        access.startObjectReading(output);

        MessageTypeExt main = new MessageTypeExt();
        main.setMsgDefId("4711");
        main.setTimestamp(Calendar.getInstance());
        main.setSysJobId("12");
        main.setCategory("2");
        main.setObjectId("K815");
        main.setObjektType("Intersection");
        ParamType param = new ParamType();
        param.setParamId(new ParamTypeParamId("Lamp"));
        param.setParamValue("red 3");
        main.setParam(new ParamType[] {param});
        // One main message for client1. Its msgDefId 4711 is what the read side uses as the
        // object's name.
        OperatingMessage message = new OperatingMessage("client1", new MessageTypeExt[] {main});

        // the reader subscribes on a thread of its own: put until the event arrives
        Object[] got = null;
        // Up to 50 rounds with a 100 ms poll each, about five seconds in all; the loop stops at
        // the first event read.
        for (int i = 0; i < 50 && got == null; i++) {
            // The name m1 does not come back; the read object is named by the message's msgDefId.
            access.writeObject(new ObjectIdentifier("m1", ""), message, true);
            got = read.poll(100, TimeUnit.MILLISECONDS);
        }
        access.interruptObjectReading(output);
        assertNotNull(got);
        assertEquals("4711", ((ObjectIdentifier) got[0]).getName());
        MessageTypeExt back = ((OperatingMessage) got[1]).getMessage()[0];
        assertEquals("4711", back.getMsgDefId());
        assertEquals("12", back.getSysJobId());
        assertEquals("2", back.getCategory());
        assertEquals("K815", back.getObjectId());
        // Compared in milliseconds, since the two Calendar objects differ but must mark the same
        // instant.
        assertEquals(main.getTimestamp().getTimeInMillis(), back.getTimestamp().getTimeInMillis());
        boolean lamp = false;
        // The parameter may sit anywhere in the returned array, so every entry is tested and any
        // match sets lamp.
        for (ParamType p : back.getParam()) {
            lamp |= "Lamp".equals(p.getParamId().toString()) && "red 3".equals(p.getParamValue());
        }
        assertEquals(true, lamp);
    }
}
