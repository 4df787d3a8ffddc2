/*
 * Builds a fixed registry that maps each object-type id to an OcitCType. An OcitCType pairs the
 * class of the data exchanged for that type with the object access that reads and writes it, and
 * some entries add an object-references helper. The static initializer fills the map once when the
 * class is loaded, and the code here adds no entries afterwards. getObjectType answers lookups and
 * lets the source-migration registry override entries while its flag is set, while
 * getObjectTypeEntryIterator walks this map alone. Most entries wrap container classes in
 * ContainerObjectAccessRW, ContainerObjectAccessRWCD or ContainerObjectAccessW; the
 * traffic-message, info-point command, operating-message and raw-value entries use other types.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.concert.accessible.omaccess.DisturbancesContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.OrganisationsContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.RoadworksContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.controlDescr.ControlDescrContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.controlValues.ControlValuesContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.envSensorData.EnvSensorDataContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.envSensorDescr.EnvSensorDescrContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.isDescr.ISDescrContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.isStatus.ISStatusContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.linkCurrentLink.LinkCurrentLinkContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.linkPredictionLink.LinkPredictionLongtermContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.linkPredictionLink.LinkPredictionMidtermContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.linkPredictionLink.LinkPredictionShorttermContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.pqDescr.PQDescrContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.pqValues.PQValuesContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.publicTransportLink.PublicTransportLinkContainer;
import com.siemens.lanbeto.concert.accessible.omaccess.sgData.SGDataContainer;
import com.siemens.lanbeto.concert.signcontrol.switchcmd.extif.AccessibleSwitchCmd;
import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.migration.SourceMigrationObjectAccess;
import com.siemens.lanbeto.external.om.concert.AQsDescriptions;
import com.siemens.lanbeto.external.om.concert.AQsInfoPointDatas;
import com.siemens.lanbeto.external.om.concert.DetectorCurrentValues;
import com.siemens.lanbeto.external.om.concert.DetectorDescriptions;
import com.siemens.lanbeto.external.om.concert.DetectorGroupCalculatedValues;
import com.siemens.lanbeto.external.om.concert.DetectorGroupCurrentValues;
import com.siemens.lanbeto.external.om.concert.DetectorGroupDescriptions;
import com.siemens.lanbeto.external.om.concert.DetectorOriginalValues;
import com.siemens.lanbeto.external.om.concert.IntersectionsCommands;
import com.siemens.lanbeto.external.om.concert.IntersectionsFeatures;
import com.siemens.lanbeto.external.om.concert.IntersectionsGroupsDescriptions;
import com.siemens.lanbeto.external.om.concert.IntersectionsPredefineds;
import com.siemens.lanbeto.external.om.concert.PFsDescriptions;
import com.siemens.lanbeto.external.om.concert.PFsParkingDatas;
import com.siemens.lanbeto.external.om.concert.PHsDescriptions;
import com.siemens.lanbeto.external.om.concert.PHsParkingDatas;
import com.siemens.lanbeto.external.om.concert.PSsDescriptions;
import com.siemens.lanbeto.external.om.concert.PSsInfoPointDatas;
import com.siemens.lanbeto.external.om.concert.RoutesAccumulatedValues;
import com.siemens.lanbeto.external.om.concert.RoutesDescriptions;
import com.siemens.lanbeto.external.om.concert.SchilderDescriptions;
import com.siemens.lanbeto.external.om.concert.SchilderInfoPointDatas;
import com.siemens.lanbeto.external.om.concert.StreckenAbschnitteAccumulatedValues;
import com.siemens.lanbeto.external.om.concert.StreckenAbschnitteDescriptions;
import com.siemens.lanbeto.external.om.concert.StreckenAccumulatedValues;
import com.siemens.lanbeto.external.om.concert.StreckenDescriptions;
import com.siemens.lanbeto.external.om.concert.VerkehrsbereicheAccumulatedValuels;
import com.siemens.lanbeto.external.om.concert.VerkehrsbereicheDescriptions;
import com.siemens.lanbeto.extif.util.StandardObjectTypeCfgIds;
import com.siemens.lanbeto.ocitc.israwvalue.ISRawAPValueObjectAccess;
import com.siemens.lanbeto.ocitc.israwvalue.ISRawDetectoredgeValueObjectAccess;
import com.siemens.lanbeto.ocitc.israwvalue.ISRawDigOutValueObjectAccess;
import com.siemens.lanbeto.ocitc.israwvalue.ISRawSignalgroupValueObjectAccess;
import com.siemens.lanbeto.ocitc.md.ContainerObjectAccessRW;
import com.siemens.lanbeto.ocitc.md.ContainerObjectAccessRWCD;
import com.siemens.lanbeto.ocitc.md.ContainerObjectAccessW;
import com.siemens.lanbeto.ocitc.md.concert.ControlMethodsParams;
import com.siemens.lanbeto.ocitc.md.concert.PublicTransportDescriptions;
import com.siemens.lanbeto.ocitc.md.concert.PublicTransportLinePerLinks;
import com.siemens.lanbeto.ocitc.md.concert.PublicTransportStops;
import com.siemens.lanbeto.ocitc.md.concert.objects.DescriptionObjectReferences;
import com.siemens.lanbeto.ocitc.migration.OcitCSourceMicrationObjectTypes;
import com.siemens.lanbeto.ocitc.sem.OperatingMessageObjectAccess;
import com.siemens.lanbeto.ocitc.sem.SemObjectReferences;
import com.siemens.lanbeto.ws.external.pt_extended.StopType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import odg_und_partner.external.control.ControlValue;
import odg_und_partner.external.environmentsensor.DataType;
import odg_und_partner.external.global.Description;
import odg_und_partner.external.global.RawDataBlock;
import odg_und_partner.external.intersection_rawData.DigOutRawType;
import odg_und_partner.external.intersection_rawData.NamedValueRawType;
import odg_und_partner.external.intersectiondata.ControlMethodParameterType;
import odg_und_partner.external.intersectiondata.IntersectionStatus;
import odg_und_partner.external.intersectiondata.IsCommandType;
import odg_und_partner.external.intersectiondata.IsFeatureType;
import odg_und_partner.external.intersectiondata.PredefCommand;
import odg_und_partner.external.intersectiondata.SGTimes;
import odg_und_partner.external.operatingmessages.OperatingMessage;
import odg_und_partner.external.parking.ParkingData;
import odg_und_partner.external.pt.LinePerLinkType;
import odg_und_partner.external.pt.LinkType;
import odg_und_partner.external.trafficdata.AccumulatedValueType;
import odg_und_partner.external.trafficdata.CalculatedValueType;
import odg_und_partner.external.trafficdata.CurrentValueType;
import odg_und_partner.external.trafficlink.CurrentLinkType;
import odg_und_partner.external.trafficlink.PredictionLinkType;
import odg_und_partner.external.trafficmessages.TMTypeEx;

import org.apache.axis.types.NMToken;

/**
 * OCIT-C implementation of the ObjectType that contains mapping between the
 * ADN-Ids, description classes and objectaccess.
 */
