/*
 * Turns a ConfiguredEventDto received from the SEM into an OperatingMessage holding exactly one
 * message. convertDtoToMessage copies id, timestamp, job, text, category and degree. It gathers
 * the description, text and remaining object description parameters into one param array. It
 * resolves object id, type and subsystem from reserved object parameters, the OCIT
 * BemaObjectTypesAccess mapping and the event's ObjectIdDto.
 */
package com.siemens.lanbeto.ocitc.sem;

import com.siemens.lanbeto.external.sem.BemaObjectTypesAccess;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ConfiguredEventDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.JobIdDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ObjectIdDto;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import odg_und_partner.external.operatingmessages.MessageTypeExt;
import odg_und_partner.external.operatingmessages.OperatingMessage;
import odg_und_partner.external.operatingmessages.ParamType;
import odg_und_partner.external.operatingmessages.ParamTypeParamId;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static utility methods.
 */
public class SemUtils
{

	/**
	 * The logger.
	 */
	protected static final Logger LOG = LoggerFactory.getLogger(SemUtils.class);

	/**
	 * Converts the data transfer object for a system event to an
	 * operating message.
	 *
	 * @param systemEvent the system event to convert
	 * @param hostName host name set on the operating message
	 * @return {@link OperatingMessage}
	 */
	public static OperatingMessage convertDtoToMessage(ConfiguredEventDto systemEvent, String hostName)
	{
		if (LOG.isDebugEnabled())
		{
			LOG.debug("Conversion of ConfiguredEventDto (" + systemEvent + ") to OperatingMessage.");
		}

		OperatingMessage operatingMessage = new OperatingMessage();
		operatingMessage.setHostname(hostName);

		MessageTypeExt mainMessage = new MessageTypeExt();
		
		operatingMessage.setMessage(new MessageTypeExt[]{mainMessage});

		// Parsing and printing the id again normalises it, e.g. "0042" becomes "42". A null or
		// non-numeric id throws NumberFormatException out of the method before anything else is
		// filled in.
		int systemEventMessageId = Integer.parseInt(systemEvent.getMessageId());
		String messageDefId = Integer.toString(systemEventMessageId);  // integer to string
		mainMessage.setMsgDefId(messageDefId);

		Timestamp systemEventOriginalTimestamp = systemEvent.getOriginalTimestamp();
		Calendar timestamp = Calendar.getInstance();
		// Calendar.getInstance uses the default time zone and locale; the instant itself is kept
		// unchanged.
		timestamp.setTime(systemEventOriginalTimestamp);
		mainMessage.setTimestamp(timestamp);  // Timestamp to Calendar

		JobIdDto jobId = systemEvent.getJobId();
		// The job id is set only when both the JobIdDto and its number are present.
		if (jobId != null && jobId.getJobNumber() != null)
		{
			mainMessage.setSysJobId(jobId.getJobNumber().toString());  // Long to string
		}
		
		// Parameters appear in the order description, text, then remaining object description
		// entries, each in its map's iteration order. Entries with null values are dropped.
		List<ParamType> paramList = new LinkedList<ParamType>();

		Map<String, String> systemEventMessageDescParamMap = systemEvent.getMessageDescriptionParameters();
		Iterator<Map.Entry<String, String>> systemEventMessageDescParamEntryIt = systemEventMessageDescParamMap.entrySet().iterator();
		while (systemEventMessageDescParamEntryIt.hasNext())
		{
			Map.Entry<String, String> systemEventMessageDescParamEntry = systemEventMessageDescParamEntryIt.next();
			String systemEventMessageDescParamId = systemEventMessageDescParamEntry.getKey();
			String systemEventMessageDescParamValue = systemEventMessageDescParamEntry.getValue();
			if (systemEventMessageDescParamValue != null)
			{
				ParamType param = new ParamType();
				param.setParamId(new ParamTypeParamId(systemEventMessageDescParamId));
				param.setParamValue(systemEventMessageDescParamValue);
				paramList.add(param);
			}
		}

		Map<String, String> systemEventMessageTextParamMap = systemEvent.getMessageTextParameters();
		Iterator<Map.Entry<String, String>> systemEventMessageTextParamEntryIt = systemEventMessageTextParamMap.entrySet().iterator();
		while (systemEventMessageTextParamEntryIt.hasNext())
		{
			Map.Entry<String, String> systemEventMessageTextParamEntry = systemEventMessageTextParamEntryIt.next();
			String systemEventMessageTextParamId = systemEventMessageTextParamEntry.getKey();
			String systemEventMessageTextParamValue = systemEventMessageTextParamEntry.getValue();
			if (systemEventMessageTextParamValue != null)
			{
				ParamType param = new ParamType();
				param.setParamId(new ParamTypeParamId(systemEventMessageTextParamId));
				param.setParamValue(systemEventMessageTextParamValue);
				paramList.add(param);
			}
		}
		
		String objectIdDesc = null,
			objectTypeDesc = null,
			subSystemDesc = null;
		String userId;
		
		Map<String, String> systemEventObjectDescParamMap = systemEvent.getObjectDescriptionParameters();
		// The four reserved keys are removed from the map returned by the DTO so that they are not
		// repeated as parameters below. Each removal yields null when its key is absent.
		userId = systemEventObjectDescParamMap.remove("UserParam");
		objectIdDesc = systemEventObjectDescParamMap.remove("Unit");
		objectTypeDesc = systemEventObjectDescParamMap.remove("Type");
		subSystemDesc = systemEventObjectDescParamMap.remove("SubSystemParam");
		Iterator<Map.Entry<String, String>> systemEventObjectDescParamEntryIt = systemEventObjectDescParamMap.entrySet().iterator();
		while (systemEventObjectDescParamEntryIt.hasNext())
		{
			Map.Entry<String, String> systemEventObjectDescParamEntry = systemEventObjectDescParamEntryIt.next();
			String systemEventObjectDescParamId = systemEventObjectDescParamEntry.getKey();
			String systemEventObjectDescParamValue = systemEventObjectDescParamEntry.getValue();
			if (systemEventObjectDescParamValue != null)
			{
				ParamType param = new ParamType();
				param.setParamId(new ParamTypeParamId(systemEventObjectDescParamId));
				param.setParamValue(systemEventObjectDescParamValue);
				paramList.add(param);
			}
		}

		ObjectIdDto systemEventObjectIdDto = systemEvent.getObjectId();

		String objectId = objectIdDesc;
		BemaObjectTypesAccess bemaIdMapper = BemaObjectTypesAccess.getOcitInstance();
		// The mapper is fetched on every conversion. A mapped object takes its external id and
		// type, overriding Unit and Type. Otherwise a non-empty first identifying attribute of the
		// DTO overrides Unit, and the second attribute is used only when Type is missing or empty.
		BemaObjectTypesAccess.ExternObjectDto extObjDto = bemaIdMapper.findFromObjectIdDto(systemEventObjectIdDto);
		if (extObjDto == null)
		{
			// not managed by bema: prefer the id and type from the DTO where given
			if (systemEventObjectIdDto != null)
			{
				String systemEventObjectId = systemEventObjectIdDto.getFirstIdentifyingAttribute();
				if (systemEventObjectId != null && systemEventObjectId.length() > 0)
				{
					objectId = systemEventObjectId;
				}
				if (objectTypeDesc == null || objectTypeDesc.isEmpty())
				{
					objectTypeDesc = systemEventObjectIdDto.getSecondIdentifyingAttribute();
				}
			}
		}
		else
		{
			// managed by bema: use the external id and type
			objectId = extObjDto.externalId;
			objectTypeDesc = extObjDto.externalObjectType;
		}
		// The subsystem comes from SubSystemParam, then the DTO's third attribute, then the fixed
		// default below. For example, no SubSystemParam and a null DTO give "Concert".
		if ((subSystemDesc == null || subSystemDesc.isEmpty()) && systemEventObjectIdDto != null)
		{
			// subsystem from the main object if not given
			subSystemDesc = systemEventObjectIdDto.getThirdIdentifyingAttribute();
		}

		ParamType[] param = paramList.toArray(new ParamType[0]);
		mainMessage.setParam(param);

		String completeText = systemEvent.getMessageText();
		mainMessage.setCompleteText(completeText);

		// An empty id, type or user is left unset rather than written as an empty string.
		if (objectId != null && objectId.length() > 0)
		{
			mainMessage.setObjectId(objectId);
		}

		if (objectTypeDesc != null && objectTypeDesc.length() > 0)
		{
			mainMessage.setObjektType(objectTypeDesc);
		}

		if (subSystemDesc == null || subSystemDesc.length() == 0)
		{
			subSystemDesc = "Concert";  // default: own system
		}
		// The system type id is always set, unlike the optional fields around it.
		mainMessage.setSystemTypeId(subSystemDesc);

		if (userId != null && userId.length() > 0)
		{
			mainMessage.setUser(userId);
		}

		// Category and degree are copied as strings with no numeric check, unlike writeObject,
		// which parses them to integers.
		String categoryId = systemEvent.getCategoryId();
		if (categoryId!=null)
		{
			mainMessage.setCategory(categoryId);
		}
		String degreeId = systemEvent.getDegreeId();
		if (degreeId!=null)
		{
			mainMessage.setDegree(degreeId);
		}

		if (LOG.isDebugEnabled())
		{
			LOG.debug("Conversion of ConfiguredEventDto to OperatingMessage (" + operatingMessage + ") done.");
		}

		return operatingMessage;
	}
	
}
