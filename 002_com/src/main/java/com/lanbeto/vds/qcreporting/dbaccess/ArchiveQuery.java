/*
 * Reads one aggregated archive file per day across a query window and collects the records into
 * one ReportingSurrogatEntry per NkControl key, creating each entry through the factory of the
 * QueryType. A caller constructs the query, calls readArchiveFiles, and then takes typed results
 * from getResults, getMvQcResults or getLsaStateResult. nkeyMap stays null until readArchiveFiles
 * has run. Each record is routed by its timestamp to the entry's callback for before the window,
 * its merge for inside it, or its callback for after it. Helpers map timestamps onto aggregation
 * interval indices and trim MvQcQResult lists down to the intersections with the worst quality.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.siemens.lanbeto.csc.archive.archiveserver.table.surrogat.MemoryMappedFileException;
import com.siemens.lanbeto.csc.gen.job.Job;
import com.siemens.lanbeto.csc.gen.log4jhelper.ExtLevel;
import com.siemens.lanbeto.ws.utcsubsystem.Fault;
import com.lanbeto.archive.databundle.DataBundleProvider;
import com.lanbeto.nkey.NkControl;
import com.lanbeto.nkey.NkIg;
import com.lanbeto.nkey.NkvRelKnotenConfig;
import com.lanbeto.tmc.qle.aggr.ArchiveUtil;
import com.lanbeto.tmc.qle.aggr.MvQcResultRecord;
import com.lanbeto.util.VdsTopoUtil;
import com.lanbeto.vds.qcreporting.jaxb.IntersectionStateType;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.BufferUnderflowException;
import java.nio.charset.CharacterCodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ArchiveQuery extends ArchiveUtil {
	static Logger log = LogManager.getLogger(ArchiveQuery.class);
	public final static int MillisPerMinute = 60000;
	
	/**
	 * Shared interval value built entirely from zeros.
	 */
	final static MvQcQResult.MvQcQIv neutralMvQcQIv
		= new MvQcQResult.MvQcQIv(0, 0, 0f);
	
	/**
	 * QcResult and MvQcResult read the same table name; they differ only in the factory, and so in
	 * which result getter yields their entries.
	 */
	public enum QueryType {
		QcResult("QC_RESULT", new QCSurrogatEntryFactory()),
		LsaState("LSA_STATE", new LsaStateSurrogatEntryFactory()),
		MvQcResult("QC_RESULT", new MvQcSurrogatEntryFactory());
		
		private final String tableName;
		private final SurrogatEntryFactory seFactory;
		QueryType(String tableName, SurrogatEntryFactory f)
		{
			this.tableName = tableName;
			this.seFactory = f;
		}
		
		public final String getTableName() { return tableName; }
		public final SurrogatEntryFactory getSeFactory() { return seFactory; }
		/** noch notwendiger endValue sending includes next 24 h */
		long getScanProlongation()
		{
			// For both QC types the scan runs one day less 1 ms past msEnd, so one more daily file
			// after the window is read; LSA_STATE gets no extension.
			return (this == QcResult || this == MvQcResult)
					?24*3600*1000L-1L// ->references next 24h
					:0L;
		}
	}
	/**
	 * Replaced by a new map on every read, so the results of an earlier read are discarded.
	 */
	protected Map<NkControl,ReportingSurrogatEntry>nkeyMap;
	protected final long msStart;
	protected final long msEnd;
	/** aggregation intervall length in minutes */
	protected final int m_aggrIntervall;
	protected final Job job;
	protected final QueryType qt;
	protected DataBundleProvider dbprovider;
	/**
	 * 
	 * @param j error message target
	 * @param qt query type construct surrogatEntries
	 * @param fromVmId location of files to be read, scan will be prolonged behind start-duration
	 */
	public ArchiveQuery(Job j, QueryType qt, String fromVmId, long start, long duration, int aggrIntervall){
		super(fromVmId);
		this.qt = qt;
		// A positive duration keeps msEnd strictly after msStart; readArchiveFiles merges records
		// with timestamps in [msStart, msEnd).
		if(duration<=0)
			throw new IllegalArgumentException("duration must be positive, was:"+duration);
		msStart = start;
		msEnd = start+duration;
		m_aggrIntervall = aggrIntervall;
		job = j;
	}
	public ArchiveQuery(Job j, QueryType qt, String fromVmId, long start, long duration){
		// m_aggrIntervall is -1 here, so getIntervallCnt and ivIdx4Timestamp throw for queries
		// built with this constructor.
		this(j, qt, fromVmId, start, duration, -1);
	}
	public void readArchiveFiles()
			throws MemoryMappedFileException, CharacterCodingException, BufferUnderflowException{
		readArchiveFiles(qt.getTableName());
	}
	
	protected void readArchiveFiles(String tableName)
			throws MemoryMappedFileException, CharacterCodingException, BufferUnderflowException{
		nkeyMap = new HashMap<NkControl,ReportingSurrogatEntry>();
		
		// The loop steps by whole calendar days in the default time zone; for example, a QC query
		// over 2 days starting at msStart reads files for msStart, +1 day and +2 days (that last
		// one equals msEnd, which is below scanEnd), then stops at +3 days.
		Calendar caStart = Calendar.getInstance();

		caStart.setTimeInMillis(msStart);
		
		final long scanEnd = msEnd + qt.getScanProlongation(); 
		while(caStart.getTimeInMillis() < scanEnd) {
			// one aggregated file per day
			tryReadAggregatedFile(caStart);

			caStart.add(Calendar.DATE, 1);
		}
	}
	/**
	 * Only the QC and MvQC types read anything; LSA_STATE returns false without opening a file,
	 * and a file that is missing or unreadable is skipped. The method returns true once a file was
	 * opened and its record loop has ended, even if that loop stopped on an error.
	 */
	private boolean tryReadAggregatedFile(Calendar caStart)
	{
		boolean isMerged = false;
		if(qt== QueryType.MvQcResult || qt == QueryType.QcResult) {
			String fn = getArchiveFileName(AggrTablesPathPart, caStart.getTimeInMillis());
			try {		
				long start = System.currentTimeMillis();
				long dayStart = getDayStart(caStart.getTimeInMillis());
				File f = new File(fn);
				if(f.canRead()) {
					DataInputStream ois = new DataInputStream(new BufferedInputStream(new FileInputStream(f)));
					try {		
						// The domain of the first own IG builds a key whose other parts are zero;
						// that key supplies the IG name for every new entry and seeds the single
						// record object that readFrom refills for each record.
						Collection<NkIg> igs = VdsTopoUtil.instance().getOwnIgs();
						NkIg ig = igs.iterator().next(); //immer nur einer? sync unklar
						String domain = ig.getDomainShortName();
						NkControl nkWithDomain = new NkControl(domain, 0, 0, 0, 0, 0);
						String igname = DataBundleAccess.getIgName(nkWithDomain, dayStart);
						MvQcResultRecord	rec = new MvQcResultRecord(nkWithDomain, dayStart);
						log.log(ExtLevel.EVENT, " ############## tryReadAggregatedFile: "+fn+" ################");
						// The loop ends on EOFException at the normal end of the file, on any
						// other exception (logged as a job error, and the rest of the file is
						// dropped), or on the early break below.
						for(;;) 
						try{
							rec.readFrom(ois);
							// record timestamp in seconds, shifted back by 900 s, converted to ms
							long ts = (rec.getTimestamp() - 900)*1000L;
							// The first record for a key creates its entry; the node name and
							// number are looked up once for the whole query window and then reused
							// for every later record of that key.
							ReportingSurrogatEntry resultEntry = nkeyMap.get(rec.getNk());
							if(resultEntry==null) {
								NkControl nk = rec.getNk();
								NkvRelKnotenConfig nkrk =
									new NkvRelKnotenConfig(nk.getDomainShortName(), nk.getZNR(), nk.getFNR(), nk.getrelKnotenNr());
								String isname = DataBundleAccess.getKnotenName(nkrk, msStart, msEnd);
								int isnr = DataBundleAccess.getKnotenNr(nkrk, msStart, msEnd);
								resultEntry = qt.getSeFactory().create(igname, isname, nk, isnr);
								nkeyMap.put(nk, resultEntry);
							}
							// A timestamp at or after msEnd goes to the after-window callback, one
							// in [msStart, msEnd) has its counts merged, and an earlier one goes
							// to the prior callback; merging casts the entry to
							// QCReportingSurrogatEntryBase.
							if(msEnd <= ts) {
								resultEntry.OnLineAfterIntervall(this,null,null,ts);
								// For MvQcResult, the first record more than 900000 ms (15 min)
								// past msEnd stops the whole file, including later records of
								// other keys; QcResult reads to the end of the file.
								if(qt!= QueryType.QcResult && ts-msEnd>900000L) {
									break;
								}
							}else if(msStart <= ts) { 
								((QCReportingSurrogatEntryBase)resultEntry).mergeIv(this, ts, rec.getNOK(),  rec.getNRuns(), rec.getDh());
							}else {
								resultEntry.OnLinePriorIntervall(this,null,null,ts);
							}
						}catch(EOFException e) {log.debug("ignored: "+e.getMessage());break;
						}catch(Exception e) {
							job.logError(log, "failed to access databundle", e);break;
						}
						
					}finally {
						// The stream is closed however the loop ends, including on exceptions that
						// the inner catches do not handle.
						ois.close();
						log.log(ExtLevel.EVENT, " ###################################################################");
					}
					isMerged = true;
					job.log(log, ExtLevel.EVENT, "reading "+ f.getAbsolutePath()
						+" took "+(System.currentTimeMillis()-start)+" ms", null);
				}
			} catch (IOException e) {
				// An IOException is logged and only this day is skipped; readArchiveFiles goes on
				// with the next day.
				job.logError(log, "failed to read "+fn+" ignored",e);
			}
		}//if
		return isMerged;
	}
	
	/**
	 * Returns the map's live value view, so it fails if readArchiveFiles has not run.
	 */
	public Collection<ReportingSurrogatEntry> getSurrogatEntryMap() { return nkeyMap.values(); }

	public  List<QcResult> getResults() {
		// The assert only runs with assertions enabled; otherwise a null map fails on the next
		// line.
		assert nkeyMap!=null;
		Collection<ReportingSurrogatEntry> v = nkeyMap.values();
		ArrayList<QcResult> ret = new ArrayList<QcResult>(v.size());
		for( ReportingSurrogatEntry ei: v){
			// hasCreated keeps only the entries made by this type's factory before they are cast
			// to QCreportingSurrogatEntry.
			if(qt.getSeFactory().hasCreated(ei)) 
				ret.add( ((QCreportingSurrogatEntry)ei).result);
		}
		return ret;	
	}
	public  Collection<IntersectionStateType> getLsaStateResult() {
		// Abbild Nk/Fault ScanPort -> IntersectionStateType mit Zeitraumzählern
		FaultCounter fc = new FaultCounter();
		FaultCounter fcStartEnd = new FaultCounter();

		int nLsaStateSe=0;
		for( ReportingSurrogatEntry se: nkeyMap.values()){
			if(se instanceof LsaStateReportingSurrogatEntry) {
				LsaStateReportingSurrogatEntry lsase = (LsaStateReportingSurrogatEntry)se;
				fc.add(lsase.fc);
				fcStartEnd.countChange(lsase.getEnd(),lsase.getStart());
				nLsaStateSe++;
				if(job.isDebugEnabled(log))
					job.logDebug(log, se.toString());
			}
		}
		//map aufbereiten -> IntersectionStateType { Faults(time<>) }
		Map<Fault,IntersectionStateType> f2ist = new HashMap<Fault,IntersectionStateType>();
		f2ist = fcStartEnd.insertAsBeginEnd(f2ist);
		f2ist = fc.insertAsNewGone(f2ist);
		job.logInfo(log, "getLsaStateResult returning "+f2ist.size()+" IntersectionStateTypes nLsaStateSe="+nLsaStateSe);
		return f2ist.values();
	}
	public List<MvQcQResult> getMvQcResults() {
		Collection<ReportingSurrogatEntry> v = nkeyMap.values();
		ArrayList<MvQcQResult> ret = new ArrayList<MvQcQResult>(v.size());
		for( ReportingSurrogatEntry ei: v){
			if(qt.getSeFactory().hasCreated(ei)) ret.add( ((MvQcSurrogatEntry)ei).result);
		}
		return ret;
	}
	protected void aggregateInstances(List<MvQcQResult> val)
	{
		// Lists with zero or one element need no merging, and this check also keeps ir.next()
		// below from running on an empty list.
		if(val.size()<=1)
			return;
		
		// Sorting places matching results next to each other, so a single pass that compares each
		// result with the last kept one is enough.
		Collections.sort(val, new QcResultBaseCompIsOiIn());
		Iterator<MvQcQResult> ir = val.iterator();
		MvQcQResult last = ir.next();
		while(ir.hasNext()) {
			MvQcQResult r = ir.next();
			// r is merged into last and removed from the list; last then gets a new key that
			// copies last.nk but with its final constructor argument set to -1, and a null key
			// stays null.
			if(last.is2equalQcType(r)) {//gleicher IS und Detektor aber verschiedene Instanzen 
				last.mergeAllIv( r );
				ir.remove();
				//last ersetzen aber ueber ein neues nk
				last.nk = (last.nk==null)? null: new NkControl(last.nk.getDomainShortName(), last.nk.getZNR(), last.nk.getFNR(), last.nk.getrelKnotenNr(), last.nk.getOitd(), -1); 
			}else {
				last=r;
			}
		}
	}

	/**
	 * The window is rounded up to whole minutes and then to whole intervals: 61 min (3660000 ms)
	 * with an interval of 15 gives (61+14)/15 = 5.
	 */
	public int getIntervallCnt(){ 
		if(m_aggrIntervall<1)
			throw new IllegalArgumentException("invalid aggregation Intervall "+m_aggrIntervall);
		return (int)((msEnd-msStart+ArchiveQuery.MillisPerMinute-1)/ArchiveQuery.MillisPerMinute + m_aggrIntervall-1)/m_aggrIntervall; 
	}
	/**
	 * Both ends of the window are accepted here; for example, msStart + 46 min with an interval of
	 * 15 gives 2760000/900000 = 3.
	 */
	public int ivIdx4Timestamp(long ts){
		if(m_aggrIntervall<1)
			throw new IllegalArgumentException("invalid aggregation Intervall "+m_aggrIntervall);
		if(msStart<=ts&&ts<=msEnd)
			return (int)((ts-msStart)/(m_aggrIntervall*ArchiveQuery.MillisPerMinute));
		else
			throw new IllegalArgumentException(String.format("invalid timestamp %tc outside query interval", ts));
	}
	/** keeps only results of the nBottomQuality worst intersections
	 * @return number of filtered Items
	 */
	protected int filter4bottomQualityIntersections(int nBottomQuality,	List<MvQcQResult> val)
	{
		// Results are sorted worst quality first, and the first loop takes results until it holds
		// nBottomQuality distinct intersection names; every later result with another name is
		// removed. For example, with n=2 and names A,A,B,C,A, the set is {A,B}, only C is removed,
		// and 1 is returned; with n≤0 every result is removed.
		aggregateInstances(val);
		Collections.sort(val, new CompBottomQuality());
		Iterator<MvQcQResult> ir = val.iterator();
		Set<String> bqIs = new HashSet<String>();
		int nremoved=0;
		while(bqIs.size()<nBottomQuality&&ir.hasNext()) {
			MvQcQResult r=ir.next();
			bqIs.add(r.IntersectionName);
		}
		while(ir.hasNext()) {
			MvQcQResult r=ir.next();
			if(!bqIs.contains(r.IntersectionName)) {
				ir.remove(); 
				nremoved++;
			}
		}
		return nremoved;
	}

}
