/*
 * Moves operating messages to and from the SEM system event service. writeObject turns each
 * message in an OperatingMessage into a SystemEventDto, resolves its object through the OCIT
 * BemaObjectTypesAccess instance and passes it to SystemEvent. startObjectReading starts one
 * daemon OperatingMessageReadingTread per ObjectOutput and keeps it in objectReadingMap. That
 * thread connects to the SEM, registers itself as listener, converts each received
 * ConfiguredEventDto with SemUtils and writes it to the output. interruptObjectReading, or a
 * second start for the same output, interrupts the thread, which then unregisters and closes its
 * connection.
 */
package com.siemens.lanbeto.ocitc.sem;

import com.siemens.lanbeto.concert.framework.bemangs.SystemEvent;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.external.ObjectAccess;
import com.siemens.lanbeto.external.ObjectIdentifier;
import com.siemens.lanbeto.external.ObjectOutput;
import com.siemens.lanbeto.external.ObjectReader;
import com.siemens.lanbeto.external.ObjectWrite;
import com.siemens.lanbeto.external.sem.BemaObjectTypesAccess;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.consumer.SystemEventConsumerFactoryImpl;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ConfiguredEventDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.JobIdDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.ObjectIdDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.dto.SystemEventDto;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces.SystemEventConsumer;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces.SystemEventConsumerFactory;
import com.lanbeto.ngs.sysinfo.eventmgnt.eventhandler.interfaces.SystemEventListener;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import odg_und_partner.external.operatingmessages.MessageTypeExt;
import odg_und_partner.external.operatingmessages.OperatingMessage;
import odg_und_partner.external.operatingmessages.ParamType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Concert SystemEventMessage object access.
 * 
 * Writes operating messages as system events into the Concert SEM module and
 * forwards system events received from the SEM to the registered object outputs.
 */
