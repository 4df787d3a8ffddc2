/*
 * Builds one report for the calendar day before the given timestamp, once per requested language,
 * from an XML connection opened once for the whole run. For each language it switches the JVM
 * default locale, rebuilds the shared parameter map, runs the compiled template to a dated target
 * path, copies any output into a dated folder under the data directory, and records the output
 * through TreeConfigWriter. initParameters fills the period fields that runReport then reads for
 * file names, so it must run first in each pass. The finally block restores the locale and closes
 * the connection whether or not a language failed.
 */
package com.lanbeto.vds.qcreporting.service.reports;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;
import com.lanbeto.vds.qcreporting.service.JasperWrapper;
import com.lanbeto.vds.qcreporting.service.ReportFileName;
import com.lanbeto.vds.qcreporting.service.ReportGenerationException;
import com.lanbeto.vds.qcreporting.service.StringUtil;
import com.lanbeto.vds.qcreporting.service.TreeConfigWriter;
import com.lanbeto.vds.qcreporting.service.connection.XMLConnectionFactory;
import com.lanbeto.vds.qcreporting.web.Messages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JRDataSource;

import org.apache.log4j.Logger;

public class ReportBerichtsblatt implements ReportIF {

	private static final Logger log = Logger
			.getLogger(ReportBerichtsblatt.class);

	@Override
	public void runReport(String SrcDir, String TargetDir, String[] Languages,
			String XmlTreeFile, long day) throws ReportGenerationException {

		// The default is saved before the loop changes it, so the finally block can put it back
		// for the rest of the JVM.
		Locale defaultLocale = Locale.getDefault();

		if (log.isInfoEnabled()) {
			String str = "";
			for (int i = 0; i < Languages.length; i++)
				str += Languages[i] + " ";
			log.debug("Running system report with src dir = " + SrcDir
					+ ", target dir = " + TargetDir + ", languages: " + str);
		}

		String targetFileName = null;
		JRDataSource ds = null;
		// Declared before the try so the finally block can hand it to closeConnection whichever
		// step threw.
		String DataSourceId = "";
		try {
			// Open an XML connection
			DataSourceId = XMLConnectionFactory.openConnection(day);

			for (int i = 0; i < Languages.length; i++) {
				Calendar infoStart = Calendar.getInstance();

				// Set locale
				Locale locale = new Locale(Languages[i]);
				// This must come before initParameters and the Messages.getString calls, because
				// both pick their language from the default locale.
				Locale.setDefault(locale);
				// This refills _startTime, which the two file name calls below read, so it has to
				// run first in each pass.
				initParameters(SrcDir, day);

				log.debug("Generating "
						+ Messages.getString("report.lowercase.systemreport")
						+ " in Locale " + Languages[i]);

				String fileNameFromDate = ReportFileName.getFileNameFromDate(
						Messages.getString("report.lowercase.systemreport"),
						_startTime);

				targetFileName = ReportFileName
						.getAndCreateCompletePathPrefixFromDate(TargetDir,
								_startTime)
						+ System.getProperty("file.separator")
						+ fileNameFromDate;

				// A new data source is made for each language from the one connection id opened
				// before the loop.
				ds = XMLConnectionFactory.createDataSource(DataSourceId);

				JasperWrapper jw = new JasperWrapper(ds, SrcDir
						+ System.getProperty("file.separator")
						+ "xml_berichtsblatt.jasper", targetFileName,
						_reportParams);
				jw.runReport();
				// copy file to data/qcreporting/reports folder
				File pdf = new File(targetFileName);
				// The copy is skipped without any error when the run left no file at
				// targetFileName.
				if (pdf.exists()) {
					String subOut = String.format("%s%sqcreporting%sreports",
							PathInfo.data.getPath().toString(), File.separator,
							File.separator);
					File f = new File(subOut);
					// A failed mkdirs becomes a ReportGenerationException, which the outer catch
					// logs and wraps again.
					if (!f.exists() && !f.mkdirs()) {
						String error = "Failed to create directory "
								+ f.getAbsolutePath();
						log.error(error);
						throw new ReportGenerationException(error);
					}
					// The same date-based prefix is used under the data folder, so the copy keeps
					// the file name of the target.
					String datePathes = ReportFileName
							.getAndCreateCompletePathPrefixFromDate(subOut,
									_startTime);
					String strOut = datePathes + File.separator
							+ fileNameFromDate;
					File out = new File(strOut);
					// copy the file
					copyFile(pdf, out);
				}

				ds = null;
				if (log.isInfoEnabled()) {
					Calendar infoEnd = Calendar.getInstance();
					log.info("Generated report in "
							+ (infoEnd.getTimeInMillis() - infoStart
									.getTimeInMillis())
							+ " ms and saved it to file " + targetFileName);
				}
				// The tree config entry is written only after the report and its copy, once per
				// language.
				TreeConfigWriter tcw = new TreeConfigWriter(
						Messages.getString("report.lowercase.systemreport"),
						TargetDir, XmlTreeFile, _startTime,
						locale.getLanguage());
				tcw.writeXmlTreeConfig();
			}
		} catch (Exception e) {
			// Any failure ends the whole run, so the remaining languages are not generated, and
			// callers only ever see ReportGenerationException.
			log.warn("Failed to generate report 'cause of:", e);
			throw new ReportGenerationException("Failed to generate report.", e);
		} finally {
			// finally, the original Locale is reset to the system Default, this
			// step is important!
			Locale.setDefault(defaultLocale);
			XMLConnectionFactory.closeConnection(DataSourceId);
			ds = null;
		}
	}

