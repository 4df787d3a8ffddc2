package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.threads.ThreadPool;
import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;
import com.siemens.lanbeto.csc.sal.communication.RequestForwarder;
import com.siemens.lanbeto.csc.sal.communication.queue.JobResultProcesser;
import com.siemens.lanbeto.csc.sal.communication.util.CallRequest;
import com.siemens.lanbeto.csc.sal.communication.util.CallResponse;
import com.siemens.lanbeto.csc.sal.communication.util.LastCallResponse;
import com.siemens.lanbeto.csc.sal.service.SalConnectionListener;
import com.siemens.lanbeto.csc.sal.util.TransmitJob;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class handles a byte-stream connection or a datagramm-socket to a server. Clients are for example SclProxies. The
 * Client has a pool of 3 several threads to handle different receive operations.
 */
class SCltConnection extends SConnection implements RequestForwarder {

    private static final long                               serialVersionUID        = -5082960047052491700L;

    /** hashtabelle from Server:port to SConnection, to share. */
    static Hashtable<String, SCltConnection>                sm_instances            = new Hashtable<String, SCltConnection>();

    static Logger                                           log                     = LogManager.getLogger(SCltConnection.class);

    //private logging of reconnect problems
    static Logger                                           logReconnect            = LogManager.getLogger(KeepAliveThread.class);
    private static KeepAliveThread                          sm_keepAliveThread      = null;

    /** List of <SalConnectionListener> * */
    protected List<SalConnectionListener>                   m_connectionListener    = new CopyOnWriteArrayList<SalConnectionListener>();

    protected boolean                                       m_isShutdown            = false;

    private ThreadPool                                      m_pool;
    private ThreadPool                                      m_poolMultipleCallback;

    // counter for logic keepalive implementation
    private volatile int                                               m_cntSent               = 0;
    private volatile int                                               m_cntReceived           = 0;

    /**
     * increase reference count all listeners get calls when server shuts down.
     */
    protected void incRef(SalConnectionListener l) {
        // Duplicates are allowed, and each incRef needs its own decRef.
        m_connectionListener.add(l);
    }

    /**
     * decrease reference count, stop thread when count==0.
     * @return remainCount
     */
    protected int decRef(SalConnectionListener l) {
        m_connectionListener.remove(l);
        // Returns the number of remaining listeners. When it is zero, release removes and shuts
        // down the connection.
        return m_connectionListener.size();
    }

    @Override
    protected boolean isShutdown() {
        return m_isShutdown;
    }

    /**
     * stop the rcv-thread.
     */
    protected void shutdown() {
        if (log.isDebugEnabled()) {
            log.debug("shutting down connection to " + getHost() + ":serverPort=" + getServerPort());
        }
        // Set before unregistering, so run() leaves its loop instead of reconnecting.
        m_isShutdown = true;

        //remove itself first, otherwise the thread will shutdown the pool!
        unregisterInst();
        super.shutdown();
    }

    /**
     * release Connectionobject if reference count==0 the Connection wil be removed & destroyed after that no new
     * callback will be invoked.
     */
    static void release(String host, int port, SalConnectionListener listener) {
        SCltConnection ret = null;
        String cltKey = getCltKey(host, port);
        boolean doShutdown = false;
        if (log.isDebugEnabled()) {
            log.debug("release CltConnection to " + cltKey);
        }
        synchronized (sm_instances) {
            ret = sm_instances.get(cltKey);
            if (ret != null) {
                // The listener is removed and the map entry is dropped under one lock, so
                // getCltConnection cannot hand out a connection that is being released. shutdown()
                // runs after the lock is released.
                if (ret.decRef(listener) <= 0) {
                    if (ret != sm_instances.remove(cltKey)) {
                        log.error("Connection Management inconsistant !! releasing:" + ret.toString());
                    }
                    doShutdown = true;
                    ret.unregisterMBean();
                }
            }
        } //synchronized (sm_instances)

        if (doShutdown) {
            if (ret != null) {
                ret.shutdown();
            }
        } //doShutdown
    } //release()

    protected SCltConnection(String server, int port) {
        super(server, port);

        // Three threads for responses and onConnect notifications, and one more for multiple
        // callbacks.
        m_pool = new ThreadPool(3, getName());
        m_poolMultipleCallback = new ThreadPool(1, getName() + "MultiCallback");
    } //SCltConnection

