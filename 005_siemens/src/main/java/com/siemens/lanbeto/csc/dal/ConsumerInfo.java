/*
 * Holds one consumer's application, user, host and details in final fields, with the user stored
 * as a Serializable that is either a CaXPath or a String. Every constructor assigns all four
 * fields before caching the hash. equals and hashCode then use the same four fields, null-safely,
 * through cmp and hc.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.io.Serializable;

/**
 * Consumer and de/registrateImpl information. 
 * 
*/
public class ConsumerInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder(application);

		// Throws NullPointerException when application or user is null, while a null host just
		// prints "null"; for example, "app", "u" and "h" give "app for u@h".
		s.append(" for ").append(user.toString()).append('@').append(host);
		return s.toString();
	}
	

	/**
	 * Uses AppStarter.getRealHostname() as consumer host name.
	 */
	public ConsumerInfo(final String application, final CaXPath target) {
		this(application, target, AppStarter.getRealHostname());
	}



	/**
	 * @param application
	 * @param target
	 * @param host
	 */
	public ConsumerInfo(final String application, final CaXPath target, final String host) {
		this.application = application;
		this.user = target;
		this.host = host;
		// Details default to the empty string rather than null, so this instance equals one built
		// with the four-argument constructor and "" as details.
		this.details = ""; //$NON-NLS-1$
		// Must stay after every field assignment, since the cached hash is never recomputed and
		// would otherwise disagree with equals.
		this.hash = computeHashCode();
	}



	/**
	 * @param application
	 * @param user
	 * @param host
	 */
	public ConsumerInfo(final String application, final String user, final String host) {
		this.application = application;
		this.user = user;
		this.host = host;
		this.details = ""; //$NON-NLS-1$
		this.hash = computeHashCode();
	}



	public ConsumerInfo(final String application, final CaXPath user, final String host, final String details) {
		this.application = application;
		this.user = user;
		this.host = host;
		this.details = details;
		this.hash = computeHashCode();
	}

	public ConsumerInfo(final String application, final String user, final String host, final String details) {
		this.application = application;
		this.user = user;
		this.host = host;
		this.details = details;
		this.hash = computeHashCode();
	}

	/**
	 * @return Returns the details.
	 */
	public String getDetails() {
		return details;
	}

	/**
	 * The are no non-empty setters since each consumer info instance is considered immutable, and so it also cached hashCode.
	 */
	public String getHost() {
		return host;
	}

	public Serializable getUser() {
		return user;
	}

	public String getApplication() {
		return application;
	}

	static final boolean cmp(final Object v1, final Object v2) {
		// True for the same reference, including both being null; otherwise it delegates to
		// v1.equals, and a null v1 gives false.
		return v1 == v2 || v1 != null && v1.equals(v2);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ConsumerInfo))
			return false;
		final ConsumerInfo o = (ConsumerInfo) obj;
		return cmp(this.application, o.application) && cmp(this.host, o.host) && cmp(this.user, o.user) && cmp(this.details, o.details);
	}

	@Override
	public int hashCode() {
		return hash;
	}

	private static final int hc(final Object o) {
		return o == null ? 0 : o.hashCode();
	}

	private final int computeHashCode() {
		// Null fields count as 0. XOR ignores order, so application "a" with host "b" hashes like
		// application "b" with host "a", though the two are not equal.
		return hc(this.application) ^ hc(this.host) ^ hc(this.user) ^ hc(this.details);
	}

	private final String application;
	private final Serializable user;
	private final String host;
	private final String details;
	private final int hash;
}
