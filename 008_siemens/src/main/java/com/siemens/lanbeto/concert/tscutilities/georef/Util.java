package com.siemens.lanbeto.concert.tscutilities.georef;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.omaccess.OMAccessContext;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDirection;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDistanceFromRoad;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLDistanceToRoad;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLFromRoad;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGISControlInfo;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRef;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefField;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoRefFieldArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbol;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLGeoSymbolArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLLinkIdSetArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLLinkIds;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLLinkIdsArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLMapId;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLMapRefFormat;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPoints;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLPointsArrElem;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLRoad;
import com.siemens.lanbeto.concert.tscutilities.georef.xmlbind.XMLToRoad;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers that copy a GeoRef between the object-model sub-collections and the XML binding,
 * plus flags read from GIS-Concert.properties.
 */
final public class Util {

	private static final Logger LOG = LoggerFactory.getLogger(Util.class
			.getName());

    private static final String GIS_CONCERT_PROPERTIES = "GIS-Concert.properties";
	
    private static final String WEBGIS_STREETLIST_EXTENSION                 = "gis.client.webgis.streetlist.extension";
    private static final String WEBGIS_STREETLIST_COORDINATES_FORMAT        = "gis.client.webgis.streetlist.coordinates.format";	

	private Util() {
	}

