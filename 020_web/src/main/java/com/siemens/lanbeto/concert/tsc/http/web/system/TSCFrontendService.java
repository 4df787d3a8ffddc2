/*
 * Bridges HTTP and the message broker. An embedded Jetty server routes refresh, supervision and
 * message put and poll calls locally. Every other request goes to a backend queue as a
 * BytesMessage, and the servlet thread blocks until the reply carrying the same job id completes
 * the future kept in pendingReplies. A second receiver on the frontend topic fills the refresh
 * notice buffer and the supervision map, and the GET routes read them back. Put and poll hand JSON
 * messages between clients through the messages map with wait and notifyAll. startup runs
 * initialize itself when the server is unset, and shutdown clears it so the next startup rebuilds
 * everything.
 */
package com.siemens.lanbeto.concert.tsc.http.web.system;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.siemens.lanbeto.concert.framework.auth.TokenCache;
import com.siemens.lanbeto.concert.framework.auth.TokenUtil;
import com.siemens.lanbeto.concert.framework.messaging.Msg;
import com.siemens.lanbeto.concert.framework.messaging.MsgConfig;
import com.siemens.lanbeto.concert.framework.messaging.Receiver;
import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.concert.framework.web.Config;
import com.siemens.lanbeto.concert.framework.web.Cookies;
import com.siemens.lanbeto.concert.framework.web.Urls;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.jms.BytesMessage;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.MultiMap;
import org.eclipse.jetty.util.UrlEncoded;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The HTTP side of the web back end: turns each browser request into a BytesMessage on the backend
 * queue (tscb-&lt;host&gt;) and answers with the reply that comes back on its own temporary queue.
 * Request properties: contextPath, method, jobId, accessToken and locale (TokenUtil), client
 * address and host, the chosen backend, and every query parameter; the body is the HTTP body. Reply
 * properties: status, contentType, gzip, locale and accessToken (cookies), file block data. It also
 * listens on the Frontend topic and keeps the refresh notices (GET /tsc/refresh?position=N) and the
 * backends' last supervision messages (GET /tsc/service/supervision). It keeps the messages put for a
 * receiver (POST /tsc/rest/msg/put-msg) until the receiver polls them (POST /tsc/msg/poll-msg/).
 */
public final class TSCFrontendService {
    private static final Logger LOG = LoggerFactory.getLogger(TSCFrontendService.class);
    /**
     * Created lazily by the synchronized getInstance, so all callers share one server and one pair
     * of receivers.
     */
    private static TSCFrontendService instance = null;

    /** Milliseconds a request waits for the backend's reply. */
    private static final long REPLY_TIMEOUT_MS = 60000;
    /** Number of refresh notices kept for polling clients. */
    private static final int MAX_REFRESH_MESSAGES = 1000;
    /** Milliseconds a message poll waits for a message before it answers with an empty body. */
    private static final long POLL_MSG_TIMEOUT_MS = 20000;
    /** Reply properties passed on to the browser as headers of the same name (file blocks). */
    private static final String[] FILE_PROPERTIES = { Msg.PROP_PATHNAME, Msg.PROP_FILE_POS, Msg.PROP_FILE_BLOCK,
            Msg.PROP_FILE_LENGTH, Msg.PROP_FILE_LAST, Msg.PROP_GROUP_ID };
    /** Properties of the refresh notices handed to the browser. */
    private static final String[] REFRESH_PROPERTIES = { Msg.PROP_MSG_TYPE, Msg.PROP_BACKEND_ID, Msg.PROP_VM_ID,
            Msg.PROP_SUBSYSTEM_ID, Msg.PROP_OPERATION_ID, Msg.PROP_SEQUENCE_ID, Msg.PROP_OBJECT_ID, Msg.PROP_SESSION_ID };

    /**
     * Keyed by job id. This map is concurrent because servlet threads add and remove entries while
     * the reply receiver's thread completes them.
     */
    private final Map<String, CompletableFuture<BytesMessage>> pendingReplies = new ConcurrentHashMap<>();
    /**
     * Oldest notice first, guarded by its own monitor, and never longer than MAX_REFRESH_MESSAGES.
     */
    private final Deque<ObjectNode> refreshMessages = new ArrayDeque<>();
    /**
     * Holds the latest supervision message per backend id. As a LinkedHashMap, the listing keeps
     * the order of first arrival, and a repeated backend id replaces the value without moving its
     * entry.
     */
    private final Map<String, ObjectNode> supervision = new LinkedHashMap<>();
    /** Messages put and not yet polled, per receiver id. */
    private final Map<String, ArrayNode> messages = new HashMap<>();
    private final ObjectMapper mapper = new ObjectMapper();

