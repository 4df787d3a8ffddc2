package com.siemens.lanbeto.external.archive;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.external.ObjectIdentifier;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the archive readers of the external interfaces: reads on a thread of its own once
 * started, reports the errors of the request and of the reading to the subclass, and tells when
 * reading is expected to end.
 *
 * @param <T> the archived object type of the external interface
 * @param <R> the response type of the external interface
 */
public abstract class AbstractArchiveReader<T, R> implements ArchiveReader<R> {
    private static final Logger LOG = LoggerFactory.getLogger(AbstractArchiveReader.class);

    /** Errors of an archive request. */
    public enum ErrorType {
        WRONG_NUMBER_OF_UNITS, WRONG_REQUEST_DRUATION, INTERNAL_ARCHIVE_READ_ERROR, TOO_MANY_OBJECTS
    }

    /** At most this many objects are answered; more give TOO_MANY_OBJECTS and the first ones. */
    public static final int MAX_OBJECTS = 10000;
    /** Time a reading is expected to take, until it has ended. */
    protected static final long ESTIMATED_READ_MILLIES = 1000;

    /** Class of the object type on the external interface (MD readers). */
    protected final Class<T> convClass;
    /** MD archive type and subtype the object type is stored under (MD readers). */
    protected final String objType;
    protected final String objSubtype;
    /** Path to the external name, the sort key (MD readers). */
    protected final String externalNamePath;

    private boolean busy = false;
    private Date estimatedFinish = new Date();

    /** Reader of objects of the MD archive. */
    protected AbstractArchiveReader(Class<T> convClass, String objType, String objSubtype, String externalNamePath) {
        this.convClass = convClass;
        this.objType = objType;
        this.objSubtype = objSubtype;
        this.externalNamePath = externalNamePath;
    }

    /** Reader of an archive that is not kept by object type. */
    protected AbstractArchiveReader() {
        this(null, null, null, null);
    }

    /** Records an error of the request or the reading, for the response. */
    protected abstract void setError(ErrorType errorType, String text);

    /** @return how many objects were read */
    protected abstract int getObjectListSize();

    /**
     * Reads the archived objects of the range and hands them to the subclass; runs on the reader's
     * thread.
     */
    protected abstract void read(long from, long until, ObjectIdentifier[] lookupIds) throws ArchiveException;

    @Override
    public void startReading(Calendar from, Calendar until, ObjectIdentifier[] lookupIds) throws ArchiveException {
        if (from == null || until == null || until.before(from)) {
            setError(ErrorType.WRONG_REQUEST_DRUATION, "The end of the range is not after its start.");
            return;
        }
        final long fromMillies = from.getTimeInMillis();
        final long untilMillies = until.getTimeInMillis();
        final ObjectIdentifier[] ids = lookupIds == null ? new ObjectIdentifier[0] : lookupIds;
        synchronized (this) {
            busy = true;
            estimatedFinish = new Date(System.currentTimeMillis() + ESTIMATED_READ_MILLIES);
        }
        Thread thread = new Thread("Archive reader " + getClass().getSimpleName()) {
            @Override
            public void run() {
                try {
                    read(fromMillies, untilMillies, ids);
                } catch (Exception e) {
                    LOG.warn("Reading the archive failed", e);
                    setError(ErrorType.INTERNAL_ARCHIVE_READ_ERROR, "Archive read error: " + e.getMessage());
                } finally {
                    synchronized (AbstractArchiveReader.this) {
                        busy = false;
                        estimatedFinish = new Date();
                        AbstractArchiveReader.this.notifyAll();
                    }
                }
            }
        };
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public synchronized Date getEstimatedFinishDate() {
        return estimatedFinish;
    }

    /**
     * Waits for the reading to end.
     *
     * @param maxWaitMillies longest time to wait
     * @return true if it is still reading
     */
    protected synchronized boolean isBusy(long maxWaitMillies) {
        long end = System.currentTimeMillis() + maxWaitMillies;
        long left = maxWaitMillies;
        while (busy && left > 0) {
            try {
                wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
            left = end - System.currentTimeMillis();
        }
        return busy;
    }
}
