/*
 * Serves remote calls over sockets. The constructor reads the params and opens the listening
 * socket. initAcceptorThread starts a thread that wraps each accepted socket in an SSrvConnection,
 * plus a timer that asks the live connections to check for blocked writes. terminate closes the
 * socket, stops the timer and shuts down every connection. getProxy builds a dynamic proxy for a
 * service, whose invocation handler knows this dispatcher's host, port and VM id.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailability;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.service.MappingException;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Dispatcher for calls over sockets: accepts the connections of the service proxies on its port and hands
 * their requests to the service invokers. Params: Port (listen port, 0 = any free one), Host (the host name the
 * proxies connect to, default this host), WriteTimeout (ms a send may block before the connection is closed).
 */
class SDispatcher extends Dispatcher {

    private static final Logger log = LogManager.getLogger(SDispatcher.class);

    /**
     * Milliseconds; passed to every connection and also sets the check period.
     */
    protected final int m_writeTimeout;
    private final String m_host;
    private final ServerSocket m_serverSocket;
    /**
     * Copy-on-write: the timer iterates and removes while the acceptor adds; each loop works on a
     * snapshot, so no ConcurrentModificationException occurs.
     */
    private final List<SSrvConnection> m_connections = new CopyOnWriteArrayList<SSrvConnection>();
    private Thread m_acceptor;
    private Timer m_writeCheckTimer;

    SDispatcher(AppStarterComponentCfg cfg) throws AppStarterComponentException {
        super(cfg.getName());
        try {
            // WriteTimeout defaults to 15000 ms; Port 0 lets the system pick a free port, which
            // getPort then reports.
            m_writeTimeout = Integer.parseInt(cfg.getParam("WriteTimeout", "15000"));
            m_serverSocket = new ServerSocket(Integer.parseInt(cfg.getParam("Port", "0")));
        } catch (NumberFormatException | IOException e) {
            AppStarterComponentException ae = new AppStarterComponentException("cannot listen: " + e);
            ae.initCause(e);
            throw ae;
        }
        // Host defaults to this machine's real host name; it is the host given to every proxy
        // handler.
        m_host = cfg.getParam("Host", AppStarter.getRealHostname());
        log.info(cfg.getName() + " listens on port " + m_serverSocket.getLocalPort());
    }

    int getPort() {
        return m_serverSocket.getLocalPort();
    }

    /** starts accepting connections */
    void initAcceptorThread() {
        m_acceptor = new Thread("SDispatcherAcceptor:" + getPort()) {
            @Override
            public void run() {
                // terminate closes the socket, so accept throws and the isClosed check ends the
                // loop without a warning.
                while (!m_serverSocket.isClosed()) {
                    try {
                        Socket s = m_serverSocket.accept();
                        SSrvConnection c = createSrvConnection(s);
                        m_connections.add(c);
                        // Connection threads are daemons, unlike the acceptor.
                        c.setDaemon(true);
                        c.start();
                    } catch (IOException e) {
                        if (!m_serverSocket.isClosed()) {
                            log.warn("accept failed", e);
                        }
                    }
                }
            }
        };
        // not a daemon: a started dispatcher keeps its VM serving until terminate()
        m_acceptor.start();

        m_writeCheckTimer = new Timer("SDispatcherWriteCheck:" + getPort(), true);
        // A third of the write timeout, at least 100 ms: 15000 gives 5000 ms, and 200 gives 66,
        // raised to 100.
        long period = Math.max(100, m_writeTimeout / 3);
        m_writeCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                for (SSrvConnection c : m_connections) {
                    if (c.isAlive()) {
                        c.checkBlockedWrite();
                    } else {
                        // Connections whose thread has ended are dropped here, so the list does
                        // not keep closed ones.
                        m_connections.remove(c);
                    }
                }
            }
        }, period, period);
    }

    /** stops accepting and closes the connections */
    void terminate() {
        try {
            m_serverSocket.close();
        } catch (IOException e) {
            log.debug("close", e);
        }
        if (m_writeCheckTimer != null) {
            m_writeCheckTimer.cancel();
        }
        for (SSrvConnection c : m_connections) {
            c.shutdown();
        }
        m_connections.clear();
    }

    /**
     * Protected factory so a subclass can supply its own connection type.
     */
    protected SSrvConnection createSrvConnection(Socket s) throws IOException {
        return new SSrvConnection(s, m_writeTimeout);
    }

    protected SProxyInvocationHandler createProxyInvokationHandler(Map<String, Integer> proxyMapping,
            Class<?>[] adminInterfaces, Integer serviceInvokerHandle, String vmID, String host, int port) {
        return new SProxyInvocationHandler(proxyMapping, adminInterfaces, serviceInvokerHandle, vmID, host, port);
    }

    @Override
    public Object getProxy(AppStarterComponentCfg cfg, Object serviceImplRef, Class<?>[] syncInterfaces,
                           Class<?>[] asyncInterfaces, Class<?>[] adminInterfaces, Class<?>[] externInterfaces)
            throws MappingException, AppStarterComponentException {
        // createServiceInvoker returns the proxy mapping and the invoker handle that the handler
        // is built with.
        InvokeInfo info = createServiceInvoker(cfg, serviceImplRef, syncInterfaces, asyncInterfaces,
                                               adminInterfaces, externInterfaces);
        SProxyInvocationHandler handler = createProxyInvokationHandler(info.proxyMapping, adminInterfaces,
                info.serviceInvokerHandle, RootJob.instance().getJobIdString(), m_host, getPort());
        // One slot per sync, async and extern interface, plus ServiceAvailability last; e.g. 2, 1
        // and 0 interfaces give length 4. Admin interfaces reach only the handler, not the proxy's
        // interface list.
        Class<?>[] all = new Class<?>[syncInterfaces.length + asyncInterfaces.length + externInterfaces.length + 1];
        System.arraycopy(syncInterfaces, 0, all, 0, syncInterfaces.length);
        System.arraycopy(asyncInterfaces, 0, all, syncInterfaces.length, asyncInterfaces.length);
        System.arraycopy(externInterfaces, 0, all, syncInterfaces.length + asyncInterfaces.length,
                         externInterfaces.length);
        all[all.length - 1] = ServiceAvailability.class;
        // The proxy is defined in the handler class's loader, which must be able to see every
        // listed interface.
        return Proxy.newProxyInstance(handler.getClass().getClassLoader(), all, handler);
    }
}
