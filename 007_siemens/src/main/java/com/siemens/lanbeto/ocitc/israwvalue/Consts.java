package com.siemens.lanbeto.ocitc.israwvalue;

/**
 * Some constants used in different parts of the RAW-Data detection.
 */
public final class Consts {
	/** Prefix string for RAW-data OM-Interface units. */
	public static final String RAWUNIT_PREFIX = "Raw";
	
	/** OM-Interface Type-String of RAW-data units */
	public static final String UNIT_TYPE_RAW_INTERSECTION = "KnotenRawData";
	
	/** OM-Interface Sub-Type-String of RAW-data units */
	public static final String UNIT_SUBTYPE_RAW_INTERSECTION = "None";

	/** OM-Interface Type-String of the source Intersection-unit */
	public static final String UNIT_TYPE_INTERSECTION = "KNOTEN";
	
	
	/** OM-Interface Sub-Type-String of the source Intersection-unit */
	public static final String UNIT_SUBTYPE_INTERSECTION = "Knoten";
	
	/** OM-Interface interface-DP of intersection units */
	public static final String INTERFACE_DP = "InterfaceDP";
	
	/** WS-Source string of intersection-interface-DP */
	public static final String TAG_WS_SOURCE = "WsSource";
	
	/** CustomerId's */
	public static final String CUSTOMER_IDS = "CustomerIds";
	
	/** Description DP of intersection units */
	public static final String DESCRIPTION_DP = "DescriptionDP";
	
	
	
	
	/** IntervalLength DatapointName */
	public static final String TAG_INTERVAL_LENGTH = "IntervalLength";
	
	/** CodedData DatapointName */
	public static final String TAG_CODED_DATA = "CodedData";
	
	/** UTCTime DatapointName */
	public static final String TAG_UTC_TIME = "UTCTime";
	
	
	/** XML-Config : ExternalId DatapointName */
	public static final String TAG_EXTERNAL_ID = "ExternalId";

	/** XML-Config : InternalId DatapointName */
	public static final String TAG_INTERNAL_ID = "InternalId";

	/** XML-Config : DatapointName */
	public static final String TAG_DATAPOINT_NAME = "DatapointName";
	
	/** XML-Config : Name */
	public static final String TAG_NAME = "Name";
	
	
	/** XML-Config : Type */
	public static final String TAG_TYPE = "Type";

	
	/** XML-Config : DetDescriptions */
	public static final String TAG_DET_DESCRIPTIONS = "DetDescriptions";
	
	/** XML-Config : SgDescriptions */
	public static final String TAG_SG_DESCRIPTIONS = "SgDescriptions";

	/** XML-Config : APDescriptions */
	public static final String TAG_AP_DESCRIPTIONS = "APDescriptions";
	
	/** XML-Config : DoutDescriptions */
	public static final String TAG_DIGOUT_DESCRIPTIONS = "DoutDescriptions";
	
	
	/** DescriptionDP : ShortName */
	public static final String TAG_SHORT_NAME = "ShortName";
	
	/** DescriptionDP : Subsystem */
	public static final String TAG_SUBSYSTEM = "Subsystem";
	
	/** DescriptionDP : KnotenNr */
	public static final String TAG_KNOTEN_NR = "KnotenNr";
	
	/** DescriptionDP : FeldgeraeteNr */
	public static final String TAG_FELDGERAETE_NR = "FeldgeraeteNr";
	
	
	
	
	/**
	 * Private default CTOR - this is a constants only class.
	 */
	private Consts() {
	}
}
