package com.siemens.lanbeto.csc.gen.xpathparser;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * Instances with equal content are meant to be shared through getSingularElement. This is why
 * equals and hashCode can rely on identity alone.
 */
abstract class SingularObject implements Cloneable {
    // ----------- static ----------------

    private static final int HASHMAP_STARTSIZE = 100;

    // key of the cache, comparing the content of the referenced object
    private final static class SingularReference {
        private final SingularObject m_reference;
        /**
         * The hash is computed once and cached, so a subclass's content must not change after the
         * object has been used as a cache key.
         */
        private boolean hashcodeComputed = false;
        private int hashcode = 0;

        private SingularReference(SingularObject object) {
            m_reference = object;
        }

        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            // The cast assumes only SingularReference keys are in the cache, which
            // getSingularElement ensures. The class check comes first, so contentEquals can cast
            // its argument to its own class.
            final Object other = ((SingularReference)obj).m_reference;
            return
                m_reference.getClass().equals(other.getClass())
                && m_reference.contentEquals(other);
        }

        public int hashCode() {
            if (!hashcodeComputed) {
                // This uses the content hash, not the identity hash of the object, so equal
                // contents land on the same cache key.
                hashcode = m_reference.contentHashcode();
                hashcodeComputed = true;
            }

            return hashcode;
        }
    }

    // Zum Abspeichern des Objektes in der HashMap
    private static final WeakHashMap ms_singularObjectCache =
        new WeakHashMap(SingularObject.HASHMAP_STARTSIZE);

    // --------------  nonstatic section of SingularObject -------------
    protected SingularObject() {
        // Each instance owns its key. The object holds the key strongly, so the weakly held cache
        // entry lives as long as the object does.
        m_reference = new SingularReference(this);
    }

    protected SingularObject(boolean doNotInstall) {
        // An instance made with doNotInstall true has no key of its own.
        if (doNotInstall)
            m_reference = null;
        else
            m_reference = new SingularReference(this);
    }

    private final SingularReference m_reference;

    private SingularReference getSingularReference() {
        return m_reference;
    }

    /**
     * compares the content of two objects.
     * The parameter is necessarily of the same class,
     * because the classes are compared
     * in SingularReference.equals(Object) before
     *
     * @param other the instance to compare with
     * @return whether that instance equals the other instance
     * @see SingularObject#contentHashcode()
     */
    protected abstract boolean contentEquals(Object other);

    /**
     * returns the hashcode of the content of that object.
     *
     * @return {@inheritDoc}
     * @see SingularObject#contentEquals(Object)
     */
    protected abstract int contentHashcode();

    /**
     * @param obj the object to compute the hashcode of.
     * @return the hashcode of the object or zero,
     *         if the object is <tt>null</tt>.
     */
    protected final static int objectHashCode(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    /**
     * returns a Singular object if exists, otherwise the parameter.
     *
     * @param element singular representation of an Element
     * @return the element to store in the caller
     */
    static Object getSingularElement(SingularObject element) {
        // Lookup and insert happen under one lock, so two threads creating equal objects receive
        // the same instance.
        synchronized (ms_singularObjectCache) {
            WeakReference ref =
                (WeakReference)ms_singularObjectCache.get(element.getSingularReference());
            // No entry yet: the given element becomes the shared instance.
            if (ref == null) {
                // The value is only a WeakReference. A strong value would keep the object, and
                // through it the key, reachable, so the entry could never be dropped.
                ms_singularObjectCache.put(element.getSingularReference(),
                    new WeakReference(element));
                return element;
            }

            SingularObject result = (SingularObject)ref.get();
            // The entry survived but its object has been collected, so the given element takes its
            // place.
            if (result == null) {
                ms_singularObjectCache.put(element.getSingularReference(),
                    new WeakReference(element));
                return element;
            }

            // The caller must keep the returned object and drop its own, or identity equality
            // would not hold between them.
            return result;
        }
    }

    /*
    singletons don't have to be cloned, because
    * they are singletons. */

    /**
     * {@inheritDoc}
     */
    protected final Object clone()
        throws CloneNotSupportedException
    {
        // Returns this, because a copy would break the rule that equal content means one object.
        return this;
    }

    /**
     * equality is object identity, because the instances are shared.
     * {@inheritDoc}
     *
     * @param obj
     * @return
     * @see Object#equals(Object)
     */
    public final boolean equals(final Object obj) {
        // Identity is correct here only for objects obtained through getSingularElement. Two
        // unshared objects with equal content are not equal.
        return this == obj;
    }

    /**
     * the identity hashcode
     *
     * @return
     * @see SingularObject#equals(Object)
     */
    public final int hashCode() {
        // The identity hash matches identity equality. The content hash serves only as the cache
        // key.
        return System.identityHashCode(this);
    }
}
