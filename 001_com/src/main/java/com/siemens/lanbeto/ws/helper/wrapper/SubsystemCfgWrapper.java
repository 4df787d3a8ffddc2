/*
 * Fills a complete subsystem configuration in one constructor call: names, number, city, fallback
 * levels and type are set directly. The communication part is built from its string and given the
 * speed. The inner type class exposes the protected string constructor of SubsystemType.
 */
package com.siemens.lanbeto.ws.helper.wrapper;

import com.siemens.lanbeto.ws.utcsubsystem.SubsystemCfg;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemCfgCommunication;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;

public class SubsystemCfgWrapper extends SubsystemCfg
{
	public class SubsystemCfgType extends SubsystemType
	{
		
		protected SubsystemCfgType(String value) {
			super(value);
		}
		
	}

	public SubsystemCfgWrapper(String strShortName,
			String strName,
			byte bNumber,
			String strCity,
			int nFallBackLevels,
			String strSubsystemCfgCommunication,
			int nSpeed,
			SubsystemType mySubsystemType)
	{
		setShortName(strShortName);
		setName(strName);
        setNumber(bNumber);
        setCity(strCity);
        setFallBackLevels(nFallBackLevels);
        SubsystemCfgCommunication
        mySubsystemCfgCommunication = new SubsystemCfgCommunication(strSubsystemCfgCommunication);
        // The speed is set on the communication object before that object is attached to the
        // configuration.
        mySubsystemCfgCommunication.setSpeed(nSpeed);
        setCommunication(mySubsystemCfgCommunication);

        setType(mySubsystemType);
	}
}
