package com.siemens.lanbeto.archive.storage.binary.common;

import com.siemens.lanbeto.contract.common.ObjectKey;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.concurrent.ThreadSafe;

/**
 * Object key factory for internalizing object keys using weak references.
 *
 */
@ThreadSafe
public final class ObjectKeyFactory {

    /** shared map between object keys and (equal) object keys in weak references*/
    private static Map<ObjectKey, WeakReference<ObjectKey>> map = new WeakHashMap<>();

    /**
     * Private constructor preventing construction from outside this class.
     */
    private ObjectKeyFactory() {
        throw new UnsupportedOperationException("static helper class");
    }

    /**
     * Returns a object key instance that is internalized so that only one instance is ever returned
     * for equivalent object over all instances of all threads using this class.
     * @param key the object key to be internalized or to be stored if not found
     * @return an object key instance either existing already or stored by this call
     */
    public static ObjectKey get(final ObjectKey key) {
        // null passes through without being stored.
        if (key == null) {
            return null;
        }
        // WeakHashMap is not synchronized, so every access goes through this lock.
        synchronized (map) {
            WeakReference<ObjectKey> ref;
            ref = map.get(key);
            if (ref != null) {
                ObjectKey refKey;
                refKey = ref.get();
                if (refKey != null) {
                    return refKey;
                }
            }
            // The value references the key only weakly, so the map entry does not keep its own key
            // alive; this also replaces an entry whose referent was already cleared.
            map.put(key, new WeakReference<>(key));
            return key;
        }
    }

}
