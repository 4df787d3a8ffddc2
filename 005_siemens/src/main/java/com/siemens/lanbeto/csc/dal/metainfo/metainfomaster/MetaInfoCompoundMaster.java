/*
 * Merges several compound meta infos, one per source, into a single tree. Each child name seen in
 * any source becomes one child master, whose concrete class is picked from its meta info type code
 * and which is built from that name's per-source entries. The public constructor runs createChilds
 * right after the superclass setup. That call fills the child map, the relative-key map and the
 * ordered relative-key list, which the lookup, plugin and debug methods then read. Children are
 * built recursively, since type code 10 yields another compound master.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MetaInfoCompoundMaster extends MetaInfoMaster implements
		MetaInfoCompound {
	private static final long serialVersionUID = 1L;

	private static final Logger log = Logger
			.getLogger(MetaInfoCompoundMaster.class);

	private LinkedHashMap m_metaInfoCollection;
	private ArrayList m_relativeKeys;
	private HashMap m_relativeKeyMap;

	private boolean m_hasChildDaoPossibles;

	/**
	 * Maps the numeric type code to a master class, for example 1 gives MetaInfoIntMaster and 10 a
	 * nested compound. Any other code is reported through Error and, if that returns, yields null,
	 * which createChilds skips.
	 */
	protected MetaInfoMaster createMetaInfoChild(int metaInfoType,
			String basicObjType, MetaInfoCompound parent, long modelVersion,
			HashMap metaInfos) throws MetaInfoMasterException {
		switch (metaInfoType) {
		case 0:
			return new MetaInfoStringMaster(basicObjType, parent, modelVersion,
					metaInfos);
		case 1:
			return new MetaInfoIntMaster(basicObjType, parent, modelVersion,
					metaInfos);
		case 2:
			return new MetaInfoDoubleMaster(basicObjType, parent, modelVersion,
					metaInfos);
		case 3:
			return new MetaInfoEnumListMaster(basicObjType, parent,
					modelVersion, metaInfos);
		case 4:
			return new MetaInfoBlobMaster(basicObjType, parent, modelVersion,
					metaInfos);
		case 5:
			return new MetaInfoReferenceMaster(basicObjType, parent,
					modelVersion, metaInfos);
		case 6:
			return new MetaInfoLongMaster(basicObjType, parent, modelVersion,
					metaInfos);
		case 7:
			return new MetaInfoDateTimeMaster(basicObjType, parent,
					modelVersion, metaInfos);
		case 8:
			return new MetaInfoBooleanMaster(basicObjType, parent,
					modelVersion, metaInfos);
		case 9:
			return new MetaInfoSoftlinkMaster(basicObjType, parent,
					modelVersion, metaInfos);
		case 10:
			return new MetaInfoCompoundMaster(basicObjType, parent,
					modelVersion, metaInfos);

		default:
			Error("unknown MetaInfoType. cannot create Object "
					+ metaInfoType);
			return null;
		}
	}

	public MetaInfoCompoundMaster(String basicObjType,
			MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
			throws MetaInfoMasterException {
		super(basicObjType, parent, modelVersion, metaInfos);
		createChilds(basicObjType, parent, modelVersion, metaInfos);
	}

	/**
	 * Unlike the public constructor, this one never calls createChilds, so the child collections
	 * stay null until a subclass calls it.
	 */
	protected MetaInfoCompoundMaster(String basicObjType,
			MetaInfoCompound parent, long modelVersion, HashMap metaInfos,
			boolean remote) throws MetaInfoMasterException {
		// remote or not remote, we initialize only the default parts
		super(basicObjType, parent, modelVersion, metaInfos);
	}

	/**
	 * Creates all the childs for this type
	 */
	protected void createChilds(String basicObjType, MetaInfoCompound parent,
			long modelVersion, HashMap metaInfos) throws MetaInfoMasterException {
		if (log.isDebugEnabled()) {
			log.debug("Compound below: " + basicObjType);
		}
		// localMap keeps first-seen order, so children are created in the order their names were
		// first met across the sources.
		LinkedHashMap localMap = new LinkedHashMap();
		m_hasChildDaoPossibles = false;
		// map the child meta infos by name and collect their sources
		Iterator iter = metaInfos.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry elementEntry = (Map.Entry) iter.next();
			MetaInfoCompound element = (MetaInfoCompound) elementEntry
					.getValue();
			// The flag ends up true if any source reports child DAO possibles.
			m_hasChildDaoPossibles |= element.hasChildDAOPossibles();
			Iterator compoundIter = element.getMetaInfoColl().iterator();
			while (compoundIter.hasNext()) {
				MetaInfo mi = (MetaInfo) compoundIter.next();
				String key = mi.getName();
				// check if this its a relative key
				boolean relativeKey = element.elementIsRelativeKey(key);
				// Only the first source that names a key fixes its type code and relative-key
				// flag; later sources just add their MetaInfo under their own entry key.
				if (!localMap.containsKey(key))
					localMap.put(key, new MetaInfoElement(relativeKey, key, mi
							.getMetaInfoType()));
				MetaInfoElement miElement = (MetaInfoElement) localMap.get(key);
				// The relative-key flag must be the same in every source that has this key.
				if (miElement.isRelativeKey != relativeKey)
					Error("in one datamodels the key "
									+ key
									+ " is relative while in another it is not");
				HashMap localColl = miElement.metaInfoSources;
				localColl.put(elementEntry.getKey(), mi);
			}
		}
		m_relativeKeyMap = new LinkedHashMap();
		m_metaInfoCollection = new LinkedHashMap();
		iter = localMap.values().iterator();
		while (iter.hasNext()) {
			MetaInfoElement infoElement = (MetaInfoElement) iter.next();
			// The child's basicObjType is this compound's path: with an empty basicObjType and
			// name Device it is Device, and with basicObjType Root it is Root.Device.
			MetaInfo mi = createMetaInfoChild(infoElement.metaInfoType,
					(basicObjType.length() == 0 ? getName() : basicObjType
							+ "." + getName()), this, modelVersion,
					infoElement.metaInfoSources);
			// A null child, which comes from an unknown type code, is left out of both maps.
			if (mi != null) {
				m_metaInfoCollection.put(mi.getName(), mi);
				if (infoElement.isRelativeKey)
					m_relativeKeyMap.put(infoElement.elementName, mi);
			}
		}
		// The list is copied from a LinkedHashMap, so relative keys keep the children's creation
		// order.
		m_relativeKeys = new ArrayList(m_relativeKeyMap.values());
	}

	public Collection getMetaInfoColl() {
		return m_metaInfoCollection.values();
	}

	public MetaInfo getElementMetaInfo(String key) {
		return (MetaInfo) m_metaInfoCollection.get(key);
	}

	MetaInfoMaster getElementMetaInfoMaster(String key) {
		return (MetaInfoMaster) m_metaInfoCollection.get(key);
	}

	public Collection getRelativeKeys() {
		return m_relativeKeys;
	}

	public boolean elementIsRelativeKey(String key) {
		return m_relativeKeyMap.containsKey(key);
	}

	/**
	 * Registers the plugin on this node and then on every child, so the whole subtree below it
	 * gets it.
	 */
	void addPlugin(String pluginId, String datamodelId) {
		super.addPlugin(pluginId, datamodelId);
		Iterator iter = m_metaInfoCollection.values().iterator();
		while (iter.hasNext()) {
			MetaInfoMaster child = (MetaInfoMaster) iter.next();
			child.addPlugin(pluginId, datamodelId);
		}
	}

	/**
	 * Prints this node, then each child with PK added to the indent for relative keys and * for
	 * the rest.
	 */
	public void debugMetaInfoStruct(PrintStream stream, String indent) {
		super.debugMetaInfoStruct(stream, indent);
		Iterator iter = m_metaInfoCollection.values().iterator();
		while (iter.hasNext()) {
			MetaInfoMaster child = (MetaInfoMaster) iter.next();
			if (elementIsRelativeKey(child.getName()))
				child.debugMetaInfoStruct(stream, indent + "PK ");
			else
				child.debugMetaInfoStruct(stream, indent + " * ");
		}
	}

	public boolean hasChildDAOPossibles() {
		return m_hasChildDaoPossibles;
	}

}
