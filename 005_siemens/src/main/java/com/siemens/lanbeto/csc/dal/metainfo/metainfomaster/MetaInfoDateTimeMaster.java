/*
 * Merges date-time meta infos from several sources into one. The allowed range becomes the overlap
 * of all source ranges, and the default must be equal in every source.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoDateTime;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoDateTimeMaster extends MetaInfoSimpleMaster implements MetaInfoDateTime {

    private static final long serialVersionUID = 1L;

    /**
     * Returns the later date; on equal dates d2 is returned.
     */
    public static Date DateMax(Date d1, Date d2) {
        return (d1.after(d2) ? d1 : d2);
    }

    /**
     * Returns the earlier date; on equal dates d2 is returned.
     */
    public static Date DateMin(Date d1, Date d2) {
        return (d1.before(d2) ? d1 : d2);
    }

    private Date m_minValue;
    private Date m_maxValue;
    private Date m_defaultValue;

    public MetaInfoDateTimeMaster(String basicObjType, MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
            throws MetaInfoMasterException {
        super(basicObjType, parent, modelVersion, metaInfos);
        // The first source seeds all three values. Each later source raises the minimum to the
        // later of the two minimums and lowers the maximum to the earlier maximum, so the result
        // is the overlap of all ranges.
        boolean first = true;
        Iterator iter = metaInfos.values().iterator();
        while (iter.hasNext()) {
            MetaInfoDateTime element = (MetaInfoDateTime) iter.next();
            if (first) {
                m_defaultValue = element.getDefaultValue();
                m_minValue = element.getMinValue();
                m_maxValue = element.getMaxValue();
                first = false;
            } else {
                m_minValue = DateMax(m_minValue, element.getMinValue());
                m_maxValue = DateMin(m_maxValue, element.getMaxValue());
                // The first source's default must be non-null here, since equals is called on it.
                if (!m_defaultValue.equals(element.getDefaultValue()))
                    Error("the default values differ: " + m_defaultValue + " != " + element.getDefaultValue());
            }
        }
    }

    public Date getMaxValue() {
        return m_maxValue;
    }

    public Date getMinValue() {
        return m_minValue;
    }

    public Date getDefaultValue() {
        return m_defaultValue;
    }
}
