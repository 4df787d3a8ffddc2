/*
 * Runs as a startup step that reads version data from the manifests of the .jar and .war files in
 * a list of configured directories and writes it to one XML file per host. onInit keeps the
 * configuration. onStartup reads DirCount and Dir.1 .. Dir.N, builds a document with
 * createDocument, lets writeVersionInfo add one comp element per archive under the host element,
 * and saves the document with writeXmlToFile. The host field links createDocument to
 * writeVersionInfo, so a document must be created before any directory is scanned. The file is
 * named <hostname>_VersionInfo.xml and placed in GlobalSettings under archive.share, or under
 * archive.path when the share does not exist.
 */
package com.siemens.lanbeto.concert.framework.appstarter;

import com.siemens.lanbeto.concert.framework.properties.DynamicProperties;
import com.siemens.lanbeto.csc.gen.appstarter.AppStarterComponentCfg;
import com.siemens.lanbeto.csc.gen.appstarter.OneStepAppstarterComponent;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * OneStepAppstarterComponent for writing the version information of all jar and war files
 * of the configured directories to an XML file in the archive folder
 *
 */
public class WriteVersionInfo extends OneStepAppstarterComponent {

	private static final Logger LOG = LoggerFactory.getLogger(WriteVersionInfo.class);
	
	private AppStarterComponentCfg cfg = null;
	/**
	 * Host element of the document most recently built by createDocument. writeVersionInfo appends
	 * to it whichever document it is passed.
	 */
	private Element host = null;

	@Override
	protected void onInit(AppStarterComponentCfg _cfg) {
		cfg = _cfg;
	}
	
	@Override
	protected void onStartup() {

		// DirCount must parse as an integer, otherwise new Integer throws NumberFormatException. A
		// value of 0 or less scans no directory but still writes a file with only the host
		// element.
		String cnt = cfg.getParam("DirCount");
		Integer intCnt = new Integer(cnt);
		
		Document doc = createDocument();

		for (int n = 1; n <= intCnt.intValue(); n++) {
			String dir = cfg.getParam("Dir." + n);
			writeVersionInfo(doc, dir);
		}
		
		String archiveShare = DynamicProperties.getDynamicProperties().getProperty("archive.share");
		// Uses the share path when it exists on disk, otherwise the local archive path.
		if (!new File(archiveShare).exists()) {
			archiveShare = DynamicProperties.getDynamicProperties().getProperty("archive.path");
		}
		File archiveDir = new File(archiveShare, "GlobalSettings");
		archiveDir.mkdirs();

		try {
			// The host name is lowercased, so a host reported as PC01 writes pc01_VersionInfo.xml.
			String hostName = InetAddress.getLocalHost().getHostName().toLowerCase();
			String filename =  hostName + "_VersionInfo.xml";
			File archiveFile = new File(archiveDir,filename);		
			if (LOG.isInfoEnabled()) LOG.info("Write version info to " + archiveFile);
			writeXmlToFile(archiveFile.getAbsolutePath(), doc);
		} catch (UnknownHostException e) {
			LOG.error("error writing version info to share : " + e);
		}
		
	}

