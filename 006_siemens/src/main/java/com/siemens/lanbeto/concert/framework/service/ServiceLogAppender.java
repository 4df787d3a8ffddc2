/*
 * Acts as a Log4j appender plugin that copies each event into in-memory lists and lets the service
 * GUI poll for them. append stores entries in startEvents until LastStartupComponent reports that
 * startup has finished, and in the pruned logEvents list after that. Every append also increments
 * a global counter and wakes any waiting readers. getLogEvents finds the configured appender by
 * its fixed name, then long-polls: it returns the events after the client's counter position, or
 * waits up to the timeout for new ones. All three static fields are guarded by the startEvents
 * monitor.
 */
package com.siemens.lanbeto.concert.framework.service;

import com.siemens.lanbeto.concert.framework.appstarter.LastStartupComponent;

import java.util.LinkedList;
import java.util.ListIterator;

import org.apache.logging.log4j.core.Filter;
import org.apache.logging.log4j.core.Layout;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.Property;
import org.apache.logging.log4j.core.config.plugins.Plugin;
import org.apache.logging.log4j.core.config.plugins.PluginAttribute;
import org.apache.logging.log4j.core.config.plugins.PluginElement;
import org.apache.logging.log4j.core.config.plugins.PluginFactory;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Store last events and provide them for display on the service gui.
 * 
 * Area 1: Start events: these events are recorded from the begin until the
 * system startup is finished.
 * 
 * Area 2: Running events: these events are recorded from the system startup is
 * finished. Prune this list if necessary.
 */
@Plugin(name = "ServiceLogAppender", category = "Core", elementType = "appender")
public class ServiceLogAppender extends AbstractAppender {

	/**
	 * Caps logEvents only. startEvents is never pruned, and since the prune runs before the add,
	 * logEvents can hold MAX_LOG_EVENTS + 1 entries.
	 */
	public final static int MAX_LOG_EVENTS = 1000;

	private final static String APPENDER_NAME = "SERVICE";

	private static Logger logger = LoggerFactory.getLogger(ServiceLogAppender.class);

	/**
	 * start events are stored until the system startup is finished.
	 */
	private static LinkedList<ServiceGuiServerIF.LogEvents.Entry> startEvents = new LinkedList<ServiceGuiServerIF.LogEvents.Entry>();

	/**
	 * list of events which occurred after the system startup is finished.
	 */
	private static LinkedList<ServiceGuiServerIF.LogEvents.Entry> logEvents = new LinkedList<ServiceGuiServerIF.LogEvents.Entry>();

	/**
	 * counter of all appended log events (keeps counting after MAX_LOG_EVENTS
	 * elements were reached)
	 */
	private static int enventCount = 0;

	@PluginFactory
	public static ServiceLogAppender createAppender(@PluginAttribute("name") String name,
			@PluginAttribute("ignoreExceptions") boolean ignoreExceptions,
			@PluginElement("Layout") Layout<?> layout, @PluginElement("Filters") Filter filter) {

		Layout<?> result = layout;
		// Only the name SERVICE is accepted because getInstance looks the appender up by that
		// name. Any other name is logged and returns null, so no appender is created.
		if (name != null && name.equals(APPENDER_NAME)) {
			if (result == null) {
				result = PatternLayout.createDefaultLayout();
			}
			return new ServiceLogAppender(name, result, filter, ignoreExceptions);

		} else {

			logger.error(
					"Can not create {} appender. Name of this appender must be set to {}. Current name is {}.",
					ServiceLogAppender.class.getName(), APPENDER_NAME, name);

			return null;
		}
	}

	protected ServiceLogAppender(String name, Layout<?> layout, Filter filter,
			boolean ignoreExceptions) {
		super(name, filter, (Layout) layout, ignoreExceptions, Property.EMPTY_ARRAY);
	}

	private static ServiceLogAppender getInstance() {

		LoggerContext context = LoggerContext.getContext(false);
		Configuration config = context.getConfiguration();
		// Returns null when the current configuration has no appender named SERVICE.
		return (ServiceLogAppender) config.getAppender(APPENDER_NAME);
	}

	/**
	 * Determines list of events after the last found position.
	 * 
	 * The list is created if events were found or method waited (new events
	 * where not available) until the given timeout or new events appeared.
	 * 
	 * @param position
	 *            position from the last call
	 * @param timeout
	 *            a maximum of time to wait for events
	 * @return a list of all log events from the last given position or that
	 *         meets the given timeout.
	 */
	public static ServiceGuiServerIF.LogEvents getLogEvents(final int position, final long timeout) {

		logger.trace("Called getLogEvents method with params position: {} timeout: {}",
				position, timeout);

		final ServiceGuiServerIF.LogEvents events = new ServiceGuiServerIF.LogEvents();
		final ServiceLogAppender instance = getInstance();

		// Without the appender, an empty LogEvents is returned with pos 0 and entries null.
		if (instance == null) {
			logger.trace("Appender with name {} cannot be obtained.", APPENDER_NAME);
			return events;
		}

		return instance.getLogEvents(position, timeout, events);
	}

