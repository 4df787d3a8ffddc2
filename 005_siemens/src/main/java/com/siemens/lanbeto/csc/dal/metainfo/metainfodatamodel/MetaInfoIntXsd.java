package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoInt;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Implementation of {@link MetaInfoInt} for xsd files.
 * @see XsdToMetaInfoFactory
 * @see MetaInfoImpl
 */
public class MetaInfoIntXsd extends MetaInfoMinMaxDefaultXsd implements MetaInfoInt {

    private static final Logger log = Logger.getLogger(MetaInfoIntXsd.class);
    
    
    /** 
     * keeps the range of the values allowed to fill in this.
     */
    private int m_minValue;
    private int m_maxValue;
    
    /** 
     * keeps the default-value.
     */
    private int m_defaultValue;
    
    /**
     * the only constructor of this element. See installFromXsd to know
     * what it does after the creation of the instance of this object.
     * 
     * @param parentMetaInfo the parent of this
     * @see #installFromXsd(Element)
     */
    MetaInfoIntXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
        if(log.isDebugEnabled() && parentMetaInfo != null) {
            log.debug("int below: " + parentMetaInfo.getObjectType());
        }
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoInt#getMaxValue()
    @Override
    public int getMaxValue() {
        return m_maxValue;
    }
    
    // setter for the parsed max-value
    void  setMaxValue(int maxValue) {
        m_maxValue = maxValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoInt#getMinValue() 
    @Override
    public int getMinValue() {
        return m_minValue;
    }
    
    // setter for the parsed min-value
    void  setMinValue(int minValue) {
        m_minValue = minValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoInt#getDefaultValue()
    @Override
    public int getDefaultValue() {
        return m_defaultValue;
    }
    
    // setter for the parsed default-value
    void  setDefaultValue(int defaultValue) {
        m_defaultValue = defaultValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getMetaInfoType()
    @Override
    public int getMetaInfoType() {
        return META_INFO_TYPE_INT;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getDefault()
    @Override
    public Serializable getDefault() {
        return new Integer(getDefaultValue());
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#checkType(java.lang.String)
    @Override
    protected boolean checkType(String typeName) {
        // Accepts any base name that ends in "Int".
        return typeName != null && typeName.endsWith("Int");
    }

    /**
     * Parses value as an int that must lie in [minValue, maxValue], both bounds inclusive. A null
     * or empty value returns defaultValue without any range check.
     */
    private int intValue(String value, int defaultValue, int minValue, int maxValue) throws XsdSchemaException {
        if(value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            // Decimals and numbers outside the int range, such as "2147483648", fail here and end
            // in the generic "not a valid int value" error.
            int result = Integer.parseInt(value);
            if(result < minValue) {
                throw new XsdSchemaException("Error: " + value + " < " + Integer.toString(minValue) +  " (minValue)");
            }
            if(result > maxValue) {
                throw new XsdSchemaException("Error: " + value + " > " + Integer.toString(maxValue) +  " (maxValue)");
            }
            return result;
        }
        catch(XsdSchemaException e) {
            // Range errors pass through unchanged instead of being replaced by the parse message
            // below.
            throw e;
        }
        catch(Exception e) {
            throw new XsdSchemaException(value + " is not a valid int value");
        }
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setMaxValue(java.lang.String)
    @Override
    protected void setMaxValue(String maxValue) throws XsdSchemaException {
        // Relies on setMinValue having run first, so a max below the min is rejected. A missing
        // max means Integer.MAX_VALUE.
        setMaxValue(intValue(maxValue, Integer.MAX_VALUE, m_minValue, Integer.MAX_VALUE));
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setMinValue(java.lang.String)
    @Override
    protected void setMinValue(String minValue) throws XsdSchemaException {
        // A missing min means Integer.MIN_VALUE, which leaves no lower bound.
        setMinValue(intValue(minValue, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE));
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setDefaultValue(java.lang.String)
    @Override
    protected void setDefaultValue(String defaultValue) throws XsdSchemaException {
        // Fallback default when no default attribute is given: the minimum if one was set,
        // otherwise 0 if 0 < max, else max. E.g. maxInclusive -3 with no min gives -3, and
        // maxInclusive 10 gives 0. The fallback therefore always lies within [min, max].
        setDefaultValue(intValue(defaultValue, m_minValue == Integer.MIN_VALUE ? 0 < m_maxValue ? 0 : m_maxValue : m_minValue, m_minValue, m_maxValue));
    }
}
