/*
 * Builds, once at class load, a fixed table mapping object-type ids to OcitCType entries. Each
 * entry pairs an element class with a SourceMigrationObjectAccess, built either with no arguments
 * or with a list of strings. The static block is the only writer of the table and getObjectType
 * the only reader, so the contents cannot change after the class is initialized. A caller passes
 * an NMToken id and gets back the matching entry, or null when nothing was put for that id.
 * Supporting another object type means adding one put call in the static block with its id,
 * element class and access.
 */
package com.siemens.lanbeto.ocitc.migration;

import com.siemens.lanbeto.external.migration.SourceMigrationObjectAccess;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;
import com.siemens.lanbeto.ocitc.md.concert.PublicTransportStops;
import com.siemens.lanbeto.ocitc.soap.OcitCType;
import com.siemens.lanbeto.ws.external.pt_extended.StopType;

import java.util.HashMap;
import java.util.Map;

import odg_und_partner.external.control.ControlValue;
import odg_und_partner.external.environmentsensor.DataType;
import odg_und_partner.external.global.Description;
import odg_und_partner.external.intersectiondata.ControlMethodParameterType;
import odg_und_partner.external.intersectiondata.IntersectionStatus;
import odg_und_partner.external.intersectiondata.IsCommandType;
import odg_und_partner.external.intersectiondata.IsFeatureType;
import odg_und_partner.external.intersectiondata.PredefCommand;
import odg_und_partner.external.intersectiondata.SGTimes;
import odg_und_partner.external.parking.ParkingData;
import odg_und_partner.external.pt.LinePerLinkType;
import odg_und_partner.external.pt.LinkType;
import odg_und_partner.external.trafficdata.AccumulatedValueType;
import odg_und_partner.external.trafficdata.CalculatedValueType;
import odg_und_partner.external.trafficdata.CurrentValueType;
import odg_und_partner.external.trafficlink.CurrentLinkType;
import odg_und_partner.external.trafficlink.PredictionLinkType;

import org.apache.axis.types.NMToken;

/**
 * Static lookup from an object-type id to the OCIT-C type used for migration. Each entry pairs the
 * element class with a SourceMigrationObjectAccess.
 */
public class OcitCSourceMicrationObjectTypes {
    /**
     * The map is filled only in the static initializer below and is never written afterwards.
     * Class initialization completes before any caller can reach getObjectType, so every reader
     * sees the full set of entries.
     */
    private static final Map<NMToken, OcitCType<?>> objectTypeMap = new HashMap<NMToken, OcitCType<?>>();
    
