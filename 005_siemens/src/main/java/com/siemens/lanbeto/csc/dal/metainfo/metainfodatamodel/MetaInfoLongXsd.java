package com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoLong;

import java.io.Serializable;

import org.apache.log4j.Logger;

/**
 * Implementation of {@link MetaInfoLong} for xsd files.
 * @see XsdToMetaInfoFactory
 * @see MetaInfoImpl
 */
public class MetaInfoLongXsd extends MetaInfoMinMaxDefaultXsd implements MetaInfoLong {

    
    private static final Logger log = Logger.getLogger(MetaInfoLongXsd.class);
    
    
    /** 
     * keeps the range of the values allowed to fill in this.
     */
    private long m_minValue;
    private long m_maxValue;
    
    /** 
     * keeps the default-value.
     */
    private long m_defaultValue;

    
    /**
     * the only constructor of this element. See installFromXsd to know
     * what it does after the creation of the instance of this object.
     * @param parentMetaInfo the parent of this
     * @see #installFromXsd(Element)
     */
    MetaInfoLongXsd(MetaInfoCompound parentMetaInfo) {
        super(parentMetaInfo);
        if(log.isDebugEnabled() && parentMetaInfo != null) {
            log.debug("long below: " + parentMetaInfo.getObjectType());
        }
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoLong#getMaxValue()
    @Override
    public long getMaxValue() {
        return m_maxValue;
    }
    
    // setter for the parsed max-value
    void  setMaxValue(long maxValue) {
        m_maxValue = maxValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoLong#getMinValue() 
    @Override
    public long getMinValue() {
        return m_minValue;
    }
    
    // setter for the parsed min-value
    void  setMinValue(long minValue) {
        m_minValue = minValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfoLong#getDefaultValue()
    @Override
    public long getDefaultValue() {
        return m_defaultValue;
    }
    
    // setter for the parsed default-value
    void  setDefaultValue(long defaultValue) {
        m_defaultValue = defaultValue;
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getMetaInfoType()
    @Override
    public int getMetaInfoType() {
        return META_INFO_TYPE_LONG;
    }
    
    // @see com.siemens.lanbeto.csc.dal.metainfo.MetaInfo#getDefault()
    @Override
    public Serializable getDefault() {
        return new Long(getDefaultValue());
    }

    
    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#checkType(java.lang.String)
    @Override
    protected boolean checkType(String typeName) {
        // Accepts any base name that ends in "Long".
        return typeName != null && typeName.endsWith("Long");
    }
    
    /**
     * Parses value as a long that must lie in [minValue, maxValue], both bounds inclusive. A null
     * or empty value returns defaultValue without any range check.
     */
    private long longValue(String value, long defaultValue, long minValue, long maxValue) throws XsdSchemaException {
        if(value == null || value.length() == 0) {
            return defaultValue;
        }
        try {
            // Decimals and numbers outside the long range fail here and end in the generic "not a
            // valid long value" error.
            long result = Long.parseLong(value);
            if(result < minValue) {
                throw new XsdSchemaException("Error: " + value + " < " + Long.toString(minValue) +  " (minValue)");
            }
            if(result > maxValue) {
                throw new XsdSchemaException("Error: " + value + " > " + Long.toString(maxValue) +  " (maxValue)");
            }
            return result;
        }
        catch(XsdSchemaException e) {
            // Range errors pass through unchanged instead of being replaced by the parse message
            // below.
            throw e;
        }
        catch(Exception e) {
            throw new XsdSchemaException(value + " is not a valid long value");
        }
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setMaxValue(java.lang.String)
    @Override
    protected void setMaxValue(String maxValue) throws XsdSchemaException {
        // Relies on setMinValue having run first, so a max below the min is rejected. A missing
        // max means Long.MAX_VALUE.
        setMaxValue(longValue(maxValue, Long.MAX_VALUE, m_minValue, Long.MAX_VALUE));
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setMinValue(java.lang.String)
    @Override
    protected void setMinValue(String minValue) throws XsdSchemaException {
        // A missing min means Long.MIN_VALUE, which leaves no lower bound.
        setMinValue(longValue(minValue, Long.MIN_VALUE, Long.MIN_VALUE, Long.MAX_VALUE));
    }

    // @see com.siemens.lanbeto.csc.dal.metainfo.metainfodatamodel.MetaInfoMinMaxDefaultXsd#setDefaultValue(java.lang.String)
    @Override
    protected void setDefaultValue(String defaultValue) throws XsdSchemaException {
        // Fallback default: the minimum if one was set, otherwise 0 if 0 < max, else max. E.g.
        // maxInclusive -7 with no min gives -7. The fallback always lies within [min, max].
        setDefaultValue(longValue(defaultValue, m_minValue == Long.MIN_VALUE ? 0 < m_maxValue ? 0 : m_maxValue : m_minValue, m_minValue, m_maxValue));
    }
    
}
