/*
 * Sets up an intersection unit KT77 in the unit factory with the datapoints the
 * ControlMethodsParams container uses. It then puts a control-method call on the intersection and
 * saves it. Afterwards the unit is read back through OMAccess. Its XmlCommand role must hold a
 * command with the method name and the path as element text, and its WsSource role must hold the
 * source given to putSecondWSData.
 */
package com.siemens.lanbeto.ocitc.md.concert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.siemens.lanbeto.concert.md.server.data.MDDataValue;
import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDStringValue;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.external.om.concert.objects.Intersection;

import java.util.LinkedHashMap;
import java.util.Map;

import odg_und_partner.external.intersectiondata.ControlMethodParameterType;

import org.junit.Test;

/**
 * A control-method call put for an intersection is written to the intersection unit as an XML
 * command of the intersection states and commands interface.
 */
public class ControlMethodsParamsTest {

    /**
     * Builds a datapoint with one string role; the other three constructor arguments stay null.
     */
    private static MDDatapoint datapoint(String role, String value) {
        LinkedHashMap<String, MDDataValue> values = new LinkedHashMap<String, MDDataValue>();
        values.put(role, new MDStringValue(value));
        return new MDDatapoint(values, null, null, null);
    }

    @Test
    public void controlMethodCallBecomesTheIntersectionsXmlCommand() throws Exception {
        Map<String, MDDatapoint> datapoints = new LinkedHashMap<String, MDDatapoint>();
        // The short name K77 becomes the intersection's external id, while the unit itself is
        // named KT77.
        datapoints.put("DescriptionDP", datapoint("ShortName", "K77"));
        datapoints.put("CustomerIds", datapoint("", ""));
        datapoints.put("InterfaceDP", datapoint("WsSource", ""));
        // Starts empty, so any XML found after the save was written by the container.
        datapoints.put("OCPI2CommandDP", datapoint("XmlCommand", ""));
        UnitFactory.getInstance().setUnit(new MDUnit("KT77", "KNOTEN", "Knoten", datapoints));
        OMAccess om = OMAccess.getInstance();

        ControlMethodsParams container = new ControlMethodsParams(om);
        // Looked up by unit name; the external id checked next comes from DescriptionDP.
        Intersection<Object> intersection = container.getWriteAccess("KT77");
        assertEquals("K77", intersection.getExternalId());

        ControlMethodParameterType call = new ControlMethodParameterType();
        call.setId("K77");
        call.setPath("control/program");
        call.setMethodname("switchProgram");
        call.setInterfacename("ocpi2");
        call.setData("3");
        // The cast reaches the control-method view of the intersection. The source TMC1 given here
        // is expected back in InterfaceDP after the save.
        assertTrue(((com.siemens.lanbeto.ocitc.md.concert.objects.IsControlMethodParam) intersection)
            .putSecondWSData("TMC1", call));
        assertTrue(container.saveExisting(intersection));

        // Read from the unit rather than from the intersection object, which shows the save
        // reached the object model.
        String command = om.getUnit("KT77").getReadCollection("OCPI2CommandDP").getValueString("XmlCommand");
        // The command is also the failure message, so a failing run shows the XML that was
        // produced.
        assertTrue(command, command.contains("cmds"));
        assertTrue(command, command.contains(">switchProgram<"));
        assertTrue(command, command.contains(">control/program<"));
        assertEquals("TMC1", om.getUnit("KT77").getReadCollection("InterfaceDP").getValueString("WsSource"));
    }
}