	/**
	 * Builds a GeoRef holding exactly one GeoRefField with one array element per OM item, so an
	 * empty OM collection still yields one empty GeoRefField.
	 */
	public static XMLGeoRef readGeoRef(OMAccessContext accessContext,
			OMSubCollectionReadIF readCollection) throws OMAccessException {

		XMLGeoRef xmlGeoRef = new XMLGeoRef();

		XMLGeoRefField xmlGeoRefField = xmlGeoRef.appendGeoRefField();

		OMSubCollectionReadIF readSubCollection = readCollection
				.getReadSubCollection("GeoRefField");
		// Items of an OM array sub-collection are addressed by their index as a string, "0" up to
		// getSize("") - 1.
		for (int i = 0; i < readSubCollection.getSize(""); i++) {
			final XMLGeoRefFieldArrElem xmlGeoRefFieldArrElem = xmlGeoRefField
					.appendGeoRefFieldArrElem();

			// The MapRef and GeoSymbol containers are appended before the OM item is read, so
			// every element gets them even when it has no symbols.
			XMLGeoSymbol xmlGeoSymbol = xmlGeoRefFieldArrElem.appendMapRef()
					.appendGeoSymbol();

			OMSubCollectionReadIF elementColl = readSubCollection
					.getReadSubCollection(String.valueOf(i));
			final String valueRoad = elementColl.getValueString("Road");
			xmlGeoRefFieldArrElem.appendRoad().setText(valueRoad);

			final String valueFromRoad = elementColl.getValueString("FromRoad");
			xmlGeoRefFieldArrElem.appendFromRoad().setText(valueFromRoad);

			final String valueToRoad = elementColl.getValueString("ToRoad");
			xmlGeoRefFieldArrElem.appendToRoad().setText(valueToRoad);

			OMSubCollectionReadIF mapRefSubCollection = elementColl
					.getReadSubCollection("MapRef");

			OMSubCollectionReadIF geoSymbolSubCollection = mapRefSubCollection
					.getReadSubCollection("GeoSymbol");
			for (int j = 0; j < geoSymbolSubCollection.getSize(""); j++) {
				final XMLGeoSymbolArrElem xmlGeoSymbolArrElem = xmlGeoSymbol
						.appendGeoSymbolArrElem();
				XMLPoints xmlPoints = xmlGeoSymbolArrElem.appendPoints();

				OMSubCollectionReadIF geoSymbolElementCollection = geoSymbolSubCollection
						.getReadSubCollection(String.valueOf(j));

				OMSubCollectionReadIF pointsCollection = geoSymbolElementCollection
						.getReadSubCollection("Points");

				for (int k = 0; k < pointsCollection.getSize(""); k++) {
					XMLPointsArrElem xmlPointsArrElem = xmlPoints
							.appendPointsArrElem();
					OMSubCollectionReadIF pointsElementCollection = pointsCollection
							.getReadSubCollection(String.valueOf(k));

					// Numbers become text with String.valueOf, e.g. 12.0 gives "12.0" and a short
					// 5 gives "5"; writeGeoRef parses this text back.
					double valueX = pointsElementCollection
							.getValueDouble("X");
					xmlPointsArrElem.appendX().setText(String.valueOf(valueX));

					double valueY = pointsElementCollection
							.getValueDouble("Y");
					xmlPointsArrElem.appendY().setText(String.valueOf(valueY));
				}

				final String valueGeoType = geoSymbolElementCollection
						.getValueBitField("GeoType");
				xmlGeoSymbolArrElem.appendGeoType().setText(valueGeoType);

				final double valueRotation = geoSymbolElementCollection
						.getValueDouble("Rotation");
				xmlGeoSymbolArrElem.appendRotation().setText(String.valueOf(valueRotation));

				final String valueName = geoSymbolElementCollection
						.getValueString("Name");
				xmlGeoSymbolArrElem.appendName().setText(valueName);
			}

			XMLLinkIds xmlLinkIds = xmlGeoRefFieldArrElem.appendLinkIds();

			OMSubCollectionReadIF linkIdsCollection = elementColl
					.getReadSubCollection("LinkIds");

			// LinkIds is two levels deep: each set holds a list of from/link pairs.
			for (int j = 0; j < linkIdsCollection.getSize(""); j++) {
				final XMLLinkIdSetArrElem xmlLinkIdSetArrElem = xmlLinkIds
						.appendLinkIdSetArrElem();

				OMSubCollectionReadIF linkIdsElementCollection = linkIdsCollection
						.getReadSubCollection(String.valueOf(j));
				for (int k = 0; k < linkIdsElementCollection.getSize(""); k++) {
					final XMLLinkIdsArrElem xmlLinkIdsArrElem = xmlLinkIdSetArrElem
							.appendLinkIdsArrElem();

					OMSubCollectionReadIF linkIdElementCollection = linkIdsElementCollection
							.getReadSubCollection(String.valueOf(k));

					final String valueFrom = linkIdElementCollection
							.getValueString("from");
					xmlLinkIdsArrElem.appendFrom().setText(valueFrom);

					final String valueLink = linkIdElementCollection
							.getValueString("link");
					xmlLinkIdsArrElem.appendLink().setText(valueLink);
				}
			}

			final short valueGeoRefFieldArrDirection = elementColl
					.getValueShort("Direction");
			xmlGeoRefFieldArrElem.appendDirection().setText(
					String.valueOf(valueGeoRefFieldArrDirection));

			final short valueGeoRefFieldDistanceFromRoad = elementColl
					.getValueShort("Distance_FromRoad");
			xmlGeoRefFieldArrElem.appendDistanceFromRoad().setText(
					String.valueOf(valueGeoRefFieldDistanceFromRoad));

			final short valueGeoRefFieldDistanceToRoad = elementColl
					.getValueShort("Distance_ToRoad");
			xmlGeoRefFieldArrElem.appendDistanceToRoad().setText(
					String.valueOf(valueGeoRefFieldDistanceToRoad));

			final String valueGISControlInfo = elementColl
					.getValueBitField("GISControlInfo");
			xmlGeoRefFieldArrElem.appendGISControlInfo().setText(
					valueGISControlInfo);

			final String valueMapId = elementColl.getValueString("MapId");
			xmlGeoRefFieldArrElem.appendMapId().setText(valueMapId);

			final String valueMapRefFormat = elementColl
					.getValueString("MapRefFormat");
			xmlGeoRefFieldArrElem.appendMapRefFormat().setText(valueMapRefFormat);
		}

		// Version sits on the outer collection, not on each GeoRefField element.
		final String valueVersion = readCollection.getValueString("Version");
		xmlGeoRef.appendVersion().setText(valueVersion);

		return xmlGeoRef;
	}

