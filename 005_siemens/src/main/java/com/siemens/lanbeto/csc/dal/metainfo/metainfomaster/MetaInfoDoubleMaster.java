/*
 * Merges double meta infos from several sources, narrowing the allowed range to the overlap of all
 * sources and requiring matching defaults.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoDouble;

import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoDoubleMaster extends MetaInfoSimpleMaster implements MetaInfoDouble {
    private static final long serialVersionUID = 1L;
    /**
     * With an empty source map all three fields stay 0.0.
     */
    private double m_minValue;
    private double m_maxValue;
    private double m_defaultValue;

    public MetaInfoDoubleMaster(String basicObjType, MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
            throws MetaInfoMasterException {
        super(basicObjType, parent, modelVersion, metaInfos);
        // The first source seeds the values; with sources [0, 100] and [10, 50] the merged range
        // is min 10, max 50.
        boolean first = true;
        Iterator iter = metaInfos.values().iterator();
        while (iter.hasNext()) {
            MetaInfoDouble element = (MetaInfoDouble) iter.next();
            if (first) {
                m_defaultValue = element.getDefaultValue();
                m_minValue = element.getMinValue();
                m_maxValue = element.getMaxValue();
                first = false;
            } else {
                m_minValue = Math.max(m_minValue, element.getMinValue());
                m_maxValue = Math.min(m_maxValue, element.getMaxValue());
                // Defaults count as equal within 1e-6, so 1.0 and 1.0000005 pass and the first
                // source's value is kept.
                if (Math.abs(m_defaultValue - element.getDefaultValue()) > 1e-6)
                    Error("the default values differ: " + m_defaultValue + " != " + element.getDefaultValue());
            }
        }
    }

    public double getMaxValue() {
        return m_maxValue;
    }

    public double getMinValue() {
        return m_minValue;
    }

    public double getDefaultValue() {
        return m_defaultValue;
    }
}
