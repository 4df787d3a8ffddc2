/*
 * Answers every request with the same empty toolbar XML element. Before writing it, doGet resolves
 * languages.txt through NlsParser.getAbsPath and parses it into a map from language code to
 * message key. When the file yields no entries, the map falls back to de and en.
 */
package com.lanbeto.vds.qcreporting.web;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet to construct toolbar.xml for menu toolbar
 * 
 */
public class ToolbarXmlGenerator extends HttpServlet {
	private static final long serialVersionUID = 1L;
	private static final Logger log = Logger.getLogger(ToolbarXmlGenerator.class);
	
	public static final String LANG_CONFIG_FILE="languages.txt";
	
	public void doGet(HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {

		// The language is only written to the log here.
		String lang = NlsParser.getLangParam(request);

		new Locale(lang);

		log.info("ToolbarXmlGenerator: returning xml for lang=" + lang);
		
		// languages.txt is the one name NlsParser.getAbsPath accepts outside the html and xml
		// folders.
		String absPath = NlsParser.getAbsPath(LANG_CONFIG_FILE);
		
		parseLangConfigFile(absPath);
		
		response.setContentType("text/xml");
		PrintWriter pw = response.getWriter();
		
		pw.append("<?xml version='1.0' encoding='iso-8859-1'?>");
		
		pw.append("<toolbar name=\"\" width=\"100%\" disableType=\"image\" " +
				"absolutePosition=\"auto\" toolbarAlign=\"left\">");
		
		pw.append("</toolbar>");
	}

	/**
	 * Example: the line "nls.language.german = de" maps "de" to "nls.language.german". Blank lines
	 * and lines starting with # are skipped, lines that do not split into exactly two parts are
	 * logged and skipped, and a repeated code keeps its last line.
	 */
	protected HashMap<String,String> parseLangConfigFile(String fAbsName) {
		
		File f = new File(fAbsName);

		HashMap<String,String> langs = new HashMap<String,String>();
		
		if(!f.canRead() || f.isDirectory()) {
			log.error("Can't read language config file '" + fAbsName + "', ignored, using defaults.");
		}
		else {
			FileReader fr;
			BufferedReader br = null;
		    try {
		    	fr = new FileReader(f);
		    	br = new BufferedReader(fr);
		    	
		    	int line_nr=0;
		    	for(String line=br.readLine();line!=null;line=br.readLine()) {
		    		line_nr++;
		    		line=line.trim();
		    		if(line.startsWith("#") || line.length()<=0)
		    			continue;
		    		String[] splitLine = line.split("=");
		    		if(splitLine.length!=2) {
		    			log.error(String.format("Syntax error, skipped line nr %d , ' %s '", line_nr,line));
		    		}
		    		else {
		    			langs.put(splitLine[1].trim(),splitLine[0].trim());
		    		}		    		
		    	}		    	
		    }
		    catch (FileNotFoundException fnfe) {/* should not happen ;-) */}
		    catch (IOException ioe) {/* ignored too */}
		    finally {
		    	try{ if(br!=null) br.close();} catch (IOException ioe) {;}
		    }
		}
		
		// if we cant parse the file or if the file doesent exists, we set the default values:
		if(langs.size()==0) {
			langs.put("de", "nls.language.german");
			langs.put("en", "nls.language.english");
		}
		
		return langs;
	}
	
} // end class