    static final String getCltKey(String server, int port) {
        // The key joins host and port with a colon, for example "srv" and 4711 give "srv:4711".
        return server + ":" + port;
    }

    static SCltConnection getCltConnection(String host, final int port, SProxyInvocationHandler listener) {
        String cltKey = getCltKey(host, port);

        boolean reused = true;
        SCltConnection ret;
        synchronized (sm_instances) {
            ret = sm_instances.get(cltKey);

            if (ret == null) {
                ret = listener.createCltConnection();
                log.debug("created new CltConnection to " + host + ":" + port + " " + ret);
                sm_instances.put(cltKey, ret);
                reused = false;

                // The keepalive thread is started once, with the first connection, and is shared
                // by all connections. The field is never reset here.
                if (sm_keepAliveThread == null) {
                    sm_keepAliveThread = new KeepAliveThread();
                    sm_keepAliveThread.start();
                }
            } //if

            // The reference is added while still holding the lock, so a concurrent release cannot
            // remove the connection between lookup and incRef.
            ret.incRef(listener);
        } //synchronized(m_instances)

        //connecting & threadstart outside of synchronized block!
        if (reused) {
            if (log.isDebugEnabled()) {
                log.debug("reused CltConnection to " + host + ":" + port);
            }
        } else {
            // A daemon thread does not keep the JVM alive. It is started outside the lock because
            // run() connects at once.
            ret.setDaemon(true);
            ret.start();
        }
        return ret;
    } //getCltConnection()

    /**
     * tries to connect in an endless loop. if connect() or onConnect() fails it waits the reconnect interval
     * (default 2s) and retries.
     */
    public void run() {
        while (!isShutdown()) {
            try {
                if (!isConnected()) {
                    connect(); //SConstructorTelegram has been sent giving senderAddress!
                    onConnect();
                }
                // This returns or throws when the connection ends, and the loop then waits and
                // reconnects until shutdown.
                super.run(); // Accept and Loop for incoming Messages
            } catch (IOException e) {
                if (!isShutdown()) {
                    log.debug("caught IOException:" + e.getMessage() + "keep on trying"); // normal shutdown
                }
                // Avoid Exception of shutDown to listeners in close()
            } catch (Throwable t) { //all exceptions, warnings, etc
                log.error(
                          "client connection problem ignored" + getName() + " to "
                                                  + getPeerVmIdString() + " nConnListeners:"
                                                  + m_connectionListener.size(),
                          t);
            }

            if (!isShutdown()) {
                // The interval is read again on every retry, so a changed system property takes
                // effect on the next wait.
                long reconnectInterval = getParameter("sal.communication.socket.SCltConnection.ReconnectInterval", 2000);
                logReconnect.debug("keep on trying in " + reconnectInterval + " milliseconds");
                try {
                    Thread.sleep(reconnectInterval);
                } catch (InterruptedException ie) {
                    logReconnect.warn("interrupted while waiting, ignored");
                }
            }
        }

        log.info("run END " + getHost() + ":serverPort=" + getServerPort());

        if (m_connectionListener.size() > 0) {
            log.warn("there are still Listeners !");
        }

        // Clears the listeners and stops both pools only after the loop ends, so no callback is
        // started once run has finished.
        m_connectionListener.clear();
        m_pool.shutdown(true);
        m_poolMultipleCallback.shutdown(true);
        // Also called in shutdown(). The remove on the values view succeeds only once, so the
        // MBean is unregistered only once.
        unregisterInst();
    }

    /** remove itself from m_instances. */
    private void unregisterInst() {
        synchronized (sm_instances) {
            Collection<SCltConnection> c = sm_instances.values();
            if (c.remove(this)) {
                unregisterMBean();
            }
        }
    } //unregisterInst()

    /**
     * goes down, calls SalConnectionListeners.
     */
    @Override
    protected void close(SalConnectionLostException cle) {
        //1.synchronized sClose
        Iterator<SalConnectionListener> ilisteners;
        synchronized (this) {
            super.close(cle);

            // The iterator is taken under the lock, and the listeners are then called outside it.
            // A CopyOnWriteArrayList iterator keeps the list as it was at this moment, so
            // listeners added or removed during the callbacks do not disturb the loop.
            ilisteners = m_connectionListener.iterator();
            //reset keepalive
            m_cntReceived = 0;
            m_cntSent = 0;
        }

        //2.without synchronize call SConnectionLost
        while (ilisteners.hasNext()) {
            try {
                ilisteners.next().srvConnectionLost(cle); //calls SclProxy.srvConnectionLost() all pending objects
            } catch (Exception e) {
                log.error("Exception calling SalConnectionListener, ignored!", e);
            }
        } //while
    } //close()

