package com.siemens.lanbeto.csc.dal.metainfo.metainfomaster;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * The implementation of a simple caching solution based on the
 * WeakReference class.
 */
public class FlyweightCache<T> {

    /**
     * Keys are held weakly and values are references to the key itself, so the map never holds an
     * element strongly; an entry can go away once no caller holds an equal instance.
     */
    private final WeakHashMap<T, Reference<T>> cache = new WeakHashMap<>();
    private final boolean useSoftReference;

    /**
     * Creates an instance of the FlyweightCache by specifying the type
     * of reference (weak or soft).
     *
     * @param useSoftReference if true soft reference is use otherwise
     * a weak reference.
     */
    public FlyweightCache(boolean useSoftReference) {
        this.useSoftReference = useSoftReference;
    }

    /**
     * Creates an instance of the FlyweightCache which uses per default
     * a weak reference for caching.
     */
    public FlyweightCache() {
        this(false);
    }

    /**
     * Searches the cache for a cached element and returns the found element.
     * If no element is found the passed element is cached and returned.
     *
     * @param element the element to searching for.
     * @return a instance of of type T equal to the passed parameter.
     */
    public final synchronized T findOrInput(T element) {
        Reference<T> ref = cache.get(element);
        if (ref != null) {
            T found = ref.get();
            if (found != null) {
                //do not replace the element with the same one!
                return found;
            }
        }

        // A cleared reference also ends up here, so the passed element replaces it.
        ref = (useSoftReference ? new SoftReference<T>(element) : new WeakReference<T>(element));
        cache.put(element, ref);
        return element;
    }
}
