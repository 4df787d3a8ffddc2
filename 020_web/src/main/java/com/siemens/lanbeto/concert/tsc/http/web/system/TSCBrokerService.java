/*
 * Runs an embedded ActiveMQ message broker inside the process. startup builds a non-persistent
 * broker that keeps its data in memory, binds one transport connector per configured URL,
 * optionally enables JMX, and then starts the broker. shutdown stops the recorded connectors first
 * and then the broker. The connector list and the broker field are the state shared by the two
 * calls.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import com.siemens.lanbeto.concert.framework.util.Application;
import com.siemens.lanbeto.concert.framework.web.BrokerConfig;
import com.siemens.lanbeto.concert.framework.web.Config;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.apache.activemq.store.memory.MemoryPersistenceAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die TSCBrokerService class.
 * 
 **/
public final class TSCBrokerService {
    private static final Logger LOG = LoggerFactory.getLogger(TSCBrokerService.class);
    private static TSCBrokerService instance = null;

    private BrokerService broker = null;
    /**
     * Starts empty so that the list always exists for shutdown to walk; startup replaces it with
     * the connectors that were actually bound.
     */
    private List<TransportConnector> connectorList = new LinkedList<TransportConnector>();

    /**
     * Der Konstruktor der Klasse.
     */
    private TSCBrokerService() {
    }

    /**
     * Statische Methode über die Instanz abgerufen werden kann.
     * 
     * @return Gibt die Instanz zurück.
     */
    public static TSCBrokerService getInstance() {
	if (instance == null) {
	    instance = new TSCBrokerService();
	}
	return instance;
    }

    public void initialize() {
	LOG.debug("initialize");
    }

    /**
     * Erzeugt den nicht persistenten Broker, bindet die konfigurierten URLs und startet ihn.
     */
    public void startup() {
	LOG.debug("startup");
	try {
	    broker = new org.apache.activemq.broker.BrokerService();
	    broker.setBrokerName(Config.getInstance().getBrokerName());
	    broker.setPersistent(false);
	    broker.setPersistenceAdapter(new MemoryPersistenceAdapter());

	    File dataDir = Application.getDataDir(Application.Root.APP, TSCBrokerService.class.getSimpleName());
	    broker.setDataDirectoryFile(dataDir);

	    String[] urls = BrokerConfig.getInstance().getServerBrokerUrls();
	    if (LOG.isInfoEnabled()) {
		LOG.info("startup listen: {}", Arrays.toString(urls));
	    }
	    connectorList = new LinkedList<TransportConnector>();
	    // A URL that fails to bind is logged and skipped, so the broker can still start on the
	    // remaining URLs.
	    for (String url : urls) {
		try {
		    connectorList.add(broker.addConnector(url));
		} catch (Exception ex) {
		    LOG.error("startup exception, url={}, ex={}", url, ex.getMessage());
		}
	    }
	    // Even with no connector bound the broker is still started; this case is only logged.
	    if (connectorList.size() == 0) {
		LOG.error("startup no port available to bind broker!");
	    }

	    // JMX is configured before broker.start(), so the port is in place when the broker starts.
	    if (BrokerConfig.getInstance().getBrokerUseJmx()) {
		broker.setUseJmx(true);
		broker.getManagementContext().setConnectorPort(BrokerConfig.getInstance().getBrokerJmxPort());
		LOG.debug("startup broker configured to use JMX with port " + BrokerConfig.getInstance().getBrokerJmxPort());
	    }

	    broker.start();
	    LOG.debug("startup broker started with network interfaces " + Arrays.toString(urls));
	} catch (Exception ex) {
	    // Any failure while building or starting the broker ends here and is only logged. broker
	    // may then hold an instance that was never started, and shutdown will still try to stop
	    // it.
	    LOG.error("startup exception", ex);
	}
    }

    public void shutdown() {
	LOG.debug("shutdown");
	if (broker != null) {
	    try {
		for (TransportConnector connector : connectorList) {
		    connector.stop();
		}
		broker.stop();
	    } catch (Exception ex) {
		LOG.error("shutdown exception", ex);
	    }
	    // Cleared so that a repeated shutdown does nothing until startup runs again.
	    broker = null;
	}
    }
}
