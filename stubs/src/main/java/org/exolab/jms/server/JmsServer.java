/*
 * Stand-in for the OpenJMS server (the served openjms:openjms:0.7.6 is a bare jar whose POM names none
 * of the libraries it needs): hands on to an embedded ActiveMQ 5 broker. Only the members that the project calls.
 */
package org.exolab.jms.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.activemq.broker.BrokerService;
import org.exolab.core.service.Service;
import org.exolab.core.service.ServiceException;
import org.exolab.core.service.ServiceManager;

/**
 * A JMS server in this VM. The config file is a java.util.Properties XML file with the key "port" (the TCP
 * port clients connect to, as tcp://host:port/) and optionally "host" (the address to listen on, default
 * 0.0.0.0). init() starts the broker and registers it with the ServiceManager, so
 * ServiceManager.instance().removeAll() stops it.
 */
public class JmsServer {

    private final String m_configPath;
    private BrokerService m_broker;

    public JmsServer(String configPath) {
        m_configPath = configPath;
    }

    public void init() throws Exception {
        Properties cfg = new Properties();
        try (InputStream in = new FileInputStream(m_configPath)) {
            cfg.loadFromXML(in);
        }
        String port = cfg.getProperty("port");
        if (port == null) {
            throw new IOException("no port in " + m_configPath);
        }
        m_broker = new BrokerService();
        m_broker.setBrokerName("openjms-" + port);
        m_broker.setPersistent(false);
        m_broker.setUseJmx(false);
        m_broker.setUseShutdownHook(false);
        m_broker.addConnector("tcp://" + cfg.getProperty("host", "0.0.0.0") + ":" + Integer.parseInt(port.trim()));
        m_broker.start();
        m_broker.waitUntilStarted();
        ServiceManager.instance().add(m_broker.getBrokerName(), new BrokerServiceAdapter(m_broker));
    }

    /** The broker as an exolab service: stop() stops it. */
    static class BrokerServiceAdapter extends Service {
        private static final long serialVersionUID = 1L;
        private final transient BrokerService m_broker;

        BrokerServiceAdapter(BrokerService broker) {
            super(broker.getBrokerName());
            m_broker = broker;
        }

        @Override
        public synchronized void stop() throws ServiceException {
            try {
                m_broker.stop();
                m_broker.waitUntilStopped();
            } catch (Exception e) {
                throw new ServiceException(e.toString());
            }
            super.stop();
        }
    }
}
