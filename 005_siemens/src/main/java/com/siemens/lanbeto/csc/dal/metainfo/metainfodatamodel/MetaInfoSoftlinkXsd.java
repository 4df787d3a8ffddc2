package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSoftlink;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.dom4j.Element;

/**
 * Implementation of {@link MetaInfoSoftlink} for xsd files.
 * @see XsdToMetaInfoFactory
 * @see MetaInfoImpl
 */
public class MetaInfoSoftlinkXsd extends MetaInfoSimpleXsd implements MetaInfoSoftlink {

    private static final Logger log = Logger.getLogger(MetaInfoBlobXsd.class);
    
    
    /** 
     * keeps the softlink.
     */
    private String m_softlink;
    
    /**
     * the only constructor of this element. See installFromXsd to know
     * what it does after the creation of the instance of this object.
     * @param parentMetaInfo the parent of this
     * @see #installFromXsd(Element)
     */
    MetaInfoSoftlinkXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
    }
    
    /**
    * Reads an Xsd element and takes the softlink from its annotation documentation.
    * @param xsdElement the xsd-element which describe the meta-info of this.
    * @see #getSoftlink()
    */
    @Override
    void installFromXsd(Element xsdElement) throws XsdSchemaException {
        super.installFromXsd(xsdElement);
        // The element must have an annotation with a documentation child; otherwise this fails
        // with a NullPointerException rather than a schema exception.
        Element annotationElement = xsdElement.element("annotation");
        // The text is trimmed, so blank documentation ends up as a null softlink.
        String doc = annotationElement.elementText("documentation").trim();
        doc = nullIfEmpty(doc);
        if(log.isDebugEnabled()) log.debug("doc-entry = " + doc);
        m_softlink = doc;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getMetaInfoType()
    @Override
    public int getMetaInfoType() {
        return META_INFO_TYPE_SOFTLINK;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getDefault()
    @Override
    public Serializable getDefault() {
        // Softlinks have no default value.
        return null;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSoftlink#getSoftlink()
    @Override
    public String getSoftlink() {
        return m_softlink;
    }
    


}