    /**
     * Null before initialize and after shutdown; startup uses that to decide whether to build
     * everything again.
     */
    private Server server = null;
    private Receiver replyReceiver = null;
    private Receiver topicReceiver = null;

    private TSCFrontendService() {
    }

    public static synchronized TSCFrontendService getInstance() {
        if (instance == null) {
            instance = new TSCFrontendService();
        }
        return instance;
    }

    /**
     * Builds the HTTP server on TscFrontend.httpPort and the two receivers; nothing listens yet.
     */
    public void initialize() {
        // The port comes from TscServer.properties under TscFrontend.httpPort, or is 8088 when the
        // key is absent.
        int port = DynamicProperties.getDynamicProperties("TscServer.properties").getPropertyAsInteger("TscFrontend.httpPort", 8088);
        LOG.info("initialize httpPort=" + port + " broker=" + MsgConfig.getInstance().getFrontendBrokerUrl());
        server = new Server();
        ServerConnector connector = new ServerConnector(server);
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.setContextPath("/");
        context.addServlet(new ServletHolder(new FrontendServlet()), "/*");
        server.setHandler(context);

        // replies of the backends arrive on this receiver's temporary queue (JMSReplyTo)
        replyReceiver = new Receiver("TSCFrontendReply", false, true) {
            @Override
            public String getBrokerURL() {
                return MsgConfig.getInstance().getFrontendBrokerUrl();
            }

            @Override
            protected void onMessage(Message message) {
                onReply(message);
            }
        };
        // Topic messages go to onTopicMessage. Like the reply receiver, this receiver connects
        // through the frontend broker URL.
        topicReceiver = new Receiver(Msg.TOPIC_FRONTEND, true, false) {
            @Override
            public String getBrokerURL() {
                return MsgConfig.getInstance().getFrontendBrokerUrl();
            }

            @Override
            protected void onMessage(Message message) {
                onTopicMessage(message);
            }
        };
    }

    /**
     * The receivers start before the HTTP server, so the reply queue is being set up as the first
     * requests arrive. A request that comes before the reply destination exists gets null from
     * forward and a 504. A failure of server.start is only logged, and startup still returns
     * normally.
     */
    public void startup() {
        LOG.debug("startup");
        if (server == null) {
            initialize();
        }
        replyReceiver.start();
        topicReceiver.start();
        try {
            server.start();
            // This logs the port the connector actually bound, read from the first connector.
            LOG.info("startup listening on port " + ((ServerConnector) server.getConnectors()[0]).getLocalPort());
        } catch (Exception ex) {
            LOG.error("startup exception", ex);
        }
    }

    /**
     * The HTTP server stops first, so no new request is forwarded while the receivers close. Each
     * step is null-checked, so a call before initialize runs without error.
     */
    public void shutdown() {
        LOG.debug("shutdown");
        try {
            if (server != null) {
                server.stop();
            }
        } catch (Exception ex) {
            LOG.error("shutdown exception", ex);
        }
        if (replyReceiver != null) {
            replyReceiver.shutdown();
        }
        if (topicReceiver != null) {
            topicReceiver.shutdown();
        }
        // Clearing the server makes the next startup rerun initialize, which creates new
        // receivers.
        server = null;
    }

    /**
     * Matches the reply to its waiting request by the jobId property. Removing the entry means a
     * second reply with the same job id finds nothing and is only logged. The same happens to a
     * reply that arrives after forward gave up, because forward removed the entry in its finally
     * block.
     */
    private void onReply(Message message) {
        try {
            String jobId = message.getStringProperty(Msg.PROP_JOB_ID);
            CompletableFuture<BytesMessage> future = jobId == null ? null : pendingReplies.remove(jobId);
            if (future == null || !(message instanceof BytesMessage)) {
                LOG.error("onReply no request waits for jobId=" + jobId);
                return;
            }
            future.complete((BytesMessage) message);
        } catch (JMSException ex) {
            LOG.error("onReply exception", ex);
        }
    }