    /**
     * notifies all listeners that the connection is established.
     */
    protected void onConnect() {
        //put into separate task to avoid synchronization problems!, work in parallel
        Runnable t = new Runnable() {
            @Override
            public void run() {
                Thread currentThread = Thread.currentThread();
                String savedThreadName = currentThread.getName();
                currentThread.setName("onConnect_" + SCltConnection.this.getName());
                try {
                    Iterator<SalConnectionListener> i = getListeners();

                    while (i.hasNext()) {
                        try {
                            i.next().srvConnectionOk();
                        } catch (Exception e) {
                            log.error("Exception calling SalConnectionListener, ignored!", e);
                        }
                    } //while
                } finally {
                    currentThread.setName(savedThreadName);
                }
            } //run
        };

        // The listeners are called from a pool thread, so they do not delay the connection thread,
        // which goes on to super.run().
        m_pool.execute(t);
    } //onConnect()

    /**
     * synchronized getListener-Access because check keepAlive runs in a different Thread
     */
    protected synchronized Iterator<SalConnectionListener> getListeners() {
        return m_connectionListener.iterator();
    }

    /**
     * A msg has arrived from the server, it calls the listener directly, normally from
     * a seperate thread. It also proves the reception Messages (other threads may call receive/close
     */
    @Override
    protected void onRcv(Object msg) throws SalConnectionLostException {
        try {
            if (!(msg instanceof String)) {
                //else it's a ReqKeepAlive from server

                CallResponse response = (CallResponse) msg;
                Runnable resultProc = new JobResultProcesser(response);

                //for callback, we separate normal response and multicallback
                if (response.isMultipleCallback()) {
                    m_poolMultipleCallback.execute(resultProc);
                } else {
                    m_pool.execute(resultProc);
                }
            }
            // Counts every received message, including the String keepalive replies, which are not
            // dispatched. A message that is neither a String nor a CallResponse fails the cast
            // first, so it is not counted.
            m_cntReceived++;
        } catch (ClassCastException e) {
            log.error("unexpected msg received (CallResponse expected)->discarded:" + msg, e);
        }
    }

    /**
     * forward a send request from the listener, will be received by the rcv-thread of the server.
     */
    public void sendMessage(CallRequest message) {
        TransmitJob job = message.getJob();
        try {
            job.logSend(log);
            send(message);
        } catch (OperationFailedException e) {
            //throw local callback(lastResponse)-exception
            //for fire&forget there is no callback and no exception
            if (job.getJobIdKey() != null) {
                job.logDebug(log, "not connected, throwing local OperationFailed");
                try {
                    // Delivers the failure as a LastCallResponse through the same path as a server
                    // reply, so the waiting caller gets it as a normal last callback. This also
                    // counts as a received message for the keepalive check.
                    onRcv(new LastCallResponse(job.getJobIdKey(), e));
                } catch (SalConnectionLostException e1) {
                    //unexpected => ignore!
                    job.logError(log, "unexpected Exception while throwing local OperationFailed ->ignored", e1);
                }
            } else {
                // Fire&forget jobs have no callback, so the failure is only logged.
                job.logDebug(log, "skipped local OperationFailed because jobKey==0 (=>fire&forget)");
            }
        } //catch OperationFailed
    } //sendMessage()

    //------------------------------------------------------------------------
    // Interface RequestForwarder
    //------------------------------------------------------------------------

    /**
     * not implemented, only logs an error.
     */
    public void deliverMessage(CallRequest message) {
        log.error("not implemented!");
    } //deliverMessage()

