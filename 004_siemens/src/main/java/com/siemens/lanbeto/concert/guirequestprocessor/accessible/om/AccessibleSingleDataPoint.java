/*
 * Narrows the data point access to one data point whose name the subclass supplies, so load, save
 * and change advice need no id argument. acceptDataPoint admits only that name, and initilize
 * registers this instance as observer on that point when the call initializes it.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ChangingListenerIF;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncDataPoint;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Accessible is for static data points, which are simply to load/save
 */
public abstract class AccessibleSingleDataPoint extends AccessibleDataPoint
{
    private static final Logger LOG = LoggerFactory.getLogger(SyncUnit.class.getName());

    /**
     * Get the name of the static data point
     */
    protected abstract String getDataPointName();

    /**
     * Loads the static data point
     */
    public boolean load()
    {
        return super.load(getDataPointName());
    }

    /**
     * Saves the static data point
     */
    public boolean save()
    {
        return super.saveAsEx(getDataPointName());
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleAdviseSingleTon#initilize()
     */
    @Override
    public void initilize()
    {
        // The state is read before super.initilize runs, so the observer is added only when this
        // call is the one that initializes the instance.
        boolean initialized = isInitialized();
        super.initilize();
        LOG.debug("SingleDataPoint " + getUnitName() + "." + getDataPointName());
        if (!initialized)
        {
            SyncDataPoint syncDataPoint = getSyncDataPoint(getDataPointName());
            // A missing data point leaves the instance initialized but unadvised, so no change
            // events arrive for it.
            if (syncDataPoint == null)
            {
                LOG.error("Datapoint in AccessibleSingleDataPoint not found: " + getUnitName()
                    + "." + getDataPointName() + " - No Updates!");
                return;
            }
            syncDataPoint.adviseOnDp(this);
        }
    }

    /**
     * Advises the listener on changes of the static data point
     */
    public boolean adviseOnChange(ChangingListenerIF changingListener)
    {
        return super.adviseOnChange(getDataPointName(), changingListener);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleDataPoint#acceptDataPoint(java.lang.
     * String, com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncDataPoint)
     */
    @Override
    protected boolean acceptDataPoint(String dpName, SyncDataPoint dataPoint)
    {
        // Any other point of the unit is rejected, so update() never marks it active and
        // singleGetAll never lists it.
        return getDataPointName().equals(dpName) && super.acceptDataPoint(dpName, dataPoint);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleDataPoint#getAccessClassId()
     */
    @Override
    protected String getAccessClassId()
    {
        // Appends the point name to the unit name, e.g. unit "U" and point "P" give "U/P", so each
        // single-point accessor gets its own id.
        return super.getAccessClassId() + "/" + getDataPointName();
    }

}
