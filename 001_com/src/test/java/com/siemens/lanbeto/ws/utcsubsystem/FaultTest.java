/*
 * Checks that the Fault and AnfDetStatusLevel enumeration beans behave as single instances: lookup
 * by name, by NMToken and by number returns the very constant, toString gives the value's name, a
 * Java serialization round trip yields the same object again, and an unknown name is refused.
 */
package com.siemens.lanbeto.ws.utcsubsystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.axis.types.NMToken;
import org.junit.Test;

/**
 * The enumerations of the beans: one instance per value, found by fromString/fromValue and kept after RMI
 * serialization (the wrappers compare them by reference); a name that is no value is refused.
 */
public class FaultTest
{
    @Test
    public void valuesAreSharedInstances() throws Exception
    {
        // assertSame rather than assertEquals, because callers compare these values by reference
        // and an equal copy would fail there.
        assertSame(Fault.warning, Fault.fromString("warning"));
        assertSame(Fault.projSpecific3, Fault.fromValue(new NMToken("projSpecific3")));
        assertEquals("alarm", Fault.alarm.toString());
        // The lookup is by number, and the constant for 1 is value2, so numbers and constant names
        // do not line up one to one.
        assertSame(AnfDetStatusLevel.value2, AnfDetStatusLevel.fromValue(1));

        // Writes the constant and reads it back in memory; deserializing must yield the shared
        // constant, not a new instance.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(Fault.offline);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
        {
            assertSame(Fault.offline, in.readObject());
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownValueIsRefused()
    {
        // "broken" is not a Fault value, so fromString must throw instead of returning null.
        Fault.fromString("broken");
    }
}
