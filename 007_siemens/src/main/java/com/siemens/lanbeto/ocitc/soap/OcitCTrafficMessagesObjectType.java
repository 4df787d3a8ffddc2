/*
 * Bridges traffic messages between two generated data models: the odg_und_partner (OCIT) classes
 * that callers use and the com.siemens.lanbeto.external classes that the inherited
 * OcitCType<TMType> logic stores through a ContainerObjectAccessRWCD. On the write path,
 * writeObject converts an incoming OCIT message with the static toExtIF overloads and then hands
 * it to the superclass. On the read path, startObjectReading puts an OcitCOutputConverter between
 * the superclass and the caller's output, and that converter turns each external message back into
 * OCIT form with the toOcit overloads. The converters are static and build new objects field by
 * field, recursing into nested arrays and enumerations and mapping null to null at every level.
 * Data that is not a traffic message passes through both paths unchanged.
 */
package com.siemens.lanbeto.ocitc.soap;

import com.siemens.lanbeto.concert.accessible.om.AccessibleMessage;
import com.siemens.lanbeto.concert.accessible.om.MessageReadIF;
import com.siemens.lanbeto.concert.accessible.om.MessageWriteIF;
import com.siemens.lanbeto.concert.accessible.omaccess.MsgContainer;
import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplay;
import com.siemens.lanbeto.external.trafficmessages.AdminTypePublicdisplayKind;
import com.siemens.lanbeto.external.trafficmessages.Depending_messagesType;
import com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeDetectiontype;
import com.siemens.lanbeto.external.trafficmessages.Depending_messagesTypeMessagetype;
import com.siemens.lanbeto.external.trafficmessages.LocationType;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_description;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeCo_descriptionCo;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeNetref;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeReference;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescription;
import com.siemens.lanbeto.external.trafficmessages.LocationTypeRoaddescriptionDirection;
import com.siemens.lanbeto.external.trafficmessages.RestrictionType;
import com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reduction;
import com.siemens.lanbeto.external.trafficmessages.RestrictionTypeCapacity_reductionKind;
import com.siemens.lanbeto.external.trafficmessages.RestrictionTypeInLanes;
import com.siemens.lanbeto.external.trafficmessages.TMType;
import com.siemens.lanbeto.external.trafficmessages.TMTypeAdmin;
import com.siemens.lanbeto.external.trafficmessages.TMTypeComment;
import com.siemens.lanbeto.external.trafficmessages.TMTypeExAddInfo;
import com.siemens.lanbeto.external.trafficmessages.ValidityType;
import com.siemens.lanbeto.external.trafficmessages.ValidityTypeKind;
import com.siemens.lanbeto.ocitc.md.ContainerObjectAccessRWCD;

import javax.xml.namespace.QName;

import odg.external.soap.TypesUtils;

import odg_und_partner.external.global.CoType;
import odg_und_partner.external.global.Co_descriptionType;
import odg_und_partner.external.global.InLanesType;
import odg_und_partner.external.global.RoaddescriptionType;
import odg_und_partner.external.global.RoaddescriptionTypeDirection;
import odg_und_partner.external.trafficmessages.PublicdisplayType;
import odg_und_partner.external.trafficmessages.PublicdisplayTypeKind;
import odg_und_partner.external.trafficmessages.TMTypeEx;

import org.apache.axis.types.UnsignedShort;

/**
 *
 * 
 * @param <T>
 *            Type of Concert Access data format.
 */
