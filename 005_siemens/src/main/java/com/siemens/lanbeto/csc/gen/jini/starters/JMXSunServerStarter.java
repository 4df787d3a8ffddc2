/*
 * Exposes the JVM's MBeans through an HTML adaptor as one appstarter step. onInit reads the port,
 * domain and VM-info log period from the configuration, with defaults. onStartup registers the
 * HTML adaptor on the platform MBean server, starts it, then registers a VMInfo MBean and the
 * log4j MBeans. onShutdown undoes these on the first server known to MBeanServerFactory, and the
 * static findMBeanServer lets other code look up that same first server.
 */
package com.siemens.lanbeto.csc.gen.jini.starters;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.appstarter.JMXServerIF;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;
import com.siemens.lanbeto.csc.gen.jmx.vminfo.VMInfoMBeanImpl;
import com.sun.jdmk.comm.HtmlAdaptorServer;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.core.jmx.Server;

public class JMXSunServerStarter  extends OneStepAppstarterComponent  implements JMXServerIF
{

    private static Logger log    =  LogManager.getLogger(JMXSunServerStarter.class);
    
    private static final String PARAM_JMXServer_PORT = "JMXServer_PORT";     
    private static final String PARAM_JMXServer_DOMAIN = "JMXServer_DOMAIN";
    private static final String PARAM_VMInfoLogPeriod = "VMInfoLogPeriod";
    
    private String m_JMXPort  = null;
    private String m_JMXDomain  = null;
    /**
     * Parsed from VMInfoLogPeriod with default -1 and handed unchanged to VMInfoMBeanImpl at
     * startup.
     */
    private int m_VMInfoLogPeriod;
    
    /** is the object name of our adapter (HTML) */
    final static String sm_httpAdapterName = "Adaptor:name=html";
    
    
    protected void onInit(AppStarterComponentCfg componentCfg) throws AppStarterComponentException
    {
        try
        {          
            // port  to access the JMX server via browser/html
            m_JMXPort = componentCfg.getParam( PARAM_JMXServer_PORT, "8083");
            log.info("cfg.getParam(PARAM_JMXServer_PORT, 8083):"+ m_JMXPort);
            // the domain name which is used as prefix when creating the managed Bean entries 
            m_JMXDomain = componentCfg.getParam( PARAM_JMXServer_DOMAIN, "CACS");
            log.info("cfg.getParam(PARAM_JMXServer_DOMAIN, CACS):"+ m_JMXDomain);
            // period to log system information (at info level) 
            String sPeriod = componentCfg.getParam( PARAM_VMInfoLogPeriod, "-1");
            // A non-numeric period throws NumberFormatException, wrapped below as
            // AppStarterComponentException. The port is not parsed here, so a bad port only
            // surfaces in onStartup.
            m_VMInfoLogPeriod = Integer.parseInt(sPeriod);
            log.info("cfg.getParam(PARAM_VMInfoLogPeriod, -1):"+ m_VMInfoLogPeriod);
            
        }
        catch (Exception ex)
        {           
            throw new AppStarterComponentException("Invalid or inconsistent parameter "+ ex.getMessage());
        }        
    }


    protected void onStartup() throws AppStarterComponentException
    {
        try   
        {
            log.debug("Going to create/retrieve the Platform MBeanServer");
            //before starting any new (commercial) MBean server we first demand the mbeanserver intsance which might be already created
            //by the underlying (java) VM.            
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();

            log.debug("Going to create the HTTPAdapter");
            // The port string is parsed only now, so a non-numeric value fails startup, not init.
            HtmlAdaptorServer html = new HtmlAdaptorServer(Integer.parseInt(m_JMXPort));
            
            ObjectName html_name = new ObjectName(sm_httpAdapterName);
            // Registration happens before start. A second startup in the same JVM fails here
            // because the name Adaptor:name=html is already registered.
            mbs.registerMBean(html , html_name);
            // after we registered the mbeans sucessfully to the MBeanServer to be able to browse them now
            html.start();                               
            
            // Errors inside are logged and swallowed, so a VMInfo failure does not stop startup.
            registerVMInfoMBean(mbs);
            
            // Registers log4j's own MBeans on the same server so they appear in the HTML view as
            // well.
            Server.reregisterMBeansAfterReconfigure( mbs);
        }
        catch (Exception ex) 
        {
            //Lets launch the AppStarterComponentException instead
            AppStarterComponentException forw = new AppStarterComponentException( "Failure during startup " + ex.getMessage());
            // initCause keeps the original exception and its stack trace reachable from the
            // wrapper.
            forw.initCause( ex);
            throw forw;
        }
    }

