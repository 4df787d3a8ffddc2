/*
 * Registers table models with the singleton TSCTableDeltaBuffer and installs observers that feed
 * later model changes into it. For each model, addTSCTableModel registers the buffer type and
 * loads every current row once through an updater. It then picks a mode from updateCycle: negative
 * means no observer, zero means an event-driven observer, and a positive value means a cyclic
 * observer with that period in milliseconds. cleanUp unadvises every observer installed this way.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers.CyclicEventDrivenObserver;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers.EventDrivenObserver;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.observers.ObserverIF;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** This class should collect all TSCTableDeltaBufferUpdaters and start corresponding
    observers.*/

public class TSCTableManager
{
    private static final Logger LOG = LoggerFactory.getLogger(TSCTableManager.class.getName());

    private final TSCTableDeltaBuffer deltaBuffer;
    private final Set<ObserverIF> observers = new HashSet<ObserverIF>();

    public TSCTableManager()
    {
	this.deltaBuffer = TSCTableDeltaBuffer.inst();
    }

    public void addTSCTableModel(
	final TSCTableModelIF modelPrototype,
        final long updateCycle,
	final long deleteKeepTime)
    {
	// Returns early in the buffer if the type already exists, so a second registration keeps the
	// first deleteKeepTime.
	deltaBuffer.addType(modelPrototype.getType(), deleteKeepTime);

	final TSCTableDeltaBufferUpdater updater =
            new TSCTableDeltaBufferUpdater(deltaBuffer, modelPrototype);
	// Runs before any observer is advised, so all current rows are already in the buffer when
	// change events start.
	updater.initAll();

        if (updateCycle < 0)
        {
            // Nothing to do
            if (LOG.isDebugEnabled()) LOG.debug("Init data only once on start");
        }
        else
        {
            // Install continuous observer
            ObserverIF observer = null;
            // Negative cycles are handled above, so exactly one of these two branches sets
            // observer before advise.
            if (updateCycle == 0)
            {
                if (LOG.isDebugEnabled()) LOG.debug("Update data immadiately");
                observer = new EventDrivenObserver();
            }
            if (updateCycle > 0)
            {
                if (LOG.isDebugEnabled()) LOG.debug("Update data periodicly every "+
                    updateCycle+" milis");
                observer = new CyclicEventDrivenObserver(updateCycle);
            }

            observer.advise(modelPrototype, updater);

            observers.add(observer);
        }
    }

    public void cleanUp()
    {
        if (LOG.isDebugEnabled()) LOG.debug("Cleaning up");

        final Iterator<ObserverIF> it = observers.iterator();
        while (it.hasNext())
        {
            final ObserverIF observer = it.next();
            // Only detaches the observers; the buffer types and rows stay in place.
            observer.unadvise();
        }
    }
}