    void checkKeepAlive() {
        if (logReconnect.isDebugEnabled()) {
            logReconnect.debug("checkKeepAlive:" + getName() + " to " + getPeerVmIdString()
                                            + " nConnListeners:"
                                            + m_connectionListener.size());
        }

        // Only logs, and a dead thread is not restarted here.
        if (!isAlive() && !isShutdown()) {
            logReconnect.error("Client ConnectionThread " + getName() + " to " + getPeerVmIdString() + " is dead!");
        }

        //stop all pending SMonitoring Listeners
        Iterator<SalConnectionListener> i = getListeners();
        while (i.hasNext()) {
            Object o = i.next();
            if (o instanceof SProxyInvocationHandler) {
                ((SProxyInvocationHandler) o).sCheckReleaseConnection();
            }
        } //while

        // Two-step timeout: the first silent check sends one ReqKeepAlive, and the next silent
        // check closes. With the default 10000 ms, a connection is closed after about 20000 ms
        // without any received message.
        if (isConnected()) {
            if (m_cntReceived > 0) {
                //received something since last keepaliveCheck, so connection is still ok
                m_cntReceived = 0; //reset counter, will be incremented by receive again
                m_cntSent = 0;
            } else {
                //nothing has been received since last check
                if (m_cntSent == 0) {
                    try {
                        send("ReqKeepAlive"); //may increment m_cntReceived
                        m_cntSent++;
                    } catch (SalConnectionLostException e) {
                        logReconnect.info("sending KeepaliveTel failed:", e);
                    }
                } else {
                    //nothing received and m_cntSent since last check => close, we will reconnect
                    logReconnect.info("KeepAlive Timeout, closing:" + getName());
                    close(new SalConnectionLostException("KeepAlive Timeout " + getName() + " to "
                                                                            + getPeerVmIdString()));
                }
            } //if cntReceived > 0
        } //if isConnected()
    } //checkKeepAlive()

    static long getParameter(String propertyName, long defaultValue) {
        try {
            long ret = Long.parseLong(System.getProperty(propertyName, Long.toString(defaultValue)));
            // Values below 100 ms and unparsable values (NumberFormatException is an
            // IllegalArgumentException) fall back to the default. For example, "50" gives 2000 for
            // the reconnect interval.
            if (ret < 100) {
                throw new IllegalArgumentException(propertyName + " too litle " + ret);
            }
            return ret;
        } catch (IllegalArgumentException e) { //NumberFormatException is subclass
            log.warn("invalid KeepAliveInterval, using default:" + defaultValue, e);
            return defaultValue;
        }
    }

    /**Singleton-Thread that checks all SCltConnections for keepAlive Timeout.
     * after 2 times it gets true, so the Interval is at least 2x KeepAliveInterval
     * calls checkKeepAlive() in all  instances
     *
     */
    //Note: a keepalive defining checkInterval makes no sense, because the client
    //is only able to detect for a connection loss with sending = 2 checkIntervals + Timeout.
    //furthermore for SSL connection you are never sure if all sent data has been received in
    //the sending process. therefore sending without a necessary reply is senseless.
    private static class KeepAliveThread extends Thread {
        private static final String SPN_KeepAliveInterval         = "sal.communication.socket.SCltConnection.KeepAliveInterval";
        private static final long   Default_KeepAliveInterval     = 10000;

        KeepAliveThread() {
            super("SCltKeepAlive");
            setDaemon(true);
        }

        private static long getKeepAliveInterval() {
            return getParameter(SPN_KeepAliveInterval, Default_KeepAliveInterval);
        }

        public void run() {
            SCltConnection[] instArr = new SCltConnection[8];

            try {
                logReconnect.info("KeepAliveThread started, KeepAliveInterval=" + getKeepAliveInterval());

                // Interrupting this thread ends it. No new thread is started afterwards, because
                // the field stays set.
                while (!isInterrupted()) {
                    // The interval is read again each round, so the first check happens one
                    // interval after start.
                    sleep(getKeepAliveInterval());

                    ///////////////////////////////////////////////////////////
                    //synchronized ConnectionInstances create an Array of SCltConnections
                    synchronized (sm_instances) {
                        // toArray fills the reused array when it is large enough and nulls the
                        // slot after the last instance; otherwise it returns a new, larger array,
                        // which is kept for later rounds.
                        instArr = sm_instances.values().toArray(instArr);
                    }

                    //after run, items 0...n-1 are instances
                    if (logReconnect.isDebugEnabled()) {
                        logReconnect.debug("checking keepAlive");
                    }

                    // Stops at the first null, so only the instances copied in this round are
                    // checked, outside the sm_instances lock.
                    for (int i = 0; i < instArr.length && instArr[i] != null; i++) {
                        instArr[i].checkKeepAlive(); //checkJobTimeout of all connected
                    }

                    //allow GC of remaining connections
                    Arrays.fill(instArr, null);
                } //while
            } catch (InterruptedException e) {
            }

            logReconnect.info("KeepAliveThread finished");
        } //run()
    } //KeepAliveThread

} //SCltConnection
