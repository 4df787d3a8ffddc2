/*
 * Reads the users once, in the constructor, into a map from name to UserInfo and answers lookups
 * and right checks from it; the map is never changed afterwards. A caller first gets a UserInfo,
 * by name and password or by name alone. It then passes that user with an object type id to one of
 * the has...Access methods.
 */
package com.siemens.lanbeto.extif;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.axis.types.NMToken;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The users of the external interfaces, as configured in a properties file:
 * 
 * <pre>
 * user.&lt;name&gt;.password=...
 * user.&lt;name&gt;.customerIds=1,2          (empty: the user sees the objects of all customers)
 * user.&lt;name&gt;.read=&lt;object type id&gt;,...  (* for all types; likewise write, create, delete)
 * </pre>
 */
public class ExtIfUsersAccess {

	private static final Logger LOG = LoggerFactory.getLogger(ExtIfUsersAccess.class);

	private static final String ALL_TYPES = "*";

	/**
	 * A configured user: name, customer ids and the object types of each right.
	 */
	public static class UserInfo {
		private final String name;
		private final String password;
		private final Set<String> customerIdSet;
		/**
		 * The constructor puts all four rights, each with a possibly empty set, so has never gets
		 * null for these right names.
		 */
		private final Map<String, Set<String>> rights = new HashMap<String, Set<String>>();

		UserInfo(String name, Properties props) {
			String prefix = "user." + name + ".";
			this.name = name;
			this.password = props.getProperty(prefix + "password", "");
			this.customerIdSet = Collections.unmodifiableSet(split(props.getProperty(prefix + "customerIds")));
			for (String right : new String[] { "read", "write", "create", "delete" }) {
				rights.put(right, split(props.getProperty(prefix + right)));
			}
		}

		public String getName() {
			return name;
		}

		/**
		 * @return a copy of the user's customer ids, empty for a user of all customers
		 */
		public Set<String> getCustomerIdSet() {
			return new HashSet<String>(customerIdSet);
		}

		boolean has(String right, NMToken objectTypeId) {
			Set<String> types = rights.get(right);
			// The entry * grants the right for every type, even for a null id. Otherwise the id's
			// text must be listed exactly, case included: read=ParkingAreaValues allows
			// ParkingAreaValues but not parkingareavalues.
			return types.contains(ALL_TYPES) || (objectTypeId != null && types.contains(objectTypeId.toString()));
		}

		@Override
		public String toString() {
			return "UserInfo [name=" + name + ", customerIds=" + customerIdSet + "]";
		}
	}

	private final Map<String, UserInfo> users = new HashMap<String, UserInfo>();

	/**
	 * Reads the users of a properties file; without the file there are no users.
	 */
	protected ExtIfUsersAccess(File usersFile) {
		Properties props = new Properties();
		// Any IOException, a missing file among them, is only logged. A missing file leaves the
		// properties empty, so no users are created.
		try (InputStream in = new FileInputStream(usersFile)) {
			props.load(in);
		} catch (IOException e) {
			LOG.warn("No users of the external interfaces read from " + usersFile + ": " + e);
		}
		for (String key : props.stringPropertyNames()) {
			// Only password keys create users: rights lines without a password line define no
			// user.
			if (key.startsWith("user.") && key.endsWith(".password")) {
				// Everything between user. and .password is the name, so user.a.b.password defines
				// the user a.b.
				String name = key.substring("user.".length(), key.length() - ".password".length());
				users.put(name, new UserInfo(name, props));
			}
		}
	}

	private static Set<String> split(String list) {
		Set<String> set = new HashSet<String>();
		if (list != null) {
			// Splits on commas, trims and drops empty items: " 1, 2,,3" gives {1, 2, 3}.
			// Duplicates collapse, and a missing property gives an empty set.
			for (String item : Arrays.asList(list.split(","))) {
				if (!item.trim().isEmpty()) {
					set.add(item.trim());
				}
			}
		}
		return set;
	}

	/**
	 * @return the user of that name and password, null if there is none
	 */
	public UserInfo getAuthorizatedUserInfo(NMToken userName, String password) {
		UserInfo user = userName == null ? null : users.get(userName.toString());
		// The password must match exactly; null never matches, since equals on the stored string
		// is false for null.
		if (user == null || !user.password.equals(password)) {
			return null;
		}
		return user;
	}

	/**
	 * @return the user of that name, null if there is none
	 */
	public UserInfo getUserInfoByName(String userName) {
		return userName == null ? null : users.get(userName);
	}

	public boolean hasReadAccess(NMToken objectTypeId, UserInfo user) {
		return user != null && user.has("read", objectTypeId);
	}

	public boolean hasWriteAccess(NMToken objectTypeId, UserInfo user) {
		return user != null && user.has("write", objectTypeId);
	}

	public boolean hasCreateAccess(NMToken objectTypeId, UserInfo user) {
		return user != null && user.has("create", objectTypeId);
	}

	public boolean hasDeleteAccess(NMToken objectTypeId, UserInfo user) {
		return user != null && user.has("delete", objectTypeId);
	}
}
