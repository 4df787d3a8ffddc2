package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao;

import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

/**
 * Utility class which encapsulate translation between CaXPath and names extracted from them.
 * It is necessary to parse these paths in order to map them on the OM/UnitName/DPName schema.
 */

public class OmCaXPathParser {

	// Constant tags in CaXPath text string:
	private static final String DPNAME_EXTRACT_TAG 	= "DP[Name='";
	private static final String UNITNAME_EXTRACT_TAG= "Unit[Name='";
	private static final String OMID_EXTRACT_TAG 	= "OM[OMId='";
	/**
	 * END_TAG is searched from the start tag's position, so it closes the first quoted value after
	 * that tag.
	 */
	private static final String END_TAG	 			= "']";

	/**
	 * Create CaXPath from string with required packing syntax.
	 * @param omID	OM ID name
	 * @param namePrefix The unit name, for example "SU/VI1"
	 * @param dpName The DP name, for example "PR"
	 * @return the CaXPath of the datapoint
	 */
	public static CaXPath createDPCaXPath(final String omID, 
			final String namePrefix, 
			final String dpName) {

		// Values are inserted as they are. For omID "SUVW", unit "SU/SU1" and dp "VD" this gives
		// /OM[OMId='SUVW']/UnitList/Unit[Name='SU/SU1']/DPs/DP[Name='VD'].
		String resultURLstr = "/OM[OMId='" + omID + "']"				// OMID: SUVW
				+ "/UnitList/Unit[Name='" + namePrefix + "']" 			// Unitname: SU/SU1
				+ "/DPs/DP[Name='" + dpName + "']";						// DPname: VD, for example
		// Now pack it:
		return CaXPath.createFromString(resultURLstr);

	}

	/** 
	 * The method creates a CaXPath for the properties of a unit from omId and unit name
	 */
	public static CaXPath createPropCaXPath(	final String omId, 
												final String unitName) {
		
		String resultURLStr = "/OM[OMId='" + omId + "']"								//OMID: SUVW
						+ "/UnitList/Unit[Name='" + unitName + "']" 				//Unitname: SU/SU1
						+ "/Properties";
		//Now pack it:
		return CaXPath.createFromString(resultURLStr);

	}

	/**
	 * This method creates a CaXPath addressing all DPs in unit
	 */
	public static CaXPath createAllDPsCaXPath(	final String omID, 
											final String unitName){

		// This path has no DP name predicate, so extractDPName returns null for it.
		String resultURLStr = "/OM[OMId='" + omID + "']"								//OMID: SUVW
						+ "/UnitList/Unit[Name='" + unitName + "']" 				//Unitname: SU/SU1
						+ "/DPs/DP";												//DPname: VC1Ln
		//Now pack it:
		return CaXPath.createFromString(resultURLStr);
	}

	/**
	 * This method creates a CaXPath addressing all properties of desired units
	 */
	public static CaXPath createAllUnitPropsCaXPath(	final String omID, 
											final String unitType,
											final String unitSubtype){
		
		// Units are selected by type and subtype, not by name, so extractUnitName returns null for
		// this path.
		String resultURLStr = "/OM[OMId='" + omID + "']"									//OMID: SUVW
							+ "/UnitList/Unit[Type='" + unitType + "' and SubType='" + unitSubtype + "']" 	//Unit: SU, f.ex.
							+ "/Properties";							
		//Now pack it:
		return CaXPath.createFromString(resultURLStr);
	}

	/**
	 * Dp name extracting method,
	 * it is only applying to correct CaXPaths
	 * @implNote is currently extracts "DP[Name='xxxx']" substring and trims it to "xxxx" name
	 */
	public static String extractDPName(CaXPath caXPath) {
		// Parsing works on the string form, so it relies on toString keeping the tag text exactly
		// as the create methods wrote it. A null caXPath throws NullPointerException here.
		String caXPathStr = caXPath.toString();
		// Finding start index:
		int startIndex = caXPathStr.indexOf(DPNAME_EXTRACT_TAG);
		if (startIndex == -1) {
			// Nothing has been found:
			return null;
		}

		// Finding end index:
		int endIndex = caXPathStr.indexOf(END_TAG, startIndex);
		// The name runs from just after the tag to just before the next "']". For
		// "...DP[Name='VD']" this gives "VD". A missing tag or terminator returns null.
		if (endIndex == -1) {
			// Nothing has been found
			return null;
		}

		// Returning referenced DP name: 
		return caXPathStr.substring(startIndex + DPNAME_EXTRACT_TAG.length(), endIndex);

	}

	/**
	 * Unit name extracting method,
	 * it is only applying to correct CaXPaths
	 * @implNote is currently extracts "Unit[Name='xxxx']" substring and trims it to "xxxx" name
	 */
	public static String extractUnitName (CaXPath caXPath) {
		// Only the first Unit[Name=' occurrence is read.
		String caXPathStr = caXPath.toString();
		// Finding start index:
		int startIndex = caXPathStr.indexOf(UNITNAME_EXTRACT_TAG);
		if (startIndex == -1) {
			// Nothing has been found:
			return null;
		}

		// Finding end index:
		int endIndex = caXPathStr.indexOf(END_TAG, startIndex);
		if (endIndex == -1) {
			// Nothing has been found
			return null;
		}

		// Returning referenced unit name: 
		return caXPathStr.substring(startIndex + UNITNAME_EXTRACT_TAG.length(), endIndex);
	}

	/**
	 * OM id extracting method,
	 * it is only applying to correct CaXPaths
	 * @param caXPath the path to parse
	 * @return the OM id, or null if it is not found
	 */
	public static String extractOMId(CaXPath caXPath) {
		// Only the first OM[OMId=' occurrence is read. A missing tag or terminator returns null.
		String caXPathStr = caXPath.toString();
		// Finding start index:
		int startIndex = caXPathStr.indexOf(OMID_EXTRACT_TAG);
		if (startIndex == -1) {
			// Nothing has been found
			return null;
		}

		// Finding end index:
		int endIndex = caXPathStr.indexOf(END_TAG, startIndex);
		if (endIndex == -1) {
			// Nothing has been found
			return null;
		}

		// Returning the refered OM omId:
		return caXPathStr.substring(startIndex + OMID_EXTRACT_TAG.length(), endIndex);
	}
}
