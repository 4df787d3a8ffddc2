package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoReference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.dom4j.Element;

/**
 * Implementation of {@link MetaInfoReference} for xsd files.
 * @see XsdToMetaInfoFactory
 * @see MetaInfoImpl
 */
public class MetaInfoReferenceXsd extends MetaInfoSimpleXsd implements MetaInfoReference {

    private static final Logger log = Logger.getLogger(MetaInfoReferenceXsd.class);

    
    /**
     * keeps the MetaInfo-names we accept.
     */
    private Collection m_possibleMetaInfoNames = new ArrayList();

    /**
     * the only constructor of this element. See installFromXsd to know
     * what it does after the creation of the instance of this object.
     * @param parentMetaInfo the parent of this
     * @see #installFromXsd(Element)
     */
    MetaInfoReferenceXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
    }
    
    /**
    * Reads an Xsd element and converts to the corresponding java-object:
    * @param xsdElement the xsd-element which describe the meta-info of this.
    * @see #getDefault()
    * @see #getPossibleMetaInfos()
    */
    @Override
    void installFromXsd(Element xsdElement) throws XsdSchemaException {
        super.installFromXsd(xsdElement);
        // A leading "DP" is removed, so "DPxDALAccessor"-style names compare like their core
        // names.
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
        }
        // Applies to the type attribute as well as the restriction base: after "DP" removal the
        // name must end in "DALAccessor".
        if(!attrTypeValue.endsWith("DALAccessor")) {
            throw new XsdSchemaException("internal error: the simple type " + attrTypeValue + " is not accepted");
        }
    }
    
     
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getMetaInfoType()
    @Override
    public int getMetaInfoType() {
        return META_INFO_TYPE_REFERENCE;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getDefault()
    @Override
    public Serializable getDefault() {
        // References have no default value.
        return null;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoReference#getPossibleMetaInfos()
    @Override
    public Collection getPossibleMetaInfos() {
        // Returns a copy, so callers cannot change the accepted names.
        Collection result =  new ArrayList();
        result.addAll(m_possibleMetaInfoNames);
        return result;
    }
    
}
