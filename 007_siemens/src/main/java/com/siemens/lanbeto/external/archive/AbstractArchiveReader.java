package com.siemens.lanbeto.external.archive;

import com.siemens.lanbeto.archive.contract.application.ArchiveException;
import com.siemens.lanbeto.archive.contract.application.ArchiveFactoryIF;
import com.siemens.lanbeto.archive.contract.application.ArchiveReadIF;
import com.siemens.lanbeto.archive.contract.application.ValuesIF;
import com.siemens.lanbeto.concert.archive.client.ArchiveClient;
import com.siemens.lanbeto.concert.archive.data.DatapointValues;
import com.siemens.lanbeto.concert.omaccess.OMAccess;
import com.siemens.lanbeto.concert.omaccess.OMAccessException;
import com.siemens.lanbeto.concert.omaccess.OMCollectionWriteIF;
import com.siemens.lanbeto.concert.omaccess.OMUnitIF;
import com.siemens.lanbeto.concert.omaccess.container.UnitObjectIF;
import com.siemens.lanbeto.contract.common.ObjectKey;
import com.siemens.lanbeto.external.ObjectIdentifier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
     * MD readers: takes one object read from the archive.
     *
     * @param externalObj the object as its unit was at that time
     * @param extIfName its name at the interface (the value at the external name path)
     * @param saveMillies the time its values were saved in the archive
     */
    protected void addToReadObjects(UnitObjectIF externalObj, String extIfName, long saveMillies) {
        throw new UnsupportedOperationException(getClass().getName() + " reads no MD archive");
    }

    /**
     * Reads the archived objects of the range and hands them to the subclass; runs on the reader's
     * thread. This reads the MD archive: the archived datapoints of the object model's units of the
     * type and subtype, one object per unit and save time, each holding the unit's values as they
     * were then, sorted by external name and time.
     */
    protected void read(long from, long until, ObjectIdentifier[] lookupIds) throws ArchiveException {
        Set<String> names = new HashSet<String>();
        for (ObjectIdentifier id : lookupIds) {
            names.add(id.getName());
        }
        String[] namePath = externalNamePath.split("\\.", 2);
        OMAccess om = OMAccess.getInstance();
        ArchiveFactoryIF factory = new ArchiveClient().getArchiveFactory();
        ArchiveReadIF archive = factory.getRead(factory.getDefaultArchiveId());
        // the objects read, each handed to the subclass in the order of its sort key
        TreeMap<String, Runnable> objects = new TreeMap<String, Runnable>();
        try {
            Set<String> dpNames = newObject().getReadDpNames();
            for (String unitName : om.getUnits(objType, objSubtype, true)) {
                Set<ObjectKey> keys = new HashSet<ObjectKey>();
                for (String dpName : dpNames) {
                    keys.add(ObjectKey.dpObjectKey(unitName + "." + dpName));
                }
                // the unit's archived records by save time
                TreeMap<Long, List<DatapointValues>> records = new TreeMap<Long, List<DatapointValues>>();
                for (List<ValuesIF> dpRecords : archive.getValuesAll(keys, from, until, null).values()) {
                    for (ValuesIF values : dpRecords) {
                        DatapointValues record = (DatapointValues) values;
                        Object saved = record.getValues().get(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP);
                        long saveMillies = saved instanceof Long ? (Long) saved : record.getDataTimestamp();
                        records.computeIfAbsent(saveMillies, k -> new ArrayList<DatapointValues>()).add(record);
                    }
                }
                OMUnitIF unit = om.createLocalUnit(unitName, objType, objSubtype);
                for (Map.Entry<Long, List<DatapointValues>> saved : records.entrySet()) {
                    for (DatapointValues record : saved.getValue()) {
                        write(unit, record);
                    }
                    String extName = unit.isDatapointExisting(namePath[0])
                        ? unit.getReadCollection(namePath[0]).getValueString(namePath[1]) : unitName;
                    if (!names.isEmpty() && !names.contains(extName) && !names.contains(unitName)) {
                        continue;
                    }
                    UnitObjectIF object = newObject();
                    object.setUnitAccess(unit);
                    for (String dpName : dpNames) {
                        if (unit.isDatapointExisting(dpName)) {
                            object.readFromCollection(dpName, true, unit.getReadCollection(dpName));
                        }
                    }
                    String sortKey = extName + '\u0000' + unitName + '\u0000' + String.format("%020d", saved.getKey());
                    long saveMillies = saved.getKey();
                    objects.put(sortKey, () -> addToReadObjects(object, extName, saveMillies));
                }
            }
        } catch (OMAccessException e) {
            throw new ArchiveException(e);
        }
        if (objects.size() > MAX_OBJECTS) {
            setError(ErrorType.TOO_MANY_OBJECTS, "More than " + MAX_OBJECTS + " archived objects, the first are sent.");
        }
        for (Runnable add : objects.values()) {
            if (getObjectListSize() >= MAX_OBJECTS) {
                break;
            }
            add.run();
        }
    }

    private UnitObjectIF newObject() throws OMAccessException {
        try {
            return (UnitObjectIF) convClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new OMAccessException("Cannot create a " + convClass.getName() + ": " + e);
        }
    }

    /** Writes the values of an archived record into the datapoint of the unit, each as text in the type of its role. */
    private static void write(OMUnitIF unit, DatapointValues record) throws OMAccessException {
        String dpName = record.getKey().dpRoleName().substring(unit.getName().length() + 1);
        OMCollectionWriteIF collection = unit.getWriteCollection(dpName);
        for (Map.Entry<String, Object> value : record.getValues().entrySet()) {
            if (!value.getKey().equals(DatapointValues.VALUE_KEY_SAVE_TIMESTAMP)
                    && !value.getKey().equals(DatapointValues.VALUE_KEY_UNIT_TYPE)
                    && !value.getKey().equals(DatapointValues.VALUE_KEY_UNIT_SUBTYPE)) {
                collection.setValue(value.getKey(), String.valueOf(value.getValue()));
            }
        }
        collection.setTimestampData(new Date(record.getDataTimestamp()));
        unit.setWriteCollection(collection);
    }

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
