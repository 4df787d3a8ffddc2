/*
 * Builds units in the shared OMAccess object model and writes a copy configuration file that names
 * a source AP, a destination role and a value map. It then runs AlgoCopyAPvalue through onInit and
 * onStartup. After startup the role holds the mapped value of the raw data's AP value. A later
 * write of new raw data to the AP datapoint must update the role with no further call to the
 * algorithm, so the algorithm has to follow object model changes.
 */
package com.siemens.lanbeto.ocitc.israwvalue.algo;

import static org.junit.Assert.assertEquals;

import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.ocitc.israwvalue.ISRawValueObjectAccessBase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import odg_und_partner.external.intersection_rawData.NamedValueRawDataBlockData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The AP value of a raw data unit, copied through a value map to a role of the object model when
 * the component starts and again when the raw value changes.
 */
public class AlgoCopyAPvalueTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** a unit of the object model with one datapoint, its values given by role */
    private static OMUnitIF unit(String name, String type, String subtype, String dpName, Object... roleValues)
        throws Exception {
        // Creates and registers the unit only if OMAccess lacks it, so repeated calls for one unit
        // add datapoints or overwrite values.
        OMUnitIF unit = OMAccess.getInstance().getUnit(name);
        if (unit == null) {
            unit = OMAccess.getInstance().createLocalUnit(name, type, subtype);
            OMAccess.getInstance().addUnit(unit);
            unit = OMAccess.getInstance().getUnit(name);
        }
        OMCollectionWriteIF dp = unit.getWriteCollection(dpName);
        // roleValues alternates a role path and its value; dotted paths descend into
        // sub-collections, and Long values are written as longs, everything else as strings.
        for (int i = 0; i < roleValues.length; i += 2) {
            OMSubCollectionWriteIF parent = dp;
            String[] path = ((String) roleValues[i]).split("\\.");
            for (int p = 0; p < path.length - 1; p++) {
                parent = parent.getWriteSubCollection(path[p]);
            }
            Object v = roleValues[i + 1];
            if (v instanceof Long) {
                parent.setValueLong(path[path.length - 1], (Long) v);
            } else {
                parent.setValueString(path[path.length - 1], (String) v);
            }
        }
        // The collection is written back once, after all roles are set.
        unit.setWriteCollection(dp);
        return unit;
    }

    /** raw AP data: the value with the latest event wins */
    private static String apData(long older, long newer) {
        NamedValueRawDataBlockData a = new NamedValueRawDataBlockData();
        a.setValueL(older);
        a.setEvents(new byte[] {0, 5});
        NamedValueRawDataBlockData b = new NamedValueRawDataBlockData();
        b.setValueL(newer);
        b.setEvents(new byte[] {1, 2});
        // With apData(0, 1) the test expects "Day", which the value map gives for 1, so the second
        // block's value is the one taken.
        return ISRawValueObjectAccessBase.encodeToString(new NamedValueRawDataBlockData[] {a, b});
    }

    @Test
    public void apValueIsCopiedThroughTheValueMap() throws Exception {
        // The raw unit's description links short name KT901 and AP id J1 to datapoint AP1, which
        // the configuration's apvalue element refers to.
        unit("KT901Raw", "KnotenRawData", "None", "DescriptionDP", "ShortName", "KT901",
            "APDescriptions.first.InternalId", "J1", "APDescriptions.first.DatapointName", "AP1");
        unit("KT901Raw", "KnotenRawData", "None", "AP1", "CodedData", apData(0, 1), "UTCTime", 1000L);
        unit("KT901", "KNOTEN", "Knoten", "ControlState", "Program", "");

        File data = tmp.newFile("copy.xml");
        // apvalue selects short name KT901 and AP id J1, and its destination role
        // KT901.ControlState.Program gets the value through valuemap programs, which maps 1 to Day
        // and 2 to Night.
        Files.write(data.toPath(), ("<copy><apvalue shortName=\"KT901\" apId=\"J1\">"
            + "<destination toType=\"role\" typeValue=\"KT901.ControlState.Program\" valuemap=\"programs\"/></apvalue>"
            + "<valuemap name=\"programs\"><map from=\"1\" to=\"Day\"/><map from=\"2\" to=\"Night\"/></valuemap></copy>")
            .getBytes(StandardCharsets.UTF_8));
        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("CopyAPvalue", AlgoCopyAPvalue.class.getName());
        // DataFileName points the component to the temporary file, which the rule deletes after
        // the test.
        cfg.putParam("DataFileName", data.getPath());
        AlgoCopyAPvalue algo = new AlgoCopyAPvalue();
        // onInit reads the configuration before onStartup, and the value must already be in the
        // role when onStartup returns.
        algo.onInit(cfg);
        algo.onStartup();
        assertEquals("Day", program());

        // a new raw value reaches the role, translated
        unit("KT901Raw", "KnotenRawData", "None", "AP1", "CodedData", apData(1, 2), "UTCTime", 2000L);
        assertEquals("Night", program());
    }

    private static String program() throws Exception {
        return OMAccess.getInstance().getUnit("KT901").getReadCollection("ControlState").getValueString("Program");
    }
}