	/**
	 * Parses the XML text as a short before storing it. Text that is not a number, or out of range
	 * such as "40000", is rethrown as OMAccessException, so callers see one exception type.
	 */
	private static void setValueShort(OMAccessContext accessContext,
			OMSubCollectionWriteIF writeCollection, String rolename,
			String shortStr) throws OMAccessException {
		
		try {
			final short valuesShort = Short.parseShort(shortStr);
			writeCollection.setValueShort(rolename, valuesShort);
			
		} catch (NumberFormatException e) {
			// The message names the write collection's role name; the value's role name is not
			// included.
			throw new OMAccessException(accessContext, "can't parse "
					+ writeCollection.getRolename(), e);
		}
	}

	/**
	 * Same as setValueShort but for doubles; parse failures become OMAccessException.
	 */
	private static void setValueDouble(OMAccessContext accessContext,
			OMSubCollectionWriteIF writeCollection, String rolename,
			String doubleStr) throws OMAccessException {
		
		try {
			final double valuesDouble = Double.parseDouble(doubleStr);
			writeCollection.setValueDouble(rolename, valuesDouble);
			
		} catch (NumberFormatException e) {
			throw new OMAccessException(accessContext, "can't parse "
					+ writeCollection.getRolename(), e);
		}
	}

	/**
	 * Replaces the GeoRefField items in the OM with the items of the first GeoRefField in the XML.
	 * A parse failure part way through throws, and the items already written stay written.
	 */
	public static void writeGeoRef(OMAccessContext accessContext,
			OMSubCollectionWriteIF writeCollection, XMLGeoRef xmlGeoRef) throws OMAccessException {

		XMLGeoRefField xmlGeoRefField = xmlGeoRef.getFirstGeoRefField(true);

		OMSubCollectionWriteIF geoRefFieldCollection = writeCollection
				.getWriteSubCollection("GeoRefField");

		// Clears the existing items first; without this, every write would append to the old list
		// instead of replacing it.
		geoRefFieldCollection.clear("");

		XMLGeoRefFieldArrElem[] all = xmlGeoRefField
				.getAllGeoRefFieldArrElem();

		for (int i = 0; i < all.length; i++) {
			OMSubCollectionWriteIF geoRefFieldElementCollection = geoRefFieldCollection
					.addItemArray("");

			final XMLGeoRefFieldArrElem xmlGeoRefFieldArrElem = all[i];

			XMLGeoSymbol xmlGeoSymbol = xmlGeoRefFieldArrElem
					.getFirstMapRef(true).getFirstGeoSymbol(true);

			OMSubCollectionWriteIF mapRefCollection = geoRefFieldElementCollection
					.getWriteSubCollection("MapRef");

			OMSubCollectionWriteIF geoSymbolCollection = mapRefCollection
					.getWriteSubCollection("GeoSymbol");

			XMLGeoSymbolArrElem[] xmlGeoSymbolArrElems = xmlGeoSymbol.getAllGeoSymbolArrElem();

			for (int j = 0; j < xmlGeoSymbolArrElems.length; j++) {

				OMSubCollectionWriteIF geoSymbolElementCollection = geoSymbolCollection
						.addItemArray("");
				
				final XMLGeoSymbolArrElem xmlGeoSymbolArrElem = xmlGeoSymbolArrElems[j];

				XMLPoints xmlPoints = xmlGeoSymbolArrElem.getFirstPoints(true);

				OMSubCollectionWriteIF pointsCollection = geoSymbolElementCollection
						.getWriteSubCollection("Points");

				XMLPointsArrElem[] xmlPointsArrElems = xmlPoints.getAllPointsArrElem();
				for (int k = 0; k < xmlPointsArrElems.length; k++) {
					
					OMSubCollectionWriteIF pointsElementCollection = pointsCollection
							.addItemArray("");

					final XMLPointsArrElem xmlPointsArrElem = xmlPointsArrElems[k];
					
					// X, Y and Rotation are stored as doubles; text that does not parse aborts the
					// whole write.
					String valueX = xmlPointsArrElem.getFirstX(true).getText();
					setValueDouble(accessContext, pointsElementCollection, "X", valueX);

					String valueY = xmlPointsArrElem.getFirstY(true).getText();
					setValueDouble(accessContext, pointsElementCollection, "Y", valueY);
				}

				final String valueGeoType = xmlGeoSymbolArrElem.getFirstGeoType(true)
						.getText();
				geoSymbolElementCollection.setValueBitField("GeoType",
						valueGeoType);

				final String valueRotation = xmlGeoSymbolArrElem.getFirstRotation(true)
						.getText();
				setValueDouble(accessContext, geoSymbolElementCollection, "Rotation",
						valueRotation);

				final String valueName = xmlGeoSymbolArrElem.getFirstName(true).getText();
				geoSymbolElementCollection.setValueString("Name", valueName);
			}

			XMLLinkIds xmlLinkIds = xmlGeoRefFieldArrElem.getFirstLinkIds(true);

			OMSubCollectionWriteIF linkIdsCollection = geoRefFieldElementCollection
					.getWriteSubCollection("LinkIds");

			XMLLinkIdSetArrElem[] xmlLinkIdSetArrElems = xmlLinkIds
					.getAllLinkIdSetArrElem();
			for (int j = 0; j < xmlLinkIdSetArrElems.length; j++) {

				OMSubCollectionWriteIF linkIdsElementCollection = linkIdsCollection
						.addItemArray("");
				
				final XMLLinkIdSetArrElem xmlLinkIdSetArrElem = xmlLinkIdSetArrElems[j];
				

				XMLLinkIdsArrElem[] xmlLinkIdsArrElems = xmlLinkIdSetArrElem.getAllLinkIdsArrElem();
				
				for (int k = 0; k < xmlLinkIdsArrElems.length; k++) {

					OMSubCollectionWriteIF linkIdElementCollection = linkIdsElementCollection
							.addItemArray("");
					
					
					final XMLLinkIdsArrElem xmlLinkIdsArrElem = xmlLinkIdsArrElems[k];
					
					
					final String valueFrom = xmlLinkIdsArrElem.getFirstFrom(true)
							.getText();
					linkIdElementCollection.setValueString("from", valueFrom);

					final String valueLink = xmlLinkIdsArrElem.getFirstLink(true)
							.getText();
					linkIdElementCollection.setValueString("link", valueLink);
				}
			}

			// The scalar fields are optional. The getter called with false can return null, and an
			// element that is absent or marked null is not written at all.
			XMLRoad xmlRoad = xmlGeoRefFieldArrElem.getFirstRoad(false);
			if ( xmlRoad != null &&  ! xmlRoad.isNull()  ) {
				geoRefFieldElementCollection.setValueString("Road",
						xmlRoad.getText());
			}

			XMLFromRoad xmlFromRoad = xmlGeoRefFieldArrElem.getFirstFromRoad(false);
			if ( xmlFromRoad != null && ! xmlFromRoad.isNull() ) {
				geoRefFieldElementCollection.setValueString("FromRoad",
						xmlFromRoad.getText());
			}

			XMLToRoad xmlToRoad = xmlGeoRefFieldArrElem.getFirstToRoad(false);
			if ( xmlToRoad != null && ! xmlToRoad.isNull() ) {
				geoRefFieldElementCollection.setValueString("ToRoad",
						xmlToRoad.getText());
			}

			XMLDirection xmlDirection = xmlGeoRefFieldArrElem.getFirstDirection(false);
			if ( xmlDirection != null && ! xmlDirection.isNull() ) {
				// Direction and the two distances must fit in a short, from -32768 to 32767.
				setValueShort(accessContext, geoRefFieldElementCollection,
					"Direction", xmlDirection.getText());
			}

			XMLDistanceFromRoad xmlDistanceFromRoad = xmlGeoRefFieldArrElem.getFirstDistanceFromRoad(false);
			if ( xmlDistanceFromRoad != null && ! xmlDistanceFromRoad.isNull() ) {
				setValueShort(accessContext, geoRefFieldElementCollection,
					"Distance_FromRoad", xmlDistanceFromRoad.getText());
			}

			XMLDistanceToRoad xmlDistanceToRoad = xmlGeoRefFieldArrElem.getFirstDistanceToRoad(false);
			if ( xmlDistanceToRoad != null && ! xmlDistanceToRoad.isNull() ) {
				setValueShort(accessContext, geoRefFieldElementCollection,
					"Distance_ToRoad", xmlDistanceToRoad.getText());
			}

			XMLGISControlInfo xmlGISControlInfo = xmlGeoRefFieldArrElem.getFirstGISControlInfo(false);
			if ( xmlGISControlInfo != null && ! xmlGISControlInfo.isNull() ) {
				geoRefFieldElementCollection.setValueBitField("GISControlInfo",
						xmlGISControlInfo.getText());
			}

			XMLMapId xmlMapId = xmlGeoRefFieldArrElem.getFirstMapId(false);
			if ( xmlMapId != null && ! xmlMapId.isNull() ) {
				geoRefFieldElementCollection.setValueString("MapId",
						xmlMapId.getText());
			}

			XMLMapRefFormat xmlMapRefFormat = xmlGeoRefFieldArrElem.getFirstMapRefFormat(false);
			if ( xmlMapRefFormat != null && ! xmlMapRefFormat.isNull() ) {
				geoRefFieldElementCollection.setValueString("MapRefFormat",
						xmlMapRefFormat.getText());
			}


		}

		//version
		
		final String valueVersion = xmlGeoRef.getFirstVersion(true).getText();
		// The version is written after all fields, onto the outer collection.
		writeCollection.setValueString("Version", valueVersion);
	}
	


