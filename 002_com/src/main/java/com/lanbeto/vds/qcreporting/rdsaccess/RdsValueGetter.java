/*
 * Fills a report sheet with the previous day's quality-check results and, for daily reports,
 * intersection state counts, both read as archive queries through the data access layer. The
 * constructor builds a DAO factory on one context and waits for remote plugins on that same
 * context before any query runs. getRdsValues turns the given time into local midnight of the day
 * before and passes it as the query start to both readers. getQCResults merges each returned
 * result into four places on the sheet: the per-check lists, the per-node results, the worst-node
 * list and the overview. It reuses existing entries found by short name or by ZNr and IsNr before
 * creating new ones. getLsaStates sums state counters by state name and sorts the list by name.
 */
package com.lanbeto.vds.qcreporting.rdsaccess;

import com.siemens.lanbeto.csc.dal.Dal;
import com.siemens.lanbeto.csc.dal.Dao;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoFactory;
import com.siemens.lanbeto.csc.dal.DaoJob;
import com.siemens.lanbeto.csc.dal.SyncDaoJob;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.gen.xpathparser.CaXPath;
import com.siemens.lanbeto.ws.helper.topology.TopologyFactory;
import com.siemens.lanbeto.ws.helper.topology.TopologyIF;
import com.siemens.lanbeto.ws.utcsubsystem.SubsystemType;
import com.lanbeto.vds.qcreporting.dbaccess.QcResult;
import com.lanbeto.vds.qcreporting.jaxb.Berichtsblatt;
import com.lanbeto.vds.qcreporting.jaxb.IntersectionStateType;
import com.lanbeto.vds.qcreporting.jaxb.Knoten;
import com.lanbeto.vds.qcreporting.jaxb.Qc;
import com.lanbeto.vds.qcreporting.jaxb.Qcoverview;
import com.lanbeto.vds.qcreporting.jaxb.Qkresult;
import com.lanbeto.vds.qcreporting.jaxb.Subsystems;
import com.lanbeto.vds.qcreporting.jaxb.Worstqcs;
import com.lanbeto.vds.qcreporting.service.connection.Names;
import com.lanbeto.vds.qcreporting.service.connection.Types;
import com.lanbeto.vds.qcreporting.service.connection.XMLConnectionFactory;

