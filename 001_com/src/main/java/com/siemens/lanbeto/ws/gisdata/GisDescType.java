package com.siemens.lanbeto.ws.gisdata;

import java.io.Serializable;

/**
 * Contains all necessary information for visual representation of a
 *            geo object with the NDS map.
 */
public class GisDescType  implements Serializable {
    /* Object ID used from the NDS (Navigation Data Standard) format
                 * or from the SDS format. */
    private GeoRef geoRef;

    /* Related objects used for highlighting or linking of OCIT features. */
    private RelatedObjects relatedObjects;

    /* Name represents object, e.g. incident identifier. */
    private java.lang.String name;

    /* Short description is item to be shown inside marker on map. */
    private java.lang.String shortName;

    /* Description of geo object in the format of HTML or rich text
                 * formatting (RTF). */
    private java.lang.String tooltip;

    /* Contains the identifier of the selected type attribute. */
    private java.lang.String type;

    /* Contains the identifier of the selected subtype attribute. */
    private java.lang.String subtype;

    /* Object type which may be used for special visual representation. */
    private java.lang.String objectType;

    /* Defines whether the object has editorial data. */
    private java.lang.Boolean hasEditorial;

    /* Customer IDs assigned to this object. */
    private java.lang.String customerIds;

    /**
     * Fixed stream version. Objects serialized under 42 fail to deserialize once this value
     * changes.
     */
    private static final long serialVersionUID = 42L;

    /**
     * All fields start null, including hasEditorial. Because it is a Boolean, null stays distinct
     * from false.
     */
    public GisDescType() {
    }

    /**
     * Stores each argument as given, by reference and without checks. Any of them may be null.
     */
    public GisDescType(
           GeoRef geoRef,
           RelatedObjects relatedObjects,
           java.lang.String name,
           java.lang.String shortName,
           java.lang.String tooltip,
           java.lang.String type,
           java.lang.String subtype,
           java.lang.String objectType,
           java.lang.Boolean hasEditorial,
           java.lang.String customerIds) {
           this.geoRef = geoRef;
           this.relatedObjects = relatedObjects;
           this.name = name;
           this.shortName = shortName;
           this.tooltip = tooltip;
           this.type = type;
           this.subtype = subtype;
           this.objectType = objectType;
           this.hasEditorial = hasEditorial;
           this.customerIds = customerIds;
    }


    /**
     * Gets a String representation of this GisDescType object.
     * 
     * @return  A String representation of this bean object.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("{");

        // Print out the bean contents:
        Class<?> sc = this.getClass().getSuperclass();
        // For a direct instance the superclass is Object and nothing is prepended. A subclass
        // instance prepends Object's class-name@hash text.
        if (sc != null && sc != Object.class) {
            sb.append(super.toString());
        }
        sb.append(" geoRef=");
        sb.append(this.geoRef);
        sb.append(" relatedObjects=");
        sb.append(this.relatedObjects);
        sb.append(" name=");
        sb.append(this.name);
        sb.append(" shortName=");
        sb.append(this.shortName);
        sb.append(" tooltip=");
        sb.append(this.tooltip);
        sb.append(" type=");
        sb.append(this.type);
        sb.append(" subtype=");
        sb.append(this.subtype);
        sb.append(" objectType=");
        sb.append(this.objectType);
        sb.append(" hasEditorial=");
        // Prints true, false or null. Null means the flag was never set, not that it is false.
        sb.append(this.hasEditorial);
        sb.append(" customerIds=");
        sb.append(this.customerIds);

        sb.append("}");
        return sb.toString();
    }


    /**
     * Gets the geoRef value for this GisDescType.
     * 
     * @return geoRef   * Object ID used from the NDS (Navigation Data Standard) format
     * or from the SDS format.
     */
    public GeoRef getGeoRef() {
        return geoRef;
    }


    /**
     * Sets the geoRef value for this GisDescType.
     * 
     * @param geoRef   * Object ID used from the NDS (Navigation Data Standard) format
     * or from the SDS format.
     */
    public void setGeoRef(GeoRef geoRef) {
        this.geoRef = geoRef;
    }


