/*
 * Builds the daily quality report as an XML file and tracks which report files are open.
 * generateDataFile fills two Berichtsblatt trees through RdsValueGetter, one for the requested day
 * and one for the previous midnight. It computes a percentage quality for every entry, drops
 * entries without runs, then sorts and trims the current lists. It derives a trend from the
 * day-over-day change and marshals only the current tree with JAXB into a timestamped file.
 * Callers first call openConnection, which registers the file's absolute path as the Id in a
 * shared table; createDataSource hands out data sources for a registered Id; closeConnection
 * unregisters it and purges old report files.
 */
package com.lanbeto.vds.qcreporting.service.connection;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.lanbeto.vds.qcreporting.jaxb.Berichtsblatt;
import com.lanbeto.vds.qcreporting.jaxb.Knoten;
import com.lanbeto.vds.qcreporting.jaxb.KnotenFirstResultComparator;
import com.lanbeto.vds.qcreporting.jaxb.Qc;
import com.lanbeto.vds.qcreporting.jaxb.Qcoverview;
import com.lanbeto.vds.qcreporting.jaxb.Qkresult;
import com.lanbeto.vds.qcreporting.jaxb.WorstKnoten;
import com.lanbeto.vds.qcreporting.jaxb.Worstqcs;
import com.lanbeto.vds.qcreporting.rdsaccess.RdsValueGetter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;

import org.apache.log4j.Logger;

public class XMLConnectionFactory
{

    /**
     * Scale factor that turns a two-decimal ratio such as 0.88 into a percentage such as 88.00.
     */
    private static final BigDecimal HUNDRED = new BigDecimal(100.);

    private static final Logger             log = Logger.getLogger(XMLConnectionFactory.class);

    /**
     * Shared by the synchronized entry methods: maps each generated file's absolute path to the
     * data sources created for it; a key being present is what makes an Id usable in
     * createDataSource.
     */
    private static Hashtable<String, Vector<VDSXmlDataSource>>  _srcList = new Hashtable<String, Vector<VDSXmlDataSource>>();

    /**
     * Milliseconds in one day, 24*60*60*1000 = 86400000, kept as a decimal string.
     */
    public static final String          DURATION_ONE_DAY = String.valueOf(24*60*60*1000);

    /**
     * Method openConnection()
     * Open connection.
     */
    public static synchronized String openConnection(long day)
            throws IOException
    {
        // The file is generated before the Id is registered, so an IOException from generation
        // leaves nothing in the table.
        File f = generateDataFile(day);
        _srcList.put(f.getAbsolutePath(), new Vector<VDSXmlDataSource>());
        return f.getAbsolutePath();
    }

    /**
     * Method createDataSource()
     * Create currently used data source connected to the specified Id (xml
     * file identifier).
     */
    public static synchronized JRDataSource createDataSource(String Id)
            throws JRException
    {
        if (Id == null) {
            String warn = "Id parameter can't be null!";
            log.warn(warn);
            throw new IllegalArgumentException(warn);
        } else {
            Vector<VDSXmlDataSource> vec = _srcList.get(Id);
            // An Id that was never opened, or was already closed, yields null rather than an
            // exception, so callers must check the result.
            if (vec == null) {
                log.info("Id " + Id + " not found, returning null instead of data source.");
                return null;
            } else {
                // Every call creates a fresh data source over the same file, rooted at the
                // /berichtsblatt element, and numbers are formatted with one decimal place.
                VDSXmlDataSource ds = new VDSXmlDataSource(Id, "/berichtsblatt");
                ds.setNumberPattern("0.0");
                // Recorded only so that closeConnection can report how many sources were handed
                // out for this Id.
                vec.add(ds);
                log.debug("returning new VDSXmlDataSource for file " + Id);
                return ds;
            }
        }
    }

