package com.siemens.lanbeto.csc.gen.xpathparser;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * A interning strategy based on weak references, so interned strings can still be
 * garbage collected. As long as an interned instance is reachable, equal strings
 * passed to the intern method return that same instance.
 */
public final class StringIntern {
	/** caches the strings */
	private static final WeakHashMap<String, WeakReference<String>> CACHE = new WeakHashMap<String, WeakReference<String>>();

	/**
	 * disable constructor
	 */
	private StringIntern() {
		super();
		throw new UnsupportedOperationException("static helper class");
	}

	/**
	 * Intern a string
	 * @param s the string to intern
	 * @return the interned string
	 */
	public static final String intern(final String s) {
		if (s == null) {
			return null;
		}
		synchronized (StringIntern.CACHE) {
			final WeakReference<String> ref = StringIntern.CACHE.get(s);
			if (ref != null) {
				// The referent may already be cleared. In that case s replaces it as the interned
				// instance.
				final String interned = ref.get();
				if (interned != null) {
					return interned;
				}
			}
			// Key and referent are the same instance. Because the map holds its keys weakly and
			// the value is only a weak reference, the entry disappears once s is otherwise
			// unreachable.
			StringIntern.CACHE.put(s, new WeakReference<String>(s));
			return s;
		}
	}
}
