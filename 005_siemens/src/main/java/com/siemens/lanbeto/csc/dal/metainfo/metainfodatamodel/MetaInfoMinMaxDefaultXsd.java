package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;

import org.apache.log4j.Logger;
import org.dom4j.Element;

/**
 * This class is a superclass for those classes who have a min-max, default
 * definition. For example this could be Integer value. This value needs
 * a minInclusive (minValue) and a maxInclusive (maxValue). Between these two
 * value the value has to lie. It could also have a default-value. Not every
 * implementation class has to implement all setters. In the most cases we
 * will have a "complexType" element with a restriction element. Beneath the
 * runs who are interested to create this object has to read an element
 * who is this object (not its sub element) and call with it the
 * {@link #installFromXsd(Element)} method. This taktes all the rights information
 * from the element and so the object will be ready to run in the behind.
 *
 */
public abstract class MetaInfoMinMaxDefaultXsd extends MetaInfoSimpleXsd {

    private static final Logger log = Logger.getLogger(MetaInfoMinMaxDefaultXsd.class);
 
    
    MetaInfoMinMaxDefaultXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
    }
    
    /**
     * Returns the value attribute of the named child of the restriction. It returns null when the
     * child is missing or its value is empty, and the setters then use the full range of their
     * type.
     */
    private String getRestrictedElement(Element restrict, String name) {
        Element subElement = restrict.element(name);
        if(subElement == null) {
            return null;
        }
        return nullIfEmpty(subElement.attributeValue("value"));
    }
    
    /**
    * Reads an Xsd element and converts to the corresponding java-object:
    * the min- and max-value are read from the restriction (if there is no
    * type-attribute), the default-value from the default-attribute.
    * @param xsdElement the xsd-element which describe the meta-info of this.
    * @throws XsdSchemaException when the restriction is missing or its base type is not accepted
    * @see #checkType(String)
    */
    @Override
    void installFromXsd(Element xsdElement) throws XsdSchemaException {
        // first we will see if the super-method do something that we have to know
        super.installFromXsd(xsdElement);
        // lets see if we have a simple value or a complex XML
        String attrTypeValue = coreTypeValue(nullIfEmpty(xsdElement.attributeValue("type")));
        // With a type attribute there is no restriction to read. The setters get null, which means
        // the full range, and checkType is not applied.
        if(attrTypeValue == null) {
            Element restrict = null;
            // we haven't a type-attribute, so we will try to get the necessary information
            // from an inner complexType
            try {
                // A missing complexType, simpleContent or restriction surfaces as a
                // NullPointerException in this chain and is turned into a schema exception.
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
            // Checked against the base name after a leading "DP" has been removed.
            if(!checkType(attrTypeValue)) {
                throw new XsdSchemaException("internal error: the simple type " + attrTypeValue + " is not accepted");
            }
            // Order matters: min must come before max, because the subclasses check max against
            // the stored min. The default comes last, because both its fallback and its range
            // depend on min and max.
            setMinValue(getRestrictedElement(restrict, "minInclusive"));
            setMaxValue(getRestrictedElement(restrict, "maxInclusive"));
        }
        else {
            setMinValue((String) null);
            setMaxValue((String) null);
        }
        // The default comes from the element itself in both branches. Null makes the subclass
        // compute a fallback from min and max.
        setDefaultValue(nullIfEmpty(xsdElement.attributeValue("default")));
    }
     
    /**
     * This method is intended to check if the type-name is a valid type for this
     * implemtation. For non-simpleTypes (like references,...) the counterpart of
     * coreTypeValue have to be checked too.
     */
    protected abstract boolean checkType(String typeName);
    
    
    /**
     * setter for max-value. Called with null if there is no
     * restriction. In the sub-classes this could e.g. read an integer
     * value.
     * @param maxValue the string representation of this maxValue
     * @throws XsdSchemaException when the value is invalid. We will not allow
     *          to create such an entry in the db.
     */
    protected abstract void setMaxValue(String maxValue) throws XsdSchemaException;
    
    /**
     * setter for min-value. Called with null if there is no
     * restriction. In the sub-classes this could e.g. read an integer
     * value.
     * @param minValue the string representation of this minValue
     * @throws XsdSchemaException when the value is invalid. We will not allow
     *          to create such a wrong entry in the db.
     */
    protected abstract void setMinValue(String minValue) throws XsdSchemaException;
    
    /**
     * setter for default-value. Called with null if no default
     * is defined. In the sub-classes this could e.g. read an integer
     * value.
     * @param defaultValue the string representation of this defaultValue
     * @throws XsdSchemaException when the value is invalid. We will not allow
     *          to create such a wrong entry in the db.
     */
    protected abstract void setDefaultValue(String defaultValue) throws XsdSchemaException;
}
