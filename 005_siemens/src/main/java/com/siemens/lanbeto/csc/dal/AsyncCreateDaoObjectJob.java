package com.siemens.lanbeto.csc.dal;

import com.siemens.lanbeto.csc.gen.jini.TrafficRegion;
import com.siemens.lanbeto.csc.gen.job.Job;

/**
 *  Abstract job for creating Dao objects.
 */
public abstract class AsyncCreateDaoObjectJob extends
        AsyncDaoJob {

    /**
     *  Konstruktor
     *
     * @param  parentJob  The parent job
     */
    public AsyncCreateDaoObjectJob(Job parentJob) {
        super(parentJob);
    }

    /**
     *  Konstruktor
     *
     * @param  parentJob  The parent job
     * @param  timeout    Der Timeout in ms
     */
    public AsyncCreateDaoObjectJob(Job parentJob,
            long timeout) {
        super(parentJob, timeout);
    }

    /**
     *  Konstruktor
     *
     * @param  parentJob  The parent job
     * @param  timeout    Der Timeout in ms
     * @param  region     Die Region
     */
    public AsyncCreateDaoObjectJob(Job parentJob, long timeout, TrafficRegion region) {
        super(parentJob, timeout, region);
    }

    /**
     *  Callback with new DaoObject.
     *
     * @param  dao  The new DaoObject
     */
    public abstract void onResultDao(Dao dao);

    /**
     *  "Runtime" part.
     *
     * @param  result  The result of the asynchronous call
     */
    protected void onResult(Object result) {
        // Any other result, null included, goes to onException as a ClassCastException naming the
        // received class, so onResultDao only ever receives a Dao.
        if (result instanceof Dao) {
            onResultDao((Dao) result);
        } else {
            onException(new ClassCastException("expected Dao, got:"
                     + (result == null ? null : result.getClass())));
        }
    }
}
