/*
 * Builds an index from the TSCD XML help files found anywhere below the help server's tscd
 * directory. Each textNlsId attribute inside a dialogHelp element is mapped to the component that
 * holds it. A component is the file name, the sequence's operationId and the dlg's sequenceId.
 * Each component is also mapped to the textNlsId of its title element. The scan runs once, on the
 * first getInstance call, and fills two synchronized maps that getCompId and getTitleKey read.
 * save inverts the first map into a numbered properties text file, and load reads that format back
 * into both maps.
 */
package com.siemens.lanbeto.concert.tsc.help.globalsearch;

import com.siemens.lanbeto.concert.tsc.help.server.TSCHelpServer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class IdRelation {
	private static final Logger LOG = LoggerFactory.getLogger(IdRelation.class);

	/** Splits a list of Nls-ids. */
	private static final Pattern NLSID_SPLITTER = Pattern.compile(",");
	
	/**
	 * The JVM initializes this nested class only when getInstance first touches it. That makes the
	 * directory scan lazy, and class initialization guarantees it runs once even with concurrent
	 * callers.
	 */
	private static final class InstanceHolder {
	    private static IdRelation theInstance = new IdRelation(TSCHelpServer.getInstance().getTscdDir().getPath());
	}

	public static IdRelation getInstance() {
		return InstanceHolder.theInstance;
	}
	/** Maps each nlsId found in the dialog help of the TSCD files
	 * to the component it belongs to. */
	private final Map<String, ComponentId> nlsIdToComponentId = Collections.synchronizedMap(new HashMap<String, ComponentId>());
	/** Maps each component to the nlsId of its title element. */
	private final Map<ComponentId, String> componentIdToTitlesNlsId = Collections.synchronizedMap(new HashMap<ComponentId, String>());
	/** Creates {@link #nlsIdToComponentId}. */
	private IdRelation(String directoryName) {
		// Nothing is thrown from here: each file that fails is logged and skipped. A parse failure
		// adds no entries from that file, because the whole document is parsed before anything is
		// extracted.
		parseDirectory(new File(directoryName));
	}
	/** Parses TSCD files in a single directory.
	 * @param directory directory to parse 
	 */
	private void parseDirectory(File directory) {
		FileFilter filter = new FileFilter() {
			public boolean accept(final File file) {
				// Directories pass the filter so the recursion below can reach them. The suffix
				// test ignores case, so "A.TSCD.XML" is accepted.
				return file.getName().toLowerCase().endsWith(".tscd.xml") || file.isDirectory();
			}
		};
		if (directory.isDirectory()) {
			final File[] files = directory.listFiles(filter);
			// listFiles returns null on an I/O error, and then this directory is silently skipped.
			if (files == null) {
				return;
			}
			for (final File file : files) {
				if (file.isDirectory()) {
					parseDirectory(file);
				} else {
					parseFile(file);
				}
			}
		}
	}	
	/** Parser for XML files.
	 * @param inputFile the profile file to read */
	private void parseFile(File inputFile) {
		InputStream in = null;
		try {
			if (LOG.isDebugEnabled()) {
				LOG.debug("parse: file=" + inputFile);
			}
			in = new FileInputStream(inputFile);
			Document document = null;
		    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		    // do not resolve external entities
		    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    // XInclude processing and entity-reference expansion are also turned off, so the parse
		    // reads only this file's own content.
		    factory.setXIncludeAware(false);
		    factory.setExpandEntityReferences(false);
		    DocumentBuilder parser = factory.newDocumentBuilder();
			document = parser.parse(in);
			// The full file name, extension included, becomes the subsystem part of every
			// component from this file, e.g. "abc.tscd.xml".
			String subsystem = inputFile.getName();
			// getElementsByTagName matches descendants at any depth, not just direct children. The
			// same holds for the dialogDataSequence, dlg and dialogHelp lookups below.
			final NodeList controlDescriptionList = document.getElementsByTagName("trafficSubControlDescription");
			for (int i = 0; i < controlDescriptionList.getLength(); ++i) {
				final Element controlDescriptionElement = (Element)controlDescriptionList.item(i);
				NodeList dialogDataSequenceList = controlDescriptionElement.getElementsByTagName("dialogDataSequence");
				for (int j = 0; j < dialogDataSequenceList.getLength(); ++j) {
					final Element dialogDataSequenceElement = (Element)dialogDataSequenceList.item(j);
					final Node operationIdNode = dialogDataSequenceElement.getAttributeNode("operationId");
					String operationId;
					if (operationIdNode != null) {
						operationId = operationIdNode.getNodeValue();
					} else {
						operationId = null;
					}
					// A sequence without an operationId attribute contributes nothing, even if it
					// contains dialog help.
					if (operationId != null) {
						final NodeList dlgList = dialogDataSequenceElement.getElementsByTagName("dlg");
						for (int k = 0; k < dlgList.getLength(); ++k) {
							final Element dlgElement = (Element)dlgList.item(k);
							final Node sequenceIdNode = dlgElement.getAttributeNode("sequenceId");
							String sequenceId;
							if (sequenceIdNode != null) {
								sequenceId = sequenceIdNode.getNodeValue();
							} else {
								sequenceId = null;
							}
							if (sequenceId != null) {
								if (LOG.isDebugEnabled()) {
									LOG.debug("parse: file=" + inputFile + " operationId=" + operationId + " sequenceId=" + sequenceId);
								} 
							} else {
								// no sequenceId attribute: dlg might 
								// contain a propertyReference
								continue;
							}
							final NodeList dialogHelpList = dlgElement.getElementsByTagName("dialogHelp");
							// A component is created only for a dlg that has at least one
							// dialogHelp. A dlg without help is never registered.
							if (dialogHelpList.getLength() > 0) {
								// All dialogHelp elements of one dlg share this component, so
								// their titles compete for the single title slot.
								final ComponentId compId = new ComponentId(subsystem, operationId, sequenceId);
								for (int l = 0; l < dialogHelpList.getLength(); ++l) {
									final Element dialogHelpElement = (Element)dialogHelpList.item(l);
									findNlsIdsOfSubelements(dialogHelpElement, compId);
								}
							}
						}
					}
				} // for dialogDataSequenceList
			} // for controlDescriptionList
		} catch (final FileNotFoundException e) {
			// FileNotFoundException is a subclass of IOException, so this clause must stay before
			// the general one. A missing file is logged only at debug level.
			LOG.debug("profile file not found: " + inputFile);
		} catch (final IOException e) {
			LOG.error("IO error during reading TSCD file: " + inputFile, e);
		} catch (final ParserConfigurationException e) {
			LOG.error("could not locate XML parser", e);
		} catch (final SAXException e) {
			LOG.error("error during parsing " + inputFile, e);
		} finally {
			if (null != in) {
				try {
					in.close();
				} catch (final IOException e) {
					// ignore
				}
			}
		}
	}
	private void findNlsIdsOfSubelements(Element dialogHelpElement, ComponentId compId) {
		extractNldId(nlsIdToComponentId, dialogHelpElement, compId);  // dialogHelp has an nlsid attribute, too
		// "*" returns only descendants of dialogHelp, never the element itself. That is why its
		// own attribute is extracted separately above.
		final NodeList helpList = dialogHelpElement.getElementsByTagName("*");
		for (int m = 0; m < helpList.getLength(); ++m) {
			final Element helpElement = (Element)helpList.item(m);
			final String nlsId = extractNldId(nlsIdToComponentId, helpElement, compId);
			// A title without textNlsId stores null here. Because put then returns null, a later
			// title replacing it is not reported as a duplicate.
			if (helpElement.getNodeName().equals("title")) {
				if (componentIdToTitlesNlsId.put(compId, nlsId) != null) {
					LOG.debug("duplicate title in component: " + compId);
				}
			}
		}
	}
	/**
	 * Returns the textNlsId value, or null when the attribute is absent. When an id was already
	 * registered, the new component replaces the old one and the clash is logged.
	 */
	private static String extractNldId(Map<String, ComponentId> data, Element element, ComponentId compId) {
		String nlsId = null;
		final Node textNlsIdNode = element.getAttributeNode("textNlsId");
		if (textNlsIdNode != null) {
			nlsId = textNlsIdNode.getNodeValue();
			if (nlsId != null) {
				final ComponentId old = data.put(nlsId, compId);
				if (old != null) {
					LOG.error("duplicate NlsId: " + nlsId + ": old=" + old + " new=" + compId);
				}
			}
		}
		return nlsId;
	}
	/** Finds the component, to which
	 * the given nlsId belongs.
	 * @param nlsId the ID to find
	 * @return the id of the component 
	 * the element. <code>null</code> if the
	 * ID is not found. */
	public ComponentId getCompId(final String nlsId) {
		return nlsIdToComponentId.get(nlsId);
	}
	/** Finds the title associated with the 
	 * component.
	 * @param compId component to search
	 * @return the nlsId of the title element
	 * contained in the TSCD component; null
	 * if no such element exists.
	 */
	public String getTitleKey(final ComponentId compId) {
		return componentIdToTitlesNlsId.get(compId);
	}
	/** Saves the relation to a file.
	 * @param outputFile file to write to
	 * @param titles map of components to the actual titles (in cleartext)
	 */
	public void save(File outputFile, Map<ComponentId, HelpText> titles) {
		final Map<ComponentId, StringBuffer> reverseMap = new HashMap<ComponentId, StringBuffer>(); 
		PrintWriter writer;
		// Iterating a Collections.synchronizedMap requires holding its lock. Entries a→C1, b→C1
		// and c→C2 yield C1:"a,b" and C2:"c", in HashMap order, which is not fixed.
		synchronized (nlsIdToComponentId) {
			for (final Map.Entry<String, ComponentId> entry : nlsIdToComponentId.entrySet()) {
				final String nlsId = entry.getKey();
				final ComponentId compId = entry.getValue();
				final StringBuffer stringBuffer = reverseMap.get(compId);
				if (stringBuffer == null) {
					reverseMap.put(compId, new StringBuffer(nlsId));
				} else {
					stringBuffer.append(',').append(nlsId);
				}
			}
			writer = null; 
		}
		try {
			writer = new PrintWriter(new BufferedWriter(new FileWriter(outputFile)));
			// Only components owning at least one nlsId appear in the file. The indices i run from
			// 0 to SequenceCount-1 without gaps, which load relies on.
			writer.println("SequenceCount=" + reverseMap.size());
			int i = 0;
			for (final Map.Entry<ComponentId, StringBuffer> entry : reverseMap.entrySet()) {
				final ComponentId compId = entry.getKey(); 
				final String sequenceKey = compId.getKey();
				final String nlsIds = entry.getValue().toString();
				final HelpText title = titles.get(compId);
				writer.println("Sequence." + i + ".Key=" + sequenceKey);
				// The Title line is written only when the caller's titles map has an entry for the
				// component.
				if (title != null) {
					writer.println("Sequence." + i + ".Title=" + title.getText());
				}
				// When the component has no title id, the text "null" is written.
				writer.println("Sequence." + i + ".Help.TitleNlsId=" + componentIdToTitlesNlsId.get(compId));
				writer.println("Sequence." + i + ".Help.NlsIds=" + nlsIds);
				++i;
			}
			writer.close();
		} catch (IOException e) {
			LOG.warn("exception when writing relation: ", e);
		} finally {
			if (writer != null) {
				writer.close();
			}
		}
	}
	/** Loads the relation from a file.
	 * @param inputFile file to read
	 */
	private void load(File inputFile) {
		// clear to be on the safe side
		nlsIdToComponentId.clear();
		componentIdToTitlesNlsId.clear();
		final Properties prop = new Properties();
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(inputFile));
			prop.load(br);
			// A missing SequenceCount makes getProperty return null, and parseInt(null) throws
			// NumberFormatException. That exception is caught below; sequences already read before
			// any such failure stay in the maps.
			final int sequenceCount = Integer.parseInt(prop.getProperty("SequenceCount"));
			for (int i = 0; i < sequenceCount; ++i) {
				final String key = prop.getProperty("Sequence." + i + ".Key");
				final ComponentId compId = new ComponentId(key);
				final String titleKey = prop.getProperty("Sequence." + i + ".Help.TitleNlsId");  // could be null
				componentIdToTitlesNlsId.put(compId, titleKey);
				final String nlsIdsStr = prop.getProperty("Sequence." + i + ".Help.NlsIds");
				// Splits the comma-joined list written by save, e.g. "a,b" gives a and b. Trailing
				// empty strings are dropped by String.split.
				final String nlsIds[] = NLSID_SPLITTER.split(nlsIdsStr);
				for (final String nlsId : nlsIds) {
					nlsIdToComponentId.put(nlsId, compId);
				}
			}
		} catch (final NumberFormatException e) {
			LOG.warn("exception when reading relation: ", e);
		} catch (final FileNotFoundException e) {
			LOG.warn("file not found: " + inputFile);
		} catch (final IOException e) {
			LOG.warn("exception when reading relation: ", e);
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (final IOException ex) {	
				}
			}
		}
	}
	// For testing purposes only //////////////////////////////////////////////
	public static void main(String[] args) {
		// Only triggers the lazy directory scan.
		getInstance();
	}
}