    private void onTopicMessage(Message message) {
        try {
            String msgType = message.getStringProperty(Msg.PROP_MSG_TYPE);
            // A supervision message must carry a JSON object in its body; any parse or cast
            // failure lands in the catch below and is only logged.
            if (Msg.MSG_TYPE_SUPERVISION.equals(msgType) && message instanceof BytesMessage) {
                BytesMessage bytesMessage = (BytesMessage) message;
                byte[] bytes = new byte[(int) bytesMessage.getBodyLength()];
                bytesMessage.readBytes(bytes);
                ObjectNode node = (ObjectNode) mapper.readTree(bytes);
                // The receive time is stamped in this JVM's milliseconds, so readers can judge how
                // fresh each backend's status is.
                node.put("receiveTime", System.currentTimeMillis());
                synchronized (supervision) {
                    supervision.put(node.path("backendId").asText(), node);
                }
            } else if (Msg.MSG_TYPE_REFRESH_DIALOG.equals(msgType) || Msg.MSG_TYPE_REFRESH_SESSION.equals(msgType)) {
                ObjectNode node = mapper.createObjectNode();
                // Only properties present on the message are copied, all as strings. Absent ones
                // are left out of the notice rather than set to null.
                for (String name : REFRESH_PROPERTIES) {
                    if (message.propertyExists(name)) {
                        node.put(name, message.getStringProperty(name));
                    }
                }
                // The position is stored as a number, because getRefreshMessages compares it
                // numerically with the polled position.
                node.put(Msg.PROP_POSITION, message.getLongProperty(Msg.PROP_POSITION));
                synchronized (refreshMessages) {
                    refreshMessages.addLast(node);
                    // This caps the buffer: with 1000 notices kept, adding the 1001st drops the
                    // oldest one.
                    if (refreshMessages.size() > MAX_REFRESH_MESSAGES) {
                        refreshMessages.removeFirst();
                    }
                }
            } else {
                LOG.debug("onTopicMessage ignored msgType=" + msgType);
            }
        } catch (Exception ex) {
            LOG.error("onTopicMessage exception", ex);
        }
    }

    /** Refresh notices with a position above the given one, oldest first. */
    private ArrayNode getRefreshMessages(long position) {
        ArrayNode result = mapper.createArrayNode();
        synchronized (refreshMessages) {
            for (ObjectNode node : refreshMessages) {
                if (node.get(Msg.PROP_POSITION).asLong() > position) {
                    result.add(node);
                }
            }
        }
        return result;
    }

    /**
     * Takes a snapshot under the lock, so callers serialize it without holding the map.
     */
    private ArrayNode getSupervision() {
        ArrayNode result = mapper.createArrayNode();
        synchronized (supervision) {
            result.addAll(supervision.values());
        }
        return result;
    }

    /** Adds the messages to those kept for the receiver and wakes its poll. */
    private void putMsgs(String receiverId, ArrayNode msgs) {
        synchronized (messages) {
            messages.computeIfAbsent(receiverId, id -> mapper.createArrayNode()).addAll(msgs);
            messages.notifyAll();
        }
    }

    /** Takes the messages kept for the receiver, waiting up to POLL_MSG_TIMEOUT_MS for one; null when none came. */
    private ArrayNode pollMsgs(String receiverId) {
        long end = System.currentTimeMillis() + POLL_MSG_TIMEOUT_MS;
        synchronized (messages) {
            try {
                for (long wait = POLL_MSG_TIMEOUT_MS; !messages.containsKey(receiverId) && wait > 0; wait = end - System.currentTimeMillis()) {
                    messages.wait(wait);
                }
            } catch (InterruptedException ex) {
                LOG.debug("pollMsgs interrupted receiverId=" + receiverId);
            }
            return messages.remove(receiverId);
        }
    }

