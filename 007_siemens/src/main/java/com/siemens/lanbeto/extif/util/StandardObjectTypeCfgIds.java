/*
 * Holds fixed NMToken ids of the standard object types as shared constants; no instance can be
 * made. When such an id is passed to the has...Access methods of ExtIfUsersAccess, its text is
 * compared with a user's right lists exactly, case included. A configured type must therefore be
 * spelled like the constant's value.
 */
package com.siemens.lanbeto.extif.util;

import org.apache.axis.types.NMToken;

/**
 * Ids of the standard object types of the external interfaces, as the configuration documents
 * (objectType, objectTypeInput, objectTypeOutput) and the clients name them.
 */
public final class StandardObjectTypeCfgIds {

	/**
	 * Each field name is its token text in upper case with underscores between the words, for
	 * example CONTROL_DESCRIPTION for ControlDescription, so the text can be read off the name.
	 */
	public static final NMToken CONTROL_DESCRIPTION = new NMToken("ControlDescription");
	public static final NMToken CONTROL_METHOD_PARAMETER = new NMToken("ControlMethodParameter");
	public static final NMToken CONTROL_VALUES = new NMToken("ControlValues");
	public static final NMToken DIG_OUT_RAW_VALUES = new NMToken("DigOutRawValues");
	public static final NMToken ENVIRONMENT_SENSOR_DATA = new NMToken("EnvironmentSensorData");
	public static final NMToken ENVIRONMENT_SENSOR_DESCRIPTION = new NMToken("EnvironmentSensorDescription");
	public static final NMToken INFO_POINT_CMD = new NMToken("InfoPointCmd");
	public static final NMToken INFO_POINT_DATA = new NMToken("InfoPointData");
	public static final NMToken INFO_POINT_DESCRIPTION = new NMToken("InfoPointDescription");
	public static final NMToken INTERSECTION_COMMAND = new NMToken("IntersectionCommand");
	public static final NMToken INTERSECTION_DESCRIPTION = new NMToken("IntersectionDescription");
	public static final NMToken INTERSECTION_FEATURE = new NMToken("IntersectionFeature");
	public static final NMToken INTERSECTION_GROUP_DESCRIPTION = new NMToken("IntersectionGroupDescription");
	public static final NMToken INTERSECTION_PREDEFINED = new NMToken("IntersectionPredefined");
	public static final NMToken INTERSECTION_STATUS = new NMToken("IntersectionStatus");
	public static final NMToken NAMED_VALUE_RAW_VALUES = new NMToken("NamedValueRawValues");
	/**
	 * These two ids differ only in the case of one letter, Operatingmessage against
	 * OperatingMessage. Since comparison is exact, they are separate types, and a rights entry for
	 * one does not cover the other.
	 */
	public static final NMToken OPERATING_MESSAGES_OPERATINGMESSAGE = new NMToken("OperatingMessagesOperatingmessage");
	public static final NMToken OPERATING_MESSAGES_OPERATING_MESSAGE = new NMToken("OperatingMessagesOperatingMessage");
	/**
	 * Parking ids come in Description and Values pairs for area, district and facility.
	 */
	public static final NMToken PARKING_AREA_DESCRIPTION = new NMToken("ParkingAreaDescription");
	public static final NMToken PARKING_AREA_VALUES = new NMToken("ParkingAreaValues");
	public static final NMToken PARKING_DISTRICT_DESCRIPTION = new NMToken("ParkingDistrictDescription");
	public static final NMToken PARKING_DISTRICT_VALUES = new NMToken("ParkingDistrictValues");
	public static final NMToken PARKING_FACILITY_DESCRIPTION = new NMToken("ParkingFacilityDescription");
	public static final NMToken PARKING_FACILITY_VALUES = new NMToken("ParkingFacilityValues");
	public static final NMToken PT_DESCRIPTION = new NMToken("PtDescription");
	public static final NMToken PT_LINE_PER_LINK = new NMToken("PtLinePerLink");
	public static final NMToken PT_LINK = new NMToken("PtLink");
	/**
	 * After Block, the part names are single lower-case words, Detectoredge and Signalgroupvalue,
	 * and must be configured that way.
	 */
	public static final NMToken RAW_TRAFFIC_DATA_BLOCK_DETECTOREDGE = new NMToken("RawTrafficDataBlockDetectoredge");
	public static final NMToken RAW_TRAFFIC_DATA_BLOCK_SIGNALGROUPVALUE = new NMToken("RawTrafficDataBlockSignalgroupvalue");
	public static final NMToken SG_TIMES = new NMToken("SgTimes");
	/**
	 * Detector ids come in current, original and description forms for single detectors, and in
	 * current, calculated and description forms for groups; each is a separate id.
	 */
	public static final NMToken TRAFFIC_DATA_DETECTOR_CURRENT_VALUE = new NMToken("TrafficDataDetectorCurrentValue");
	public static final NMToken TRAFFIC_DATA_DETECTOR_DESCRIPTION = new NMToken("TrafficDataDetectorDescription");
	public static final NMToken TRAFFIC_DATA_DETECTOR_GROUP_CALCULATED_VALUE = new NMToken("TrafficDataDetectorGroupCalculatedValue");
	public static final NMToken TRAFFIC_DATA_DETECTOR_GROUP_CURRENT_VALUE = new NMToken("TrafficDataDetectorGroupCurrentValue");
	public static final NMToken TRAFFIC_DATA_DETECTOR_GROUP_DESCRIPTION = new NMToken("TrafficDataDetectorGroupDescription");
	public static final NMToken TRAFFIC_DATA_DETECTOR_ORIGINAL_VALUE = new NMToken("TrafficDataDetectorOriginalValue");
	public static final NMToken TRAFFIC_DATA_LINK_CURRENT_LINK = new NMToken("TrafficDataLinkCurrentLink");
	/**
	 * The three prediction ids differ only in their last word: Longterm, Midterm and Shortterm.
	 */
	public static final NMToken TRAFFIC_DATA_LINK_PREDICTION_LONGTERM = new NMToken("TrafficDataLinkPredictionLongterm");
	public static final NMToken TRAFFIC_DATA_LINK_PREDICTION_MIDTERM = new NMToken("TrafficDataLinkPredictionMidterm");
	public static final NMToken TRAFFIC_DATA_LINK_PREDICTION_SHORTTERM = new NMToken("TrafficDataLinkPredictionShortterm");
	public static final NMToken TRAFFIC_DATA_TRAFFIC_AREA_ACCUMULATED_VALUE = new NMToken("TrafficDataTrafficAreaAccumulatedValue");
	/**
	 * The area, section and sub-section descriptions carry a trailing 2 that is part of the id;
	 * the route description has none.
	 */
	public static final NMToken TRAFFIC_DATA_TRAFFIC_AREA_DESCRIPTION_2 = new NMToken("TrafficDataTrafficAreaDescription2");
	public static final NMToken TRAFFIC_DATA_TRAFFIC_ROUTE_ACCUMULATED_VALUE = new NMToken("TrafficDataTrafficRouteAccumulatedValue");
	public static final NMToken TRAFFIC_DATA_TRAFFIC_ROUTE_DESCRIPTION = new NMToken("TrafficDataTrafficRouteDescription");
	public static final NMToken TRAFFIC_DATA_TRAFFIC_SECTION_ACCUMULATED_VALUE = new NMToken("TrafficDataTrafficSectionAccumulatedValue");
	public static final NMToken TRAFFIC_DATA_TRAFFIC_SECTION_DESCRIPTION_2 = new NMToken("TrafficDataTrafficSectionDescription2");
	public static final NMToken TRAFFIC_DATA_TRAFFIC_SUB_SECTION_ACCUMULATED_VALUE = new NMToken("TrafficDataTrafficSubSectionAccumulatedValue");
	public static final NMToken TRAFFIC_DATA_TRAFFIC_SUB_SECTION_DESCRIPTION_2 = new NMToken("TrafficDataTrafficSubSectionDescription2");
	/**
	 * The traffic-message ids end in Events, Incidents and RoadWorks; each is its own type id.
	 */
	public static final NMToken TRAFFIC_MESSAGE_EVENTS = new NMToken("TrafficMessageEvents");
	public static final NMToken TRAFFIC_MESSAGE_INCIDENTS = new NMToken("TrafficMessageIncidents");
	public static final NMToken TRAFFIC_MESSAGE_ROAD_WORKS = new NMToken("TrafficMessageRoadWorks");

	/**
	 * Private, so only the static constants are used.
	 */
	private StandardObjectTypeCfgIds() {
	}
}
