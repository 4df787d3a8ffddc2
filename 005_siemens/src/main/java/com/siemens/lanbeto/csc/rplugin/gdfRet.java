/*
 * A serializable result that carries a DAO factory handle, its metainfo and its traffic regions.
 * The getters are public, while the setters are package-private, so only this package fills the
 * fields after construction. The no-argument constructor leaves all three fields null.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.metainfo.MetaInfo;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;

import java.io.Serializable;

public class gdfRet implements Serializable {
	private static final long serialVersionUID = 2L;
	private Integer m_daoFactoryHandle;
	private MetaInfo	m_metaInfo;
	private TrafficRegion[] m_trafficRegions;

	public gdfRet() {
		
	}
	
	public gdfRet(Integer daoFactoryHandle, MetaInfo metaInfo, TrafficRegion[] trafficRegions) {
		m_daoFactoryHandle = daoFactoryHandle;
		m_metaInfo = metaInfo;
		m_trafficRegions = trafficRegions;
	}
	
	public Integer getDaoFactoryHandle() {
		return m_daoFactoryHandle;
	}
	void setDaoFactoryHandle(Integer daoFactoryHandle) {
		m_daoFactoryHandle = daoFactoryHandle;
	}
	public MetaInfo getMetaInfo() {
		return m_metaInfo;
	}
	void setMetaInfo(MetaInfo metaInfo) {
		m_metaInfo = metaInfo;
	}
	void setTrafficRegions(TrafficRegion[] trs) {
		m_trafficRegions = trs;
	}
	public TrafficRegion[] getTrafficRegions() {
		return m_trafficRegions;
	}
	/**
	 * Starts with Object's default text and appends the handle, the metainfo and each region
	 * followed by a comma. Two regions a and b print as "tr=[a,b,]", and a null array prints
	 * "tr=[]".
	 */
	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer(super.toString());  
		sb.append(" fh=").append(m_daoFactoryHandle);
		sb.append(" mi=").append(m_metaInfo);
		sb.append(" tr=[");
		if (m_trafficRegions != null) {
			for(int i=0; i<m_trafficRegions.length; i++) {
				sb.append(m_trafficRegions[i]).append(',');
			}
		}
		sb.append("]");
		return sb.toString();
	}
	
}
