/*
 * Starts an embedded ActiveMQ broker on a free loopback port, points the TscServer properties at
 * it through a DynProp system property, and runs a request/reply round trip. Sender.sendSync sends
 * a JSON body to a queue, EchoReceiver reads it and answers to the JMSReplyTo destination with the
 * same correlation ID, and the sender returns the parsed answer. A second call to a queue that has
 * no consumer checks that a short timeout gives null.
 */
package com.siemens.lanbeto.concert.framework.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;

import java.nio.charset.StandardCharsets;

import javax.jms.BytesMessage;
import javax.jms.Message;

import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Sender.sendSync asks a queue through an ActiveMQ broker (loopback, free port; the port reaches
 * TscServer.properties as DynProp_TscServer_TSCBrokerService_port) and a Receiver answers.
 */
public class SenderReceiverTest {

    /**
     * Shared by the whole class; it is started once before all tests and stopped once after them.
     */
    private static BrokerService broker;

    @BeforeClass
    public static void startBroker() throws Exception {
        broker = new BrokerService();
        // Messages stay in memory only and no JMX agent is registered, so a run leaves nothing
        // behind.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setBrokerName("SenderReceiverTest");
        // Port 0 lets the operating system choose a free port, and the port actually used is read
        // back from the started connector.
        broker.addConnector("tcp://localhost:0");
        broker.start();
        int port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
        System.setProperty("DynProp_TscServer_TSCBrokerService_port", Integer.toString(port));
        // The reload is needed so the cached TscServer properties pick up the new system property.
        DynamicProperties.reloadDynamicProperties("TscServer.properties");
    }

    @AfterClass
    public static void stopBroker() throws Exception {
        // The property is cleared before the reload, so the reload drops the test port and later
        // tests get the file values again.
        System.clearProperty("DynProp_TscServer_TSCBrokerService_port");
        DynamicProperties.reloadDynamicProperties("TscServer.properties");
        broker.stop();
    }

    /** Answers each request with {"echo": <request text>, "type": <msgType>}. */
    private static final class EchoReceiver extends Receiver {
        EchoReceiver() {
            // Consumes the queue that the test sends its request to.
            super("SenderReceiverTest.requests", false, false);
        }

        @Override
        public String getBrokerURL() {
            return MsgConfig.getInstance().getBackendBrokerUrl();
        }

        @Override
        protected void onMessage(Message message) {
            try {
                BytesMessage request = (BytesMessage) message;
                // getBodyLength sizes the array exactly, so a single readBytes call reads the
                // whole body.
                byte[] body = new byte[(int) request.getBodyLength()];
                request.readBytes(body);
                ObjectMapper mapper = new ObjectMapper();
                // Builds the answer from the request's text field and its message type property;
                // e.g. {"text":"hello"} sent as ping gives {"echo":"hello","type":"ping"}.
                String json = mapper.createObjectNode()
                        .put("echo", mapper.readTree(new String(body, StandardCharsets.UTF_8)).get("text").asText())
                        .put("type", request.getStringProperty(Msg.PROP_MSG_TYPE)).toString();
                BytesMessage response = createBytesMessage();
                response.writeBytes(json.getBytes(StandardCharsets.UTF_8));
                // The answer carries the request's correlation ID and goes to its JMSReplyTo
                // destination, which is the usual JMS way of pairing a reply with its request.
                response.setJMSCorrelationID(request.getJMSCorrelationID());
                send(request.getJMSReplyTo(), response);
            } catch (Exception ex) {
                // onMessage declares no checked exceptions, so any JMS or JSON failure is rethrown
                // unchecked.
                throw new IllegalStateException(ex);
            }
        }
    }

    @Test
    public void sendSyncGetsTheAnswerOfTheReceiver() throws Exception {
        EchoReceiver receiver = new EchoReceiver();
        // Started before sending so the queue has a consumer; the finally block shuts it down even
        // when an assertion fails.
        receiver.start();
        try {
            Sender sender = new Sender();
            sender.setTimeoutMs(10000);
            JsonNode request = new ObjectMapper().createObjectNode().put("text", "hello");
            // The message type "ping" comes back as the answer's type field, which shows that the
            // property travelled with the request.
            JsonNode answer = sender.sendSync("SenderReceiverTest.requests", "ping", null, request);
            assertEquals("hello", answer.get("echo").asText());
            assertEquals("ping", answer.get("type").asText());

            // No consumer reads this queue, so no answer arrives and sendSync returns null after
            // 500 ms.
            sender.setTimeoutMs(500);
            assertNull(sender.sendSync("SenderReceiverTest.nobody", "ping", null, request));
        } finally {
            receiver.shutdown();
        }
    }
}
