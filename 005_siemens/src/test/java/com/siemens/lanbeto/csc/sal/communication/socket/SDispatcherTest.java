/*
 * Tests the socket dispatcher end to end inside one VM. A starter subclass makes every proxy
 * handler report a foreign VM id, so calls go over a client connection to the dispatcher's own
 * port instead of being invoked locally. The test waits for availability and makes a plain call.
 * It then serializes and deserializes the proxy and calls again, and finally checks that a checked
 * exception thrown by the service reaches the caller. Each test starts and shuts down its own
 * dispatcher.
 */
package com.siemens.lanbeto.csc.sal.communication.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentException;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailability;
import com.siemens.lanbeto.csc.sal.client.ServiceAvailabilityListener;
import com.siemens.lanbeto.csc.sal.service.ServiceProxyFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A call through the socket dispatcher, end to end: the proxy's VM id is another VM's, so the call goes over a
 * client connection to the dispatcher's port, the service invoker runs it and the response comes back.
 */
public class SDispatcherTest {

    public interface Echo {
        String echo(Job job, String text) throws OperationFailedException;
    }

    public static class EchoImpl implements Echo {
        public String echo(Job job, String text) throws OperationFailedException {
            // A null text is the test's way to make the service throw, so the exception path over
            // the socket can be checked.
            if (text == null) {
                throw new OperationFailedException("no text");
            }
            return "echo " + text;
        }
    }

    /** the dispatcher of the starter, with proxies that take themselves for another VM's */
    static class RemoteTestStarter extends SDispatcherStarter {
        @Override
        protected void onInit(AppStarterComponentCfg cfg) throws AppStarterComponentException {
            // Creates an SDispatcher from the config whose handler factory passes on every
            // argument but the VM id.
            m_dispatcher = new SDispatcher(cfg) {
                @Override
                protected SProxyInvocationHandler createProxyInvokationHandler(Map<String, Integer> proxyMapping,
                        Class<?>[] adminInterfaces, Integer handle, String vmID, String host, int port) {
                    // Only the VM id is replaced; host and port stay those of the running
                    // dispatcher, so the handler connects back to it.
                    return super.createProxyInvokationHandler(proxyMapping, adminInterfaces, handle, "other:vm:1",
                                                              host, port);
                }
            };
        }
    }

    private RemoteTestStarter starter;
    private AppStarterComponentCfg cfg;

    @Before
    public void start() throws Exception {
        cfg = AppStarterComponentCfg.getCfgComponent("TestSDispatcher", RemoteTestStarter.class.getName());
        // Port 0 leaves the choice of a free port to the system when the dispatcher binds it.
        cfg.putParam("Port", "0");
        cfg.putParam("Host", "localhost");
        // Makes ServiceProxyFactory route proxies for this config through this dispatcher
        // component.
        cfg.putParam(ServiceProxyFactory.DISPATCHER, "TestSDispatcher");
        starter = new RemoteTestStarter();
        starter.init(cfg);
        starter.startup(1);
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, including failed ones, so the listening port is released.
        starter.shutdown(1);
    }

    @Test
    public void callGoesOverTheSocketAndReturnsResultOrException() throws Exception {
        EchoImpl impl = new EchoImpl();
        // Registers impl and returns a proxy that implements Echo and, as the cast below shows,
        // ServiceAvailability.
        Echo proxy = (Echo) ServiceProxyFactory.getProxy(cfg, impl, new Class[] { Echo.class }, null, null);
        // Confirms that the proxy uses the socket handler made by the overridden factory method.
        assertTrue(Proxy.getInvocationHandler(proxy) instanceof SProxyInvocationHandler);
        // as a client does: wait until the service is available, i.e. the connection is made
        final CountDownLatch available = new CountDownLatch(1);
        ((ServiceAvailability) proxy).addServiceAvailabilityListener(new ServiceAvailabilityListener() {
            public void serviceAvailabe(ServiceAvailability svcAvailability) {
                available.countDown();
            }

            public void serviceRemoval(ServiceAvailability svcAvailability) {
            }
        });
        // Fails after ten seconds if the availability callback never arrives.
        assertTrue(available.await(10, TimeUnit.SECONDS));

        assertEquals("echo hello", proxy.echo(RootJob.instance(), "hello"));
        // SCltConnection.sm_instances is static, so this count of one connection assumes no other
        // test left a connection open.
        assertEquals(1, SCltConnection.sm_instances.size());
        // a proxy that has served a call is handed on serialized (as Jini does) and still calls
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        // Serializes the proxy after it has served a call, then reads a copy back from the bytes.
        out.writeObject(proxy);
        out.close();
        Echo copy = (Echo) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // The deserialized copy must still reach the service over a connection.
        assertEquals("echo again", copy.echo(RootJob.instance(), "again"));
        try {
            proxy.echo(RootJob.instance(), null);
            fail("the service's exception must reach the caller");
        } catch (OperationFailedException e) {
            // The OperationFailedException thrown by EchoImpl arrives with its message intact.
            assertEquals("no text", e.getMessage());
        }
        // Unregisters impl; the @After method then shuts the dispatcher down.
        ServiceProxyFactory.removeProxy(cfg, impl);
    }
}
