/*
 * Maps a public transport description unit between the fields of its DescriptionDP data point and
 * the web-service Description type. readFromCollection fills the short name, name, description
 * text and a LocationType carrying the city, and substitutes placeholders for missing names.
 * writeToCollection writes these fields back, skipping those marked locally modified.
 * getSecondWSData builds a Description from the same fields. putSecondWSData copies name, text and
 * location back in but leaves the short name, which also serves as the external id, untouched.
 */
package com.siemens.lanbeto.ocitc.md.concert.objects;

import com.siemens.lanbeto.concert.accessible.omaccess.geoRef.GeoRefHelper;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.external.global.LocationType;
import com.siemens.lanbeto.external.ocitc.DescriptionLocationHelper;
import com.siemens.lanbeto.external.om.WSTwinObjectIF;
import com.siemens.lanbeto.external.om.concert.WSUnit;

import odg_und_partner.external.global.Description;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublicTransportDescription extends WSUnit<Object> implements WSTwinObjectIF<Object, Description> {
    private static final long serialVersionUID = 1885430788283177443L;
    private static final Logger LOG = LoggerFactory.getLogger(PublicTransportDescription.class);

    /**
     * Starts empty. After a read it is never null or empty, because a placeholder replaces a
     * missing value. setExternalId overwrites it only while it is empty with no unit access, or
     * while it holds that placeholder.
     */
    protected String shortName = "";
    private String descriptionText;
    private String name;
    
    /**
     * Null when the collection gives neither a georeference nor a city; a city alone creates an
     * otherwise empty LocationType to carry it.
     */
    private LocationType geoRef;

    public PublicTransportDescription() {
        super();

        // The single data point name is registered in the inherited read, listen and create sets.
        readDpNameSet.add("DescriptionDP");
        listenDpNameSet.add("DescriptionDP");
        createDpNameSet.add("DescriptionDP");
    }

    @Override
    public boolean readFromCollection(String dpName, boolean initialize, OMCollectionReadIF collection)
            throws OMAccessException {
        super.readFromCollection(dpName, initialize, collection);
        if (dpName.equals("DescriptionDP")) {
            shortName = collection.getValueString("ShortName");
            if (shortName == null || shortName.length() <= 0)
                // the short name must not stay empty, use a placeholder
                shortName = "Please_SupplyShortname";
            // Empty description text is stored as null, which makes writeToCollection skip the
            // field.
            descriptionText = collection.getValueString("Description");
            if (descriptionText != null && descriptionText.length() == 0) {
                descriptionText = null;
            }

            name = collection.getValueString("Name");
            // Unlike the description text, a missing name becomes a placeholder, so a write after
            // a read stores "Please_SupplyName" unless the name is locally modified.
            if (name == null || name.length() == 0) {
                name = "Please_SupplyName";
            }

            geoRef = GeoRefHelper.readGeoRefFromCollection(collection);
            // An empty city is normalized to null, the same way as the description text.
            String city = collection.getValueString("City");
            if (city != null && city.length() == 0) {
                city = null;
            }
            if (geoRef == null && city != null) {
                geoRef = new LocationType();
            }
            // The city is set on any existing LocationType, replacing whatever city it held, with
            // null when none was read.
            if (geoRef != null) {
                geoRef.setCity(city);
            }
        }
        return true;
    }

    @Override
    public boolean writeToCollection(String dpName, OMCollectionWriteIF collection) throws OMAccessException {
        super.writeToCollection(dpName, collection);
        if (dpName.equals("DescriptionDP")) {
            // ShortName is written without any local-modification check.
            collection.setValueString("ShortName", this.shortName);
            // Each remaining field is written only while isLocalModified returns false for its
            // "DescriptionDP.<field>" key; a null name is written as an empty string.
            if (!isLocalModified("DescriptionDP.Name")) {
                collection.setValueString("Name", this.name != null ? this.name : "");
            }
            // Null text, which a read produces from empty text, is not written.
            if (this.descriptionText != null && !isLocalModified("DescriptionDP.Description")) {
                collection.setValueString("Description", this.descriptionText);
            }
            if (!isLocalModified("DescriptionDP.GeoRef")) {
                // The georeference write is decided independently of the city write below.
                GeoRefHelper.writeGeoRefInCollection(geoRef, collection);
            }
            // City is written only when a location exists, its city key is not locally modified
            // and the city is non-null.
            if (geoRef != null && !isLocalModified("DescriptionDP.City")) {
                String city = geoRef.getCity();
                if (city != null) {
                    collection.setValueString("City", city);
                }
            }
        }
        return true;
    }

    public Object getWSData() {
        throw new UnsupportedOperationException();
    }

    public boolean putWSData(String source, Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * The short name doubles as the external id.
     */
    @Override
    public String getExternalId() {
        return shortName;
    }

    @Override
    @SuppressWarnings("static-access")
    public Description getSecondWSData() {
        if (LOG.isDebugEnabled()) {
            LOG.debug("getSecondWSData() - start");
        }

        // The id comes from shortName, and the location is converted from geoRef through
        // DescriptionLocationHelper.toOcit.
        Description wsObject = new Description();
        wsObject.setId(shortName);
        wsObject.setName(name);
        wsObject.setDescriptionText(descriptionText);
		wsObject.setLocation(DescriptionLocationHelper.toOcit(geoRef));

		if (LOG.isDebugEnabled()) {
			LOG.debug("getSecondWSData() - end - return value="
					+ wsObject);
		}
		return wsObject;
	}

	@Override
	@SuppressWarnings("static-access")
	public boolean putSecondWSData(String source, Description wsObject) {
		if (LOG.isDebugEnabled()) {
			LOG.debug("putWSData(String source=" + source + ", Object object="
					+ wsObject + ") - start");
		}

		// Only the source, name, description text and location are taken over; the Description's
		// id never reaches shortName. Values are not normalized here, so the name may be null and
		// the text may be empty, unlike after a read.
		setWsSource(source);
		name = wsObject.getName();
		if (LOG.isDebugEnabled()) {
			LOG.debug("putWSData(...) - sName = "
					+ name);
		}
		descriptionText = wsObject.getDescriptionText();
		if (LOG.isDebugEnabled()) {
			LOG.debug("putWSData(...) - sDescriptionText = "
					+ descriptionText);
		}

		geoRef = DescriptionLocationHelper.toExtIF(wsObject.getLocation());
		if (LOG.isDebugEnabled()) {
			LOG.debug("putWSData(...) - this.oGeoRef = "
					+ geoRef);
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("putWSData(String source=" + source + ", Object object="
					+ wsObject + ") - end - return value=" + true);
		}
		return true;
	}

    public void setExternalId(String id) {
        // Because && binds tighter than ||, the id is taken when it is non-empty and either
        // shortName is empty with no unit access, or shortName still holds the read placeholder.
        // For example, shortName "" with getUnitAccess() null and id "S7" gives "S7", while
        // shortName "S1" stays "S1" for any id.
        if (id != null && !id.isEmpty()&&(shortName.length() == 0 && this.getUnitAccess() == null || shortName.equals("Please_SupplyShortname"))) {
            shortName = id;
        }
    }
}
