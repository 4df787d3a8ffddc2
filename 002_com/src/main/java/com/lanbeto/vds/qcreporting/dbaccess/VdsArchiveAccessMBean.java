/*
 * JMX view of the quality-control archive: getters report configuration, and operations run
 * queries by start time and hours and return their results as text for a management console.
 * Numeric parameters are boxed Integer, so a console can pass them empty as null.
 */
package com.lanbeto.vds.qcreporting.dbaccess;

import com.lanbeto.util.JmxDescription;

@JmxDescription("This MBean provides Access to the VDS quality control result archive.")
public interface VdsArchiveAccessMBean {
	@JmxDescription("domain name for CaXPath for that this module feels responsible.")
	public String getDomainName();	
	/**
	 * All source VM IDs come back in one String.
	 */
	@JmxDescription("VmId Names of the local archive that is to be used. " +
			"The filenames of the archive files are searched with the" +
			" folowing pattern: <application.rootpath>/data/<fromVmId>/archive/QC_RESULT_<2003_05_06>.dat")
	public String getFromVmIds();
	@JmxDescription("Hostname of Archive that this module feels responsible for.")
	public String getHosts();
	
	@JmxDescription("Manifest versions of important jar files for qcreporting") 
	public String getVersions();

	@JmxDescription("Relative filename of datamodel schema file (relative to {CLASSPATH}/cfg)")
	public String getDatamodelXsdFilename();

	
	/**
	 * Returns plain per-control results over the start time plus hours, with no aggregation
	 * interval.
	 */
	@JmxDescription("queries this RDS/VDS archive instance for quality control results.")
	public String getQcResults( 
			@JmxDescription("point in time to start the query, if left empty 00:00 of previous Day is used.") String startTime,
	                       @JmxDescription("Number of hours for that query.") Integer hours);
	/**
	 * Lists file names rather than reading a time window, so it takes no start time or hours.
	 */
	@JmxDescription("queries a list of datafilenames accessable through this Module")
	public String getQcResultDatafilenames(@JmxDescription("Filename filter, each displayed filename has to start with 'filter'. If left empty filter='QC_RESULTS' is used.") String filter);
	
	@JmxDescription("queries content of a given datafilename (e.g. from getQcResultDatafilenames)")
	public String getAggregatedFile(@JmxDescription("Filename. If left empty nothing is done.") String fileName,
	                                @JmxDescription("line offset for file.") Integer lineOffset);
	
	/**
	 * Takes the same start time and hours parameters as getQcResults, but asks for intersection
	 * status instead of QC results.
	 */
	@JmxDescription("queries all IntersectionStatus")
	public String getIntersectionStatus( 
			@JmxDescription("point in time to start the query, if left empty 00:00 of previous Day is used.") String startTime,
	                                     @JmxDescription("Number of hours for that query.") Integer hours);
	/**
	 * Works on the LSA_STATE archive rather than QC_RESULT, and adds a fault statistic over the
	 * same window.
	 */
	@JmxDescription("queries this RDS/VDS archive LSA_STATE instance for IntersectionStatus values and computes statistic about faults.")
	public String getLsaStateResults( 
			@JmxDescription("point in time to start the query, if left empty 00:00 of previous Day is used.") String startTime,
			@JmxDescription("Number of hours for that query.") Integer hours);
	
	
	/**
	 * Takes the same window as getQcResults, plus an interval that groups results into blocks of
	 * that many minutes.
	 */
	@JmxDescription("queries this RDS/VDS archive instance for quality control results with aggregation.")
	String getMvQcResults(
			@JmxDescription("point in time to start the query, if left empty 00:00 of previous Day is used.") String startTime,
	                       @JmxDescription("Number of hours for that query.") Integer hours,
	                       @JmxDescription("aggregation Intervall in minutes for that query, if left empty 15 minutes are assumed.") Integer intervalMinutes);
	/**
	 * Same as getMvQcResults, then limited to count intersections ordered from worst quality
	 * upward.
	 */
	@JmxDescription("queries this RDS/VDS archive instance for quality control results with aggregation.")
	String getMvQcResultsBottomQuality(
			@JmxDescription("point in time to start the query, if left empty 00:00 of previous Day is used.") String startTime,
	                                    @JmxDescription("Number of hours for that query.") Integer hours,
	                                    @JmxDescription("aggregation Intervall in minutes for that query, if left empty 15 minutes are assumed.") Integer intervalMinutes,
	                                    @JmxDescription("number of intersections starting with worst quality") Integer count);
	/**
	 * Takes no hours or interval parameters: the interval is fixed at 15 minutes, and the result
	 * is written to a file as well as returned as text.
	 */
	@JmxDescription("queries this RDS/VDS archive instance for quality control results with 15 minutes aggregation and writes the result into QC_RESULT_QUART file.")
	public String aggregateMvQcResults( 
			@JmxDescription("point in time to start the query.") String startTime);
	
}