public class OcitCObjectTypes {

	/**
	 * Keyed by object-type id. Each put in the static block replaces any earlier value under an
	 * equal key, so if two of the constants below were equal, the later registration would
	 * silently win. Java completes class initialization before any other thread can use the class,
	 * so readers see the full map without extra locking.
	 */
	private static final Map<NMToken, OcitCType<?>> objectTypeMap;
	static {
		// A HashMap, so the entry iterator returns entries in no particular order, not in
		// registration order. Any exception thrown by a constructor call in this block aborts
		// class initialization with ExceptionInInitializerError, and after that every use of the
		// class fails, so every registration must succeed.
		objectTypeMap = new HashMap<NMToken, OcitCType<?>>();

		// The three traffic-message types share TMTypeEx as data class and differ only in the
		// container class. They use OcitCTrafficMessagesObjectType, a subtype of OcitCType, which
		// takes the container class itself rather than a prepared object access.
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_MESSAGE_ROAD_WORKS,
				new OcitCTrafficMessagesObjectType<TMTypeEx, RoadworksContainer>(TMTypeEx.class,
						RoadworksContainer.class));

		// Same data class as road works; only the container differs, so a message lands in the
		// container chosen by the id it was sent under.
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_MESSAGE_EVENTS,
				new OcitCTrafficMessagesObjectType<TMTypeEx, OrganisationsContainer>(TMTypeEx.class,
						OrganisationsContainer.class));

		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_MESSAGE_INCIDENTS,
				new OcitCTrafficMessagesObjectType<TMTypeEx, DisturbancesContainer>(TMTypeEx.class,
						DisturbancesContainer.class));

		// From here on OcitCType is built as a raw type, so generic type arguments are not checked
		// for these calls. Description entries mostly use ContainerObjectAccessRW and value
		// entries mostly use ContainerObjectAccessRWCD, but this is not a rule. Intersection,
		// intersection-group and public-transport descriptions use RWCD, while calculated values,
		// predictions, SG times and original values use RW, so pick the variant per entry rather
		// than copying a neighbour.
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_DESCRIPTION,
				new OcitCType(Description.class, new ContainerObjectAccessRW(DetectorDescriptions.class)));

		// Some entries pass DescriptionObjectReferences or SemObjectReferences as a third
		// argument, such as the detector group description below. Entries like this one pass only
		// the data class and the access.
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_CURRENT_VALUE,
				new OcitCType(CurrentValueType.class, new ContainerObjectAccessRWCD(DetectorCurrentValues.class)));

		// DESCRIPTION_DETECTOR_GROUP objecttype
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(DetectorGroupDescriptions.class),
						new DescriptionObjectReferences()));
		// CURRENT_VALUE_DETECTOR_GROUP
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_CURRENT_VALUE,
				new OcitCType(CurrentValueType.class,
						new ContainerObjectAccessRWCD(DetectorGroupCurrentValues.class)));
		// CALCULATED_VALUE_DETECTOR_GROUP
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_GROUP_CALCULATED_VALUE,
				new OcitCType(CalculatedValueType.class,
						new ContainerObjectAccessRW(DetectorGroupCalculatedValues.class)));
		// TM_LINK
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_CURRENT_LINK,
				new OcitCType(CurrentLinkType.class, new ContainerObjectAccessRWCD(LinkCurrentLinkContainer.class)));
		// TM_LINK_PREDICTION_SHORTTERM
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_PREDICTION_SHORTTERM,
				new OcitCType(PredictionLinkType.class,
						new ContainerObjectAccessRW(LinkPredictionShorttermContainer.class)));
		// TM_LINK_PREDICTION_MIDTERM
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_PREDICTION_MIDTERM,
				new OcitCType(PredictionLinkType.class,
						new ContainerObjectAccessRW(LinkPredictionMidtermContainer.class)));
		// TM_LINK_PREDICTION_LONGTERM
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_LINK_PREDICTION_LONGTERM,
				new OcitCType(PredictionLinkType.class,
						new ContainerObjectAccessRW(LinkPredictionLongtermContainer.class)));
		// ENV_SENSOR
		objectTypeMap.put(StandardObjectTypeCfgIds.ENVIRONMENT_SENSOR_DATA,
				new OcitCType(DataType.class, new ContainerObjectAccessRWCD(EnvSensorDataContainer.class)));
		// DESCRIPTION_ENV_SENSOR
		objectTypeMap.put(StandardObjectTypeCfgIds.ENVIRONMENT_SENSOR_DESCRIPTION,
				new OcitCType(Description.class, new ContainerObjectAccessRW(EnvSensorDescrContainer.class)));

		// DESCRIPTION_TRAFFIC_AREA
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_AREA_DESCRIPTION_2,
				new OcitCType(Description.class, new ContainerObjectAccessRW(VerkehrsbereicheDescriptions.class)));

		// ACCUMULATED_VALUE_TRAFFIC_AREA
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_AREA_ACCUMULATED_VALUE,
				new OcitCType(AccumulatedValueType.class,
						new ContainerObjectAccessRWCD(VerkehrsbereicheAccumulatedValuels.class)));

		// DESCRIPTION_TRAFFIC_SECTION
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SECTION_DESCRIPTION_2,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(StreckenDescriptions.class)));
		// ACCUMULATED_VALUE_TRAFFIC_SECTION
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SECTION_ACCUMULATED_VALUE,
				new OcitCType(AccumulatedValueType.class,
						new ContainerObjectAccessRWCD(StreckenAccumulatedValues.class)));
		// DESCRIPTION_TRAFFIC_SUBSECTION
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SUB_SECTION_DESCRIPTION_2,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(StreckenAbschnitteDescriptions.class)));
		// ACCUMULATED_VALUE_TRAFFIC_SUBSECTION
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_SUB_SECTION_ACCUMULATED_VALUE,
				new OcitCType(AccumulatedValueType.class,
						new ContainerObjectAccessRWCD(StreckenAbschnitteAccumulatedValues.class)));
		// DESCRIPTION_TRAFFIC_ROUTE
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_ROUTE_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(RoutesDescriptions.class)));
		// ACCUMULATED_VALUE_TRAFFIC_ROUTE
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_TRAFFIC_ROUTE_ACCUMULATED_VALUE,
				new OcitCType(AccumulatedValueType.class,
						new ContainerObjectAccessRWCD(RoutesAccumulatedValues.class)));

		// CONTROL_DESCRIPTION
		objectTypeMap.put(StandardObjectTypeCfgIds.CONTROL_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(ControlDescrContainer.class)));
		// CONTROL_VALUE
		objectTypeMap.put(StandardObjectTypeCfgIds.CONTROL_VALUES,
				new OcitCType(ControlValue.class, new ContainerObjectAccessRWCD(ControlValuesContainer.class)));

		// PH_DESCRIPTION
		objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_FACILITY_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(PHsDescriptions.class)));
		// PH_PARKINGDATA
		objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_FACILITY_VALUES,
				new OcitCType(ParkingData.class, new ContainerObjectAccessRWCD(PHsParkingDatas.class)));
		// PQ_DESCRIPTION
		objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_DISTRICT_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(PQDescrContainer.class)));
		// PQ_PARKINGDATAS
		objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_DISTRICT_VALUES,
				new OcitCType(ParkingData.class, new ContainerObjectAccessRWCD(PQValuesContainer.class)));
		// PF_DESCRIPTION
		objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_AREA_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(PFsDescriptions.class)));
		// PF_PARKINGDATAS
		objectTypeMap.put(StandardObjectTypeCfgIds.PARKING_AREA_VALUES,
				new OcitCType(ParkingData.class, new ContainerObjectAccessRWCD(PFsParkingDatas.class)));

		// IP
		// AQ
		// PS
		// SCHILD
		objectTypeMap.put(StandardObjectTypeCfgIds.INFO_POINT_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRW(
								AQsDescriptions.class,
								PSsDescriptions.class,
								SchilderDescriptions.class)));

		// The fully qualified infopoint DataType is needed because the simple name DataType is
		// already imported for environment sensor data. Like the info-point description above, one
		// access spans three container classes (AQs, PSs and Schilder), so a single object-type id
		// covers all three.
		objectTypeMap.put(StandardObjectTypeCfgIds.INFO_POINT_DATA,
				new OcitCType(odg_und_partner.external.infopoint.DataType.class,
						new ContainerObjectAccessRWCD(
								AQsInfoPointDatas.class,
								PSsInfoPointDatas.class,
								SchilderInfoPointDatas.class)));
		// Registered with InfopointCmdObjectType and no data class, unlike the entries around it.
		// The cast to ObjectAccess is checked when the block runs; a ClassCastException here would
		// fail initialization of the whole class. The single AccessibleSwitchCmd created here is
		// held for as long as the class stays loaded.
		objectTypeMap.put(StandardObjectTypeCfgIds.INFO_POINT_CMD,
				new InfopointCmdObjectType((ObjectAccess) new AccessibleSwitchCmd()));

		// SG_DATA
		objectTypeMap.put(StandardObjectTypeCfgIds.SG_TIMES,
				new OcitCType(SGTimes.class, new ContainerObjectAccessRW(SGDataContainer.class)));

		// IS_DESCRIPTION
		objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRWCD(ISDescrContainer.class),
						new DescriptionObjectReferences()));
		// IS_STATUS
		objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_STATUS,
				new OcitCType(IntersectionStatus.class,
						new ContainerObjectAccessRW(ISStatusContainer.class)));
		// IS_PREDEFINED
		objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_PREDEFINED,
				new OcitCType(PredefCommand.class,
						new ContainerObjectAccessRW(IntersectionsPredefineds.class)));
		// IS_COMMAND
		objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_COMMAND,
				new OcitCType(IsCommandType.class,
						new ContainerObjectAccessRW(IntersectionsCommands.class)));
		// IS_FEATURE
		objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_FEATURE,
				new OcitCType(IsFeatureType.class,
						new ContainerObjectAccessRW(IntersectionsFeatures.class)));
		// IS_DESCRIPTION_GROUP
		objectTypeMap.put(StandardObjectTypeCfgIds.INTERSECTION_GROUP_DESCRIPTION,
				new OcitCType(Description.class,
						new ContainerObjectAccessRWCD(IntersectionsGroupsDescriptions.class),
						new DescriptionObjectReferences()));

		// CONTROLMETHOD_PARAMETER
		objectTypeMap.put(StandardObjectTypeCfgIds.CONTROL_METHOD_PARAMETER,
				new OcitCType(ControlMethodParameterType.class, new ContainerObjectAccessW(ControlMethodsParams.class)));
		// This id and the next one are registered with identical settings, so both resolve to
		// operating-message handling. Each gets its own new OperatingMessageObjectAccess and
		// SemObjectReferences, so the two entries share no instances and any state inside those
		// objects is kept per id.
		objectTypeMap.put(StandardObjectTypeCfgIds.OPERATING_MESSAGES_OPERATING_MESSAGE,
				new OcitCType(OperatingMessage.class, new OperatingMessageObjectAccess(), new SemObjectReferences()));
		objectTypeMap.put(StandardObjectTypeCfgIds.OPERATING_MESSAGES_OPERATINGMESSAGE,
				new OcitCType(OperatingMessage.class, new OperatingMessageObjectAccess(), new SemObjectReferences()));

		// PUBLICTRANSPORT_LINK
		objectTypeMap.put(StandardObjectTypeCfgIds.PT_LINK,
				new OcitCType(LinkType.class, new ContainerObjectAccessRW(PublicTransportLinkContainer.class)));

		// PUBLICTRANSPORT_LINEPERLINK
		objectTypeMap.put(StandardObjectTypeCfgIds.PT_LINE_PER_LINK,
				new OcitCType(LinePerLinkType.class, new ContainerObjectAccessRW(PublicTransportLinePerLinks.class)));

		// PUBLICTRANSPORT_DESCRIPTION
		objectTypeMap.put(StandardObjectTypeCfgIds.PT_DESCRIPTION,
				new OcitCType(Description.class, new ContainerObjectAccessRWCD(PublicTransportDescriptions.class)));

		// IS_RAW_DETECTOREDGE
		objectTypeMap.put(StandardObjectTypeCfgIds.RAW_TRAFFIC_DATA_BLOCK_DETECTOREDGE,
				new OcitCType(RawDataBlock.class, new ISRawDetectoredgeValueObjectAccess()));
		// IS_RAW_SIGNALGROUP
		objectTypeMap.put(StandardObjectTypeCfgIds.RAW_TRAFFIC_DATA_BLOCK_SIGNALGROUPVALUE,
				new OcitCType(RawDataBlock.class, new ISRawSignalgroupValueObjectAccess()));
		// IS_RAW_APVALUE
		objectTypeMap.put(StandardObjectTypeCfgIds.NAMED_VALUE_RAW_VALUES,
				new OcitCType(NamedValueRawType.class, new ISRawAPValueObjectAccess()));

		// The four raw-value entries use dedicated access classes that take no container class.
		// The detector-edge and signal-group entries share RawDataBlock as data class, so the id
		// alone selects how a block is read.
		objectTypeMap.put(StandardObjectTypeCfgIds.DIG_OUT_RAW_VALUES,
				new OcitCType(DigOutRawType.class, new ISRawDigOutValueObjectAccess()));

		// The key comes from PublicTransportStops.OBJECTTYPE rather than StandardObjectTypeCfgIds,
		// so this id is defined next to its container class.
		objectTypeMap.put(PublicTransportStops.OBJECTTYPE,
				new OcitCType(StopType.class, new ContainerObjectAccessRWCD(PublicTransportStops.class)));

		// Reuses CurrentValueType like the detector current-value entry, but with RW access and
		// the separate DetectorOriginalValues container, so original and current detector values
		// are kept apart under different ids.
		objectTypeMap.put(StandardObjectTypeCfgIds.TRAFFIC_DATA_DETECTOR_ORIGINAL_VALUE,
				new OcitCType(CurrentValueType.class, new ContainerObjectAccessRW(DetectorOriginalValues.class)));

	}

	/**
	 * Returns the entry for an id, or null when neither this map nor the migration registry (while
	 * active) knows it, so callers must handle null. Example: with migration off, an unregistered
	 * id goes straight to the map and yields null.
	 */
	public static OcitCType<?> getObjectType(NMToken id) {
		// The static flag is read on every call, so lookups follow its current value. Switching it
		// does not touch this map; it only decides whether the migration registry is asked first.
		if (SourceMigrationObjectAccess.isSourceMigration) {
			OcitCType<?> result = OcitCSourceMicrationObjectTypes.getObjectType(id);
			// A null from the migration registry means it does not override that id, so the lookup
			// falls through to this map instead of failing.
			if (result != null) {
				return result;
			}
		}
		// Plain HashMap lookup. The same id always returns the same shared OcitCType instance, so
		// all callers share any state it holds.
		return objectTypeMap.get(id);
	}

	/**
	 * Delivers an Iterator of all Object Type Entries
	 * 
	 * @return Iterator of Map.Entry< NMToken, OcitCType<?> >
	 */
	public Iterator<Map.Entry<NMToken, OcitCType<?>>> getObjectTypeEntryIterator() {
		// An instance method over the static map, so callers need an object of this class. It
		// lists only this map's entries and ignores the source-migration flag and registry, so its
		// entries can differ from what getObjectType returns for the same id.
		return objectTypeMap.entrySet().iterator();
	}

}
