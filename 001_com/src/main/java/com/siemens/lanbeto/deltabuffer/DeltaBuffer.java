package com.siemens.lanbeto.deltabuffer;

import com.siemens.lanbeto.deltabuffer.engine.DateOrder;
import com.siemens.lanbeto.deltabuffer.engine.History;
import com.siemens.lanbeto.deltabuffer.engine.PositionOrder;
import com.siemens.lanbeto.deltabuffer.engine.Value;

import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * In-memory delta buffer caching the latest values of objects. Contains: * various object types * various object ids for an object type * for every id a history of states ordered by position (insertion order).
 * Every change increases the buffer position, so changes can be queried from a position onwards.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class DeltaBuffer {
    // Returned by getElementCount when the type is unknown.
    public static final int INVALID_COUNT_VALUE = -1;
    // Reads and writes are synchronized per call; iterating keySet() or values() needs a block
    // synchronized on this map, as done below.
    private final Map<String, ObjectType> objectTypes = Collections.synchronizedMap(new HashMap<String, ObjectType>());
    private static final Logger LOG = LoggerFactory.getLogger(DeltaBuffer.class.getName());
    private final static long MIN_POSITION = 1;
    // Highest position before wrap-around; the position after 4294967295 is 1, so 0 only appears
    // before the first change.
    private final static long MAX_POSITION = 4294967295L;
    // Position of the latest change; 0 until the first put or delete. Only touched inside
    // synchronized methods; put and delete hold the lock until their value is in the history, so
    // a position read is always stored already.
    private long position;
    // Guarded by its own monitor. Listeners here get changed() for both new and modified values,
    // never initialized().
    private final Collection<DeltaBufferListener> changingListeners = new HashSet<DeltaBufferListener>();
    // Taken separately from startTimeLong, so the two may differ by a few milliseconds.
    private final Calendar startTime = Calendar.getInstance();
    private final long startTimeLong = System.currentTimeMillis();

    /**
     * Add a new object type.
     * @param type name of the object type
     * @param attributes attributes of the object type
     * @param changingKeepTimeinMillis time for what intermediate changes to this id will be kept, milliseconds long.
     * @param deletingKeepTimeInMillis time for what id after delete will be kept and returns deleted state
     */
    public void addType(String type, Map attributes, long changingKeepTimeinMillis, long deletingKeepTimeInMillis) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Adding object type '" + type
                    + "'; changingKeepTime = " + changingKeepTimeinMillis
                    + ", deletingKeepTime = " + deletingKeepTimeInMillis);
        }

        // A type of the same name already present is replaced, together with its history and
        // per-type listeners.
        ObjectType objectType = new ObjectType(type, attributes, changingKeepTimeinMillis, deletingKeepTimeInMillis);
        objectTypes.put(type, objectType);
    }

    /**
     * Remove an already added object type.
     * @param type name of the object type
     * @throws IllegalObjectTypeException if the type is not present
     */

    public void removeType(String type) throws IllegalObjectTypeException {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Removing object type '" + type + "'");
        }

        // Removed from the map before its resources are freed, so no new put or query can reach it
        // while it is emptied.
        ObjectType objType = objectTypes.remove(type);
        if (objType == null) {
            throw new IllegalObjectTypeException(type);
        }

        objType.freeResources();
    }

    /**
     * Check whether a type with the name type exists
     */

    public boolean containsType(String type) {
        return objectTypes.containsKey(type);
    }

    public ObjectType getType(String type) {
        return objectTypes.get(type);
    }

    /**
     * Set a value to a objects. An object here is defined by its type (type of object) and id (unique identificator of object) and attr - together 3 components are key to access a value.
     */
    @Deprecated
    public void set(String type, String id, Object attr, Object obj) throws IllegalObjectTypeException, IllegalTypeOfValueException {
        put(type, id, attr, obj);
    }

    /**
     * Removes the object such that it's subsequent calls for his values will not return it.
     */
    @Deprecated
    public void delete(String type, String id, Object attr) throws IllegalObjectTypeException {
        delete(type, id);
    }

    /**
     * Put a value to a objects. An object here is defined by its type (type of object) and id (unique identificator of object) and attr - together 3 components are key to access a value.
     * @param type persistent object type represents as string
     * @param id unique identificator of object of certain type (type is defined by parameter <code>type</code>)
     * @param attr attribute of the object which is set
     * @param obj value of the attribute
     * @return the previous object value that is replaced
     */
    public Object put(String type, String id, Object attr, Object obj) throws IllegalObjectTypeException, IllegalTypeOfValueException {
        // -1 is the wsrbId stored when the caller gives none.
        return put(type, id, attr, obj, -1L);
    }

    /**
     * Put a value to a objects. An object here is defined by its type (type of object) and id (unique identificator of object) and attr - together 3 components are key to access a value.
     * @param type persistent object type represents as string
     * @param id unique identificator of object of certain type (type is defined by parameter <code>type</code>)
     * @param attr attribute of the object which is set
     * @param obj value of the attribute
     * @param wsrbId
     * @return the previous object value that is replaced
     */
    public synchronized Object put(String type, String id, Object attr, Object obj, long wsrbId) throws IllegalObjectTypeException,
            IllegalTypeOfValueException {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Setting value to " + id + " of type " + type);
        }

        ObjectType objectType = objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }

        // A deleted last value counts as absent, so a put after delete starts a NEW value instead
        // of modifying it.
        Value previousIdValue = objectType.history.lastByDate(id);

        if (previousIdValue == null || previousIdValue.getState() == Value.State.DELETED) {
            // Each put takes its own position, even when the value is unchanged.
            Value newIdValue = Value.createNewValue(id, attr, increasePosition(), obj, wsrbId);
            objectType.history.add(newIdValue);
            notifyChanging(type, id, obj);
        } else {
            Value newIdValue = Value.createModifiedValue(previousIdValue, increasePosition(), obj, wsrbId);
            objectType.history.add(newIdValue);
            notifyChanging(type, id, obj);
        }
        // May be null or a DELETED value; callers must check the state.
        return previousIdValue;
    }

    /**
     * Removes the object such that it's subsequent calls for it's values will not return it. calls the Deletefunction with bAcknowledgeWSRBObjectByDeletion =true
     */
    public Object delete(String type, String id) throws IllegalObjectTypeException {
        return delete(type, id, true);
    }

    /**
     * Removes the object such that it's subsequent calls for it's values will not return it.
     */
    public synchronized Object delete(String type, String id, boolean bAcknowledgeWSRBObjectByDeletion) throws IllegalObjectTypeException {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Deleting " + id + " of type " + type);
        }

        ObjectType objectType = objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }
        Value previousIdValue = objectType.history.lastByDate(id);
        // Deleting a missing or already deleted id changes nothing: no position is taken, no
        // listener is called, and only a warning is logged.
        if (previousIdValue != null && previousIdValue.getState() != Value.State.DELETED) {
            Value idValue;
            // The deleted value either keeps the wsrbId of the value it replaces or gets -2.
            if (bAcknowledgeWSRBObjectByDeletion) {
                idValue = Value.createDeletedValue(previousIdValue, increasePosition(), previousIdValue.getWsrbId());
            } else {
                idValue = Value.createDeletedValue(previousIdValue, increasePosition(), -2);
            }
            objectType.history.add(idValue);
            notifyDeleting(type, id);
        } else {
            LOG.warn("Trying to delete a not existing or deleted object " + id + " of " + type);
        }
        return previousIdValue;
    }

    // Wraps from MAX_POSITION back to MIN_POSITION; e.g. 4294967295 becomes 1. Synchronized so two
    // writers never get the same position.
    private synchronized long increasePosition() {
        if (position == MAX_POSITION) {
            position = MIN_POSITION;
        } else {
            position++;
        }
        return position;
    }

    // A listener added twice is kept once, since the set uses its equals.
    public void advise(DeltaBufferListener listener) {
        synchronized (changingListeners) {
            changingListeners.add(listener);
        }
    }

    public void advise(DeltaBufferListener listener, String type) throws IllegalObjectTypeException {
        ObjectType objectType = objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }

        // Per-type listeners are called by the history and do get initialized() for NEW values.
        objectType.history.advise(new ObjectTypeListener(type, listener));
    }

    public void unadvise(DeltaBufferListener listener, String type) throws IllegalObjectTypeException {
        ObjectType objectType = objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }
        // Works with a fresh wrapper because ObjectTypeListener equality depends only on the
        // wrapped listener.
        objectType.history.unadvise(new ObjectTypeListener(type, listener));
    }

    public void unadvise(DeltaBufferListener listener) {
        synchronized (changingListeners) {
            changingListeners.remove(listener);
        }
    }

    /**
     * Notify all changing listeners about changing
     */
    private void notifyChanging(String type, String id, Object newValue) {
        // Callbacks run while holding the lock; a listener that calls advise or unadvise(listener)
        // from inside a callback alters the set during iteration and gets a
        // ConcurrentModificationException.
        synchronized (changingListeners) {
            for (DeltaBufferListener listener : changingListeners) {
                listener.changed(type, id, newValue);
            }
        }
    }

    private void notifyDeleting(String type, String id) {
        synchronized (changingListeners) {
            for (DeltaBufferListener listener : changingListeners) {
                listener.deleted(type, id);
            }
        }
    }

    /**
     * Query for the last values of specified types for a list of objects.
     * @param insertTo only we you can define what kind of history your list will have
     * @param type array of object types; use array of zero size to query all types
     * @param id two arrays dimension of object identifiers (for every object type); use array of zero size to query all identifiers per type
     * @return the last set value of all requested
     */
    public Value queryLastValues(History insertTo, String[] type, String[][] id) throws IllegalObjectTypeException {
        Value lastValue = null;

        // An empty type array means all types; the names are copied under the map lock so the loop
        // does not iterate the live map.
        if (type.length == 0) {
            synchronized (objectTypes) {
                Set<String> keys = objectTypes.keySet();
                type = keys.toArray(new String[keys.size()]);
            }
        }

        for (int i = 0; i < type.length; i++) {
            // id needs one entry per queried type, in the same order; with all types that order is
            // the map's. An empty id array queries all identifiers of every type.
            Value typeLastValue = queryLastValues(insertTo, type[i], id.length == 0 ? new String[0] : id[i]);
            if (typeLastValue != null) {
                // Keeps the value with the latest date; on equal dates the one found first stays.
                if (lastValue == null || DateOrder.inst().compare(typeLastValue, lastValue) == 1) {
                    lastValue = typeLastValue;
                }
            }
        }
        return lastValue;
    }

    /**
     * Query for the last values of a specified type for a list of objects; use array of zero size to query all identifiers.
     * @param insertTo only we you can define what kind of history your list will have
     */
    public Value queryLastValues(History insertTo, String type, String[] id) throws IllegalObjectTypeException {
        ObjectType objectType = this.objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }

        Value lastValue = null;

        // An empty id array means every id held in the type's history.
        if (id.length == 0) {
            Set<String> ids = objectType.history.getAllIds();
            for (String historyId : ids) {
                Value idLastValue = queryLastValues(insertTo, type, historyId);
                if (idLastValue != null && (lastValue == null || DateOrder.inst().compare(idLastValue, lastValue) == 1)) {
                    lastValue = idLastValue;
                }
            }
        } else {
            for (int i = 0; i < id.length; i++) {
                Value idLastValue = queryLastValues(insertTo, type, id[i]);
                if (idLastValue != null && (lastValue == null || DateOrder.inst().compare(idLastValue, lastValue) == 1)) {
                    lastValue = idLastValue;
                }
            }
        }
        return lastValue;
    }

    /**
     * Query for the last value of an object. A deleted last value is returned but not inserted.
     * @param insertTo only we you can define what kind of history your list will have
     * @return the last set value of all requested
     */
    public Value queryLastValues(History insertTo, String type, String id) throws IllegalObjectTypeException {
        ObjectType objectType = objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }

        Value lastValue = objectType.history.lastByDate(id);
        // A deleted last value is returned to the caller but never inserted into insertTo.
        if (lastValue != null && lastValue.getState() != Value.State.DELETED) {
            insertTo.add(lastValue);
        }
        return lastValue;
    }

    /**
     * Query for values of specified types for objects persisted from position to the current position.
     * @param insertTo only we you can define what kind of history your list will have
     * @return the last set value to the next recover position
     */
    public Value queryChangesByPosition(History insertTo, String[] type, String[][] id, long fromPosition) throws IllegalObjectTypeException {
        return queryChangesByPosition(insertTo, type, id, fromPosition, getPosition());
    }

    /**
     * Query for values of specified types for objects persisted from position to position. A from position above the to position is treated as a wrap-around of the position counter.
     * @param insertTo only we you can define what kind of history your list will have
     * @return the last set value to the next recover position
     */
    public Value queryChangesByPosition(History insertTo, String[] type, String[][] id, long fromPosition, long toPosition) throws IllegalObjectTypeException {
        // Equal positions mean nothing changed and insert nothing. A from above the to position is
        // split at the wrap; e.g. from 4294967290 to 5 queries 4294967290..MAX_POSITION, then
        // 0..5. Only the lower part's result is returned.
        if (fromPosition >= toPosition) {
            if (fromPosition == toPosition) {
                return null;
            }
            queryChangesByPosition(insertTo, type, id, fromPosition, MAX_POSITION);
            return queryChangesByPosition(insertTo, type, id, 0, toPosition);
        }

        // An empty type array means all types; iteration holds the map lock for the whole query.
        if (type.length == 0) {
            Value retValue = null;

            // id holds one entry per type in the map's order, or is empty for all identifiers of
            // every type.
            synchronized (objectTypes) {
                int i = 0;
                for (String typeId : objectTypes.keySet()) {
                    Value lastValue = queryChangesByPosition(insertTo, typeId, id.length == 0 ? new String[0] : id[i++], fromPosition, toPosition);

                    // Keeps the value with the highest position across types.
                    if (lastValue != null && (retValue == null || PositionOrder.inst().compare(lastValue, retValue) > 0)) {
                        retValue = lastValue;
                    }
                }
            }
            return retValue;
        }

        Value retValue = null;
        for (int i = 0; i < type.length; i++) {
            Value lastValue = queryChangesByPosition(insertTo, type[i], id.length == 0 ? new String[0] : id[i], fromPosition, toPosition);
            if (lastValue != null && (retValue == null || PositionOrder.inst().compare(lastValue, retValue) > 0)) {
                retValue = lastValue;
            }
        }
        return retValue;
    }

    /**
     * Query for values of a specified type for objects persisted from position to the current position.
     * @param insertTo only we you can define what kind of history your list will have
     * @return the last set value to the next recover position
     */
    public Value queryChangesByPosition(History insertTo, String type, String[] id, long fromPosition) throws IllegalObjectTypeException {
        return queryChangesByPosition(insertTo, type, id, fromPosition, getPosition());
    }

    /**
     * Query for values of a specified type for objects persisted from position to position. A from position above the to position is treated as a wrap-around of the position counter.
     * @param insertTo only we you can define what kind of history your list will have
     * @return the last set value to the next recover position
     */
    public Value queryChangesByPosition(History insertTo, String type, String[] id, long fromPosition, long toPosition) throws IllegalObjectTypeException {
        // Same wrap-around split as in the type-array overload.
        if (fromPosition >= toPosition) {
            if (fromPosition == toPosition) {
                return null;
            }
            queryChangesByPosition(insertTo, type, id, fromPosition, MAX_POSITION);
            return queryChangesByPosition(insertTo, type, id, 0, toPosition);
        }

        ObjectType objectType = objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }

        // An empty id array reads the whole type's history in one range query.
        if (id.length == 0) {
            return objectType.history.historyFromTo(insertTo, fromPosition, toPosition);
        }

        Value retValue = null;
        for (int i = 0; i < id.length; i++) {
            Value lastValue = queryChangesByPosition(insertTo, type, id[i], fromPosition, toPosition);
            if (lastValue != null && (retValue == null || PositionOrder.inst().compare(lastValue, retValue) > 0)) {
                retValue = lastValue;
            }
        }
        return retValue;
    }

    /**
     * Query for values of an object persisted from position to the current position.
     * @param insertTo only we you can define what kind of history your list will have
     * @return the last set value to the next recover position
     */
    public Value queryChangesByPosition(History insertTo, String type, String id, long fromPosition) throws IllegalObjectTypeException {
        return queryChangesByPosition(insertTo, type, id, fromPosition, getPosition());
    }

    /**
     * Query for values of an object persisted from position to position. A from position above the to position is treated as a wrap-around of the position counter.
     * @param insertTo only we you can define what kind of history your list will have
     * @return the last set value to the next recover position
     */
    public Value queryChangesByPosition(History insertTo, String type, String id, long fromPosition, long toPosition) throws IllegalObjectTypeException {
        // Same wrap-around split as in the type-array overload.
        if (fromPosition >= toPosition) {
            if (fromPosition == toPosition) {
                return null;
            }
            queryChangesByPosition(insertTo, type, id, fromPosition, MAX_POSITION);
            return queryChangesByPosition(insertTo, type, id, 0, toPosition);
        }

        ObjectType objectType = objectTypes.get(type);
        if (objectType == null) {
            throw new IllegalObjectTypeException(type);
        }

        // An id never put, or already removed from the history, yields null and inserts nothing.
        History idHistory = objectType.history.historyOf(id);
        if (idHistory == null) {
            return null;
        }
        return idHistory.historyFromTo(insertTo, fromPosition, toPosition);
    }

    /**
     * The current position of the delta buffer, i.e. the position of the latest change.
     */
    public synchronized long getPosition() {
        return position;
    }

    @Deprecated
    public Map getObjectTypes() {
        // The live synchronized map; callers iterating it must synchronize on it.
        return objectTypes;
    }

    // Snapshot taken under the map lock; later adds and removes do not show in it.
    public Set getAllObjectTypesCopy() {
        synchronized (objectTypes) {
            return new HashSet(objectTypes.values());
        }
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public long getStartTimeMillis() {
        return startTimeLong;
    }

    // Counts what the type's history holds, deleted values kept for the delete hold time included.
    public int getElementCount(String strObjectType) {
        ObjectType objectType = objectTypes.get(strObjectType);
        if (objectType != null) {
            if (objectType.history != null) {
                return objectType.history.size();
            }
        }
        return DeltaBuffer.INVALID_COUNT_VALUE;
    }

}
