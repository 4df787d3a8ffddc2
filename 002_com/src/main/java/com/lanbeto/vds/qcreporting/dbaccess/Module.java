/*
 * Exposes a data-access module to the host platform and a JMX view of archive data for a
 * management console. Each DaoContext in "NORMAL" mode gets one Plugin per host, paired by index
 * with the parallel fromVmId list, and the array is cached per context. The constructor registers
 * the inner MBean, whose operations read archive files through ArchiveQuery for each fromVmId in
 * turn and render the results as HTML tables. The MBean can also list archive data files, page
 * through aggregated record files beneath an archive root, and dump intersection status taken from
 * DataBundleAccess.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.dataconversion.StringCodec;
import com.siemens.lanbeto.csc.dal.DaoContext;
import com.siemens.lanbeto.csc.dal.DaoPlugin;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.job.JobImpl;
import com.siemens.lanbeto.csc.gen.job.RootJob;
import com.siemens.lanbeto.csc.module.CacsModule;
import com.siemens.lanbeto.csc.module.ModuleDalPlugin;
import com.siemens.lanbeto.csc.module.ModuleDatamodel;
import com.siemens.lanbeto.csc.module.ModuleGUI;
import com.siemens.lanbeto.ws.utcsubsystem.IntersectionStatus;
import com.lanbeto.archive.databundle.DataBundleProvider;
import com.lanbeto.nkey.NkControl;
import com.lanbeto.nkey.NkRelKnoten;
import com.lanbeto.nkey.NkSystem;
import com.lanbeto.tmc.qle.aggr.ArchiveUtil;
import com.lanbeto.tmc.qle.aggr.MvQcResultRecord;
import com.siemens.lanbeto.csc.gen.jmx.AStandardMBean;
import com.siemens.lanbeto.csc.gen.appstarter.Version;
import com.lanbeto.vds.qcreporting.dbaccess.ArchiveQuery.QueryType;
import com.lanbeto.vds.qcreporting.jaxb.IntersectionStateType;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectName;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class  Module implements CacsModule, ModuleDalPlugin
{
	/**
	 * Shared with the inner MBean, whose job is created with this logger's level and logs query
	 * errors through it.
	 */
	static Logger log = LogManager.getLogger(Module.class);

	
	/**
	 * No GUI is supplied; callers always get null.
	 */
	@Override
	public ModuleGUI getModuleGUI()
	{
		return null;
	}

	private ModuleDatamodel m_datamodel;

	/**
	 * The datamodel is created on the first call and then reused; its name joins the first two
	 * Plugin.steps entries with a dot.
	 */
	@Override
	public ModuleDatamodel getModuleDatamodel()
	{
		if (m_datamodel == null)
			m_datamodel = new QcrModuleDatamodel(m_datamodelXsdFilename, Plugin.class.getName(), Plugin.steps[0] + '.' + Plugin.steps[1]);
		return m_datamodel;
	}

	@Override
	public ModuleDalPlugin getModuleDalPlugin()
	{
		return this;
	}


	/**
	 * Holds one plugin array per DaoContext, so the lookup depends on DaoContext equality; access
	 * is guarded by locking on the map itself.
	 */
	private final Map<DaoContext, DaoPlugin[]> m_pluginCache = new HashMap<DaoContext, DaoPlugin[]>();

	/**
	 * A single shared zero-length result, returned whenever a context gets no plugins.
	 */
	static final DaoPlugin[] emptyPluginArray = new DaoPlugin[0];

	@Override
	public DaoPlugin[] getPlugins(DaoContext context)
	{
		DaoPlugin ret[];
		synchronized (m_pluginCache)
		{
			ret = m_pluginCache.get(context);

			// Only contexts whose MODE attribute is "NORMAL" get plugins. Other contexts are never
			// cached, so each call repeats the lookup and returns the empty array.
			if ((ret == null) && "NORMAL".equals(context.getAttribute("MODE")))
			{
				// The constructor requires equal list sizes, so every slot is filled. Host i is
				// paired with fromVmId i; for hosts [a, b] and ids [x, y] the result is Plugin(a,
				// x) and Plugin(b, y).
				ret = new DaoPlugin[m_hosts.size()];
				int i = 0;
				Iterator<String> vmid = m_fromVmId.iterator();
				Iterator<String> host = m_hosts.iterator();
				while (host.hasNext() && vmid.hasNext())
				{
					ret[i++] = new Plugin(context, this, host.next(), vmid.next());
				}
				m_pluginCache.put(context, ret);
			}
		}

		if (ret == null)
			ret = emptyPluginArray;

		return ret;
	}

	protected final String m_domainName;
	/**
	 * Parallel to m_hosts, so the same index refers to one host and its fromVmId; the constructor
	 * enforces equal sizes.
	 */
	protected final List<String> m_fromVmId;
	protected final List<String> m_hosts;
	protected final String m_datamodelXsdFilename;

	/**
	 * Computed once in the constructor, so changes made to the lists afterwards are not reflected
	 * in hashCode.
	 */
	private final int m_hashCode;

	/**
	 * Null lists or a null domain name or file name fail with a NullPointerException. The MBean is
	 * registered last, after all fields are set.
	 */
	Module(String domainName, List<String> fromVmId, List<String> hosts, String datamodelXsdFilename)
	{
		this.m_domainName = domainName;
		this.m_fromVmId = fromVmId;
		this.m_hosts = hosts;

		// For example, two hosts with one fromVmId, or an empty host list, is rejected before any
		// MBean is registered.
		if ((hosts.size() < 1) || (hosts.size() != fromVmId.size()))
			throw new IllegalArgumentException("hosts or fromVmId missing or mismatch");
		
		this.m_datamodelXsdFilename = datamodelXsdFilename;
		// Java gives + higher precedence than ^, so the 1 is added to the hosts hash before the
		// XORs are applied.
		this.m_hashCode = m_domainName.hashCode() ^ m_fromVmId.hashCode() ^ m_datamodelXsdFilename.hashCode() ^ m_hosts.hashCode() + 1;
		
			registerMBean();
	}
	
	final String getDomainName()
	{
		return m_domainName;
	}
	
	/**
	 * The index must lie within the list; the same index used with getHost gives the matching
	 * host.
	 */
	final String getFromVmId(int idx)
	{
		return m_fromVmId.get(idx);
	}
	
	final String getHost(int idx)
	{
		return m_hosts.get(idx);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof Module))
			return false;
		Module o = (Module) obj;
		// The cached hashes are compared first as a cheap reject; each field is then compared for
		// equality.
		return (this.m_hashCode == o.m_hashCode) && this.m_domainName.equals(o.m_domainName) && this.m_fromVmId.equals(o.m_fromVmId)
				&& this.m_datamodelXsdFilename.equals(o.m_datamodelXsdFilename) && (m_hosts != null) && this.m_hosts.equals(o.m_hosts);
	}

	@Override
	public int hashCode()
	{
		return m_hashCode;
	}



	/**
	 * Each call builds a new bean instance with its own job and date format.
	 */
	VdsArchiveAccessMBean getMBean() throws NotCompliantMBeanException
	{
		return new MyMbean();
	}

	/** register MBean for JMX access. MBEan is visible in JConsole and / or a management console */
	private void registerMBean()
	{
		// Every exception is only logged, so a failed registration never stops construction of the
		// module.
		try
		{
			// finde MBeanServer
			ArrayList<?> mBeanServer = MBeanServerFactory.findMBeanServer(null);

			// Only the first MBean server found is used. If there is none, nothing is registered
			// and nothing is logged.
			if (mBeanServer != null && !mBeanServer.isEmpty() && mBeanServer.get(0) instanceof MBeanServer)
			{
				log.debug("MBean server found");

				MBeanServer server = (MBeanServer) mBeanServer.get(0);
				// neues MBeanInterface-Objekt erzeugen
				VdsArchiveAccessMBean bean = getMBean();
				// MBeanName erzeugen
				ObjectName bn = new ObjectName("VDS", "name", "ArchiveQuery@" + this.getHost(0));

				// MBean beim MBeanServer registrieren
				server.registerMBean(bean, bn);

				log.debug("MBean registered with:" + bn);
			}
		}
		catch (Exception e)
		{
			log.error("MBean registration failed", e);
		}
	}
	
	/**
	 * This is a non-static inner class, so every operation reads the enclosing module's fields
	 * through Module.this.
	 */
	@SuppressWarnings("serial")
	class MyMbean extends AStandardMBean implements VdsArchiveAccessMBean
	{
		/**
		 * Uses the default pattern and locale. It formats the default start time, parses the start
		 * argument, and its pattern is shown to the caller when parsing fails.
		 */
		SimpleDateFormat m_df = new SimpleDateFormat();
		Job myJob;
		
		MyMbean() throws NotCompliantMBeanException
		{
			this(VdsArchiveAccessMBean.class);
		}

		protected MyMbean(Class<?> mbeanInterface) throws NotCompliantMBeanException
		{
			super(mbeanInterface);
			// The job is passed to every ArchiveQuery created by this bean and receives error
			// reports from getMvQcResults.
			myJob = new JobImpl(RootJob.instance(), 60000, log.getLevel()) {};
		}

		@Override
		public String getDomainName()
		{
			return Module.this.m_domainName;
		}
		
		@Override
		public String getFromVmIds()
		{
			// Renders the list in bracketed form, for example "[x, y]".
			return Arrays.toString(Module.this.m_fromVmId.toArray(new String[Module.this.m_fromVmId.size()]));
		}
		
		@Override
		public String getHosts()
		{
			return Arrays.toString(Module.this.m_hosts.toArray(new String[Module.this.m_hosts.size()]));
		}

		@Override
		public String getVersions()
		{
			// Each part is read from the manifest of the jar that holds a representative class,
			// giving one line of component versions.
			StringBuilder sb = new StringBuilder();
            sb.append("     Version: ").append(Version.getManifestVersion(Module.class));
            sb.append(" ... Util: ").append(Version.getManifestVersion(Version.class));
            sb.append(" ... QC(qle.jar): ").append(Version.getManifestVersion(MvQcResultRecord.class));
            sb.append(" ... NaturalKey(CdsExtif.jar): ").append(Version.getManifestVersion(NkSystem.class));
            sb.append(" ... DataBundle: ").append(Version.getManifestVersion(DataBundleProvider.class));
            sb.append(" ... old-Archive: ").append(Version.getManifestVersion(StringCodec.class));
            sb.append(" ... platform: ").append(Version.getManifestVersion(CacsModule.class));
            sb.append(" ... webservices: ").append(Version.getManifestVersion(IntersectionStatus.class));

            return sb.toString();
		}
		
		@Override
		public String getDatamodelXsdFilename()
		{
			return Module.this.m_datamodelXsdFilename;
		}
	
		/**
		 * Stands in for a missing interval so that the row can still be formatted; its counts come
		 * from the default constructor.
		 */
		final MvQcQResult.MvQcQIv NullMvQcQIv = new MvQcQResult.MvQcQIv();
		
		/** collect the results of the default QcResult Query  */
		protected void getQcResults(StringBuilder sb, int idx, long msStart, long duration)
		{
			// The Formatter writes straight into sb, so format calls and append calls appear in
			// the order they are made.
			Formatter f = new Formatter(sb);
			ArchiveQuery query = new ArchiveQuery(myJob, QueryType.QcResult, Module.this.m_fromVmId.get(idx), msStart, duration);

			try
			{
				query.readArchiveFiles();

				List<QcResult> val = query.getResults();
				// Results are sorted before rendering so the table rows have a stable order.
				Collections.sort(val, new QcResultBaseCompIsOiIn());

				{
					f.format("QC_RESULTS fromvmid %s from %tc to %tc", Module.this.m_fromVmId.get(idx), query.msStart, query.msEnd);

					sb.append("<table border=\"true\">");
					sb.append("<tr><th>igName</th><th>IntersectionName</th><th>ZNr:isNr</th><th>OITD</th><th>inst</th><th>nRuns</th><th>nOK</th><th>isFinal</th></tr>");

					for (Iterator<QcResult> i = val.iterator(); i.hasNext();)
					{
						QcResult r = i.next();
						// Final results are drawn on white rows and the rest on green (RGB
						// 00FF00).
						int color = r.isFinal ? 0x00FFFFFF : 0x0000FF00;
						f.format("<tr bgcolor=\"#%06X\"><td>%s</td><td>%s</td><td>%d:%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%b</td></tr>",
								color, r.igName, r.IntersectionName, r.getZNr(), r.getIsNr(), r.getOITD(), r.getInst(), r.nRuns, r.nOK, r.isFinal);
					}
					sb.append("</table>");
				}
			}
			catch (Exception e)
			{
				// Any table text already appended stays in sb, and the abort message follows it.
				f.format("aborted query from %tc to %tc due to %s", query.msStart, query.msEnd, e.toString());
			}
			finally
			{
				f.close();
			}
		}

	/** collect the results of the MvQcResult Query  */
	protected void getMvQcResults(StringBuilder sb, int idx, long msStart, long duration, int aggrIv, int nBottomQuality)
	{
		Formatter f = new Formatter(sb);
		// Used for the "query took" line, which is written only when the query succeeds.
		long timeStartQuery = System.currentTimeMillis();
		ArchiveQuery query = new ArchiveQuery(myJob, QueryType.MvQcResult, Module.this.m_fromVmId.get(idx), msStart, duration, aggrIv);

		try
		{
			query.readArchiveFiles();

			List<MvQcQResult> val = query.getMvQcResults();

			{
				// The aggregation interval is split by 60 into two fields, so a value of 90 prints
				// as 01:30.
				f.format("Mv QC_RESULTS fromvmid %s from %tc to %tc IntervallLength %02d:%02d", Module.this.m_fromVmId.get(idx), query.msStart, query.msEnd,
						(query.m_aggrIntervall / 60), (query.m_aggrIntervall % 60));

				// A positive nBottomQuality filters the list and shows one summary row per result.
				// Any other value shows one row per interval; only -1 also adds red rows for
				// results that have no interval array.
				if (nBottomQuality > 0)
				{
					int nremoved = query.filter4bottomQualityIntersections(nBottomQuality, val);
					f.format("<br/>nBottomQuality=%d removed=%d", nBottomQuality, nremoved);

					MvBottomQuality(sb, f, val);
				}
				else
				{
					Collections.sort(val, new MvCompIsOiIn());

					sb.append("<table border=\"true\">");
					sb.append("<tr><th>igName</th><th>IntersectionName</th><th>ZNr:isNr</th><th>OITD</th><th>inst</th><th>nRuns</th><th>nOK</th><th>dh</th><th>intervallNo</th></tr>");

					for (MvQcQResult r : val)
					{
						if (r.getIntervals() != null)
						{
							for (int ivnr = 0; ivnr < r.getIntervals().length; ++ivnr)
							{
								MvQcQResult.MvQcQIv riv = r.getIntervals()[ivnr];
								int color;
								// A missing interval gives a red row filled from the placeholder;
								// runs differing from OK counts give yellow; otherwise the row is
								// green.
								if (riv == null)
								{
									riv = NullMvQcQIv;
									color = 0x00FF0000;
								}
								else
									color = (riv.getNRuns() != riv.getNOK()) ? 0x00FFFF00 : 0x0000FF00;
								f.format("<tr bgcolor=\"#%06X\"><td>%s</td><td>%s</td><td>%d:%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%1.2f</td><td>%d</td></tr>",
										color, r.igName, r.IntersectionName, r.getZNr(), r.getIsNr(), r.getOITD(), r.getInst(), riv.nRuns, riv.nOK, riv.dh, ivnr);
							}
						}
						else
						{
							if (nBottomQuality == -1)
								f.format("<tr bgcolor=\"#%06X\"><td>%s</td><td>%s</td><td>%d:%d</td><td>%d</td><td>%d</td><td>?</td><td>?</td><td>?</td><td>*</td></tr>",
										0x00FF0000, r.igName, r.IntersectionName, r.getZNr(), r.getIsNr(), r.getOITD(), r.getInst());
						}
					}
					sb.append("</table>");
				}
                f.format("<p>query took %d ms</p>", System.currentTimeMillis() - timeStartQuery);
			}
		}
		catch (Exception e)
		{
			f.format("aborted query from %tc to %tc due to %s", query.msStart, query.msEnd, e.toString());
			// Besides the HTML message, the failure is also reported through the bean's job with
			// its stack trace.
			myJob.logError(log, String.format("aborted query from %tc to %tc", query.msStart, query.msEnd), e);
		}
	}

	/**
	 * Sums nRuns and nOK over the non-null intervals of each result. The percentage uses integer
	 * division, so 7 OK out of 9 runs shows 77, and zero runs shows "-". Rows are green when any
	 * run was OK, yellow when none was, and red when the result has no interval array.
	 */
	private void MvBottomQuality(StringBuilder sb, Formatter f, List<MvQcQResult> val)
	{
		sb.append("<table border=\"true\">");
		sb.append("<tr><th>igName</th><th>IntersectionName</th><th>ZNr:isNr</th><th>OITD</th><th>inst</th><th>nRuns</th><th>nOK</th><th>Guete %</th></tr>");

		for (MvQcQResult r : val)
		{
			int nruns = 0;
			int nok = 0;
			int color;
			if (r.getIntervals() != null)
			{
				for (MvQcQResult.MvQcQIv iv : r.getIntervals())
				{
					if (iv != null)
					{
						nruns += iv.nRuns;
						nok += iv.nOK;
					}
				}
				color = (nok > 0) ? 0x0000FF00 : 0x00FFFF00;
			}
			else
			{
				color = 0x00FF0000;
			}
			f.format("<tr bgcolor=\"#%06X\"><td>%s</td><td>%s</td><td>%d:%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%s</td></tr>", color, r.igName, r.IntersectionName,
					r.getZNr(), r.getIsNr(), r.getOITD(), r.getInst(), nruns, nok, (nruns == 0) ? "-" : Integer.toString((100 * nok) / nruns));
		}
		sb.append("</table>");

	}
	
	/** collect the results of the LsaState Query  */
	protected void getLsaStateResults(StringBuilder sb, int idx, long msStart, long duration)
	{
		// Same flow as the other queries, but one row is written per state with the counts at the
		// start, new, gone and at the end.
		Formatter f = new Formatter(sb);
		ArchiveQuery query = new ArchiveQuery(myJob, QueryType.LsaState, Module.this.m_fromVmId.get(idx), msStart, duration);

		try
		{
			query.readArchiveFiles();

			Collection<IntersectionStateType> val = query.getLsaStateResult();

			{
				f.format("<p>%s fromvmid %s from %tc to %tc", query.qt, Module.this.m_fromVmId.get(idx), query.msStart, query.msEnd);

				sb.append("<table border=\"true\">");
				sb.append("<tr><th>count LSA with fault</th><th>at IntervallStart</th><th>new</th><th>gone</th><th>at IntervallEnd</th></tr>");
				for (IntersectionStateType is : val)
				{
					int color = 0x00FFFFFF;// white
					f.format("<tr bgcolor=\"#%06X\"><td>%s</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td></tr>", color, is.getStateName(), is.getBegin(), is.getNew(), is.getGone(),
							is.getEnd());
				}
				sb.append("</table></p>");
			}
		} catch (final Throwable e)
		{
			f.format("<p><b>aborted query from %tc to %tc due to %s</b></p>", query.msStart, query.msEnd, e.toString());
		}
		finally
		{
			f.close();
		}
	}

	/**
	 * Passes -1 as nBottomQuality, so MvQcResult queries show per-interval rows. Any Throwable is
	 * returned as an HTML stack trace and logged.
	 */
	String getArchiveResults(QueryType qt, String from, Integer nHours, int aggrIntervall)
	{
		String results;
		try
		{
			results=getArchiveResults(qt, from, nHours, aggrIntervall, -1);
		}
		catch (final Throwable e)
		{
			final StringBuilder errorTxt = new StringBuilder();
			appendStackTrace(errorTxt, e);
			log.error("getArchiveResults caused exception ", e);
			results=errorTxt.toString();
		}
		return results;
	}

	
	private void appendStackTrace(final StringBuilder html, final Throwable e)
	{
		html.append("<br>caught exception:<br><b>" + e + "</b><br>");
		StackTraceElement[] ste = e.getStackTrace();
		for (int i = 0; i < ste.length; ++i)
		{
			html.append(ste[i].toString());
			html.append("<br>");
		}
	}

	/**
	 * The start and hour count are normalized before the query. An empty start becomes yesterday
	 * at midnight, formatted by m_df; a start of ten characters or fewer gets " 00:00" appended;
	 * and a missing hour count becomes 24. The query type is then run once for each fromVmId, and
	 * all the HTML is concatenated.
	 */
	String getArchiveResults(QueryType qt, String from, Integer nHours, int aggrIntervall, int nBottomQuality)
	{
		String vfrom = from;
		Integer vnHours = nHours;
		if ((vfrom == null) || (vfrom.length() == 0))
		{
			Calendar c = Calendar.getInstance();
			c.add(Calendar.DAY_OF_MONTH, -1);
			c.set(Calendar.HOUR_OF_DAY, 0);
			c.set(Calendar.MINUTE, 0);
			c.set(Calendar.SECOND, 0);
			c.set(Calendar.MILLISECOND, 0);

			vfrom = m_df.format(c.getTime());
		}
		else if(vfrom.length() <= 10)
		{
			vfrom += " 00:00";
		}

		if (vnHours == null)
			vnHours = 24;

		try
		{
			// The normalized text must match m_df's pattern. If it does not, the catch below
			// returns that pattern so the caller can correct the input.
			Date d = m_df.parse(vfrom);

			Calendar c = Calendar.getInstance();
			c.setTime(d);

			StringBuilder sb = new StringBuilder();
			for (int idx = 0; idx < Module.this.m_fromVmId.size(); ++idx)
			{
				switch (qt)
				{
				case QcResult:
					// The cast to long comes before the multiplication. For example, 720 hours is
					// 2,592,000,000 ms, which exceeds the int maximum of 2,147,483,647.
					getQcResults(sb, idx, c.getTimeInMillis(), ((long) vnHours) * 3600 * 1000);
					break;
				case LsaState:
					getLsaStateResults(sb, idx, c.getTimeInMillis(), ((long) vnHours) * 3600 * 1000);
					break;
				case MvQcResult:
					getMvQcResults(sb, idx, c.getTimeInMillis(), ((long) vnHours) * 3600 * 1000, aggrIntervall, nBottomQuality);
					break;
					
                    // The query types handled above produce output; any other type adds nothing
                    // for this fromVmId.
                    default:
						break;
				}
			}
			return sb.toString();
		}
		catch (ParseException e)
		{
			log.warn("invalid Date:" + vfrom, e);
			return "invalid Date, " + e.getMessage() + "<br/>Pattern is:" + m_df.toPattern();
		}
		catch (Exception e)
		{
			String msg = "getQcResults from=" + vfrom + " nDays=" + vnHours + " got Exception:" + e;
			log.warn(msg, e);
			return msg;
		}
	}

	
	@Override
	public String getQcResultDatafilenames(String filter)
	{
		try
		{
			// A null filter defaults to the "QC_RESULT" prefix. For each fromVmId, the archive
			// root and its "aggr" subdirectory are listed, and any exception yields only its
			// message.
			final String ffilter = filter == null ? "QC_RESULT" : filter;
			StringBuilder sb = new StringBuilder();

			for (String fromVmId : m_fromVmId)
			{
				String rp = ArchiveUtil.getArchiveDataRootpath(fromVmId);
				
				File f = new File(rp);
				dir2ul(f, ffilter, sb);
	
				dir2ul(new File(rp, "aggr"), ffilter, sb);
			}
			return sb.toString();
		}
		catch (Exception e)
		{
			return e.getMessage();
		}
	}

	/**
	 * Writes a bold "/name/" heading even when nothing matches. Only names that start with the
	 * filter and end in ".dat" are listed, as links followed by their size.
	 */
	private void dir2ul(File dir, final String filter, StringBuilder sb)
	{
		File[] farr = dir.listFiles(new FilenameFilter()
		{
			@Override
			public boolean accept(File d, String name)
			{
				return name.startsWith(filter) && name.endsWith(".dat");
			}
		});
		
		sb.append("<b>").append("/").append(dir.getName()).append("/").append("</b>");

		// listFiles returns null if the directory does not exist
		if (farr != null && farr.length > 0)
		{
			// get newest file first
			Arrays.sort(farr, new Comparator<File>()
			{
				@Override
				public int compare(File o1, File o2)
				{
					// Sorts by name in descending order.
					return o2.getName().compareTo(o1.getName());
				}
			});
			

			sb.append("<ul>\n");
			for (File fi : farr)
			{
				sb.append("<li>");
				appendAncor(sb, fi.getName(), fi.getAbsolutePath(), "getAggregatedFile", 0);
				// Integer division, so a file of 1536 bytes shows as 1 KB.
				sb.append(" ").append(fi.length() / 1024).append(" KB").append("</li>\n");
			}
			sb.append("</ul>\n");
		}
	}

	/**
	 * The anchor is always wrapped in a table cell, even when it sits inside a list item.
	 */
	private void appendAncor(StringBuilder html, String linkName, String id, String method, int offset)
	{
		StringBuilder ancor = new StringBuilder();
		// The link calls getAggregatedFile with the file's absolute path and the line offset. %2B is
		// the URL-encoded '+' in the parameter names.
		ancor.append("<a href=\"action=")
			.append(method)
			.append("?action=")
			.append(method)
			.append("&p1%2Bjava.lang.String=")
			.append(id)
			.append("&p2%2Bjava.lang.Integer=").append(offset)
			.append("\" >")
			.append(linkName)
			.append("</a>");
		html.append("<TD>").append(ancor.toString()).append("</TD>");
	}

	/**
	 * Shows one page of at most 1000 records. A relative name is resolved under the first
	 * fromVmId's "aggr" directory, and only readable files beneath an archive root are read.
	 * Records are numbered i from 1, and record i is kept when offset < i ≤ offset + 1000. For
	 * example, with 2500 records and offset 0, records 1 to 1000 are shown, i ends at 2501, and a
	 * link offers the 1500 further records at offset 1000.
	 */
	@Override
	public String getAggregatedFile(String fileName, Integer offset)
	{
		int offsetLines = offset != null ? offset : 0;
		int maxLines = 1000;
		int maxLineIdx = offsetLines + maxLines;

		StringBuilder sb = new StringBuilder();
		try
		{
			String fn = fileName;

			File f = new File(fn);
			if (!f.isAbsolute())
			{
				fn = ArchiveUtil.getArchiveDataRootpath(m_fromVmId.get(0)) + "/aggr/" + fileName;
				f = new File(fn);
			}

			List<MvQcResultRecord> recs = new ArrayList<MvQcResultRecord>();
			if (isInArchiveRoot(f) && f.canRead())
			{
				String domain = "<domain>";
				int i = 1;
				long dayStart = 0;

                DataInputStream ois = new DataInputStream(new BufferedInputStream( new FileInputStream(f)));
				try
				{
					// One key object with a fixed domain text and zero values is shared by every
					// record read from this file.
					NkControl nkWithDomain = new NkControl(domain, 0, 0, 0, 0, 0);
					// read records until end of file, keeping only the requested page
					while (true)
					{
						MvQcResultRecord rec = new MvQcResultRecord(nkWithDomain, 0);
						rec.readFrom(ois);
						if ((offsetLines < i) && (i <= maxLineIdx))
						{
							recs.add(rec);
						}
						i++;
					}
				} 
				catch (EOFException e)
				{
					ois.close();
					
					Formatter fo = new Formatter(sb);
					sb.append("<b>").append(f.getAbsolutePath()).append(" ").append(f.length() / 1024).append(" KB ");
					fo.format(" %tc", f.lastModified());
					sb.append("</b>");

					sb.append("<br>");
					sb.append(i).append(" lines").append("<br>");
					sb.append("<table border=\"true\">");
					sb.append("<tr><th> Nr </th><th> Znr </th><th> Fnr </th><th> relKnr </th><th> OITD </th><th> interneNr </th><th> Quart </th><th> TS </th><th> nRuns </th><th> nOK </th><th> dH </th></tr>");
					// The Nr column starts at the offset, so with offset 1000 the first row shows
					// 1000.
					int j = offsetLines;
					for (MvQcResultRecord rec : recs)
					{
						// Rows whose run and OK counts differ are white; rows where they match are
						// green.
						int color = (rec.getNRuns() != rec.getNOK()) ? 0x00FFFFFF : 0x0000FF00;
						fo.format("<tr bgcolor=\"#%06X\"><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%d</td><td>%f</td></tr>",
								color, j, rec.getZnr(), rec.getFnr(), rec.getRelKnr(), rec.getOitd(), rec.getInterneNr(), rec.getQuarter(), rec.getTimestamp(), rec.getNRuns(),
								rec.getNOK(), rec.getDh());
						++j;
					}
					fo.close();
					sb.append("</table>");
					if (i > maxLineIdx)
					{
						appendAncor(sb, "<b>. . . " + (i - 1 - maxLineIdx) + " more lines</b>", f.getAbsolutePath(), "getAggregatedFile", maxLineIdx);
					}
				}
				finally
				{
					ois.close();
				}
			}
			else
			{
				sb.append("can not read file: '" + f + "'");
			}
		} 
		catch (IOException e)
		{
			sb.append(e);
		}
		return sb.toString();
	}

	/**
	 * Canonical paths resolve ".." and symbolic links before the comparison. Appending the
	 * separator keeps a root of /data/arch from matching /data/archive2/x, and the root directory
	 * itself is not matched, only paths beneath it.
	 */
	private boolean isInArchiveRoot(File f) throws IOException
	{
		String path = f.getCanonicalPath();
		for (String fromVmId : m_fromVmId)
		{
			String root = new File(ArchiveUtil.getArchiveDataRootpath(fromVmId)).getCanonicalPath();
			String prefix = root.endsWith(File.separator) ? root : root + File.separator;
			if (path.startsWith(prefix))
				return true;
		}
		return false;
	}
	
	/**
	 * Applies the same start and hour defaults as getArchiveResults, then asks DataBundleAccess
	 * for the status of every intersection between start and start plus the given hours. Each map
	 * entry is written as its key followed by its status list. Every Throwable is appended after
	 * any output already built.
	 */
	@Override
	public String getIntersectionStatus(String from, Integer nHours)
	{
		StringBuilder sb = new StringBuilder();

		try
		{
			String vfrom = from;
			Integer vnHours = nHours;
			if ((vfrom == null) || (vfrom.length() == 0))
			{
				Calendar c = Calendar.getInstance();
				c.add(Calendar.DAY_OF_MONTH, -1);
				c.set(Calendar.HOUR_OF_DAY, 0);
				c.set(Calendar.MINUTE, 0);
				c.set(Calendar.SECOND, 0);
				c.set(Calendar.MILLISECOND, 0);

				vfrom = m_df.format(c.getTime());
			}
			else if(vfrom.length() <= 10)
			{
				vfrom += " 00:00";
			}
	
			if (vnHours == null)
				vnHours = 24;
				
			Date d = m_df.parse(vfrom);

			Calendar c = Calendar.getInstance();
			c.setTime(d);

			long startTimestamp = c.getTimeInMillis();
			long endTimestamp = startTimestamp +  ((long) vnHours) * 3600 * 1000;
			Map<NkRelKnoten, List<IntersectionStatus>> isMap = DataBundleAccess.getAllIntersectionStatus(startTimestamp, endTimestamp);
			sb.append("DataBundleAccess.getAllIntersectionStatus(" + String.format("%tc, %tc", startTimestamp, endTimestamp) + ") = ");
			if (isMap.size()>0)
				sb.append("<BR>");
			else
				sb.append("0 entries");
			
			for(Map.Entry<NkRelKnoten, List<IntersectionStatus>> e : isMap.entrySet())
			{
				sb.append("================== Entry =====================<BR>");
				sb.append(e.getKey().toString());
				List<IntersectionStatus> l = e.getValue();
				sb.append(l.size()).append(" IntersectionStatus:<BR>");
				for(IntersectionStatus is:l)
				{
					sb.append(is.toString()).append("<BR>");
				}			
			}
		}
		catch (ParseException e)
		{
			sb.append(e).append("<BR>");
		}
		catch (InterruptedException e)
		{
			sb.append(e).append("<BR>");
		} 
		catch (final Throwable e)
		{
			sb.append(e).append("<BR>");
		}

		return sb.toString();
	}
	
	
	@Override
	public String getLsaStateResults(String from, Integer nDays)
	{
		// Delegates to the four-argument overload, so failures come back as an HTML stack trace.
		return getArchiveResults(QueryType.LsaState, from, nDays, 15);
	}
	
	@Override
	public String getQcResults(String from, Integer nDays)
	{
		return getArchiveResults(QueryType.QcResult, from, nDays, 15);
	}
	
	/**
	 * The aggregation interval defaults to 15. The four-argument overload passes nBottomQuality
	 * -1, which includes red rows for results without intervals.
	 */
	@Override
	public String getMvQcResults(String from, Integer nDays, Integer aggrIntervall)
	{
		int aiv = 15;
		if (aggrIntervall != null)
			aiv = aggrIntervall;
		
		return getArchiveResults(QueryType.MvQcResult, from, nDays, aiv);
	}

	
	@Override
	public String aggregateMvQcResults(String day)
	{
		StringBuilder ret = new StringBuilder();
		ret.append("aggregateMvQcResults is not supported");
		return ret.toString();
	}
	
	/**
	 * Defaults are an aggregation interval of 15 and 20 for nBottomQuality. This calls the
	 * five-argument overload directly, so Throwables that are not Exceptions reach the JMX caller.
	 */
	@Override
	public String getMvQcResultsBottomQuality(String from, Integer nHours, Integer aggrIntervall, Integer nBottomQuality)
	{
		int aiv = 15;
		int inBottomQuality = nBottomQuality != null ? nBottomQuality : 20;
		if (aggrIntervall != null)
			aiv = aggrIntervall;
		
		return getArchiveResults(QueryType.MvQcResult, from, nHours, aiv, inBottomQuality);
	}
	}
}