    /**
     * Method closeConnection()
     * Close current connection, i.e. close data source, and delete generated
     * xml files that are older than two hours.
     */
    public static synchronized void closeConnection(String Id)
    {
        if (Id == null) {
            String warn = "Id parameter can't be null!";
            log.warn(warn);
            throw new IllegalArgumentException(warn);
        } else {
            Vector<VDSXmlDataSource> vec = _srcList.get(Id);
            if (vec == null) {
                log.info("Did not find Id " + Id + " in list, nothing removed from list.");
            } else {
                // The count is read before clearing for the log message; removing the key makes
                // later createDataSource calls for this Id return null.
                int size = vec.size();
                vec.clear();
                _srcList.remove(Id);
                log.debug("Cleaned up " + Id + " with " + size + " data sources.");
            }
        }
        // Cutoff is two hours before now, 2*60*60*1000 = 7200000 ms; the purge runs even when the
        // Id was unknown.
        long remove_time = System.currentTimeMillis() - 2 * 60 * 60 * 1000;
        File f = new File( getDir() );
        String[] f_list = f.list();
        // File.list returns null when the directory does not exist or cannot be read, in which
        // case there is nothing to purge.
        if ( f_list == null ) {
            return;
        }

        for ( int i = 0; i < f_list.length; i++ ) {
            // getDir ends with a separator, so plain concatenation yields the full path of the
            // entry.
            File f_tmp = new File( getDir()+ f_list[i]);
            // Only regular files carrying the generator's name prefix are candidates; other files
            // in the directory are left alone.
            if ( ! f_tmp.isDirectory() && f_tmp.getName().startsWith(getFilePrefix())) {
                long last_modified = f_tmp.lastModified();
                if ( last_modified < remove_time ) {
                    f_tmp.delete();
                    log.info( "Clean up: removed file " + f_tmp.getAbsoluteFile() + " 'cause it was older than 5 days." );
                }
            }
        }


    }

    /**
     * Returns the data root followed by qcreporting and xml, always ending in a separator so file
     * names can be appended directly.
     */
    private static String getDir(){
        return String.format("%s%sqcreporting%sxml%s",
                PathInfo.data.getPath().toString(),
                File.separator,
                File.separator,
                File.separator
                );
    }

    private static String getFilePrefix() {
        return "xml_datasource_berichtsblatt_marshalled_";
    }

    /**
     * The name embeds the epoch milliseconds of the given date, e.g. a time of 12345 gives the
     * prefix followed by 12345.xml, so files from different moments get distinct names.
     */
    private static String createFileName(Date date) {
        return getDir() + getFilePrefix() + date.getTime() + ".xml";
    }

    private static File generateDataFile(long day)
            throws IOException
    {
        // Production path with a freshly created getter; the protected overload lets another
        // RdsValueGetter be supplied.
        return generateDataFile(day, new RdsValueGetter());
    }


