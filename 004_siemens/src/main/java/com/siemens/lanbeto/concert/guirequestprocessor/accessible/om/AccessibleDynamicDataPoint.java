package com.siemens.lanbeto.concert.guirequestprocessor.accessible.om;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncDataPoint;
import com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncUnit;

import org.dom4j.Element;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Exposes the unit's "dp" data point. During extract and apply, the subclass sees the loaded id in
 * place of the "dp" Name.
 */
public abstract class AccessibleDynamicDataPoint extends AccessibleUnit
{
    private static final Logger LOG = LoggerFactory.getLogger(AccessibleDynamicDataPoint.class);

    /**
     * Set by load before delegating, and kept even when that load fails.
     */
    private String loadedId = null;

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit#singleInitilize()
     */
    @Override
    protected void singleInitilize()
    {
        LOG.debug("AccessibleDynamicDataPoint.init():  " + this.getClass().getName());
        super.singleInitilize();
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        return "AccessibleDynamicDataPoint[" + getUnitType() + "/" + getUnitSubType() + "]";
    }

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
    protected abstract boolean applyDataPointData(Element dpElement);

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit#applyUnitData(java.lang.String,
     * org.dom4j.Element)
     */
    @Override
    protected boolean applyUnitData(final String dpName, final Element dpElement)
    {
        // we accept only "dp"
        if (!dpName.equals("dp"))
        {
            // Data points other than "dp" are not applied.
            return false;
        }

        // Before any load, the subclass sees an empty Name. After a successful apply, Name is
        // reset to "dp".
        if (loadedId != null)
        {
            dpElement.element("Name").setText(loadedId);
        }
        else
        {
            dpElement.element("Name").setText("");
        }
        if (!applyDataPointData(dpElement))
        {
            return false;
        }
        dpElement.element("Name").setText("dp");
        return true;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit#extractUnitData(org.dom4j.Element)
     */
    @Override
    protected boolean extractUnitData(final Element unitElement)
    {
        Element element = unitElement.element("dp");
        if (element == null)
        {
            return false;
        }

        // The subclass sees the loaded id as Name. On success it is set back to "dp".
        element.element("Name").setText(loadedId);
        if (!extractDataPointData(element))
        {
            return false;
        }
        element.element("Name").setText("dp");
        return true;
    }

    /*
     * (non-Javadoc)
     * @see com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit#load(java.lang.String)
     */
    @Override
    public boolean load(final String id)
    {
        // The id is stored first so it is already in place for any extraction triggered by the
        // load.
        loadedId = id;
        return super.load(id);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit#accept(java.lang.String,
     * com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncUnit)
     */
    @Override
    protected boolean accept(final String unitName, final SyncUnit unit)
    {
        SyncDataPoint syncDataPoint = unit.getDataPoint("dp");
        if (syncDataPoint != null)
        {
            // A unit without a "dp" data point is accepted.
            return acceptDataPoint(unitName, syncDataPoint);
        }

        if (LOG.isDebugEnabled())
        {
            LOG.debug("accept(" + unit + ") always return true");
        }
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
        if (LOG.isDebugEnabled())
        {
            LOG.debug("acceptDataPoint(" + dpName + ") always return true");
        }
        return true;
    }

    /**
     * @see com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.AccessibleUnit#getCustomerId(com.siemens.lanbeto.concert.guirequestprocessor.accessible.om.syncdao.SyncUnit)
     */
    @Override
    protected String getCustomerId(SyncUnit syncUnit)
    {
        SyncDataPoint syncDataPoint = syncUnit.getDataPoint("dp");
        if (syncDataPoint == null)
        {
            return null;
        }
        Element dpValue = syncDataPoint.getValue();
        // The data element is the child named by the DataType text. Example: DataType "Foo" means
        // CustomerIds is read from the child "Foo".
        Element dataValue = dpValue.element(dpValue.elementText("DataType"));
        String customerId = dataValue.elementText("CustomerIds");
        if (customerId != null && customerId.equals(""))
        {
            // an empty ID is reported as null
            return null;
        }
        return customerId;
    }
}
