package com.siemens.lanbeto.csc.directory;

import com.siemens.lanbeto.csc.dal.DaoCreateException;
import com.siemens.lanbeto.csc.dal.DaoObjectNotFoundException;
import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.Collection;

/**
 * A directory of traffic regions and the object references bound to them.
 */
public interface Directory {
	/**
	 * 
	 * @param xpath
	 *            has to contain main objType, all objKeys and the objType and one objKey on which to service should
	 *            lookup for
	 * @return the matching region
	 * @throws NotBound2Region
	 */
	TrafficRegion getRegionNames(CaXPath xpath) throws NotBound2Region;

	/**
	 * 
	 * @param region
	 * @return the keys of objects bound to the region
	 * @throws UnknownRegion
	 */
	Collection getKeys(TrafficRegion region) throws UnknownRegion;

	/**
	 * adds a region to the directory
	 * 
	 * @param region
	 * @throws DaoCreateException
	 */
	void addRegion(TrafficRegion region) throws DaoCreateException;

	/**
	 * removes a region from the directory
	 * 
	 * @param region
	 * @throws DaoObjectNotFoundException
	 */
	void removeRegion(TrafficRegion region) throws DaoObjectNotFoundException;

	/**
	 * adds a ref from a region to the directory
	 * 
	 * @param region
	 * @param xpath
	 * @throws RegionNotFoundException
	 * @throws RefAlreadyExistsException
	 */
	void addRef(TrafficRegion region, CaXPath xpath) throws RegionNotFoundException, RefAlreadyExistsException;

	/**
	 * removes a ref from a region to the directory
	 * 
	 * @param region
	 * @param xpath
	 * @throws RegionNotFoundException
	 */
	void removeRef(TrafficRegion region, CaXPath xpath) throws RegionNotFoundException;
}