    /**
     * Method generateDataFile()
     *
     * @throws IOException
     */
    protected static File generateDataFile(long day, RdsValueGetter rvg)
            throws IOException
    {
        /*
         * Get the current data
         */
        Berichtsblatt sheet = new Berichtsblatt();
        // Only the current sheet gets a logo because only it is marshalled; yesterdaySheet exists
        // solely to supply comparison values.
        sheet.setCitylogo("lkr_logo.gif");
        sheet.setQcoverview(new Qcoverview());
        sheet.setWorstKnoten(new WorstKnoten());

        /*
         * Get the data of the day before for computing the quality categories.
         */
        Berichtsblatt yesterdaySheet = new Berichtsblatt();
        yesterdaySheet.setQcoverview(new Qcoverview());
        yesterdaySheet.setWorstKnoten(new WorstKnoten());
        // Previous day at local midnight: a day value at 14:30 becomes 00:00 of the preceding
        // calendar date, using the default time zone.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(day);
        cal.add(Calendar.DATE, -1);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        long yesterday = cal.getTimeInMillis();

        // get the values from RDS
        long startRemote = System.currentTimeMillis();
        rvg.getRdsValues( day, sheet, true );
        long endRemoteOne = System.currentTimeMillis() - startRemote;
        if(log.isInfoEnabled()){
        	log.info( "generateDataFile() time getting current data ms: " + endRemoteOne );
        }

        startRemote = System.currentTimeMillis();
        rvg.getRdsValues(yesterday, yesterdaySheet, false);
        long endRemoteTwo = System.currentTimeMillis() - startRemote;
        if(log.isInfoEnabled()){
        	log.info( "generateDataFile() time getting yesterday data ms: " +endRemoteTwo );
        }

        // Quality is computed, and results with zero runs are removed, before the lists are sorted
        // and cut, so the limit counts only entries that have values.
        calcGuete4Worstqcs(sheet);
        calcGuete4Worstqcs(yesterdaySheet);

        calcGuete4WorstKnoten(sheet);
        calcGuete4WorstKnoten(yesterdaySheet);

        // limit list size
        List<Worstqcs> worstList = sheet.getWorstqcs();
        for (Worstqcs worstqcs : worstList) {
			List<Knoten> worstQcNodesList = worstqcs.getKnoten();
			// After sorting with KnotenFirstResultComparator only the first maxEntries nodes are
			// kept; subList(...).clear() removes the tail in place.
			Collections.sort(worstQcNodesList, new KnotenFirstResultComparator());

			// The limit is read from configuration, and a non-numeric value throws
			// NumberFormatException out of this method.
			int maxEntries = Integer.parseInt(Misc.getString("XMLConnectionFactory.18.maxWorstQcs"));
			if(worstQcNodesList.size() > maxEntries){
				worstQcNodesList.subList(maxEntries, worstQcNodesList.size()).clear();
			}
		}
		// The same limit applies to the worst-node list; yesterday's lists are never trimmed,
		// since they are only searched by name.
		List<Knoten> worstNodesList = sheet.getWorstKnoten().getKnoten();
		Collections.sort(worstNodesList, new KnotenFirstResultComparator());

		int maxEntries = Integer.parseInt(Misc.getString("XMLConnectionFactory.18.maxWorstQcs"));
		if(worstNodesList.size() > maxEntries){
			worstNodesList.subList(maxEntries, worstNodesList.size()).clear();
		}

		// set the cat percentage for the data of the day
    	calcCurrentGuete(sheet);
    	calcCurrentGuete(yesterdaySheet);

    	// All three trend steps read QCurrent from both sheets, so they run only after every
    	// quality calculation above.
    	setOldGueteAndTrendQcoverview(sheet, yesterdaySheet);
    	setOldGueteAndTrendWorstQc(sheet, yesterdaySheet);
    	setOldGueteAndTrendWorstKnoten(sheet, yesterdaySheet);

    	// sort the quality control list
    	QcComprarator<Qc> comp = new QcComprarator<Qc>();
    	// Sorting comes after the trend step because that step may append placeholder entries to
    	// this list.
    	Collections.sort(sheet.getQcoverview().getQc(), comp);

    	/*
    	 * All the content has been prepared. Now build the xml file.
    	 */
    	File dir = new File( getDir() );
        // Creates the target directory if needed; the boolean result is not checked, and a missing
        // directory surfaces as an IOException when the stream opens.
        dir.mkdirs();

        // JAXB builds its context from the package holding the generated Berichtsblatt classes.
        final String packageName = Berichtsblatt.class.getPackage().getName();

        // The file name uses the time of generation, not the report day.
        Date date = new Date();
        final String targetXmlFile = createFileName(date);
        JAXBContext jc;
    	try {
    		jc = JAXBContext.newInstance(packageName);
    		Marshaller m = jc.createMarshaller();
        	// Output encoding comes from a configuration key.
        	m.setProperty(Marshaller.JAXB_ENCODING,
        			Misc.getString("XMLConnectionFactory.19"));

        	// try-with-resources closes the stream; IOException propagates to the caller, while a
        	// JAXBException is only logged, so the returned file may be absent or incomplete.
        	try (FileOutputStream out = new FileOutputStream(targetXmlFile)) {
        		m.marshal(sheet, out);
        	}
		} catch (JAXBException e) {
			log.error("caught during marshalling xml-file: ", e);
		}

        File file = new File(targetXmlFile);
        if(log.isInfoEnabled()){
        	log.info("generateDataFile() wrote file: "+file.getAbsolutePath());
        }
        return file;
    }