	public void writeVersionInfo(Document doc, String dir) {

		try {			
			File folder = new File(dir);
			// listFiles returns null when dir is not a readable directory. An empty directory
			// gives an empty array, which adds nothing and logs nothing.
			File[] files = folder.listFiles();
			if (files == null) {
				LOG.error("folder " + dir + " doesn't contain any files!");
				return;
			}			
			for (int i=0; i<files.length; i++) {
				JarFile jar = null;
				try {
					String jarName = files[i].getAbsolutePath();
					// Only direct children whose names end in .jar or .war, matched
					// case-sensitively, are read; subdirectories are not descended.
					if (jarName.endsWith(".jar") || jarName.endsWith(".war")) {
						LOG.info("reading jar file " + jarName);
						jar = new JarFile(jarName);
						if (jar.getManifest() == null) {
							LOG.error("no manifest in file " + jarName);
							// continue still runs the finally block, so the jar is closed.
							continue;
						}
						// Each value prefers one manifest attribute and falls back to another when
						// it is missing or empty. Title falls back to the file name without its
						// extension, version to Implementation-Version, build to
						// Implementation-Build-Number and time to Build-Time. Commit has no
						// fallback.
						String title	= jar.getManifest().getMainAttributes().getValue("Implementation-Title");
						String version	= jar.getManifest().getMainAttributes().getValue("VERSIONNUMBER");
						String build    = jar.getManifest().getMainAttributes().getValue("BUILDNUMBER");
						String commit	= jar.getManifest().getMainAttributes().getValue("Implementation-SCM-Revision");
						String time 	= jar.getManifest().getMainAttributes().getValue("Build-Id");
						
						if (title != null && title.length() != 0) {
							// use title
						} else {
							// replace removes every occurrence of each extension, so core.jar
							// becomes core.
							title = files[i].getName().replace(".jar","").replace(".war","");
						}
						if (version != null && version.length() != 0) {
							// use version
						} else {
							version = jar.getManifest().getMainAttributes().getValue("Implementation-Version");
						}						
						if (build != null && build.length() != 0) {
							// use build
						} else {
							build = jar.getManifest().getMainAttributes().getValue("Implementation-Build-Number");
						}
						if (time != null && time.length() != 0) {
							// Strips a " (...)" suffix from Build-Id, so "123 (abc)" becomes
							// "123". The match is greedy and runs from the first " (" to the last
							// ")".
							time = time.replaceAll(" \\(.*\\)","");
						} else {
							time = jar.getManifest().getMainAttributes().getValue("Build-Time");
						}

						Element info = doc.createElement("comp");
						info.setAttribute("file", files[i].getName());
						info.setAttribute("version", version);
						info.setAttribute("commit", commit);
						info.setAttribute("title", title);
						info.setAttribute("build", build);
						info.setAttribute("time", time);

						host.appendChild(info);
					}
				} catch (IOException e) {
					LOG.error("error reading version info from file : " + e);
				} finally {
					if (jar != null) {
						try {
							jar.close();
						} catch (IOException ignore) {
							// ignore error
						}
					}
				}

			}
		} catch (DOMException e) {
			LOG.error("error reading version info from file : " + e);
		}

	}	

	/**
	 * Builds <version><host name="..."/></version> and stores the host element in the field. On
	 * any caught error it logs and returns doc as far as it got, which is null when the host
	 * lookup or the builder setup fails.
	 */
	public Document createDocument() {

		Document doc = null;
		
		try {	
			String hostName = InetAddress.getLocalHost().getHostName().toLowerCase();

			// Obtain the builder
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder        builder = factory.newDocumentBuilder();			
			doc = builder.newDocument();

			Element root = doc.createElement("version");
			doc.appendChild(root);
			
			host = doc.createElement("host");
			host.setAttribute("name", hostName);
			root.appendChild(host);

		} catch (UnknownHostException e) {
			LOG.error("error writing version info file : " + e);
		} catch (DOMException e) {
			LOG.error("error writing version info file : " + e);
		} catch (FactoryConfigurationError e) {
			LOG.error("error writing version info file : " + e);
		} catch (ParserConfigurationException e) {
			LOG.error("error writing version info file : " + e);
		}

		return doc;

	}
	
	public void writeXmlToFile(String filename, Document document) {
		try {
			Source      source = new DOMSource(document);
			File          file = new File(filename);
			Result      result = new StreamResult(file);

			// A default transformer copies the DOM to the file as is, with no indentation set, and
			// replaces any file already there.
			Transformer xformer = TransformerFactory.newInstance().newTransformer();
			xformer.transform(source, result);

		} catch (TransformerConfigurationException e) {
			LOG.error("error writing version info file : " + e);
		} catch (TransformerException e) {
			LOG.error("error writing version info file : " + e);
		}
	}

}
