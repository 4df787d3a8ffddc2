/*
 * Keeps the data points of one Object Manager unit in step and exposes them as accessible objects
 * addressed by data point name. singleInitilize prepares and synchronizes the data point list and
 * registers this instance as observer on each point. update() then keeps activeDataPointMap in
 * line with acceptDataPoint and fires creating, changing or removing events. singleLoad and
 * singleSaveAsEx look up a point by name, require it to be active, and pass its XML value to the
 * subclass hooks on the instance given as calledInst. Each use of syncDataPoints happens inside a
 * block synchronized on that list, and remove and create-new always throw
 * UnsupportedOperationException.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncDataPoint;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncDataPointsList;
import com.siemens.lanbeto.concert.md.server.data.MDEvent;
import com.siemens.lanbeto.concert.multicustomer.MultiCustomerUtil;
import com.siemens.lanbeto.csc.dal.DaoDataChangeEvent;
import com.siemens.lanbeto.csc.module.ombridge.OMDatapoint;
import com.siemens.lanbeto.csc.module.ombridge.OMObservable;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for all access classes to OM objects represented by only one data point.
 */
public abstract class AccessibleDataPoint extends AccessibleAdviseSingleTon implements OMObserver
{
    /**
     * Data points of the unit named by getUnitName; filled by initializeAll, emptied by
     * desynchronizeAll, and accessed in this class only while holding its own monitor.
     */
    private final SyncDataPointsList syncDataPoints = new SyncDataPointsList();

    /** Contains data point names and theirs customerIds */
    private final Map<String, String> activeDataPointMap = Collections.synchronizedMap(new HashMap<String, String>());

    private static final Logger LOG = LoggerFactory.getLogger(AccessibleDataPoint.class);

    /** The name of the element, which holds the customerIds of the current/loaded data point */
    private static final String CUSTOMER_IDS_ELEMENT_NAME = "CustomerIds";
    
    /**
     * Customer ids of the data point last loaded into this instance, written by singleLoad on its
     * calledInst; reset to null on each load of an active point and left null when the last child
     * of the value has no CustomerIds element.
     */
    private String customerIds = null;