    /**
     * Sends the request to the backend named by the "backend" header (or the default backend) and
     * waits for its reply; null when none came in time.
     */
    private BytesMessage forward(HttpServletRequest req, byte[] body) throws JMSException {
        // Returning null here makes the servlet answer 504, the same as a timeout.
        Destination replyTo = replyReceiver.getDestination();
        if (replyTo == null) {
            LOG.error("forward reply queue not ready");
            return null;
        }
        String backend = req.getHeader(Msg.HEADER_BACKEND);
        if (backend == null || backend.isEmpty()) {
            backend = Config.getInstance().getDefaultBackendServerHostname();
        }
        String queueName = Config.getInstance().getBackendQueueName(backend);

        // The message comes from the reply receiver, which also sends it and owns the temporary
        // reply queue.
        BytesMessage msg = replyReceiver.createBytesMessage();
        // query parameters first, so the fixed properties below cannot be overwritten by them;
        // only the query string counts, a form body goes to the backend as it is
        if (req.getQueryString() != null) {
            MultiMap<String> parameters = new MultiMap<>();
            UrlEncoded.decodeUtf8To(req.getQueryString(), parameters);
            for (String name : parameters.keySet()) {
                // Only the first value of a repeated parameter is kept: the query ?a=1&a=2 gives
                // the property a the value "1".
                msg.setStringProperty(name, parameters.getValue(name, 0));
            }
        }
        // One job id serves three roles: message property, JMS correlation id and key in
        // pendingReplies. onReply finds the waiting future through it.
        String jobId = replyReceiver.getJobId();
        msg.setStringProperty(Msg.PROP_CONTEXT_PATH, req.getRequestURI());
        msg.setStringProperty(Msg.PROP_METHOD, req.getMethod());
        msg.setStringProperty(Msg.PROP_JOB_ID, jobId);
        msg.setStringProperty(Msg.PROP_SERVER_HOSTNAME, backend);
        String accessToken = TokenUtil.getAccessToken(req);
        if (accessToken != null) {
            msg.setStringProperty(Msg.PROP_ACCESS_TOKEN, accessToken);
        }
        String locale = TokenUtil.getLocale(req);
        if (locale != null) {
            msg.setStringProperty(Msg.PROP_LOCALE, locale);
        }
        // The client address is taken from the first forwarded-for header, then the second, then
        // the socket's remote address.
        String clientAddr = req.getHeader(Msg.HEADER_X_FORWARDED_FOR1);
        if (clientAddr == null) {
            clientAddr = req.getHeader(Msg.HEADER_X_FORWARDED_FOR2);
        }
        msg.setStringProperty(Msg.PROP_CLIENT_ADDR, clientAddr != null ? clientAddr : req.getRemoteAddr());
        msg.setStringProperty(Msg.PROP_CLIENT_HOSTNAME, req.getRemoteHost());
        String groupId = req.getHeader(Msg.HEADER_GROUP_ID);
        if (groupId != null) {
            msg.setStringProperty(Msg.PROP_GROUP_ID, groupId);
        }
        msg.writeBytes(body);
        // The reply-to destination is the reply receiver's queue, so the backend's answer reaches
        // onReply.
        msg.setJMSReplyTo(replyTo);
        msg.setJMSCorrelationID(jobId);

        // The future is registered before sending, so a reply that comes back very fast still
        // finds its entry.
        CompletableFuture<BytesMessage> future = new CompletableFuture<>();
        pendingReplies.put(jobId, future);
        try {
            replyReceiver.send(queueName, false, msg);
            // Waits at most REPLY_TIMEOUT_MS. A timeout, an interrupt or a send failure all end in
            // null and therefore a 504.
            return future.get(REPLY_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (Exception ex) {
            LOG.error("forward no reply from " + queueName + " for " + req.getRequestURI() + ": " + ex);
            return null;
        } finally {
            // The entry is always removed, so timed-out requests leave nothing behind in the map.
            pendingReplies.remove(jobId);
        }
    }

    /**
     * The status and headers are set before the body is written, because writing the body commits
     * the response. A reply without a status property is answered with 500.
     */
    private void writeReply(HttpServletRequest req, HttpServletResponse resp, BytesMessage reply) throws JMSException, IOException {
        resp.setStatus(reply.propertyExists(Msg.PROP_STATUS) ? reply.getIntProperty(Msg.PROP_STATUS) : 500);
        String contentType = reply.getStringProperty(Msg.PROP_CONTENT_TYPE);
        if (contentType != null) {
            resp.setContentType(contentType);
        }
        // The backend has already compressed the body; here only the header is added so the
        // browser inflates it.
        if (reply.propertyExists(Msg.PROP_GZIP) && reply.getBooleanProperty(Msg.PROP_GZIP)) {
            resp.setHeader("Content-Encoding", "gzip");
        }
        // The file block properties become response headers of the same names, which lets clients
        // read, for example, fileLength while downloading in blocks.
        for (String name : FILE_PROPERTIES) {
            if (reply.propertyExists(name)) {
                resp.setHeader(name, reply.getStringProperty(name));
            }
        }
        String locale = reply.getStringProperty(Msg.PROP_LOCALE);
        if (locale != null) {
            resp.addCookie(createCookie(Cookies.LOCALE, locale, -1));
        }
        String accessToken = reply.getStringProperty(Msg.PROP_ACCESS_TOKEN);
        // The cookie is set only when the backend's token differs from the one the request
        // carried, so an unchanged token produces no Set-Cookie.
        if (accessToken != null && !accessToken.equals(TokenUtil.getAccessToken(req))) {
            resp.addCookie(createCookie(Cookies.ACCESS_TOKEN, accessToken, -1));
        }
        if (Urls.URL_LOGOUT_REQUEST.equals(req.getRequestURI()) && resp.getStatus() == 200) {
            // the session ends: the cached user goes and the browser drops its token
            TokenCache.getInstance().deleteUser(TokenUtil.getAccessToken(req));
            resp.addCookie(createCookie(Cookies.ACCESS_TOKEN, "", 0));
        }
        // The whole body is copied into memory so the content length can be set before writing.
        byte[] bytes = new byte[(int) reply.getBodyLength()];
        reply.readBytes(bytes);
        resp.setContentLength(bytes.length);
        resp.getOutputStream().write(bytes);
    }

    /**
     * The path "/" makes the cookie apply to every route. A max age of -1 keeps the cookie only
     * for the browser session, and 0 tells the browser to delete it. The domain is set only when
     * one is configured.
     */
    private Cookie createCookie(String name, String value, int maxAge) {
        Cookie cookie = new Cookie(name, value);
        cookie.setPath("/");
        cookie.setMaxAge(maxAge);
        String domain = Config.getInstance().getCookieDomain();
        if (domain != null) {
            cookie.setDomain(domain);
        }
        return cookie;
    }

    /**
     * Always answers 200 with a JSON body built by the shared mapper.
     */
    private void writeJson(HttpServletResponse resp, Object json) throws IOException {
        resp.setStatus(200);
        resp.setContentType("application/json;charset=UTF-8");
        resp.getOutputStream().write(mapper.writeValueAsBytes(json));
    }

    private class FrontendServlet extends HttpServlet {
        private static final long serialVersionUID = 1L;

        @Override
        protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
            String path = req.getRequestURI();
            String method = req.getMethod();
            if (!"GET".equals(method) && !"POST".equals(method)) {
                resp.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
                return;
            }
            if (Urls.URL_REFRESH_REQUEST.equals(path)) {
                MultiMap<String> parameters = new MultiMap<>();
                if (req.getQueryString() != null) {
                    UrlEncoded.decodeUtf8To(req.getQueryString(), parameters);
                }
                String position = parameters.getValue(Msg.PROP_POSITION, 0);
                // A missing position means 0, which returns every stored notice.
                writeJson(resp, getRefreshMessages(position == null ? 0 : Long.parseLong(position)));
                return;
            }
            if (Urls.URL_SUPERVISION_REQUEST.equals(path)) {
                writeJson(resp, getSupervision());
                return;
            }
            if (Urls.URL_PUT_MSG_REQUEST.equals(path)) {
                JsonNode json = mapper.readTree(req.getInputStream());
                // The put route answers 200 with an empty body once the messages are stored.
                putMsgs(json.path("receiverId").asText(), (ArrayNode) json.get("msgs"));
                return;
            }
            // The prefix match lets the poll route take further path segments.
            if (path.startsWith(Urls.URL_POLL_MSG_REQUEST)) {
                // an empty body (status 200) when no message came in time
                ArrayNode msgs = pollMsgs(mapper.readTree(req.getInputStream()).path("receiverId").asText());
                if (msgs != null) {
                    writeJson(resp, mapper.createObjectNode().set("msgs", msgs));
                }
                return;
            }
            try {
                byte[] body = req.getInputStream().readAllBytes();
                BytesMessage reply = forward(req, body);
                if (reply == null) {
                    // A 504 here means no reply came within the timeout or the reply queue was not
                    // ready.
                    resp.sendError(HttpServletResponse.SC_GATEWAY_TIMEOUT);
                    return;
                }
                writeReply(req, resp, reply);
            } catch (JMSException ex) {
                LOG.error("service exception", ex);
                // A 502 here means building or reading the broker message failed.
                resp.sendError(HttpServletResponse.SC_BAD_GATEWAY);
            }
        }
    }
}
