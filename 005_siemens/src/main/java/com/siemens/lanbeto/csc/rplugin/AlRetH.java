/*
 * Serializable holder pairing a new value with the integer handle of the DAO listener it belongs
 * to. Both fields are filled by the constructor.
 */
package com.siemens.lanbeto.csc.rplugin;

import java.io.Serializable;

class AlRetH implements Serializable {
	private static final long serialVersionUID = 1L;
	int m_daoListenerHandle;
	Object m_newValue;
	AlRetH(Object im_newValue, int im_daoListenerHandle){
		m_newValue = im_newValue;
		m_daoListenerHandle = im_daoListenerHandle;
	}
	public int getDaoListenerHandle(){
		return m_daoListenerHandle;
	}
	public Object getResult(){
		return m_newValue;
	}
	@Override
	public String toString() {
		return "AlRetH [m_daoListenerHandle=" + m_daoListenerHandle
				+ ", m_newValue=" + m_newValue + "]";
	}
}
