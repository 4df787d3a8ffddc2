/*
 * Lazily created singleton that caches one JMSResponseForwarder per reply destination and keeps a
 * lease expiry time for each. Every getJMSForwarder call reuses or creates the forwarder and
 * resets its lease to now plus 100 seconds. A background thread started by the constructor wakes
 * every 100 seconds, drops leases whose time has passed together with their forwarders, and tells
 * Dispatcher that the forwarder's client connection is lost. A destination unused for between 100
 * and about 200 seconds therefore loses its forwarder, and its next request builds a new one.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import com.siemens.lanbeto.csc.gen.job.ClientVMIdNotFoundException;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.communication.ResponseForwarder;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.jms.Destination;
import javax.jms.QueueConnection;

import org.apache.log4j.Logger;

/**
 * Contains a HashTable of JmsForwarders keyed by their destination and ensures that for each destination only one forwarder is created
 */
public class JMSResponseForwarderFactory
{

    private static JMSResponseForwarderFactory ForwFact = null;
    /**
     * Maps each reply Destination to its JMSResponseForwarder; lookups and removals lock on this
     * table.
     */
    private Hashtable forwarders = null;
    /**
     * Maps each reply Destination to a Long holding its lease expiry in milliseconds since the
     * epoch.
     */
    private Hashtable leases = null;
    private static Logger log = Logger.getLogger(JMSResponseForwarderFactory.class);
//  Leases are valid only for 100 seconds; expired leases and their
//   forwarders are removed by an internal thread.
    private Thread internalThread;
    /**
     * 100000 ms, or 100 seconds, used both as the lease length and as the sleep between sweeps.
     */
    private static final long Lease_Expire = 100000;
    
    

    protected JMSResponseForwarderFactory()
    {
        forwarders = new Hashtable();
        leases = new Hashtable();
        Runnable r = new Runnable()
            {
                public void run()
                {
                    try
                    {
                        // The sweep loop never returns normally; if it throws, the exception is
                        // logged and the thread ends, so expired leases are no longer removed.
                        releaseResponseForwarders();
                    }
                    catch(Exception ex)
                    {
                        log.error("Send queue: constructor", ex);
                    }
                }
            };
        // The thread is not marked as daemon here, so it inherits that setting from the thread
        // that first calls getInstance.
        internalThread = new Thread(r);
        internalThread.start();
    }

    protected void releaseResponseForwarders()
    {
        while(true)
        {
            // With no leases the thread just sleeps a full period without taking any lock.
            if(leases.isEmpty())
            {
                try
                {
                    Thread.sleep(Lease_Expire);
                }
                catch(InterruptedException interruptedException)
                {
                }
            }
            else
            {
                // The scan holds the leases lock throughout, so getJMSForwarder cannot renew a
                // lease while it is being checked.
                synchronized(leases)
                {
                    log.debug("look for expired leases");
                    Enumeration enumeration = leases.keys();
                    Object obj;
                    Long d;
                    do
                    {
                        if(!enumeration.hasMoreElements())
                            break;
                        obj = enumeration.nextElement();
                        d = (Long)leases.get(obj);
                        if(d != null)
                        {
                            if(log.isDebugEnabled())
                            	log.debug("Systemzeit: " + System.currentTimeMillis() + "; Lease: " + d.toString());
                            // A lease renewed at time 1000 expires at 101000, so only a sweep
                            // running after 101000 removes it.
                            if(System.currentTimeMillis() > d.longValue())
                            {
                                leases.remove(obj);
                                log.debug("Lease removed");
                                // Locks are taken leases first, then forwarders; getJMSForwarder
                                // takes them one after the other, never nested.
                                synchronized (forwarders)
                                {
	                                JMSResponseForwarder forwarder = (JMSResponseForwarder)forwarders.remove(obj);
	                                if ( forwarder != null )
	                                {
	                                	// The client VM id passed on is null when none was found
	                                	// while creating the forwarder.
	                                	Dispatcher.notifyClientConnectionLost( forwarder.getClientVMId() );
	                                }
                                }
                                log.debug("Forwarder removed");
                            }
                        }
                    } while(true);
                }
                try
                {
                    Thread.sleep(Lease_Expire);
                }
                catch(InterruptedException interruptedException1)
                {
                }
            }
        }
    }

    public static JMSResponseForwarderFactory getInstance()
    {
        // The first call creates the instance under the class lock, which also starts the sweep
        // thread.
        if(ForwFact == null)
            synchronized (JMSResponseForwarderFactory.class)
            {
                if(ForwFact == null)
                    ForwFact = new JMSResponseForwarderFactory();
            }
        return ForwFact;
    }

    public ResponseForwarder getJMSForwarder( Destination replyTo, QueueConnection connection, CallRequest cr )
    {
        try
        {
            ResponseForwarder forw = null;
            synchronized(forwarders)
            {
                // Lookup relies on the equals and hashCode of the Destination passed in as the
                // reply-to.
                forw = (ResponseForwarder)forwarders.get(replyTo);
                if(forw == null)
                {
                    if ( log.isDebugEnabled() )
                    	log.debug(" A new forwarder must be created for the destination: " + replyTo);
                    
                    TransmitJob job = cr.getJob();
                    // Stays null when the request has no job or the job carries no client VM id.
                    String clientVmId = null;
                    if ( job != null )
                    {
	                    try
	                    {
							clientVmId = job.extractClientVMId( 0 );		// client VM Id should always be located on the first parameter!
						}
						catch ( ClientVMIdNotFoundException e )
						{
	                    	log.debug("No client vm identifier could be found");
						}
                    }
					// The forwarder constructor throws IllegalStateException on failure; it is
					// caught below, so nothing is cached and no lease is set.
					forw = new JMSResponseForwarder(replyTo, connection, clientVmId);
                    forwarders.put(replyTo, forw);
                }
                else
                    if ( log.isDebugEnabled() )
                    	log.debug(" A forwarder could be reused for the destination: " + replyTo);
            }
            synchronized(leases)
            {
                leases.remove(replyTo);
                // Each call, whether reusing or creating a forwarder, replaces the lease with a
                // fresh expiry of now plus 100 seconds.
                leases.put(replyTo, new Long(System.currentTimeMillis() + Lease_Expire));
            }
            return forw;
        }
        catch(Exception e)
        {
        	log.error(e.toString());
        }
        // Any failure yields null, so callers must be ready for a null forwarder.
        return null;
    }
}
