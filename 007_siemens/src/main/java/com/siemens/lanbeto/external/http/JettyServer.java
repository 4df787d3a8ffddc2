/*
 * Builds an embedded Jetty server with one connector and one servlet context at the root, and maps
 * the given servlet under the configured path. The constructor only configures the server; start
 * and stop wrap Jetty's checked exceptions in IllegalStateException. The port text goes through
 * resolve before it is parsed, so it may hold a placeholder.
 */
package com.siemens.lanbeto.external.http;

import com.siemens.lanbeto.external.cfg.ServerDocument;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Servlet;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * HTTP listener of an external interface: one servlet under the configured path, on the
 * configured host and port. The port may be given as ${NAME:-default}, NAME being a system
 * property or an environment variable.
 */
public class JettyServer {

	/**
	 * Group 1 is the name (word characters and dots, not starting with a dot) and group 2 the
	 * optional default after ":-"; for example, ${HTTP_PORT:-8080} gives the name HTTP_PORT and
	 * the default 8080.
	 */
	private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{(\\w[\\w.]*)(?::-([^}]*))?\\}");

	private final Server server;
	private final ServerConnector connector;

	public JettyServer(ServerDocument.Server cfg, Servlet servlet) {
		server = new Server();
		connector = new ServerConnector(server);
		connector.setHost(cfg.getHost());
		// A port that does not resolve to digits makes parseInt throw NumberFormatException; for
		// example, a placeholder with no value and no default resolves to the empty string.
		connector.setPort(Integer.parseInt(resolve(cfg.getPort())));
		server.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
		context.setContextPath("/");
		String path = cfg.getPath().endsWith("/") ? cfg.getPath() + "*" : cfg.getPath() + "/*";
		context.addServlet(new ServletHolder(servlet), path);
		server.setHandler(context);
	}

	/**
	 * @return the value with each ${NAME:-default} replaced by the system property or environment
	 *         variable NAME, else by the default
	 */
	public static String resolve(String value) {
		Matcher m = PLACEHOLDER.matcher(value.trim());
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// The system property wins; the environment variable is only the fallback passed to
			// getProperty.
			String replacement = System.getProperty(m.group(1), System.getenv(m.group(1)));
			if (replacement == null) {
				replacement = m.group(2) == null ? "" : m.group(2);
			}
			// quoteReplacement keeps any $ or \ in a value literal instead of reading it as a
			// group reference.
			m.appendReplacement(sb, Matcher.quoteReplacement(replacement));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	/** Starts listening; a listener that cannot start fails with an unchecked exception. */
	public void start() {
		try {
			server.start();
		} catch (Exception e) {
			throw new IllegalStateException("The HTTP server could not start: " + e.getMessage(), e);
		}
	}

	/** Stops listening; a failure to stop is handed on unchecked. */
	public void stop() {
		try {
			server.stop();
		} catch (Exception e) {
			throw new IllegalStateException("The HTTP server could not stop: " + e.getMessage(), e);
		}
	}

	/**
	 * @return the port listened on (the one chosen by the system for port 0)
	 */
	public int getLocalPort() {
		return connector.getLocalPort();
	}
}
