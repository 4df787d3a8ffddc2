package com.siemens.lanbeto.concert.archive.client;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveFactoryIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadFactoryIF;
import com.siemens.lanbeto.concert.archive.server.ArchiveServer;
import com.siemens.lanbeto.concert.framework.toca.TocaAccess;
import com.siemens.lanbeto.concert.framework.util.ServerRoleUtil;

import javax.annotation.concurrent.Immutable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Archive client.
 *
 */
@Immutable
public class ArchiveClient {

    private static final Logger LOG = LoggerFactory.getLogger(ArchiveClient.class.getName());

    private final boolean local;    // is the URL of an AS or of the running instance? local=true means AS
    private final String url;

    private static final String CONCERT_PORT = "concertPort";
    private static final String CONAS_HOST = "conasHost";

    /**
     * Create archive client, depending on the role.
     */
    public ArchiveClient() {
        // The server role decides which one is used.
        this(ServerRoleUtil.getInstance().isAS());
    }

    /**
     * Create archive client.
     *
     * @param local true: local archive, false: URL archive
     */
    public ArchiveClient(boolean local) {
        this.local = local;

        TocaAccess tocaAccess = TocaAccess.getInstance();
        // Missing Toca configuration fails here, at construction, instead of at the first archive
        // access.
        if (tocaAccess == null) {
            throw new IllegalStateException("Toca is not initialized (check application rootpath & /cfg/toca/*.xml?)");
        }

        String hostname = tocaAccess.getVariableMap().get(CONAS_HOST);
        if (hostname == null) {
            throw new IllegalStateException("Toca does not contain variable " + CONAS_HOST);
        }

        String port = tocaAccess.getVariableMap().get(CONCERT_PORT);
        if (port == null) {
            throw new IllegalStateException("Toca does not contain variable " + CONCERT_PORT);
        }
        // Only the part before the first colon is the RMI port, e.g. "1099:1100" gives "1099". A
        // value without a colon is used whole.
        String rmiPort = port.split(":")[0];

        url = "rmi://" + hostname + ":" + rmiPort + "/" + "ArchiveServer";
        
        LOG.debug("ctor local=" + local + " url=" + url);
    }

    /**
     * Create archive client with given URL.
     *
     * @param hostname archive hostname
     * @param port archive port
     */
    public ArchiveClient(final String hostname, final String port) {
        // Always remote and nothing is read from Toca. A null port throws NullPointerException
        // from split.
        local = false;
        String rmiPort = port.split(":")[0];
        url = "rmi://" + hostname + ":" + rmiPort + "/" + "ArchiveServer";
        LOG.debug("ctor local=" + local + " url=" + url);
    }

    /**
     * Get the ArchiveReadFactoryIF that matches this ArchiveClient.
     *
     * @return ArchiveReadFactoryIF
     * @throws ArchiveException An archive exception occured.
     */
    public ArchiveReadFactoryIF getArchiveReadFactory() throws ArchiveException {
        return getArchiveFactory();
    }

    /**
     * Get the ArchiveFactoryIF that matches this ArchiveClient.
     *
     * @return ArchiveFactoryIF
     * @throws ArchiveException An archive exception occured.
     */
    public ArchiveFactoryIF getArchiveFactory() throws ArchiveException {
        // Local access returns the server singleton itself. Remote access creates a new proxy that
        // holds only the URL, so nothing is looked up until its first call.
        if (local) {
            ArchiveServer instance = ArchiveServer.getInstance();
            if (instance == null) {
                throw new IllegalStateException("local archive server is not initialized");
            }
            return instance;

        } else {
            return new ArchiveFactoryProxy(url);

        }
    }

    @Override
    public String toString() {
        return "local=" + local + " url=" + url;
    }

}
