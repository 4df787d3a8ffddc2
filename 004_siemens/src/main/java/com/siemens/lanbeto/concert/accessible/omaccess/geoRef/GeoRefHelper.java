/*
 * Converts a location between the external location types and a tree of object-model
 * sub-collections, with one sub-collection for each nested part. The two GeoRef methods check or
 * clear the GeoRef role and then hand its sub-collection to readLocation or writeLocation, which
 * must agree on the role names Roaddescription, CoDescription, Co, X, Y and the rest. Reading
 * gives the global LocationType, while writing takes the trafficmessages LocationType. A missing
 * role reads as null and a null value writes no role, so readLocation sees a field that was unset
 * just as writeLocation left it.
 */
package com.siemens.lanbeto.concert.accessible.omaccess.geoRef;

import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionReadIF;
import com.siemens.lanbeto.concert.omaccess.OMSubCollectionWriteIF;
import com.siemens.lanbeto.external.global.LocationType;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_description;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_descriptionCo;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescription;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescriptionDirection;

/**
 * The geographic reference of a unit (role GeoRef of its description datapoint) as a location of
 * the external interfaces: city, district, road description and coordinate descriptions.
 */
public final class GeoRefHelper {

	/**
	 * The role of the location under the collection that is passed to the GeoRef methods.
	 */
	public static final String GEO_REF = "GeoRef";

	private GeoRefHelper() {
	}

	/** @return the location of the role GeoRef, null if the collection has none */
	public static LocationType readGeoRefFromCollection(OMSubCollectionReadIF collection) throws OMAccessException {
		// Checked first, so a unit without a location gives null instead of a read of a role that
		// is not there.
		if (!collection.isChildExisting(GEO_REF)) {
			return null;
		}
		return readLocation(collection.getReadSubCollection(GEO_REF));
	}

	/** writes the location to the role GeoRef; null removes it */
	public static void writeGeoRefInCollection(com.siemens.lanbeto.external.trafficmessages.LocationType geoRef,
			OMSubCollectionWriteIF collection) throws OMAccessException {
		// Clearing first removes the old location, so the CoDescription items appended below do
		// not add to those of an earlier write; for null the role simply stays cleared.
		collection.clear(GEO_REF);
		if (geoRef != null) {
			writeLocation(geoRef, collection.getWriteSubCollection(GEO_REF));
		}
	}

	/**
	 * This reader and the two below map a missing role to null, so optional fields of the external
	 * types stay null rather than taking a default such as 0.
	 */
	private static String string(OMSubCollectionReadIF collection, String role) throws OMAccessException {
		return collection.isChildExisting(role) ? collection.getValueString(role) : null;
	}

	private static Integer integer(OMSubCollectionReadIF collection, String role) throws OMAccessException {
		return collection.isChildExisting(role) ? Integer.valueOf(collection.getValueInt(role)) : null;
	}

	private static Double decimal(OMSubCollectionReadIF collection, String role) throws OMAccessException {
		return collection.isChildExisting(role) ? Double.valueOf(collection.getValueDouble(role)) : null;
	}

	/**
	 * The writers skip null, so an unset field leaves no role behind, and the readers then give
	 * null for it again.
	 */
	private static void set(OMSubCollectionWriteIF collection, String role, String value) throws OMAccessException {
		if (value != null) {
			collection.setValueString(role, value);
		}
	}

	/**
	 * The null check must come before setValueInt, because the Integer is unboxed there.
	 */
	private static void set(OMSubCollectionWriteIF collection, String role, Integer value) throws OMAccessException {
		if (value != null) {
			collection.setValueInt(role, value);
		}
	}