    /**
     * True only when gis.client.webgis is set to true; the default is false. The properties are
     * looked up again on every call.
     */
    public static boolean isWebGis() {
        DynamicProperties myProperties = DynamicProperties
                .getDynamicProperties(GIS_CONCERT_PROPERTIES);
        return myProperties.getPropertyAsBoolean("gis.client.webgis",
                false);
    }

    /**
     * Without WebGIS the street list is always enabled. With WebGIS it is enabled only when the
     * extension property is "true", in any letter case; a missing property gives false.
     */
    public static boolean isStreetlistEnabled() {
        if ( ! isWebGis() ) {
            return true;
        }
		final DynamicProperties gisProperties = DynamicProperties.getDynamicProperties(GIS_CONCERT_PROPERTIES);
		final String streetlistEnabled = gisProperties.getProperty(WEBGIS_STREETLIST_EXTENSION);    
		return Boolean.parseBoolean(streetlistEnabled);
    }
    
    /**
     * True only for the exact, case-sensitive text "lat/lon"; a missing property gives false. This
     * does not check isWebGis.
     */
    public static boolean isStreetlistInLatLonFormat() {
    	final DynamicProperties gisProperties = DynamicProperties.getDynamicProperties(GIS_CONCERT_PROPERTIES);
		final String streetlistEnabled = gisProperties.getProperty(WEBGIS_STREETLIST_COORDINATES_FORMAT);
		return "lat/lon".equals(streetlistEnabled);
    }

    /**
     * Returns the configured default direction unchanged, with no fallback value applied here.
     */
    public static String getDefaultDirection() {
    	final DynamicProperties gisProperties = DynamicProperties.getDynamicProperties(GIS_CONCERT_PROPERTIES);
    	return gisProperties.getProperty("gis.client.webgis.streetlist.defaultDirection");
    }
    
    /**
     * Defaults to false when the property is absent.
     */
    public static boolean getDisableSwitchToForeground() {
    	final DynamicProperties gisProperties = DynamicProperties.getDynamicProperties(GIS_CONCERT_PROPERTIES);
    	return gisProperties.getPropertyAsBoolean("gis.client.webgis.disableSwitchToForeground", false);
    }

}