    /**
     * Gets the relatedObjects value for this GisDescType.
     * 
     * @return relatedObjects   * Related objects used for highlighting or linking of OCIT features.
     */
    public RelatedObjects getRelatedObjects() {
        return relatedObjects;
    }


    /**
     * Sets the relatedObjects value for this GisDescType.
     * 
     * @param relatedObjects   * Related objects used for highlighting or linking of OCIT features.
     */
    public void setRelatedObjects(RelatedObjects relatedObjects) {
        this.relatedObjects = relatedObjects;
    }


    /**
     * Gets the name value for this GisDescType.
     * 
     * @return name   * Name represents object, e.g. incident identifier.
     */
    public java.lang.String getName() {
        return name;
    }


    /**
     * Sets the name value for this GisDescType.
     * 
     * @param name   * Name represents object, e.g. incident identifier.
     */
    public void setName(java.lang.String name) {
        this.name = name;
    }


    /**
     * Gets the shortName value for this GisDescType.
     * 
     * @return shortName   * Short description is item to be shown inside marker on map.
     */
    public java.lang.String getShortName() {
        return shortName;
    }


    /**
     * Sets the shortName value for this GisDescType.
     * 
     * @param shortName   * Short description is item to be shown inside marker on map.
     */
    public void setShortName(java.lang.String shortName) {
        this.shortName = shortName;
    }


    /**
     * Gets the tooltip value for this GisDescType.
     * 
     * @return tooltip   * Description of geo object in the format of HTML or rich text
     * formatting (RTF).
     */
    public java.lang.String getTooltip() {
        return tooltip;
    }


    /**
     * Sets the tooltip value for this GisDescType.
     * 
     * @param tooltip   * Description of geo object in the format of HTML or rich text
     * formatting (RTF).
     */
    public void setTooltip(java.lang.String tooltip) {
        this.tooltip = tooltip;
    }


    /**
     * Gets the type value for this GisDescType.
     * 
     * @return type   * Contains the identifier of the selected type attribute.
     */
    public java.lang.String getType() {
        return type;
    }


    /**
     * Sets the type value for this GisDescType.
     * 
     * @param type   * Contains the identifier of the selected type attribute.
     */
    public void setType(java.lang.String type) {
        this.type = type;
    }


    /**
     * Gets the subtype value for this GisDescType.
     * 
     * @return subtype   * Contains the identifier of the selected subtype attribute.
     */
    public java.lang.String getSubtype() {
        return subtype;
    }


    /**
     * Sets the subtype value for this GisDescType.
     * 
     * @param subtype   * Contains the identifier of the selected subtype attribute.
     */
    public void setSubtype(java.lang.String subtype) {
        this.subtype = subtype;
    }


    /**
     * Gets the objectType value for this GisDescType.
     * 
     * @return objectType   * Object type which may be used for special visual representation.
     */
    public java.lang.String getObjectType() {
        return objectType;
    }


    /**
     * Sets the objectType value for this GisDescType.
     * 
     * @param objectType   * Object type which may be used for special visual representation.
     */
    public void setObjectType(java.lang.String objectType) {
        this.objectType = objectType;
    }


    /**
     * Gets the hasEditorial value for this GisDescType.
     * 
     * @return hasEditorial   * Defines whether the object has editorial data.
     */
    public java.lang.Boolean getHasEditorial() {
        return hasEditorial;
    }


    /**
     * Sets the hasEditorial value for this GisDescType.
     * 
     * @param hasEditorial   * Defines whether the object has editorial data.
     */
    public void setHasEditorial(java.lang.Boolean hasEditorial) {
        this.hasEditorial = hasEditorial;
    }


    /**
     * Gets the customerIds value for this GisDescType.
     * 
     * @return customerIds   * Customer IDs assigned to this object.
     */
    public java.lang.String getCustomerIds() {
        return customerIds;
    }


    /**
     * Sets the customerIds value for this GisDescType.
     * 
     * @param customerIds   * Customer IDs assigned to this object.
     */
    public void setCustomerIds(java.lang.String customerIds) {
        this.customerIds = customerIds;
    }

