/*
 * doGet turns the uri parameter into a file path with getAbsPath, which accepts only paths that
 * normalize into the html or xml subfolders, or the exact name languages.txt. If testUriExists
 * finds no readable regular file there, a localized HTML error page is sent in its place.
 * Otherwise parsePage runs each line through parseAndReplace, and the result goes out with a MIME
 * type guessed from the uri's extension. getLangParam and getAbsPath are static, so
 * ToolbarXmlGenerator uses them too.
 */
package com.lanbeto.vds.qcreporting.web;

import com.siemens.lanbeto.csc.gen.constants.PathInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.eclipse.jetty.http.MimeTypes;

/**
 * Servlet that serves files of the sysreport web directory, replacing
 * placeholders of the form @@param:name@@ and @@nls:key@@ line by line.
 */
public class NlsParser extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(NlsParser.class);
	public static final String PARAM_ID = "param:";
	public static final String NLS_ID = "nls:";
	public static final String FILE_SEP = System
			.getProperty("file.separator");
	public static final String LANG_PARAM = "lang";
	public static final String ESC = "@@";
	
	/**
	 * Falls back to "de" when the request has no lang parameter.
	 */
	public static String getLangParam(HttpServletRequest request) {
		String lang = request.getParameter(LANG_PARAM);
		return (lang != null) ? lang : "de";
	}
	
	/**
	 * Example: "html/../xml/a.xml" normalizes into the xml folder and is returned, while
	 * "../conf/x" normalizes outside both folders and yields an empty path. doGet still passes
	 * that empty path to testUriExists.
	 */
	public static String getAbsPath(String fName) {
		String sysrepPath = PathInfo.webdocroot.getPath().toString();
		sysrepPath = (sysrepPath!=null)?sysrepPath+FILE_SEP:"";
		sysrepPath = sysrepPath+"webapps"+FILE_SEP+"sysreport"+FILE_SEP;

		String htmlPath = Paths.get(sysrepPath + "html").normalize().toString();
		String xmlPath = Paths.get(sysrepPath + "xml").normalize().toString();

		// test if uri is in one of the allowed dirs (to avoid reading arbitrary files)
		String filePath = sysrepPath + fName;
		String filePathNormalized = Paths.get(filePath).normalize().toString();
		// languages.txt is matched on the raw name, not on the normalized path.
		if ((fName.equals("languages.txt"))
				|| (filePathNormalized.startsWith(htmlPath))
				|| (filePathNormalized.startsWith(xmlPath)))
			return filePathNormalized;
		return "";
	}
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		String uri = request.getParameter("uri");
		uri = (uri != null) ? uri : "html" + FILE_SEP + "index.htm";

		String lang = getLangParam(request);

		log.info("NlsParser: loading uri=" + uri + " with " + LANG_PARAM + "=" + lang);

		String AbsPath = getAbsPath(uri);

		// load resources in given locale
		Locale locale = new Locale(lang);

		// An error page is always sent as text/html, whatever the uri's extension.
		Vector<String> ErrorPage = testUriExists(AbsPath, uri, locale);

		if (ErrorPage != null) {
			writeToResponse(response, "text/html", ErrorPage);
			return;
		}

		Vector<String> ParsedPage = parsePage(AbsPath, locale, request);

		MimeTypes types = new MimeTypes();
		String buf = types.getMimeByExtension(uri);

		writeToResponse(response, buf, ParsedPage);

	} // end method doGet

	/**
	 * @param AbsPath
	 * @return A vector of Strings which is line by line the parsed file
	 */
	protected Vector<String> parsePage(String AbsPath, Locale locale,
			HttpServletRequest Request) {

		// On a read error the lines read so far, possibly none, are still returned, so doGet
		// answers with a partial or empty page.
		Vector<String> returnPage = new Vector<String>();
		BufferedReader br = null;
		try {
			File f = new File(AbsPath);
			FileReader fr = new FileReader(f);
			br = new BufferedReader(fr);

			for (String line = br.readLine(); line != null; line = br.readLine()) {
				String newLine = parseAndReplace(line, locale, Request);
				returnPage.add(newLine);
			}
		} catch (FileNotFoundException fnfe) {
			log.error("File not found for parsing: " + AbsPath);
			fnfe.printStackTrace();
		} catch (IOException ioe) {
			log.error("IO Error while parsing file " + AbsPath);
			ioe.printStackTrace();
		}
		finally {
			try {if (br != null) br.close();} catch(IOException ioe) {log.error("caught in cleanup",ioe);}
		}
		return returnPage;
	}

	/**
	 * 
	 * @param AbsPath
	 *            : absolute name of file including pathname
	 * @param FileName
	 *            : relative name of file (used for error message)
	 * @return Test if file is readable. If yes, return NULL, if no, return page
	 *         with error page
	 */
	protected Vector<String> testUriExists(String AbsPath, String FileName,
			Locale locale) {

		log.info(String.format("testUriExists AbsPath %s filename %s", AbsPath, FileName));
		File f = new File(AbsPath);

		// Returns null only for a readable file that is not a directory. The branches below then
		// choose the message in this order: missing, directory, unreadable, and a catch-all.
		if (f.canRead() && !f.isDirectory()) {
			return null;
		}

		// the file name comes from the request, so it is escaped before being put into HTML
		String safeFileName = escapeHtml(FileName);

		String error = null;

		if (!f.exists()) {
			error = Messages.getString("nlsparser.error.file", locale) + " '" + safeFileName
					+ "' " + Messages.getString("nlsparser.error.file2", locale) 
					+ " " + Messages.getString("nlsparser.error.contact_sysadmin", locale);
		} else if (f.isDirectory()) {
			error = "'" + safeFileName + "' "
					+ Messages.getString("nlsparser.error.file_is_dir", locale) + " "
					+ Messages.getString("nlsparser.error.contact_sysadmin", locale);
		} else if (!f.canRead()) {
			error = Messages.getString("nlsparser.error.file", locale) + " '" + safeFileName 
					+ "' " + Messages.getString("nlsparser.error.file_is_readonly", locale) 
					+ " " + Messages.getString("nlsparser.error.contact_sysadmin", locale);
		} else {
			error = Messages.getString("nlsparser.error.not_identified", locale) 
					+ " '" + safeFileName + "! " 
					+ Messages.getString("nlsparser.error.contact_sysadmin", locale);
		}

		Vector<String> page = new Vector<String>();
		// The error page states windows-1252 in a meta tag, whatever encoding the response writer
		// uses.
		page.add("<html><head><meta http-equiv=\"Content-Type\" "
				+ "content=\"text/html; charset=windows-1252\">");
		page.add("<title>"
				+ Messages.getString("nlsparser.error.html.page.title", locale)
				+ "</title></head><body>");
		page.add("<p align=\"center\"><b>" + error + "</b></p>");
		page.add("</body></html>");

		return page;
	}

	/**
	 * Null passes through as null, and parseAndReplace turns that into an empty string. Example:
	 * a<b&" becomes a&lt;b&amp;&quot;.
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				sb.append("&amp;");
				break;
			case '<':
				sb.append("&lt;");
				break;
			case '>':
				sb.append("&gt;");
				break;
			case '"':
				sb.append("&quot;");
				break;
			case '\'':
				sb.append("&#39;");
				break;
			default:
				sb.append(c);
			}
		}
		return sb.toString();
	}

	protected void writeToResponse(HttpServletResponse Response,
			String ContentType, Vector<String> Content) throws IOException {

		Response.setContentType(ContentType);
		PrintWriter pw = Response.getWriter();

		// println joins the lines with the writer's line separator, not the file's own line
		// endings.
		for (Iterator<String> it = Content.iterator(); it.hasNext();)
			pw.println(it.next());
	}

	protected String parseAndReplace(String Line, Locale locale,
			HttpServletRequest Request) {
		String tmpLine = Line;
		StringBuilder result = new StringBuilder(Line.length());
		int startIndex = 0;

		int index = tmpLine.indexOf(ESC);
		while (index > -1) {
			result.append(tmpLine.substring(startIndex, index));
			tmpLine = tmpLine.substring(index + ESC.length());
			index = tmpLine.indexOf(ESC);
			if (index < 0) {
				tmpLine = ESC + tmpLine;
				break;
			}

			String replaceString = tmpLine.substring(0, index);
			String newString = "";

			// Request values are HTML-escaped, while nls values are inserted as the bundle holds
			// them.
			if (replaceString.startsWith(PARAM_ID)) {
				newString = escapeHtml(Request.getParameter(replaceString
						.substring(PARAM_ID.length())));
				newString = (newString != null) ? newString : "";
			} else if (replaceString.startsWith(NLS_ID)) {
				newString = Messages.getString(
						replaceString.substring(NLS_ID.length()), locale);
			} else {
				log.warn("  ignoring '" + replaceString
						+ "' due to wrong prefix!");
			}
			log.info("parseAndReplace()  " + replaceString + " -> " + newString);

			result.append(newString);

			// Skips past the closing @@ so the search goes on after the token.
			tmpLine = tmpLine.substring(index + ESC.length());
			index = tmpLine.indexOf(ESC);
		}
		result.append(tmpLine);
		return result.toString();
	}

} // end class