import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RdsValueGetter
{
	// default timeout for query jobs (ms)
	private static final int JOB_TIMEOUT = 300000;
	// logger -------
	private static final Logger log = LogManager.getLogger(RdsValueGetter.class);
	// xpath patterns -------
	// parameters are: duration, tstart (millisec_since_1970)
	static final String CAXPATHPATTERN_QcResults = "domain/archQueries[duration='%s' and tstart='%s']/QcResults";
	/**
	 * Takes the same two slots as the QC pattern; both are filled with the one-day duration
	 * constant and the same midnight start, so the two queries cover the same archive window.
	 */
	static final String CAXPATHPATTERN_LsaStates = "domain/archQueries[duration='%s' and tstart='%s']/LsaStateResults";

	/**
	 * The factory and the plugin wait share this context, so the wait counts exactly the plugins
	 * the queries will go through.
	 */
	private final DaoContext ctxt = Dal.createDaoContext("NORMAL");
	private final DaoFactory daoFactory;

	public RdsValueGetter()
	{
		daoFactory = Dal.getDaoFactory(new SyncDaoJob(RootJob.instance()), ctxt);

		// Sleeps 2000 ms first, then waits up to 20000 ms for at least one plugin with every
		// counted plugin connected; a timeout is only logged and construction still completes.
		if (!RemotePluginsReadyListener.wait4All(ctxt, 20000, 1, 2000))
			log.error("got no remote plugins connected");
	}

	public void getRdsValues(final long day, final Berichtsblatt sheet, final boolean isday)
	{
		// Any time on day D becomes 00:00:00.000 of day D-1 in the default time zone; the day is
		// subtracted before the time fields are cleared.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(day);
		cal.add(Calendar.DAY_OF_MONTH, -1);
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		final long yesterday = cal.getTimeInMillis();

		getQCResults(sheet, yesterday);
		// With isday false only the QC results are filled and the intersection state list is left
		// untouched.
		if (isday)
			getLsaStates(sheet, yesterday);
	}

	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	private void getQCResults(final Berichtsblatt sheet, final long yesterday)
	{
		TopologyIF topo = TopologyFactory.getTopology();

		// USE only 1 RDS from multiple RDSs!
		final String[] rdsArr = topo.getSubsystemsBySubsystemType(SubsystemType.RDS);
		final String rdsName;
		// Only the first RDS name is used for the city lookup; the loops below still walk every
		// RDS in the array.
		if (rdsArr.length >= 1)
			rdsName = rdsArr[0];
		else
			rdsName = "";

		// A city already present on the sheet is kept.
		if (sheet.getCityname() == null)
		{
			sheet.setCityname(topo.getCity(rdsName));
		}

		// A fresh Subsystems object with all counters at zero replaces any earlier one on each
		// call.
		final Subsystems subsys = new Subsystems();
		subsys.setTopology(0);
		subsys.setAvailable(0);
		subsys.setActive(0);
		sheet.setSubsystems(subsys);

		// Topology is the sum of source subsystem counts over all RDSs, skipping null arrays; RDSs
		// with 3 and 4 sources give 7, and available starts at 7 too.
		int i = 0;
		for (String rds : rdsArr)
		{
			String[] sourceSubsystems = topo.getRDSConfigSourceSubsystems(rds);
			if (sourceSubsystems == null)
				continue;

			i += sourceSubsystems.length;
		}
		subsys.setTopology(i);
		subsys.setAvailable(i);
		// ###############################################
		// ###### 1. QualityCheck Ergebnisse ############

		// construct xpath according to given duration + tstart

		final String temp = String.format(CAXPATHPATTERN_QcResults, XMLConnectionFactory.DURATION_ONE_DAY,
				String.valueOf(yesterday));
		CaXPath xpath = CaXPath.createFromString(temp);

		try
		{
			// This job carries the root job's timeout and the logger's current level, and serves
			// only as parent of the 300000 ms job used for the query and logging.
			Job debug = new JobImpl(RootJob.instance(), RootJob.instance().getTimeoutMillis(), log.getLevel())
			{
			};

			// do logging in Job style
			DaoJob jobLog = null;
			jobLog = new SyncDaoJob(debug, JOB_TIMEOUT);

			if (jobLog.isDebugEnabled(log))
				jobLog.logDebug(log, "getQCResults() running query with " + xpath.toString());

			// read data and create DaoObjects
			Dao[] daos = daoFactory.getDaoObjectList(jobLog, xpath);
			if (jobLog.isDebugEnabled(log))
				jobLog.logDebug(log, "getQCResults() got no. daos: " + daos.length);

			// Collects distinct IG names over all results of all DAOs; its size becomes the active
			// count at the end.
			final Set<String> igNames = new HashSet<>();

			for (Dao dao : daos)
			{
				final CaXPath xpathRet = dao.getRef();
				// The host attribute of the returned path is compared case-insensitively with each
				// RDS host, and only the first match adds its source count to available.
				final String host = xpathRet.getAttributeValue("archQueries", "host");

				for (String rds : rdsArr)
					if (topo.getHost(rds).equalsIgnoreCase(host))
					{
						String[] sourceSubsystems = topo.getRDSConfigSourceSubsystems(rds);
						if (sourceSubsystems != null)
							subsys.setAvailable(subsys.getAvailable() + sourceSubsystems.length);
						break;
					}

				if (jobLog.isDebugEnabled(log))
					jobLog.logDebug(log, "getQCResults() getValue from dao with xpath: " + xpathRet);
				QcResult[] val = (QcResult[]) dao.getValue("", QcResult[].class);
				if (jobLog.isInfoEnabled(log))
					jobLog.logInfo(log, "getQCResults() got no. values: " + val.length);

				for (QcResult qkResult : val)
				{
					// Per-result detail is logged only for results with at least one run.
					if (qkResult.getNRuns() > 0 && jobLog.isDebugEnabled(log))
					{
						StringBuilder tempStr = new StringBuilder(qkResult.getIgName());
						tempStr.append(" ");
						tempStr.append(qkResult.getIntersectionName());
						tempStr.append(" ");
						tempStr.append(qkResult.getZNr());
						tempStr.append(" ");
						tempStr.append(qkResult.getIsNr());
						tempStr.append(" ");
						tempStr.append(qkResult.getOITD());
						tempStr.append(" ");
						tempStr.append(qkResult.getInst());
						tempStr.append(" ");
						tempStr.append(qkResult.getNRuns());
						tempStr.append(" ");
						tempStr.append(qkResult.getNOK());
						jobLog.logDebug(log, "getQCResults() " + tempStr);
					}
					// Failed runs of this result, for example 10 runs with 7 OK gives 3; this
					// value feeds the per-check, worst-node and overview error totals.
					int newErrors = qkResult.getNRuns() - qkResult.getNOK();

					igNames.add(qkResult.getIgName());
					// The numeric OITD as a string is the key for the type and short-name lookups
					// and also becomes the heading.
					String oitd = String.valueOf(qkResult.getOITD());

					// Typen und Namen nachschlagen
					String type = Types.getString(oitd);
					String shortName = Names.getString(oitd);

					// ***************************
					// *** worstqcs rechnen... ***
					// ***************************

					// find or create worstQc for shortName
					List<Worstqcs> worstList = sheet.getWorstqcs();
					Worstqcs worstQc = null;
					// The search runs in list order and the first match wins; results whose OITDs
					// share one short name land in one entry that keeps the first one's type and
					// heading.
					for (Worstqcs worstQcs : worstList)
					{
						if (worstQcs.getQkshortname().equals(shortName))
						{
							worstQc = worstQcs;
							break;
						}
					}

					if (worstQc == null)
					{
						worstQc = new Worstqcs();
						worstQc.setQktype(type);
						worstQc.setQkheading(oitd);
						worstQc.setQkshortname(shortName);
						worstList.add(worstQc);
					}

					// find or create knoten
					List<Knoten> nodes = worstQc.getKnoten();
					Knoten node = null;
					// Starts true only when this node is new under the current check; the error
					// logic below can still change it.
					boolean nodeToBeCounted = false;
					for (Knoten knoten : nodes)
					{
						// Nodes are matched by ZNr and IsNr alone, so the name comes from the
						// first result seen for that pair.
						if (knoten.getZNr() == qkResult.getZNr() && knoten.getIsNr() == qkResult.getIsNr())
						{
							node = knoten;
							break;
						}
					}
					if (node == null)
					{
						node = new Knoten();
						node.setName(qkResult.getIntersectionName());
						node.setZNr(qkResult.getZNr());
						node.setIsNr(qkResult.getIsNr());
						worstQc.getKnoten().add(node);
						nodeToBeCounted = true;
					}

					// find or create knoten qcresult
					List<Qkresult> qkResults = node.getQkresult();
					Qkresult qkRes = null;
					for (Qkresult qkresult : qkResults)
					{
						if (qkresult.getQkshortname().equals(shortName))
						{
							qkRes = qkresult;
							break;
						}
					}

					// add on type shortname and heading for each qkresult
					// element
					if (qkRes == null)
					{
						qkRes = new Qkresult();
						qkRes.setQkshortname(shortName);
						qkRes.setQktype(type);
						qkRes.setQkheading(oitd);
						node.getQkresult().add(qkRes);
					}

					qkRes.setResults(qkRes.getResults() + qkResult.getNRuns());

					// The zero-error test must run before errors are added at the line below. A
					// new node with errors counts, and an existing node counts when it gets its
					// first errors for this check. An existing node with 0 prior errors and 2 new
					// ones counts, but with 5 prior errors it does not. Any result without new
					// errors clears the flag.
					if (newErrors > 0)
					{
						if (!nodeToBeCounted && qkRes.getErrors() == 0)
							nodeToBeCounted = true;
					} else
						nodeToBeCounted = false;

					qkRes.setErrors(qkRes.getErrors() + newErrors);

					// find or create knoten for worstKnoten
					List<Knoten> worstNodes = sheet.getWorstKnoten().getKnoten();
					// The worst-node list holds one entry per ZNr/IsNr pair across all checks,
					// each with a single unnamed Qkresult that totals runs and errors over every
					// check.
					Knoten worstNode = null;
					for (Knoten knoten : worstNodes)
					{
						if (knoten.getZNr() == qkResult.getZNr() && knoten.getIsNr() == qkResult.getIsNr())
						{
							worstNode = knoten;
							break;
						}
					}

					if (worstNode == null)
					{
						worstNode = new Knoten();
						worstNode.setName(qkResult.getIntersectionName());
						worstNode.setZNr(qkResult.getZNr());
						worstNode.setIsNr(qkResult.getIsNr());
						Qkresult res = new Qkresult();
						worstNode.getQkresult().add(res);
						sheet.getWorstKnoten().getKnoten().add(worstNode);
					}

					// only one qkresult !!!
					Qkresult singleNodeSingleRes = worstNode.getQkresult().get(0);
					singleNodeSingleRes.setResults(singleNodeSingleRes.getResults() + qkResult.getNRuns());
					singleNodeSingleRes.setErrors(singleNodeSingleRes.getErrors() + newErrors);
					fillQcoverview(sheet, qkResult, oitd, type, shortName, nodeToBeCounted);
				}
			}

			// Active is the number of distinct IG names. Available is then recomputed as topology
			// minus active, replacing the host-based sum, so topology 7 with 5 names gives 2.
			subsys.setActive(igNames.size());
			subsys.setAvailable(subsys.getTopology() - subsys.getActive());
		} catch (Exception e)
		{
			// Any failure stops processing; entries merged before the failure stay on the sheet
			// and the method returns normally.
			log.error("getQCResults() caught during getting values: ", e);
		}
	}

	/**
	 * Keeps one Qc per short name on the overview and adds this result's runs to all and its
	 * failed runs to errors. It adds one junction only when the caller's flag says this node
	 * should be counted for the check.
	 */
	private static void fillQcoverview(final Berichtsblatt sheet, QcResult qkResult, String oitd, String type,
			String shortName, boolean nodeToBeCounted)
	{
		// qcoverview
		Qcoverview overView = sheet.getQcoverview();

		// add type shortname and heading
		// search for existing Qc
		List<Qc> qcList = overView.getQc();
		Qc qc = null;
		for (Qc qcIter : qcList)
		{
			if (qcIter.getQkshortname().equals(shortName))
			{
				qc = qcIter;
				break;
			}
		}

		// create new Qc if none was found
		if (qc == null)
		{
			qc = new Qc();
			qc.setQktype(type);
			qc.setQkheading(oitd);
			qc.setQkshortname(shortName);
			qcList.add(qc);
		}

		// add number of qc results
		qc.setAll(qc.getAll() + qkResult.getNRuns());
		int errors = qkResult.getNRuns() - qkResult.getNOK();
		// add number of errors
		qc.setErrors(qc.getErrors() + errors);

		if (nodeToBeCounted)
			qc.setJunctions((short) (qc.getJunctions() + 1));
	}

	/**
	 * The query uses a 60000 ms job, parented by a DEBUG-level job only when debug logging is on
	 * and by the root job otherwise.
	 */
	@SuppressWarnings(
	{ "rawtypes", "unchecked" })
	private void getLsaStates(final Berichtsblatt sheet, final long yesterday)
	{
		// construct xpath according to given duration + tstart
		final String temp = String.format(CAXPATHPATTERN_LsaStates, XMLConnectionFactory.DURATION_ONE_DAY,
				String.valueOf(yesterday));
		CaXPath xpath = CaXPath.createFromString(temp);

		try
		{
			Job debug = new JobImpl(RootJob.instance(), RootJob.instance().getTimeoutMillis(), Level.DEBUG)
			{
			};
			if (log.isInfoEnabled())
				log.info("getLsaStates() running query with " + xpath.toString());
			// read data and create DaoObjects
			Dao[] daos;
			if (log.isDebugEnabled())
				daos = daoFactory.getDaoObjectList(new SyncDaoJob(debug, 60000L), xpath);
			else
				daos = daoFactory.getDaoObjectList(new SyncDaoJob(RootJob.instance(), 60000L), xpath);
			if (log.isInfoEnabled())
				log.info("getLsaStates() got no. daos: " + daos.length);

			for (Dao dao : daos)
			{
				final CaXPath xpathRet = dao.getRef();
				if (log.isDebugEnabled())
					log.debug("getLsaStates() getValue from dao with xpath: " + xpathRet);
				IntersectionStateType[] val = (IntersectionStateType[]) dao.getValue("",
						IntersectionStateType[].class);
				if (log.isInfoEnabled())
					log.info("getLsaStates() got no. of states: " + val.length + " " + xpathRet);

				// States are merged by name with begin, end, gone and new summed. An unmatched
				// state object is itself added to the sheet, so later states with that name add
				// into it. A null counter throws and ends the method through the catch.
				for (IntersectionStateType newState : val)
				{
					boolean added = false;
					List<IntersectionStateType> states = sheet.getIntersectionState();
					for (IntersectionStateType oldState : states)
					{
						// add already existing
						if (oldState.getStateName().equals(newState.getStateName()))
						{
							int sum = oldState.getBegin().intValue() + newState.getBegin().intValue();
							oldState.setBegin(new Integer(sum));

							int sum2 = oldState.getEnd().intValue() + newState.getEnd().intValue();
							oldState.setEnd(new Integer(sum2));

							int sum3 = oldState.getGone().intValue() + newState.getGone().intValue();
							oldState.setGone(new Integer(sum3));

							int sum4 = oldState.getNew().intValue() + newState.getNew().intValue();
							oldState.setNew(new Integer(sum4));
							added = true;
							break;
						}
					}
					if (!added)
					{
						sheet.getIntersectionState().add(newState);
					}
					// The logged numbers are the incoming state's own counters, not the merged
					// totals.
					if (log.isInfoEnabled())
						log.info(String.format("added for state: %s  begin %d new %d gone %d end %d",
								newState.getStateName(), newState.getBegin(), newState.getNew(), newState.getGone(),
								newState.getEnd()));
				}
			}

			// Sorting the states
			List<IntersectionStateType> states = sheet.getIntersectionState();
			// Sorting runs only when every DAO was read without an exception and orders by state
			// name in case-sensitive String order.
			Collections.sort(states, new Comparator<IntersectionStateType>()
			{
				@Override
				public int compare(IntersectionStateType state1, IntersectionStateType state2)
				{
					return state1.getStateName().compareTo(state2.getStateName());
				}
			});

		} catch (Exception e)
		{
			log.error("getLsaStates() caught during getting values: ", e);
		}
	}
}