    static {
        // Order of registration does not matter for lookup, but a key put twice keeps only the
        // later entry, with no error. Each entry gets its own access instance, and none is shared
        // between keys.
        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        // The detector current value and the detector group current value below are built with the
        // same element class and the same two strings, "Detector" and "None". The two keys differ
        // only in their id, but each still gets its own OcitCType instance.
        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_CURRENT_VALUE,
            new OcitCType<CurrentValueType>(CurrentValueType.class, new SourceMigrationObjectAccess("Detector", "None")));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_CURRENT_VALUE,
            new OcitCType<CurrentValueType>(CurrentValueType.class, new SourceMigrationObjectAccess("Detector", "None")));
        
        // CalculatedValueType is registered under this single key, so the detector group is the
        // only kind here with a calculated-value entry.
        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_CALCULATED_VALUE,
            new OcitCType<CalculatedValueType>(CalculatedValueType.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_CURRENT_LINK,
            new OcitCType<CurrentLinkType>(CurrentLinkType.class, new SourceMigrationObjectAccess("PredictionLink", "None")));

        // The short-, mid- and long-term prediction entries use the same element class and a
        // no-argument access. A lookup under any of the three ids yields the same configuration,
        // though each returns a separate OcitCType instance.
        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_PREDICTION_SHORTTERM,
            new OcitCType<PredictionLinkType>(PredictionLinkType.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_PREDICTION_MIDTERM,
            new OcitCType<PredictionLinkType>(PredictionLinkType.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_PREDICTION_LONGTERM,
            new OcitCType<PredictionLinkType>(PredictionLinkType.class, new SourceMigrationObjectAccess()));

        // The second string here contains a comma, "Weather,Environment", whereas most
        // two-argument entries pass "None". It reaches the constructor as one string and is not
        // split in this class.
        objectTypeMap.put(StandardObjectTypeCfgIds.ENVIRONMENT_SENSOR_DATA,
            new OcitCType<DataType>(DataType.class, new SourceMigrationObjectAccess("Sensor", "Weather,Environment")));

        objectTypeMap.put(StandardObjectTypeCfgIds.ENVIRONMENT_SENSOR_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));


        // The area, section, sub-section and route entries share one pattern: a Description with a
        // no-argument access, then an AccumulatedValueType whose access takes a kind-specific
        // first string and "None".
        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_AREA_DESCRIPTION_2,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_AREA_ACCUMULATED_VALUE,
            new OcitCType<AccumulatedValueType>(AccumulatedValueType.class, new SourceMigrationObjectAccess("Verkehrsbereich", "None")));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SECTION_DESCRIPTION_2,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SECTION_ACCUMULATED_VALUE,
            new OcitCType<AccumulatedValueType>(AccumulatedValueType.class, new SourceMigrationObjectAccess("Strecke", "None")));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SUB_SECTION_DESCRIPTION_2,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SUB_SECTION_ACCUMULATED_VALUE,
            new OcitCType<AccumulatedValueType>(AccumulatedValueType.class, new SourceMigrationObjectAccess("StreckenAbschnitt", "None")));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_ROUTE_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_ROUTE_ACCUMULATED_VALUE,
            new OcitCType<AccumulatedValueType>(AccumulatedValueType.class, new SourceMigrationObjectAccess("RouteRoadTraffic", "None")));

        objectTypeMap.put(StandardObjectTypeCfgIds.CONTROL_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        // The control values entry passes "ControlUz" and "None", while the control description
        // just above uses the no-argument access like most Description entries.
        objectTypeMap.put(StandardObjectTypeCfgIds.CONTROL_VALUES,
            new OcitCType<ControlValue>(ControlValue.class, new SourceMigrationObjectAccess("ControlUz", "None")));

        objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_FACILITY_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        // The parking facility and parking area values both pass "PH" and "None", while the
        // parking district entry between them passes "PQ" and "None". Changing one of these
        // strings affects only its own key, because every put builds a fresh access instance.
        objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_FACILITY_VALUES,
            new OcitCType<ParkingData>(ParkingData.class, new SourceMigrationObjectAccess("PH", "None")));
        
        objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_DISTRICT_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_DISTRICT_VALUES,
            new OcitCType<ParkingData>(ParkingData.class, new SourceMigrationObjectAccess("PQ", "None")));

        objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_AREA_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_AREA_VALUES,
            new OcitCType<ParkingData>(ParkingData.class, new SourceMigrationObjectAccess("PH", "None")));

        // The info point description uses the no-argument access. The info point data entry below
        // is the only access in the table built from six strings rather than zero or two.
        objectTypeMap.put(StandardObjectTypeCfgIds.INFO_POINT_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess()));

        // The fully qualified name is needed here because the simple name DataType is already
        // imported for the environment sensor type; the info point type is a different class with
        // the same simple name.
        objectTypeMap.put(StandardObjectTypeCfgIds.INFO_POINT_DATA,
            new OcitCType<odg_und_partner.external.infopoint.DataType>(odg_und_partner.external.infopoint.DataType.class, new SourceMigrationObjectAccess("AQ", "None", "PS", "PS", "Schild", "None")));

        // SG_TIMES and the intersection status, predefined, command and feature entries all use
        // the no-argument access, each with its own element class.
        objectTypeMap.put(StandardObjectTypeCfgIds.SG_TIMES,
            new OcitCType<SGTimes>(SGTimes.class, new SourceMigrationObjectAccess()));

        // This is one of only two Description entries built with arguments, here "KNOTEN" and
        // "Knoten"; the other is PT_DESCRIPTION. When editing the many no-argument Description
        // entries, these two must keep their strings.
        objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess("KNOTEN", "Knoten")));

        objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_STATUS,
            new OcitCType<IntersectionStatus>(IntersectionStatus.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_PREDEFINED,
            new OcitCType<PredefCommand>(PredefCommand.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_COMMAND,
            new OcitCType<IsCommandType>(IsCommandType.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_FEATURE,
            new OcitCType<IsFeatureType>(IsFeatureType.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.CONTROL_METHOD_PARAMETER,
            new OcitCType<ControlMethodParameterType>(ControlMethodParameterType.class, new SourceMigrationObjectAccess()));

        // The public transport link and line-per-link entries take the no-argument access. The PT
        // description below differs by passing "Connection" and "None".
        objectTypeMap.put(StandardObjectTypeCfgIds.PT_LINK,
            new OcitCType<LinkType>(LinkType.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.PT_LINE_PER_LINK,
            new OcitCType<LinePerLinkType>(LinePerLinkType.class, new SourceMigrationObjectAccess()));

        objectTypeMap.put(StandardObjectTypeCfgIds.PT_DESCRIPTION,
            new OcitCType<Description>(Description.class, new SourceMigrationObjectAccess("Connection", "None")));

        // This key comes from PublicTransportStops rather than StandardObjectTypeCfgIds, so it
        // sits in the same lookup as the standard ids and must not equal any of them.
        objectTypeMap.put(PublicTransportStops.OBJECTTYPE,
            new OcitCType<StopType>(StopType.class, new SourceMigrationObjectAccess("Stop", "None")));
    }
    
    /**
     * Returns null for an id that was not registered here, so callers must handle an unknown
     * object type themselves. The element type is a wildcard, so callers get no compile-time
     * element type from this lookup.
     */
    public static OcitCType<?> getObjectType(NMToken id) {
        // This is a plain HashMap get, so a match needs an NMToken equal to the registered key
        // under its equals and hashCode, not the same instance. HashMap accepts a null id and
        // looks it up like any other key instead of throwing. The returned OcitCType is the single
        // instance stored in the table, so any change a caller makes to it is seen by every later
        // caller of this method.
        return objectTypeMap.get(id);
    }
}
