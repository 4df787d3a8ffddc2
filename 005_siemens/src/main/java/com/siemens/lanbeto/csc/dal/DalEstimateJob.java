package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Base class for DAL jobs to estimate a DAO object using DAO plugins;
 * Implements the DalEstimateJob management for master job ConnectDaoObjectAsyncJob
 * <P> Also useful form test cases; implements auxiliary methods
 */
public abstract class DalEstimateJob extends AsyncDaoJob implements ClientEstimateJob
{
	private static Logger log = LogManager.getLogger(DalEstimateJob.class);

	/**
	 * @param parentJob
	 * @param operation is the classname of the derived Job class
	 * @param key of the DAO object
	 */
	public DalEstimateJob(Job parentJob, String operation, CaXPath key)
	{
	    // Starts with an estimate count of 0; setEstimateCount supplies the number of plugins
	    // later.
	    this(parentJob, operation, key, 0);
	}


    /**
	 * @see com.siemens.lanbeto.csc.dal.DaoJob
	 * @param parentJob
	 * @param operation is the classname of the derived Job class
	 * @param key of the DAO object
	 * @param pluginList_size number of plugins to wait for
	 */
	public DalEstimateJob(Job parentJob, String operation, CaXPath key, int pluginList_size)
	{
		super(parentJob);
		m_operation = operation;
		m_estimate_count = pluginList_size;
		// Starts at Integer.MAX_VALUE so that any first non-negative estimate below it wins.
		m_costs = Integer.MAX_VALUE;
		m_plugin = null;
		m_key = key;
		m_start_time = System.currentTimeMillis();
	}	// DalEstimateJob

    /**
     * @param pluginList_size number of plugins to wait for
     */
    void setEstimateCount(int pluginList_size)
    {
         m_estimate_count = pluginList_size;
    }

	private String m_operation;
	private CaXPath m_key;

	/**
	 * number of plugins in pluginList whose estimate call did not return
	 * remember that negative results can also come temporally after a
	 * positive result!
	 */
	protected int m_estimate_count;
	/**
	 * the costs of the currently best plugin
	 */
	protected int m_costs;
	/**
	 * the currently best plugin
	 */
	protected DaoPlugin m_plugin;

	private ArrayList m_estimateArray = null;


	/**
	 * @return the operation
	 */
	public String getOperation()
	{
		return this.m_operation;
	}	// getOperation

	public CaXPath getKey()
	{
		return m_key;
	}	// getKey

	/**
	 * time when estimate were started
	 */
	private long m_start_time;


	/**
	 * One daemon timer shared by all jobs, so it never keeps the JVM alive.
	 */
	private static Timer sm_checkTimer = new Timer(true); 	// daemon

	private final class DejTask extends TimerTask
	{
		      public void run()
		      {
		    	   // Locks the job because the timer thread runs concurrently with estimated().
		    	   synchronized(DalEstimateJob.this)
		    	   {
			    		if (!isFinished()) 	// maybe something happened meanwhile
				    	{
				    		if (isDebugEnabled(log))
							    logDebug(log, "job with estimate_count=" + m_estimate_count + ", current costs=" + m_costs
							    		+ " early ended ");
				    		// Set to 1 so that the following estimated2 call reaches 0 and calls
				    		// allEstimated at once.
				    		m_estimate_count = 1; // do not wait any longer
				    		estimated2();	// make no further global estimate
				    	} // if !isFinished()
		    	   } // synchron
		      } // run
	}	// DejTask

    /**
     * Called by a DaoPlugin from estimated method
     * @param plugin same as m_plugin
     * @param costs new costs, maybe lower than existing ones, 0 means: existing
     * @param pluginCtxt data that have to be passed from plugin estimate
     *    to plugin put method, and thus may relate to the plugin; NULL accepted
     */
    public synchronized void estimated(DaoPlugin plugin, int costs, Object pluginCtxt)
    {
    	int time_passed = 0;
    	if (!isFinished())
    	{
    		// Elapsed time is added to the cost. Example: cost 50 arriving 200 ms after start
    		// counts as 250. A negative sum is rejected.
    		time_passed = (int)(System.currentTimeMillis()-m_start_time);
    	    int costsptp = costs + time_passed;
            if (0 <= costs && 0 <= costsptp && costsptp < m_costs)
            {
                if (plugin == null)
                {
                	log.error("estimated NULL plugin", new RuntimeException());
                }
                else
                {
                    m_costs = costsptp;
                    m_plugin = plugin;
                    m_pluginContext = pluginCtxt;
                }
                // While other plugins are still pending and the best cost is below the job
                // timeout, a task fires after costs ms and stops waiting.
                if (m_estimate_count > 1 && m_costs < this.getTimeoutMillis())
                	sm_checkTimer.schedule(new DejTask(), costs);
            }
            // Every call before the job finishes counts as one plugin answered, whether or not it
            // improved the best cost.
            estimated2();
    	} // if !isFinished()
    	if (isDebugEnabled(log))
		    logDebug(log, "estimated: m_estimate_count=" + m_estimate_count + " costs=" + costs
		    		+ " finished=" + isFinished() + " time_passed=" + time_passed + "  plugin=" + plugin);
    } // estimated

    protected void estimated2()
    {
        // allEstimated runs only when the count reaches exactly 0.
        --m_estimate_count;
        if (m_estimate_count == 0)
        {
        	// The state is set before allEstimated runs.
        	setState(ST_FINISHED);
			allEstimated();
        }
    }

	/**
	 * Called when all estimates have arrived
	 */
	protected abstract void allEstimated();


	/**
	 * Called by the job processor thread when the method run()
	 * of the job has terminated or the state is FINISHED.
	 */
	protected void onResult(Object result)
	{
	    synchronized(this)
	    {
	        // Wakes one thread waiting on this job's monitor.
	        notify();
	    }
	}

	/**
	 * Called by the job processor thread when the method run()
	 * of the job has terminated and the state is still RUNNING
	 * and an exception has occured, or setException has been called later.
	 * To suppress exceptions that have been expected an applied in a concrete job,
	 * simply override the method and do nothing to reach the exception expectation.
	 */
	protected void onException(Exception exception)
	{
	    synchronized(this)
	    {
	        notify();
	    }
	}

	public boolean estimationCompleted()
	{
		// Also true if the count went below 0.
		return m_estimate_count < 1;
	}


	DaoPlugin getPlugin()
	{
		return m_plugin;
	} // getPlugin


	int getCosts()
	{
		return m_costs;
	} // getCosts

	public PluginEstimateResult[] getEstimateResults()
	{
		// Never returns null; returns an empty array when nothing was added.
		if (m_estimateArray == null)
		    return new PluginEstimateResult[0];
		return (PluginEstimateResult[]) m_estimateArray.toArray(new PluginEstimateResult[m_estimateArray.size()]);
	}

	public PluginEstimateResult getEstimateResult()
	{
		return new PluginEstimateResult(this);
	}

	protected void add(PluginEstimateResult estimateResult)
	{
		// Created lazily on the first add, sized by the remaining estimate count.
		if (m_estimateArray == null)
		    m_estimateArray = new  ArrayList(m_estimate_count);
		m_estimateArray.add(estimateResult);
	}
}
