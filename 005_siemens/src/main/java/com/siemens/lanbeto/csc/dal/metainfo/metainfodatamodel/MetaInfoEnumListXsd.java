package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoEnumList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.log4j.Logger;
import org.dom4j.Element;

/**
 * Implementation of {@link MetaInfoEnumList} for xsd files.
 * @see XsdToMetaInfoFactory
 * @see MetaInfoImpl
 */
public class MetaInfoEnumListXsd extends MetaInfoStringXsd implements MetaInfoEnumList {

    private static final Logger log = Logger.getLogger(MetaInfoEnumListXsd.class);
    
    /**
     * The TreeSet drops duplicates and keeps the values in natural string order, which is also the
     * order getAllowedValues returns.
     */
    private SortedSet m_allowedValues = new TreeSet();

    /**
     * the only constructor of this element. See installFromXsd to know
     * what it does after the creation of the instance of this object.
     * @param parentMetaInfo the parent of this
     * @see #installFromXsd(Element)
     */
    MetaInfoEnumListXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
        if(log.isDebugEnabled() && parentMetaInfo != null) {
            log.debug("string below: " + parentMetaInfo.getObjectType());
        }
    }
    
    /**
    * Reads an Xsd element and collects the enumerated values of its restriction.
    * The max-length is set to the length of the longest enumerated value.
    * @param xsdElement the xsd-element which describe the meta-info of this.
    * @throws XsdSchemaException when the element has a type-attribute or its base is not a string type
    * @see #getAllowedValues()
    * @see #getMaxLength()
    */
    @Override
    void installFromXsd(Element xsdElement) throws XsdSchemaException {
        // The string superclass runs first. It requires a base ending in "String" and reads
        // maxLength and the default; the maxLength it reads is overwritten below.
        super.installFromXsd(xsdElement);
        // Unlike the superclass, this type is not passed through coreTypeValue. The base compared
        // below therefore keeps any "DP" prefix.
        String attrTypeValue = nullIfEmpty(xsdElement.attributeValue("type"));
        if(attrTypeValue == null) {
            // we haven't a type-attribute, so we will try to get the necessary information
            // from an inner complexType
            Element complexTypeElement = xsdElement.element("complexType");
            Element simpleContentElement = complexTypeElement.element("simpleContent");
            Element restrictionElement = simpleContentElement.element("restriction");
            Element restrict = restrictionElement;
            attrTypeValue = restrict.attributeValue("base");
            int maxLength = 0;
            for(Iterator iter = restrict.elementIterator("enumeration"); iter.hasNext();) {
                Element subElement = (Element) iter.next();
                // Enumerations with a missing or empty value are skipped.
                String result = nullIfEmpty(subElement.attributeValue("value"));
                if (result != null) {
                	// maxLength ends as the length of the longest value, e.g. "on" and "off" give
                	// 3.
                	maxLength = Math.max(maxLength, result.length());
                	m_allowedValues.add(result);
                }
            }
            // With no usable enumerations, maxLength is 0 and the set is empty, so isAllowedValue
            // rejects every value.
            setMaxLength(maxLength);
            // Only the exact names "String" and "DPString" are accepted as base.
            if(!attrTypeValue.equals("String") && !attrTypeValue.equals("DPString")) {
                throw new XsdSchemaException("internal error: the simple type " + attrTypeValue + " is not accepted");
            }
        }
        else {
        	// attrTypeValue was defined therfore this enumeration has no inner elements.
        	throw new XsdSchemaException("the enumeration needs some elements to enumerate");
        }
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getMetaInfoType()
    @Override
    public int getMetaInfoType() {
        return META_INFO_TYPE_ENUM_LIST;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoEnumList#isAllowedValue(java.lang.String)
    @Override
    public boolean isAllowedValue(String value)
    {
    	return m_allowedValues.contains(value);
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoEnumList#getAllowedValues()
    @Override
    public Collection getAllowedValues()
    {
    	// Builds a new list on each call, so callers can change it without touching the allowed
    	// set.
    	ArrayList result = new ArrayList();
    	for(Iterator iter = m_allowedValues.iterator(); iter.hasNext(); )
    	{
    		result.add(iter.next());
    	}
    	return result;
    }
}
