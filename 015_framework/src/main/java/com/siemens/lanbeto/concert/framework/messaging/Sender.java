/*
 * Sends a JSON request over an ActiveMQ queue and blocks until one reply arrives or the timeout
 * ends. Each sendSync call opens its own connection to the broker URL from MsgConfig and creates a
 * temporary queue for the reply. It sends a bytes message with the UTF-8 JSON body, type
 * properties and a job ID, which is also the correlation ID. It then waits up to timeoutMs on that
 * queue and parses the reply back into JSON. A timeout and any exception both yield null.
 */
package com.siemens.lanbeto.concert.framework.messaging;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Random;

import javax.jms.BytesMessage;
import javax.jms.Connection;
import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.command.ActiveMQQueue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backend messaging
 */
public class Sender {
    private static final Logger LOG = LoggerFactory.getLogger(Sender.class.getName());

    /**
     * Passed to consumer.receive, where in JMS a value of 0 means waiting without limit.
     */
    private int timeoutMs = 10000;

    /** Set timeout in milliseconds. Default is 10000 ms. */
    public void setTimeoutMs(int value) { timeoutMs = value; }

    /** Get random Job ID */
    private String getJobId() {
        // Each call seeds a fresh Random with the current millisecond, so the ID depends only on
        // that time; it is rendered as unsigned hex of up to 16 digits.
        return Long.toHexString(new Random(System.currentTimeMillis()).nextLong());
    }

    /**
     * Send message synchronously
     * @param queueName Name of the destination queue
     * @param msgType Type of message
     * @param msgSubType Sub type of message (optional, can be null)
     * @param jsonRequest Request data
     * @return Response data if any, null if no response received within timeout
     */
    public JsonNode sendSync(String queueName, String msgType, String msgSubType, JsonNode jsonRequest) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("sendSync queueName="+queueName+" msgType="+msgType+" msgSubType="+msgSubType+" request="+jsonRequest);
        }
        Connection connection = null;
        try {
            String brokerURL = MsgConfig.getInstance().getBackendBrokerUrl();
            ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory(brokerURL);
            connection = factory.createConnection();
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            Destination destination = new ActiveMQQueue(queueName);
            MessageProducer producer = session.createProducer(destination);
            // The broker keeps the request only in memory, so it does not survive a broker
            // restart.
            producer.setDeliveryMode(DeliveryMode.NON_PERSISTENT);
    
            // The temporary queue exists only while this connection is open, so the reply must
            // arrive before the connection is closed.
            Destination replyDestination = session.createTemporaryQueue();

            ObjectMapper objectMapper = new ObjectMapper();
           
            BytesMessage message = session.createBytesMessage();
            String jobId = getJobId();
            message.setStringProperty("msgType", msgType);

            if (msgSubType != null) {
                message.setStringProperty("msgSubType", msgSubType);
            }

            String responseString = objectMapper.writeValueAsString(jsonRequest);
            byte[] responseBytes = responseString.getBytes("UTF-8");
            message.writeBytes(responseBytes);
            message.setStringProperty("contentType", "application/json;charset=UTF-8");
            message.setStringProperty("jobId", jobId);
            
            message.setJMSReplyTo(replyDestination);
            message.setJMSCorrelationID(jobId);
            producer.send(message);
            // The consumer is created after the send, but the temporary queue holds a reply that
            // arrives earlier until the consumer reads it.
            MessageConsumer consumer = session.createConsumer(replyDestination);
            
            // A reply that is not a BytesMessage fails this cast; the catch block then closes the
            // connection and the method returns null.
            BytesMessage reply = (BytesMessage) consumer.receive(timeoutMs);
            if (reply != null) {
                byte[] requestBytes = new byte[(int) reply.getBodyLength()];
                reply.readBytes(requestBytes);
                String requestString = new String(requestBytes, "UTF-8");
                ObjectMapper mapper = new ObjectMapper();
                JsonNode jsonResponse = mapper.readTree(requestString);
                session.close();
                connection.close();
                return jsonResponse;
            }
            session.close();
            connection.close();
        }
        catch(Exception ex) {
            LOG.error("sendSync exception", ex);
            if (connection != null) {
                try {
                    // Closing the connection also closes its session, producer and consumer.
                    connection.close();
                } catch (Exception closeEx) {
                    LOG.error("sendSync close exception", closeEx);
                }
            }
        }
        // Reached after a timeout and after any exception.
        return null;
    }    

}