    private void registerVMInfoMBean(MBeanServer mbs)
    {
        if ( mbs == null )
        { // ah mbs not found 
            return;
        }

        try
        {            
            // create and register the MBean
            StandardMBean mbean = new VMInfoMBeanImpl(m_VMInfoLogPeriod);
            // The object name is fixed and does not use m_JMXDomain; unregisterVMInfoMBean relies
            // on the same literal.
            mbs.registerMBean(mbean, new ObjectName("CACS:name=VMInfo"));
            log.debug("VMInfoMBean registered: " + VMInfoMBeanImpl.class.getName());
        }
        catch (Exception e)
        {
            log.error("Couldn't create and register the VMInfo MBean", e);
        }        
    }
    
    
    private void unregisterVMInfoMBean(MBeanServer mbs)
    {
        if ( mbs == null )
        { // ah mbs not found 
            return;
        }

        
        try
        {
            // A failure, e.g. when registration never happened, is only logged, so shutdown
            // continues.
            mbs.unregisterMBean(new ObjectName("CACS:name=VMInfo"));
        }
        catch (Exception e)
        {
            log.error("Couldn't unregister the VMInfo MBean", e);
        }        
    }
    
    
    protected void onShutdown() throws AppStarterComponentException    
    {
        //before shutdown any new (commercial) MBean server we first demand the mbeanserver intsance which might be already created
        //by the underlying (java) VM.            
        ArrayList<MBeanServer> mBeanServer = MBeanServerFactory.findMBeanServer(null);
        // Works on the first server in the factory list. If none is known, nothing is unregistered
        // and the adaptor keeps running.
        if ((mBeanServer != null) && !mBeanServer.isEmpty()) 
        {
            
            MBeanServer s = mBeanServer.get(0);
            
            unregisterVMInfoMBean(s);
            
            Server.unregisterMBeans(s);
            
            // Releasing only drops the factory's reference; s is still used below to stop and
            // unregister the adaptor.
            MBeanServerFactory.releaseMBeanServer(s);
            // Stop the HTML adaptor
            try
            {
                ObjectName adapterName = new ObjectName( sm_httpAdapterName );
                // Null parameter and signature arrays call the adaptor's no-argument stop
                // operation. Only JMException is caught and logged.
                s.invoke( adapterName, "stop", null, null );
                s.unregisterMBean( adapterName );
            } catch (JMException e) 
            {
                log.warn("problem unregistering JMX", e); 
            }
        }

    }
    
    /** Utility method to locate an already existing MBeanServer for registration or property management.
     * @return the "default" (1st active) MBeanServer or null if none exists.
     */
    public static MBeanServer findMBeanServer()
    {
        MBeanServer foundMBeanServer = null;
        try 
        {
            ArrayList<MBeanServer> mBeanServer = MBeanServerFactory.findMBeanServer(null);
            if ((mBeanServer != null) && !mBeanServer.isEmpty()) 
            {
    
                // A server is kept only while nothing has been found yet, so the result is the
                // first in factory order even though the loop visits all entries.
                for (int i = 0; i < mBeanServer.size(); i++) 
                {
                    if ( mBeanServer.get(i) instanceof MBeanServer )
                    {
                        log.debug("findMBeanServer(): MBeanServer found");
                        if (foundMBeanServer == null )
                        { // take the first one found
                            foundMBeanServer = mBeanServer.get(i);
                        }
                    }
                }    
            }    
            else
            {
                log.error("findMBeanServer(): no MBeanServer found, list is empty");
            }            
        }
        catch (Exception e) 
        {
            log.error("findMBeanServer(): no MBeanServer found Exception=", e);
        }
        // Null when the list is empty or the lookup throws, so callers must check the result.
        return foundMBeanServer;
    }
    
}