    private java.lang.Object __equalsCalc = null;
    /**
     * Synchronized because the guard field is per-instance state. Concurrent comparisons of the
     * same instance would otherwise overwrite each other's marker.
     */
    public synchronized boolean equals(Object obj) {
        if (!(obj instanceof GisDescType)) return false;
        GisDescType other = (GisDescType) obj;
        if (obj == null) return false;
        if (this == obj) return true;
        // Re-entry guard. While this instance is mid-comparison, a nested call reached through
        // geoRef or relatedObjects answers by identity instead of recursing without end.
        if (__equalsCalc != null) {
            return (__equalsCalc == obj);
        }
        __equalsCalc = obj;
        boolean _equals;
        // Null matches only null, so a null hasEditorial differs from Boolean.FALSE. String fields
        // compare exactly, including case. The other side is read through its getters, so a
        // subclass overriding them changes the result.
        _equals = true &&
            ((this.geoRef==null && other.getGeoRef()==null) || 
             (this.geoRef!=null &&
              this.geoRef.equals(other.getGeoRef()))) &&
            ((this.relatedObjects==null && other.getRelatedObjects()==null) || 
             (this.relatedObjects!=null &&
              this.relatedObjects.equals(other.getRelatedObjects()))) &&
            ((this.name==null && other.getName()==null) || 
             (this.name!=null &&
              this.name.equals(other.getName()))) &&
            ((this.shortName==null && other.getShortName()==null) || 
             (this.shortName!=null &&
              this.shortName.equals(other.getShortName()))) &&
            ((this.tooltip==null && other.getTooltip()==null) || 
             (this.tooltip!=null &&
              this.tooltip.equals(other.getTooltip()))) &&
            ((this.type==null && other.getType()==null) || 
             (this.type!=null &&
              this.type.equals(other.getType()))) &&
            ((this.subtype==null && other.getSubtype()==null) || 
             (this.subtype!=null &&
              this.subtype.equals(other.getSubtype()))) &&
            ((this.objectType==null && other.getObjectType()==null) || 
             (this.objectType!=null &&
              this.objectType.equals(other.getObjectType()))) &&
            ((this.hasEditorial==null && other.getHasEditorial()==null) || 
             (this.hasEditorial!=null &&
              this.hasEditorial.equals(other.getHasEditorial()))) &&
            ((this.customerIds==null && other.getCustomerIds()==null) || 
             (this.customerIds!=null &&
              this.customerIds.equals(other.getCustomerIds())));
        // Cleared only on normal completion. A throw from a nested equals leaves the marker set,
        // and later comparisons of this instance then fall back to identity.
        __equalsCalc = null;
        return _equals;
    }

    private boolean __hashCodeCalc = false;
    /**
     * Synchronized because the flag is per-instance state shared by all callers.
     */
    public synchronized int hashCode() {
        // Re-entry guard. A nested call through a cycle contributes 0, which keeps the sum finite.
        if (__hashCodeCalc) {
            return 0;
        }
        __hashCodeCalc = true;
        // Field hashes are summed in any order, with overflow wrapping and null fields adding
        // nothing. With only hasEditorial set, the hash is 1 + 1231 = 1232 for true and 1 + 1237 =
        // 1238 for false. With every field null it is 1.
        int _hashCode = 1;
        if (getGeoRef() != null) {
            _hashCode += getGeoRef().hashCode();
        }
        if (getRelatedObjects() != null) {
            _hashCode += getRelatedObjects().hashCode();
        }
        if (getName() != null) {
            _hashCode += getName().hashCode();
        }
        if (getShortName() != null) {
            _hashCode += getShortName().hashCode();
        }
        if (getTooltip() != null) {
            _hashCode += getTooltip().hashCode();
        }
        if (getType() != null) {
            _hashCode += getType().hashCode();
        }
        if (getSubtype() != null) {
            _hashCode += getSubtype().hashCode();
        }
        if (getObjectType() != null) {
            _hashCode += getObjectType().hashCode();
        }
        if (getHasEditorial() != null) {
            // Boolean hash codes are fixed by the library: 1231 for true and 1237 for false. This
            // keeps true and false apart in the sum.
            _hashCode += getHasEditorial().hashCode();
        }
        if (getCustomerIds() != null) {
            _hashCode += getCustomerIds().hashCode();
        }
        __hashCodeCalc = false;
        return _hashCode;
    }

 
}
