package com.siemens.lanbeto.concert.tsc.protocol;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;
import com.siemens.lanbeto.concert.tsc.control.Refresh;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.Naming;
import java.rmi.server.RMISocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ProtocolIf implementation for rmi connection.
 * Use invoke method without refresh callback if the polling automatism is not needed /
 * server side can not do any refreshs asynchronously.
 */
public class RMIDataImpl implements ProtocolIF {

    private static final Logger LOG = LoggerFactory.getLogger(RMIDataImpl.class.getName());

    /** gui name of the chosen server */
    private String serverGuiName;

    /** port number to use the server connection */
    private int port;

    /** host name to use the server connection */
    private String serverHostname;

    /** sets the timout in milliseconds of the connection */
    private static final int TIMEOUT = 60000;

    /** saves the status, whether the timeout factory is set */
    private static boolean isTimoutFactorySet = false;

    /**
     * SocketFactory to set the connection timout of the rmi calls.
     */
    private static class TimeoutFactory extends RMISocketFactory {

        @Override
        public Socket createSocket(String host, int port)
                throws IOException {
            if (LOG.isDebugEnabled()) {
                LOG.debug("createSocket host=" + host + " port=" + port + " timout=" + TIMEOUT);
            }
            Socket ret = getDefaultSocketFactory().createSocket(host, port);
            // This is a read timeout only. Once installed, the factory applies to every RMI client
            // socket in this JVM, and a read blocked for 60 s fails with SocketTimeoutException.
            ret.setSoTimeout(TIMEOUT);
            return ret;
        }

        @Override
        public ServerSocket createServerSocket(int port)
                throws IOException {
            if (LOG.isDebugEnabled()) {
                LOG.debug("createServerSocket port=" + port);
            }
            return getDefaultSocketFactory().createServerSocket(port);
        }
    }

    @Override
    public void setServer(String serverGuiName, String serverHostname, int port) {
        LOG.debug("setServer serverGuiName=" + serverGuiName + "serverHostname=" + serverHostname + ":" + port);
        this.serverGuiName = serverGuiName;
        this.serverHostname = serverHostname;
        // A negative port selects the registry default 38200. Zero and positive values are kept as
        // given.
        if (port >= 0) {
            // use manual port number
            this.port = port;
        } else {
            // use default number of registry
            this.port = 38200;
        }
    }
    
    /**
     * If not already done, registers the TimeoutSocketFactory to limit the timout 
     * of remote rmi connections.
     */
    private static synchronized void setSocketFactoryTimeout() {
        // The flag is set before setSocketFactory, so a failed install is never retried.
        // RMISocketFactory accepts a global factory only once per JVM and throws if one is already
        // defined.
        if (isTimoutFactorySet) {
            return;
        }
        try {
            RMISocketFactory socketFactory = RMISocketFactory.getSocketFactory();
            if (!(socketFactory instanceof TimeoutFactory)) {
                // mark factory as set
                isTimoutFactorySet = true;
                // inst rmi not yet initialized: set factory
                RMISocketFactory.setSocketFactory(new TimeoutFactory());
            } else {
                // socketFactory already set or in bettween override for 2nd time
            }
        } catch (Exception ex) {
            LOG.warn("setSocketFactoryTimeout exception: " + ex.getMessage()); // do not thrown exception
        }
    }
    
    @Override
    public byte[] invoke(byte[] requestBytes, TSCServiceIF.RefreshIF refreshIf) throws Exception {
        LOG.debug("invoke");
        // Polling starts before the lookup, so it runs even when the lookup or the call fails.
        Refresh.getInstance().startPolling(serverHostname, port); // use polling timer from refresh service
        // start client rmi
        String name = "rmi://" + serverHostname + ":" + String.valueOf(port) + "/" + "TSCServer";
        // The factory must be installed before the first lookup so that both the registry lookup
        // and the call use timeout sockets.
        setSocketFactoryTimeout();
        LOG.debug("invoke lookup " + name);
        // The stub is looked up again on every call and not cached.
        TSCServiceIF serviceIF = (TSCServiceIF) Naming.lookup(name);
        LOG.debug("invoke before server call");
        byte[] responseBytes = serviceIF.invoke(requestBytes, refreshIf); // invoke server
        LOG.debug("invoke after server call");
        return responseBytes;
    }

    @Override
    public byte[] invoke(byte[] requestBytes) throws Exception {
        return invoke(requestBytes, null);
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

    /**
     * The argument is ignored, and the read timeout stays fixed at TIMEOUT (60000 ms).
     */
    @Override
    public void setTimeout(int timeout) {
        // use TIMOUT up to now, no timout support needed
    }

    @Override
    public String getProtocolName() {
        return "rmi";
    }
}