    /**
     * Pairs today's and yesterday's overview entries by short name, stores yesterday's quality as
     * QBefore and classifies the change as a trend key.
     */
    private static void setOldGueteAndTrendQcoverview(Berichtsblatt sheet,
    		Berichtsblatt yesterdaySheet) {

    	HashMap<String, Qc> qcMapper = new HashMap<String, Qc>();
    	List<Qc> qcList = sheet.getQcoverview().getQc();
    	// set default value for trend
		for (Qc qc : qcList) {
			// Keyed by short name; if two entries share a name, the later one wins the lookup.
			qcMapper.put(qc.getQkshortname(), qc);
			// Every current entry starts with the default trend, which stays for entries that have
			// no counterpart yesterday.
			qc.setTrend(Misc.getString("XMLConnectionFactory.20"));
		}
		// set the global quality of yesterday
    	List<Qc> oldQcList = yesterdaySheet.getQcoverview().getQc();
    	for (Qc oldQc : oldQcList) {
			Qc newQC = qcMapper.get(oldQc.getQkshortname());
			if(newQC != null){
				newQC.setQBefore(oldQc.getQCurrent());
				// Without both qualities there is no delta, so the default trend is kept, though
				// QBefore was still set above.
				if(newQC.getQCurrent() == null || oldQc.getQCurrent() == null){
					newQC.setTrend(Misc.getString("XMLConnectionFactory.20"));
					continue;
				}

				// Delta is in percentage points; intValue truncates toward zero. Worked cases: +12
				// gives key 21, +5 gives 22, -5 gives 23, 0 gives 24 and -12 gives 25.
				BigDecimal delta = newQC.getQCurrent().subtract(oldQc.getQCurrent());
				BigDecimal zeroDotOne = new BigDecimal(0.1d);
				BigDecimal zeroDotOneNeg = new BigDecimal(-0.1d);
				int intDelta = delta.intValue();
				int deltaComparedPos = delta.compareTo(zeroDotOne);
				int deltaComparedNeg = delta.compareTo(zeroDotOneNeg);
				// intDelta > 10 means a delta of at least 11; a delta of 10.5 truncates to 10 and
				// falls through to the next branch.
				if( intDelta > 10){
					newQC.setTrend(Misc.getString("XMLConnectionFactory.21"));
					continue;
				}else if(intDelta <= 10 && deltaComparedPos > 0){
					newQC.setTrend(Misc.getString("XMLConnectionFactory.22"));
					continue;
				}else if(deltaComparedNeg < 0 && intDelta >= -10){
					newQC.setTrend(Misc.getString("XMLConnectionFactory.23"));
					continue;
				}else if(intDelta == 0){
					newQC.setTrend(Misc.getString("XMLConnectionFactory.24"));
					continue;
				}else if(intDelta < -10){
					newQC.setTrend(Misc.getString("XMLConnectionFactory.25"));
					continue;
				}
				newQC.setTrend(Misc.getString("XMLConnectionFactory.20"));
			}else{
				// An entry present yesterday but missing today is appended as a placeholder with
				// zero counts so it still appears; it is added after calcCurrentGuete has run, so
				// no current quality is computed for it here.
				Qc dummy = new Qc();
				dummy.setQkshortname(oldQc.getQkshortname());
				dummy.setQktype(oldQc.getQktype());
				dummy.setQkheading(oldQc.getQkheading());
				dummy.setAll(0);
				dummy.setErrors(0);
				dummy.setTrend(Misc.getString("XMLConnectionFactory.20"));
				qcList.add(dummy);
			}
		}
	}

