/*
 * Generates an XML tree file, one per language, that lists the report files found in an archive
 * directory laid out in year and month folders. The constructor checks the archive directory and
 * makes sure the target file exists and is writable. writeXmlTreeConfig then asks getContent for
 * all the lines and rewrites the file. getContent nests a recent branch built by listRecentLeafs
 * and a complete branch built by listComplete. Both walk the archive through searchYears,
 * searchMonths and searchDays, newest first, bounded by the stored report date.
 */
package com.lanbeto.vds.qcreporting.service;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Vector;

import org.apache.log4j.Logger;

public class TreeConfigWriter {
	
	private static final Logger log = Logger.getLogger( TreeConfigWriter.class );
	
	/**
	 * XML header and opening root element, written before any tree items; ContentEnd closes that
	 * root after them.
	 */
	private final String[] ContentStart = {
	"<?xml version='1.0' encoding='iso-8859-1'?>",
	"<tree id=\"0\">"
	}; 

	private final String[] ContentEnd = {
	"</tree>"
	};
	
	private String _ReportName 			= null;
	
	private String _ArchivePath 		= null;
	
	private String _XmlTreeConfigPath	= null;
	
	/**
	 * Upper bound for the archive walk: later years are skipped, and in its own year later months
	 * are skipped.
	 */
	private Calendar _ReportDate		= null;
	
	private String _Language			= null;
	
	/**
	 * Limit checked with <= in listRecentLeafs, so the recent branch can hold up to six leaves.
	 */
	public static final int NR_OF_RECENT_LEAFS 	= 5;
	
	/** File separator (<code>"/"</code> on UNIX, <code>"\"</code> on
	 *  Windows, etc). */
	public static final String FILE_SEP = System.getProperty("file.separator");
		
	public TreeConfigWriter(String ReportName, String ArchivePath, 
							String XmlTreeConfigPath, Calendar ReportDate,
							String Language) {
		_ArchivePath 		= ArchivePath;
		// The file is named tree_ plus the language plus .xml inside the given directory; Language
		// "en" gives tree_en.xml.
		_XmlTreeConfigPath 	= XmlTreeConfigPath + FILE_SEP + "tree_" + Language + ".xml";
		_ReportName			= ReportName;
		Calendar cal_tmp	= Calendar.getInstance();
		// A report date earlier than now is replaced by the current time, so the walk never stops
		// before the present; a later date is kept as given.
		if (ReportDate.getTimeInMillis() < cal_tmp.getTimeInMillis()) {
			_ReportDate 		= cal_tmp;
		}
		else {
			_ReportDate 		= ReportDate;
		}
		_Language			= Language;
		
		// The archive path must be a directory, because searchYears lists its entries later.
		File archivePath = new File(ArchivePath);
		if (archivePath.isDirectory() == false) {
			throw new IllegalArgumentException("Given archive path '" + ArchivePath + "' does not denote a directory.");
		}
		
		File xmlTree = new File(XmlTreeConfigPath);
		// Creates the directory and any missing parents without checking the result; a failure
		// surfaces when createNewFile below fails.
		xmlTree.mkdirs();
		
		File xmlTreeFile = new File(_XmlTreeConfigPath);
		// An existing file must be writable; a missing one is created empty here. A false result
		// and an IOException both become IllegalArgumentException.
		if (xmlTreeFile.exists()) {
			if (xmlTreeFile.canWrite() == false) {
				throw new IllegalArgumentException("Given xml tree file '" + XmlTreeConfigPath + "' is not writeable.");	
			}
		}
		else {
			try {
				if (xmlTreeFile.createNewFile() == false) {
					throw new IllegalArgumentException("Can't create xml tree file '" + XmlTreeConfigPath + "'.");	
				}
			} catch (IOException ioe) {
				throw new IllegalArgumentException("Can't create xml tree file '" + XmlTreeConfigPath + "'.", ioe);	
			}
		}
	}
	
