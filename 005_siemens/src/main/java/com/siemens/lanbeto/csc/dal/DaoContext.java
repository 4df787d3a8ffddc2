package com.siemens.lanbeto.csc.dal;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Implementations serve as keys in Dal's factory map, so equals and hashCode must follow the
 * attributes, and a context must not change while used as a key. I_MEDIUM and P_MEDIUM share the
 * value "medium"; only the key tells them apart.
 */
@SuppressWarnings("rawtypes")
public interface DaoContext extends Cloneable, Serializable
{
	/**
	 * Key for mode
	 */
	public String K_MODE = "MODE";			//$NON-NLS-1$
	/**
	 * mode normal
	 */
	public String M_NORMAL = "NORMAL";		//$NON-NLS-1$

	/**
	 * mode simulation
	 */
	public String M_SIMULATION = "SIMULATION";	//$NON-NLS-1$

	/**
	 * mode archive; from backup files
	 */
	public String M_ARCHIVE = "ARCHIVE";	//$NON-NLS-1$


	/**
	 * Key for start time of archive data
	 */
	public String K_START = "startTime";

	/**
	 * Key for end time of archive data
	 */
	public String K_END = "endTime";

	/**
	 * Key for acceleration factor of simulation
	 */
	public String K_ACCELERATION = "acceleration";

	/**
	 * Key for interval
	 */
	public String K_INTERVAL = "interval";

	/**
	 * Specify high frequency
	 */
	public String I_FAST = "fast";

	/**
	 * Specify medium frequency
	 */
	public String I_MEDIUM = "medium";

	/**
	 * Specify low frequency
	 */
	public String I_SLOW = "slow";

	/**
	 * key for priority Hint
	 */
	public String K_PRIO = "priority";

	/**
	 * high priority
	 */
	public String P_HIGH = "high";

	/**
	 * medium priority
	 */
	public String P_MEDIUM = "medium";


	/**
	 * low priority, e.g. for statistics
	 */
	public String P_LOW = "low";


	/**
	* Can clone this DaoContext instance.
	*/
	Object clone();

	/**
	 * Allows to set a attribute pair in this DaoContext instance.
	 * @param key key of the attribute pair
	 * @param value value of the attribute pair
	 */
	void setAttribute(String key, String value);

	/**
	 * Returns the value of an attribute of this DaoContext instance.
	 * @param key of the attribute pair
	 * @return the attribute value
	 */
	String getAttribute(String key);

	/**
	 * @return String set allways; (null not supported)
	 */
	Iterator getKeyIterator();

	/**
	 * @return String set allways;		(null not supported)
	 */
	Iterator getValueIterator();

}
