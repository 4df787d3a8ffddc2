package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoDouble;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Implementation of {@link MetaInfoDouble} for xsd files.
 * @see XsdToMetaInfoFactory
 * @see MetaInfoImpl
 */
public class MetaInfoDoubleXsd extends MetaInfoMinMaxDefaultXsd implements MetaInfoDouble {

    
    private static final Logger log = Logger.getLogger(MetaInfoDoubleXsd.class);
    
    
    /** 
     * keeps the range of the values allowed to fill in this.
     */
    private double m_minValue;
    private double m_maxValue;
    
    /** 
     * keeps the default-value.
     */
    private double m_defaultValue;

    
    /**
     * the only constructor of this element. See installFromXsd to know
     * what it does after the creation of the instance of this object.
     * @param parentMetaInfo the parent of this
     * @see #installFromXsd(Element)
     */
    MetaInfoDoubleXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
        if(log.isDebugEnabled() && parentMetaInfo != null) {
            log.debug("double below: " + parentMetaInfo.getObjectType());
        }
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoDouble#getMaxValue()
    @Override
    public double getMaxValue() {
        return m_maxValue;
    }
    
    // setter for the parsed max-value
    void  setMaxValue(double maxValue) {
        m_maxValue = maxValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoDouble#getMinValue() 
    @Override
    public double getMinValue() {
        return m_minValue;
    }
    
    // setter for the parsed min-value
    void  setMinValue(double minValue) {
        m_minValue = minValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoDouble#getDefaultValue()
    @Override
    public double getDefaultValue() {
        return m_defaultValue;
    }
    
    // setter for the parsed default-value
    void  setDefaultValue(double defaultValue) {
        m_defaultValue = defaultValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getMetaInfoType()
    @Override
    public int getMetaInfoType() {
        // Type code of this metainfo. The sibling classes each return a different one: 0 string, 1
        // int, 3 enum list, 5 reference, 6 long, 9 softlink.
        return META_INFO_TYPE_DOUBLE;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getDefault()
    @Override
    public Serializable getDefault() {
        return new Double(getDefaultValue());
    }

    
    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#checkType(java.lang.String)
    @Override
    protected boolean checkType(String typeName) {
        // Exact match, unlike the int and long checks, which use endsWith. The name has already
        // had a leading "DP" removed by coreTypeValue.
        return typeName != null && typeName.equals("Double");
    }
    
    /**
     * Parses value as a double that must lie in [minValue, maxValue], both bounds inclusive. A
     * null or empty value returns defaultValue without any range check.
     */
    private double doubleValue(String value, double defaultValue, double minValue, double maxValue) throws XsdSchemaException {
        if(value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            double result = Double.parseDouble(value);
            if(result < minValue) {
                throw new XsdSchemaException("Error: " + value + " < " + Double.toString(minValue) +  " (minValue)");
            }
            if(result > maxValue) {
                throw new XsdSchemaException("Error: " + value + " > " + Double.toString(maxValue) +  " (maxValue)");
            }
            return result;
        }
        catch(XsdSchemaException e) {
            // Range errors are rethrown unchanged so that the catch below does not replace them
            // with the generic parse message.
            throw e;
        }
        catch(Exception e) {
            // Any other failure, e.g. the text "abc", becomes a schema exception; the original
            // exception is not attached.
            throw new XsdSchemaException(value + " is not a valid double value");
        }
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setMaxValue(java.lang.String)
    @Override
    protected void setMaxValue(String maxValue) throws XsdSchemaException {
        // Relies on setMinValue having run first, because m_minValue is the lower bound here and a
        // max below the min is rejected. A missing max means Double.MAX_VALUE.
        setMaxValue(doubleValue(maxValue, Double.MAX_VALUE, m_minValue, Double.MAX_VALUE));
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setMinValue(java.lang.String)
    @Override
    protected void setMinValue(String minValue) throws XsdSchemaException {
        // Double.MIN_VALUE is the smallest positive value, the lowest double is -Double.MAX_VALUE
        setMinValue(doubleValue(minValue, -Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE));
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setDefaultValue(java.lang.String)
    @Override
    protected void setDefaultValue(String defaultValue) throws XsdSchemaException {
        // Needs min and max to be set first. Without a default attribute, the default becomes the
        // minimum, or 0 when no minimum was given. For example, minInclusive 5 gives default 5.
        setDefaultValue(doubleValue(defaultValue, m_minValue == -Double.MAX_VALUE ? 0 : m_minValue, m_minValue, m_maxValue));
    }
    
}