	/**
	 * Builds all lines first, then deletes and recreates the target file and writes each line
	 * followed by the platform line separator. When info logging is on, the elapsed milliseconds
	 * are logged. An IOException from creating or opening the file propagates to the caller.
	 */
	public void writeXmlTreeConfig() throws IOException {
		Calendar measureStart	= null;
		Calendar measureEnd		= null;
		
		if( log.isInfoEnabled()) {
			measureStart                        = Calendar.getInstance();
		}
		
		String lineSep = System.getProperty("line.separator");
		// Content is built before the old file is deleted, so an exception while building leaves
		// the existing file untouched.
		Vector<String> content = getContent();
    	File f = new File(_XmlTreeConfigPath);
    	if (f.exists()) {
    		f.delete();
    	}
    	f.createNewFile();
    	FileOutputStream fos = new FileOutputStream(f);
    	PrintStream ps = new PrintStream(fos);
		
		Iterator<String> it = content.iterator();
		while (it.hasNext()) {
			ps.print(it.next() + lineSep);
		}
		// Closing the PrintStream also closes the underlying FileOutputStream.
		ps.close();
		if( log.isInfoEnabled()) {
			measureEnd                        = Calendar.getInstance();
			
			long millis = measureEnd.getTimeInMillis() - measureStart.getTimeInMillis();
			log.info("Generated xml tree config file in "
					+ millis + " ms and saved it to "
					+ _XmlTreeConfigPath);
		}
	}
	
	/**
	 * Returns four spaces per level, so level 3 gives twelve spaces; zero or a negative level
	 * gives an empty string.
	 */
	private String getIntend(int intend) {
		String result = "";
		for (int i = 0; i < intend; i++) {
			result += "    ";
		}
		return result;
	}
	
	/**
	 * Opens an item element without closing it, so the caller must add a matching endTreeItem.
	 * IsOpen adds open="1". Text and id are inserted as given, without escaping.
	 */
	private String startTreeNode(String DisplayName, String Id, boolean IsOpen, int intend) {
		return getIntend(intend)
			+ "<item text=\""
			+ DisplayName
			+ "\" id=\""
			+ Id
			+ "\""
			+ (IsOpen ? " open=\"1\"" : "")
			+ ">"
			;
	}
	
	private String endTreeItem(int intend) {
		return getIntend(intend)
			+ "</item>"
			;
	}
	
	/**
	 * Emits a complete item on one line; endTreeItem(0) adds no indent before the closing tag. A
	 * selected leaf gets the select and call attributes.
	 */
	private String getTreeLeaf(String DisplayName, String Id, boolean IsSelected, int intend) {
		return getIntend(intend)
			+ "<item text=\""
			+ DisplayName 
			+ "\" id=\""
			+ Id 
			+ "\""
			+ (IsSelected ? " select=\"1\" call=\"1\"" : "") 
			+ ">"
			+ endTreeItem(0);
	}
	
	/**
	 * The root holds a top-level node at indent 1, with the recent and complete nodes at indent 2
	 * and their leaves from indent 3. Each startTreeNode is paired with an endTreeItem at the same
	 * level.
	 */
	private Vector<String> getContent() {
		Vector<String> content = new Vector<String>();
		content = fillVectorWithArray(ContentStart, content);
		
		content.add(startTreeNode("@@nls:xml.tree.toplevel@@", "ignore_event_qcreport_tree", true, 1));
    	
    	/* Recent */
    	content.add(startTreeNode("@@nls:xml.tree.recent@@", "ignore_event_recent_tree", true, 2));
		content.addAll(listRecentLeafs(3));
    	content.add(endTreeItem(2));
    	
    	/* Complete */
    	content.add(startTreeNode("@@nls:xml.tree.all@@", "ignore_event_all_tree", true, 2));
    	content.addAll(listComplete(_ArchivePath, "ignore_event_tree_", _ReportName, 3));
    	content.add(endTreeItem(2));
    	
    	content.add(endTreeItem(1));

    	content = fillVectorWithArray(ContentEnd, content);
    	
		return content;
	}
	
	/**
	 * Keeps archive entries whose names parse as integers no greater than the report date's year
	 * and returns them in descending order; other names are ignored.
	 */
	private int[] searchYears() {
    	File f = new File(_ArchivePath);
    	String[] sa_years = f.list();
    	Vector<String> v_years = new Vector<String>();
    	for (int i= 0; i < sa_years.length; i++) {
    		try {
    			int j= Integer.parseInt(sa_years[i]);
    			if (j <= _ReportDate.get(Calendar.YEAR))
    				v_years.add(Integer.toString(j));
    		} catch (NumberFormatException nfe) {}
    	}
    	if (v_years.size() == 0) {
    		return new int[0];
    	}
    	else {
    		// sort descending
    		int[] ia_years = new int[v_years.size()];
    		// Selection by maximum: each pass takes the largest remaining year and removes it, so
    		// entries 7, 9, 8 come out as 9, 8, 7.
    		for (int i = 0; i < ia_years.length; i++) {
    			int biggest=-1;
    			int biggest_index = -1;
    			for (int j= 0; j < v_years.size(); j++) {
    				int tmp = Integer.parseInt(v_years.get(j));
    				if (tmp > biggest) {
    					biggest = tmp;
    					biggest_index = j;
    				}
    			}
    			ia_years[i] = biggest;
    			v_years.remove(biggest_index);
    		}
    		return ia_years;
    	}
	}
	
