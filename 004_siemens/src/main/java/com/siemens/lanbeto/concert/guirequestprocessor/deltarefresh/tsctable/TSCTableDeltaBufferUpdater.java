/*
 * Keeps the shared TSCTableDeltaBuffer in step with one table model. Each listener callback maps
 * to one buffer operation. Created ids are loaded through a fresh model instance and added with
 * their subtype and, for customer-specific models, their customer ids. Changed ids are reloaded
 * and stored with setRow, which keeps the customer ids already in the buffer. Removed ids are
 * deleted under the prototype's type without any loading.
 */
package com.siemens.lanbeto.concert.guirequestprocessor.deltarefresh.tsctable;

import com.siemens.lanbeto.concert.guirequestprocessor.accessible.ListenerIF;
import com.siemens.lanbeto.concert.multicustomer.CustomerSpecificAccessible;

import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSCTableDeltaBufferUpdater implements ListenerIF
{
    private static final Logger LOG = LoggerFactory.getLogger(TSCTableDeltaBufferUpdater.class.getName());

    private final TSCTableDeltaBuffer deltaBuffer;
    private final TSCTableModelIF prototype;

    public TSCTableDeltaBufferUpdater(final TSCTableDeltaBuffer deltaBuffer, final TSCTableModelIF prototype)
    {
	this.deltaBuffer = deltaBuffer;
	this.prototype = prototype;
    }

    public void initAll()
    {
	for (Iterator i = prototype.getAll().iterator(); i.hasNext();)
	    updateInit((String)i.next());
    }
    
    public void changed(final String className, final String id)
    {
        updateChange(id);
    }

    public void created(final String className, final String id)
    {
        updateInit(id);
    }

    public void removed(final String className, final String id)
    {
        updateDelete(id);
    }

    protected void updateInit(final String id)
    {
        try
        {
            // Each call builds a new instance of the prototype's class, so that class needs an
            // accessible no-argument constructor and the prototype's own state is never loaded
            // over. Any exception here is logged and swallowed, so one bad id does not stop later
            // events.
            final TSCTableModelIF access = (TSCTableModelIF)prototype.getClass().newInstance();
            if (!access.load(id))
            {
                LOG.error("Error loading "+id+" of "+access.getClass().getName());
                return;
            }
	    // Stays null for models that are not CustomerSpecificAccessible. addRow then writes an
	    // empty customerIds column, and such rows pass every customer filter.
	    String customerIds = null;
	    if (access instanceof CustomerSpecificAccessible)
	    {
		final CustomerSpecificAccessible customerAccess = (CustomerSpecificAccessible)access;
		customerIds = customerAccess.getCustomerIds();
	    }
            deltaBuffer.addRow(access.getType(), id, access.getRowSubtype(),
		customerIds, access.getRow()); 
        }
        catch (Exception e)
        {
            LOG.error("Exception updating "+id+" of "+prototype.getClass().getName(), e);
        }
    }

    protected void updateChange(final String id)
    {
        try
        {
            final TSCTableModelIF access = (TSCTableModelIF)prototype.getClass().newInstance();
            if (!access.load(id))
            {
                LOG.error("Error loading "+id+" of "+access.getClass().getName());
                return;
            }
            // Only the row is passed, so a subtype or customer id change is not written here.
            deltaBuffer.setRow(access.getType(), id, access.getRow()); 
        }
        catch (Exception e)
        {
            LOG.error("Exception updating "+id+" of "+prototype.getClass().getName(), e);
        }
    }
    
    protected void updateDelete(final String id)
    {
        // Uses the prototype's type, so every row of this model must share one type.
        deltaBuffer.deleteRow(prototype.getType(), id); 
    }
}
