package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoString;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.dom4j.Element;

/**
 * Implementation of {@link MetaInfoString} for xsd files.
 * @see XsdToMetaInfoFactory
 * @see MetaInfoImpl
 */
public class MetaInfoStringXsd extends MetaInfoSimpleXsd implements MetaInfoString {
    
    private static final Logger log = Logger.getLogger(MetaInfoStringXsd.class);
    
  
    /** 
     * keeps the size of the string allowed to fill in this.
     */
    private int m_maxLength;
    
    /** 
     * keeps the default-value.
     */
    private String m_defaultValue;

    /**
     * the only constructor of this element. See installFromXsd to know
     * what it does after the creation of the instance of this object.
     * @param parentMetaInfo the parent of this
     * @see #installFromXsd(Element)
     */
    MetaInfoStringXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
        if(log.isDebugEnabled() && parentMetaInfo != null) {
            log.debug("string below: " + parentMetaInfo.getObjectType());
        }
    }
    
    /**
    * Reads an Xsd element and converts to the corresponding java-object:
    * @param xsdElement the xsd-element which describe the meta-info of this.
    * @see #getDefault()
    * @see #getMaxLength()
    */
    @Override
    void installFromXsd(Element xsdElement) throws XsdSchemaException {
        super.installFromXsd(xsdElement);
        // A leading "DP" is removed, so both "String" and "DPString" pass the check below.
        String attrTypeValue = coreTypeValue(nullIfEmpty(xsdElement.attributeValue("type")));
        if(attrTypeValue == null) {
            Element restrict = null;
            // we haven't a type-attribute, so we will try to get the necessary information
            // from an inner complexType
            try {
                Element complexTypeElement = xsdElement.element("complexType");
                Element simpleContentElement = complexTypeElement.element("simpleContent");
                Element restrictionElement = simpleContentElement.element("restriction");
                restrict = restrictionElement;
                attrTypeValue = coreTypeValue(restrict.attributeValue("base"));
            }
            catch(NullPointerException except) {
            	except.printStackTrace();
                throw new XsdSchemaException("a simpleType with a restriction and a base must be defined");
            }
            // Without a maxLength facet, or with an empty value, the length defaults to 250. With
            // a type attribute this line is skipped and maxLength stays 0.
            setMaxLength(getRestrictedElement(restrict, "maxLength", 250));
        }
        // Checked for the type attribute as well as the restriction base.
        if(!attrTypeValue.endsWith("String")) {
            throw new XsdSchemaException("internal error: the simple type " + attrTypeValue + " is not accepted");
        }
        // The default is taken as it is and is not checked against maxLength.
        setDefaultValue(nullIfEmpty(xsdElement.attributeValue("default")));
    }
     
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getMetaInfoType()
    @Override
    public int getMetaInfoType() {
        return META_INFO_TYPE_STRING;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getDefault()
    @Override
    public Serializable getDefault() {
        // May be null when no default attribute was given.
        return getDefaultValue();
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoString#getMaxLength()
    @Override
    public int  getMaxLength() {
        return m_maxLength;
    }
    
    void  setMaxLength(int maxLength) {
        m_maxLength = maxLength;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoString#getDefaultValue()
    @Override
    public String getDefaultValue() {
        return m_defaultValue;
    }
    
    void  setDefaultValue(String value) {
        m_defaultValue = value;
    }
    
    /**
     * Reads an integer facet such as maxLength, e.g. value "40" gives 40. A missing or empty facet
     * yields defaultValue; a non-integer text throws a schema exception.
     */
    private int getRestrictedElement(Element restrict, String name, int defaultValue) throws XsdSchemaException {
        Element subElement = restrict.element(name);
        if(subElement == null) {
            return defaultValue;
        }
        String result = nullIfEmpty(subElement.attributeValue("value"));
        if(result == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(result);
        }
        catch(Exception e) {
            throw new XsdSchemaException("maxLen must be an Integer but was " + result);
        }
    }
    
}