	/**
	 * Starts at month 12, or at LastDate's month when Year is LastDate's year, and counts down to
	 * 1. It keeps months whose year/month folder exists, so the result is in descending order.
	 */
	private int[] searchMonths(int Year, Calendar LastDate) {
    	String fileSep = System.getProperty("file.separator");
    	int cal_year = LastDate.get(Calendar.YEAR);
    	int month = 12;
    	if (cal_year == Year)
    		month =  LastDate.get(Calendar.MONTH)+1;
    	String year_dir = Integer.toString(Year); 
    	year_dir = StringUtil.fill(year_dir, 4);
    	String month_dir;
    	String abs_dir;
    	File f;
    	Vector<Integer> v_month = new Vector<Integer>();
    	for (; month > 0; month--) {
    		month_dir = Integer.toString(month);
    		month_dir =	StringUtil.fill(month_dir, 2);
    		abs_dir = _ArchivePath + fileSep + year_dir + fileSep + month_dir;
    		f = new File(abs_dir);
    		if (f.isDirectory()) {
    			v_month.add(month);
    		}
    	}
		// Copies the collected months into an int array in the same descending order.
		int[] a_month	= new int[v_month.size()];
		Iterator<Integer> it	= v_month.iterator();
		int cnt=0;
		while (it.hasNext()) {
			a_month[cnt] = it.next().intValue();
			cnt++;
		}
    	return a_month;
	}
	
	/**
	 * Walks every day of the month from day 1, asks ReportFileName for that day's file name, and
	 * keeps only the paths that exist.
	 */
	private String[] searchDays(int Year, int Month) {
    	String fileSep = System.getProperty("file.separator");
    	Vector<String> files = new Vector<String>();
    	Calendar cal = Calendar.getInstance();
    	cal.set(Calendar.YEAR, Year);
    	// Calendar months are zero-based, so Month 3 is set as index 2.
    	cal.set(Calendar.MONTH, (Month-1));
    	cal.set(Calendar.DAY_OF_MONTH, 1);

    	String year_month_dir = StringUtil.fill(Integer.toString(Year), 4)
    		+ fileSep + StringUtil.fill(Integer.toString(Month), 2);
    	String abs_path;
    	// The loop ends once adding a day rolls the calendar into the next month, so 28 to 31 days
    	// are checked.
    	while (cal.get(Calendar.MONTH)+1 == Month) {
    		abs_path = _ArchivePath 
    		+ fileSep + year_month_dir 
    		+ fileSep + ReportFileName.getFileNameFromDate(_ReportName, cal);
    		File f = new File(abs_path);
    		if (f.exists())
    			files.add(abs_path);
    		cal.add(Calendar.DAY_OF_MONTH, 1);
    	}
    	// newest day first
    	String[] a_files	= new String[files.size()];
		// Fills the array from the end so the latest day comes first; files for days 2 and 5 come
		// out as 5, 2.
		int cnt=files.size()-1;
		Iterator<String> it	= files.iterator();
		while (it.hasNext()) {
			a_files[cnt] = it.next();
			cnt--;
		}
		return a_files;
	}
	