public class OperatingMessageObjectAccess implements ObjectAccess<OperatingMessage>, ObjectReader<OperatingMessage>,
	ObjectWrite<OperatingMessage>
{

	/**
	 * Contains the currently running object reader tread for each ObjectOutput.
	 */
	private Map<ObjectOutput<? super OperatingMessage>, Thread> objectReadingMap = new HashMap<>();
	
	/**
	 * Set on each startObjectReading; writeObject fetches the OCIT instance itself when this is
	 * still null, so writing does not depend on a prior start.
	 */
	private BemaObjectTypesAccess bemaIdMapper;
	
	/** Default language code. */
	private static final String COMPLETE_TEXT_LANGUAGE_CODE = "44";
	
	
	/**
	 * The logger.
	 */
	protected static final Logger LOG = LoggerFactory.getLogger(OperatingMessageObjectAccess.class);
	
	/**
	 * Shared by every instance and every reader thread and stamped on each forwarded message;
	 * empty until the first startObjectReading resolves the local host name, and set back to empty
	 * when that lookup throws.
	 */
	protected static String hostName = "";
	
    /**
     * Outputs are compared by their equals and hashCode, and the map keeps at most one reader per
     * output. The new thread is started and stored before the previous reader for the same output
     * is interrupted.
     */
    public void startObjectReading(ObjectOutput<? super OperatingMessage> in) 
    {
    	if (LOG.isDebugEnabled())
    	{
    		LOG.debug("startObjectReading(in=" + in + ") - start");
    	}
    	
    	bemaIdMapper = BemaObjectTypesAccess.getOcitInstance();
    	
    	Thread objectReading = new OperatingMessageReadingTread(in);
    	// Daemon, so a reader blocked in wait() does not keep the JVM alive.
    	objectReading.setDaemon(true);
    	objectReading.start();
    	// put returns the thread registered earlier for this output, if any; interrupting it makes
    	// it unregister from the SEM and end.
    	Thread runningObjectReading = objectReadingMap.put(in,  objectReading);
    	if (runningObjectReading != null)
    	{
    		runningObjectReading.interrupt();
    	}
    	
    	if (LOG.isDebugEnabled())
    	{
    		LOG.debug("startObjectReading(in=" + in + ") - end");
    	}
    	
    	try
    	{
    		hostName = InetAddress.getLocalHost().getHostName();
    	}
    	catch (Exception e)
    	{
    		hostName = "";
    	}
    }
    
    
    /**
     * Removes and interrupts the reader for this output; an output with no running reader is
     * ignored.
     */
    public void interruptObjectReading(ObjectOutput<? super OperatingMessage> in) 
    {
    	if (LOG.isDebugEnabled())
    	{
    		LOG.debug("interruptObjectReading() - start");
    	}
    	Thread objectReading = objectReadingMap.remove(in);
    	if (objectReading != null)
    	{
    		objectReading.interrupt();
    		objectReading = null;
    	}
    	
    	if (LOG.isDebugEnabled())
    	{
    		LOG.debug("interruptObjectReading() - end");
    	}
    }

    
	/**
	 * Each message in the array becomes one system event, and createIfNotFound is not used. A
	 * non-numeric MsgDefId throws NumberFormatException out of the method, after events for
	 * earlier messages in the array have already been created.
	 */
	@Override
    public void writeObject(ObjectIdentifier objectIdentifier, OperatingMessage operatingMessage,
            boolean createIfNotFound) throws Exception
    {
    	if (LOG.isDebugEnabled())
    	{
    		LOG.debug("writeObject(objectIdentifier=" + objectIdentifier + ", operatingMessage=" + operatingMessage +
    			", createIfNotFound=" + createIfNotFound + ") - start");
    	}


    	MessageTypeExt[] allMessages = operatingMessage.getMessage();
    	// An empty message array only logs a warning and writes nothing.
    	if (allMessages.length == 0)
    	{
    		LOG.warn("No main message found for object id " + objectIdentifier.getName());
    		return;
    	}

    	for (MessageTypeExt mainMessage : allMessages)
    	{
    		SystemEventDto systemEvent = new SystemEventDto();
    		
    		systemEvent.setSubSystemId(2098);  // hard coded subsystem id

    		String messageDefId = mainMessage.getMsgDefId();
    		int systemEventMessageId = Integer.parseInt(messageDefId.toString());
    		systemEvent.setMessageId(systemEventMessageId);
    		
    		Calendar timestamp = mainMessage.getTimestamp();
    		// getTimeInMillis gives epoch milliseconds, which is the unit the Timestamp
    		// constructor takes.
    		systemEvent.setOriginalTimestamp(new Timestamp(timestamp.getTimeInMillis()));  // millisec!
    		
    		// A job id that does not parse as a long is left off the event and logged at info
    		// level; the event is still created.
    		if (mainMessage.getSysJobId() != null)
    		{
    			try
    			{
    				JobIdDto jobId = new JobIdDto();
    				jobId.setJobNumber(Long.valueOf(mainMessage.getSysJobId().toString()));
    				systemEvent.setJobId(jobId);
    			}
    			catch (NumberFormatException e)
    			{
    				if (LOG.isInfoEnabled())
    				{
    					LOG.info("Illegal SysJobId on message: " + 
    						operatingMessage.toString());
    				}
    			}
    		}
    		
    		systemEvent.setSystemTimestamp(new Timestamp(System.currentTimeMillis()));
    		
    		ParamType[] param = mainMessage.getParam();
    		Map<String, String> systemEventParamValueMap = new HashMap<>();
    		// A null param array gives an empty map; when param ids repeat, the last value wins.
    		for (int i = 0; param != null && i < param.length; i++)
    		{
    			String systemEventParamId = param[i].getParamId().toString();
    			String systemEventParamValue = param[i].getParamValue();
    			systemEventParamValueMap.put(systemEventParamId, systemEventParamValue);
    		}
    		
    		systemEvent.setEventParameterMap(systemEventParamValueMap);
    		
    		String systemId = mainMessage.getSystemTypeId();
    		String subSystemDesc = null;
    		if (systemId != null)
    		{
    			subSystemDesc = systemId.toString();
    		}
    		
    		String objectId = mainMessage.getObjectId();
    		String objectType = mainMessage.getObjektType();
    		ObjectIdDto systemEventObjectIdDto;
    		// If writeObject runs before any startObjectReading, bemaIdMapper is null. The
    		// NullPointerException is caught, the OCIT instance is fetched and the lookup is
    		// repeated. A NullPointerException raised while a mapper is present is rethrown.
    		try
    		{
    			systemEventObjectIdDto = bemaIdMapper.findFromExternalIds(objectId, null, objectType);
    		}
    		catch (NullPointerException npe)
    		{
    			if (bemaIdMapper != null)
    			{
    				throw npe;  // exception really happened
    			}
    			bemaIdMapper = BemaObjectTypesAccess.getOcitInstance();
    			systemEventObjectIdDto = bemaIdMapper.findFromExternalIds(objectId, null, objectType);
    		}

    		// Without a mapping, a non-empty message object id is used directly; otherwise the
    		// Unit parameter is removed from the parameter map and used instead. For example,
    		// objectId "" with Unit="U7" gives ObjectIdDto("U7", type, subsystem). If neither is
    		// set, the event gets a null object id.
    		if (systemEventObjectIdDto == null)
    		{
    			if (objectId != null && objectId.length() > 0)
    			{
    				systemEventObjectIdDto = new ObjectIdDto(objectId, objectType, subSystemDesc);
    			}
				else
				{
    				objectId = systemEventParamValueMap.remove("Unit");
    				if (objectId != null && objectId.length() > 0)
    				{
    					systemEventObjectIdDto = new ObjectIdDto(objectId, objectType, subSystemDesc);
    				}
				}
    		}
    		else
    		{
    			// overwrite subsystem, from main object
    			systemEventObjectIdDto.setThirdIdentifyingAttribute(subSystemDesc);
    		}
    		
    		systemEvent.setObjectId(systemEventObjectIdDto);

    		// Category and degree are optional. Values that are not integers are logged and left
    		// unset, and the message is still written.
    		String categoryId = mainMessage.getCategory();
    		if (categoryId!=null)
    		{
    			try
    			{
					int systemEventCategoryId = Integer.parseInt(categoryId);
					systemEvent.setCategory(systemEventCategoryId);
    			}
    			catch (NumberFormatException e)
    			{
    				LOG.warn("Can't do anything with category " + categoryId + "; ignored for operating message " +
    					objectIdentifier.getName());
    			}
    		}
    		String degreeId = mainMessage.getDegree();
    		if (degreeId!=null)
    		{
    			try
    			{
					int systemEventDegreeId = Integer.parseInt(degreeId);
					systemEvent.setDegree(systemEventDegreeId);
    			}
    			catch (NumberFormatException e)
    			{
    				LOG.warn("Can't do anything with degree " + degreeId + "; ignored for operating message " +
    					objectIdentifier.getName());
    			}
    		}
    		    		
    		// createSystemEvent receives the object id and type exactly as sent in the message,
    		// not the mapped ones, together with the subsystem text and the user.
    		String userId = mainMessage.getUser();
    		String objectIdDesc = mainMessage.getObjectId();
    		String objectTypeDesc = mainMessage.getObjektType();
    		
    		SystemEvent.getInstance().createSystemEvent(systemEvent, objectIdDesc, objectTypeDesc, 
    			subSystemDesc, userId);
    	}
	}


	/**
     * Listen to the Sem in a new thread.
     */
    protected static class OperatingMessageReadingTread extends Thread implements SystemEventListener
    {

		private final ObjectOutput<? super OperatingMessage> in;


		protected OperatingMessageReadingTread(ObjectOutput<? super OperatingMessage> in)
		{
			if (LOG.isDebugEnabled())
	    	{
	    		LOG.debug("OperatingMessageReadingTread(in=" + in + ") - start");
	    	}
	    	
	    	this.in = in;
	    	
			if (LOG.isDebugEnabled())
			{
				LOG.debug("OperatingMessageReadingTread(in=" + in + ") - end");
			}

		}


    	/**
    	 * Synchronized because wait() needs this thread's monitor. While the SEM connection or the
    	 * consumer cannot be set up, it retries every 10 seconds, and an interrupt during such a
    	 * pause ends the thread at once. Once the listener is registered, the thread blocks until
    	 * interrupted, then unregisters, closes the connection and ends, so it connects
    	 * successfully at most once.
    	 */
    	@Override
    	public synchronized void run()
    	{
    		if (LOG.isDebugEnabled())
    		{
    			LOG.debug("run() - start");
    		}
    		
    		while (!isInterrupted())
	    	{
    			SystemEventConsumerFactory consumerFactory;
    			try
    			{
    				consumerFactory = new SystemEventConsumerFactoryImpl();
    				consumerFactory.startConnection();
    			}
    			catch (Exception e)
    			{
    				LOG.info("Can't open connection to the SEM, will retry in 10 seconds; exception: " + e);
    	    		try
					{
						sleep(10000);
					}
					catch (InterruptedException e1)
					{
						break;
					}
	    			continue;
    			}
    			
    			SystemEventConsumer consumer;
    			try
    			{
    				// The language of the complete text comes from the properties file and falls
    				// back to COMPLETE_TEXT_LANGUAGE_CODE when the key is absent.
    				DynamicProperties dynProps = DynamicProperties.getDynamicProperties("OCPI-2_OCIT-C.properties");
    				String completeLanguageCode = dynProps.getProperty(
    					"OCITC.OperatingMessage.Language.Default", COMPLETE_TEXT_LANGUAGE_CODE);
    				consumer = consumerFactory.createSystemEventConsumer(completeLanguageCode);
    				consumer.addEventListener(this);
    			}
    			catch (Exception e)
    			{
    	    		LOG.info("Can't create consumer to the SEM, will retry in 10 seconds - " + e);
    	    		try
    	    		{
						// The connection opened above is closed before the pause, so each retry
						// builds a new factory and connection.
						consumerFactory.closeConnection();
					}
    	    		catch (Exception ex)
					{
						LOG.info("Can't close connection to SystemEventConsumerFactory, ignored!", ex);
					}
    	    		try
					{
						sleep(10000);
					}
					catch (InterruptedException ex)
					{
						break;
					}
	    			continue;
    			}
    			
    			try
    			{
	    			// Events arrive through onEvent while this thread blocks here. The interrupt
	    			// from interruptObjectReading or from a restart is the normal way out of the
	    			// wait.
	    			wait();
        		}
    			catch (InterruptedException e)
    			{
    				// own interrupt
    			}
    			
    			try
				{
					consumer.removeEventListener(this);
				}
				catch (Exception ex)
				{
					LOG.info("Can't remove event listener", ex);
				}
    			try
				{
					consumerFactory.closeConnection();
				}
    			catch (Exception e)
    			{
    				LOG.info("Can't close connection to SystemEventConsumerFactory, exit all the same", e);
    			}

    			break;  // no new reconnection on failure
	    	}

    		if (LOG.isDebugEnabled())
    		{
    			LOG.debug("run() - end");
    		}
    	}


        /**
         * Converts the event using the current static hostName and forwards it without creating
         * missing objects. The identifier is built from the message id and an empty second part.
         * Write failures are only logged, so the listener stays registered.
         */
        public void onEvent(ConfiguredEventDto systemEvent)
        {
        	if (LOG.isDebugEnabled())
        	{
        		LOG.debug("onEvent(systemEvent=" + systemEvent + ") - start");
        	}

        	OperatingMessage operatingMessage = SemUtils.convertDtoToMessage(systemEvent, hostName);
        	ObjectIdentifier objectIdentifier = new ObjectIdentifier(systemEvent.getMessageId(), "");
        	try
        	{
	        	in.writeObject(objectIdentifier, operatingMessage, false);
        	}
        	catch (Exception e)
        	{
        		LOG.error("Unexpected exception writting system event '" + systemEvent + "'", e);
        	}

        	if (LOG.isDebugEnabled())
        	{
        		LOG.debug("onEvent(systemEvent=" + systemEvent + ") - end");
        	}
        }

        /**
         * Event lists are not converted, only logged, so events delivered this way never reach the
         * output.
         */
        public void onEventList(List systemEventList)
        {
        	if (LOG.isDebugEnabled())
        	{
        		LOG.debug("onEventList(systemEventList=" + systemEventList + ") - start");
        	}

         	LOG.error("SystemEventListener.onEventList() unsupported! Please change code!");
        	if (LOG.isDebugEnabled())
        	{
        		LOG.debug("onEventList(systemEventList=" + systemEventList + ") - end");
        	}
        }
    }


	/**
	 * Only logs; reader threads are stopped through interruptObjectReading, not here.
	 */
	public void close()
	{
    	if (LOG.isDebugEnabled())
    	{
    		LOG.debug("close() - start");
    	}
    	
    	if (LOG.isDebugEnabled())
    	{
    		LOG.debug("close() - end");
    	}
	}
}
