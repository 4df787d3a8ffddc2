/*
 * Merges several MetaInfoSoftlink descriptions of one object into one master: the first softlink
 * that can be read becomes the value, and each later softlink is compared with it, with any
 * mismatch passed to Error.
 */
package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoCompound;
import com.siemens.lanbeto.csc.dal.metainfo.MetaInfoSoftlink;

import java.util.HashMap;
import java.util.Iterator;

public class MetaInfoSoftlinkMaster extends MetaInfoSimpleMaster implements MetaInfoSoftlink
{
	private static final long serialVersionUID = 1L;
	private String m_softlink;
	
	public MetaInfoSoftlinkMaster(String basicObjType, MetaInfoCompound parent, long modelVersion, HashMap metaInfos)
	throws MetaInfoMasterException
	{
		super(basicObjType, parent, modelVersion, metaInfos);

		Iterator iter = metaInfos.values().iterator();
		while (iter.hasNext())
		{
			MetaInfoSoftlink element = (MetaInfoSoftlink)iter.next();
			
			// A null or unreadable softlink leaves m_softlink null, so the next element is treated
			// as the first.
			if (m_softlink == null)
			{
				try {
					m_softlink = element.getSoftlink();
				} catch (Exception e) {
					m_softlink = null;
				}
			}else {
				try {
					if (!m_softlink.equals(element.getSoftlink()) )
					{
						// If reading the softlink again for the message fails, the shorter message
						// is used instead.
						try {
							Error("the two softlink values does not match ("+m_softlink+" != "+element.getSoftlink());
						} catch (Exception e) {
							Error("the two softlink values does not match");
						}
						
					}
				} catch (MetaInfoMasterException exc) {
					// Only MetaInfoMasterException escapes; any other failure skips that element.
					throw exc;
				} catch (Exception e) {
				} 
			}
		}
	}

	public String getSoftlink()
	{
		return m_softlink;
	}

	
}