	/**
	 * Calculates the current quality. But this doesn't care about different functions and the
	 * errors that appear for these different functions. This method is used for the overall
	 * rating (qcoverview of sheet).
	 * @param sheet
	 */
	private static void calcCurrentGuete(Berichtsblatt sheet) {
		// Quality is round(oks/runs, 2 decimals, HALF_UP) * 100; for all=8 and errors=1, 7/8 =
		// 0.875 rounds to 0.88 and gives 88.00.
		List<Qc> qcList = sheet.getQcoverview().getQc();
		for (Qc qc : qcList) {
			BigDecimal runs = new BigDecimal(qc.getAll());
			BigDecimal oks = new BigDecimal(qc.getAll() - qc.getErrors());
    		BigDecimal guete;
			if(runs.intValue() != 0 && oks.intValue() != 0){
	    			BigDecimal temp = oks.divide(runs, 2, RoundingMode.HALF_UP);
	    			guete = temp.multiply(HUNDRED);
	    	}else if(runs.intValue() != 0 && oks.intValue() == 0){
	    		guete = oks;
	    		guete.setScale(2, RoundingMode.HALF_UP);
	    	}else{
	    		// No runs means no quality; null here later forces the default trend.
	    		guete = null;
	    	}
			qc.setQCurrent(guete);
		}
	}

	/**
	 * Applies the same percentage formula to each result of each node in every worst-QC group,
	 * removing results with zero runs and then nodes left without results.
	 */
	private static void calcGuete4Worstqcs(Berichtsblatt sheet){
		List<Worstqcs> jList = sheet.getWorstqcs();
		for (Worstqcs junctionlist : jList) {
			List<Knoten> nodes = junctionlist.getKnoten();
			// Explicit iterators allow removal during traversal without a
			// ConcurrentModificationException.
			for(Iterator<?> iterKnoten = nodes.iterator(); iterKnoten.hasNext();){
				Knoten knoten = (Knoten) iterKnoten.next();
				List<Qkresult> qksList = knoten.getQkresult();
				for(Iterator<?> iter = qksList.iterator(); iter.hasNext();){
					Qkresult qkresult = (Qkresult) iter.next();
					BigDecimal runs = new BigDecimal(qkresult.getResults());
					BigDecimal oks = new BigDecimal(qkresult.getResults() - qkresult.getErrors());
	    		BigDecimal guete;
					if(runs.intValue() != 0 && oks.intValue() != 0){
		    			BigDecimal temp = oks.divide(runs,2, RoundingMode.HALF_UP);
		    			guete = temp.multiply(HUNDRED);
		    			qkresult.setQCurrent(guete);
		    	}else if(runs.intValue() != 0 && oks.intValue() == 0){
		    		guete = oks;
		    		guete.setScale(2, RoundingMode.HALF_UP);
		    		qkresult.setQCurrent(guete);
		    	}else{
		    		// no runs
		    		iter.remove();
		    	}
				}
				// The size check is evaluated as nodes are removed, so the last remaining node is
				// kept even when empty: with two empty nodes A and B, A is removed and B stays.
				if(nodes.size() > 1 && qksList.size() == 0){
					// no qc values
					iterKnoten.remove();
				}
			}
		}
	}

