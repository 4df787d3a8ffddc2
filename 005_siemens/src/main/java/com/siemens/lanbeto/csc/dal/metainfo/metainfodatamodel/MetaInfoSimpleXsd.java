package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSimple;

import org.apache.log4j.Logger;
import org.dom4j.Element;

/**
 * This class is a superclass for the simple (non-compound) meta-infos read
 * from xsd files. It keeps the relative key name which is taken from the
 * id-attribute of the element. The runs who are interested to create this
 * object have to read an element who is this object (not its sub-element)
 * and call with it the {@link #installFromXsd(Element)} method.
 *
 */
public abstract class MetaInfoSimpleXsd extends MetaInfoXsd implements MetaInfoSimple {

    private static final Logger log = Logger.getLogger(MetaInfoSimpleXsd.class);
    
    private String m_relativeKeyName = null;
    
    MetaInfoSimpleXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSimple#getRelativeKeyName()
    @Override
    public String getRelativeKeyName() {
        return m_relativeKeyName;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSimple#isPrimaryKey()
    @Override
    public boolean isPrimaryKey() {
        // An element is a primary key exactly when its id attribute is non-empty.
        return m_relativeKeyName != null;
    }

    /**
     * As we have a pattern for our types. So we have to be sure that we look to the same coretype. We
     * will hide this trick to this method. As soon as someone needs a type for comparison he should
     * call this method.
     * @param typeValue the original type
     * @return either a core-type or the same type as this
     */
    protected String coreTypeValue(String typeValue) {
        // E.g. "DPString" becomes "String" and "DPInt" becomes "Int". Null and names without the
        // prefix are returned unchanged.
        boolean isSimpleDaoPossible = typeValue != null && typeValue.startsWith("DP");
        if(isSimpleDaoPossible) {
            return typeValue.substring(2);
        }
        return typeValue;
    }
    
    // sets the relative key name and checks that the parent has no primary key of that name yet
    void setRelativeKeyName(String relativeKeyName) throws XsdSchemaException {
        // The name is stored before the duplicate check, so it is still held when the exception is
        // thrown.
        m_relativeKeyName = relativeKeyName;
        // Whenever a key name is given, the parent must be a MetaInfoCompoundXsd, otherwise the
        // cast fails.
        if(relativeKeyName != null && ((MetaInfoCompoundXsd) getParentMetaInfo()).pkAlreadyExist(relativeKeyName)) {
            throw new XsdSchemaException(relativeKeyName + " has already been defined in the file");
        }
    }
    
    /**
    * Reads an Xsd element and converts to the corresponding java-object:
    * @param xsdElement the xsd-element which describe the meta-info of this.
    * @see #getRelativeKeyName()
    */
    @Override
    void installFromXsd(Element xsdElement) throws XsdSchemaException {
        // first we will see if the super-method do something that we have to know
        super.installFromXsd(xsdElement);
        // An empty id is treated the same as a missing one: no key name is set.
        String id = nullIfEmpty(xsdElement.attributeValue("id"));
        if(id != null) {
            setRelativeKeyName(id);
        }
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoXsd#hasChildDAOPossibles()
    @Override
    public boolean hasChildDAOPossibles() {
        // Simple metainfos have no children.
        return false;
    }

}
