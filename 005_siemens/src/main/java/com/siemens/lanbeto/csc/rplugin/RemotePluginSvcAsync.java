/*
 * Declares the asynchronous plugin service that RemoteModul finds through its Jini lookup cache,
 * which matches on this interface and a wildcard TrafficRegion entry. Every call takes a JobAsync
 * parent job, and every call may throw OperationFailedException. A DaoFactory is requested with
 * getDaoFactory, whose result arrives through the job; the other calls then refer to factories and
 * DAO objects by their numeric ids.
 */
package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoValue;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.JobAsync;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;

public interface RemotePluginSvcAsync {
    void estimate(JobAsync parentJob, Integer daoFactoryId, CaXPath xPath,
                  String pluginLocation) throws OperationFailedException;
    /**
     * fordert asynchron eine neue DaoFactory an, basierend auf dem übergebenen DaoContext;
     * das Ergebnis wird über den übergebenen Job geliefert.
     */
    void getDaoFactory(JobAsync parentJob, DaoContext context) throws OperationFailedException;

    /**
     * Takes the factory id that getDaoFactory delivered.
     */
    void closeDaoFactory(JobAsync parentJob, Integer id) throws OperationFailedException;

    void getDaoObject(JobAsync parentJob, int daoObjectId) throws OperationFailedException;
    void getDaoValueOneShotAsync(JobAsync parentJob, Integer daoObjectId, CaXPath xPath) throws OperationFailedException;
    void addDaoListener(JobAsync parentJob, int daoObjectId) throws OperationFailedException;
    /**
     * Overload that targets an XPath within a factory instead of a single DAO object id.
     */
    void addDaoListener(JobAsync parentJob, CaXPath xPath, Integer daoFactoryId) throws OperationFailedException;
    void removeDaoListener(JobAsync parentJob, int daoObjectId) throws OperationFailedException;
    void getDaoObjectList(JobAsync parentJob, int daoFactoryId) throws OperationFailedException;

    void getInstanceKeysAsync(JobAsync parentJob, CaXPath xPath, Integer daoFactoryId) throws OperationFailedException;
    /**
     * Same object id and XPath key pattern as getDaoValueOneShotAsync, extended by a start and end
     * time and a value count.
     */
    void getDaoValuesAsync(JobAsync parentJob, Integer daoObjectId, CaXPath key, long startTime, long endTime,
                           int numberOfValues) throws OperationFailedException;

    void saveDaoAsync(JobAsync parentJob, Integer daoObjectId, DaoValue daoValue) throws OperationFailedException;
}