	/**
	 * Same calculation and pruning as calcGuete4Worstqcs, applied to the single worst-node list.
	 */
	private static void calcGuete4WorstKnoten(Berichtsblatt sheet) {
		List<Knoten> nodes = sheet.getWorstKnoten().getKnoten();
		for(Iterator<?> iterKnoten = nodes.iterator(); iterKnoten.hasNext();){
			Knoten knoten = (Knoten) iterKnoten.next();
			List<Qkresult> qksList = knoten.getQkresult();
			for(Iterator<?> iter = qksList.iterator(); iter.hasNext();){
				Qkresult qkresult = (Qkresult) iter.next();
				BigDecimal runs = new BigDecimal(qkresult.getResults());
				BigDecimal oks = new BigDecimal(qkresult.getResults() - qkresult.getErrors());
    		BigDecimal guete;
				if(runs.intValue() != 0 && oks.intValue() != 0){
	    			BigDecimal temp = oks.divide(runs,2,RoundingMode.HALF_UP);
	    			guete = temp.multiply(HUNDRED);
	    			qkresult.setQCurrent(guete);
	    		}else if(runs.intValue() != 0 && oks.intValue() == 0){
	    			guete = oks;
	    			guete.setScale(2, RoundingMode.HALF_UP);
	    			qkresult.setQCurrent(guete);
	    		}else{
	    			// no runs
	    			iter.remove();
	    		}
			}
			// As above, an emptied node is removed only while more than one node remains in the
			// list.
			if(nodes.size() > 1 && qksList.size() == 0){
				// no qc values
				iterKnoten.remove();
			}
		}
	}

    /**
     * Matches results across sheets by node name concatenated with result short name, e.g. K1 and
     * Q2 give the key K1Q2, then sets QBefore and the trend as in the overview step.
     */
    private static void setOldGueteAndTrendWorstQc(Berichtsblatt sheet,
    		Berichtsblatt yesterdaySheet) {

    	HashMap<String, Knoten> knotenResultMapper = new HashMap<String, Knoten>();
    	List<Worstqcs> qcList = sheet.getWorstqcs();
    	// set default value for trend
		for (Worstqcs qc : qcList) {
			List<Knoten> nodes = qc.getKnoten();
			for (Knoten knoten : nodes) {
				List<Qkresult> resList = knoten.getQkresult();
				for (Qkresult res : resList) {
					res.setTrend(Misc.getString("XMLConnectionFactory.20"));
					// The map spans every group, so a node and result that occur in several groups
					// resolve to the node seen last, and only that node's result receives the
					// comparison.
					knotenResultMapper.put(knoten.getName()+res.getQkshortname(), knoten);
				}
			}
		}
		// set the global quality of yesterday
    	List<Worstqcs> oldWorst = yesterdaySheet.getWorstqcs();
    	for (Worstqcs worstqcs : oldWorst) {
			List<Knoten> oldNodes = worstqcs.getKnoten();
			for (Knoten altKnoten : oldNodes) {
    			List<Qkresult> oldResList = altKnoten.getQkresult();
    			for (Qkresult oldQkresult : oldResList) {
					Knoten recentNode = knotenResultMapper.get(altKnoten.getName()+oldQkresult.getQkshortname());
					if(recentNode != null){
						List<Qkresult> recentResList = recentNode.getQkresult();
						for (Qkresult recentQkresult : recentResList) {
							// The inner loop scans the mapped node's results for the same short
							// name; the continue statements advance this inner loop.
							if(oldQkresult.getQkshortname().equals(recentQkresult.getQkshortname())){
								recentQkresult.setQBefore(oldQkresult.getQCurrent());
								if(recentQkresult.getQCurrent() == null || oldQkresult.getQCurrent() == null){
									recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.20"));
									continue;
								}

								BigDecimal delta = recentQkresult.getQCurrent().subtract(oldQkresult.getQCurrent());
								BigDecimal zeroDotOne = new BigDecimal(0.1d);
								BigDecimal zeroDotOneNeg = new BigDecimal(-0.1d);
								int intDelta = delta.intValue();
								int deltaComparedPos = delta.compareTo(zeroDotOne);
								int deltaComparedNeg = delta.compareTo(zeroDotOneNeg);
								if( intDelta > 10){
									recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.21"));
									continue;
								}else if(intDelta <= 10 && deltaComparedPos > 0){
									recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.22"));
									continue;
								}else if(deltaComparedNeg < 0 && intDelta >= -10){
									recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.23"));
									continue;
								}else if(intDelta == 0){
									recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.24"));
									continue;
								}else if(intDelta < -10){
									recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.25"));
									continue;
								}
								recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.20"));
							}else{
								if(log.isDebugEnabled()){
									log.debug("setOldGueteAndTrendWorstQc() no recentNode for "+altKnoten.getName());
								}
							}
						}
					}else{
						if(log.isDebugEnabled()){
							log.debug("setOldGueteAndTrendWorstQc() no recentNode for "+altKnoten.getName());
						}
					}
    			}
			}
		}
	}