	/** @return the location kept in the collection (see writeLocation) */
	public static LocationType readLocation(OMSubCollectionReadIF collection) throws OMAccessException {
		// The road stays null when the Roaddescription role is missing.
		LocationTypeRoaddescription road = null;
		if (collection.isChildExisting("Roaddescription")) {
			OMSubCollectionReadIF r = collection.getReadSubCollection("Roaddescription");
			// Direction is read on its own so that a missing direction stays null instead of going
			// to fromValue.
			String direction = string(r, "Direction");
			// A missing Roadinfo reads as false, because Boolean.parseBoolean gives false for null
			// and for any text other than true in any case.
			road = new LocationTypeRoaddescription(string(r, "Road"), string(r, "From"), string(r, "NrFrom"),
					integer(r, "DistFrom"), string(r, "To"), string(r, "NrTo"), integer(r, "DistTo"),
					Boolean.parseBoolean(string(r, "Roadinfo")),
					direction != null ? LocationTypeRoaddescriptionDirection.fromValue(direction) : null);
		}
		LocationTypeCo_description[] coDescriptions = null;
		// getSize counts the items of the CoDescription array; 0 leaves coDescriptions null, not
		// an empty array.
		int size = collection.getSize("CoDescription");
		if (size > 0) {
			coDescriptions = new LocationTypeCo_description[size];
			OMSubCollectionReadIF items = collection.getReadSubCollection("CoDescription");
			for (int i = 0; i < size; i++) {
				// Items are read under their index as the role name: with a size of 2, these are
				// the roles 0 and 1.
				OMSubCollectionReadIF item = items.getReadSubCollection(String.valueOf(i));
				// Unlike the outer array, an item without points gets an empty array here, not
				// null.
				LocationTypeCo_descriptionCo[] co = new LocationTypeCo_descriptionCo[item.getSize("Co")];
				OMSubCollectionReadIF points = item.getReadSubCollection("Co");
				for (int j = 0; j < co.length; j++) {
					OMSubCollectionReadIF point = points.getReadSubCollection(String.valueOf(j));
					// X and Y may each be null where the point lacks that role.
					co[j] = new LocationTypeCo_descriptionCo(decimal(point, "X"), decimal(point, "Y"));
				}
				coDescriptions[i] = new LocationTypeCo_description(co, string(item, "ProjectionCategory"),
						string(item, "ProjectionType"));
			}
		}
		// The three last fields are always null here; writeLocation writes only city, district,
		// road and coordinate descriptions.
		return new LocationType(string(collection, "City"), string(collection, "District"), road, coDescriptions,
				null, null, null);
	}

	/** writes city, district, road description and coordinate descriptions of the location */
	public static void writeLocation(com.siemens.lanbeto.external.trafficmessages.LocationType location,
			OMSubCollectionWriteIF collection) throws OMAccessException {
		set(collection, "City", location.getCity());
		set(collection, "District", location.getDistrict());
		// Nothing is written for a missing road description, so readLocation then gives a null
		// road.
		LocationTypeRoaddescription road = location.getRoaddescription();
		if (road != null) {
			// Roadinfo is always written, as the text true or false, while the other road fields
			// are written only when they are set.
			OMSubCollectionWriteIF r = collection.getWriteSubCollection("Roaddescription");
			set(r, "Road", road.getRoad());
			set(r, "From", road.getFrom());
			set(r, "NrFrom", road.getNr_from());
			set(r, "DistFrom", road.getDist_from());
			set(r, "To", road.getTo());
			set(r, "NrTo", road.getNr_to());
			set(r, "DistTo", road.getDist_to());
			set(r, "Roadinfo", String.valueOf(road.isRoadinfo()));
			set(r, "Direction", road.getDirection() != null ? road.getDirection().getValue() : null);
		}
		// addItemArray appends, so the item count equals the number of descriptions only when the
		// collection had no items before, as after the clear in writeGeoRefInCollection.
		if (location.getCo_description() != null) {
			for (LocationTypeCo_description coDescription : location.getCo_description()) {
				OMSubCollectionWriteIF item = collection.addItemArray("CoDescription");
				set(item, "ProjectionCategory", coDescription.getProjectionCategory());
				set(item, "ProjectionType", coDescription.getProjectionType());
				// A null point array writes no Co items for that description.
				if (coDescription.getCo() != null) {
					for (LocationTypeCo_descriptionCo co : coDescription.getCo()) {
						OMSubCollectionWriteIF point = item.addItemArray("Co");
						// X and Y are written separately, so a point with one null coordinate
						// keeps only the other.
						if (co.getX() != null) {
							point.setValueDouble("X", co.getX());
						}
						if (co.getY() != null) {
							point.setValueDouble("Y", co.getY());
						}
					}
				}
			}
		}
	}
}