public class OcitCTrafficMessagesObjectType<T, C extends MsgContainer<MessageReadIF, MessageWriteIF, ? extends AccessibleMessage>> extends
		OcitCType<TMType> {
	/**
	 * Used only to answer getDataXmlType; it plays no part in reading, writing or conversion.
	 */
	private Class<T> dataTypeClass;

	/**
	 * @param dataTypeClass
	 *            - The class of data of this type of type.
	 * @param access
	 *            - The message container class used for the container object
	 *            access.
	 */
	public OcitCTrafficMessagesObjectType(
			Class<T> dataTypeClass,
			Class<? extends MsgContainer<MessageReadIF, MessageWriteIF, ? extends AccessibleMessage>> access) {
		// The container class is wrapped in a ContainerObjectAccessRWCD and passed to the
		// superclass together with TMType.class, so the stored objects are external TMType
		// instances. The raw casts set aside the generic bounds of the container class and of the
		// access object.
		super(TMType.class, (ObjectAccess) new ContainerObjectAccessRWCD((Class) access));
		this.dataTypeClass = dataTypeClass;
	}

	/**
	 * Returns the type of data provided by this object type. Implementation
	 * should be requested from TypesUtils by the dataTypeClass.
	 * 
	 * @return The type of data provided by this object type.
	 */
	@Override
	public QName getDataXmlType() {
		// The XML type is looked up from dataTypeClass rather than from TMType, so the advertised
		// type follows the data class given at construction.
		return TypesUtils.getXmlType(this.dataTypeClass);
	}
	
	/**
	 * Replaced on every startObjectReading call, so it refers to the converter of the most recent
	 * reading run.
	 */
	private OcitCOutputConverter ocitCOutput;
	
	@Override
	@SuppressWarnings("unchecked")
	public void startObjectReading(ObjectOutput<? super TMType> outputIf) {
		// The unchecked cast widens the caller's output to ObjectOutput<Object>, because the
		// converter forwards OCIT objects to it and these are not TMType instances.
		ocitCOutput = new OcitCOutputConverter((ObjectOutput<Object>) outputIf);
		// The converter, not outputIf, goes to the superclass. Because of this, every object
		// emitted during reading passes through the ExtIF-to-OCIT conversion before the caller
		// sees it.
		super.startObjectReading(ocitCOutput);
	}
	
	@Override
	public void writeObject(ObjectIdentifier objectIdentifier, Object data,
			boolean creatingAllowed) throws Exception {
		// The extended OCIT message is tested first. The branches exclude each other, so a message
		// that matches here keeps its additional information in the converted TMTypeEx and never
		// reaches the plain TMType branch.
		if (data instanceof TMTypeEx) {
			TMTypeEx ocitTM = (TMTypeEx) data;
			com.siemens.lanbeto.external.trafficmessages.TMTypeEx extTM = toExtIF(ocitTM);
			super.writeObject(objectIdentifier, extTM, creatingAllowed);
		} else if (data instanceof odg_und_partner.external.trafficmessages.TMType) {
			odg_und_partner.external.trafficmessages.TMType ocitTM = (odg_und_partner.external.trafficmessages.TMType) data;
			// A plain OCIT message becomes a plain external TMType, which carries no additional
			// information.
			TMType extTM = toExtIF(ocitTM);
			super.writeObject(objectIdentifier, extTM, creatingAllowed);
		} else {
			// Anything that is not an OCIT traffic message, including null, is stored unchanged,
			// so external objects can also be written directly.
			super.writeObject(objectIdentifier, data, creatingAllowed);
		}
	}
	
	/**
	 * Adapter placed in front of the caller's output during reading. All three methods forward to
	 * the wrapped output, and only writeObject changes the data on the way.
	 */
	private class OcitCOutputConverter implements ObjectOutput<Object> {
		/**
		 * The caller's output; every call on this converter ends there.
		 */
		private ObjectOutput<Object> ocitC;

		private OcitCOutputConverter(ObjectOutput<Object> ocitCObj) {
			this.ocitC = ocitCObj;
		}

		public void writeObject(ObjectIdentifier identifier, Object data,
				boolean creatingAllowed) throws Exception {
			// Mirrors the write path in reverse. The external extended message is tested before
			// the plain TMType, so its additional information reaches the OCIT TMTypeEx.
			if (data instanceof com.siemens.lanbeto.external.trafficmessages.TMTypeEx) {
				com.siemens.lanbeto.external.trafficmessages.TMTypeEx extTM = (com.siemens.lanbeto.external.trafficmessages.TMTypeEx) data;
				TMTypeEx ocitTM = toOcit(extTM);
				
				ocitC.writeObject(identifier, ocitTM, creatingAllowed);
			} else if (data instanceof TMType) {
				TMType extTM = (TMType) data;
				odg_und_partner.external.trafficmessages.TMType ocitTM = toOcit(extTM);
				ocitC.writeObject(identifier, ocitTM, creatingAllowed);
			} else {
				// Non-message data and null are forwarded exactly as received.
				ocitC.writeObject(identifier, data, creatingAllowed);
			}
		}

		public void close() {
			ocitC.close();
		}

		/**
		 * A deletion carries only an identifier, so there is nothing to convert.
		 */
		public void deleteObject(ObjectIdentifier identifier) throws Exception {
			ocitC.deleteObject(identifier);
		}
	}

	
	// OCIT -> ExtIF conversions
	
	public static com.siemens.lanbeto.external.trafficmessages.TMTypeEx toExtIF(TMTypeEx ocitTM) {
		// A null message gives null so that optional values can be passed straight through, and
		// every nested converter below follows the same rule. The eighth constructor argument is
		// null, so that external field stays empty; the additional information goes in as the
		// ninth.
		if (ocitTM == null) return null;
		return new com.siemens.lanbeto.external.trafficmessages.TMTypeEx(toExtIF(ocitTM.getAdmin()), toExtIF(ocitTM.getValidity()),
				toExtIF(ocitTM.getLocation()), ocitTM.getDescription(),
				ocitTM.getDiversion(), toExtIF(ocitTM.getDependingmessages()),
				toExtIF(ocitTM.getComment()), null, toExtIF(ocitTM.getAddInfo()));					
	}

	public static TMType toExtIF(odg_und_partner.external.trafficmessages.TMType ocitTM) {
		if (ocitTM == null) return null;
		// Same mapping as the extended variant but without additional information. The last
		// constructor argument is null, so that external field is not filled from OCIT data.
		return new TMType(toExtIF(ocitTM.getAdmin()), toExtIF(ocitTM.getValidity()),
				toExtIF(ocitTM.getLocation()), ocitTM.getDescription(),
				ocitTM.getDiversion(), toExtIF(ocitTM.getDependingmessages()),
				toExtIF(ocitTM.getComment()), null);					
	}
	
	/**
	 * Element-wise copy that keeps order and length, so index i of the result matches index i of
	 * the input. An empty array yields an empty array, and a null element throws
	 * NullPointerException when its value is read.
	 */
	public static TMTypeExAddInfo[] toExtIF(odg_und_partner.external.trafficmessages.TMTypeExAddInfo[] ocitAdd) {
		if (ocitAdd == null) return null;
		TMTypeExAddInfo[] extAdd = new TMTypeExAddInfo[ocitAdd.length];
		for (int i = 0; i < ocitAdd.length; i++) {
			odg_und_partner.external.trafficmessages.TMTypeExAddInfo ocit = ocitAdd[i];
			// The value goes into the constructor and the info type is set afterwards, because the
			// constructor takes only the value.
			extAdd[i] = new TMTypeExAddInfo(ocit.get_value());
			extAdd[i].setInfoType(ocit.getInfoType());
		}
		return extAdd;
	}
	
	public static TMTypeComment toExtIF(odg_und_partner.external.trafficmessages.TMTypeComment ocitCom) {
		if (ocitCom == null) return null;
		// Built from the comment text; the public flag is copied separately, since the constructor
		// does not take it.
		TMTypeComment extCom = new TMTypeComment(ocitCom.get_value());
		extCom.setPublicFlag(ocitCom.getPublicFlag());
		return extCom;		
	}
	
	public static Depending_messagesType[] toExtIF(odg_und_partner.external.trafficmessages.Depending_messagesType[] ocitDep) {
		if (ocitDep == null) return null;
		Depending_messagesType[] extDep = new Depending_messagesType[ocitDep.length];
		for (int i = 0; i < ocitDep.length; i++) {
			odg_und_partner.external.trafficmessages.Depending_messagesType ocit = ocitDep[i];
			// Identifier and subsystem are copied directly. Message type and detection type are
			// enumerations, each converted through its own overload, which keeps absent ones null.
			extDep[i] = new Depending_messagesType(ocit.getId(), ocit.getSubsystem(), 
					toExtIF(ocit.getMessagetype()), toExtIF(ocit.getDetectiontype()));						
		}
		return extDep;
	}
	
	public static Depending_messagesTypeDetectiontype toExtIF(odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype ociDep) {
		if (ociDep == null) return null;
		// Enumerations are mapped by their underlying value, not by object identity, so both
		// models must define the same values. How a value missing from the target is treated is
		// left to the target's fromValue.
		return Depending_messagesTypeDetectiontype.fromValue(ociDep.getValue());
	}

	public static Depending_messagesTypeMessagetype toExtIF(odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype ocitMsg) {
		if (ocitMsg == null) return null;
		return Depending_messagesTypeMessagetype.fromValue(ocitMsg.getValue());						
	}
	
	public static LocationType[] toExtIF(odg_und_partner.external.global.LocationType[] ocitLoc) {
		if (ocitLoc == null) return null;
		LocationType[] extLoc = new LocationType[ocitLoc.length];
		for (int i = 0; i < ocitLoc.length; i++) {
			odg_und_partner.external.global.LocationType ext = ocitLoc[i];
			// City and district are copied as they are. Each nested part goes through its own
			// overload, so missing parts stay null instead of failing.
			extLoc[i] = new LocationType(ext.getCity(), ext.getDistrict(), 
					toExtIF(ext.getRoaddescription()), toExtIF(ext.getCo_description()), 
					toExtIF(ext.getRestriction()), toExtIF(ext.getReference()), toExtIF(ext.getNetref()));						
		}
		return extLoc;				
	}
	
	public static LocationTypeNetref[] toExtIF(odg_und_partner.external.global.LocationTypeNetref[] ocitRef) {
		if (ocitRef == null) return null;
		LocationTypeNetref[] extRef = new LocationTypeNetref[ocitRef.length];
		for (int i = 0; i < ocitRef.length; i++) {
			odg_und_partner.external.global.LocationTypeNetref ocit = ocitRef[i];
			// The node value goes into the constructor; fromNode and id are copied with setters
			// afterwards.
			LocationTypeNetref ext = new LocationTypeNetref(ocit.get_value());
			ext.setFromNode(ocit.getFromNode());
			ext.setId(ocit.getId());
			extRef[i] = ext; 
		}
		return extRef;
	}

	public static LocationTypeReference[] toExtIF(odg_und_partner.external.global.LocationTypeReference[] ocitRefs) {
		if (ocitRefs == null) return null;
		LocationTypeReference[] extRefs = new LocationTypeReference[ocitRefs.length];
		for (int i = 0; i < ocitRefs.length; i++) {
			odg_und_partner.external.global.LocationTypeReference ocit = ocitRefs[i];
			// Follows the same pattern as the network references: the value goes in through the
			// constructor, and country and map through setters.
			LocationTypeReference ext = new LocationTypeReference(ocit.get_value());
			ext.setCountry(ocit.getCountry());
			ext.setMap(ocit.getMap());
			extRefs[i] = ext; 
		}
		return extRefs;
	}

	public static RestrictionType[] toExtIF(odg_und_partner.external.global.RestrictionType[] ocitRes) {
		if (ocitRes == null) return null;
		RestrictionType[] extRes = new RestrictionType[ocitRes.length];
		for (int i = 0; i < ocitRes.length; i++) {
			odg_und_partner.external.global.RestrictionType ocit = ocitRes[i];
			// The height is rewrapped in a new UnsignedShort built from its int value, and null
			// stays null. For example, a height of 380 becomes UnsignedShort 380.
			UnsignedShort inHeight = ocit.getInHeight() == null ? 
				null : new UnsignedShort(ocit.getInHeight().intValue());
			// The two trailing constructor arguments receive null, so those external restriction
			// fields are not filled from OCIT data.
			extRes[i] = new RestrictionType(inHeight, ocit.getInWeight(), 
					ocit.getInSpeed(), toExtIF(ocit.getInLanes()), ocit.getOther(),
					toExtIF(ocit.getCapacity_reduction()), null, null);
		}
		return extRes;
	}

	public static RestrictionTypeCapacity_reduction toExtIF(odg_und_partner.external.global.RestrictionTypeCapacity_reduction ocitCap) {
		if (ocitCap == null) return null;
		RestrictionTypeCapacity_reduction extCap = 
			new RestrictionTypeCapacity_reduction(ocitCap.get_value());
		// Precondition: the capacity reduction must have a kind, because getKind().getValue() is
		// called without a null test. The kind is then mapped by value like the other
		// enumerations.
		extCap.setKind(RestrictionTypeCapacity_reductionKind.
				fromValue(ocitCap.getKind().getValue()));
		return extCap;
	}
	
	public static RestrictionTypeInLanes toExtIF(InLanesType ocitRes) {
		if (ocitRes == null) return null;
		// Total, closed and redirected lane counts are copied unchanged and in that order.
		return new RestrictionTypeInLanes(ocitRes.getTotal(), ocitRes.getClosed(), ocitRes.getRedirected());
	}
	
	public static LocationTypeCo_description[] toExtIF(Co_descriptionType[] ocitCo) {
		if (ocitCo == null) return null;
		LocationTypeCo_description[] extCo = new LocationTypeCo_description[ocitCo.length];
		for (int i = 0; i < ocitCo.length; i++) {
			Co_descriptionType ocit = ocitCo[i];
			// Coordinates go through the nested CoType overload; projection category and
			// projection type are copied as they are.
			extCo[i] = new LocationTypeCo_description(
					toExtIF(ocit.getCo()), ocit.getProjectionCategory(), ocit.getProjectionType());		
		}
		return extCo;
	}

	public static LocationTypeCo_descriptionCo[] toExtIF(CoType[] ocitCo) {
		if (ocitCo == null) return null;
		LocationTypeCo_descriptionCo[] extCo = new LocationTypeCo_descriptionCo[ocitCo.length];
		for (int i = 0; i < ocitCo.length; i++) {
			CoType ocit = ocitCo[i];
			// Only x and y are carried to the external point.
			extCo[i] = new LocationTypeCo_descriptionCo(ocit.getX(), ocit.getY());		
		}
		return extCo;
	}

	public static LocationTypeRoaddescription toExtIF(RoaddescriptionType ocitRoad) {
		if (ocitRoad == null) return null;
		// Copies the road, both end points with their numbers and distances, and the roadinfo
		// flag; only the direction needs conversion.
		return new LocationTypeRoaddescription(ocitRoad.getRoad(),
				ocitRoad.getFrom(), ocitRoad.getNr_from(), ocitRoad.getDist_from(),
				ocitRoad.getTo(), ocitRoad.getNr_to(), ocitRoad.getDist_to(),
				ocitRoad.isRoadinfo(), toExtIF(ocitRoad.getDirection()));		
	}
	
	public static LocationTypeRoaddescriptionDirection toExtIF(RoaddescriptionTypeDirection ocitDir) {
		if (ocitDir == null) return null;
		return LocationTypeRoaddescriptionDirection.fromValue(ocitDir.getValue());
	}

	public static ValidityType[] toExtIF(odg_und_partner.external.trafficmessages.ValidityType[] ocitVal) {
		if (ocitVal == null) return null;
		ValidityType[] extVal = new ValidityType[ocitVal.length];
		for (int i = 0; i < ocitVal.length; i++) {
			odg_und_partner.external.trafficmessages.ValidityType ext = ocitVal[i];
			// Start and end of the validity period are passed through as they are; only the kind
			// is mapped.
			extVal[i] = new ValidityType(ext.getFrom(), ext.getUntil(), toExtIF(ext.getKind()));				
		}
		return extVal;
	}

	public static ValidityTypeKind toExtIF(odg_und_partner.external.trafficmessages.ValidityTypeKind ocitKind) {
		if (ocitKind == null) return null;
		return ValidityTypeKind.fromValue(ocitKind.getValue());
	}

	public static TMTypeAdmin toExtIF(odg_und_partner.external.trafficmessages.TMTypeAdmin ocitAdm) {
		if (ocitAdm == null) return null;
		// The last two constructor arguments are null, so those external admin fields are never
		// filled from OCIT data.
		return new TMTypeAdmin(ocitAdm.getId(), ocitAdm.getSubsystem(), ocitAdm.getName(), 
				ocitAdm.getSubtype(), ocitAdm.getSeverity(), 
				ocitAdm.getCategory(), toExtIF(ocitAdm.getPublicdisplay()), null, null);
	}

	public static AdminTypePublicdisplay[] toExtIF(PublicdisplayType[] ocitPub) {
		if (ocitPub == null) return null;
		AdminTypePublicdisplay[] extPub = new AdminTypePublicdisplay[ocitPub.length];
		for (int i = 0; i < ocitPub.length; i++) {
			PublicdisplayType ocit = ocitPub[i];
			// Id, text and language are copied directly, and the kind is mapped by value.
			extPub[i] = new AdminTypePublicdisplay(
				ocit.getId(), ocit.getText(), ocit.getLanguage(), toExtIF(ocit.getKind()));			
		}
		return extPub;
	}

	public static AdminTypePublicdisplayKind toExtIF(PublicdisplayTypeKind ocitKind) {
		if (ocitKind == null) return null;
		return AdminTypePublicdisplayKind.fromValue(ocitKind.getValue());						
	}
	
	
	// ExtIF -> OCIT conversions
	
	public static TMTypeEx toOcit(com.siemens.lanbeto.external.trafficmessages.TMTypeEx extTM) {
		// Inverse of the extended toExtIF. Additional information becomes the eighth OCIT
		// argument, and the external field that toExtIF sets to null is not carried over.
		if (extTM == null) return null;
		return new TMTypeEx(toOcit(extTM.getAdmin()), toOcit(extTM.getValidity()),
				toOcit(extTM.getLocation()), extTM.getDescription(),
				extTM.getDiversion(), toOcit(extTM.getDependingmessages()),
				toOcit(extTM.getComment()), toOcit(extTM.getAddInfo()));					
	}

	public static odg_und_partner.external.trafficmessages.TMTypeExAddInfo[] toOcit(TMTypeExAddInfo[] extAdd) {
		if (extAdd == null) return null;
		odg_und_partner.external.trafficmessages.TMTypeExAddInfo[] ocitAdd = new odg_und_partner.external.trafficmessages.TMTypeExAddInfo[extAdd.length];
		for (int i = 0; i < extAdd.length; i++) {
			TMTypeExAddInfo ext = extAdd[i];
			// The value goes in through the constructor and the info type through a setter, as in
			// the opposite direction.
			ocitAdd[i] = new odg_und_partner.external.trafficmessages.TMTypeExAddInfo(ext.get_value());
			ocitAdd[i].setInfoType(ext.getInfoType());
		}
		return ocitAdd;
	}

	public static odg_und_partner.external.trafficmessages.TMType toOcit(TMType extTM) {
		if (extTM == null) return null;
		// The plain OCIT message takes seven arguments, so the eighth field of the external
		// message is dropped here.
		return new odg_und_partner.external.trafficmessages.TMType(toOcit(extTM.getAdmin()), toOcit(extTM.getValidity()),
				toOcit(extTM.getLocation()), extTM.getDescription(),
				extTM.getDiversion(), toOcit(extTM.getDependingmessages()),
				toOcit(extTM.getComment()));					
	}
	
	public static odg_und_partner.external.trafficmessages.TMTypeComment toOcit(TMTypeComment extCom) {
		if (extCom == null) return null;
		odg_und_partner.external.trafficmessages.TMTypeComment ocitCom = 
			new odg_und_partner.external.trafficmessages.TMTypeComment(extCom.get_value());
		// The public flag is copied separately because the constructor takes only the comment
		// text.
		ocitCom.setPublicFlag(extCom.getPublicFlag());
		return ocitCom;		
	}
	
	public static odg_und_partner.external.trafficmessages.Depending_messagesType[] toOcit(Depending_messagesType[] extDep) {
		if (extDep == null) return null;
		odg_und_partner.external.trafficmessages.Depending_messagesType[] ocitDep = 
			new odg_und_partner.external.trafficmessages.Depending_messagesType[extDep.length];
		for (int i = 0; i < extDep.length; i++) {
			Depending_messagesType ext = extDep[i];
			ocitDep[i] = new odg_und_partner.external.trafficmessages.Depending_messagesType(ext.getId(), ext.getSubsystem(), 
					toOcit(ext.getMessagetype()), toOcit(ext.getDetectiontype()));						
		}
		return ocitDep;
	}
	
	public static odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype toOcit(Depending_messagesTypeDetectiontype extDep) {
		if (extDep == null) return null;
		// Mapped by value, as in the ExtIF direction, so both enumerations must share their
		// values.
		return odg_und_partner.external.trafficmessages.Depending_messagesTypeDetectiontype.fromValue(extDep.getValue());
	}

	public static odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype toOcit(Depending_messagesTypeMessagetype extMsg) {
		if (extMsg == null) return null;
		return odg_und_partner.external.trafficmessages.Depending_messagesTypeMessagetype.fromValue(extMsg.getValue());						
	}
	
	public static odg_und_partner.external.global.LocationType[] toOcit(LocationType[] extLoc) {
		if (extLoc == null) return null;
		odg_und_partner.external.global.LocationType[] ocitLoc = new odg_und_partner.external.global.LocationType[extLoc.length];
		for (int i = 0; i < extLoc.length; i++) {
			LocationType ext = extLoc[i];
			// Every nested part is converted by the matching toOcit overload, which keeps absent
			// parts null.
			ocitLoc[i] = new odg_und_partner.external.global.LocationType(ext.getCity(), ext.getDistrict(), 
					toOcit(ext.getRoaddescription()), toOcit(ext.getCo_description()), 
					toOcit(ext.getRestriction()), toOcit(ext.getReference()), toOcit(ext.getNetref()));						
		}
		return ocitLoc;				
	}
	
	public static odg_und_partner.external.global.LocationTypeNetref[] toOcit(LocationTypeNetref[] extRef) {
		if (extRef == null) return null;
		odg_und_partner.external.global.LocationTypeNetref[] ocitRef = 
			new odg_und_partner.external.global.LocationTypeNetref[extRef.length];
		for (int i = 0; i < extRef.length; i++) {
			LocationTypeNetref ext = extRef[i];
			odg_und_partner.external.global.LocationTypeNetref ocit = 
				new odg_und_partner.external.global.LocationTypeNetref(ext.get_value());
			// fromNode and id are set after construction, because the constructor takes only the
			// node value.
			ocit.setFromNode(ext.getFromNode());
			ocit.setId(ext.getId());
			ocitRef[i] = ocit; 
		}
		return ocitRef;
	}

	public static odg_und_partner.external.global.LocationTypeReference[] toOcit(LocationTypeReference[] extRefs) {
		if (extRefs == null) return null;
		odg_und_partner.external.global.LocationTypeReference[] ocitRefs = 
			new odg_und_partner.external.global.LocationTypeReference[extRefs.length];
		for (int i = 0; i < extRefs.length; i++) {
			LocationTypeReference ext = extRefs[i];
			odg_und_partner.external.global.LocationTypeReference ocit = 
				new odg_und_partner.external.global.LocationTypeReference(ext.get_value());
			ocit.setCountry(ext.getCountry());
			ocit.setMap(ext.getMap());
			ocitRefs[i] = ocit; 
		}
		return ocitRefs;
	}

	public static odg_und_partner.external.global.RestrictionType[] toOcit(RestrictionType[] extRes) {
		if (extRes == null) return null;
		odg_und_partner.external.global.RestrictionType[] ocitRes = 
			new odg_und_partner.external.global.RestrictionType[extRes.length];
		for (int i = 0; i < extRes.length; i++) {
			RestrictionType ext = extRes[i];
			// The height is handled as in toExtIF: null stays null, otherwise the int value is
			// rewrapped, so 380 stays 380.
			UnsignedShort inHeight = ext.getInHeight() == null ? 
				null : new UnsignedShort(ext.getInHeight().intValue());
			// The OCIT restriction takes six constructor arguments, so the two extra external
			// fields are not carried across.
			ocitRes[i] = new odg_und_partner.external.global.RestrictionType(inHeight,
					ext.getInWeight(), ext.getInSpeed(), toOcit(ext.getInLanes()), 
					ext.getOther(), toOcit(ext.getCapacity_reduction()));
		}
		return ocitRes;
	}

	public static InLanesType toOcit(RestrictionTypeInLanes extRes) {
		if (extRes == null) return null;
		// Lane counts are copied in the same order: total, closed, redirected.
		return new InLanesType(extRes.getTotal(), extRes.getClosed(), extRes.getRedirected()); 
	}
	
	public static odg_und_partner.external.global.RestrictionTypeCapacity_reduction toOcit(RestrictionTypeCapacity_reduction extCap) {
		if (extCap == null) return null;
		odg_und_partner.external.global.RestrictionTypeCapacity_reduction ocitCap = 
			new odg_und_partner.external.global.RestrictionTypeCapacity_reduction(extCap.get_value());
		// As in the opposite direction, a non-null kind is required, because getKind() is used
		// without a check.
		ocitCap.setKind(odg_und_partner.external.global.RestrictionTypeCapacity_reductionKind.fromValue(extCap.getKind().getValue()));
		return ocitCap;
	}
	
	public static Co_descriptionType[] toOcit(LocationTypeCo_description[] extCo) {
		if (extCo == null) return null;
		Co_descriptionType[] ocitCo = new Co_descriptionType[extCo.length];
		for (int i = 0; i < extCo.length; i++) {
			LocationTypeCo_description ext = extCo[i];
			ocitCo[i] = new Co_descriptionType(
					toOcit(ext.getCo()), ext.getProjectionCategory(), ext.getProjectionType());		
		}
		return ocitCo;
	}

	public static CoType[] toOcit(LocationTypeCo_descriptionCo[] extCo) {
		if (extCo == null) return null;
		CoType[] ocitCo = new CoType[extCo.length];
		for (int i = 0; i < extCo.length; i++) {
			LocationTypeCo_descriptionCo ext = extCo[i];
			// The OCIT coordinate takes a third argument that the external type does not supply;
			// it is always null here.
			ocitCo[i] = new CoType(ext.getX(), ext.getY(), null);		
		}
		return ocitCo;
	}

	public static RoaddescriptionType toOcit(LocationTypeRoaddescription extRoad) {
		if (extRoad == null) return null;
		// The trailing null fills the OCIT road-description field that has no external
		// counterpart.
		return new RoaddescriptionType(extRoad.getRoad(),
				extRoad.getFrom(), extRoad.getNr_from(), extRoad.getDist_from(),
				extRoad.getTo(), extRoad.getNr_to(), extRoad.getDist_to(),
				extRoad.isRoadinfo(), toOcit(extRoad.getDirection()), null);		
	}
	
	public static RoaddescriptionTypeDirection toOcit(LocationTypeRoaddescriptionDirection extDir) {
		if (extDir == null) return null;
		return RoaddescriptionTypeDirection.fromValue(extDir.getValue());
	}

	public static odg_und_partner.external.trafficmessages.ValidityType[] toOcit(ValidityType[] extVal) {
		if (extVal == null) return null;
		odg_und_partner.external.trafficmessages.ValidityType[] ocitVal = 
			new odg_und_partner.external.trafficmessages.ValidityType[extVal.length];
		for (int i = 0; i < extVal.length; i++) {
			ValidityType ext = extVal[i];
			// Validity bounds are copied as they are, and only the kind is mapped.
			ocitVal[i] = new odg_und_partner.external.trafficmessages.ValidityType(
					ext.getFrom(), ext.getUntil(), toOcit(ext.getKind()));				
		}
		return ocitVal;
	}

	public static odg_und_partner.external.trafficmessages.ValidityTypeKind toOcit(ValidityTypeKind extKind) {
		if (extKind == null) return null;
		return odg_und_partner.external.trafficmessages.ValidityTypeKind.fromValue(extKind.getValue());
	}

	public static odg_und_partner.external.trafficmessages.TMTypeAdmin toOcit(TMTypeAdmin extAdm) {
		if (extAdm == null) return null;
		// The OCIT admin type takes seven arguments, so the two trailing external admin fields
		// have no place and are dropped.
		return new odg_und_partner.external.trafficmessages.TMTypeAdmin(extAdm.getId(), 
				extAdm.getSubsystem(), extAdm.getName(), 
				extAdm.getSubtype(), extAdm.getSeverity(), 
				extAdm.getCategory(), toOcit(extAdm.getPublicdisplay()));
	}

	public static PublicdisplayType[] toOcit(AdminTypePublicdisplay[] extPub) {
		if (extPub == null) return null;
		PublicdisplayType[] ocitPub = new PublicdisplayType[extPub.length];
		for (int i = 0; i < extPub.length; i++) {
			AdminTypePublicdisplay ext = extPub[i];
			// Each display entry keeps its id, text and language, and its kind is mapped by value.
			ocitPub[i] = new PublicdisplayType(
				ext.getId(), ext.getText(), ext.getLanguage(), toOcit(ext.getKind()));			
		}
		return ocitPub;
	}

	public static PublicdisplayTypeKind toOcit(AdminTypePublicdisplayKind extKind) {
		if (extKind == null) return null;
		return PublicdisplayTypeKind.fromValue(extKind.getValue());
	}
	
}
