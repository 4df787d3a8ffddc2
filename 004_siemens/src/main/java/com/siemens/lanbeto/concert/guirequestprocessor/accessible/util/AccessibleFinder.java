/*
 * Searches the objects known to a loader for those that match a SearchCondition. Each search makes
 * a new instance of the loader's own runtime class through its no-argument constructor. It then
 * walks the ids returned by the loader's getAll, loads each id into an instance and passes that
 * instance to the condition. Ids that fail to load are logged and skipped. If the instance cannot
 * be created, each search method returns null rather than an empty result.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.util;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.AccessibleIF;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccessibleFinder {

	/**
	 * Used in two ways: as the source of ids through getAll, and as the template whose runtime
	 * class is instantiated. Nothing else about it is read here.
	 */
	private final AccessibleIF accessibleLoader;

	private static final Logger LOG = LoggerFactory.getLogger(AccessibleFinder.class);

	private AccessibleFinder(final AccessibleIF accessibleLoader){
		this.accessibleLoader = accessibleLoader;
	}

	public static AccessibleFinder createFinder(final AccessibleIF accessibleLoader){
		return new AccessibleFinder(accessibleLoader);
	}

	public String findFirstId(final SearchCondition condition){
		AccessibleIF object = null;
		try {
			// The loader's concrete class needs an accessible no-argument constructor. This one
			// instance is reused for every id, so each load overwrites the state from the previous
			// id.
			object = (AccessibleIF)accessibleLoader.getClass().newInstance();
		} catch (final InstantiationException e) {
			LOG.warn("Exception instancing the accessible class " + accessibleLoader.getClass() + " by default contructor", e);
			return null;
		} catch (final IllegalAccessException e) {
			LOG.warn("Exception instancing the accessible class " + accessibleLoader.getClass() + " by default contructor", e);
			return null;
		}

		final Iterator it = accessibleLoader.getAll().iterator();
		while(it.hasNext()){
			final String id = (String) it.next();
			if(!object.load(id)){
				LOG.warn("Error loading the object " + id + " of type " + object.getClass().getName());
			}else{
				if(condition.accept(object)){
					// Returns the first match in getAll's iteration order, so when several ids
					// match, the result depends on that order.
					return id;
				}
			}
		}
		return null;
	}

	public AccessibleIF findFirst(final SearchCondition condition){
		AccessibleIF object = null;
		try {
			object = (AccessibleIF)accessibleLoader.getClass().newInstance();
		} catch (final InstantiationException e) {
			LOG.warn("Exception instancing the accessible class " + accessibleLoader.getClass() + " by default contructor", e);
			return null;
		} catch (final IllegalAccessException e) {
			LOG.warn("Exception instancing the accessible class " + accessibleLoader.getClass() + " by default contructor", e);
			return null;
		}

		final Iterator it = accessibleLoader.getAll().iterator();
		while(it.hasNext()){
			final String id = (String) it.next();
			if(!object.load(id)){
				LOG.warn("Error loading the object " + id + " of type " + object.getClass().getName());
			}else{
				// The returned object is the same reused instance, left loaded with the matching
				// id.
				if(condition.accept(object)) return object;
			}
		}
		return null;
	}

	/**
	 * A single instance can be reloaded for every id because only the ids are kept. The set is
	 * empty when nothing matches.
	 */
	public Set findAllIds(final SearchCondition condition){
		final Set allIds = new HashSet();
		AccessibleIF object = null;
		try {
			object = (AccessibleIF) accessibleLoader.getClass().newInstance();
		} catch (final InstantiationException e) {
			LOG.warn("Exception instancing the accessible class " + accessibleLoader.getClass() + " by default contructor", e);
			return null;
		} catch (final IllegalAccessException e) {
			LOG.warn("Exception instancing the accessible class " + accessibleLoader.getClass() + " by default contructor", e);
			return null;
		}
		final Iterator it = accessibleLoader.getAll().iterator();
		while(it.hasNext()){
			final String id = (String) it.next();
			if(!object.load(id)){
				LOG.warn("Error loading object " + id + " of type " + object.getClass().getName());
			}else{
				if(condition.accept(object)) {
					allIds.add(id);
				}
			}
		}
		return allIds;
	}

	/**
	 * Creates a new instance for each id because matching instances are stored in the set; reusing
	 * one would add the same reloaded object again and again. If instantiation fails for any id,
	 * the matches collected so far are discarded and null is returned.
	 */
	public Set findAll(final SearchCondition condition){
		final Set allObjects = new HashSet();
		final Iterator it = accessibleLoader.getAll().iterator();
		while(it.hasNext()){
			final String id = (String) it.next();
			AccessibleIF object = null;
			try {
				object = (AccessibleIF)accessibleLoader.getClass().newInstance();
			} catch (final InstantiationException e) {
				LOG.warn("Exception instancing the accessible class by default contructor", e);
				return null;
			} catch (final IllegalAccessException e) {
				LOG.warn("Exception instancing the accessible class by default contructor", e);
				return null;
			}
			if(!object.load(id)){
				LOG.warn("Error loading the object " + id + " of type " + object.getClass().getName());
			}else{
				if(condition.accept(object)) {
					allObjects.add(object);
				}
			}
		}
		return allObjects;
	}

}
