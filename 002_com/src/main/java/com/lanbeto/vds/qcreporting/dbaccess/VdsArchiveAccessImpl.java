/*
 * Answers readQcResults in-process by running an ArchiveQuery of type QcResult for this VM's ID
 * over the given window, reading the archive files and returning the collected results. Any
 * exception is logged and rethrown as RemoteException, so callers see the single checked failure
 * type of the remote interface.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.gen.appstarter.AppStarter;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;

import java.rmi.RemoteException;
import java.util.Collection;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**Implementation of VdsArchiveAccess as Normal Java Object.*/
public class VdsArchiveAccessImpl implements VdsArchiveAccess {
	private static Logger log=LogManager.getLogger(VdsArchiveAccessImpl.class);
	/**
	 * One job is created per instance and reused by every query.
	 */
	Job myJob=new JobImpl(RootJob.instance(),60000L,log.getLevel()) {};
	@Override	public Collection<QcResult>   readQcResults(long startMs,long durationMs) throws RemoteException {
		try {
			ArchiveQuery inst = new ArchiveQuery(myJob, ArchiveQuery.QueryType.QcResult, AppStarter.getInstance().getVmID(), startMs, durationMs);
			// The archive files must be read before getResults is called, since the results are
			// collected during this read.
			inst.readArchiveFiles();
			return inst.getResults();
		} catch (Exception e) {
			String msg=String.format("problem reading QcResults from %tc duration %tT",startMs,durationMs);
			log.error(msg, e);
			throw new RemoteException(msg,e);
		}		
	}
}