	/**
	 * Collects the newest reports by walking years, months and days, each already newest first.
	 * Each path becomes a leaf whose id is handle_recent_ plus the year/month prefix and the file
	 * name.
	 */
	private Vector<String> listRecentLeafs(int intend) {
		Vector<String> recent_reports 	= new Vector<String>();
		int [] years 					= searchYears();
		// All three loops stop once the list holds more than NR_OF_RECENT_LEAFS entries, so at
		// most six paths are kept.
		for (int i = 0; ((recent_reports.size() <= NR_OF_RECENT_LEAFS) && (i < years.length)); i++) {
			int[] months 				= searchMonths(years[i], _ReportDate);
			for (int j=0; ((recent_reports.size() <= NR_OF_RECENT_LEAFS) && (j < months.length)); j++) {
				String[] reports 		= searchDays(years[i], months[j]);
				for (int k=0; ((recent_reports.size() <= NR_OF_RECENT_LEAFS) && (k < reports.length)); k++) {				
					recent_reports.add(reports[k]);
				}
			}
		}
    	Iterator<String> it = recent_reports.iterator();
    	String path;
    	File f;
    	Calendar date;
    	Vector<String> vec = new Vector<String>();
    	// Only the first and newest leaf is marked selected.
    	boolean isFirst = true;
    	while (it.hasNext()) {
    		path = it.next();
    		f = new File(path);
    		date = ReportFileName.getDateFromFileName(_ReportName, f.getName());
    		vec.add(getTreeLeaf(StringUtil.convertCalToDisplayString(date), 
    				"handle_recent_" + getIDPathPrefix(date) + f.getName(), 
    				isFirst,
    				intend
    				));
    		isFirst = false;
    	}
		return vec;
	}
	
	/**
	 * Builds one year node per year that has at least one kept month, and inside it one month node
	 * per month that has at least one report leaf. Lines are staged in vec_month and vec_year and
	 * copied up only when non-empty. Dir and FilePrefix appear only in the debug log; the archive
	 * path and report name come from fields.
	 */
	private Vector<String> listComplete(String Dir, String IdPrefix, String FilePrefix, int intend) {
		if (log.isDebugEnabled()) {
			log.debug("listComplete(String Dir=" + Dir
					+ ", String IdPrefix=" + IdPrefix
					+ ", String FilePrefix=" + FilePrefix
					+ ") - start");
		}
    	Vector<String> vec 		= new Vector<String>();
    	Vector<String> vec_year	= new Vector<String>();
    	Vector<String> vec_month= new Vector<String>();
    	Vector<String> vec_leaf	= new Vector<String>();
    	
    	boolean isFirstYear = true;
		int[] years = searchYears();
		for (int i = 0; i < years.length; i++) {
			String str_year = StringUtil.fill(Integer.toString(years[i]), 4);
			vec_year.add(startTreeNode(str_year, IdPrefix + str_year, isFirstYear, intend));
			
			// Months are opened only inside the first kept year, and there only the first kept
			// month is opened.
			boolean isFirstMonth = isFirstYear;
			int[] months;
			months = searchMonths(years[i], _ReportDate);
			for (int j = 0; j < months.length; j++) {
				String str_month = StringUtil.fill(Integer.toString(months[j]), 2);
				vec_month.add(startTreeNode(str_month, IdPrefix + str_year + "_" + str_month, isFirstMonth, intend+1));
				
				String[] reports = searchDays(years[i], months[j]);
    			for (int k = 0; k < reports.length; k++) {
    				File f = new File(reports[k]);
    				Calendar cal = ReportFileName.getDateFromFileName(_ReportName, f.getName());
    				// Files whose name yields no date are left out of the tree.
    				if (cal != null) {
    					String DisplayName = StringUtil.convertCalToDisplayString(cal);
    					vec_month.add(getTreeLeaf(DisplayName, 
    							"handle_complete_" + getIDPathPrefix(cal) + f.getName(), 
    							false,
    							intend+2
    							));
    				}
    			}
    			vec_month.add(endTreeItem(intend));
    			// only keep months that contain at least one report
    			if (vec_month.size() > 2) {
    				isFirstMonth = false;
    				vec_year.addAll(vec_month);
    			}
    			vec_month.clear();
			}
			vec_year.add(endTreeItem(intend));
			// only keep years that contain at least one month
			if (vec_year.size() > 2) {
				isFirstYear = false;
				vec.addAll(vec_year);
			}
			vec_year.clear();
		}		
		
		return vec;
	}
	
	/**
	 * Builds year, slash, month, slash using StringUtil.fill; Calendar.MONTH is zero-based, so
	 * index 0 becomes 1.
	 */
	private String getIDPathPrefix(Calendar cal) {
		return 	StringUtil.fill(Integer.toString(cal.get(Calendar.YEAR)), 4)
					+ "/" + StringUtil.fill(Integer.toString(cal.get(Calendar.MONTH)+1), 2)
					+ "/";
	}
	
	/**
	 * Appends the array items to vec in order and returns the same vector.
	 */
	private Vector<String> fillVectorWithArray(String[] array, Vector<String> vec) {
		for (int i = 0; i < array.length; i++) {
			vec.add(array[i]);
		}
		return vec;
	}
	
}
