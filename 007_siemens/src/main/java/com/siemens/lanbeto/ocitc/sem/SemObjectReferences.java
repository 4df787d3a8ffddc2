/*
 * Rewrites the object ids of an operating message through an id map keyed by ObjectIdentifier. It
 * returns a new OperatingMessage with a new array and leaves the input's array untouched.
 */
package com.siemens.lanbeto.ocitc.sem;

import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ReferencedIdentifierIF;

import java.util.Map;

import odg_und_partner.external.operatingmessages.MessageTypeExt;
import odg_und_partner.external.operatingmessages.OperatingMessage;

/**
 * This class updates the object ids of an operating message from the object identifier and a
 * given idmap.
 */
public class SemObjectReferences implements ReferencedIdentifierIF<OperatingMessage>
{

	@Override
	public OperatingMessage updateIdentifier(OperatingMessage data, ObjectIdentifier objectIdentifier,
		Map<ObjectIdentifier, String> idMap)
	{
		MessageTypeExt[] msgs = data.getMessage();
		MessageTypeExt[] newMsgs = new MessageTypeExt[msgs.length];
		for (int i = 0; i < msgs.length; i++)
		{
			MessageTypeExt msg = msgs[i];
			String semObjId = msg.getObjectId();
			if (semObjId == null)
			{
				newMsgs[i] = msg;
			}
			else
			{
				// The key combines the message's object id with the source and customer ids of the
				// given identifier. Messages with no id or no map entry are reused as they are.
				ObjectIdentifier objId = new ObjectIdentifier(semObjId, objectIdentifier.getSource(),
					objectIdentifier.getCustomerIds());
				String newObjId = idMap.get(objId);
				if (newObjId == null)
				{
					newMsgs[i] = msg;
				}
				else
				{
					// Copies every other field unchanged and swaps in the mapped object id.
					newMsgs[i] = new MessageTypeExt(msg.getSystemTypeId(), msg.getMsgDefId(), msg.getMsgClassNo(), 
						msg.getCategory(), msg.getDegree(), msg.getUser(), msg.getState(), msg.getParam(),
						msg.getCompleteText(), msg.getSysJobId(), msg.getTimestamp(), newObjId, msg.getObjektType());
				}
			}
		}
		
		return new OperatingMessage(data.getHostname(), newMsgs);
	}

}
