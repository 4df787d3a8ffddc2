/*
 * Builds a skeleton XML document for a key's object type from meta information and wraps it in a
 * DaoXmlElement. createDaoElement looks up the MetaInfo, lets addChildNodes grow the element tree
 * recursively from it, then writes each attribute-value pair of the key as text into its matching
 * element. Any exception along the way is logged and turned into a null result.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.metainfomaster.MetaInfoRoot;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.Collection;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.dom4j.Branch;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class GenericXmlDaoElementFactory {

	private static final Logger log = Logger.getLogger(GenericXmlDaoElementFactory.class);
	
	/** Creates a XML Dao element using meta information
	 * @param mir MetaInfoRoot to look up the object type
	 * @param key CaXPath
	 * @return DaoElement, null on failure
	 */
	public static DaoElement createDaoElement(MetaInfoRoot mir, CaXPath key) {
		try {
			// An unknown object type gives null without logging.
			MetaInfo mi = mir.getMetaInfo(key.getObjectType());
			if (mi == null) return null;

			Document doc = DocumentHelper.createDocument();
			// The document is still empty here, so the first element added becomes its root.
			addChildNodes(doc, mi);
			
			CaXPath.AttributeValuePair[] mel = key.getAttributeValuePairs();
			int n = mel.length;
			for (int i = 0; i < n; i++) {
				CaXPath.AttributeValuePair avp = mel[i];
				// Each pair name is an XPath from the root; a name with no matching element leaves
				// elem null, and the resulting exception ends in the null return below.
				Element elem = (Element) doc.getRootElement().selectSingleNode(avp.getName().toString());
				elem.setText(avp.getValue().getEscapedValue().toString());
			}

			if ( log.isDebugEnabled() ) {
				String xmlContent = doc.getRootElement().asXML();
				log.debug( "Creating DaoElement for " + key );
				log.debug( xmlContent );
			}

			return new DaoXmlElement(key, doc);
		} catch (Exception e) {
			log.error("Failed to create DaoElement for " + key, e);
			return null;
		}
	}

	/**
	 * Adds minOccur elements named after the MetaInfo to the given branch, giving each a blank ts
	 * attribute when DAO access is possible; compounds recurse into every child MetaInfo under
	 * each new element.
	 */
	private static void addChildNodes(Branch brCurrent, MetaInfo miCurrent) {
		
		int minOccur = miCurrent.getMinOccurrence();
		int maxOccur = miCurrent.getMaxOccurrence(); 		
		
		if (brCurrent instanceof Document) {
			// the root element is always created once
			minOccur = 1;
		} else {
			// An optional single element, minimum 0 and maximum 1, is still created once; minimum
			// 0 with maximum 5 creates none, minimum 2 creates two.
			if (minOccur == 0 && maxOccur == 1) {
				minOccur = 1;
			}
		}
		Element elem;
		
		switch (miCurrent.getMetaInfoType()) {
			case MetaInfo.META_INFO_TYPE_STRING:
			case MetaInfo.META_INFO_TYPE_INT:
			case MetaInfo.META_INFO_TYPE_DOUBLE:
			case MetaInfo.META_INFO_TYPE_ENUM_LIST:
			case MetaInfo.META_INFO_TYPE_BLOB:
			case MetaInfo.META_INFO_TYPE_LONG:
			case MetaInfo.META_INFO_TYPE_DATE:
			case MetaInfo.META_INFO_TYPE_BOOLEAN:
			case MetaInfo.META_INFO_TYPE_SOFTLINK:
				// no child elements
				for (int k = 0; k < minOccur; k++) {
					elem = DocumentHelper.createElement(miCurrent.getName());
					if (miCurrent.getDAOPossible()) {
						elem.add(DocumentHelper.createAttribute(elem, "ts", ""));
					}
					brCurrent.add(elem);
				}
				break;

			case MetaInfo.META_INFO_TYPE_REFERENCE:
				// no child elements
				for (int k = 0; k < minOccur; k++) {
					elem = DocumentHelper.createElement(miCurrent.getName());
					if (miCurrent.getDAOPossible()) {
						elem.add(DocumentHelper.createAttribute(elem, "ts", ""));
					}
					brCurrent.add(elem);
				}
				break;
			case MetaInfo.META_INFO_TYPE_COMPOUND:
				// compound with nested elements
				for (int k = 0; k < minOccur; k++) {
					Element elemCur = DocumentHelper.createElement(miCurrent.getName());
					if (miCurrent.getDAOPossible()) {
						elemCur.add(DocumentHelper.createAttribute(elemCur, "ts", ""));
					}
					brCurrent.add(elemCur);
					// recursive loop
					Collection coll = ((MetaInfoCompound) miCurrent).getMetaInfoColl();
					if (null != coll) {
						for (Iterator it = coll.iterator(); it.hasNext(); ) {
							MetaInfo miNext = (MetaInfo) it.next();
							addChildNodes(elemCur, miNext);
						}
					}
				}
				break;
			// Types not listed add nothing.
			default:
		}
	}
	
}
