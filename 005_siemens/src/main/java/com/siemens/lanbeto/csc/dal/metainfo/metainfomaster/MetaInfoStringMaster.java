/*
 * Merges several MetaInfoString descriptions into one: the maximum length is the smallest of all,
 * and the default value is the one non-null default they share.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoString;

import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoStringMaster extends MetaInfoSimpleMaster implements MetaInfoString
{
	private static final long serialVersionUID = 1L;
	private int m_maxLength = Integer.MAX_VALUE;
	private String m_defaultValue;
	
	public MetaInfoStringMaster(String basicObjType, MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
	throws MetaInfoMasterException
	{
		super(basicObjType, parent, modelVersion, metaInfos);

		Iterator iter = metaInfos.values().iterator();
		while (iter.hasNext())
		{
			MetaInfoString element = (MetaInfoString)iter.next();
			
			// Starts at Integer.MAX_VALUE, so an empty map sets no limit; lengths 40, 20 and 255
			// give 20.
			m_maxLength = Math.min(m_maxLength, element.getMaxLength());
			
			String dv = element.getDefaultValue();
			if (dv != null)
			{
				// Null defaults are ignored; a second, different non-null default is passed to
				// Error.
				if (m_defaultValue != null)
				{
					if (!dv.equals(m_defaultValue))
						Error("the default values of several datamodels differ ("+dv+" <-> "+m_defaultValue+")");
				}else {
					m_defaultValue = dv;
				}
				
			}
		}
	}

	public int getMaxLength()
	{
		return m_maxLength;
	}

	public String getDefaultValue()
	{
		return m_defaultValue;
	}
	
}
