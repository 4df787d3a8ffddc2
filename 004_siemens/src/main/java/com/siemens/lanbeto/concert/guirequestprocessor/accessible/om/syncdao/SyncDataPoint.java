package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao;

import com.siemens.lanbeto.concert.md.server.data.MDDatapoint;
import com.siemens.lanbeto.concert.md.server.data.MDUnit;
import com.siemens.lanbeto.concert.md.server.data.UnitFactory;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.module.ombridge.OMDatapoint;
import com.siemens.lanbeto.csc.module.ombridge.OMObserver;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class implements dynamic access and change of particular DPs.
 */
public class SyncDataPoint {

    /** logger for debugging */
    private static final Logger LOG =
            LoggerFactory.getLogger(SyncDataPoint.class);

    /* class data */
    // The reference to aggregated datapoint, need to be synchronized!
    private MDDatapoint dp;
    // The synchronization state of instance
    private boolean isSynchronized = false;

    /**
     * Allows us to initialize SyncDataPoint by unit's and dp name
     *
     * @param unitName
     * @param dpName
     */
    public void initialize(String unitName, String dpName)
            throws ObjectNotFoundException {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling initialize for " + unitName + "/" + dpName);
        }

        // Let's go for getting some Unit list:
        MDUnit neededUnit = UnitFactory.getInstance().getUnit(unitName);
        MDDatapoint neededDp = null;
        // A failed unit lookup reports the unit name alone as role name. In that case dp keeps its
        // previous value.
        if (neededUnit == null ) {
            LOG.error("Unit not found: " + unitName + "." + dpName);
            throw new ObjectNotFoundException(true, unitName);
        }

        // Lock and set
        neededDp = neededUnit.getDatapoint(dpName);
        // dp is assigned even when the lookup gives null. A failed DP lookup therefore leaves the
        // instance uninitialized rather than pointing at an earlier datapoint.
        synchronized (this) {
            dp = neededDp;
        }

        if (neededDp == null) {
            LOG.error("Dp not found: " + unitName + "." + dpName);
            throw new ObjectNotFoundException(true, unitName + "." + dpName);
        }

    }

    /**
     * Here happens an initialization of particular DataPoint
     * @param datapoint the datapoint to aggregate
     */
    public synchronized void initialize(MDDatapoint datapoint) {
        this.dp = datapoint;
    }

    /**
     * Marks this instance as synchronized and notifies the observer with the datapoint
     */
    public void synchronize(OMObserver observer)
            throws OperationFailedException {
        OMDatapoint localDp;

        // dp is copied and the flag is set under the lock. The observer is then called outside it,
        // so the callback does not run while this instance is locked.
        synchronized (this) {
            if (dp == null) {
                LOG.error("Calling synchronize() for the not initialized "
                        + "instance of SyncDataPoint");
                throw new OperationFailedException(
                        "The object was not correctly initialized");
            }
            localDp = dp;
            isSynchronized = true;
        }

        // The observer receives the datapoint itself as the observable and a null event.
        observer.update(localDp, null);
    }

    /**
     * Clears the synchronization state of the attached OM datapoint
     */
    public void desynchronize() {

        if (LOG.isDebugEnabled()) {
            LOG.debug("Calling desynchronize for the " + this);
        }

        synchronized (this) {
            if (dp == null) {
                LOG.warn("Calling desynchronize() for the uninitialialized "
                        + "instance of SyncDataPoint");
                return;
            }

            // Only the flag is cleared. No observer is detached from the datapoint here.
            isSynchronized = false;
        }
    }

    /**
     * The method extracts dp's data (as a root DOM-node) and returns.
     * @return the datapoint as XML, or null if not initialized
     */
    public synchronized Element getValue() {

        if (dp != null) {
            return dp.getAsXML();
        }
        return null;

    }

    /**
     * Gets an XML dom-element and alter unit's dp values overriding its old tree with new
     * @param newDatapointVal
     */
    public synchronized void setValue(Element newDatapointVal)
            throws OperationFailedException{

        // Either a null element or an uninitialized instance gives OperationFailedException
        // without a message.
        if (dp != null && newDatapointVal != null) {
            dp.setAsXML(newDatapointVal);
        } else {
            throw new OperationFailedException();
        }
    }

    public boolean isInitialized() {
        return (dp != null);
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    @Override
    public String toString() {
        // dp is read once into a local, so a concurrent initialize cannot change it between the
        // null check and the use.
        MDDatapoint p = dp;
        if (p != null) {
            return "SyncDataPoint[" + p.getUnit().getName()
                    + "." + p.getName() + "]";
        } else {
            return "SyncDataPoint[not initialized]";
        }
    }

    public String getName() {
        MDDatapoint p = dp;
        if (p != null) {
            return p.getName();
        }
        return null;

    }

    /**
     * Does nothing when uninitialized; no error is raised.
     */
    public void adviseOnDp(OMObserver observer) {

        if (dp != null) {
            dp.addObserver(observer);

        }
    }

}