	/**
	 * Determines list of events after the last found position.
	 * 
	 * The list is created if events were found or method waited (new events
	 * where not available) until the given timeout or new events appeared.
	 * 
	 * @param position
	 *            position from the last call
	 * @param timeout
	 *            a maximum of time to wait for events
	 * @param ret
	 *            structure to fill with the event list
	 * @return a list of all log events from the last given position or that
	 *         meets the given timeout.
	 */
	private ServiceGuiServerIF.LogEvents getLogEvents(final int position, final long timeout, final ServiceGuiServerIF.LogEvents ret) {

		// The same monitor guards append, so the counter and both lists are read consistently and
		// wait/notifyAll pair up.
		synchronized (startEvents) {

			setEntries(ret, position);
			// Waiting until appening events or leaving by timeout
			if (ret.entries == null && ret.pos == position) {
				try {
					// The wait happens only when the client is already up to date. A negative or
					// stale position returns at once with the current count, so passing -1
					// resynchronises a client. A timeout of 0 waits until the next append.
					startEvents.wait(timeout);
					setEntries(ret, position);

				} catch (InterruptedException e) {
					// On interrupt, ret keeps the result of the first setEntries: no entries, with
					// the current count.
					logger.error("Failed to get log events", e);
				}
			}
		}
		return ret;
	}

	private void setEntries(final ServiceGuiServerIF.LogEvents ret, final int position) {

		// pos is always the current count, even when no entries are returned.
		ret.pos = enventCount;
		ret.entries = null;

		// Positions below zero, or at or above the count, produce no entries. Otherwise the number
		// requested is how many events were appended since the given position.
		if (enventCount > position && position >= 0) {
			
			int requestedSize = enventCount - position;			
			int index = 0;
			
			// The size of all stored events. This value could be higher than
			// MAX_LOG_EVENTS.
			int total = logEvents.size() + startEvents.size();			
			// If MAX_LOG_EVENTS is reached only. In this case, the return array
			// should be
			// smaller
			if (requestedSize > total) {
				requestedSize = total;
			}

			ret.entries = new ServiceGuiServerIF.LogEvents.Entry[requestedSize];
			// Start events are indexed by their absolute position, because that list is never
			// pruned.
			if (position < startEvents.size()) {
				ListIterator<ServiceGuiServerIF.LogEvents.Entry> li = startEvents.listIterator(position);

				while (li.hasNext()) {
					ret.entries[index++] = li.next();
				}
			}

			// Always copy events from all running events.
			final int start = logEvents.size() - requestedSize + index;
			// start counts back from the end of logEvents for the entries still needed. Example: 5
			// start events, 3 running events, count 8, position 2: copies start events 2 to 4
			// (index 3), then start = 3 - 6 + 3 = 0, so all 3 running events are copied.
			if (start < logEvents.size() && start >= 0) {
				final ListIterator<ServiceGuiServerIF.LogEvents.Entry> li = logEvents.listIterator(start);
				while (li.hasNext()) {
					ret.entries[index++] = li.next();
				}
			}
		}
	}

	@Override
	public void append(LogEvent logEvent) {

		final ServiceGuiServerIF.LogEvents.Entry entry = new ServiceGuiServerIF.LogEvents.Entry();
		entry.level = logEvent.getLevel().toString();
		entry.message = logEvent.getMessage().getFormattedMessage();
		entry.threadName = logEvent.getThreadName();
		entry.timeStamp = logEvent.getTimeMillis();

		synchronized (startEvents) {
			// Once startup is reported finished, later events go only to logEvents, and
			// startEvents stays frozen.
			if (LastStartupComponent.isStartupFinished()) {

				// Prune the logEvents down to MAX_LOG_EVENTS entries before
				// adding the new one
				while (logEvents.size() > MAX_LOG_EVENTS) {
					// Drops the oldest running events first.
					logEvents.removeFirst();
				}
				// Log events
				logEvents.add(entry);
				
			} else {

				// Add all start events
				startEvents.add(entry);
			}

			// Add entry size to restore number offset on the client side
			++enventCount;
			// Wakes every poller blocked in getLogEvents so it can re-read from its position.
			startEvents.notifyAll();
		}
	}
}
