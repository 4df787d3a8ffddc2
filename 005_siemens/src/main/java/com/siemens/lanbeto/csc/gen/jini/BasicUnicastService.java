/*
 * Joins a service proxy to the Jini lookup services through a JoinManager built from the service
 * access layer's discovery and lease managers. initialize must run first: it gets the proxy and
 * attributes from the subclass. It then reuses a service ID read from the persistence file or,
 * without one, waits for the ID a lookup service assigns and writes it there. lookupCheck then
 * waits for that ID and looks the service up; shutdown terminates the join.
 */
package com.siemens.lanbeto.csc.gen.jini;

import com.siemens.lanbeto.csc.sal.client.ServiceAccess;
import com.siemens.lanbeto.csc.sal.client.ServiceAccessFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceID;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.lookup.JoinManager;
import net.jini.lookup.ServiceIDListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base of a service that publishes itself on Jini: subclasses give the proxy and the attributes; the base
 * joins the lookup services that the service access layer discovers and keeps the service ID, which the first
 * lookup service assigns, in the persistence file, so a restarted service keeps its ID.
 */
public abstract class BasicUnicastService implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LogManager.getLogger(BasicUnicastService.class);

    private final String m_persistenceFile;
    /**
     * Transient: a deserialized instance has neither join manager nor ID until initialize runs.
     */
    private transient JoinManager m_joinManager;
    /**
     * Volatile because the ServiceIDListener sets it while lookupCheck may be polling it.
     */
    private transient volatile ServiceID m_serviceID;

    /**
     * @param persistenceFile the file that keeps the service ID
     */
    protected BasicUnicastService(String persistenceFile) {
        m_persistenceFile = persistenceFile;
    }

    /** @return the proxy published on the lookup services, null when it cannot be made */
    protected abstract Object getProxy();

    /** @return the attributes published with the proxy */
    protected abstract Entry[] getAttributes();

    /**
     * Publishes the proxy on the lookup services.
     */
    protected void initialize() throws IOException, ClassNotFoundException {
        Object proxy = getProxy();
        if (proxy == null) {
            throw new IOException("no proxy for " + getClass().getName());
        }
        ServiceAccess sa = ServiceAccessFactory.getServiceAccess();
        if (sa.getServiceDiscoveryManager() == null) {
            throw new IOException("no Jini discovery");
        }
        // A readable stored ID makes the join use that ID; a missing file returns null and takes
        // the listener branch.
        m_serviceID = readServiceID();
        if (m_serviceID != null) {
            m_joinManager = new JoinManager(proxy, getAttributes(), m_serviceID,
                    sa.getServiceDiscoveryManager().getDiscoveryManager(), sa.getLeaseManager());
        } else {
            m_joinManager = new JoinManager(proxy, getAttributes(), new ServiceIDListener() {
                public void serviceIDNotify(ServiceID id) {
                    m_serviceID = id;
                    writeServiceID(id);
                }
            }, sa.getServiceDiscoveryManager().getDiscoveryManager(), sa.getLeaseManager());
        }
        // When the ID is to come through the listener, it may still be null here.
        log.info(getClass().getName() + " joins the lookup services, id=" + m_serviceID);
    }

    /**
     * Waits until the service can be looked up by its ID.
     * @param timeout milliseconds
     * @throws IOException when it was not found in time
     */
    public void lookupCheck(int timeout) throws IOException, InterruptedException {
        // One deadline covers both the wait for the ID and the lookup: with timeout 3000 and the
        // ID set after 1200 ms, the lookup gets about 1800 ms.
        long end = System.currentTimeMillis() + timeout;
        ServiceAccess sa = ServiceAccessFactory.getServiceAccess();
        while (m_serviceID == null && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        if (m_serviceID != null) {
            // Clamped at zero when the wait used up the whole timeout.
            long rest = Math.max(0, end - System.currentTimeMillis());
            ServiceItem item = sa.getServiceDiscoveryManager()
                    .lookup(new ServiceTemplate(m_serviceID, null, null), null, rest);
            if (item != null) {
                log.debug("lookupCheck found " + item.serviceID);
                return;
            }
        }
        // Reached when no ID arrived in time or the lookup returned no item.
        throw new IOException(getClass().getName() + " not found on a lookup service within " + timeout + " ms");
    }

    /** Leaves the lookup services. */
    protected void shutdown() {
        // Nulling the manager makes a second shutdown do nothing.
        if (m_joinManager != null) {
            m_joinManager.terminate();
            m_joinManager = null;
        }
    }

    private ServiceID readServiceID() throws IOException, ClassNotFoundException {
        File f = new File(m_persistenceFile);
        if (!f.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return (ServiceID) in.readObject();
        }
    }

    private void writeServiceID(ServiceID id) {
        File f = new File(m_persistenceFile);
        // Creates missing parent directories; a file name without a directory part has no parent.
        if (f.getParentFile() != null) {
            f.getParentFile().mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f))) {
            out.writeObject(id);
        } catch (IOException e) {
            // A failed write is only logged: the ID stays in memory, and the next start finds no
            // file and takes the listener branch again.
            log.error("cannot keep the service ID in " + f, e);
        }
    }
}
