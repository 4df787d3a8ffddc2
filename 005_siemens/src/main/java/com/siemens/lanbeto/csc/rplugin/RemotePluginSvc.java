package com.siemens.lanbeto.csc.rplugin;

import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.gen.exceptions.OperationFailedException;
import com.siemens.lanbeto.csc.gen.job.Job;

/**
 * Synchronous variant: the DaoFactory result is returned directly instead of through a job.
 */
public interface RemotePluginSvc {
    /**
     * liefert eine neue DaoFactory zurück, basierend auf dem übergebenen DaoContext.
     * @return das Ergebnis des getDaoFactory-Aufrufs
     * das getDaoFactory ist synchron
     */
    public gdfRet getDaoFactory(Job job, DaoContext context) throws OperationFailedException;
}