	/**
	 * Period of the last initParameters call, overwritten for each language and read back by
	 * runReport.
	 */
	private Calendar _startTime = null;
	private Calendar _endTime = null;
	private Calendar _startRefTime = null;
	@SuppressWarnings("unused")
	private Calendar _endRefTime = null;

	/**
	 * Cleared at the start of each initParameters call, so no value from the previous language is
	 * carried over.
	 */
	private final HashMap<String, Object> _reportParams = new HashMap<String, Object>();
	public static final String REFERENCE_DAY = "REFERENCE_DAY";
	public static final String START_PARAM = "START_DATE";
	public static final String END_PARAM = "END_DATE";
	public static final String SUBREPORT_PARAM = "SUBREPORT_DIR";
	public static final String IMAGE_RARAM = "IMAGE_PATH";

	/**
	 * Example: if day is 10:30 on day D, START_DATE becomes D-1 00:00:00.000, END_DATE becomes D-1
	 * 23:59:59.999, and REFERENCE_DAY is 24 hours before the start, all in the default time zone.
	 */
	private void initParameters(String SrcDir, long day) throws IOException {
		_reportParams.clear();

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(day);
		// set back to one day
		cal.add(Calendar.DATE, -1);

		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		_startTime = Calendar.getInstance();
		_startTime.setTimeInMillis(cal.getTimeInMillis());
		_reportParams.put(START_PARAM, new Date(cal.getTimeInMillis()));

		// cal still holds the start day, so only the time fields move to its last millisecond.
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		_endTime = Calendar.getInstance();
		_endTime.setTimeInMillis(cal.getTimeInMillis());
		_reportParams.put(END_PARAM, new Date(cal.getTimeInMillis()));

		// refernce day
		_startRefTime = Calendar.getInstance();
		_startRefTime.setTimeInMillis(_startTime.getTimeInMillis());
		// This subtracts 24 elapsed hours, not one calendar day, so across a daylight-saving
		// change the reference start falls an hour away from midnight.
		_startRefTime.add(Calendar.HOUR, -24);
		_reportParams.put(REFERENCE_DAY,
				new Date(_startRefTime.getTimeInMillis()));

		_endRefTime = Calendar.getInstance();
		_endRefTime.setTimeInMillis(_endTime.getTimeInMillis());
		_endRefTime.add(Calendar.HOUR, -24);

		// The trailing separator lets the template append subreport file names directly.
		String tmpSrcDir = SrcDir + System.getProperty("file.separator");
		_reportParams.put(SUBREPORT_PARAM, tmpSrcDir);

		String tmpImageDir = SrcDir
				+ System.getProperty("file.separator")
				+ "images"
				+ System.getProperty("file.separator");
		_reportParams.put(IMAGE_RARAM, tmpImageDir);

		// The bundle is resolved for the locale runReport just set, and each value is read through
		// Messages.getString, which caches bundles per language and country.
		ResourceBundle msg = Messages.getBundle(Messages.BUNDLE_NAME,
				Locale.getDefault());

		Enumeration<String> keys = msg.getKeys();
		while (keys.hasMoreElements()) {
			String key = keys.nextElement();
			String value = Messages.getString(key);
			_reportParams.put(key, value);
			log.info(String.format("%s=%s", key, value));
		}
		
		// These entries are put after the first bundle's, so a key found in both ends up with this
		// bundle's value. The bundle is also passed as REPORT_RESOURCE_BUNDLE, which JasperReports
		// uses for $R{} lookups.
		ResourceBundle messagesBundle = ResourceBundle.getBundle("messages");
		Enumeration<String> keys1 = messagesBundle.getKeys();
		while (keys1.hasMoreElements()) {
			String key = keys1.nextElement();
			String value = messagesBundle.getString(key);
			_reportParams.put(key, value);
			log.info(String.format("%s=%s", key, value));
		}
		_reportParams.put("REPORT_RESOURCE_BUNDLE", messagesBundle);

		if (log.isInfoEnabled()) {
			String LF = System.getProperty("line.separator");
			StringBuilder sb = new StringBuilder();
			sb.append("Parameters for report Berichtsblatt:" + LF);
			sb.append("** " + START_PARAM + ": "
					+ StringUtil.convertCalToString(_startTime) + LF);
			sb.append("** " + END_PARAM + ": "
					+ StringUtil.convertCalToString(_endTime) + LF);

			sb.append("** " + REFERENCE_DAY + ": "
					+ StringUtil.convertCalToString(_startRefTime) + LF);

			sb.append("** " + SUBREPORT_PARAM + ": " + tmpSrcDir + LF);

			sb.append("** " + IMAGE_RARAM + ": " + tmpImageDir);
			log.info(sb.toString());
		}
	}

	/**
	 * FileOutputStream creates or truncates out, and a single transferTo call copies from offset 0
	 * for the full input size.
	 */
	public static void copyFile(File in, File out) throws IOException {
		FileChannel inChannel = new FileInputStream(in).getChannel();
		FileChannel outChannel = new FileOutputStream(out).getChannel();
		try {
			inChannel.transferTo(0, inChannel.size(), outChannel);
		} catch (IOException e) {
			throw e;
		} finally {
			if (inChannel != null) {
				inChannel.close();
			}
			if (outChannel != null) {
				outChannel.close();
			}
		}
	}

}
