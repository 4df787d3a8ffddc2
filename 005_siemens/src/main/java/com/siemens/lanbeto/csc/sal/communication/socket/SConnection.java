/*
 * Runs one end of a socket connection that carries serialized objects. connect (client, with a
 * timeout) or connect(Socket) (server) calls open, which writes this VM's job id and creates both
 * object streams. run then reads the peer's id and hands every further object to onRcv until the
 * connection ends. send writes under the object's lock, close clears the connected flag and closes
 * the socket, and each open connection is shown as an MBean until it ends.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.client.SalConnectionLostException;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.management.ObjectName;
import javax.management.StandardMBean;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * One socket connection of the remote-call layer, the thread that receives its messages (serialized objects).
 * The first object each side writes is its VM id (the job id string of its root job); the peer's VM id names
 * the client whose loss the dispatcher reports. The client side connects by host and port, the server side
 * takes an accepted socket.
 */
abstract class SConnection extends Thread implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final Logger log = LogManager.getLogger(SConnection.class);

    private static final int CONNECT_TIMEOUT = 5000;

    private final String m_host;
    private final int m_serverPort;

    /**
     * Transient: a deserialized instance has no socket or streams, so send reports it as not
     * connected and receive throws.
     */
    private transient Socket m_socket;
    private transient ObjectOutputStream m_out;
    private transient ObjectInputStream m_in;
    private volatile boolean m_connected;
    private volatile String m_peerVmId;
    /**
     * Set only by connect(Socket); it decides whether receive reports the peer's loss to the
     * Dispatcher.
     */
    private boolean m_serverSide;
    private transient ObjectName m_mbeanName;

    /** set when bytes have gone to the socket since the flag was last cleared (blocked-write check) */
    protected volatile boolean m_osDataWritten;

    protected SConnection(String host, int serverPort) {
        super("SConnection_" + host + ":" + serverPort);
        m_host = host;
        m_serverPort = serverPort;
    }

    public String getHost() {
        return m_host;
    }

    public int getServerPort() {
        return m_serverPort;
    }

    public boolean isConnected() {
        return m_connected;
    }

    protected boolean isShutdown() {
        return false;
    }

    /** @return the VM id of the peer, null before it was received */
    public String getPeerVmIdString() {
        return m_peerVmId;
    }

    /** connects to the server host:port (client side) */
    protected void connect() throws IOException {
        Socket sk = new Socket();
        try {
            // The 5 s limit covers the connect only; on failure the unconnected socket is closed
            // before rethrowing.
            sk.connect(new InetSocketAddress(m_host, m_serverPort), CONNECT_TIMEOUT);
        } catch (IOException e) {
            sk.close();
            throw e;
        }
        open(sk);
    }

    /** takes an accepted socket (server side) */
    protected void connect(Socket sk) throws IOException {
        m_serverSide = true;
        open(sk);
    }

    private void open(Socket sk) throws IOException {
        // Disables Nagle's delay so small messages go out at once.
        sk.setTcpNoDelay(true);
        m_socket = sk;
        // Only the three-argument write is overridden: BufferedOutputStream passes its buffer, and
        // any large write, to the stream beneath through that method, so every flush to the socket
        // sets the flag.
        OutputStream os = new FilterOutputStream(sk.getOutputStream()) {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                out.write(b, off, len);
                m_osDataWritten = true;
            }
        };
        // Held under the same lock as send, so no message goes out before the stream header and
        // the VM id. The output is created and flushed before the ObjectInputStream, whose
        // constructor blocks until the peer's header arrives; building the input first on both
        // sides would wait forever.
        synchronized (this) {
            m_out = new ObjectOutputStream(new BufferedOutputStream(os));
            m_out.writeObject(RootJob.instance().getJobIdString());
            m_out.flush();
        }
        m_in = new ObjectInputStream(new BufferedInputStream(sk.getInputStream()));
        m_connected = true;
        registerMBean();
        log.debug("connected " + getName());
    }

    /**
     * Receives messages until the connection ends; returns normally when it was closed, throws IOException when
     * it broke. Each message goes to onRcv.
     */
    @Override
    public void run() {
        try {
            receive();
        } catch (IOException e) {
            log.debug(getName() + " ends: " + e);
            close(new SalConnectionLostException("connection lost " + getName(), e));
        } finally {
            unregisterMBean();
        }
    }

    private void receive() throws IOException {
        ObjectInputStream in = m_in;
        if (in == null) {
            throw new IOException("not connected");
        }
        try {
            // The first object is the peer's VM id string, matching what open writes.
            m_peerVmId = (String) in.readObject();
            // close clears the flag and closes the socket, so a readObject blocked on it throws
            // and the loop ends through the catch.
            while (isConnected()) {
                onRcv(in.readObject());
            }
        } catch (ClassNotFoundException e) {
            throw new IOException("unknown class received", e);
        } catch (SalConnectionLostException e) {
            throw new IOException(e.getMessage(), e);
        } finally {
            // Runs on every exit, but reports only on the server side and only once the peer's id
            // has been read.
            if (m_serverSide && m_peerVmId != null) {
                Dispatcher.notifyClientConnectionLost(m_peerVmId);
            }
        }
    }

    /** handles one received message */
    protected abstract void onRcv(Object msg) throws SalConnectionLostException;

    protected void send(Object msg) throws SalConnectionLostException {
        send(msg, true);
    }

    /**
     * Writes one message.
     * @param reset true: the stream forgets the objects written so far, so objects sent again go out with their
     *        current values
     */
    protected void send(Object msg, boolean reset) throws SalConnectionLostException {
        synchronized (this) {
            if (!m_connected || m_out == null) {
                throw new SalConnectionLostException("not connected " + getName());
            }
            try {
                m_out.writeObject(msg);
                if (reset) {
                    // Example: a list sent, changed and sent again without reset would arrive as a
                    // back-reference to the first copy, with the old content; reset also empties
                    // the stream's handle table.
                    m_out.reset();
                }
                m_out.flush();
            } catch (IOException e) {
                // A failed write closes the socket before throwing, so the receive loop ends as
                // well.
                SalConnectionLostException cle = new SalConnectionLostException("send failed " + getName(), e);
                close(cle);
                throw cle;
            }
        }
    }

    /** closes the socket; the receive loop then ends */
    protected void close(SalConnectionLostException cle) {
        // The flag is cleared before the socket closes, so later sends fail at once with
        // SalConnectionLostException and the receive loop does not go on.
        m_connected = false;
        Socket sk = m_socket;
        if (sk != null) {
            try {
                sk.close();
            } catch (IOException e) {
                log.debug("close " + getName(), e);
            }
        }
    }

    /** closes the connection for good */
    protected void shutdown() {
        close(new SalConnectionLostException("shutdown " + getName()));
        // unregisterMBean clears the stored name first, so a second call finds null and does
        // nothing.
        unregisterMBean();
    }

    /** The connection's state as MBean (CACS_SConnection:name=...). */
    public interface SConnectionInfoMBean {
        String getPeerVmIdString();

        boolean isConnected();
    }

    private void registerMBean() {
        try {
            // The identity hash separates connections whose thread names are equal; quoting is
            // needed since the name contains ':'.
            m_mbeanName = new ObjectName("CACS_SConnection", "name",
                    ObjectName.quote(getName() + "@" + System.identityHashCode(this)));
            ManagementFactory.getPlatformMBeanServer().registerMBean(
                    new StandardMBean(new SConnectionInfoMBean() {
                        public String getPeerVmIdString() {
                            return SConnection.this.getPeerVmIdString();
                        }

                        public boolean isConnected() {
                            return SConnection.this.isConnected();
                        }
                    }, SConnectionInfoMBean.class), m_mbeanName);
        } catch (Exception e) {
            // The connection still works without a registration; the null name makes
            // unregisterMBean do nothing.
            log.debug("MBean of " + getName() + " not registered", e);
            m_mbeanName = null;
        }
    }

    protected void unregisterMBean() {
        ObjectName on = m_mbeanName;
        m_mbeanName = null;
        if (on != null) {
            try {
                ManagementFactory.getPlatformMBeanServer().unregisterMBean(on);
            } catch (Exception e) {
                log.debug("unregister " + on, e);
            }
        }
    }
}