    /*
     *  (non-Javadoc)
     * @see com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#singleDeinitilize()
     */
    @Override
    protected void singleDeinitilize()
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Calling singleDeinitialize() for " + this);
        }
        // deinitilize parent
        super.singleDeinitilize();

        // Desynchronizing under the list lock keeps concurrent loads, saves and updates from
        // seeing a half torn-down list; clearing the active map afterwards makes singleGetAll
        // return an empty set until update() marks points active again.
        synchronized (syncDataPoints)
        {
            syncDataPoints.desynchronizeAll();
        }
        activeDataPointMap.clear();
    }

    /*
     *  (non-Javadoc)
     * @see com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#singleInitilize()
     */
    @Override
    protected void singleInitilize()
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Calling singleInitialize() for " + this);
        }
        // initilize parent
        super.singleInitilize();

        // A failure while initializing, synchronizing or advising is only logged, so a throw
        // partway through the advise loop leaves the remaining points without an observer.
        try
        {
            synchronized (syncDataPoints)
            {
                // initialize data points in the units
                syncDataPoints.initializeAll(getUnitName());

                // synchronize with xml
                syncDataPoints.synchronizeAll(this);

                // add advises to units
                for (String dpName : syncDataPoints.getAllDPNames())
                {
                    // Registering this instance routes later changes of each point into update(),
                    // which is the only place entries are added to activeDataPointMap.
                    syncDataPoints.getDataPoint(dpName).adviseOnDp(this);
                }
            }
        }
        catch (Exception e)
        {
            LOG.error("Error initializing " + this, e);
        }
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#singleGetAll(com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon,
     *  java.lang.String)
     */
    @Override
    protected Set<String> singleGetAll(final AccessibleSingleTon calledInst, final String custIds)
    {

        if (LOG.isDebugEnabled())
        {
            LOG.debug("Calling singleGetAll() for " + this);
        }
        Set<String> dpIdSet;
        // A null or empty customer filter returns every active point, whatever customer ids it
        // carries.
        if (custIds == null || custIds.length() == 0)
        {
        	// The copy is made under the map's own lock because the HashSet constructor iterates
        	// the key set, and a synchronizedMap view must be iterated while holding that lock.
        	synchronized (activeDataPointMap)
        	{
        		dpIdSet = new HashSet<String>(activeDataPointMap.keySet());
        	}
        }
        else
        {
        	dpIdSet = new HashSet<String>();       	
        	
        	synchronized (activeDataPointMap)
        	{
        		Iterator<Map.Entry<String, String>> dpEntryIt = activeDataPointMap.entrySet().iterator();
        		while (dpEntryIt.hasNext())
        		{
        			Map.Entry<String, String> dpEntry = dpEntryIt.next();

        			String dpId = dpEntry.getKey();
        			String dpCustomerIds = dpEntry.getValue();
        			
        			// A point with null or empty customer ids is visible for any filter; otherwise
        			// it is kept when MultiCustomerUtil finds any of the requested ids in its id
        			// sequence.
        			if (dpCustomerIds == null || dpCustomerIds.length() == 0
        					|| MultiCustomerUtil.idSequenceContainsAnyOf(dpCustomerIds, custIds))
        			{
        				dpIdSet.add(dpId);
        			}
        		}        		
        	}        	
        }        
        // Always a new set, so callers can modify it without touching the active map.
        return dpIdSet;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#singleLoad(com.siemens.lanbeto.concert
     * .guirequestprocessor.accessible.om.AccessibleSingleTon, java.lang.String)
     */
    @Override
    protected boolean singleLoad(final AccessibleSingleTon calledInst, final String id)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Calling singleLoad(" + id + ") for " + this);
        }
        // Stays false when the point is unknown, inactive or the subclass extraction throws.
        boolean retValue = false;

        synchronized (syncDataPoints)
        {
            SyncDataPoint dataPoint = syncDataPoints.getDataPoint(id);
            if (dataPoint != null)
            {
                // Only points that update() has accepted are loaded; others are logged and the
                // load reports false.
                if (isActiveDataPoint(id))
                {
                    Element xmlValue = dataPoint.getValue();
                    try
                    {
                        // Data is extracted into calledInst, which need not be this instance; it
                        // must be an AccessibleDataPoint or the cast throws ClassCastException.
                        retValue = ((AccessibleDataPoint) calledInst).extractDataPointData(xmlValue);
                    }
                    catch (Exception e)
                    {
						// UnsupportedOperationException from the subclass reaches the caller; any
						// other exception only makes the load return false.
						if (e instanceof UnsupportedOperationException)
						{
							throw (UnsupportedOperationException)e;
						}
                    	
                        LOG.error("Exception during extraction of datapoint data in the subclass " + this.getClass().getName(),
                            e);
                    }
					
					// Remember the current customerIds
					((AccessibleDataPoint) calledInst).customerIds = null;

					Element customerIdsElement = null;

					// Look up the CUSTOMER_IDS_ELEMENT_NAME field in the child elements; the last child decides
					Iterator childIt = xmlValue.elementIterator();
					// Each child overwrites the previous match, so with a first child holding
					// CustomerIds and a second child without it the result is null.
					while (childIt.hasNext())
					{
						final Element child = (Element)childIt.next();    								
						customerIdsElement = child.element(CUSTOMER_IDS_ELEMENT_NAME);
					}
					
					// This runs after the try block, so customer ids are taken even when
					// extraction failed or returned false.
					if (customerIdsElement != null)
                    {
						((AccessibleDataPoint)calledInst).customerIds = customerIdsElement.getText();
                    }
                }
                else
                {
                    LOG.warn("Loading a not acceptable/active data point " + id + " of " + this);
                }
            }
            else
            {
                LOG.error("Could not find the datapoint " + id + " of " + this);
            }
        }
        return retValue;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#singleRemove(com.siemens.lanbeto.concert
     * .guirequestprocessor.accessible.om.AccessibleSingleTon, java.lang.String)
     */
    @Override
    protected boolean singleRemove(final AccessibleSingleTon calledInst, final String id)
    {
        LOG.error("Calling remove for the static data point" + getUnitName() + " - the operation is not allowed!");
        // Remove is not supported for this class: it logs and always throws instead of returning
        // false.
        throw new UnsupportedOperationException(
            "The removing is not supported by object represented as static data points");
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#singleSaveAsEx(com.siemens.lanbeto.concert
     * .guirequestprocessor.accessible.om.AccessibleSingleTon, java.lang.String)
     */
    @Override
    protected boolean singleSaveAsEx(final AccessibleSingleTon calledInst, final String id)
    {
        if (LOG.isDebugEnabled())
        {
            LOG.debug("Calling singleSaveAsEx(" + id + ") for the " + this);
        }
        // True means the subclass ran without exception, even when it reported that nothing needs
        // saving.
        boolean retValue = false;

        synchronized (syncDataPoints)
        {
            SyncDataPoint dataPoint = syncDataPoints.getDataPoint(id);
            if (dataPoint != null)
            {
                if (isActiveDataPoint(id))
                {
                    Element xmlValue = dataPoint.getValue();

                    try
                    {
                        // The subclass receives the current value; its result only decides whether
                        // that element is written back with setValue.
                        boolean needsBeSaved = ((AccessibleDataPoint) calledInst).applyDataPointData(xmlValue);

                        // write data point data
                        if (needsBeSaved)
                        {
                            dataPoint.setValue(xmlValue);
                        }
                        retValue = true;
                    }
                    catch (Exception e)
                    {
						// As in singleLoad, only UnsupportedOperationException escapes; other
						// failures make the save return false.
						if (e instanceof UnsupportedOperationException)
						{
							throw (UnsupportedOperationException)e;
						}
						
                        LOG.error("Exception applying datapoint data in the subclass " + this.getClass().getName(), e);
                    }
                }
                else
                {
                    LOG.warn("Loading a not acceptable data point " + id + " of " + this);
                }
            }
            else
            {
                LOG.error("Could not found datapoint " + id + " of " + this);
            }
        }
        return retValue;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#singleSaveAsNew(com.siemens.lanbeto.concert
     * .guirequestprocessor.accessible.om.AccessibleSingleTon, java.lang.String)
     */
    @Override
    protected String singleSaveAsNew(final AccessibleSingleTon calledInst, final String custIds)
    {
        LOG.error("Calling saveAsNew for the static data point" + getUnitName() + " - the operation is not allowed!");
        throw new UnsupportedOperationException(
            "The new creation is not supported by object represented as static data points");
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#getCustomerIds()
     */
    @Override
    public String getCustomerIds()
    {
        // Null until a load finds a CustomerIds element in the last child of the loaded value.
        return customerIds;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.lanbeto.csc.module.ombridge.OMObserver#update(com.siemens.lanbeto.csc.module.ombridge.OMObservable,
     * com.siemens.lanbeto.concert.md.server.data.MDEvent)
     */
    @Override
    public void update(final OMObservable o, final MDEvent arg)
    {
        // Only data point notifications are handled; any other observable is ignored.
        if (o instanceof OMDatapoint)
        {
            OMDatapoint dp = (OMDatapoint) o;
            String dpName = dp.getName();

            boolean acceptable;
            // The list lock is released before the active map is touched, so the map changes below
            // rely on the map's own synchronization.
            synchronized (syncDataPoints)
            {
                SyncDataPoint dataPoint = syncDataPoints.getDataPoint(dpName);
                if (dataPoint == null)
                {
                    LOG.warn("Unknown datapoint " + dpName + " changed");
                    return;
                }
                acceptable = acceptDataPoint(dpName, dataPoint);
            }
            // Four cases follow: active and still acceptable means changed, active and no longer
            // acceptable means removed, inactive and now acceptable means created, inactive and
            // not acceptable is ignored.
            if (activeDataPointMap.containsKey(dpName))
            {
                if (acceptable)
                {
                    // When acceptChanging rejects the event, the stored customer ids stay as they
                    // were and no event fires.
                    if (acceptChanging(dp))
                    {
						String custIds = null;

						Element customerIdsElement = null;

						// Look up the CUSTOMER_IDS_ELEMENT_NAME field in the child elements; the last child decides
						Iterator childIt = dp.getAsXML().elementIterator();											
						while (childIt.hasNext())
						{
							final Element child = (Element)childIt.next();    									
							customerIdsElement = child.element(CUSTOMER_IDS_ELEMENT_NAME);
						}
						
						if (customerIdsElement != null)
						{
							custIds = customerIdsElement.getText();
						}												

						// Update the customerIds
						String oldCustomerIds = activeDataPointMap.put(dpName, custIds);

						// Only a change between two non-null id strings counts as a customer move:
						// old "1" and new "2" fire removing then creating, while old null, new
						// null or equal ids fire a plain changing event.
						if (custIds != null && oldCustomerIds != null && !custIds.equals(oldCustomerIds))
						{
							if (LOG.isDebugEnabled())
							{
								LOG.debug("The datapoint " + dpName + " of " + this + " has changed its customerIds");
							}							
							fireRemovingEvent(dpName);
							fireCreatingEvent(dpName);
						}
						else
						{
							if (LOG.isDebugEnabled())
							{
								LOG.debug("The datapoint " + dpName + " of " + this + " has changed its value");
							}							
							fireChangingEvent(dpName);
						}
                    }
                    else if (LOG.isDebugEnabled())
                    {
                        LOG.debug("irrelevant event: changed but not accepted");
                    }
                }
                else if (!acceptable)
                {
                    if (LOG.isDebugEnabled())
                    {
                        LOG.debug("The datapoint " + dpName + " of " + this + " has changed to inactive");
                    }
                    // The entry is dropped before the removing event fires, so singleGetAll no
                    // longer lists the point by then.
                    activeDataPointMap.remove(dpName);
                    fireRemovingEvent(dpName);
                }
            }
            else if (acceptable)
            {
                if (LOG.isDebugEnabled())
                {
                    LOG.debug("The datapoint " + dpName + " of " + this + " has changed to active");
                }
				String custIds = null;

				Element customerIdsElement = null;

				// Look up the CUSTOMER_IDS_ELEMENT_NAME field in the child elements; the last child decides
				Iterator childIt = dp.getAsXML().elementIterator();											
				while (childIt.hasNext())
				{
					final Element child = (Element)childIt.next();    									
					customerIdsElement = child.element(CUSTOMER_IDS_ELEMENT_NAME);
				}
				
				if (customerIdsElement != null)
				{
					custIds = customerIdsElement.getText();
				}                
				// Customer ids are stored before creating fires, so a listener calling
				// singleGetAll already sees the point with its ids.
				activeDataPointMap.put(dpName, custIds);
                fireCreatingEvent(dpName);
            }
            else if (LOG.isDebugEnabled())
            {
                LOG.debug("irrelevant event: was inactive/is inactive");
            }
        }
    }

    /**
     * @see com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleSingleTon#getAccessClassId()
     */
    @Override
    protected String getAccessClassId()
    {
        // The unit name alone serves as the access class id; subclasses may append to it.
        return getUnitName();
    }

    /**
     * Get the unit name in Object Manager
     * @return String the unit name in Object Manager
     */
    protected abstract String getUnitName();

    /**
     * Extract data from the data point XML-representation
     * @param dpElement
     *            "dp" element
     * @return true in case of success
     */
    protected abstract boolean extractDataPointData(final Element dpElement);

    /**
     * Apply data to the data point XML-representation before saving to OM
     * @param dpElement
     *            "dp" element
     * @return true in case of success
     */
    protected abstract boolean applyDataPointData(final Element dpElement);

    /**
     * Optional check of changed event, default implementation return always true
     * @param changeEvent
     *            DaoDataChangeEvent event indicating changing in data point
     * @return true in case of accept
     */
    protected boolean acceptChanging(final DaoDataChangeEvent changeEvent)
    {
        return true;
    }

    /**
     * Optional check of changed event, default implementation return always true
     */
    protected boolean acceptChanging(final OMDatapoint dp)
    {
        // Returning false makes update() ignore value changes of an active point while activation
        // and deactivation still happen.
        return true;
    }

    /**
     * Optional check whether data point can be accepted, default implementation return always true
     * @param dataPoint
     *            SyncDataPoint data point
     * @return true in case of accept
     */
    protected boolean acceptDataPoint(final String dpName, final SyncDataPoint dataPoint)
    {
        // Decides membership in activeDataPointMap: update() calls it on every change, and a false
        // result deactivates an active point.
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "AccessibleDataPoint[" + getUnitName() + "]";
    }

    /**
     * Lookup under the list lock; the result may be null, which callers of getDataPoint in this
     * class check for.
     */
    SyncDataPoint getSyncDataPoint(final String dpName)
    {
        SyncDataPoint dataPoint;
        synchronized (syncDataPoints)
        {
            dataPoint = syncDataPoints.getDataPoint(dpName);
        }
        return dataPoint;
    }

    boolean removeActiveDataPoint(final String dpName)
    {
        // The result reflects the removed value, not key presence, so a point stored with null
        // customer ids is removed but reports false.
        return activeDataPointMap.remove(dpName) != null;
    }

    boolean isActiveDataPoint(final String dpName)
    {
        // Key presence alone counts, so points stored with null customer ids are active too.
        return activeDataPointMap.containsKey(dpName);
    }
}
