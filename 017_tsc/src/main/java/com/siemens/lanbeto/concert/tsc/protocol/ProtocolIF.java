package com.siemens.lanbeto.concert.tsc.protocol;

import com.siemens.lanbeto.concert.framework.tsc.TSCServiceIF;

/**
 * Interface for the supported communication protocols.
 */
public interface ProtocolIF {

    /**
     * Setup the server address.
     *
     * @param serverGuiName server name displayed in GUI
     * @param serverHostname server host name
     * @param port port number
     */
    public void setServer(String serverGuiName, String serverHostname, int port);

    /**
     * Communication from client to server.
     * When the call is complete, this protocol call returns.
     *
     * @param requestBytes varinat of xc:Request marshalled to byte array
     * @return unmarshalled xc:Response
     * @exception java.lang.Exception if connection or (un)marshalling exception occurs
     */
    public byte[] invoke(final byte[] requestBytes) throws Exception;

    /**
     * Communication from client to server with callback object for refreshs from server;
     * This protocol call returns immediately and does not wait until the processing on the
     * server side is finished..
     * Polling is needed to get the response from server or refresh data.
     *
     * @param requestBytes varinat of xc:Request marshalled to byte array
     * @param refreshIf refresh callback object (e.g. to write back to the client dialog data)
     * @return unmarshalled xc:Response
     * @exception java.lang.Exception if connection or (un)marshalling exception occurs
     */
    public byte[] invoke(final byte[] requestBytes, TSCServiceIF.RefreshIF refreshIf) throws Exception;

    /** @return the gui name of the chosen server */
    public String getGuiName();

    /** @return host name to use the server connection. null if local */
    public String getHostname();

    /** @return port number to use the server connection. -1 if not used */
    public int getPort();
    
    /**
     * Sets the timeout in milliseconds that has to elapse before the call blocks (if possible)
     * or throws a java.rmi.ConnectException.
     *
     * @param timeout - the timeout in milliseconds
     */
    public void setTimeout(int timeout);
    
    /** @return 'soap', 'rmi' or 'local' */
    public String getProtocolName();

}