    /**
     * Matches worst nodes by name alone and compares only the first result of each matched pair.
     */
    private static void setOldGueteAndTrendWorstKnoten(Berichtsblatt sheet,
    		Berichtsblatt yesterdaySheet) {

    	HashMap<String, Knoten> knotenMapper = new HashMap<String, Knoten>();
    	List<Knoten> nodes = sheet.getWorstKnoten().getKnoten();
    	// set default value for trend
		for (Knoten knoten : nodes) {
			knotenMapper.put(knoten.getName(), knoten);
			List<Qkresult> resList = knoten.getQkresult();
			for (Qkresult res : resList) {
				res.setTrend(Misc.getString("XMLConnectionFactory.20"));
			}
		}
		// set the global quality of yesterday
    	List<Knoten> oldNodes = yesterdaySheet.getWorstKnoten().getKnoten();
		for (Knoten altKnoten : oldNodes) {
			Knoten recentNode = knotenMapper.get(altKnoten.getName());

			// Yesterday's nodes absent from today's list are skipped.
			if(recentNode == null){
				continue;
			}

			List<Qkresult> oldResList = altKnoten.getQkresult();
			Qkresult oldQkresult = null;
			if(oldResList.size() > 0){
				oldQkresult = oldResList.get(0);
			}else{
				// break, unlike the continue above, ends the whole loop, so later yesterday nodes
				// get no comparison and keep the default trend.
				break;
			}
			List<Qkresult> recentResList = recentNode.getQkresult();
			Qkresult recentQkresult = null;
			if(recentResList.size() > 0){
				recentQkresult = recentResList.get(0);
			}else{
				break;
			}

			// QBefore is recorded even when one of the qualities is null and the trend falls back
			// to the default.
			recentQkresult.setQBefore(oldQkresult.getQCurrent());
			if(recentQkresult.getQCurrent() == null || oldQkresult.getQCurrent() == null){
				recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.20"));
				continue;
			}

			BigDecimal delta = recentQkresult.getQCurrent().subtract(oldQkresult.getQCurrent());
			BigDecimal zeroDotOne = new BigDecimal(0.1d);
			BigDecimal zeroDotOneNeg = new BigDecimal(-0.1d);
			int intDelta = delta.intValue();
			int deltaComparedPos = delta.compareTo(zeroDotOne);
			int deltaComparedNeg = delta.compareTo(zeroDotOneNeg);
			// Same thresholds as the overview trend: with yesterday at 80.00 and today at 93.00
			// the delta is 13, giving key 21.
			if( intDelta > 10){
				recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.21"));
				continue;
			}else if(intDelta <= 10 && deltaComparedPos > 0){
				recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.22"));
				continue;
			}else if(deltaComparedNeg < 0 && intDelta >= -10){
				recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.23"));
				continue;
			}else if(intDelta == 0){
				recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.24"));
				continue;
			}else if(intDelta < -10){
				recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.25"));
				continue;
			}
			recentQkresult.setTrend(Misc.getString("XMLConnectionFactory.20"));

		}
	}

}
