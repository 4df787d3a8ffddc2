/*
 * Base for asynchronous plugin jobs that expect an array of DaoValue. onResult forwards such an
 * array, together with the job's plugin, to onResultDaoValues. Any other result is reported to
 * onException as a ClassCastException. The job reports finished while m_result_count is below 1,
 * and getDaos returns the collected Daos as a new array.
 */
package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.job.Job;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implementation Class for onResultDaoValues call 
 */
// ContrStat
public abstract class AsyncGetDaoObjectListPluginJob extends AsyncPluginJob  {

    public AsyncGetDaoObjectListPluginJob(Job parentJob, DaoPlugin plugin, int result_count, Object ctx) {
        super(parentJob, ctx);
        // The plugin is stored here because onResult passes getPlugin() on to onResultDaoValues.
        setPlugin(plugin);
        m_result_count = result_count;
    }

    public abstract void onResultDaoValues(DaoValue[] values, DaoPlugin plugin);

    protected void onResult(Object result) {
        if (result instanceof DaoValue[]) {
            onResultDaoValues((DaoValue[]) result ,getPlugin());
        } else {
            this.onException(new java.lang.ClassCastException("expected Collection of Daos, got:" + result.getClass()));
        }
    }

	/**
	 * A job built with result_count 0 counts as finished from the start.
	 */
	public boolean isFinished()
	{
			return m_result_count < 1;
	}
	
	/**
     * Get the DoaObjects generated as result of this job
     * 
     * @return the generated Daos
     */
    public Dao[] getDaos()
    {
        return m_daos.toArray( new Dao[ m_daos.size() ] );
    }
    /**
     * Wrapped by Collections.synchronizedList, so each single add and toArray call is
     * synchronized.
     */
    protected List<Dao> m_daos = Collections.synchronizedList( new ArrayList<Dao>());
   
    protected int m_result_count ;
}
