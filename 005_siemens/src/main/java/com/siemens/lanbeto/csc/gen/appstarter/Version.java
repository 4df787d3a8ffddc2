package com.siemens.lanbeto.csc.gen.appstarter;

import com.siemens.lanbeto.csc.gen.appstarter.jwhich.JWhich;
import com.siemens.lanbeto.csc.gen.jmx.JmxHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * Read version from manifest.mf, if available. Otherwise read info from jar
 * files (time of modification, file name)
 * 
 */
public class Version {
	/**
	 * returns jar-file name, Java class path or JAR version info.
     * This method
     * allows us to determine the name of the JAR-file that contains the class
     *
     * @param c class object from which the info is obtained
     * @return String information about JAR-file, class path or version
     */
	public static String getManifestVersion(Class c) {
		// Every path below assigns v, and failures become a quoted message, so callers get text
		// rather than an exception.
		String v = null;
		try {

			URL res = JWhich.findClass(c.getName());
			String file = res.toExternalForm();
			//jar:file:/C:/MKSSandbox/CACS17ObjectUI.pj/OBJECTUI/V_1_0/os.win_x86/dev/workspace/com.plausiable-loader.jar!/com/siemens/lanbeto/csc/gen/appstarter/JWhich.class
			int jarEnd = file.indexOf("!");
			// indexOf gives -1 when there is no '!', so a class loaded from a directory (a plain
			// file: URL) takes the else branch.
			if (0 < jarEnd ){
				String jarfile = extractFileName(file, jarEnd);
				// get version info from manifest.mf, if available
				try {
					String date = getFileDateTime(jarfile); 
					JarFile jf = new JarFile(jarfile);
					Manifest mf = jf.getManifest();
					// A missing attribute gives null from getValue, so the text reads e.g. "
					// VERSION=null".
					String version = " VERSION=" + mf.getMainAttributes().getValue("VERSION");
					String buildLabel = " BUILDLABEL=" + mf.getMainAttributes().getValue("BUILDLABEL");
					String buildNr = " BUILDNUMBER=" + mf.getMainAttributes().getValue("BUILDNUMBER");
					v=  jarfile + " (" + date +")" +
							buildLabel +
							version +
							buildNr;
					
					
				} catch (IOException e) {
					v = "'" + e.getMessage() + "(" + jarfile + ")" + "'";
				} catch (RuntimeException e) {
					// Also covers a jar with no manifest, where getManifest returns null.
					v = "'" + e.getMessage() + "(" + jarfile + ")" + "'";
				}
			} else {
				int src = file.indexOf("com/lanbeto");
				// Skips the six characters of "file:/", e.g. "file:/C:/x/A.class" becomes
				// "C:/x/A.class".
				String date = getFileDateTime(file.substring(6));
				v = file.substring(6, src) + "...class (" + date + ")";
			}
		} catch (RuntimeException e) {
			v = "'" + e.getMessage() + "'";
		} catch (LinkageError e) {
			v = "'" + e.getMessage() + "'";
		}
		return v;
	}

	private static String extractFileName(String file, int jarEnd) {
		// Strips the 9-character "jar:file:" prefix up to the '!', e.g.
		// "jar:file:/C:/x/a.jar!/p/A.class" gives "/C:/x/a.jar".
		return file.substring("jar:file:".length(), jarEnd);
	}

	private static String getFileDateTime(String file) {
		File f = new File(file);
		// A missing file gives 0, so the date shown is the epoch.
		long t=f.lastModified();
		Date d = new Date(t);
		return d.toString();
	}

	/**
	 * read META-INF/Version*.txt 
	 * @param jarfile
	 * @return string with file content
	 */
	public static String getVersionTxtFile(String jarfile) {
		// Stays null when no entry matches, which is what the caller then gets.
		String v = null;
		try {
			String date = getFileDateTime(jarfile); 
			JarFile jf = new JarFile(jarfile);
			// search for Version*.txt file
			Enumeration<JarEntry> en = jf.entries();
			while (en.hasMoreElements()) {
				JarEntry je = en.nextElement();
				String name = je.getName();
				
				// Only the first matching entry is read; the method returns as soon as it is
				// rendered.
				if ( name.startsWith("META-INF/Version") &&
						name.endsWith(".txt")) {
					// If no stream is returned, the result is the entry name and the scan
					// continues.
					v=name;
					try {
						ZipEntry ze = jf.getEntry(name);
						InputStream dis = jf.getInputStream(ze);
						if ( dis != null ) {
							BufferedReader r = new BufferedReader(new InputStreamReader(dis));
							String line;
							StringBuilder html = new StringBuilder();
							JmxHelper.appendTableHeader(html, name);
							JmxHelper.appendTitles(html,"File", "Version", "Rule", ".", ".");
							while ( (line = r.readLine()) != null) {
								// E.g. "A.java@@1.2 Rule: R1" becomes "A.java 1.2 R1", then the
								// cells A.java, 1.2, R1 under File, Version, Rule.
								JmxHelper.appendItems(html, line.replace("@@", " ").replaceAll(" *Rule:", "").split(" "));
							}
							JmxHelper.appendTableEnd(html);
							jf.close();
							return html.toString();
						}
					} catch (IOException e) {
						jf.close();
						return "failed to read " + name + ": " + e.getMessage();
					}
				}
				
			}
		} catch (IOException e) {
			v = "'" + e.getMessage() + "(" + jarfile + ")" + "'";
		} catch (RuntimeException e) {
			v = "'" + e.getMessage() + "(" + jarfile + ")" + "'";
		}
		return v;
	}
}
