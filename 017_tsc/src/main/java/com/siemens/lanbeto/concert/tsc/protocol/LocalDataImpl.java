package com.siemens.lanbeto.concert.tsc.protocol;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.control.Refresh;

import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ProtocolIf implementation for local access.
 * Called class name can be configured e.g. used for LightSwitchStub (LightSwitchService.getServer()) or
 * FavoritesTSCServer (FavoritesTSCService.getServer()).
 */
public class LocalDataImpl implements ProtocolIF {

    private static final Logger LOG = LoggerFactory.getLogger(LocalDataImpl.class.getName());

    /** gui name of the chosen server */
    private String serverGuiName;

    /** port number to use the local server */
    private int port;

    /** host name to use the local connection */
    private String serverHostname;

    /* name of the class implementing the TSCServiceIf to get the getServer() method for data access */
    private final String className;

    /**
     * @param className name of the class for ssecond call getServer() to excecute the command
     */
    public LocalDataImpl(String className) {
        // A null class name falls back to the default server class, so className is never null
        // after construction and the null check in invoke() always passes.
        if (className != null) {
            this.className = className;
        } else {
            // use TSCserver as default
            this.className = "com.siemens.lanbeto.concert.tsc.server.TSCServer";
        }
    }
    
    /**
     * constructor for default TSCserver usage
     */
    public LocalDataImpl() {
        this(null); // use default TSCserver
    }

    @Override
    public void setServer(String serverGuiName, String serverHostname, int port) {
        LOG.debug("setServer serverGuiName=" + serverGuiName + "serverHostname=" + serverHostname + ":" + port);
        this.serverGuiName = serverGuiName;
        this.serverHostname = serverHostname;
        this.port =  port;
    }

    @Override
    public byte[] invoke(final byte[] requestBytes) {
        LOG.debug("invoke");
        
        // Only an exact match on the favorites class name skips polling. Every other class,
        // including the default, starts the refresh timer on each call; a null host and port -1
        // mark the local connection.
        if ((className != null) && className.equals("com.siemens.lanbeto.concert.client.favorites.FavoritesTSCServer")) {
            LOG.debug("suppress refreshs for FavoritesTSCServer");
            // avoid refresh timer polling for Favorites
        } else {
            // use polling timer from refresh service
            Refresh.getInstance().startPolling(null, -1); 
        }
        
        try {
            // use reflection to access the TSCServer or LightSwicthSerive stub
            Class<?> clazz = Class.forName(className);
            // getServer must be a public no-argument static method of the named class, because
            // invoke(null) has no target object. Its result must implement TSCServiceIF, or the
            // cast throws.
            Method method = clazz.getMethod("getServer", (Class[]) null);
            TSCServiceIF server = (TSCServiceIF) method.invoke(null);
            return server.invoke(requestBytes, null);
            
        } catch (Exception ex) {
            // should never happen
            LOG.error("invoke exception", ex);
            // Every failure here is logged and returned as a null response instead of being
            // thrown. This covers class lookup, reflection, the cast, and an exception from the
            // server call.
            return null;
        }
    }
    
    @Override
    public byte[] invoke(byte[] requestBytes, TSCServiceIF.RefreshIF refreshIf) {
        // The refresh callback is dropped and the server always gets null, so local calls see
        // refreshes only through polling.
        return invoke(requestBytes);
    }

    @Override
    public String getGuiName() {
        return serverGuiName;
    }

    @Override
    public String getHostname() {
        return serverHostname;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public void setTimeout(int timeout) {   
        // No timout support needed
    }
    
    @Override
    public String getProtocolName() {
        return "local";
    }
    
    @Override
    public String toString () {
        return className;
    }
  
}
