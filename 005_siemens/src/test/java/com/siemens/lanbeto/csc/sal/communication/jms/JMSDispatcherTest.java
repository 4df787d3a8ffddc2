/*
 * Runs one service call through the JMS dispatcher end to end in a single VM. It starts an OpenJMS
 * server from a generated config with a free port, then starts the dispatcher component against
 * that port and registers EchoImpl through ServiceProxyFactory. It then finds the handle the
 * dispatcher assigned and builds a proxy whose handler claims another VM id, so the call travels
 * through the queue. The finally block stops the dispatcher first, then the server.
 */
package com.siemens.lanbeto.csc.sal.communication.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.jini.starters.OpenJMSServerStarter;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.communication.Dispatcher;
import com.siemens.lanbeto.csc.sal.communication.ServiceInvoker;
import com.siemens.lanbeto.csc.sal.service.InterfaceMapping;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Properties;

import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Test;

/**
 * A call through the JMS dispatcher, end to end: the JMS server and the dispatcher start as their components,
 * and a proxy of another VM sends the request to the service queue and gets the response on its reply queue.
 */
public class JMSDispatcherTest {

    /**
     * The Job first parameter is needed for the interface mapping; InterfaceMappingTest shows an
     * interface without it is refused.
     */
    public interface Echo {
        String echo(Job job, String text);
    }

    public static class EchoImpl implements Echo {
        public String echo(Job job, String text) {
            return "jms " + text;
        }
    }

    @Test
    public void callGoesThroughTheQueues() throws Exception {
        // Binds port 0 to get a free port from the system and closes the socket at once; that port
        // serves the JMS server and its JNDI lookup.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // Writes the port as a properties XML file under target; the server starter gets this
        // file's path through OPENJMSServer_CONFIG.
        File config = new File("target/openjms-test.xml");
        Properties p = new Properties();
        p.setProperty("port", Integer.toString(port));
        try (OutputStream out = new FileOutputStream(config)) {
            p.storeToXML(out, "JMSDispatcherTest");
        }
        AppStarterComponentCfg serverCfg = AppStarterComponentCfg.getCfgComponent("TestOpenJMS", OpenJMSServerStarter.class.getName());
        // The path is made relative to the application.rootpath system property, so that property
        // must be set; without it new File(null) throws NullPointerException.
        serverCfg.putParam("OPENJMSServer_CONFIG", new File(System.getProperty("application.rootpath")).toPath()
                .relativize(config.getAbsoluteFile().toPath()).toString());
        OpenJMSServerStarter server = new OpenJMSServerStarter();
        server.init(serverCfg);
        // The server is started before the dispatcher, which is configured with the same host and
        // port.
        server.startup(1);

        AppStarterComponentCfg cfg = AppStarterComponentCfg.getCfgComponent("TestJMSDispatcher", JMSDispatcherStarter.class.getName());
        cfg.putParam(JMSDispatcher.OPENJMS_HOST_NAME, "localhost");
        cfg.putParam(JMSDispatcher.OPENJMS_JNDI_PORT, Integer.toString(port));
        // Name of the service queue; the remote proxy below looks it up by this same name through
        // JNDI.
        cfg.putParam("Queue", "JMSDispatcherTestQueue");
        // Names this dispatcher component as the one ServiceProxyFactory uses for this config.
        cfg.putParam(ServiceProxyFactory.DISPATCHER, "TestJMSDispatcher");
        JMSDispatcherStarter dispatcher = new JMSDispatcherStarter();
        dispatcher.init(cfg);
        dispatcher.startup(1);
        try {
            EchoImpl impl = new EchoImpl();
            // Registers impl with the dispatcher; the returned local proxy is only checked for
            // existence.
            Object local = ServiceProxyFactory.getProxy(cfg, impl, new Class[] { Echo.class }, null, null);
            assertNotNull(local);
            Integer handle = null;
            // Scans handles 0 to 9999 for the service invoker registered for impl; if none
            // matches, handle stays null.
            for (int h = 0; h < 10000 && handle == null; h++) {
                ServiceInvoker si = Dispatcher.getServiceInvoker(Integer.valueOf(h));
                if (si != null && si.Is4ServiceImpl(impl)) {
                    handle = Integer.valueOf(h);
                }
            }
            // Maps the Echo interface afresh to get the method key mapping that the handler needs
            // to encode calls.
            InterfaceMapping mapping = new InterfaceMapping(new Class[] { Echo.class }, null, null, impl);
            mapping.mapInterfaces();
            Hashtable<String, String> env = new Hashtable<String, String>();
            env.put(Context.PROVIDER_URL, "tcp://localhost:" + port + "/");
            // Connects JNDI to the test server at the chosen port through the OpenJMS initial
            // context factory.
            env.put(Context.INITIAL_CONTEXT_FACTORY, "org.exolab.jms.jndi.mipc.IpcJndiInitialContextFactory");
            InitialContext ctx = new InitialContext(env);
            // The VM id "other:vm:1" differs from this VM's, so the handler sends the request over
            // the queue rather than calling locally.
            JMSServiceProxyInvocationHandler handler = new JMSServiceProxyInvocationHandler(mapping.getProxyMapping(),
                    null, handle, "other:vm:1", (QueueConnectionFactory) ctx.lookup("JmsQueueConnectionFactory"),
                    (Queue) ctx.lookup("JMSDispatcherTestQueue"));
            Echo remote = (Echo) Proxy.newProxyInstance(Echo.class.getClassLoader(), new Class[] { Echo.class }, handler);

            // EchoImpl prefixes "jms ", so this result shows that the call reached the service and
            // the reply came back.
            assertEquals("jms hello", remote.echo(RootJob.instance(), "hello"));
            ServiceProxyFactory.removeProxy(cfg, impl);
        } finally {
            // Runs even when an assertion fails, so the dispatcher and then the server are
            // stopped.
            dispatcher.shutdown(1);
            server.shutdown(1);
        }
    }
}
