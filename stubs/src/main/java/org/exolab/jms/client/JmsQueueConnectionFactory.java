/*
 * Stand-in for the OpenJMS client connection factory (the served openjms:openjms:0.7.6 is a bare jar
 * whose POM names none of the libraries it needs): an ActiveMQ 5 connection factory. getReference (javax.naming.Referenceable) comes from ActiveMQ.
 */
package org.exolab.jms.client;

import org.apache.activemq.ActiveMQConnectionFactory;

public class JmsQueueConnectionFactory extends ActiveMQConnectionFactory {

    /** for the deserialization of a service proxy that carries the factory (Externalizable) */
    public JmsQueueConnectionFactory() {
        trustObjectMessages();
    }

    /** @param brokerURL e.g. tcp://host:port */
    public JmsQueueConnectionFactory(String brokerURL) {
        super(brokerURL);
        trustObjectMessages();
    }

    /** The remote-call layer sends its requests and responses as ObjectMessages, as OpenJMS took them. */
    private void trustObjectMessages() {
        setTrustAllPackages(true);
    }
}
