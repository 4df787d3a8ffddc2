/*
 * Stand-in for the OpenJMS JNDI context factory (the served openjms:openjms:0.7.6 is a bare jar whose
 * POM names none of the libraries it needs): hands on to ActiveMQ 5. The context gives "JmsQueueConnectionFactory" (a factory for the broker at the provider URL
 * tcp://host:port/) and, for any other name, the queue of that name.
 */
package org.exolab.jms.jndi.mipc;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.apache.activemq.command.ActiveMQQueue;
import org.apache.activemq.jndi.ReadOnlyContext;
import org.exolab.jms.client.JmsQueueConnectionFactory;

public class IpcJndiInitialContextFactory implements InitialContextFactory {

    public static final String CONNECTION_FACTORY = "JmsQueueConnectionFactory";

    @Override
    public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
        String url = (String) environment.get(Context.PROVIDER_URL);
        if (url == null) {
            throw new NamingException(Context.PROVIDER_URL + " not set");
        }
        if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        Map<String, Object> bindings = new HashMap<String, Object>();
        bindings.put(CONNECTION_FACTORY, new JmsQueueConnectionFactory(url));
        return new ReadOnlyContext(environment, bindings) {
            private static final long serialVersionUID = 1L;

            @Override
            public Object lookup(String name) throws NamingException {
                try {
                    return super.lookup(name);
                } catch (NameNotFoundException e) {
                    return new ActiveMQQueue(name);
                }
            }
        };
    }
}
